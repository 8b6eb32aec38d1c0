/*
 * Holds one player's summoned wolves and steers them. The owner is stored as a UUID and looked up
 * in the level on each tick. Every 20 ticks the pack rescans for monsters near the owner, hands
 * them out to the wolves and drops dead wolves. The pack marks itself finished once no wolves
 * remain, and WildHuntManager then discards it.
 */
package com.garmefen.moonborne.core.skills.wildhunt;

import com.garmefen.moonborne.entities.spectralwolf.SpectralWolfEntity;
import com.garmefen.moonborne.entities.spectralwolf.SpectralWolfState;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class WildHuntPack {

    private final UUID id;
    private final UUID owner;

    /**
     * Returned by getWolves and filled by addWolf as the live list, so callers see and change the
     * pack's own state.
     */
    private final List<SpectralWolfEntity> wolves = new ArrayList<>();
    private final List<LivingEntity> targets = new ArrayList<>();
    /**
     * Starts at 0, so the first tick drops it to -1 and searches at once.
     */
    private int searchCooldown;

    private boolean finished;

    public WildHuntPack(UUID id, Player owner) {
        this.id = id;
        this.owner = owner.m_20148_();
    }

    public UUID getId() { return id; }

    public List<SpectralWolfEntity> getWolves() { return wolves; }

    public boolean isFinished() { return finished; }

    public void addWolf(SpectralWolfEntity wolf) { wolves.add(wolf); }

    public List<LivingEntity> getTargets() {
        return targets;
    }

    public void searchTargets(Level level, Player owner) {
        targets.clear();

        // Collects Monster entities inside the owner's m_20191_() box widened by m_82377_(20, 3,
        // 20). The filter then keeps only those whose m_20186_() differs from the owner's by at
        // most 4.
        List<Monster> monsters = level.m_45976_(
                Monster.class,
                owner.m_20191_().m_82377_(20, 3, 20)
        );

        targets.addAll(
                monsters.stream()
                        .filter(m -> Math.abs(m.m_20186_() - owner.m_20186_()) <= 4)
                        .toList()
        );
    }

    public void tick(Level level) {
        Player ownerPlayer = getOwner(level);

        // While the owner can't be found, the counter stops and no search, dead-wolf check or
        // finishing happens.
        if (ownerPlayer == null) return;

        searchCooldown--;

        if (searchCooldown > 0) return;

        // Traced: tick 1 searches and sets 20, ticks 2 to 20 count down to 1 and return, and tick
        // 21 reaches 0 and searches, so the pack searches every 20 ticks.
        searchCooldown = 20;

        searchTargets(level, ownerPlayer);

        assignTargets();

        // Dead wolves are dropped only on search ticks, so the pack finishes up to 20 ticks after
        // its last wolf dies.
        wolves.removeIf(w -> !w.m_6084_());

        if (wolves.isEmpty()) {
            finished = true;
            return;
        }
    }

    public Player getOwner(Level level) {
        return level.m_46003_(owner);
    }

    public void assignTargets() {
        // With no targets, each wolf gets a null target, has m_26573_() called on its m_21573_()
        // and is set to RETURNING.
        if (targets.isEmpty()) {
            for (SpectralWolfEntity wolf : wolves) {
                wolf.m_6710_(null);
                wolf.m_21573_().m_26573_();
                wolf.setState(SpectralWolfState.RETURNING);
            }
            return;
        }

        if (targets.size() == 1) {
            LivingEntity target = targets.get(0);

            for (SpectralWolfEntity wolf : wolves) {
                wolf.m_6710_(target);
                wolf.setState(SpectralWolfState.CHASING);
            }

            return;
        }

        // Round-robin: with 4 wolves and 3 targets, wolves 0, 1 and 2 take targets 0, 1 and 2, and
        // wolf 3 wraps to target 0.
        for (int i = 0; i < wolves.size(); i++) {
            SpectralWolfEntity wolf = wolves.get(i);
            LivingEntity target = targets.get(i % targets.size());

            wolf.m_6710_(target);
            wolf.setState(SpectralWolfState.CHASING);
        }
    }
}
