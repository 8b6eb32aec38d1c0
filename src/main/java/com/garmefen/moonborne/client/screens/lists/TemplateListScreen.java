/*
 * Lets the user manage a working list of HordeTemplate copies and passes it to a save callback on
 * Save & Back. Add and Edit pass a TemplateEditorScreen to m_91152_. That editor works on its own
 * copy and calls back only after a valid save, so the callback either appends the new template or
 * puts the editor's copy into the slot of the one selected. Delete removes the selected entry
 * directly. The f_93623_ flags of Edit and Delete start false and are recomputed from the widget's
 * selection on each m_88315_ call, and Back hands the parent over without calling saveConsumer.
 */
package com.garmefen.moonborne.client.screens.lists;

import com.garmefen.moonborne.client.screens.editor.TemplateEditorScreen;
import com.garmefen.moonborne.client.widgets.TemplateListWidget;
import com.garmefen.moonborne.config.HordeTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class TemplateListScreen extends Screen {
    private final Screen parent;

    private final List<HordeTemplate> templates;

    private final Consumer<List<HordeTemplate>> saveConsumer;

    // UI Widgets
    private TemplateListWidget listWidget;

    private Button editButton;
    private Button deleteButton;
    private Button backButton;
    private Button saveButton;

    public TemplateListScreen(Screen parent,
                              List<HordeTemplate> templates,
                              Consumer<List<HordeTemplate>> saveConsumer) {

        super(Component.m_237113_("Horde Templates"));
        this.parent = parent;

        // Working copy
        this.templates = new ArrayList<>();
        // Each template is copied, so the callers' objects are not the ones this screen changes.
        for (HordeTemplate template : templates) this.templates.add(template.copy());
        this.saveConsumer = saveConsumer;
    }

    @Override
    protected void m_7856_() {
        int buttonY = this.f_96544_ - 40;
        int totalWidth = 380;
        int startX = (this.f_96543_ - totalWidth) / 2;

        // Template list
        this.listWidget = new TemplateListWidget(
                this.f_96541_,
                this.f_96543_,
                this.f_96544_,
                40,
                this.f_96544_ - 60,
                50
        );
        this.listWidget.addTemplates(templates);
        this.m_142416_(this.listWidget);

        // Edit button
        this.editButton = Button.m_253074_(Component.m_237113_("Edit"), b -> {
            // The editor copies the selected template itself, so the selected object stays
            // unchanged unless its callback replaces it.
            HordeTemplate selected = this.listWidget.getSelectedTemplate();
            assert this.f_96541_ != null;
            this.f_96541_.m_91152_(
                    new TemplateEditorScreen(this, selected, updated -> {
                        // The editor's copy takes the selected template's slot, keeping the order;
                        // if the selected template is no longer in the list, indexOf gives -1 and
                        // nothing changes.
                        int index = templates.indexOf(selected);
                        if (index < 0) return;
                        templates.set(index, updated);
                        listWidget.addTemplates(templates);
                    })
            );
        }).m_252987_(startX + 70, buttonY, 60, 20).m_253136_();

        // Delete Button
        this.deleteButton = Button.m_253074_(
                Component.m_237113_("Delete"), b -> {
                    HordeTemplate selected = this.listWidget.getSelectedTemplate();
                    if (selected != null) {
                        // Removes the first element that equals() matches, then passes the whole
                        // list to the widget again.
                        templates.remove(selected);
                        listWidget.addTemplates(templates);
                    }
        }).m_252987_(startX + 140, buttonY, 60, 20).m_253136_();

        // Add button
        Button addButton = Button.m_253074_(
                Component.m_237113_("Add"), button -> {
            // The fresh template is added only when the editor's save accepts its counts (min at
            // least 1, max at least min); leaving through m_7379_ adds nothing.
            HordeTemplate template = HordeTemplate.empty();
            assert this.f_96541_ != null;
            this.f_96541_.m_91152_(
                    new TemplateEditorScreen(this, template, created -> {
                        templates.add(created);
                        listWidget.addTemplates(templates);
                    })
            );
        }).m_252987_(startX, buttonY, 60, 20).m_253136_();

        // Back button
        this.backButton = Button.m_253074_(Component.m_237113_("Back"), b -> m_7379_()
        ).m_252987_(startX + 320, buttonY, 60, 20).m_253136_();

        // Save button
        this.saveButton = Button.m_253074_(Component.m_237113_("Save & Back"), b -> {
                    // The working list itself is passed, then the parent is handed to m_91152_.
                    this.saveConsumer.accept(templates);
                    assert this.f_96541_ != null;
                    this.f_96541_.m_91152_(parent);
                }
        ).m_252987_(startX + 210, buttonY, 100, 20).m_253136_();

        this.m_142416_(this.editButton);
        this.m_142416_(this.deleteButton);
        this.m_142416_(addButton);
        this.m_142416_(this.backButton);
        this.m_142416_(this.saveButton);

        // Initial state only; m_88315_ sets both flags from the selection on every call.
        this.editButton.f_93623_ = false;
        this.deleteButton.f_93623_ = false;
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics,
                         int mouseX,
                         int mouseY,
                         float partialTick) {

        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        guiGraphics.m_280653_(this.f_96547_,
                this.f_96539_,
                this.f_96543_/2,
                15,
                0xFFFFFF
        );

        // Recomputed on each call so that Edit and Delete follow the list's selection.
        boolean hasSelection = this.listWidget.getSelectedTemplate() != null;
        this.editButton.f_93623_ = hasSelection;
        this.deleteButton.f_93623_ = hasSelection;
    }

    @Override
    public void m_7379_() {
        assert this.f_96541_ != null;
        // Leaves without calling saveConsumer, so the working list is not passed on.
        this.f_96541_.m_91152_(parent);
    }
}
