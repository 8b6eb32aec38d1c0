/*
 * Five skill rarity tiers; declaration order fixes each ordinal.
 */
package com.garmefen.moonborne.enums;

public enum SkillRarity {
    SPECIAL,
    RARE,
    EPIC,
    MYTHIC,
    LEGENDARY
}
