/*
 * Builds the input widgets for one mob-kill action and copies their values back into its
 * MobKillActionState. createWidgets must run before save, because save reads the button and chance
 * box that createWidgets creates. The parameter box exists only for actions that have parameters.
 */
package com.garmefen.moonborne.client.widgets;

import com.garmefen.moonborne.client.screens.state.MobKillActionState;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class MobKillActionRow {
    private final MobKillActionState state;
    private CycleButton<Boolean> enabledButton;
    private EditBox parameterBox;
    private EditBox chanceBox;
    public int y;

    public MobKillActionRow(MobKillActionState state) {
        this.state = state;
    }

    public List<AbstractWidget> createWidgets(Font font, int enabledX, int paramX, int chanceX, int y) {
        this.y = y;
        List<AbstractWidget> widgets = new ArrayList<>();

        this.enabledButton = CycleButton.m_168916_(state.enabled)
                .m_168936_(enabledX, y, 45, 20, Component.m_237113_(""), (button, value) -> state.enabled = value);
        widgets.add(enabledButton);

        if (state.action.hasParameters()) {
            this.parameterBox = new EditBox(font, paramX, y, 70, 20, Component.m_237113_("Parameter"));
            // The filter admits digits with at most one dot and no sign, so "12.5", ".5" and ""
            // pass, while "-1" and "1.2.3" are refused.
            parameterBox.m_94153_(s -> s.matches("\\d*(\\.\\d*)?"));
            parameterBox.m_94144_(String.valueOf(state.parameter));
            widgets.add(parameterBox);
        }

        this.chanceBox = new EditBox(font, chanceX, y, 70, 20, Component.m_237113_("Chance"));
        chanceBox.m_94153_(s -> s.matches("\\d*(\\.\\d*)?"));
        chanceBox.m_94144_(String.valueOf(state.chance));
        widgets.add(chanceBox);

        return widgets;
    }

    public void save() {
        state.enabled = enabledButton.m_168883_();
        if (parameterBox != null) {
            // Unparseable text such as "" or "." leaves state.parameter unchanged.
            try {
                state.parameter = Double.parseDouble(parameterBox.m_94155_());
            } catch (NumberFormatException ignored) {
            }
        }
        // An unparseable chance box falls back to 1.0, so an empty box stores 1.0 rather than
        // keeping the old value.
        double chance = 1.0;
        try {
            chance = Double.parseDouble(chanceBox.m_94155_());
        } catch (NumberFormatException ignored) {
        }
        // A value outside 0 to 100, such as 150, returns early and keeps the previous chance,
        // while enabled and parameter have already been saved by then.
        if (chance < 0.0 || chance > 100.0) {
            return;
        }
        state.chance = chance;
    }

    public MobKillActionState getState() {
        return state;
    }
}
