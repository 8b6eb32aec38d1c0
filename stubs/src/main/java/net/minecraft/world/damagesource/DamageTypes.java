// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Keys of the vanilla damage types (minecraft:<id> in the damage_type registry). */
public class DamageTypes {
    /**
     * Minecraft keeps this registry key in Registries.DAMAGE_TYPE, not in DamageTypes. This stub
     * also defines only some of the vanilla damage types.
     */
    public static final ResourceKey<Registry<DamageType>> REGISTRY =
            ResourceKey.createRegistryKey(new ResourceLocation("damage_type"));

    public static final ResourceKey<DamageType> GENERIC = key("generic");
    public static final ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");
    public static final ResourceKey<DamageType> FELL_OUT_OF_WORLD = key("out_of_world");
    public static final ResourceKey<DamageType> MAGIC = key("magic");
    public static final ResourceKey<DamageType> WITHER = key("wither");
    public static final ResourceKey<DamageType> ON_FIRE = key("on_fire");
    public static final ResourceKey<DamageType> EXPLOSION = key("explosion");
    public static final ResourceKey<DamageType> PLAYER_EXPLOSION = key("player_explosion");
    public static final ResourceKey<DamageType> LIGHTNING_BOLT = key("lightning_bolt");
    public static final ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");

    public static final ResourceKey<DamageType> f_268724_ = FELL_OUT_OF_WORLD;

    private static ResourceKey<DamageType> key(String id) {
        return ResourceKey.create(REGISTRY, new ResourceLocation(id));
    }
}
