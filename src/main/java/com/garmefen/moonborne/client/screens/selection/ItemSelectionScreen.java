/*
 * Lets the user search for an item and pick it from an ItemSelectorWidget list, then returns to
 * the parent screen. Setup adds a full-width search box, the list and a centred cancel button.
 * Text changes in the box are forwarded to the list's updateSearch. A pick passes the Item to
 * onSelect before switching back to parent. Cancel and the close override return to parent without
 * calling onSelect.
 */
package com.garmefen.moonborne.client.screens.selection;

import com.garmefen.moonborne.client.widgets.ItemSelectorWidget;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;

import org.jetbrains.annotations.NotNull;

public class ItemSelectionScreen extends Screen {

    private final Screen             parent;
    /**
     * Receives the chosen item before the screen switches back to parent.
     */
    private final Consumer<Item> onSelect;

    private EditBox         searchBox;
    private ItemSelectorWidget itemList;

    public ItemSelectionScreen(Screen parent, Consumer<Item> onSelect) {
        super(Component.m_237113_("Select Item"));
        this.parent   = parent;
        this.onSelect = onSelect;
    }

    @Override
    protected void m_7856_() {
        // Used only to centre the cancel button; the search box here is laid out from the edges
        // instead.
        int cx = f_96543_ / 2;

        // Buscador
        searchBox = new EditBox(f_96547_, 10, 25, f_96543_ - 20, 20, Component.m_237113_("Search"));
        // This hint text differs from the label passed to the constructor just above.
        searchBox.m_257771_(Component.m_237113_("Search item..."));
        // Registered before itemList exists, which is why onSearchChanged checks for null.
        searchBox.m_94151_(this::onSearchChanged);
        m_142416_(searchBox);

        // Lista
        itemList = new ItemSelectorWidget(
                f_96541_, f_96543_, f_96544_,
                55, f_96544_ - 40, 24,
                item -> {
                    // The item is handed over first, then the screen changes.
                    onSelect.accept(item);
                    assert f_96541_ != null;
                    f_96541_.m_91152_(parent);
                });
        m_142416_(itemList);

        // The list is seeded with an empty query after it has been added. The order does not
        // matter here because the call only affects the list's own contents.
        itemList.updateSearch("");

        // Botón cancelar
        m_142416_(
                Button.m_253074_(Component.m_237113_("Cancel"), b -> {
                            assert f_96541_ != null;
                            // Cancelling leaves without calling onSelect.
                            f_96541_.m_91152_(parent);
                        })
                        .m_252987_(cx - 50, f_96544_ - 30, 100, 20)
                        .m_253136_());

        m_264313_(searchBox);
    }

    private void onSearchChanged(String q) {
        // Guards against a change event that arrives before the list is built.
        if (itemList != null) itemList.updateSearch(q);
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics g, int mx, int my, float pt) {
        this.m_280273_(g);
        super.m_88315_(g, mx, my, pt);
        // Drawn after the widgets so the title stays on top, centred at y 8 in white.
        g.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 8, 0xFFFFFF);
    }

    @Override
    public void m_7379_() {
        assert this.f_96541_ != null;
        // Closing returns to the same parent that a pick or cancel would.
        this.f_96541_.m_91152_(this.parent);
    }
}
