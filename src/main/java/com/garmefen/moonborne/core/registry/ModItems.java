/*
 * Registers the mod's two items through a deferred register. The wild hunt item is linked to a
 * skill object rather than holding skill logic itself.
 */
package com.garmefen.moonborne.core.registry;

import com.garmefen.moonborne.core.items.LastStandSpellItem;
import com.garmefen.moonborne.core.items.WildHuntItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "moonborne");

    public static final RegistryObject<Item> LAST_STAND_SPELL = ITEMS.register("last_stand_spell",
            () -> new LastStandSpellItem(new Item.Properties().m_41487_(1)));

    /**
     * Reading ModSkills.WILD_HUNT here triggers ModSkills' static initialisation, which adds the
     * skill to that class's map.
     */
    public static final RegistryObject<Item> WILD_HUNT = ITEMS.register("wild_hunt",
            () -> new WildHuntItem(new Item.Properties(), ModSkills.WILD_HUNT));
}
