/*
 * Cloth Config list row that shows a label on the left and a 120-by-20 button on the right, which
 * runs the given Runnable when pressed. It holds no value: getValue is null, the default is empty
 * and save does nothing, so the row never writes to any config. The button is created at 0,0 and
 * moved to the row's right edge on every render. It is the row's only child and only narratable,
 * which is how it receives input and narration.
 */
package com.garmefen.moonborne.client.entrys;

import java.util.List;
import java.util.Optional;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class NavigationButtonEntry extends AbstractConfigListEntry<Void> {

    private final Button button;
    private final Component name;

    public NavigationButtonEntry(Component name, Component buttonText, Runnable action) {
        // false is passed as the requiresRestart flag, so changing nothing here never asks for a
        // restart.
        super(name, false);

        this.name = name;

        this.button = Button.m_253074_(buttonText, b -> action.run())
                .m_252987_(0, 0, 120, 20)
                .m_253136_();
    }

    @Override
    public void render(
            GuiGraphics graphics,
            int index,
            int y,
            int x,
            int entryWidth,
            int entryHeight,
            int mouseX,
            int mouseY,
            boolean hovered,
            float delta
    ) {
        // Render label
        graphics.m_280430_(
                Minecraft.m_91087_().f_91062_,
                getFieldName(),
                x,
                y + 6,
                0xFFFFFF
        );

        // Position button on the right side of the row
        button.m_252865_(x + entryWidth - 120);
        // Example: x 10 and entryWidth 300 put the button's left edge at 190, so its 120-pixel
        // width ends flush with the row's right edge at 310. The button shares the row's top y.
        button.m_253211_(y);

        // Render button
        button.m_88315_(graphics, mouseX, mouseY, delta);
    }

    @Override
    public @NotNull List<? extends GuiEventListener> m_6702_() {
        // Exposing the button as a child is what lets the list route clicks and focus to it.
        return List.of(button);
    }

    @Override
    public List<? extends NarratableEntry> narratables() {
        return List.of(button);
    }

    @Override
    public Void getValue() {
        return null;
    }

    @Override
    public Optional<Void> getDefaultValue() {
        return Optional.empty();
    }

    @Override
    public void save() {
    }
}
