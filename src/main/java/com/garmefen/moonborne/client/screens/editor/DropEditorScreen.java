/*
 * Edits one drop entry: an item chosen on a separate selection screen, plus chance, min count, max
 * count and amount steps typed into four edit boxes. m_7856_ builds the widgets and m_88315_ draws
 * the labels over them, so both use the same layout numbers. Every change goes into editing, the
 * object drop.copy() returned, and never into drop itself. Save parses and checks all four fields,
 * writes them into editing, hands editing to saveConsumer and returns to parent. Cancel and Escape
 * return to parent without calling saveConsumer, and so does any invalid input.
 */
package com.garmefen.moonborne.client.screens.editor;

import com.garmefen.moonborne.MoonBorne;
import com.garmefen.moonborne.client.screens.selection.ItemSelectionScreen;
import com.garmefen.moonborne.config.DropData;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

/**
 * The item picker's setter and Save both write to editing. Until Save succeeds, the caller only
 * ever sees what it passed in.
 */
public class DropEditorScreen extends Screen {

    private final Screen parent;
    private final DropData original;
    /**
     * This object is the one the item picker changes and the one saveConsumer receives.
     */
    private final DropData editing;
    /**
     * Called at most once per press of Save, and only after every check has passed. Cancel and
     * Escape never call it.
     */
    private final Consumer<DropData> saveConsumer;

    /**
     * These box fields are replaced on each build, and the previous boxes are read first so their
     * text carries over.
     */
    private EditBox chanceBox;
    private EditBox minBox;
    private EditBox maxBox;
    private EditBox stepsBox;
    private Button saveButton;
    private Button cancelButton;

    public DropEditorScreen(Screen parent, DropData drop, Consumer<DropData> saveConsumer) {

        super(Component.m_237113_("Drop Editor"));

        this.parent = parent;
        this.original = drop;
        this.editing = drop.copy();
        this.saveConsumer = saveConsumer;
    }

