// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package com.mojang.blaze3d.platform;

/** Input device constants: the kinds of key a KeyMapping can be bound to. */
public class InputConstants {
    public static final int KEY_F8 = 297;

    public enum Type {
        KEYSYM,
        SCANCODE,
        MOUSE
    }
}
