// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** An iron golem; player-created ones are marked. */
public class IronGolem extends PathfinderMob {
    private boolean playerCreated;

    public IronGolem(EntityType<? extends IronGolem> type, Level level) {
        super(type, level);
    }

    /** Max health 100, speed 0.25, attack damage 15, full knockback resistance. */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 100.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D)
                .add(Attributes.ATTACK_DAMAGE, 15.0D);
    }

    public boolean isPlayerCreated() { return playerCreated; }

    public void setPlayerCreated(boolean playerCreated) { this.playerCreated = playerCreated; }

    public void m_28887_(boolean playerCreated) { setPlayerCreated(playerCreated); }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.putBoolean("PlayerCreated", playerCreated);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A tag without PlayerCreated leaves the current flag unchanged here, while Minecraft's
        // iron golem reads a missing key as false.
        if (tag.contains("PlayerCreated")) playerCreated = tag.getBoolean("PlayerCreated");
    }
}
