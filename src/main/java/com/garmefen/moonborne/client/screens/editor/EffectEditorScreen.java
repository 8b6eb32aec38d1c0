/*
 * Edits an effect entry: an effect chosen on a selection screen, plus a duration and an amplifier
 * typed into two boxes. Unlike the drop editor, editing is the object the caller passed in, so the
 * effect picker changes the caller's object immediately. Save parses both boxes, rejects bad
 * values, writes them, calls saveConsumer and returns to parent. Cancel and Escape both go through
 * m_7379_ and return without calling saveConsumer.
 */
package com.garmefen.moonborne.client.screens.editor;

import com.garmefen.moonborne.MoonBorne;
import com.garmefen.moonborne.client.screens.selection.EffectSelectionScreen;
import com.garmefen.moonborne.config.EffectData;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class EffectEditorScreen extends Screen {

    private final Screen parent;
    /**
     * Both the effect picker and save() write straight into this object, the same one the caller
     * holds. A chosen effect therefore stays on it even if the user cancels afterwards.
     */
    private final EffectData editing;
    /**
     * This is only called from save(), and only after both values pass the checks.
     */
    private final Consumer<EffectData> saveConsumer;

    private EditBox durationBox;
    private EditBox amplifierBox;

    private Button saveButton;
    private Button cancelButton;

    public EffectEditorScreen(Screen parent, EffectData effect, Consumer<EffectData> saveConsumer) {

        super(Component.m_237113_("Effect Editor"));

        this.parent = parent;
        this.editing = effect;
        this.saveConsumer = saveConsumer;
    }

    @Override
    public void m_7856_() {

        // Each box is 60 px wide at centerX - 30, which centres it. The labels in m_88315_ are
        // drawn left-aligned from that same x.
        int centerX = this.f_96543_ / 2;
        // Boxes from an earlier build (before the effect picker) keep what was typed into them.
        EditBox oldDuration = durationBox, oldAmplifier = amplifierBox;

        Button chooseEffectButton = Button.m_253074_(
                Component.m_237113_("Effect: " + getEffectName()),
                button -> {
                    assert f_96541_ != null;
                    // The picker returns to this screen and sets the effect through
                    // editing::setEffect. The label on this button is recomputed the next time the
                    // screen is built.
                    f_96541_.m_91152_(new EffectSelectionScreen(this, editing::setEffect));
                }
        ).m_252987_(centerX - 100, 50, 200, 20)
                .m_253136_();

        m_142416_(chooseEffectButton);

        this.durationBox = new EditBox(
                f_96547_,
                centerX - 30,
                90,
                60,
                20,
                Component.m_237113_("Duration")
        );

        // Values are read back from the object the first time the widgets are built, so they
        // reflect any earlier edits.
        this.durationBox.m_94144_(
                oldDuration != null ? oldDuration.m_94155_() : String.valueOf(editing.getDuration())
        );

        m_142416_(durationBox);

        this.amplifierBox = new EditBox(
                f_96547_,
                centerX - 30,
                130,
                60,
                20,
                Component.m_237113_("Amplifier")
        );

        this.amplifierBox.m_94144_(
                oldAmplifier != null ? oldAmplifier.m_94155_() : String.valueOf(editing.getAmplifier())
        );

        m_142416_(amplifierBox);

        saveButton = Button.m_253074_(
                Component.m_237113_("Save"),
                button -> {
                    save();
                }
        ).m_252987_(f_96543_ / 2 - 60, f_96544_ - 40, 60, 20)
                .m_253136_();

        cancelButton = Button.m_253074_(
                Component.m_237113_("Cancel"),
                button -> {
                    // Cancel calls m_7379_ so that it behaves exactly like Escape.
                    m_7379_();
                }
        ).m_252987_(centerX + 5, f_96544_ - 40, 60, 20)
                .m_253136_();

        m_142416_(saveButton);
        m_142416_(cancelButton);
    }

    private String getEffectName() {

        if (editing.getEffect() == null) {
            return "None";
        }

        ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(editing.getEffect());

        return id == null ? "unknown" : id.toString();
    }

    /**
     * Parse errors are logged, but out-of-range values are rejected silently. In both cases the
     * screen stays open and editing keeps its old duration and amplifier.
     */
    private void save() {

        try {

            int duration = Integer.parseInt(durationBox.m_94155_());
            int amplifier = Integer.parseInt(amplifierBox.m_94155_());

            // A duration of 0 or less is refused, and so is an amplifier below 0, while an
            // amplifier of 0 is accepted.
            if (duration < 1) {
                return;
            }

            if (amplifier < 0) {
                return;
            }

            // Both setters run only after both checks have passed, so editing is never left
            // half-updated.
            editing.setDuration(duration);
            editing.setAmplifier(amplifier);

            // The consumer is called before the switch back to parent.
            saveConsumer.accept(editing);

            assert f_96541_ != null;
            f_96541_.m_91152_(parent);
        } catch (NumberFormatException e) {
            MoonBorne.LOGGER.warn(
                    "Invalid effect values: duration='{}', amplifier='{}'",
                    durationBox.m_94155_(),
                    amplifierBox.m_94155_()
            );
        }
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {

        m_280273_(guiGraphics);

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        guiGraphics.m_280653_(
                f_96547_,
                f_96539_,
                f_96543_ / 2,
                15,
                0xFFFFFF
        );

        // The labels are left-aligned with their boxes and sit 10 px above them, at 80/90 and
        // 120/130.
        guiGraphics.m_280488_(
                f_96547_,
                "Duration (in ticks)",
                f_96543_ / 2 - 30,
                80,
                0xFFFFFF
        );

        guiGraphics.m_280488_(
                f_96547_,
                "Amplifier",
                f_96543_ / 2 - 30,
                120,
                0xFFFFFF
        );
    }

    @Override
    public void m_7379_() {

        assert f_96541_ != null;
        f_96541_.m_91152_(parent);
    }
}
