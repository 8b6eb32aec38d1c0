// Stand-in for Minecraft Forge 47 (host, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraftforge.api.distmarker;

/** The physical side; this process is a CLIENT with an integrated server. */
public enum Dist {
    CLIENT,
    DEDICATED_SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }

    public boolean isDedicatedServer() {
        return this == DEDICATED_SERVER;
    }
}
