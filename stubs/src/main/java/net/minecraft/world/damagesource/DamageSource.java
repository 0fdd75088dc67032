// Stand-in for Minecraft's DamageSource (not the real one): a message id and the entity that caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String msgId, Entity m_7639_) {
}
