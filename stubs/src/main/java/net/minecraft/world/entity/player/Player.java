// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.entity.player;

import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A player: game profile (name, UUID), inventory (which holds its equipment), abilities, food
 * and experience. ServerPlayer and LocalPlayer extend it; creative/spectator answers come from
 * the server player's game mode (here: abilities' instabuild / never).
 */
public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    protected FoodData foodData = new FoodData();
    public int experienceLevel;
    public int totalExperience;
    public float experienceProgress;

    public Player(Level level, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        setUUID(gameProfile.getId());
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes()
                .add(Attributes.ATTACK_DAMAGE, 1.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.1D);
    }

    public GameProfile getGameProfile() { return gameProfile; }

    public GameProfile m_36316_() { return getGameProfile(); }

    @Override
    public Component getName() { return Component.literal(gameProfile.getName()); }

    public Inventory getInventory() { return inventory; }

    public Inventory m_150109_() { return getInventory(); }

    public Abilities getAbilities() { return abilities; }

    public Abilities m_150110_() { return getAbilities(); }

    public FoodData getFoodData() { return foodData; }

    public FoodData m_36324_() { return getFoodData(); }

    public boolean isCreative() { return abilities.f_35937_; }

    public boolean m_7500_() { return isCreative(); }

    public boolean isHurt() { return getHealth() > 0.0F && getHealth() < getMaxHealth(); }

    // ---- messages and sounds (no-ops here; ServerPlayer and LocalPlayer keep them) -------------

    /** A message in chat or (overlay) on the action bar. */
    public void displayClientMessage(Component message, boolean overlay) {
    }

    public void m_5661_(Component message, boolean overlay) { displayClientMessage(message, overlay); }

    /** A sound only this player hears. */
    public void playNotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        playNotifySound(sound, source, volume, pitch);
    }

    // ---- equipment lives in the inventory ---------------------------------------------------------

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.armor.get(slot.getIndex());
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }

    // ---- experience -----------------------------------------------------------------------------------

    /** Experience points needed to go from the current level to the next. */
    public int getXpNeededForNextLevel() {
        if (experienceLevel >= 30) return 112 + (experienceLevel - 30) * 9;
        if (experienceLevel >= 15) return 37 + (experienceLevel - 15) * 5;
        return 7 + experienceLevel * 2;
    }

    public void giveExperiencePoints(int points) {
        experienceProgress += (float) points / getXpNeededForNextLevel();
        totalExperience = Math.max(0, totalExperience + points);
        while (experienceProgress < 0.0F) {
            float lost = experienceProgress * getXpNeededForNextLevel();
            if (experienceLevel > 0) {
                giveExperienceLevels(-1);
                experienceProgress = 1.0F + lost / getXpNeededForNextLevel();
            } else {
                giveExperienceLevels(-1);
                experienceProgress = 0.0F;
            }
        }
        while (experienceProgress >= 1.0F) {
            experienceProgress = (experienceProgress - 1.0F) * getXpNeededForNextLevel();
            giveExperienceLevels(1);
            experienceProgress /= getXpNeededForNextLevel();
        }
    }

    /** Adds (or with a negative number removes) whole levels; never below level 0. */
    public void giveExperienceLevels(int levels) {
        // No sound here; Minecraft plays a level-up sound on reaching each fifth level.
        experienceLevel += levels;
        if (experienceLevel < 0) {
            experienceLevel = 0;
            experienceProgress = 0.0F;
            totalExperience = 0;
        }
    }

    public void m_6749_(int levels) { giveExperienceLevels(levels); }

    /** Seven per level, at most 100 (none for spectators). */
    @Override
    public int getExperienceReward() {
        // The keepInventory rule is not read here; in Minecraft it also makes this 0.
        return isSpectator() ? 0 : Math.min(experienceLevel * 7, 100);
    }

    @Override
    protected boolean isAlwaysExperienceDropper() { return true; }

    // ---- damage and death --------------------------------------------------------------------------------

    /** A melee hit: the ATTACK_DAMAGE attribute as player-attack damage (no weapon bonuses). */
    public void attack(Entity target) {
        // No attack cooldown, critical hits, sweep or knockback, all of which Minecraft applies.
        target.hurt(damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    /** Creative and spectator players (and invulnerable ones) take only out-of-world damage. */
    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        // Minecraft lets a damage-type tag through rather than only this one type.
        return (abilities.invulnerable || isCreative() || isSpectator()) && !source.is(DamageTypes.FELL_OUT_OF_WORLD);
    }

    /** The whole inventory drops on death. */
    @Override
    protected void dropCustomDeathLoot(DamageSource source, List<ItemEntity> drops) {
        super.dropCustomDeathLoot(source, drops);
        // Always drops everything here; Minecraft keeps the inventory under keepInventory and
        // destroys curse-of-vanishing items.
        for (ItemStack stack : inventory.dropAll()) {
            drops.add(createDrop(stack));
        }
    }

    /** The experience is gone after death (dropped, or lost when the drop was cancelled). */
    @Override
    protected void dropExperience() {
        super.dropExperience();
        // Minecraft's own dropExperience does not reset these.
        experienceLevel = 0;
        experienceProgress = 0.0F;
        totalExperience = 0;
    }

    /** A dead player stays in the level (respawning is the server's business). */
    @Override
    protected void afterDeath() {
    }

    // ---- ticking -----------------------------------------------------------------------------------------

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!level().isClientSide && isAlive()) {
            foodData.tick(this);
        }
    }
}
