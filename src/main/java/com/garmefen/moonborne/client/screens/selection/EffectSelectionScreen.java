/*
 * Shows a searchable list of mob effects, lets the user pick one, and then returns to the parent
 * screen. Setup builds three widgets: a search box, an EffectSelectionWidget list and a cancel
 * button. Each change in the box is forwarded to the list's updateSearch. Picking an entry hands
 * the MobEffect to onSelect and then switches back to parent. Cancel and the close override also
 * go back to parent, but they never call onSelect.
 */
package com.garmefen.moonborne.client.screens.selection;

import com.garmefen.moonborne.client.widgets.EffectSelectionWidget;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;

import org.jetbrains.annotations.NotNull;

public class EffectSelectionScreen extends Screen {

    /**
     * The screen that selection, cancel and close all return to.
     */
    private final Screen       parent;
    /**
     * Called once per pick, before the screen switches away, so the caller receives the effect
     * while this screen is still active.
     */
    private final Consumer<MobEffect> onSelect;

    private EditBox         searchBox;
    private EffectSelectionWidget effectList;

    public EffectSelectionScreen(Screen parent, Consumer<MobEffect> onSelect) {
        super(Component.m_237113_("Seleccionar efecto"));
        this.parent   = parent;
        this.onSelect = onSelect;
    }

    @Override
    protected void m_7856_() {
        // Horizontal centre used to centre the 300-wide search box and the 100-wide cancel button.
        // For example, a width of 400 gives cx 200, which puts the box at x 50 and the button at x
        // 150.
        int cx = this.f_96543_ / 2;

        // ── Barra de búsqueda ─────────────────────────────────────────────────

        searchBox = new EditBox(this.f_96547_, cx - 150, 25, 300, 20, Component.m_237113_("Buscar efecto..."));
        searchBox.m_257771_(Component.m_237113_("Buscar efecto..."));
        searchBox.m_94199_(100);
        // The responder is registered before effectList is assigned, so onSearchChanged has to
        // cope with a null list.
        searchBox.m_94151_(this::onSearchChanged);
        this.m_142416_(searchBox);

        // ── Lista de efectos ──────────────────────────────────────────────────
        this.effectList = new EffectSelectionWidget(
                this.f_96541_, this.f_96543_, this.f_96544_,
                55, this.f_96544_ - 40, 24,
                effect -> {
                    // The selection is delivered before the screen change on the next line.
                    onSelect.accept(effect);
                    assert this.f_96541_ != null;
                    this.f_96541_.m_91152_(parent);
                });
        // Runs the search once with an empty query, so the list has been filtered before the user
        // types anything.
        this.effectList.updateSearch("");
        this.m_142416_(effectList);

        // ── Botón cancelar ────────────────────────────────────────────────────

        this.m_142416_(
                Button.m_253074_(Component.m_237113_("Cancelar"), b -> {
                            assert this.f_96541_ != null;
                            this.f_96541_.m_91152_(parent);
                        })
                        .m_252987_(cx - 50, this.f_96544_ - 30, 100, 20)
                        .m_253136_()
        );

        this.m_264313_(searchBox);
    }

    private void onSearchChanged(String query) {
        // effectList is null if the box reports a change before setup has created the list.
        if (this.effectList != null) this.effectList.updateSearch(query);
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics gui, int mx, int my, float partialTick) {
        this.m_280273_(gui);
        super.m_88315_(gui, mx, my, partialTick);
        // The title is drawn after super so it sits above the widgets. It is centred horizontally
        // at y 8 in white.
        gui.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 8, 0xFFFFFF);
    }

    @Override
    public void m_7379_() {
        assert this.f_96541_ != null;
        // Leaving this way skips onSelect, so the caller sees no selection.
        this.f_96541_.m_91152_(parent);
    }
}
