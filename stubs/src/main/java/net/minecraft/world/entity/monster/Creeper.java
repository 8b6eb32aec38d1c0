// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** A creeper: charged ("powered") or not, with its explosion radius; both saved in NBT. */
public class Creeper extends Monster {
    private boolean powered;
    private int explosionRadius = 3;
    private int maxSwell = 30;

    public Creeper(EntityType<? extends Creeper> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.25D);
    }

    public boolean isPowered() { return powered; }

    /** Stand-in getter: the radius the creeper would explode with. */
    public int getExplosionRadius() { return explosionRadius; }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Written even when false here; Minecraft writes the key only for a charged creeper.
        tag.putBoolean("powered", powered);
        tag.putShort("Fuse", (short) maxSwell);
        tag.putByte("ExplosionRadius", (byte) explosionRadius);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        powered = tag.getBoolean("powered");
        if (tag.contains("Fuse")) maxSwell = tag.getShort("Fuse");
        if (tag.contains("ExplosionRadius")) explosionRadius = tag.getInt("ExplosionRadius");
    }
}
