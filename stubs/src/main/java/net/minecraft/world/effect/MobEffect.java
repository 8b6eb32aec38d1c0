// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A status effect. Its id comes from the MOB_EFFECTS registry; effects that act while they last
 * override applyEffectTick and isDurationEffectTick; instant ones act on their first tick.
 */
public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private final boolean instant;

    public MobEffect(MobEffectCategory category, int color) {
        this(category, color, false);
    }

    protected MobEffect(MobEffectCategory category, int color, boolean instant) {
        this.category = category;
        this.color = color;
        this.instant = instant;
    }

    public MobEffectCategory getCategory() { return category; }

    public int getColor() { return color; }

    public boolean isBeneficial() { return category == MobEffectCategory.BENEFICIAL; }

    public boolean isInstantenous() { return instant; }

    /** Called on the ticks isDurationEffectTick picks while the effect lasts. */
    public void applyEffectTick(LivingEntity entity, int amplifier) {
    }

    /** Whether to apply the effect this tick; instant effects apply on their first tick. */
    public boolean isDurationEffectTick(int remainingDuration, int amplifier) {
        return instant && remainingDuration >= 1;
    }

    /** "effect.<namespace>.<path>" from the registry id. */
    public String getDescriptionId() {
        ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(this);
        return id == null ? "effect.unregistered" : "effect." + id.getNamespace() + "." + id.getPath();
    }

    /**
     * The effect's name: a translatable of the description id; vanilla effects (no lang file is
     * on the class path for them) get their English name made from the id, e.g. "Speed".
     */
    public Component getDisplayName() {
        ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(this);
        // Vanilla effects get a literal English name here; Minecraft always returns the
        // translatable of the description id.
        if (id != null && id.getNamespace().equals("minecraft")) {
            return Component.literal(englishName(id.getPath()));
        }
        return Component.translatable(getDescriptionId());
    }

    public Component m_19482_() { return getDisplayName(); }

    /** "wither_skeleton" -> "Wither Skeleton". */
    public static String englishName(String path) {
        StringBuilder sb = new StringBuilder();
        for (String word : path.split("_")) {
            if (word.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return sb.toString();
    }

    @Override
    public String toString() { return getDescriptionId(); }
}
