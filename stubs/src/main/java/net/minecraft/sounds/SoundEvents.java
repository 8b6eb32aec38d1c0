// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/** The vanilla sounds the mod plays. */
public class SoundEvents {
    public static final Holder.Reference<SoundEvent> AMBIENT_CAVE = holder("ambient.cave");
    public static final SoundEvent GENERIC_EXPLODE = sound("entity.generic.explode");
    public static final SoundEvent SHULKER_BULLET_HIT = sound("entity.shulker_bullet.hit");
    public static final Holder.Reference<SoundEvent> f_11689_ = AMBIENT_CAVE;
    public static final SoundEvent f_11913_ = GENERIC_EXPLODE;
    public static final SoundEvent f_12410_ = SHULKER_BULLET_HIT;

    private static SoundEvent sound(String id) {
        return SoundEvent.createVariableRangeEvent(new ResourceLocation(id));
    }

    private static Holder.Reference<SoundEvent> holder(String id) {
        return new Holder.Reference<>(sound(id));
    }
}
