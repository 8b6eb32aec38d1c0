// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

/** A named key binding. No keyboard here: click() stands for one key press. */
public class KeyMapping {
    private final String name;
    private final InputConstants.Type type;
    private final int keyCode;
    private final String category;
    private int clickCount;
    private boolean down;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.type = type;
        this.keyCode = keyCode;
        this.category = category;
    }

    public KeyMapping(String name, int keyCode, String category) {
        this(name, InputConstants.Type.KEYSYM, keyCode, category);
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public InputConstants.Type getType() {
        return type;
    }

    public int getKeyCode() {
        return keyCode;
    }

    /** Stand-in: one press of the key, counted until consumeClick takes it. */
    public void click() {
        clickCount++;
    }

    /** True once for each press not yet consumed. */
    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public boolean isDown() {
        return down;
    }

    /** Stand-in: holds or releases the key. */
    public void setDown(boolean down) {
        this.down = down;
    }
}
