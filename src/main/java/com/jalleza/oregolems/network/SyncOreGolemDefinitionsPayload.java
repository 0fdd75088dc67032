/*
 * Carries the server's resolved golem definitions and breeding recipes to clients in a trimmed
 * form: id, name, visual template, three colors and the selector lists. The write method sends the
 * definition list and then the recipe list, each preceded by its count, and read must consume the
 * fields in exactly that order. The nested records and the selector helpers at the bottom follow
 * the same mirrored read and write pattern. On receipt, handle passes both lists to
 * OreGolemClientDefinitions.replace.
 */
package com.jalleza.oregolems.network;

import com.jalleza.oregolems.client.OreGolemClientDefinitions;
import com.jalleza.oregolems.data.ColorValue;
import com.jalleza.oregolems.data.EntrySelector;
import com.jalleza.oregolems.data.OreGolemBreedingRecipe;
import com.jalleza.oregolems.data.OreGolemVisual;
import com.jalleza.oregolems.data.ResolvedOreGolemDefinition;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public record SyncOreGolemDefinitionsPayload(
        List<SyncOreGolemDefinitionsPayload.SyncedDefinition> definitions,
        List<SyncOreGolemDefinitionsPayload.SyncedBreedingRecipe> breedingRecipes
) {
    public static SyncOreGolemDefinitionsPayload read(FriendlyByteBuf buffer) {
        // The count written first by write sizes the list and bounds the loop. A count of zero
        // yields an empty list.
        int definitionCount = buffer.m_130242_();
        List<SyncedDefinition> definitions = new ArrayList<>(definitionCount);
        for (int index = 0; index < definitionCount; index++) {
            definitions.add(SyncedDefinition.read(buffer));
        }

        // Recipes follow all definitions in the stream, so this count can only be read after every
        // definition has been consumed.
        int recipeCount = buffer.m_130242_();
        List<SyncedBreedingRecipe> breedingRecipes = new ArrayList<>(recipeCount);
        for (int index = 0; index < recipeCount; index++) {
            breedingRecipes.add(SyncedBreedingRecipe.read(buffer));
        }

        return new SyncOreGolemDefinitionsPayload(List.copyOf(definitions), List.copyOf(breedingRecipes));
    }

    public static void write(SyncOreGolemDefinitionsPayload payload, FriendlyByteBuf buffer) {
        // The order of fields here is the wire format, and any change must be mirrored in read.
        buffer.m_130130_(payload.definitions.size());
        for (SyncedDefinition definition : payload.definitions) {
            definition.write(buffer);
        }

        buffer.m_130130_(payload.breedingRecipes.size());
        for (SyncedBreedingRecipe recipe : payload.breedingRecipes) {
            recipe.write(buffer);
        }
    }

    // Applied on the client's main thread.
    public static void handle(SyncOreGolemDefinitionsPayload payload, Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context networkContext = context.get();
        networkContext.enqueueWork(() -> OreGolemClientDefinitions.replace(payload.definitions, payload.breedingRecipes));
        // The packet is marked handled right away, before the queued replacement has actually run.
        networkContext.setPacketHandled(true);
    }

    /**
     * Client-side view of one definition. The colors travel as raw ints and the accessors below
     * wrap them again. The textureSources list is computed on the server from the visual and the
     * summon blocks.
     */
    public record SyncedDefinition(
            ResourceLocation id,
            String displayName,
            OreGolemVisual.Template template,
            int primaryColor,
            int secondaryColor,
            int emissiveColor,
            List<EntrySelector> summonBlocks,
            List<EntrySelector> repairItems,
            List<EntrySelector> textureSources
    ) {
        public static SyncedDefinition from(ResolvedOreGolemDefinition definition) {
            // Explicit texture source first, then the summon blocks, without duplicates.
            LinkedHashSet<EntrySelector> textureSources = new LinkedHashSet<>();
            definition.visual().textureSource().ifPresent(textureSources::add);
            // With texture source s and summon blocks [s, t], the result is [s, t]: s stays first
            // and its duplicate from the summon blocks is dropped.
            textureSources.addAll(definition.summonBlocks());
            // The summon blocks appear twice in the result, once as their own list and once inside
            // textureSources.
            return new SyncedDefinition(
                    definition.variantId(),
                    definition.displayName(),
                    definition.visual().template(),
                    definition.visual().primaryColor().rgb(),
                    definition.visual().secondaryColor().rgb(),
                    definition.visual().emissiveColor().rgb(),
                    List.copyOf(definition.summonBlocks()),
                    List.copyOf(definition.repairItems()),
                    List.copyOf(textureSources)
            );
        }

        /**
         * Fields are read in the exact order write emits them: id, name, template name, three
         * colors, then three selector lists.
         */
        public static SyncedDefinition read(FriendlyByteBuf buffer) {
            ResourceLocation id = buffer.m_130281_();
            String displayName = buffer.m_130277_();
            // The template is sent by its serialized name and looked up again here.
            OreGolemVisual.Template template = OreGolemVisual.Template.fromSerializedName(buffer.m_130277_());
            int primaryColor = buffer.readInt();
            int secondaryColor = buffer.readInt();
            int emissiveColor = buffer.readInt();
            // All three lists use the same encoding, so reading them out of the summon, repair,
            // texture order would silently give the client the wrong lists instead of failing.
            List<EntrySelector> summonBlocks = readSelectors(buffer);
            List<EntrySelector> repairItems = readSelectors(buffer);
            List<EntrySelector> textureSources = readSelectors(buffer);
            return new SyncedDefinition(
                    id,
                    displayName,
                    template,
                    primaryColor,
                    secondaryColor,
                    emissiveColor,
                    summonBlocks,
                    repairItems,
                    textureSources
            );
        }

        public void write(FriendlyByteBuf buffer) {
            buffer.m_130085_(id);
            buffer.m_130070_(displayName);
            buffer.m_130070_(template.getSerializedName());
            buffer.writeInt(primaryColor);
            buffer.writeInt(secondaryColor);
            buffer.writeInt(emissiveColor);
            writeSelectors(buffer, summonBlocks);
            writeSelectors(buffer, repairItems);
            writeSelectors(buffer, textureSources);
        }

        /**
         * Each call wraps the stored int in a new ColorValue.
         */
        public ColorValue primary() {
            return new ColorValue(primaryColor);
        }

        public ColorValue secondary() {
            return new ColorValue(secondaryColor);
        }

        public ColorValue emissive() {
            return new ColorValue(emissiveColor);
        }
    }

    /**
     * Breeding recipe as sent to clients: two parent ids, the possible offspring ids and the
     * breeding item selectors, copied directly from OreGolemBreedingRecipe.
     */
    public record SyncedBreedingRecipe(
            ResourceLocation parent1,
            ResourceLocation parent2,
            List<ResourceLocation> offspring,
            List<EntrySelector> breedingItems
    ) {
        public static SyncedBreedingRecipe from(OreGolemBreedingRecipe recipe) {
            return new SyncedBreedingRecipe(
                    recipe.parent1(),
                    recipe.parent2(),
                    List.copyOf(recipe.offspring()),
                    List.copyOf(recipe.breedingItems())
            );
        }

        public static SyncedBreedingRecipe read(FriendlyByteBuf buffer) {
            ResourceLocation parent1 = buffer.m_130281_();
            ResourceLocation parent2 = buffer.m_130281_();
            // Offspring ids are prefixed with their count, like the other lists.
            int offspringCount = buffer.m_130242_();
            List<ResourceLocation> offspring = new ArrayList<>(offspringCount);
            for (int index = 0; index < offspringCount; index++) {
                offspring.add(buffer.m_130281_());
            }
            List<EntrySelector> breedingItems = readSelectors(buffer);
            return new SyncedBreedingRecipe(parent1, parent2, List.copyOf(offspring), breedingItems);
        }

        public void write(FriendlyByteBuf buffer) {
            buffer.m_130085_(parent1);
            buffer.m_130085_(parent2);
            // The order is parent1, parent2, offspring count, the offspring ids, then the
            // selectors, and it must match read above.
            buffer.m_130130_(offspring.size());
            for (ResourceLocation variantId : offspring) {
                buffer.m_130085_(variantId);
            }
            writeSelectors(buffer, breedingItems);
        }
    }

    /**
     * Each selector arrives as its serialized string and is parsed back. If parse yields no
     * result, orElseThrow throws and the rest of the payload is not read.
     */
    private static List<EntrySelector> readSelectors(FriendlyByteBuf buffer) {
        int count = buffer.m_130242_();
        List<EntrySelector> selectors = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            selectors.add(EntrySelector.parse(buffer.m_130277_()).result().orElseThrow());
        }
        return List.copyOf(selectors);
    }

    private static void writeSelectors(FriendlyByteBuf buffer, List<EntrySelector> selectors) {
        buffer.m_130130_(selectors.size());
        for (EntrySelector selector : selectors) {
            // Strings from serialize must be accepted by EntrySelector.parse on the receiving
            // side, or readSelectors fails there.
            buffer.m_130070_(selector.serialize());
        }
    }
}
