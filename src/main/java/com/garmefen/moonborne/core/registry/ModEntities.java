/*
 * Declares the spectral wolf entity type through a deferred register in the "moonborne" namespace.
 * Its factory is SpectralWolfEntity::new under MobCategory.CREATURE, and the type is built only
 * when the register fires.
 */
package com.garmefen.moonborne.core.registry;

import com.garmefen.moonborne.entities.spectralwolf.SpectralWolfEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "moonborne");

    /**
     * WildHuntSkill calls get() on this to create each wolf, so skills must only activate after
     * entity registration has run.
     */
    public static final RegistryObject<EntityType<SpectralWolfEntity>> SPECTRAL_WOLF =
            ENTITIES.register(
                    "spectral_wolf",
                    () -> EntityType.Builder.m_20704_(
                            SpectralWolfEntity::new,
                            MobCategory.CREATURE)
                            .m_20699_(0.6f, 0.85f)
                            .m_20702_(10)
                            .m_20717_(3)
                            .m_20712_("spectral_wolf")
            );
}
