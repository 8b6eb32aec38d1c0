// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

/** A server boss bar: keeps the players who see it and whether it is visible. */
public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private boolean visible = true;

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
    }

    @Override
    public void setProgress(float progress) {
        // Clamps to 0..1, which the game's ServerBossEvent does not do, and sends no update to the
        // players.
        super.setProgress(Math.max(0.0f, Math.min(1.0f, progress)));
    }

    public void addPlayer(ServerPlayer player) {
        if (players.add(player)) {
            player.bossEvents.add(this);
        }
    }

    public void removePlayer(ServerPlayer player) {
        if (players.remove(player)) {
            player.bossEvents.remove(this);
        }
    }

    public void removeAllPlayers() {
        for (ServerPlayer player : players) {
            player.bossEvents.remove(this);
        }
        players.clear();
    }

    public Collection<ServerPlayer> getPlayers() {
        return Collections.unmodifiableCollection(players);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        // Only sets the flag, while the game also sends add or remove packets to the players who
        // see the bar.
        this.visible = visible;
    }
}
