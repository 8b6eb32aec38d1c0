/*
 * Holds the active moon in one static field, which stays NONE until setMoon replaces it.
 */
package com.garmefen.moonborne.data;

import com.garmefen.moonborne.enums.MoonType;

public class ClientMoonData {

    public static MoonType activeMoon = MoonType.NONE;

    public static void setMoon(MoonType moon) {
        activeMoon = moon;
    }

    public static MoonType getMoon() {
        return activeMoon;
    }
}
