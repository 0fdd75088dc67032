// Stand-in for Minecraft's AttributeInstance (not the real one): a base value, no modifiers.
package net.minecraft.world.entity.ai.attributes;

public final class AttributeInstance {
    private double baseValue;

    /**
     * The base value only: no modifiers and no clamping to the attribute's range, unlike
     * Minecraft.
     */
    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public void m_22100_(double value) {
        this.baseValue = value;
    }

    public double getValue() {
        return baseValue;
    }
}
