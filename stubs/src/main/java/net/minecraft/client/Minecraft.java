// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.client;

import com.mojang.blaze3d.shaders.FogShape;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * The game client: its world (level, player), open screen and font. It is joined to a server in
 * this process by {@link #joinWorld}; {@link #tick()} and {@link #renderFrame()} are driven by the host.
 */
public class Minecraft {
    /** The size screens are opened at. */
    public static final int SCREEN_WIDTH = 854;
    public static final int SCREEN_HEIGHT = 480;

    private static final Minecraft INSTANCE = new Minecraft();

    /** The client world, null when not in a world (also under its SRG name f_91073_). */
    @Nullable
    public ClientLevel level;
    @Nullable
    public ClientLevel f_91073_;
    /** The client player, null when not in a world (also under its SRG name f_91074_). */
    @Nullable
    public LocalPlayer player;
    @Nullable
    public LocalPlayer f_91074_;
    /** The open screen, or null (also under its SRG name f_91080_). */
    @Nullable
    public Screen screen;
    @Nullable
    public Screen f_91080_;
    public final Font font = new Font();
    public final Font f_91062_ = font;

    /** Stand-in: the key mappings registered by mods. */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    /** Stand-in: the entity renderer providers registered by mods. */
    public final Map<EntityType<?>, EntityRendererProvider<?>> entityRendererProviders = new LinkedHashMap<>();

    /** Stand-in: the fog of the last rendered frame (colour, distances and shape after the mods' listeners). */
    public float fogRed;
    public float fogGreen;
    public float fogBlue;
    public float fogNear;
    public float fogFar;
    public FogShape fogShape;

    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    @Nullable
    private MinecraftServer server;
    private boolean integratedServer;

    private Minecraft() {
    }

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public static Minecraft m_91087_() {
        return getInstance();
    }

    // ---- screens ---------------------------------------------------------------------------

    /** Opens a screen, initialised at 854x480; null closes the open screen. */
    public void setScreen(@Nullable Screen newScreen) {
        // Minecraft's own setScreen also calls removed() on the screen it replaces, and opens the
        // title screen when null is set outside a world; this stub only swaps the fields. It also
        // always initialises at 854x480 rather than the window's scaled size.
        this.screen = newScreen;
        this.f_91080_ = newScreen;
        if (newScreen != null) {
            newScreen.init(this, SCREEN_WIDTH, SCREEN_HEIGHT);
        }
    }

    public void m_91152_(@Nullable Screen newScreen) {
        setScreen(newScreen);
    }

    // ---- server connection -----------------------------------------------------------------

    /** True when the joined server is the integrated (single-player) one. */
    public boolean hasSingleplayerServer() {
        return integratedServer && server != null;
    }

    public boolean m_91091_() {
        return hasSingleplayerServer();
    }

    /** The integrated server, or null when not in single player. */
    @Nullable
    public MinecraftServer getSingleplayerServer() {
        return hasSingleplayerServer() ? server : null;
    }

    /** Stand-in: the server this client joined (integrated or "remote"), or null. */
    @Nullable
    public MinecraftServer getConnectedServer() {
        return server;
    }

    /**
     * Stand-in: joins a world of a server in this process: a ClientLevel for the server player's
     * dimension and a LocalPlayer with its UUID and profile. integrated=false plays a remote
     * (multiplayer) server.
     */
    public void joinWorld(MinecraftServer server, ServerPlayer serverPlayer, boolean integrated) {
        this.server = server;
        this.integratedServer = integrated;
        ClientLevel clientLevel = new ClientLevel(serverPlayer.level().dimension());
        LocalPlayer localPlayer = new LocalPlayer(clientLevel, serverPlayer.m_36316_());
        localPlayer.setUUID(serverPlayer.getUUID());
        localPlayer.moveTo(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ());
        clientLevel.addFreshEntity(localPlayer);
        setLevelAndPlayer(clientLevel, localPlayer);
        copyServerTime();
    }

    /** Stand-in: leaves the world (screen closed, no level, no player, no server). */
    public void leaveWorld() {
        setScreen(null);
        setLevelAndPlayer(null, null);
        tasks.clear();
        server = null;
        integratedServer = false;
    }

    private void setLevelAndPlayer(@Nullable ClientLevel newLevel, @Nullable LocalPlayer newPlayer) {
        this.level = newLevel;
        this.f_91073_ = newLevel;
        this.player = newPlayer;
        this.f_91074_ = newPlayer;
    }

    private void copyServerTime() {
        if (level == null || server == null) return;
        ServerLevel serverLevel = server.getLevel(level.dimension());
        if (serverLevel != null) {
            level.setDayTime(serverLevel.getDayTime());
            level.setGameTime(serverLevel.getGameTime());
            level.setWeather(serverLevel.isRaining(), serverLevel.isThundering());
        }
    }

    // ---- ticking and frames ----------------------------------------------------------------

    /** Queues work for the next client tick. */
    public void tell(Runnable task) {
        tasks.add(task);
    }

    public void m_6937_(Runnable task) {
        tell(task);
    }

    /** Stand-in: one client tick: START event, the queued work, the world's time from the server, END event. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        for (int n = tasks.size(); n > 0; n--) {
            Runnable task = tasks.poll();
            if (task == null) break;
            task.run();
        }
        copyServerTime();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /**
     * Stand-in: one frame. In a world the fog colour and fog events are posted (results kept in the
     * fog fields); then the open screen, if any, is drawn into a new GuiGraphics, which is returned.
     */
    public GuiGraphics renderFrame() {
        if (level != null) {
            ViewportEvent.ComputeFogColor color = new ViewportEvent.ComputeFogColor(0.0, 0.7F, 0.8F, 1.0F);
            MinecraftForge.EVENT_BUS.post(color);
            fogRed = color.getRed();
            fogGreen = color.getGreen();
            fogBlue = color.getBlue();

            ViewportEvent.RenderFog fog = new ViewportEvent.RenderFog(0.0, 0.0F, 192.0F, FogShape.CYLINDER);
            boolean changed = MinecraftForge.EVENT_BUS.post(fog);
            fogNear = changed ? fog.getNearPlaneDistance() : 0.0F;
            fogFar = changed ? fog.getFarPlaneDistance() : 192.0F;
            fogShape = changed ? fog.getFogShape() : FogShape.CYLINDER;
        }
        GuiGraphics graphics = new GuiGraphics();
        if (screen != null) {
            screen.m_88315_(graphics, -1, -1, 0.0F);
        }
        return graphics;
    }

    /** Stand-in: a renderer for the entity type, made by its registered provider, or null. */
    @Nullable
    @SuppressWarnings("unchecked")
    public EntityRenderer<?> createEntityRenderer(EntityType<?> type) {
        EntityRendererProvider<?> provider = entityRendererProviders.get(type);
        return provider == null ? null : provider.create(new EntityRendererProvider.Context());
    }
}
