// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package com.mojang.authlib;

import java.util.UUID;

/** A player's identity: UUID and name. */
public class GameProfile {
    private final UUID id;
    private final String name;

    /**
     * Takes any id and name, even both null, while authlib's constructor rejects a profile without
     * either.
     */
    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "GameProfile{" + id + ", " + name + "}";
    }
}
