/*
 * Casts the wild hunt. It creates a pack with a fresh random id and registers it with
 * WildHuntManager under the player, then spawns four spectral wolves around the player when
 * level.f_46443_ is false, and always plays the howl. The ActiveSkill base checks the 900-tick
 * cooldown first, and canActivate then refuses while the player's earlier pack is still held by
 * the manager.
 */
package com.garmefen.moonborne.core.skills.wildhunt;

import com.garmefen.moonborne.core.registry.ModEntities;
import com.garmefen.moonborne.core.registry.ModSounds;
import com.garmefen.moonborne.core.skills.ActiveSkill;
import com.garmefen.moonborne.entities.formation.FormationManager;
import com.garmefen.moonborne.entities.spectralwolf.SpectralWolfEntity;
import com.garmefen.moonborne.enums.SkillRarity;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class WildHuntSkill extends ActiveSkill {

    private static final int COOLDOWN_SECONDS = 45;

    public WildHuntSkill() {
        super(new ResourceLocation("moonborne", "wild_hunt"), SkillRarity.EPIC, COOLDOWN_SECONDS * 20);
    }

    @Override
    public void activate(ServerPlayer player) {
        Level level = player.m_9236_();

        UUID packId = UUID.randomUUID();
        WildHuntPack pack = new WildHuntPack(packId, player);
        // The pack is registered before any wolf is spawned, so each wolf can be added to it as it
        // is made.
        WildHuntManager.registerPack(pack, player);

        if (!level.f_46443_) {
            for (int i = 0; i < 4; i++) {
                // Index i picks each wolf's slot from FormationManager and is also stored on the
                // wolf as its formation index.
                Vec3 spawnPos = FormationManager.getPosition(player, i);

                SpectralWolfEntity wolf = ModEntities.SPECTRAL_WOLF.get().m_20615_(level);

                // When creation returns null, that slot is skipped. If all four fail, the pack
                // stays empty and is finished on its first search tick.
                if (wolf != null) {
                    wolf.m_7678_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_, player.m_146908_(), 0);
                    wolf.setPackId(packId);
                    pack.addWolf(wolf);
                    wolf.m_21828_(player);
                    wolf.setSummoner(player);
                    wolf.setLifetime(300);
                    wolf.setFormationIndex(i);

                    level.m_7967_(wolf);
                }
            }
        }

        // Played outside the spawn branch, so it sounds whether or not wolves were spawned.
        level.m_5594_(null, player.m_20183_(), ModSounds.SPECTRAL_HOWL.get(), SoundSource.HOSTILE, 1.0F, 0.8F);
    }

    @Override
    public boolean canActivate(ServerPlayer player) {
        // Blocks a new cast until the old pack's wolves are all dead and WildHuntManager.tick has
        // removed the pack, even after the cooldown has run out.
        return !WildHuntManager.hasPack(player);
    }
}
