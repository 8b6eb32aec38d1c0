// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** An animal a player can tame: tamed flag and owner UUID. */
public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private boolean tame;
    private UUID ownerUUID;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    /** Tames the animal for the player (tamed, owner = the player's UUID). */
    public void tame(Player player) {
        setTame(true);
        setOwnerUUID(player.getUUID());
    }

    public void m_21828_(Player player) { tame(player); }

    public boolean isTame() { return tame; }

    public void setTame(boolean tame) { this.tame = tame; }

    @Override
    public UUID getOwnerUUID() { return ownerUUID; }

    public void setOwnerUUID(UUID ownerUUID) { this.ownerUUID = ownerUUID; }

    /**
     * Matches by UUID even with the owner offline; Minecraft compares with getOwner(), a player in
     * the level.
     */
    public boolean isOwnedBy(LivingEntity entity) { return ownerUUID != null && ownerUUID.equals(entity.getUUID()); }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (ownerUUID != null) tag.putUUID("Owner", ownerUUID);
        tag.putBoolean("Tame", tame);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.hasUUID("Owner")) ownerUUID = tag.getUUID("Owner");
        if (tag.contains("Tame")) tame = tag.getBoolean("Tame");
    }
}
