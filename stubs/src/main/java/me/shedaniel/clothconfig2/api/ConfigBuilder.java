// Stand-in for Cloth Config: a small working config screen builder.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Collects the title, parent, categories and saving runnable, then builds the config screen. */
public class ConfigBuilder {
    private Screen parent;
    private Component title = Component.literal("Config");
    private Runnable savingRunnable;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(Screen parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(Component title) {
        this.title = title;
        return this;
    }

    /** Runs on Save, after every entry's save consumer. */
    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    /** The category with this title (by its text), created on first use. */
    public ConfigCategory getOrCreateCategory(Component categoryTitle) {
        return categories.computeIfAbsent(categoryTitle.getString(), k -> new ConfigCategory(categoryTitle));
    }

    public ConfigEntryBuilder entryBuilder() {
        return ConfigEntryBuilder.create();
    }

    public Screen build() {
        // With no categories this stub builds an empty screen, while Cloth Config's build throws
        // when no category was added.
        return new ClothConfigScreen(parent, title, new ArrayList<>(categories.values()), savingRunnable);
    }
}