    @Override
    protected void m_7856_() {

        // Worked example for a width of 320: centerX is 160, totalWidth is 150 and fieldsStartX is
        // 85. Min then covers 85–155, Max covers 165–235, and Chance and Steps are centred at
        // 125–195.
        int centerX = this.f_96543_ / 2;
        int fieldWidth = 70;
        int fieldGap = 10;
        int totalWidth = fieldWidth * 2 + fieldGap;
        int fieldsStartX = centerX - totalWidth / 2;
        // Boxes from an earlier build (before the item picker) keep what was typed into them.
        EditBox oldChance = chanceBox, oldMin = minBox, oldMax = maxBox, oldSteps = stepsBox;

        // Item Button
        Button chooseItemButton = Button.m_253074_(
                Component.m_237113_("Item: " + getItemName()),
                button -> {
                    assert f_96541_ != null;
                    // The picker gets this screen to come back to, and editing::setItem as its
                    // callback, so a chosen item lands on the copy at once. The button label is
                    // only computed during a build, so it shows the new item once the screen is
                    // built again.
                    f_96541_.m_91152_(new ItemSelectionScreen(this, editing::setItem));
                }
        ).m_252987_(f_96543_ / 2 - 100, 50, 200, 20)
                .m_253136_();

        m_142416_(chooseItemButton);

        // Chance
        this.chanceBox = new EditBox(f_96547_, centerX - fieldWidth / 2, 110, fieldWidth, 20, Component.m_237113_("Chance"));
        // Fields start from the copy's current values, or on a rebuild from the earlier boxes, so
        // text typed before the item picker is not lost.
        this.chanceBox.m_94144_(oldChance != null ? oldChance.m_94155_() : String.valueOf(editing.getChance()));
        // The input boxes are added before Save and Cancel.
        m_142416_(chanceBox);

        // Min Count
        this.minBox = new EditBox(f_96547_, fieldsStartX, 160, fieldWidth, 20, Component.m_237113_("Min"));
        this.minBox.m_94144_(oldMin != null ? oldMin.m_94155_() : String.valueOf(editing.getMinCount()));
        m_142416_(minBox);

        // Max Count
        this.maxBox = new EditBox(f_96547_, fieldsStartX + fieldWidth + fieldGap, 160, fieldWidth, 20, Component.m_237113_("Max"));
        this.maxBox.m_94144_(oldMax != null ? oldMax.m_94155_() : String.valueOf(editing.getMaxCount()));
        m_142416_(maxBox);

        // Amount Steps
        this.stepsBox = new EditBox(f_96547_, centerX - fieldWidth / 2, 210, fieldWidth, 20, Component.m_237113_("Steps"));
        this.stepsBox.m_94144_(oldSteps != null ? oldSteps.m_94155_() : String.valueOf(editing.getAmountSteps()));
        m_142416_(stepsBox);

        // SAVE BUTTON
        this.saveButton = Button.m_253074_(Component.m_237113_("Save"), button -> {
                    try {

                        // If any of the four parses fails, for example on empty text, on "1.5" in
                        // an integer box or on a number outside the int range, control jumps to
                        // the catch block and nothing is written to editing.
                        double chance = Double.parseDouble(chanceBox.m_94155_());
                        int min = Integer.parseInt(minBox.m_94155_());
                        int max = Integer.parseInt(maxBox.m_94155_());
                        int steps = Integer.parseInt(stepsBox.m_94155_());

                        // The chance is a percentage with both ends allowed: 0 and 100 pass, while
                        // -1 and 100.5 are rejected. Every rejection only logs and returns, so the
                        // screen stays open with the typed text intact.
                        if (chance < 0 || chance > 100) {
                            MoonBorne.LOGGER.warn(
                                    "Invalid drop chance: {}",
                                    chance
                            );
                            return;
                        }

                        if (min < 1) {
                            MoonBorne.LOGGER.warn(
                                    "Invalid minimum drop count: {}",
                                    min
                            );
                            return;
                        }

                        if (max < 1) {
                            MoonBorne.LOGGER.warn(
                                    "Invalid maximum drop count: {}",
                                    max
                            );
                            return;
                        }

                        // Equal counts are allowed. For example, min=2 and max=2 passes, but min=3
                        // and max=2 is rejected.
                        if (max < min) {
                            MoonBorne.LOGGER.warn(
                                    "Invalid drop range: min={} max={}",
                                    min,
                                    max
                            );
                            return;
                        }

                        if (steps < 1) {
                            MoonBorne.LOGGER.warn(
                                    "Invalid amount steps: {}",
                                    steps
                            );
                            return;
                        }

                        // Values are written only after every check has passed, so a rejected Save
                        // leaves editing's numbers as they were. An item picked earlier is already
                        // in editing regardless.
                        editing.setChance(chance);
                        editing.setMinCount(min);
                        editing.setMaxCount(max);
                        editing.setAmountSteps(steps);

                        // The consumer runs before the screen switches back to parent.
                        saveConsumer.accept(editing);

                        assert f_96541_ != null;
                        f_96541_.m_91152_(parent);

                    } catch (NumberFormatException e) {

                        // The raw box text is logged because at least one value could not be
                        // parsed.
                        MoonBorne.LOGGER.warn(
                                "Invalid drop values: chance='{}', min='{}', max='{}', steps='{}'",
                                chanceBox.m_94155_(),
                                minBox.m_94155_(),
                                maxBox.m_94155_(),
                                stepsBox.m_94155_()
                        );
                    }

                }).m_252987_(f_96543_ / 2 - 70, f_96544_ - 40, 60, 20)
                .m_253136_();

        // CANCEL BUTTON
        this.cancelButton = Button.m_253074_(
                Component.m_237113_("Cancel"),
                button -> {
                    assert f_96541_ != null;
                    f_96541_.m_91152_(parent);
                }
        ).m_252987_(f_96543_ / 2 + 10, f_96544_ - 40, 70, 20)
                .m_253136_();

        m_142416_(saveButton);
        m_142416_(cancelButton);
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {

        // The background is drawn before super.m_88315_ so that the widgets render on top of it.
        m_280273_(guiGraphics);

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        // This repeats the layout maths from m_7856_, and the two must stay identical so each
        // label sits over its box. Each label is drawn 15 px above its box (95/110, 145/160,
        // 195/210), and the Min and Max labels are centred at fieldsStartX plus half a field
        // width.
        int centerX = this.f_96543_ / 2;
        int fieldWidth = 70;
        int fieldGap = 10;
        int totalWidth = fieldWidth * 2 + fieldGap;
        int fieldsStartX = centerX - totalWidth / 2;

        // Title
        guiGraphics.m_280653_(
                f_96547_,
                f_96539_,
                centerX,
                15,
                0xFFFFFF
        );

        // Item label
        guiGraphics.m_280137_(
                f_96547_,
                "Item",
                centerX,
                38,
                0xFFFFFF
        );

        // Chance label
        guiGraphics.m_280137_(
                f_96547_,
                "Chance (%)",
                centerX,
                95,
                0xFFFFFF
        );

        // Min label
        guiGraphics.m_280137_(
                f_96547_,
                "Min",
                fieldsStartX + fieldWidth / 2,
                145,
                0xFFFFFF
        );

        // Max label
        guiGraphics.m_280137_(
                f_96547_,
                "Max",
                fieldsStartX + fieldWidth + fieldGap + fieldWidth / 2,
                145,
                0xFFFFFF
        );

        // Amount steps label
        guiGraphics.m_280137_(
                f_96547_,
                "Amount Steps",
                centerX,
                195,
                0xFFFFFF
        );
    }

    /**
     * Escape returns to parent the same way Cancel does, and saveConsumer is not called.
     */
    @Override
    public void m_7379_() {

        assert f_96541_ != null;
        f_96541_.m_91152_(parent);
    }

    /**
     * Returns "None" when editing has no item, "unknown" when the item registry has no key for it,
     * and otherwise the registry id as a string.
     */
    private String getItemName() {

        if (editing.getItem() == null) {
            return "None";
        }

        ResourceLocation id = ForgeRegistries.ITEMS.getKey(editing.getItem());

        return id == null
                ? "unknown"
                : id.toString();
    }
}
