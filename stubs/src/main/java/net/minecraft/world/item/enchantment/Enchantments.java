// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.item.enchantment;

/** The vanilla enchantments the mod names; SRG-named fields hold the same objects. */
public class Enchantments {
    public static final Enchantment ALL_DAMAGE_PROTECTION = new Enchantment("protection", 4);
    public static final Enchantment FIRE_PROTECTION = new Enchantment("fire_protection", 4);
    public static final Enchantment FALL_PROTECTION = new Enchantment("feather_falling", 4);
    public static final Enchantment BLAST_PROTECTION = new Enchantment("blast_protection", 4);
    public static final Enchantment PROJECTILE_PROTECTION = new Enchantment("projectile_protection", 4);
    public static final Enchantment SHARPNESS = new Enchantment("sharpness", 5);
    public static final Enchantment BANE_OF_ARTHROPODS = new Enchantment("bane_of_arthropods", 5);
    public static final Enchantment KNOCKBACK = new Enchantment("knockback", 2);
    public static final Enchantment FIRE_ASPECT = new Enchantment("fire_aspect", 2);
    public static final Enchantment UNBREAKING = new Enchantment("unbreaking", 3);
    public static final Enchantment MENDING = new Enchantment("mending", 1);

    public static final Enchantment f_44965_ = ALL_DAMAGE_PROTECTION;
    public static final Enchantment f_44966_ = FIRE_PROTECTION;
    public static final Enchantment f_44967_ = FALL_PROTECTION;
    public static final Enchantment f_44968_ = BLAST_PROTECTION;
    public static final Enchantment f_44969_ = PROJECTILE_PROTECTION;
    public static final Enchantment f_44977_ = SHARPNESS;
    public static final Enchantment f_44979_ = BANE_OF_ARTHROPODS;
    public static final Enchantment f_44980_ = KNOCKBACK;
    public static final Enchantment f_44981_ = FIRE_ASPECT;
    public static final Enchantment f_44986_ = UNBREAKING;
    public static final Enchantment f_44962_ = MENDING;
}
