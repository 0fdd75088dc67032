/*
 * Turns a string such as "#ns:path" or "ns:path" into a tag flag plus an id, and turns it back. It
 * then tests a block state or an item stack against either a tag or one exact registry id.
 */
package com.jalleza.oregolems.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public record EntrySelector(boolean tag, ResourceLocation id) {
    /**
     * Decoding can fail through the DataResult from parse, while encoding always succeeds through
     * serialize.
     */
    public static final Codec<EntrySelector> CODEC = Codec.STRING.comapFlatMap(EntrySelector::parse, EntrySelector::serialize);

    // A leading '#' marks a tag reference; otherwise the id names a single entry
    public static DataResult<EntrySelector> parse(String raw) {
        boolean isTag = raw.startsWith("#");
        // Only one leading '#' is removed, so any second '#' stays in the text that is read as the
        // id.
        String cleaned = isTag ? raw.substring(1) : raw;
        // If the id text is rejected, the DataResult carries the error and no selector is built.
        return ResourceLocation.m_135837_(cleaned).map(id -> new EntrySelector(isTag, id));
    }

    public String serialize() {
        // Adding the '#' back means that parsing this output restores the same tag flag and id.
        return this.tag ? "#" + this.id : this.id.toString();
    }

    public boolean matchesBlock(BlockState state) {
        // A new tag key is built on each call, and the tag branch tests membership instead of
        // comparing ids.
        return this.tag
            ? state.m_204336_(TagKey.m_203882_(Registries.f_256747_, this.id))
            : BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()).equals(this.id);
    }

    public boolean matchesItem(ItemStack stack) {
        // This follows the same rules as the block case, with an item tag or the stack's item
        // registry id.
        return this.tag
            ? stack.m_204117_(TagKey.m_203882_(Registries.f_256913_, this.id))
            : BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).equals(this.id);
    }
}
