/*
 * Translates between the runtime config types (HordeTemplate, EffectData, DropData) and their
 * JSON-facing data classes in both directions. Going to data, each registry object becomes its
 * registry id string and an unregistered object raises IllegalStateException; coming from data,
 * each id string is parsed and looked up in the Forge registries, and an unknown id raises
 * IllegalArgumentException. The list methods map element by element, keep order, and return
 * unmodifiable lists from Stream.toList; one bad element aborts the whole list.
 */
package com.garmefen.moonborne.config.converter;

import com.garmefen.moonborne.config.DropData;
import com.garmefen.moonborne.config.EffectData;
import com.garmefen.moonborne.config.HordeTemplate;
import com.garmefen.moonborne.config.data.HordeTemplateData;
import com.garmefen.moonborne.config.data.json.DropDataJson;
import com.garmefen.moonborne.config.data.json.EffectDataJson;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class ConfigConverter {
    public static List<HordeTemplateData> convertTemplatesToData(List<HordeTemplate> templates) {
        return templates.stream()
                .map(ConfigConverter::convertTemplateToData)
                .toList();
    }
    /**
     * Each DropData keeps its position; a single unregistered item throws and no list is returned.
     */
    public static List<DropDataJson> convertDropsToData(List<DropData> drops) {
        return drops.stream()
                .map(ConfigConverter::convertDropToData)
                .toList();
    }

    private static HordeTemplateData convertTemplateToData(HordeTemplate template) {
        // getKey returns null for an entity type missing from the registry, the only failure
        // checked here; min and max counts are copied unchecked.
        ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(template.getEntityType());

        if (entityId == null) {
            throw new IllegalStateException(
                    "Entity is not registered: " + template.getEntityType()
            );
        }

        return new HordeTemplateData(
                entityId.toString(),
                template.getMinCount(),
                template.getMaxCount(),
                convertEffectsToData(template.getMobEffects()),
                convertEffectsToData(template.getPlayerEffects())
        );
    }

    /**
     * Used for both the mob and the player effect list of a template.
     */
    private static List<EffectDataJson> convertEffectsToData(List<EffectData> effects) {
        return effects.stream()
                .map(ConfigConverter::convertEffectToData)
                .toList();
    }

    private static EffectDataJson convertEffectToData(EffectData effect) {
        // Same pattern as the entity and item cases: registry key string, or IllegalStateException
        // when there is none.
        ResourceLocation effectId = ForgeRegistries.MOB_EFFECTS.getKey(effect.getEffect());

        if (effectId == null) {
            throw new IllegalStateException(
                    "Mob effect is not registered: " + effect.getEffect()
            );
        }

        return new EffectDataJson(
                effectId.toString(),
                effect.getDuration(),
                effect.getAmplifier()
        );
    }

    private static DropDataJson convertDropToData(DropData drop) {
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(drop.getItem());

        if (itemId == null) {
            throw new IllegalStateException(
                    "Item is not registered: " + drop.getItem()
            );
        }

        // Chance, counts and amountSteps are copied as they are, with no range check.
        return new DropDataJson(
                itemId.toString(),
                drop.getChance(),
                drop.getMinCount(),
                drop.getMaxCount(),
                drop.getAmountSteps()
        );
    }

    /**
     * Reverse of convertTemplatesToData; a template naming an unknown entity or effect throws, and
     * none of the list is returned.
     */
    public static List<HordeTemplate> convertTemplates(List<HordeTemplateData> data) {
        return data.stream()
                .map(ConfigConverter::convertTemplate)
                .toList();
    }

    public static List<DropData> convertDrops(List<DropDataJson> data) {
        return data.stream()
                .map(ConfigConverter::convertDrop)
                .toList();
    }

    /**
     * new ResourceLocation throws for an id string it cannot parse, before the registry is
     * consulted at all.
     */
    private static DropData convertDrop(DropDataJson data) {
        // The item registry is defaulted (air for an unknown id), so the id is looked up first.
        ResourceLocation itemId = new ResourceLocation(data.item);
        Item item = ForgeRegistries.ITEMS.containsKey(itemId) ? ForgeRegistries.ITEMS.getValue(itemId) : null;

        // With the containsKey guard, null here means the id is not registered, so an id such as
        // "minecraft:no_such_item" is rejected.
        if (item == null) {
            throw new IllegalArgumentException("Unknown item: " + data.item);
        }

        return new DropData(
                item,
                data.chance,
                data.minCount,
                data.maxCount,
                data.amountSteps
        );
    }

    private static HordeTemplate convertTemplate(HordeTemplateData data) {
        EntityType<? extends Mob> entity = parseEntity(data.entity);

        // Effects are converted after the entity, so an unknown entity is reported before any
        // effect error.
        List<EffectData> mobEffects = data.mobEffects.stream()
                .map(ConfigConverter::convertEffect)
                .toList();

        List<EffectData> playerEffects = data.playerEffects.stream()
                .map(ConfigConverter::convertEffect)
                .toList();

        return new HordeTemplate(
                entity,
                data.minCount,
                data.maxCount,
                mobEffects,
                playerEffects
        );
    }

    private static EffectData convertEffect(EffectDataJson data) {
        MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(
                new ResourceLocation(data.effect)
        );

        if (effect == null) {
            throw new IllegalArgumentException("Unknown effect: " + data.effect);
        }

        return new EffectData(
                effect,
                data.duration,
                data.amplifier
        );
    }

    /**
     * Used by convertTemplate; returns the registry entry for id, or throws
     * IllegalArgumentException naming the raw id string.
     */
    private static EntityType<? extends Mob> parseEntity(String id) {
        // The entity registry is defaulted (a pig for an unknown id), so the id is looked up first.
        ResourceLocation entityId = new ResourceLocation(id);
        EntityType<?> entity = ForgeRegistries.ENTITY_TYPES.containsKey(entityId)
                ? ForgeRegistries.ENTITY_TYPES.getValue(entityId) : null;

        if (entity == null) {
            throw new IllegalArgumentException("Unknown entity: " + id);
        }

        return (EntityType<? extends Mob>) entity;
    }


}
