// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

/**
 * A living entity with AI: goals and target goals run by priority every tick, a navigation that
 * walks straight to its destination, a target (set through LivingChangeTargetEvent), equipment
 * drop chances and persistence.
 */
public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    public final GoalSelector f_21345_ = goalSelector;
    public final GoalSelector targetSelector = new GoalSelector();
    public final GoalSelector f_21346_ = targetSelector;
    protected final PathNavigation navigation;
    private LivingEntity target;
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private boolean persistenceRequired;
    protected int xpReward;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.navigation = new PathNavigation(this, level);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            dropChances.put(slot, 0.085F);
        }
        if (!level.isClientSide) {
            m_8099_();
        }
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0D);
    }

    /** Adds the mob's goals (called from the constructor on the server side). */
    protected void m_8099_() {
    }

    protected void registerGoals() { m_8099_(); }

    // ---- AI ------------------------------------------------------------------------------------

    @Override
    protected void serverAiStep() {
        targetSelector.tick();
        goalSelector.tick();
        navigation.tick();
    }

    public PathNavigation getNavigation() { return navigation; }

    public PathNavigation m_21573_() { return getNavigation(); }

    public LivingEntity getTarget() { return target; }

    public LivingEntity m_5448_() { return target; }

    /** Sets (or clears) the target after LivingChangeTargetEvent; cancelled: the target stays. */
    public void setTarget(LivingEntity newTarget) {
        LivingChangeTargetEvent event = new LivingChangeTargetEvent(this, newTarget);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        this.target = event.getNewTarget();
    }

    public void m_6710_(LivingEntity newTarget) { setTarget(newTarget); }

    /** Melee attack dealing the ATTACK_DAMAGE attribute as mob-attack damage. */
    @Override
    public boolean doHurtTarget(Entity victim) {
        // Minecraft also adds enchantment damage, knockback and fire aspect here; this stub deals
        // only the attribute value.
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        return victim.hurt(damageSources().mobAttack(this), damage);
    }

    /**
     * Finishes a freshly spawned mob (equipment for some mobs); returns the group data passed in.
     */
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                        SpawnGroupData groupData, CompoundTag tag) {
        // Minecraft's Mob adds a random follow-range bonus and picks handedness here, leaving
        // equipment to subclasses.
        populateDefaultEquipmentSlots(difficulty);
        return groupData;
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                  SpawnGroupData groupData, CompoundTag tag) {
        return finalizeSpawn(level, difficulty, reason, groupData, tag);
    }

    /** The equipment a mob of this kind spawns with (none by default). */
    protected void populateDefaultEquipmentSlots(DifficultyInstance difficulty) {
    }

    // ---- persistence and drops ------------------------------------------------------------------

    public void setPersistenceRequired() { persistenceRequired = true; }

    public void m_21530_() { setPersistenceRequired(); }

    public boolean isPersistenceRequired() { return persistenceRequired; }

    /** Whether the mob may despawn with the nearest player this far away. */
    public boolean m_6785_(double distanceToClosestPlayer) { return true; }

    public boolean removeWhenFarAway(double distanceToClosestPlayer) { return m_6785_(distanceToClosestPlayer); }

    public void setDropChance(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }

    public void m_21409_(EquipmentSlot slot, float chance) { setDropChance(slot, chance); }

    public float getDropChance(EquipmentSlot slot) { return dropChances.get(slot); }

    /** Equipment drops when a random float is below its chance (a chance above 1 always drops). */
    @Override
    protected void dropCustomDeathLoot(DamageSource source, List<ItemEntity> drops) {
        super.dropCustomDeathLoot(source, drops);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = getItemBySlot(slot);
            float chance = getDropChance(slot);
            // Ignores looting, recent player hits, curse of vanishing and stack damage, all of
            // which Minecraft applies.
            if (!stack.isEmpty() && chance > 0.0F && random.nextFloat() < chance) {
                drops.add(createDrop(stack));
                setItemSlot(slot, ItemStack.EMPTY);
            }
        }
    }

    @Override
    public int getExperienceReward() { return xpReward; }

    // ---- NBT ------------------------------------------------------------------------------------------

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.putBoolean("PersistenceRequired", persistenceRequired);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.contains("PersistenceRequired")) persistenceRequired = tag.getBoolean("PersistenceRequired");
    }
}
