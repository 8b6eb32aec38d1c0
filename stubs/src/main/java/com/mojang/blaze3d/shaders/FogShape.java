// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package com.mojang.blaze3d.shaders;

/** The shape of the fog around the camera. */
public enum FogShape {
    SPHERE,
    CYLINDER
}
