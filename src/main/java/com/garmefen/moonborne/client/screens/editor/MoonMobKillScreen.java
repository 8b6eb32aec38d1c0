/*
 * Lists mob-kill actions in two sections, punishments and benefits, each with an on/off toggle and
 * one MobKillActionRow per action. m_7856_ clears and rebuilds the rows each time it runs.
 * m_88315_ uses the same column positions to draw the headers, section names and each row's action
 * name. The toggles' callbacks keep punishmentsEnabled and benefitsEnabled current. Save first
 * reads both toggles and calls save() on every row. It then passes the two flags and the two lists
 * to their consumers, runs onSave and returns to parent. Cancel and Escape return without calling
 * any consumer.
 */
package com.garmefen.moonborne.client.screens.editor;

import com.garmefen.moonborne.client.screens.state.MobKillActionState;
import com.garmefen.moonborne.client.widgets.MobKillActionRow;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class MoonMobKillScreen extends Screen {

    private final Screen parent;
    private final String moonName;
    /**
     * These lists are stored as given rather than copied, and the same list objects are handed to
     * savePunishments and saveBenefits.
     */
    private final List<MobKillActionState> punishments;
    private final List<MobKillActionState> benefits;
    private CycleButton<Boolean> punishmentsToggle;
    private CycleButton<Boolean> benefitsToggle;
    /**
     * The toggle callbacks update these flags, so a rebuild creates each toggle with the last
     * chosen value.
     */
    private boolean punishmentsEnabled;
    private boolean benefitsEnabled;
    /**
     * Each list holds only the rows from the latest build. m_7856_ clears them first, so rows
     * whose widgets were dropped are not saved or drawn.
     */
    private final List<MobKillActionRow> punishmentRows = new ArrayList<>();
    private final List<MobKillActionRow> benefitRows = new ArrayList<>();
    private final Runnable onSave;
    private final Consumer<Boolean> savePunishmentsEnabled;
    private final Consumer<Boolean> saveBenefitsEnabled;
    private final Consumer<List<MobKillActionState>> savePunishments;
    private final Consumer<List<MobKillActionState>> saveBenefits;

    public MoonMobKillScreen(Screen parent, String moonName, List<MobKillActionState> punishments, List<MobKillActionState> benefits, boolean punishmentsEnabled, boolean benefitsEnabled, Consumer<Boolean> savePunishmentsEnabled, Consumer<Boolean> saveBenefitsEnabled, Consumer<List<MobKillActionState>> savePunishments, Consumer<List<MobKillActionState>> saveBenefits, Runnable onSave) {

        super(Component.m_237113_(moonName + " Mob Kill Actions"));

        this.parent = parent;
        this.moonName = moonName;
        this.punishments = punishments;
        this.benefits = benefits;
        this.punishmentsEnabled = punishmentsEnabled;
        this.benefitsEnabled = benefitsEnabled;
        this.saveBenefitsEnabled = saveBenefitsEnabled;
        this.savePunishmentsEnabled = savePunishmentsEnabled;
        this.savePunishments = savePunishments;
        this.saveBenefits = saveBenefits;
        this.onSave = onSave;
    }

    @Override
    protected void m_7856_() {

        punishmentRows.clear();
        benefitRows.clear();

        int centerX = this.f_96543_ / 2;

        // Worked example for a width of 800: centerX is 400, giving action 150, enabled 280,
        // parameter 350 and chance 440. m_88315_ recomputes the same values for its headers.
        int actionX = centerX - 250;
        int enabledX = actionX + 130;
        int parameterX = actionX + 200;
        int chanceX = actionX + 290;

        // The punishments toggle sits at y=55, its first row at 85, and each row after that 25 px
        // lower. With two punishment rows at 85 and 110, y reaches 135, then 165 for the benefits
        // toggle, and the first benefit row goes at 195.
        int y = 55;

        // The toggle's label is empty because m_88315_ draws the section name in the action column
        // beside it.
        punishmentsToggle = CycleButton.m_168916_(punishmentsEnabled)
                .m_168936_(
                        enabledX,
                        y,
                        50,
                        20,
                        Component.m_237113_(""),
                        (button, value) -> {
                            punishmentsEnabled = value;
                        });

        m_142416_(punishmentsToggle);

        y += 30;

        for (MobKillActionState action : punishments) {

            if (!action.action.isPunishment()) {
                continue;
            }

            MobKillActionRow row = new MobKillActionRow(action);

            // The row's widgets go in the enabled, parameter and chance columns. The action column
            // is left free for the name that m_88315_ draws at row.y + 6.
            List<AbstractWidget> widgets = row.createWidgets(f_96547_, enabledX, parameterX, chanceX, y);

            for (AbstractWidget widget : widgets) {
                m_142416_(widget);
            }

            punishmentRows.add(row);

            y += 25;
        }

        y += 30;

        benefitsToggle = CycleButton.m_168916_(benefitsEnabled).m_168936_(enabledX,y,50,20,Component.m_237113_(""),(button, value) -> {
                            benefitsEnabled = value;
                        });

        m_142416_(benefitsToggle);

        y += 30;

        for (MobKillActionState action : benefits) {

            if (action.action.isPunishment()) {
                continue;
            }

            MobKillActionRow row = new MobKillActionRow(action);

            List<AbstractWidget> widgets = row.createWidgets(f_96547_, enabledX, parameterX, chanceX, y);

            for (AbstractWidget widget : widgets) {
                m_142416_(widget);
            }

            benefitRows.add(row);

            y += 25;
        }

        m_142416_(Button.m_253074_(Component.m_237113_("Save"), button -> {
                    save();
                }).m_252987_(centerX - 70, f_96544_ - 30, 60, 20)
                .m_253136_());

        m_142416_(Button.m_253074_(Component.m_237113_("Cancel"), button -> {
                    assert f_96541_ != null;
                    f_96541_.m_91152_(parent);
                }
        ).m_252987_(centerX + 10, f_96544_ - 30, 70, 20)
                .m_253136_());
    }

    /**
     * The toggles are read again here, and every row's save() runs before any consumer. This
     * ensures the consumers receive the finished flags and lists.
     */
    private void save() {

        punishmentsEnabled =
                punishmentsToggle.m_168883_();

        benefitsEnabled =
                benefitsToggle.m_168883_();

        for (MobKillActionRow row : punishmentRows) {
            row.save();
        }

        for (MobKillActionRow row : benefitRows) {
            row.save();
        }

        savePunishmentsEnabled.accept(
                punishmentsEnabled
        );

        saveBenefitsEnabled.accept(
                benefitsEnabled
        );

        savePunishments.accept(
                punishments
        );

        saveBenefits.accept(
                benefits
        );

        // onSave runs after all four consumers, so it sees the values they have just stored.
        onSave.run();

        assert f_96541_ != null;

        f_96541_.m_91152_(parent);
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {

        // The background is drawn first so that super.m_88315_ puts the widgets on top of it.
        m_280273_(guiGraphics);

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        // These column positions must match those in m_7856_, or the headers and names would drift
        // away from their widgets.
        int centerX = this.f_96543_ / 2;

        int actionX = centerX - 250;
        int enabledX = actionX + 130;
        int parameterX = actionX + 200;
        int chanceX = actionX + 290;

        guiGraphics.m_280653_(
                f_96547_,
                f_96539_,
                centerX,
                15,
                0xFFFFFF
        );

        guiGraphics.m_280488_(
                f_96547_,
                "Action",
                actionX,
                30,
                0xFFFFFF
        );

        guiGraphics.m_280488_(
                f_96547_,
                "Enabled",
                enabledX,
                30,
                0xFFFFFF
        );

        guiGraphics.m_280488_(
                f_96547_,
                "Parameter",
                parameterX,
                30,
                0xFFFFFF
        );

        guiGraphics.m_280488_(
                f_96547_,
                "Chance %",
                chanceX,
                30,
                0xFFFFFF
        );

        // The section name is drawn at the same y as its toggle.
        guiGraphics.m_280488_(f_96547_,"Punishments",actionX,punishmentsToggle.m_252907_(),0xFFFFFF);

        for (MobKillActionRow row : punishmentRows) {

            // Each row's name comes from its state's action and is drawn in the action column, 6
            // px below the row's y.
            guiGraphics.m_280488_(
                    f_96547_,
                    row.getState()
                            .action
                            .name(),
                    actionX,
                    row.y + 6,
                    0xFFFFFF
            );
        }

        guiGraphics.m_280488_(f_96547_,"Benefits",actionX,benefitsToggle.m_252907_(),0xFFFFFF);

        for (MobKillActionRow row : benefitRows) {

            guiGraphics.m_280488_(
                    f_96547_,
                    row.getState()
                            .action
                            .name(),
                    actionX,
                    row.y + 6,
                    0xFFFFFF
            );
        }
    }

    /**
     * Escape acts like Cancel. Nothing is saved, but a row's Enabled button has already written
     * to its state object.
     */
    @Override
    public void m_7379_() {

        assert f_96541_ != null;
        f_96541_.m_91152_(parent);
    }
}
