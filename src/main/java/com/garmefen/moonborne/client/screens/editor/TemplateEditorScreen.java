/*
 * Edits one HordeTemplate through a copy: the constructor stores the given template and a copy,
 * and every widget built in m_7856_ reads from or writes to that copy. The mob button, the two
 * effect lists and their Add and Delete buttons change the copy as soon as they are used. The Min
 * and Max boxes are read only when Save is pressed. save checks the two counts, writes them into
 * the copy, passes the copy to saveConsumer and then hands the parent screen to m_91152_. m_7379_
 * hands the parent over without calling the consumer, so in that case the copy never leaves this
 * screen.
 */
package com.garmefen.moonborne.client.screens.editor;

import com.garmefen.moonborne.MoonBorne;
import com.garmefen.moonborne.client.screens.selection.MobSelectionScreen;
import com.garmefen.moonborne.client.widgets.EffectListWidget;
import com.garmefen.moonborne.config.EffectData;
import com.garmefen.moonborne.config.HordeTemplate;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class TemplateEditorScreen extends Screen {

    /**
     * Screen passed to m_91152_ after a valid save and by m_7379_.
     */
    private final Screen parent;
    private final HordeTemplate original;
    /**
     * Every edit on this screen lands in this object, and this exact object is what saveConsumer
     * receives.
     */
    private final HordeTemplate editing;

    private Button saveButton;
    private Button backButton;

    private EffectListWidget mobEffectsList;
    private EffectListWidget playerEffectsList;

    private Button addMobEffectButton;
    private Button addPlayerEffectButton;
    private Button chooseMobButton;

    EditBox minBox;
    EditBox maxBox;

    private Button editMobEffectButton;
    private Button deleteMobEffectButton;
    private Button editPlayerEffectButton;
    private Button deletePlayerEffectButton;

    /**
     * Called only from save, once per save whose counts pass both checks, with editing as its
     * argument.
     */
    private final Consumer<HordeTemplate> saveConsumer;

    public TemplateEditorScreen(Screen parent,
                                HordeTemplate template,
                                Consumer<HordeTemplate> saveConsumer) {
        super(Component.m_237113_("Template Editor"));
        this.parent = parent;
        this.original = template;
        // Edits go to the result of copy(), so the template passed in is not the object that the
        // widgets change.
        this.editing = template.copy();
        this.saveConsumer = saveConsumer;
    }

    @Override
    protected void m_7856_() {

        int centerX = this.f_96543_ / 2;

        // ---------- Layout constants ----------
        int fieldWidth = 50;
        int fieldGap = 10;
        // The two boxes plus the gap are 110 wide and are centred on centerX; with a width of 400,
        // centerX is 200, the Min box starts at 145 and the Max box at 205.
        int fieldsStartX = centerX - (fieldWidth * 2 + fieldGap) / 2;
        int fieldsY = 105;

        // ---------- Mob Picker ----------
        this.chooseMobButton = Button.m_253074_(
                Component.m_237113_("Mob: " + getMobName()),
                btn -> {
                    assert this.f_96541_ != null;
                    this.f_96541_.m_91152_(
                            new MobSelectionScreen(
                                    this,
                                    mob -> {
                                        // The entity type is set before the label is rebuilt,
                                        // because getMobName reads it back from editing.
                                        editing.setEntityType(mob);
                                        chooseMobButton.m_93666_(
                                                Component.m_237113_("Mob: " + getMobName())
                                        );
                                    }
                            )
                    );
                }
        ).m_252987_(
                this.f_96543_ / 2 - 100,
                50,
                200,
                20
        ).m_253136_();

        this.minBox = new EditBox(
                this.f_96547_,
                fieldsStartX,
                fieldsY,
                fieldWidth,
                20,
                Component.m_237113_("Min")
        );

        // Both boxes start from the copy's counts; their text is written back only in save, so
        // typing alone changes nothing.
        this.minBox.m_94144_(String.valueOf(editing.getMinCount()));

        this.maxBox = new EditBox(
                this.f_96547_,
                fieldsStartX + fieldWidth + fieldGap,
                fieldsY,
                fieldWidth,
                20,
                Component.m_237113_("Max")
        );

        this.maxBox.m_94144_(String.valueOf(editing.getMaxCount()));

        // ---------- Effect lists ----------
        this.mobEffectsList = new EffectListWidget(
                this.f_96541_,
                this.f_96543_,
                this.f_96544_ / 2,
                160,
                245,
                25
        );

        this.playerEffectsList = new EffectListWidget(
                this.f_96541_,
                this.f_96543_,
                this.f_96544_,
                330,
                430,
                25
        );

        // Both lists are filled from the copy's effect lists, so they show the state that save
        // will pass on.
        this.mobEffectsList.addEffects(editing.getMobEffects());
        this.playerEffectsList.addEffects(editing.getPlayerEffects());

        // ---------- Add mob effect ----------
        this.addMobEffectButton = Button.m_253074_(
                Component.m_237113_("+ Add Effect"),
                button -> {
                    assert this.f_96541_ != null;
                    this.f_96541_.m_91152_(
                            new EffectEditorScreen(
                                    this,
                                    EffectData.empty(),
                                    effect -> {
                                        // The new effect is appended to the copy's list, and the
                                        // whole updated list is passed to the widget again so the
                                        // display follows it.
                                        editing.getMobEffects().add(effect);
                                        mobEffectsList.addEffects(editing.getMobEffects());
                                    }
                            )
                    );
                }
        ).m_252987_(this.f_96543_ / 2 - 50, 135, 100, 20).m_253136_();

        // The Edit and Delete pairs are 100 wide each at centre-105 and centre+5, leaving a 10 gap
        // centred on the screen.
        this.editMobEffectButton = Button.m_253074_(
                Component.m_237113_("Edit"),
                button -> editMobEffect()
        ).m_252987_(this.f_96543_ / 2 - 105, 255, 100, 20).m_253136_();

        this.deleteMobEffectButton = Button.m_253074_(
                Component.m_237113_("Delete"),
                button -> deleteMobEffect()
        ).m_252987_(this.f_96543_ / 2 + 5, 255, 100, 20).m_253136_();

        // ---------- Add player effect ----------
        this.addPlayerEffectButton = Button.m_253074_(
                Component.m_237113_("+ Add Effect"),
                button -> {
                    assert this.f_96541_ != null;
                    this.f_96541_.m_91152_(
                            new EffectEditorScreen(
                                    this,
                                    EffectData.empty(),
                                    effect -> {
                                        // Same pattern as the mob list: append to the copy, then
                                        // pass the full player list to its widget again.
                                        editing.getPlayerEffects().add(effect);
                                        playerEffectsList.addEffects(editing.getPlayerEffects());
                                    }
                            )
                    );
                }
        ).m_252987_(this.f_96543_ / 2 - 50, 300, 100, 20).m_253136_();

        this.editPlayerEffectButton = Button.m_253074_(
                Component.m_237113_("Edit"),
                button -> editPlayerEffect()
        ).m_252987_(this.f_96543_ / 2 - 105, 445, 100, 20).m_253136_();

        this.deletePlayerEffectButton = Button.m_253074_(
                Component.m_237113_("Delete"),
                button -> deletePlayerEffect()
        ).m_252987_(this.f_96543_ / 2 + 5, 445, 100, 20).m_253136_();

        // ---------- Save / Back ----------
        this.saveButton = Button.m_253074_(
                Component.m_237113_("Save"),
                button -> save()
        ).m_252987_(this.f_96543_ / 2 - 60, this.f_96544_ - 40, 60, 20).m_253136_();

        this.backButton = Button.m_253074_(
                Component.m_237113_("Back"),
                button -> m_7379_()
        ).m_252987_(this.f_96543_ / 2 + 5, this.f_96544_ - 40, 60, 20).m_253136_();

        // ---------- Register widgets ----------
        this.m_142416_(playerEffectsList);
        this.m_142416_(mobEffectsList);
        this.m_142416_(chooseMobButton);
        this.m_142416_(editMobEffectButton);
        this.m_142416_(deleteMobEffectButton);
        this.m_142416_(addPlayerEffectButton);
        this.m_142416_(editPlayerEffectButton);
        this.m_142416_(deletePlayerEffectButton);
        this.m_142416_(addMobEffectButton);
        this.m_142416_(saveButton);
        this.m_142416_(backButton);
        this.m_142416_(minBox);
        this.m_142416_(maxBox);
    }

    // ---------- Save Logic ----------

    private void save() {

        // Both boxes are parsed before any check, so a non-numeric value in either one jumps to
        // the catch block and nothing is written to the copy.
        try {
            int min = Integer.parseInt(minBox.m_94155_());
            int max = Integer.parseInt(maxBox.m_94155_());

            // A rejected count returns silently and leaves the screen and the copy as they were;
            // min 3 with max 2 fails the second check, while min 2 with max 2 passes.
            if (min < 1)
                return;

            if (max < min)
                return;

            // The counts are written only after both checks pass, and only then are the consumer
            // and m_91152_ called, in that order.
            editing.setMinCount(min);
            editing.setMaxCount(max);

            saveConsumer.accept(editing);

            assert this.f_96541_ != null;
            this.f_96541_.m_91152_(parent);

        } catch (NumberFormatException e) {

            // Only the raw box text is logged; the screen stays open so the values can be
            // corrected.
            MoonBorne.LOGGER.warn(
                    "Invalid horde template count: min='{}', max='{}'",
                    minBox.m_94155_(),
                    maxBox.m_94155_()
            );
        }
    }

    // ---------- Rendering ----------

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics,
                         int mouseX,
                         int mouseY,
                         float partialTick) {

        // These constants repeat the ones in m_7856_; change both together or the labels drift
        // away from the boxes.
        int centerX = this.f_96543_ / 2;
        int fieldWidth = 50;
        int fieldGap = 10;
        int fieldsStartX = centerX - (fieldWidth * 2 + fieldGap) / 2;
        int fieldsY = 105;

        this.m_280273_(guiGraphics);

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        // The title is drawn centred at y 15, above the mob button at y 50.
        guiGraphics.m_280653_(
                this.f_96547_,
                this.f_96539_,
                this.f_96543_ / 2,
                15,
                0xFFFFFF
        );

        // Each label uses its box's x and sits 12 above it, at y 93 for fieldsY 105.
        guiGraphics.m_280488_(
                this.f_96547_,
                "Min",
                fieldsStartX,
                fieldsY - 12,
                0xFFFFFF
        );

        guiGraphics.m_280488_(
                this.f_96547_,
                "Max",
                fieldsStartX + fieldWidth + fieldGap,
                fieldsY - 12,
                0xFFFFFF
        );
    }

    @Override
    public void m_7379_() {
        // Leaves without calling saveConsumer, so nothing from editing is passed on.
        assert this.f_96541_ != null;
        this.f_96541_.m_91152_(parent);
    }

    // ---------- Helpers ----------

    private String getMobName() {
        // Looks up the registry key of the copy's entity type; a null key gives the text "unknown"
        // instead of a null label.
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(
                editing.getEntityType()
        );
        return id != null ? id.toString() : "unknown";
    }

    // ---------- Mob Effect Operations ----------

    private void editMobEffect() {

        EffectData selected = mobEffectsList.getSelectedEffect();
        // Without a selected entry the button does nothing.
        if (selected == null) return;

        assert this.f_96541_ != null;
        // The selected EffectData object itself, not a copy, is passed to the editor.
        this.f_96541_.m_91152_(
                new EffectEditorScreen(
                        this,
                        selected,
                        editedEffect -> {
                        }
                )
        );
    }

    private void deleteMobEffect() {

        EffectData selected = mobEffectsList.getSelectedEffect();
        if (selected == null) return;

        // List.remove(Object) drops the first element that equals() matches, then the whole list
        // is passed to the widget again.
        editing.getMobEffects().remove(selected);
        mobEffectsList.addEffects(editing.getMobEffects());
    }

    // ---------- Player Effect Operations ----------

    private void editPlayerEffect() {

        EffectData selected = playerEffectsList.getSelectedEffect();
        // Same as the mob version, reading the player list's selection.
        if (selected == null) return;

        assert this.f_96541_ != null;
        this.f_96541_.m_91152_(
                new EffectEditorScreen(
                        this,
                        selected,
                        editedEffect -> {
                        }
                )
        );
    }

    private void deletePlayerEffect() {

        EffectData selected = playerEffectsList.getSelectedEffect();
        if (selected == null) return;

        // Removes the first matching entry from the copy's player list and passes the full list to
        // the widget again.
        editing.getPlayerEffects().remove(selected);
        playerEffectsList.addEffects(editing.getPlayerEffects());
    }
}
