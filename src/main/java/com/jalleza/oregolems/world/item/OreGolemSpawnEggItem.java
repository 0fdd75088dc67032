/*
 * Spawn egg item for the ore golem entity that keeps its variant id inside the stack's entity tag,
 * either fixed for the whole item or written onto a single stack. The display name and the tooltip
 * both resolve that id through OreGolemDataManager. When no loaded definition matches, the name is
 * built from the id's path, and when there is no id at all the constructor's fallback name is
 * used. The constructor colors are also kept and returned by fallbackColor.
 */
package com.jalleza.oregolems.world.item;

import com.jalleza.oregolems.data.OreGolemDataManager;
import com.jalleza.oregolems.data.ResolvedOreGolemDefinition;
import com.jalleza.oregolems.registry.OreGolemsEntityTypes;
import com.jalleza.oregolems.util.ResourceLocations;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeSpawnEggItem;

import org.jetbrains.annotations.Nullable;

public class OreGolemSpawnEggItem extends ForgeSpawnEggItem {
    private static final String ENTITY_TAG = "EntityTag";
    private static final String VARIANT_TAG = "OreGolemVariant";

    /**
     * Null for the generic egg built by the three-argument constructor; otherwise every default
     * stack of this item carries this variant.
     */
    @Nullable
    private final ResourceLocation fixedVariantId;

    private final String fallbackDisplayName;
    private final int fallbackBackgroundColor;
    private final int fallbackHighlightColor;

    public OreGolemSpawnEggItem(ResourceLocation variantId, String fallbackDisplayName, int backgroundColor, int highlightColor) {
        super(OreGolemsEntityTypes.ORE_GOLEM, backgroundColor, highlightColor, createProperties());
        this.fixedVariantId = variantId;
        this.fallbackDisplayName = fallbackDisplayName;
        this.fallbackBackgroundColor = backgroundColor;
        this.fallbackHighlightColor = highlightColor;
    }

    public OreGolemSpawnEggItem(String fallbackDisplayName, int backgroundColor, int highlightColor) {
        super(OreGolemsEntityTypes.ORE_GOLEM, backgroundColor, highlightColor, createProperties());
        this.fixedVariantId = null;
        this.fallbackDisplayName = fallbackDisplayName;
        this.fallbackBackgroundColor = backgroundColor;
        this.fallbackHighlightColor = highlightColor;
    }

    @Override
    public ItemStack m_7968_() {
        // Only eggs with a fixed variant get an entity tag here; the generic egg's default stack
        // carries none, so its name falls back to fallbackDisplayName.
        ItemStack stack = super.m_7968_();
        if (this.fixedVariantId != null) {
            stack.m_41784_().m_128365_(ENTITY_TAG, createEntityTag(this.fixedVariantId));
        }
        return stack;
    }

    /**
     * Writes the variant whatever fixedVariantId holds, and variantId reads the stack's tag before
     * the fixed id, so this stack's variant wins.
     */
    public ItemStack createConfiguredStack(ResourceLocation variantId) {
        ItemStack stack = new ItemStack(this);
        stack.m_41784_().m_128365_(ENTITY_TAG, createEntityTag(variantId));
        return stack;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        return Component.m_237113_(displayName(stack) + " Spawn Egg");
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        super.m_7373_(stack, level, tooltipComponents, tooltipFlag);
        // The effect section is added only when the id resolves to a loaded definition with at
        // least one trait; otherwise only the parent's tooltip lines remain.
        variantId(stack)
                .flatMap(OreGolemDataManager::get)
                .filter(definition -> !definition.orderedTraits().isEmpty())
                .ifPresent(definition -> appendEffectTooltip(definition, tooltipComponents));
    }

    /**
     * Checks the stack tag first, then the fixed id, so the result is empty only for a generic egg
     * with no readable variant in its tag.
     */
    public Optional<ResourceLocation> variantId(ItemStack stack) {
        CompoundTag entityTag = stack.m_41737_(ENTITY_TAG);
        if (entityTag != null && entityTag.m_128441_(VARIANT_TAG)) {
            try {
                return Optional.of(ResourceLocations.id(entityTag.m_128461_(VARIANT_TAG)));
            } catch (Exception ignored) {
                // Fall through to the fixed ID if present.
            }
        }

        return Optional.ofNullable(this.fixedVariantId);
    }

    /**
     * Index 0 selects the background; any other index, negative ones included, selects the
     * highlight.
     */
    public int fallbackColor(int tintIndex) {
        return tintIndex == 0 ? this.fallbackBackgroundColor : this.fallbackHighlightColor;
    }

    private String displayName(ItemStack stack) {
        // Three levels: the loaded definition's display name, then a name built from the id path
        // (for example "deepslate_iron" gives "Deepslate Iron Golem"), then fallbackDisplayName
        // when there is no id.
        return variantId(stack)
                .map(variantId -> OreGolemDataManager.get(variantId)
                        .map(ResolvedOreGolemDefinition::displayName)
                        .orElse(humanizeVariantPath(variantId.m_135815_()) + " Golem"))
                .orElse(this.fallbackDisplayName);
    }

    private static Item.Properties createProperties() {
        return new Item.Properties();
    }

    private static CompoundTag createEntityTag(ResourceLocation variantId) {
        CompoundTag entityTag = new CompoundTag();
        // The entity id is built from the "oregolems" namespace and the "ore_golem" path, and the
        // variant is stored in its full string form so variantId can parse it back.
        entityTag.m_128359_("id", ResourceLocations.id("oregolems", "ore_golem").toString());
        entityTag.m_128359_(VARIANT_TAG, variantId.toString());
        entityTag.m_128379_("PlayerCreated", true);

        return entityTag;
    }

    private static String humanizeVariantPath(String variantPath) {
        // Empty pieces left by leading or doubled underscores are skipped, so "iron__ore" gives
        // "Iron Ore" with one space; only the first letter of each piece is upper-cased and the
        // rest is kept as is.
        String[] parts = variantPath.split("_");
        StringBuilder builder = new StringBuilder();

        for (String part : parts) {
            if (part.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(' ');
            }

            builder.append(Character.toUpperCase(part.charAt(0)))
                    .append(part.substring(1));
        }

        return builder.toString();
    }

    private void appendEffectTooltip(ResolvedOreGolemDefinition definition, List<Component> tooltipComponents) {
        // A gold header comes first, then one gray line per trait in the definition's order, each
        // built from that trait's translation key.
        tooltipComponents.add(Component.m_237115_("tooltip.oregolems.spawn_egg.effect_header")
                .m_130940_(ChatFormatting.GOLD));
        definition.orderedTraits()
                .forEach(trait -> tooltipComponents.add(Component.m_237115_(trait.descriptionKey())
                        .m_130940_(ChatFormatting.GRAY)));
    }
}
