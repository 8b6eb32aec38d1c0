/*
 * One row of MobSelectorWidget for an EntityType of a Mob. It draws the type's m_20676_ component
 * in white and, when the type is registered, its registry ID in grey 145 pixels to the right. A
 * left click first passes the row to the parent's m_6987_ and then reports the entity type through
 * selectMob. Narration reuses the component drawn as the name.
 */
package com.garmefen.moonborne.client.entrys;

import com.garmefen.moonborne.client.widgets.MobSelectorWidget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class MobSelectorEntry extends ObjectSelectionList.Entry<MobSelectorEntry> {
    private final MobSelectorWidget parent;
    private final EntityType<? extends Mob> mob;

    public MobSelectorEntry(MobSelectorWidget parent, EntityType<? extends Mob> mob) {
        this.parent = parent;
        this.mob = mob;
    }

    public EntityType<? extends Mob> getMob() {
        return this.mob;
    }

    @Override
    public void m_6311_(GuiGraphics gui, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick) {
        // Render mob name
        gui.m_280488_(Minecraft.m_91087_().f_91062_, this.mob.m_20676_().getString(), left + 5, top + 5, 0xFFFFFF);

        // Render mob ID
        ResourceLocation mobId = ForgeRegistries.ENTITY_TYPES.getKey(this.mob);
        // A type with no registry key yields null, and then only the name column is drawn.
        if (mobId != null) {
            gui.m_280488_(Minecraft.m_91087_().f_91062_, mobId.toString(), left + 150, top + 5, 0xAAAAAA);
        }
    }

    @Override
    public @NotNull Component m_142172_() {
        return this.mob.m_20676_();
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Both parent calls run in this order on a left click. Other buttons return false and are
        // left for other listeners.
        if (button == 0) {
            this.parent.m_6987_(this);
            this.parent.selectMob(this.mob);
            return true;
        }
        return false;
    }
}
