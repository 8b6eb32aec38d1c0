/*
 * Registers the mod's single creative tab under the "moonborne" namespace as "bloodmoon_tab"
 * through a deferred register. The builder lambda runs only when the register fires, so the item
 * RegistryObjects it reads with get() must already be registered by then.
 */
package com.garmefen.moonborne.core.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTab {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "moonborne");

    public static final RegistryObject<CreativeModeTab> MOONBORNE_TAB = CREATIVE_MODE_TABS.register("bloodmoon_tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("creativetab.moonborne.main"))
            .m_257737_(()-> ModItems.LAST_STAND_SPELL.get().m_7968_())
            .m_257501_((parameters, output) -> {
                // The last-stand spell and the wild hunt item are passed to output in this order.
                output.m_246326_(ModItems.LAST_STAND_SPELL.get());
                output.m_246326_(ModItems.WILD_HUNT.get()); })
            .m_257652_());
}
