// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

/**
 * The vanilla effects the mod and its default config name. Each field name, lowercased, is the
 * registry id under minecraft: (SPEED -> minecraft:speed); SRG-named fields hold the same objects.
 */
public class MobEffects {
    public static final MobEffect SPEED = new MobEffect(MobEffectCategory.BENEFICIAL, 0x7CAFC6);
    public static final MobEffect STRENGTH = new MobEffect(MobEffectCategory.BENEFICIAL, 0x932423);
    public static final MobEffect RESISTANCE = new MobEffect(MobEffectCategory.BENEFICIAL, 0x99453A);
    public static final MobEffect FIRE_RESISTANCE = new MobEffect(MobEffectCategory.BENEFICIAL, 0xE49A3A);
    public static final MobEffect ABSORPTION = new MobEffect(MobEffectCategory.BENEFICIAL, 0x2552A5);
    public static final MobEffect INVISIBILITY = new MobEffect(MobEffectCategory.BENEFICIAL, 0x7F8392);
    public static final MobEffect DARKNESS = new MobEffect(MobEffectCategory.HARMFUL, 0x292721);

    /** Heals 1 every 50 >> amplifier ticks. */
    public static final MobEffect REGENERATION = new MobEffect(MobEffectCategory.BENEFICIAL, 0xCD5CAB) {
        @Override
        public void applyEffectTick(LivingEntity entity, int amplifier) {
            if (entity.getHealth() < entity.getMaxHealth()) entity.heal(1.0F);
        }

        @Override
        public boolean isDurationEffectTick(int duration, int amplifier) {
            return every(50, duration, amplifier);
        }
    };

    /** 1 magic damage every 25 >> amplifier ticks, never below 1 health. */
    public static final MobEffect POISON = new MobEffect(MobEffectCategory.HARMFUL, 0x4E9331) {
        @Override
        public void applyEffectTick(LivingEntity entity, int amplifier) {
            if (entity.getHealth() > 1.0F) entity.hurt(entity.damageSources().magic(), 1.0F);
        }

        @Override
        public boolean isDurationEffectTick(int duration, int amplifier) {
            return every(25, duration, amplifier);
        }
    };

    /** 1 wither damage every 40 >> amplifier ticks. */
    public static final MobEffect WITHER = new MobEffect(MobEffectCategory.HARMFUL, 0x352A27) {
        @Override
        public void applyEffectTick(LivingEntity entity, int amplifier) {
            entity.hurt(entity.damageSources().wither(), 1.0F);
        }

        @Override
        public boolean isDurationEffectTick(int duration, int amplifier) {
            return every(40, duration, amplifier);
        }
    };

    /** Instant: 6 << amplifier magic damage (Instant Damage; registered as minecraft:harm). */
    public static final MobEffect HARM = new MobEffect(MobEffectCategory.HARMFUL, 0x430A09, true) {
        @Override
        public void applyEffectTick(LivingEntity entity, int amplifier) {
            // Undead are hurt too; Minecraft heals them with Instant Damage instead.
            entity.hurt(entity.damageSources().magic(), (float) (6 << amplifier));
        }
    };

    public static final MobEffect f_19596_ = SPEED;
    public static final MobEffect f_19600_ = STRENGTH;
    public static final MobEffect f_19606_ = RESISTANCE;
    public static final MobEffect f_19617_ = ABSORPTION;

    private static boolean every(int interval, int duration, int amplifier) {
        int k = interval >> amplifier;
        return k <= 0 || duration % k == 0;
    }
}
