// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import javax.annotation.Nullable;
import java.util.function.Supplier;

/**
 * Who runs a command, where, and with which permission level. Feedback goes to the entity when it
 * is a server player, otherwise to the server console.
 */
public class CommandSourceStack implements SharedSuggestionProvider {
    private final MinecraftServer server;
    private final ServerLevel level;
    private final Vec3 position;
    @Nullable
    private final Entity entity;
    private final int permissionLevel;

    public CommandSourceStack(MinecraftServer server, ServerLevel level, Vec3 position, @Nullable Entity entity,
                              int permissionLevel) {
        this.server = server;
        this.level = level;
        this.position = position;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer getServer() { return server; }
    public MinecraftServer m_81377_() { return getServer(); }

    public ServerLevel getLevel() { return level; }
    public ServerLevel m_81372_() { return getLevel(); }

    public Vec3 getPosition() { return position; }
    public Vec3 m_81371_() { return getPosition(); }

    @Nullable
    public Entity getEntity() { return entity; }
    @Nullable
    public Entity m_81373_() { return getEntity(); }

    public boolean isPlayer() { return entity instanceof ServerPlayer; }
    public boolean m_230897_() { return isPlayer(); }

    @Nullable
    public ServerPlayer getPlayer() { return entity instanceof ServerPlayer player ? player : null; }
    @Nullable
    public ServerPlayer m_230896_() { return getPlayer(); }

    /** The player running the command; a CommandSyntaxException when the source is not a player. */
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException { return getPlayerOrException(); }

    /** Stand-in: the permission level this source was made with. */
    public int getPermissionLevel() { return permissionLevel; }

    @Override
    public boolean hasPermission(int level) { return permissionLevel >= level; }

    /** Feedback to the source; allowLogging (tell other operators) is not needed here and ignored. */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        // Always delivered; Minecraft skips it when the source is silent or declines success
        // output.
        sendSystemMessage(message.get());
    }

    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        sendSuccess(message, allowLogging);
    }

    /** An error to the source, in red. */
    public void sendFailure(Component message) {
        // Flattens the message to plain text, so its own styles are lost; Minecraft keeps them.
        sendSystemMessage(Component.literal(message.getString()).withStyle(ChatFormatting.RED));
    }

    public void m_81352_(Component message) { sendFailure(message); }

    /** Where this source's output goes: its server player, else the server console. */
    public void sendSystemMessage(Component message) {
        if (entity instanceof ServerPlayer player) {
            player.sendSystemMessage(message);
        } else if (server != null) {
            server.sendSystemMessage(message);
        } else {
            System.out.println(message.getString());
        }
    }
}
