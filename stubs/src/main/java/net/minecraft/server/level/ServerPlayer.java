// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/**
 * A player on the server, without a network connection: it keeps the chat and action-bar lines it
 * receives, its permission level and game mode, and can act (use an item, right-click a block)
 * through stand-in methods.
 */
public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final MinecraftServer f_8924_;

    /** Chat lines received (system messages and non-overlay client messages). */
    public final List<Component> receivedMessages = new ArrayList<>();
    /** Action-bar lines received (overlay client messages). */
    public final List<Component> actionBarMessages = new ArrayList<>();
    /** Boss bars this player currently sees (kept by ServerBossEvent). */
    public final Set<ServerBossEvent> bossEvents = new LinkedHashSet<>();

    private int permissionLevel;
    private GameType gameMode = GameType.SURVIVAL;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.server = server;
        this.f_8924_ = server;
    }

    // ---- level and server -----------------------------------------------------------------

    public ServerLevel serverLevel() {
        return (ServerLevel) m_9236_();
    }

    public ServerLevel m_284548_() {
        return serverLevel();
    }

    public MinecraftServer getServer() {
        return server;
    }

    public MinecraftServer m_20194_() {
        return getServer();
    }

    /**
     * Moves the player into another level (same position) and posts PlayerChangedDimensionEvent.
     */
    public Entity changeDimension(ServerLevel destination) {
        ServerLevel origin = serverLevel();
        if (destination == origin) {
            return this;
        }
        ResourceKey<Level> from = origin.dimension();
        origin.removePlayerImmediately(this);
        setLevel(destination);
        destination.addNewPlayer(this);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from, destination.dimension()));
        return this;
    }

    // ---- permissions, game mode, commands -------------------------------------------------

    /** Stand-in: sets the operator permission level (0 = none, 2 = commands, 4 = owner). */
    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    public int getPermissionLevel() {
        return permissionLevel;
    }

    public boolean hasPermissions(int level) {
        // Uses the stored level; Minecraft takes it from the server's operator list for the
        // profile.
        return permissionLevel >= level;
    }

    public boolean m_20310_(int level) {
        return hasPermissions(level);
    }

    public boolean setGameMode(GameType gameMode) {
        if (this.gameMode == gameMode) {
            return false;
        }
        this.gameMode = gameMode;
        m_150110_().f_35937_ = gameMode == GameType.CREATIVE;
        return true;
    }

    public GameType getGameMode() {
        return gameMode;
    }

    public boolean isCreative() {
        return gameMode == GameType.CREATIVE;
    }

    public boolean m_7500_() {
        return isCreative();
    }

    public boolean isSpectator() {
        return gameMode == GameType.SPECTATOR;
    }

    public boolean m_5833_() {
        return isSpectator();
    }

    /** A command source for this player: its level, position and permission level. */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(server, serverLevel(), m_20182_(), this, permissionLevel);
    }

    // ---- messages -------------------------------------------------------------------------

    public void sendSystemMessage(Component message) {
        sendSystemMessage(message, false);
    }

    public void m_213846_(Component message) {
        sendSystemMessage(message);
    }

    /** A system message, to chat or (overlay) to the action bar. */
    public void sendSystemMessage(Component message, boolean overlay) {
        if (overlay) {
            actionBarMessages.add(message);
        } else {
            receivedMessages.add(message);
        }
    }

    public void displayClientMessage(Component message, boolean overlay) {
        sendSystemMessage(message, overlay);
    }

    public void m_5661_(Component message, boolean overlay) {
        displayClientMessage(message, overlay);
    }

    // ---- the player's own acts (stand-ins for the client's input) -------------------------

    /**
     * Uses the item in the hand: calls the item's use; the returned stack replaces the held one.
     * If the item started being used, the living-entity item-use ticking finishes it later.
     */
    public InteractionResult useItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.isEmpty()) {
            return InteractionResult.PASS;
        }
        // Spectators and items on cooldown reach use here, and no RightClickItem event is posted;
        // Minecraft returns PASS for both and posts that event first.
        InteractionResultHolder<ItemStack> result = stack.use(m_9236_(), this, hand);
        ItemStack after = result.getObject();
        if (after != stack) {
            setItemInHand(hand, after);
        }
        return result.getResult();
    }

    /**
     * Right-clicks the block at pos: posts PlayerInteractEvent.RightClickBlock; FAIL when a
     * listener cancelled it, otherwise PASS (the stand-in world has no block interactions).
     */
    public InteractionResult rightClickBlock(BlockPos pos, InteractionHand hand) {
        boolean cancelled = MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, hand, pos));
        // A cancelled event gives FAIL here; Forge returns the event's cancellation result, which
        // is PASS unless a listener set another.
        return cancelled ? InteractionResult.FAIL : InteractionResult.PASS;
    }

    @Override
    public String toString() {
        return "ServerPlayer[" + m_36316_().getName() + "]";
    }
}
