/*
 * Four moon values, with NONE available when no moon applies.
 */
package com.garmefen.moonborne.enums;

public enum MoonType {
    NONE,
    CRIMSON,
    COBALT,
    PURPLE
}
