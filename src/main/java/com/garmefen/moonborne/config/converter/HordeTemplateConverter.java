/*
 * Builds a HordeTemplate from HordeTemplateData: the entity id is resolved through the Forge
 * entity registry with a containsKey guard, then each mob and player effect entry goes through
 * EffectDataConverter.convert. Any unknown id throws IllegalArgumentException, so a template is
 * either fully built or not built at all.
 */
package com.garmefen.moonborne.config.converter;

import com.garmefen.moonborne.config.EffectData;
import com.garmefen.moonborne.config.HordeTemplate;
import com.garmefen.moonborne.config.data.HordeTemplateData;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

public class HordeTemplateConverter {
    public static HordeTemplate convert(HordeTemplateData data) {

        // The entity registry is defaulted (a pig for an unknown id), so the id is looked up first.
        ResourceLocation entityId = new ResourceLocation(data.entity);
        EntityType<?> entity = ForgeRegistries.ENTITY_TYPES.containsKey(entityId)
                ? ForgeRegistries.ENTITY_TYPES.getValue(entityId) : null;

        if (entity == null) {
            throw new IllegalArgumentException(
                    "Unknown entity: " + data.entity
            );
        }

        // These lists come from Stream.toList and are unmodifiable, and HordeTemplate stores them
        // as given, so the result's effect lists cannot be added to.
        List<EffectData> mobEffects = data.mobEffects.stream()
                .map(EffectDataConverter::convert)
                .toList();

        List<EffectData> playerEffects = data.playerEffects.stream()
                .map(EffectDataConverter::convert)
                .toList();

        // Counts pass through unchecked; rollCount copes with a max below the min.
        return new HordeTemplate(
                entity,
                data.minCount,
                data.maxCount,
                mobEffects,
                playerEffects
        );
    }

}
