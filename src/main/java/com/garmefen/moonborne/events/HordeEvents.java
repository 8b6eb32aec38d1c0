/*
 * Applies debuffs stored on horde mobs to players those mobs hurt. A Forge hurt-event listener
 * reads a list of effect entries from the attacking mob's persistent data and gives each
 * resolvable effect to the victim. triggerHorde just passes its context to HordeEngine. Nothing
 * happens unless the mob carries both the MoonHorde flag and the MoonDebuffs list.
 */
package com.garmefen.moonborne.events;

import com.garmefen.moonborne.context.MoonContext;
import com.garmefen.moonborne.core.engine.HordeEngine;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Registration on the Forge bus makes the static onHordeMobHit run for every LivingHurtEvent.
 */
@Mod.EventBusSubscriber(modid = "moonborne", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HordeEvents {
    private static final Logger LOGGER = LogManager.getLogger("MoonBorne");
    public static void triggerHorde(MoonContext context) {
        HordeEngine.triggerHorde(context);
    }

    @SubscribeEvent
    public static void onHordeMobHit(LivingHurtEvent event) {
        // Only player victims receive debuffs; hurt mobs and other entities return at once.
        if (!(event.getEntity() instanceof Player player)) return;

        Entity attacker = event.getSource().m_7639_();
        // Damage with no attacker, or from an attacker that is not a Mob, is ignored, because the
        // debuff list is read from Mob persistent data.
        if (!(attacker instanceof Mob mob)) return;

        CompoundTag data = mob.getPersistentData();

        // Must be horde mob
        if (!data.m_128471_("MoonHorde")) return;

        // Must have debuffs
        if (!data.m_128425_("MoonDebuffs", Tag.TAG_LIST)) return;

        ListTag effects = data.m_128437_("MoonDebuffs", Tag.TAG_COMPOUND);

        for (int i = 0; i < effects.size(); i++) {

            CompoundTag effectTag = effects.m_128728_(i);

            String effectName = effectTag.m_128461_("Effect");
            int duration = effectTag.m_128451_("Duration");
            int amplifier = effectTag.m_128451_("Amplifier");

            // An effect name that finds no registry entry gives null and is skipped by the check
            // below, so the remaining entries still apply.
            MobEffect effect = ForgeRegistries.MOB_EFFECTS
                    .getValue(new ResourceLocation(effectName));

            if (effect != null) {
                // Effects are applied in list order on every qualifying hit, so repeated hits
                // apply the same debuffs again.
                player.m_7292_(
                        new MobEffectInstance(effect, duration, amplifier)
                );
            }
        }
    }
}
