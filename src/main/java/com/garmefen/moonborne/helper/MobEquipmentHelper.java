/*
 * Gives a mob armour, a weapon and optional random enchantments according to the given MoonType,
 * then puts the chosen stacks in its equipment slots. equipMob first picks the four armour pieces
 * from the moon, then a weapon from the mob's class and the moon. If enchanting is allowed, it
 * passes each chosen stack to applyRandomEnchant with a level range set by the moon. All choices
 * draw from the one RandomSource in that fixed order: armour, weapon, then enchantments.
 */
package com.garmefen.moonborne.helper;

import com.garmefen.moonborne.enums.MoonType;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public class MobEquipmentHelper {

    // Assign equipment based on moon type
    public static void equipMob(Mob mob, boolean allowEnchants, RandomSource random, MoonType moon) {
        // A slot whose stack stays null is not touched on the mob; NONE matches no armour case, so
        // for NONE all four armour stacks stay null.
        ItemStack helmet = null, chest = null, legs = null, boots = null, weapon = null;

        // Determine armor based on the moon type
        switch (moon) {
            case CRIMSON -> {
                // One random draw picks between the two listed item sets; the tier number is only
                // compared on the next lines and is not kept, so the mob gets one whole set, never
                // a mix of the two.
                int tier = random.m_188499_() ? 1 : 2;
                helmet = new ItemStack(tier == 1 ? Items.f_42407_ : Items.f_42464_);
                chest = new ItemStack(tier == 1 ? Items.f_42408_ : Items.f_42465_);
                legs = new ItemStack(tier == 1 ? Items.f_42462_ : Items.f_42466_);
                boots = new ItemStack(tier == 1 ? Items.f_42463_ : Items.f_42467_);
            }
            case COBALT -> {
                // COBALT's lower option (the tier 2 items) is the same set as CRIMSON's upper
                // option.
                int tier = random.m_188499_() ? 2 : 3;
                helmet = new ItemStack(tier == 2 ? Items.f_42464_ : Items.f_42468_);
                chest = new ItemStack(tier == 2 ? Items.f_42465_ : Items.f_42469_);
                legs = new ItemStack(tier == 2 ? Items.f_42466_ : Items.f_42470_);
                boots = new ItemStack(tier == 2 ? Items.f_42467_ : Items.f_42471_);
            }
            case PURPLE -> {
                int tier = random.m_188499_() ? 4 : 5;
                helmet = new ItemStack(tier == 4 ? Items.f_42472_ : Items.f_42480_);
                chest = new ItemStack(tier == 4 ? Items.f_42473_ : Items.f_42481_);
                legs = new ItemStack(tier == 4 ? Items.f_42474_ : Items.f_42482_);
                boots = new ItemStack(tier == 4 ? Items.f_42475_ : Items.f_42483_);
            }
        }

        // Weapon logic based on the tiers
        if (mob instanceof Skeleton) {
            // Skeletons use a bow
            weapon = new ItemStack(Items.f_42411_);
        } else if (mob instanceof Zombie || mob instanceof WitherSkeleton || mob instanceof Piglin) {
            // Zombies, Wither Skeletons, and Piglins use melee weapons
            weapon = switch (moon) {
                // The weapon has its own random draw, separate from the armour draw, so armour and
                // weapon options vary independently.
                case CRIMSON -> {
                    int tier = random.m_188499_() ? 6 : 7;
                    yield new ItemStack(tier == 6 ? Items.f_42420_ : Items.f_42425_);
                }
                case COBALT -> {
                    int tier = random.m_188499_() ? 8 : 9;
                    yield new ItemStack(tier == 8 ? Items.f_42383_ : Items.f_42388_);
                }
                case PURPLE -> {
                    int tier = random.m_188499_() ? 10 : 11;
                    // PURPLE's lower option, f_42388_, is the same item as COBALT's upper option.
                    yield new ItemStack(tier == 10 ? Items.f_42388_ : Items.f_42393_);
                }
                // This switch produces a value, so it must cover every MoonType; NONE yields no
                // weapon.
                case NONE -> null;
            };
        }

        // Apply enchantments if enabled
        if (allowEnchants) {
            int minLevel, maxLevel;

            // The default branch covers NONE, and it is needed so both bounds are definitely
            // assigned before use; it allows level 1 only.
            switch (moon) {
                case CRIMSON -> { minLevel = 1; maxLevel = 3; }
                case COBALT -> { minLevel = 3; maxLevel = 5; }
                case PURPLE -> { minLevel = 4; maxLevel = 8; }
                default -> { minLevel = 1; maxLevel = 1; }
            }

            // Enchanting happens before the stacks are put on the mob, and the order weapon,
            // helmet, chest, legs, boots fixes the order of the random draws.
            if (weapon != null) applyRandomEnchant(weapon, random, minLevel, maxLevel);
            if (helmet != null) applyRandomEnchant(helmet, random, minLevel, maxLevel);
            if (chest != null) applyRandomEnchant(chest, random, minLevel, maxLevel);
            if (legs != null) applyRandomEnchant(legs, random, minLevel, maxLevel);
            if (boots != null) applyRandomEnchant(boots, random, minLevel, maxLevel);
        }

        // Equip the mob with the selected items
        if (weapon != null) mob.m_8061_(EquipmentSlot.MAINHAND, weapon);
        if (helmet != null) mob.m_8061_(EquipmentSlot.HEAD, helmet);
        if (chest != null) mob.m_8061_(EquipmentSlot.CHEST, chest);
        if (legs != null) mob.m_8061_(EquipmentSlot.LEGS, legs);
        if (boots != null) mob.m_8061_(EquipmentSlot.FEET, boots);

        // All five slots get 0f through m_21409_, including slots skipped above because their
        // stack was null.
        mob.m_21409_(EquipmentSlot.MAINHAND, 0f);
        mob.m_21409_(EquipmentSlot.HEAD, 0f);
        mob.m_21409_(EquipmentSlot.CHEST, 0f);
        mob.m_21409_(EquipmentSlot.LEGS, 0f);
        mob.m_21409_(EquipmentSlot.FEET, 0f);
    }

    /**
     * Adds one or two enchantments, picked from a fixed list of eleven, to the stack, each at a
     * level from minLevel to maxLevel inclusive. Picks are made with replacement, so the same
     * enchantment can be chosen twice in one call.
     */
    private static void applyRandomEnchant(ItemStack stack, RandomSource random, int minLevel, int maxLevel) {
        // List of enchantments to randomly try
        List<Enchantment> possible = List.of(
                Enchantments.f_44977_,
                Enchantments.f_44965_,
                Enchantments.f_44981_,
                Enchantments.f_44986_,
                Enchantments.f_44980_,
                Enchantments.f_44962_,
                Enchantments.f_44979_,
                Enchantments.f_44969_,
                Enchantments.f_44967_,
                Enchantments.f_44968_,
                Enchantments.f_44966_
        );

        // Randomly apply one or two enchantments
        int numEnchants = 1 + random.m_188503_(2);  // Either 1 or 2 enchantments

        for (int i = 0; i < numEnchants; i++) {
            Enchantment ench = possible.get(random.m_188503_(possible.size()));
            // With PURPLE's bounds 4 and 8 the draw bound is 8 - 4 + 1 = 5, so the level is 4 plus
            // 0 to 4, giving 4 to 8; with NONE's 1 and 1 the bound is 1 and the level is always 1.
            int level = minLevel + random.m_188503_(maxLevel - minLevel + 1);
            // Each pick goes through m_41663_ with its own level, and a repeated pick calls it
            // again on the same stack.
            stack.m_41663_(ench, level);
        }
    }
}
