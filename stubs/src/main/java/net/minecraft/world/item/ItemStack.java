// Stand-in for Minecraft's ItemStack (not the real one): item, count and NBT tag.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

/**
 * Holds an item, a count and a tag that is created on first use. Tooltips hold only the name plus
 * the item's own lines, without Minecraft's extra lines.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public Item m_41720_() {
        return item;
    }

    public Item getItem() {
        return m_41720_();
    }

    public boolean m_41619_() {
        return item == Items.AIR || count <= 0;
    }

    public boolean isEmpty() {
        return m_41619_();
    }

    public int getCount() {
        return count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public CompoundTag m_41737_(String key) {
        return tag != null && tag.m_128441_(key) ? tag.getCompound(key) : null;
    }

    public CompoundTag getTagElement(String key) {
        return m_41737_(key);
    }

    public boolean m_204117_(TagKey<Item> itemTag) {
        return BuiltInRegistries.f_257033_.isInTag(itemTag, item);
    }

    public boolean is(Item other) {
        return item == other;
    }

    public Component getHoverName() {
        return item.m_7626_(this);
    }

    public List<Component> getTooltipLines(Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>(List.of(getHoverName()));
        item.m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        return lines;
    }

    @Override
    public String toString() {
        return count + " " + BuiltInRegistries.f_257033_.m_7981_(item) + (tag == null ? "" : " " + tag);
    }
}
