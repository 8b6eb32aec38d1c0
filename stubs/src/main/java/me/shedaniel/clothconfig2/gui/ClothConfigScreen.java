// Stand-in for Cloth Config: a small working config screen builder.
package me.shedaniel.clothconfig2.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;
import me.shedaniel.clothconfig2.gui.entries.NumberListEntry;
import me.shedaniel.clothconfig2.gui.entries.ValueListEntry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The screen ConfigBuilder.build() makes: the entries of every category, one row each, with
 * "Save & Quit" and "Cancel" buttons. Save (only while no entry has an error) runs each entry's
 * save consumer in order, then the saving runnable, then returns to the parent screen. Cancel
 * returns without saving.
 */
public class ClothConfigScreen extends Screen {
    public static final int TOP = 40;
    public static final int ROW_HEIGHT = 24;

    private final Screen parent;
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;
    private Button saveButton;

    public ClothConfigScreen(Screen parent, Component title, List<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    public Screen getParent() {
        return parent;
    }

    public List<ConfigCategory> getCategories() {
        return Collections.unmodifiableList(categories);
    }

    /** Every entry, category by category, in the order added. */
    public List<AbstractConfigListEntry<?>> getEntries() {
        List<AbstractConfigListEntry<?>> all = new ArrayList<>();
        for (ConfigCategory category : categories) all.addAll(category.getEntries());
        return all;
    }

    @Override
    protected void m_7856_() {
        // Cloth Config shows one category per tab, with only that category's rows. Here the rows
        // of every category go into one list, and the category names are only drawn as text.
        for (AbstractConfigListEntry<?> entry : getEntries()) addWidget(entry);
        m_142416_(Button.m_253074_(Component.literal("Cancel"), b -> m_7379_())
                .m_252987_(f_96543_ / 2 - 154, f_96544_ - 26, 150, 20).m_253136_());
        saveButton = m_142416_(Button.m_253074_(Component.literal("Save & Quit"), b -> save())
                .m_252987_(f_96543_ / 2 + 4, f_96544_ - 26, 150, 20).m_253136_());
        // Entries place their widgets while drawing, so lay the rows out once now; clicks then
        // land on them before the first frame.
        renderEntries(new GuiGraphics(), -1, -1, 0.0F);
        saveButton.f_93623_ = !hasErrors();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 8, 0xFFFFFF);
        String tabs = categories.stream().map(c -> c.getCategoryKey().getString()).collect(Collectors.joining(" | "));
        graphics.m_280137_(f_96547_, tabs, f_96543_ / 2, 24, 0xFFFFFF);
        renderEntries(graphics, mouseX, mouseY, partialTick);
        saveButton.f_93623_ = !hasErrors();
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    /** The Save button follows the entries' errors before any click is handled. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        saveButton.f_93623_ = !hasErrors();
        return super.m_6375_(mouseX, mouseY, button);
    }

    private void renderEntries(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        List<AbstractConfigListEntry<?>> entries = getEntries();
        int x = 20;
        int entryWidth = f_96543_ - 40;
        for (int i = 0; i < entries.size(); i++) {
            int y = TOP + i * ROW_HEIGHT;
            boolean hovered = mouseX >= x && mouseX < x + entryWidth && mouseY >= y && mouseY < y + ROW_HEIGHT;
            entries.get(i).render(graphics, i, y, x, entryWidth, 20, mouseX, mouseY, hovered, partialTick);
        }
    }

    public boolean hasErrors() {
        return getEntries().stream().anyMatch(e -> e.getError().isPresent());
    }

    /** The error texts of the entries that have one. */
    public List<String> getErrors() {
        List<String> errors = new ArrayList<>();
        for (AbstractConfigListEntry<?> entry : getEntries()) {
            entry.getError().ifPresent(e -> errors.add(entry.getFieldName().getString() + ": " + e.getString()));
        }
        return errors;
    }

    /**
     * Save: refused (false) while an entry has an error; otherwise every entry's save consumer in
     * order, then the saving runnable, then back to the parent screen.
     */
    public boolean save() {
        if (hasErrors()) return false;
        for (AbstractConfigListEntry<?> entry : getEntries()) entry.save();
        if (savingRunnable != null) savingRunnable.run();
        Minecraft.m_91087_().m_91152_(parent);
        return true;
    }

    /** Leaves without saving. */
    @Override
    public void m_7379_() {
        // Cloth Config asks for confirmation before quitting an edited screen; this stub returns
        // to the parent at once.
        Minecraft.m_91087_().m_91152_(parent);
    }

    /** Stand-in: the entry whose label is the given text. */
    public AbstractConfigListEntry<?> getEntry(String label) {
        for (AbstractConfigListEntry<?> entry : getEntries()) {
            if (entry.getFieldName().getString().equals(label)) return entry;
        }
        throw new IllegalArgumentException("No config entry labelled '" + label + "'");
    }

    /** Stand-in: sets the value of a boolean, int or double entry. */
    @SuppressWarnings("unchecked")
    public void setValue(String label, Object value) {
        ((ValueListEntry<Object>) getEntry(label)).setValue(value);
    }

    public Object getValue(String label) {
        return getEntry(label).getValue();
    }

    /** Stand-in: replaces the text typed into a number entry. */
    public void setText(String label, String text) {
        ((NumberListEntry<?>) getEntry(label)).setText(text);
    }

    /** Stand-in: flips a boolean entry by clicking its button. */
    public boolean toggle(String label) {
        if (!(getEntry(label) instanceof BooleanListEntry)) throw new IllegalArgumentException(label + " is not a toggle");
        return clickEntry(label);
    }

    /**
     * Stand-in: a left click through this screen in the middle of an entry's first widget (a
     * navigation button, a toggle, a number field, which then gets typed characters).
     */
    public boolean clickEntry(String label) {
        for (GuiEventListener child : getEntry(label).m_6702_()) {
            if (child instanceof AbstractWidget w) {
                return m_6375_(w.getX() + w.getWidth() / 2.0, w.getY() + w.getHeight() / 2.0, 0);
            }
        }
        return false;
    }
}
