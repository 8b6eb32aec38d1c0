// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Anything in a level: position, rotation, a bounding box from its type's size, UUID, persistent
 * data, tags, fire, velocity, removal and NBT save/load. No physics: velocity only moves living
 * entities horizontally (see LivingEntity.aiStep).
 */
public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    /** Why an entity was removed. */
    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
    }

    private final EntityType<?> type;
    private Level level;
    public final RandomSource random = RandomSource.create();
    public final RandomSource f_19796_ = random;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();

    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    public int tickCount;

    private RemovalReason removalReason;
    private int remainingFireTicks;
    private CompoundTag persistentData;
    private final Set<String> tags = new HashSet<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    // ---- type, level, identity -------------------------------------------------------------

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    public Level m_9236_() { return level(); }

    /** Moves the entity into another level (dimension change); the level's lists are the caller's job. */
    public void setLevel(Level level) { this.level = level; }

    public int getId() { return id; }

    public UUID getUUID() { return uuid; }

    public UUID m_20148_() { return getUUID(); }

    public void setUUID(UUID uuid) { this.uuid = uuid; }

    public String getStringUUID() { return uuid.toString(); }

    public MinecraftServer getServer() { return level.m_7654_(); }

    public MinecraftServer m_20194_() { return getServer(); }

    public DamageSources damageSources() { return level.m_269111_(); }

    public DamageSources m_269291_() { return damageSources(); }

    /** The entity's name: its type's name (players use their profile name). */
    public Component getName() { return type.getDescription(); }

    public Component m_7755_() { return getName(); }

    public Component getDisplayName() { return getName(); }

    // ---- position and rotation -------------------------------------------------------------

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public double m_20185_() { return getX(); }

    public double m_20186_() { return getY(); }

    public double m_20189_() { return getZ(); }

    public Vec3 position() { return new Vec3(x, y, z); }

    public Vec3 m_20182_() { return position(); }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public BlockPos m_20183_() { return blockPosition(); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }

    public float getYRot() { return yRot; }

    public float m_146908_() { return getYRot(); }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public float getXRot() { return xRot; }

    public void setXRot(float xRot) { this.xRot = xRot; }

    /** Sets the position, keeping the rotation. */
    public void moveTo(double x, double y, double z) { setPos(x, y, z); }

    public void m_6027_(double x, double y, double z) { moveTo(x, y, z); }

    /** Sets the position, yaw and pitch. */
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) { moveTo(x, y, z, yRot, xRot); }

    public void teleportTo(double x, double y, double z) { moveTo(x, y, z); }

    public void m_6021_(double x, double y, double z) { teleportTo(x, y, z); }

    /** Unit view vector from pitch and yaw (yaw 0 looks towards +z). */
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        double cosYaw = Math.cos(yaw);
        double sinYaw = Math.sin(yaw);
        double cosPitch = Math.cos(pitch);
        double sinPitch = Math.sin(pitch);
        return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    public Vec3 m_20154_() { return getLookAngle(); }

    /** The box of the type's width and height standing at the position. */
    public AABB getBoundingBox() {
        double half = type.getWidth() / 2.0D;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public AABB m_20191_() { return getBoundingBox(); }

    public float getBbWidth() { return type.getWidth(); }

    public float getBbHeight() { return type.getHeight(); }

    public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }

    public float m_20270_(Entity other) { return distanceTo(other); }

    public double distanceToSqr(Entity other) { return distanceToSqr(other.x, other.y, other.z); }

    public double distanceToSqr(double ox, double oy, double oz) {
        double dx = x - ox;
        double dy = y - oy;
        double dz = z - oz;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- velocity ----------------------------------------------------------------------------

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }

    public void setDeltaMovement(double dx, double dy, double dz) { setDeltaMovement(new Vec3(dx, dy, dz)); }

    /** Adds to the velocity (knockback). */
    public void push(double dx, double dy, double dz) {
        setDeltaMovement(deltaMovement.add(dx, dy, dz));
    }

    public void m_5997_(double dx, double dy, double dz) { push(dx, dy, dz); }

    // ---- ticking -------------------------------------------------------------------------------

    /** One game tick: burning and falling out of the world. */
    public void m_8119_() { baseTick(); }

    public void tick() { m_8119_(); }

    public void baseTick() {
        tickCount++;
        if (remainingFireTicks > 0) {
            if (remainingFireTicks % 20 == 0 && !level.isClientSide) {
                hurt(damageSources().onFire(), 1.0F);
            }
            remainingFireTicks--;
        }
        // Every entity is hurt for 4 here; in Minecraft a plain entity below the world is
        // discarded, and only living ones take the 4 damage.
        if (y < level.m_141937_() - 64) {
            hurt(damageSources().fellOutOfWorld(), 4.0F);
        }
    }

    // ---- damage ----------------------------------------------------------------------------------

    /** Plain entities take no damage. */
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public boolean hurt(DamageSource source, float amount) { return m_6469_(source, amount); }

    /** Sets the entity on fire for the given seconds (20 ticks each), unless it already burns longer. */
    public void setSecondsOnFire(int seconds) {
        // Fire Protection does not shorten this here, unlike Minecraft for living entities.
        int ticks = seconds * 20;
        if (remainingFireTicks < ticks) remainingFireTicks = ticks;
    }

    public void m_20254_(int seconds) { setSecondsOnFire(seconds); }

    public int getRemainingFireTicks() { return remainingFireTicks; }

    public void setRemainingFireTicks(int ticks) { this.remainingFireTicks = ticks; }

    public boolean isOnFire() { return remainingFireTicks > 0; }

    public void clearFire() { remainingFireTicks = 0; }

    // ---- removal -----------------------------------------------------------------------------------

    public void remove(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
    }

    public void discard() { remove(RemovalReason.DISCARDED); }

    public void m_146870_() { discard(); }

    public void kill() { remove(RemovalReason.KILLED); }

    public boolean isRemoved() { return removalReason != null; }

    public RemovalReason getRemovalReason() { return removalReason; }

    public boolean isAlive() { return !isRemoved(); }

    public boolean m_6084_() { return isAlive(); }

    // ---- players' concerns, no-ops for other entities ----------------------------------------------

    public boolean isSpectator() { return false; }

    public boolean m_5833_() { return isSpectator(); }

    /** Entities other than server players have no permissions. */
    public boolean hasPermissions(int level) { return false; }

    public boolean m_20310_(int level) { return hasPermissions(level); }

    /** Chat to this entity: a no-op except for server players. */
    public void sendSystemMessage(Component message) {
    }

    public void m_213846_(Component message) { sendSystemMessage(message); }

    /** Equipment: plain entities have none (living entities override). */
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { setItemSlot(slot, stack); }

    // ---- persistent data and tags --------------------------------------------------------------------

    /** Forge's per-entity data a mod may keep (saved as "ForgeData"). */
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public Set<String> getTags() { return tags; }

    /**
     * No cap here; Minecraft refuses a new tag once an entity has 1024.
     */
    public boolean addTag(String tag) { return tags.add(tag); }

    public boolean removeTag(String tag) { return tags.remove(tag); }

    // ---- NBT -----------------------------------------------------------------------------------------

    /** Writes position, rotation, motion, UUID, fire, tags, ForgeData and the subclass data. */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        // These keys differ from Minecraft, which saves Pos, Motion and Rotation as lists and Tags
        // as a string list, so saved data is not interchangeable.
        tag.putDouble("X", x);
        tag.putDouble("Y", y);
        tag.putDouble("Z", z);
        tag.putDouble("MotionX", deltaMovement.x);
        tag.putDouble("MotionY", deltaMovement.y);
        tag.putDouble("MotionZ", deltaMovement.z);
        tag.putFloat("Yaw", yRot);
        tag.putFloat("Pitch", xRot);
        tag.putInt("Fire", remainingFireTicks);
        tag.putUUID("UUID", uuid);
        tag.putString("Tags", String.join(",", tags));
        if (persistentData != null) tag.put("ForgeData", persistentData.copy());
        m_7380_(tag);
        return tag;
    }

    public CompoundTag m_20240_(CompoundTag tag) { return saveWithoutId(tag); }

    /** Reads what saveWithoutId wrote (keys that are missing are left alone). */
    public void load(CompoundTag tag) {
        if (tag.contains("X")) setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
        if (tag.contains("MotionX")) {
            deltaMovement = new Vec3(tag.getDouble("MotionX"), tag.getDouble("MotionY"), tag.getDouble("MotionZ"));
        }
        if (tag.contains("Yaw")) yRot = tag.getFloat("Yaw");
        if (tag.contains("Pitch")) xRot = tag.getFloat("Pitch");
        if (tag.contains("Fire")) remainingFireTicks = tag.getInt("Fire");
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        if (tag.contains("Tags")) {
            tags.clear();
            for (String t : tag.getString("Tags").split(",")) {
                if (!t.isEmpty()) tags.add(t);
            }
        }
        if (tag.contains("ForgeData")) persistentData = tag.getCompound("ForgeData").copy();
        m_7378_(tag);
    }

    public void m_20258_(CompoundTag tag) { load(tag); }

    /** Subclass data to save. */
    protected void m_7380_(CompoundTag tag) {
    }

    /** Subclass data to load. */
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + getName().getString() + " @ " + x + ", " + y + ", " + z + "]";
    }
}
