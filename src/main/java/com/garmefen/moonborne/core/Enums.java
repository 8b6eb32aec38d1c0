/*
 * Holds the horde spawn reasons, separating moon-event spawns from command-triggered ones.
 */
package com.garmefen.moonborne.core;

public class Enums {
    public enum HordeSpawnReason {
        MOON_EVENT,
        COMMAND
    }
}
