// Stand-in for Minecraft's Attributes (not the real one): the attributes the mod reads and sets.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health");
    public static final Attribute f_22278_ = new Attribute("attribute.name.generic.knockback_resistance");
    public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed");
    public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage");
    public static final Attribute f_22284_ = new Attribute("attribute.name.generic.armor");
    public static final Attribute ARMOR = f_22284_;

    private Attributes() {
    }
}
