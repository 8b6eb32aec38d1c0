/*
 * Lets the user add, edit and delete entries in a working list of DropData copies before passing
 * that list to a save callback. The constructor copies each drop into its own list. Add and Edit
 * pass a DropEditorScreen to m_91152_, and its callback changes the working list and passes it to
 * the DropListWidget again; Delete removes the selected entry directly. Save & Back passes the
 * list to saveConsumer and then hands the parent to m_91152_, while Back hands the parent over
 * without calling it. The f_93623_ flags of Edit and Delete start false and are recomputed from
 * the widget's selection on each m_88315_ call.
 */
package com.garmefen.moonborne.client.screens.lists;

import com.garmefen.moonborne.client.screens.editor.DropEditorScreen;
import com.garmefen.moonborne.client.widgets.DropListWidget;
import com.garmefen.moonborne.config.DropData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class DropListScreen extends Screen {
    private final Screen parent;

    // Working copy of drops
    private final List<DropData> drops;

    // Callback to save to config
    private final Consumer<List<DropData>> saveConsumer;

    // UI Widgets
    private DropListWidget listWidget;

    private Button addButton;
    private Button editButton;
    private Button deleteButton;
    private Button backButton;
    private Button saveButton;

    public DropListScreen(Screen parent, List<DropData> drops, Consumer<List<DropData>> saveConsumer) {
        super(Component.m_237113_("Horde Drops"));

        this.parent = parent;
        // Work on a copy
        this.drops = new ArrayList<>();
        // Each drop is copied, so the callers' objects are not the ones this screen changes.
        for (DropData dropData : drops) this.drops.add(dropData.copy());
        this.saveConsumer = saveConsumer;
    }

    @Override
    public void m_7856_() {
        int buttonY = this.f_96544_ - 40;
        int totalWidth = 380;
        // The button row is 380 wide and centred; with a width of 500, startX is 60 and the
        // buttons sit at offsets 0, 70, 140, 210 (100 wide) and 320.
        int startX = (this.f_96543_ - totalWidth) / 2;

        // Drop list widget
        this.listWidget = new DropListWidget(
                this.f_96541_,
                this.f_96543_,
                this.f_96544_,
                40,
                this.f_96544_ - 60,
                50
        );
        this.listWidget.addDrops(this.drops);
        this.m_142416_(this.listWidget);

        // Add button
        this.addButton = Button.m_253074_(
                Component.m_237113_("Add"),
                button -> {
                    assert this.f_96541_ != null;
                    this.f_96541_.m_91152_(
                            new DropEditorScreen(this, DropData.empty(), drop -> {
                                // The new drop is appended and the whole list is passed to the
                                // widget again so it shows the addition.
                                drops.add(drop);
                                listWidget.addDrops(drops);
                            })
                    );
                }
        ).m_252987_(startX, buttonY, 60, 20).m_253136_();

        // Edit button
        this.editButton = Button.m_253074_(
                Component.m_237113_("Edit"),
                button -> {
                    DropData selected = this.listWidget.getSelectedDrop();
                    if (selected == null) return;

                    assert this.f_96541_ != null;
                    this.f_96541_.m_91152_(
                            new DropEditorScreen(
                                    this,
                                    selected,
                                    updated -> {
                                        // The update replaces the selected entry in its own slot,
                                        // so the list keeps its order.
                                        int index = drops.indexOf(selected);
                                        drops.set(index, updated);
                                        listWidget.addDrops(drops);
                                    }
                            )
                    );
                }
        ).m_252987_(startX + 70, buttonY, 60, 20).m_253136_();

        // Delete button
        this.deleteButton = Button.m_253074_(
                Component.m_237113_("Delete"),
                button -> {
                    DropData selected = this.listWidget.getSelectedDrop();
                    if (selected != null) {
                        // Removes the first element that equals() matches, then passes the whole
                        // list to the widget again.
                        drops.remove(selected);
                        this.listWidget.addDrops(this.drops);
                    }
                }
        ).m_252987_(startX + 140, buttonY, 60, 20).m_253136_();

        // Back button
        this.backButton = Button.m_253074_(
                Component.m_237113_("Back"),
                button -> m_7379_()
        ).m_252987_(startX + 320, buttonY, 60, 20).m_253136_();

        // Save button
        this.saveButton = Button.m_253074_(
                Component.m_237113_("Save & Back"),
                button -> {
                    // The working list itself is passed, then the parent is handed to m_91152_.
                    saveConsumer.accept(drops);
                    assert this.f_96541_ != null;
                    this.f_96541_.m_91152_(parent);
                }
        ).m_252987_(startX + 210, buttonY, 100, 20).m_253136_();

        this.m_142416_(saveButton);
        this.m_142416_(addButton);
        this.m_142416_(editButton);
        this.m_142416_(deleteButton);
        this.m_142416_(backButton);

        // Initial state only; m_88315_ overwrites both flags from the current selection on every
        // call.
        this.editButton.f_93623_ = false;
        this.deleteButton.f_93623_ = false;
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {

        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.m_280653_(f_96547_, f_96539_, this.f_96543_ / 2, 15, 0xFFFFFF);

        // Recomputed on each call so that Edit and Delete follow the list's selection.
        boolean hasSelection = this.listWidget.getSelectedDrop() != null;
        this.editButton.f_93623_ = hasSelection;
        this.deleteButton.f_93623_ = hasSelection;
    }

    @Override
    public void m_7379_() {
        assert this.f_96541_ != null;
        // Leaves without calling saveConsumer, so edits made here are not passed on.
        this.f_96541_.m_91152_(this.parent);
    }
}
