// Stand-in for Minecraft Forge 47 (host, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/** The game registries the mod uses. */
public class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS =
            new ForgeRegistry<>(Registries.SOUND_EVENT, SoundEvents.class, SoundEvent.class);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS =
            new ForgeRegistry<>(Registries.MOB_EFFECT, MobEffects.class, MobEffect.class);
    /** Defaulted: an unknown id yields minecraft:pig. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry(Registries.ENTITY_TYPE,
            EntityType.class, EntityType.class, new ResourceLocation("minecraft", "pig"));
    /** Defaulted: an unknown id yields minecraft:air. */
    public static final IForgeRegistry<Item> ITEMS =
            new ForgeRegistry<>(Registries.ITEM, Items.class, Item.class, new ResourceLocation("minecraft", "air"));
    /** Stand-in: the creative tab registry (no vanilla entries here), keyed by Registries.CREATIVE_MODE_TAB. */
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS =
            new ForgeRegistry<>(Registries.CREATIVE_MODE_TAB, null, CreativeModeTab.class);

    /** Stand-in: every registry, in the order their registration events are posted. */
    public static final List<IForgeRegistry<?>> ALL =
            List.of(SOUND_EVENTS, MOB_EFFECTS, ENTITY_TYPES, ITEMS, CREATIVE_MODE_TABS);

    private ForgeRegistries() {
    }

    /** Stand-in: the registry created with this vanilla registry key, or null. */
    public static IForgeRegistry<?> byKey(ResourceKey<?> registryKey) {
        for (IForgeRegistry<?> registry : ALL) {
            if (registry.getRegistryKey().equals(registryKey)) {
                return registry;
            }
        }
        return null;
    }
}
