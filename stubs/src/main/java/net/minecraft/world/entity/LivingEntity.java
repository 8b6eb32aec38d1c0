// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingUseTotemEvent;

/**
 * An entity with health (from the MAX_HEALTH attribute), attributes from DefaultAttributes,
 * effects, equipment and item use. Hurt, heal, death, drops, experience, totem and item-use
 * events are posted on MinecraftForge.EVENT_BUS where Forge posts them.
 */
public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private float health;
    protected boolean dead;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private LivingEntity lastHurtByMob;
    private Player lastHurtByPlayer;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    /** Stand-in: experience this entity dropped on death (no experience orbs are made). */
    public int droppedExperience;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        if (supplier == null) supplier = createLivingAttributes().build();
        attributes.putAll(supplier.createInstances());
        health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR);
    }

    // ---- attributes and health -------------------------------------------------------------------

    /** The entity's instance of the attribute, or null when its type does not have it. */
    public AttributeInstance getAttribute(Attribute attribute) { return attributes.get(attribute); }

    public AttributeInstance m_21051_(Attribute attribute) { return getAttribute(attribute); }

    /** The attribute's current value (its default when the type does not have it). */
    public double getAttributeValue(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        return instance != null ? instance.getValue() : attribute.getDefaultValue();
    }

    public double getAttributeBaseValue(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        return instance != null ? instance.getBaseValue() : attribute.getDefaultValue();
    }

    public float getHealth() { return health; }

    /** Sets health, clamped to [0, max health]. */
    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(getMaxHealth(), health)); }

    public void m_21153_(float health) { setHealth(health); }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    public float m_21233_() { return getMaxHealth(); }

    public boolean isDeadOrDying() { return health <= 0.0F; }

    @Override
    public boolean isAlive() { return !isRemoved() && health > 0.0F; }

    /** Heals by the amount, after LivingHealEvent (cancelled: no heal; its amount is used). */
    public void heal(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        amount = event.getAmount();
        if (amount <= 0.0F) return;
        if (health > 0.0F) setHealth(health + amount);
    }

    public void m_5634_(float amount) { heal(amount); }

    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }

    public Player getLastHurtByPlayer() { return lastHurtByPlayer; }

    // ---- damage and death ----------------------------------------------------------------------------

    public boolean isInvulnerableTo(DamageSource source) { return false; }

    /**
     * Takes damage: LivingHurtEvent, then LivingDamageEvent (either cancelled: no damage); then
     * health goes down, and at 0 a totem in a hand may save the entity, else it dies.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (level().isClientSide || isRemoved() || isDeadOrDying() || isInvulnerableTo(source)) return false;
        LivingHurtEvent hurtEvent = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurtEvent)) return false;
        amount = hurtEvent.getAmount();
        if (source.getEntity() instanceof LivingEntity attacker) lastHurtByMob = attacker;
        if (source.getEntity() instanceof Player player) lastHurtByPlayer = player;
        if (amount <= 0.0F) return false;
        LivingDamageEvent damageEvent = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(damageEvent)) return false;
        amount = damageEvent.getAmount();
        if (amount <= 0.0F) return false;
        // Unlike vanilla, no armor, enchantment or absorption lowers the amount, and no
        // invulnerability ticks block repeated hits.
        setHealth(health - amount);
        if (isDeadOrDying() && !checkTotemDeathProtection(source)) {
            die(source);
        }
        return true;
    }

    /** Falling out of the world with no limit: how /kill kills living entities. */
    @Override
    public void kill() { hurt(damageSources().fellOutOfWorld(), Float.MAX_VALUE); }

    /**
     * A totem of undying in a hand saves from death unless LivingUseTotemEvent is cancelled (or
     * the damage is falling out of the world): health 1, effects cleared, regeneration and
     * absorption given, the totem used up.
     */
    protected boolean checkTotemDeathProtection(DamageSource source) {
        // Vanilla refuses the totem for any damage in the bypasses_invulnerability tag; only this
        // one type is checked here.
        if (source.is(DamageTypes.FELL_OUT_OF_WORLD)) return false;
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = getItemInHand(hand);
            if (stack.is(Items.TOTEM_OF_UNDYING)
                    && !MinecraftForge.EVENT_BUS.post(new LivingUseTotemEvent(this, source, stack, hand))) {
                stack.shrink(1);
                setHealth(1.0F);
                removeAllEffects();
                addEffect(new MobEffectInstance(MobEffects.REGENERATION, 900, 1));
                addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 100, 1));
                addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 800, 0));
                return true;
            }
        }
        return false;
    }

    /**
     * Dies: LivingDeathEvent (cancelled: no death), then on the server the drops (LivingDropsEvent;
     * not cancelled: added to the level as item entities) and the experience
     * (LivingExperienceDropEvent; not cancelled: recorded in droppedExperience).
     */
    public void die(DamageSource source) {
        if (isRemoved() || dead) return;
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        dead = true;
        if (!level().isClientSide) {
            dropAllDeathLoot(source);
        }
        afterDeath();
    }

    /** After death: non-players are removed (players stay, dead, until they respawn). */
    protected void afterDeath() {
        // Vanilla keeps the body for a 20-tick death animation before removing it; here removal is
        // immediate.
        remove(RemovalReason.KILLED);
    }

    public boolean isDead() { return dead; }

    protected void dropAllDeathLoot(DamageSource source) {
        List<ItemEntity> drops = new ArrayList<>();
        dropCustomDeathLoot(source, drops);
        // The looting level is always 0 here, and the doMobLoot game rule, which vanilla checks,
        // is never read.
        LivingDropsEvent dropsEvent = new LivingDropsEvent(this, source, drops, 0, lastHurtByPlayer != null);
        if (!MinecraftForge.EVENT_BUS.post(dropsEvent)) {
            for (ItemEntity item : dropsEvent.getDrops()) {
                level().m_7967_(item);
            }
        }
        dropExperience();
    }

    /** Adds what this entity drops on death (equipment, inventory) to the list. */
    protected void dropCustomDeathLoot(DamageSource source, List<ItemEntity> drops) {
    }

    /** An item entity at this entity's position holding the stack. */
    protected ItemEntity createDrop(ItemStack stack) {
        return new ItemEntity(level(), getX(), getY(), getZ(), stack);
    }

    protected void dropExperience() {
        if (lastHurtByPlayer == null && !isAlwaysExperienceDropper()) return;
        LivingExperienceDropEvent event = new LivingExperienceDropEvent(this, lastHurtByPlayer, getExperienceReward());
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            droppedExperience += event.getDroppedExperience();
        }
    }

    protected boolean isAlwaysExperienceDropper() { return false; }

    /** Experience dropped when killed by a player. */
    public int getExperienceReward() { return 0; }

    // ---- effects -------------------------------------------------------------------------------------

    public boolean addEffect(MobEffectInstance instance) { return addEffect(instance, null); }

    /** Adds the effect, or merges it into the same effect already active. */
    public boolean addEffect(MobEffectInstance instance, Entity source) {
        MobEffectInstance old = activeEffects.get(instance.getEffect());
        if (old == null) {
            activeEffects.put(instance.getEffect(), instance);
            return true;
        }
        return old.update(instance);
    }

    public boolean m_7292_(MobEffectInstance instance) { return addEffect(instance); }

    public boolean hasEffect(MobEffect effect) { return activeEffects.containsKey(effect); }

    public MobEffectInstance getEffect(MobEffect effect) { return activeEffects.get(effect); }

    public Collection<MobEffectInstance> getActiveEffects() { return List.copyOf(activeEffects.values()); }

    public Map<MobEffect, MobEffectInstance> getActiveEffectsMap() { return activeEffects; }

    public boolean removeEffect(MobEffect effect) { return activeEffects.remove(effect) != null; }

    public boolean removeAllEffects() {
        boolean any = !activeEffects.isEmpty();
        activeEffects.clear();
        return any;
    }

    public boolean isInvisible() { return hasEffect(MobEffects.INVISIBILITY); }

    /** Each effect acts when due and counts down; run-out effects are removed. */
    protected void tickEffects() {
        for (MobEffect effect : new ArrayList<>(activeEffects.keySet())) {
            MobEffectInstance instance = activeEffects.get(effect);
            if (instance != null && !instance.tick(this)) {
                activeEffects.remove(effect, instance);
            }
        }
    }

    // ---- equipment -------------------------------------------------------------------------------------

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21120_(InteractionHand hand) { return getItemInHand(hand); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }

    // ---- item use ----------------------------------------------------------------------------------------

    /** Starts using the item in the hand for its use duration (finished in tick). */
    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        useItemRemaining = stack.getUseDuration();
        usedHand = hand;
    }

    public void m_6672_(InteractionHand hand) { startUsingItem(hand); }

    public boolean isUsingItem() { return !useItem.isEmpty(); }

    public ItemStack getUseItem() { return useItem; }

    public int getUseItemRemainingTicks() { return useItemRemaining; }

    public InteractionHand getUsedItemHand() { return usedHand; }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    /** Counts the use down; at 0 (server side) the item's finishUsingItem runs. */
    protected void updatingUsingItem() {
        if (!isUsingItem()) return;
        if (getItemInHand(usedHand) != useItem) {
            stopUsingItem();
            return;
        }
        if (--useItemRemaining <= 0 && !level().isClientSide) {
            completeUsingItem();
        }
    }

    /** Finishes the use; LivingEntityUseItemEvent.Finish may change the resulting stack. */
    protected void completeUsingItem() {
        ItemStack before = useItem.copy();
        ItemStack result = useItem.finishUsingItem(level(), this);
        LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(this, before, useItemRemaining, result);
        MinecraftForge.EVENT_BUS.post(event);
        result = event.getResultStack();
        if (result != useItem) setItemInHand(usedHand, result);
        stopUsingItem();
    }

    // ---- ticking ---------------------------------------------------------------------------------------------

    /** One tick: burning, item use, effects, then aiStep while alive. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (isRemoved()) return;
        updatingUsingItem();
        if (!level().isClientSide) tickEffects();
        if (!isDeadOrDying() && !isRemoved()) m_8107_();
    }

    /** The living update: server AI, then velocity moves the entity horizontally and fades. */
    public void m_8107_() {
        if (!level().isClientSide) serverAiStep();
        Vec3 motion = getDeltaMovement();
        if (motion.lengthSqr() > 1.0E-6D) {
            // Unlike vanilla there is no gravity, vertical motion, friction by block or collision;
            // velocity just halves each tick, e.g. 0.4, 0.2, 0.1.
            setPos(getX() + motion.x, getY(), getZ() + motion.z);
            setDeltaMovement(motion.x * 0.5D, 0.0D, motion.z * 0.5D);
        } else {
            setDeltaMovement(Vec3.ZERO);
        }
    }

    public void aiStep() { m_8107_(); }

    /** Server-side AI; mobs run their goals and navigation here. */
    protected void serverAiStep() {
    }

    /** Melee attack: plain living entities do nothing (mobs deal their ATTACK_DAMAGE). */
    public boolean doHurtTarget(Entity target) { return false; }

    public boolean m_7327_(Entity target) { return doHurtTarget(target); }

    // ---- NBT -------------------------------------------------------------------------------------------------

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only health is saved; vanilla also writes effects, attributes, absorption and more.
        tag.putFloat("Health", health);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.contains("Health")) setHealth(tag.getFloat("Health"));
    }
}
