/*
 * Lets a player turn a plain IronGolem on the server into an iron-variant OreGolemEntity by
 * interacting with an iron breeding item or a block item for a summon block. The replacement
 * copies the original's position, rotation, health fraction and several flags, and then the
 * interaction is rerun against it.
 */
package com.jalleza.oregolems.world;

import com.jalleza.oregolems.data.OreGolemDataManager;
import com.jalleza.oregolems.registry.OreGolemsEntityTypes;
import com.jalleza.oregolems.world.entity.OreGolemEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public final class VanillaIronGolemBridge {
    private VanillaIronGolemBridge() {
    }

    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) {
            return;
        }

        // Ore golems are excluded, so a golem that has already been converted is never converted
        // again.
        if (!(event.getTarget() instanceof IronGolem ironGolem) || ironGolem instanceof OreGolemEntity) {
            return;
        }

        ItemStack stack = event.getItemStack();
        if (!shouldConvert(stack)) {
            return;
        }

        OreGolemEntity replacement = convertToOreIron(serverLevel, ironGolem);
        // When no replacement could be created, the event is left untouched and the normal
        // interaction goes ahead.
        if (replacement == null) {
            return;
        }

        // The interaction is replayed on the replacement golem.
        event.setCanceled(true);
        event.setCancellationResult(event.getEntity().m_36157_(replacement, event.getHand()));
    }

    private static boolean shouldConvert(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }

        // Iron breeding items are checked first; otherwise a block item qualifies when the
        // m_49966_ state of its block is some definition's summon block.
        if (OreGolemDataManager.resolveBreedingTarget(OreGolemDataManager.IRON_VARIANT, stack).isPresent()) {
            return true;
        }

        return stack.m_41720_() instanceof BlockItem blockItem
            && OreGolemDataManager.findBySummonBlock(blockItem.m_40614_().m_49966_()).isPresent();
    }

    private static OreGolemEntity convertToOreIron(ServerLevel level, IronGolem vanillaIronGolem) {
        OreGolemEntity oreGolem = OreGolemsEntityTypes.ORE_GOLEM.get().m_20615_(level);
        if (oreGolem == null) {
            return null;
        }

        // The ratio is m_21223_ over m_21233_, or 1 when the divisor is not positive. For example,
        // 30 over 100 gives 0.3; against a replacement m_21233_ of 150, the clamp below sets 45,
        // never less than 1.
        float healthRatio = vanillaIronGolem.m_21233_() > 0.0F ? vanillaIronGolem.m_21223_() / vanillaIronGolem.m_21233_() : 1.0F;

        oreGolem.m_7678_(vanillaIronGolem.m_20185_(), vanillaIronGolem.m_20186_(), vanillaIronGolem.m_20189_(), vanillaIronGolem.m_146908_(), vanillaIronGolem.m_146909_());
        oreGolem.setVariantId(OreGolemDataManager.IRON_VARIANT, true);
        oreGolem.m_21153_(Mth.m_14036_(healthRatio * oreGolem.m_21233_(), 1.0F, oreGolem.m_21233_()));
        oreGolem.m_28887_(vanillaIronGolem.m_28876_());
        oreGolem.m_6593_(vanillaIronGolem.m_7770_());
        oreGolem.m_20340_(vanillaIronGolem.m_20151_());
        oreGolem.m_20225_(vanillaIronGolem.m_20067_());
        oreGolem.m_20331_(vanillaIronGolem.m_20147_());
        oreGolem.m_21557_(vanillaIronGolem.m_21525_());
        oreGolem.m_20242_(vanillaIronGolem.m_20068_());
        oreGolem.m_7870_(vanillaIronGolem.m_6784_());
        oreGolem.m_6925_(vanillaIronGolem.m_6120_());
        if (vanillaIronGolem.m_8077_() || vanillaIronGolem.m_21532_()) {
            oreGolem.m_21530_();
        }

        level.m_7967_(oreGolem);
        vanillaIronGolem.m_146870_();
        return oreGolem;
    }
}
