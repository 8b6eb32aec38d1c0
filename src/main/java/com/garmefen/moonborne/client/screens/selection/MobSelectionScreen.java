/*
 * Lets the user search mob entity types and pick one, then returns to the parent screen. Setup
 * creates a centred search box, a MobSelectorWidget list and a cancel button, and focuses the box.
 * Typing is routed through onSearchChanged to the list's updateSearch. A pick calls onSelect with
 * the EntityType and then switches back to parent. Cancel and the close override return without a
 * selection.
 */
package com.garmefen.moonborne.client.screens.selection;

import com.garmefen.moonborne.client.widgets.MobSelectorWidget;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

import org.jetbrains.annotations.NotNull;

public class MobSelectionScreen extends Screen {

    private final Screen         parent;
    /**
     * The bounded wildcard means only entity types whose entities extend Mob can be delivered.
     */
    private final Consumer<EntityType<? extends Mob>> onSelect;

    private EditBox      searchBox;
    private MobSelectorWidget mobList;

    public MobSelectionScreen(Screen parent, Consumer<EntityType<? extends Mob>> onSelect) {
        super(Component.m_237113_("Select mob"));
        this.parent   = parent;
        this.onSelect = onSelect;
    }

    @Override
    protected void m_7856_() {
        // Centre line: for a width of 400 it is 200, which puts the 300-wide box at x 50 and the
        // 100-wide button at x 150.
        int cx = this.f_96543_ / 2;

        searchBox = new EditBox(this.f_96547_, cx - 150, 25, 300, 20, Component.m_237113_("Search mob..."));
        searchBox.m_257771_(Component.m_237113_("Search mob..."));
        searchBox.m_94199_(100);
        // The responder is attached while mobList may still be null; onSearchChanged checks for
        // that.
        searchBox.m_94151_(this::onSearchChanged);
        this.m_142416_(searchBox);

        mobList = new MobSelectorWidget(this.f_96541_, this.f_96543_, this.f_96544_, 55, this.f_96544_ - 40, 24, mob -> {
            // The caller receives the mob type before this screen hands control back to parent.
            this.onSelect.accept(mob);
            assert this.f_96541_ != null;
            this.f_96541_.m_91152_(this.parent);
        });
        // An initial empty-query search, run before the list is added to the screen.
        this.mobList.updateSearch("");
        this.m_142416_(this.mobList);

        this.m_142416_(Button.m_253074_(Component.m_237113_("Cancel"), btn -> {
                    assert this.f_96541_ != null;
                    // Cancel returns to parent and does not call onSelect.
                    this.f_96541_.m_91152_(this.parent);
                })
                .m_252987_(cx - 50, this.f_96544_ - 30, 100, 20).m_253136_());

        this.m_264313_(searchBox);
    }

    private void onSearchChanged(String query) {
        // Skips the update if the list has not been created yet.
        if (this.mobList != null) this.mobList.updateSearch(query);
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        // Title is drawn last so it overlays the widgets; centred, y 8, white.
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 8, 0xFFFFFF);
    }

    @Override
    public void m_7379_() {
        this.f_96541_.m_91152_(this.parent);
    }
}
