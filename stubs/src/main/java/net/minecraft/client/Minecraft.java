// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * The client (one per process). Holds the player, level, open screen, options, renderers and
 * sound manager; {@link #tickHost()} runs one client tick, {@link #hostRenderFrame(float)} one
 * frame (nothing is drawn; GuiGraphics and buffer sources record it).
 */
public class Minecraft {
    private static Minecraft instance;

    /** player */
    public LocalPlayer f_91074_;
    /** level */
    public ClientLevel f_91073_;
    /** screen */
    public Screen f_91080_;
    /** options */
    public final Options f_91066_ = new Options();
    /** font */
    public final Font f_91062_ = new Font();
    /** gameRenderer */
    public final GameRenderer f_91063_ = new GameRenderer();
    public MultiPlayerGameMode gameMode;
    /** hitResult: what the crosshair is on (tests set it; null = nothing) */
    public net.minecraft.world.phys.HitResult f_91077_;
    /** gui */
    public final ForgeGui gui;
    private final Window window = new Window(1L, 854, 480);
    private final SoundManager soundManager = new SoundManager();
    private final MusicManager musicManager = new MusicManager(soundManager);
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer(itemRenderer);
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final ModelManager modelManager = new ModelManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private Map<net.minecraft.world.level.block.entity.BlockEntityType<?>, net.minecraft.client.renderer.blockentity.BlockEntityRenderer<?>> blockEntityRenderers = Map.of();
    private final BlockColors blockColors = new BlockColors();
    private final ItemColors itemColors = new ItemColors();
    private final ResourceManager resourceManager = ResourceManager.hostClasspath("assets");
    private float partialTick;
    private int ticks;

    private Minecraft() {
        this.gui = new ForgeGui(this);
        this.gameMode = new MultiPlayerGameMode(this);
        entityModels.hostVanilla();
        entityRenderDispatcher.hostSetCamera(f_91063_.m_109153_());
    }

    /** getInstance */
    public static synchronized Minecraft m_91087_() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    /** setScreen: the old screen is removed, the new one sized and initialised */
    public void m_91152_(Screen screen) {
        if (f_91080_ != null && screen != f_91080_) {
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Closing(f_91080_));
            f_91080_.m_7861_();
        }
        if (screen != null) {
            ScreenEvent.Opening opening = new ScreenEvent.Opening(f_91080_, screen);
            if (MinecraftForge.EVENT_BUS.post(opening)) return;
            screen = opening.getNewScreen();
        }
        f_91080_ = screen;
        if (screen != null) screen.hostInit(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    /** isPaused: a pausing screen is open (single player) */
    public boolean m_91104_() {
        return f_91080_ != null && f_91080_.m_7043_();
    }

    /** getFrameTime: the partial tick of the frame being drawn */
    public float m_91296_() {
        return partialTick;
    }

    /** getSoundManager */
    public SoundManager m_91106_() {
        return soundManager;
    }

    /** getMusicManager */
    public MusicManager m_91397_() {
        return musicManager;
    }

    /** renderBuffers */
    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    /** getItemRenderer */
    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    /** getWindow */
    public Window m_91268_() {
        return window;
    }

    /** getResourceManager */
    public ResourceManager m_91098_() {
        return resourceManager;
    }

    /** getEntityRenderDispatcher */
    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    /** getBlockColors */
    public BlockColors getBlockColors() {
        return blockColors;
    }

    public EntityModelSet hostEntityModels() {
        return entityModels;
    }

    // ---- host: setup -------------------------------------------------------------------

    /** Host, before FMLClientSetupEvent: key mappings, HUD overlays, colour handlers, dimension effects. */
    public void hostRegisterClient(IEventBus modBus, String modNamespace) {
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        modBus.post(keys);
        f_91066_.hostAddKeyMappings(keys.hostRegistered());
        List<NamedGuiOverlay> overlays = RegisterGuiOverlaysEvent.hostVanillaOrder();
        modBus.post(new RegisterGuiOverlaysEvent(overlays, modNamespace));
        gui.hostSetOverlays(overlays);
        modBus.post(new RegisterColorHandlersEvent.Block(blockColors));
        modBus.post(new RegisterColorHandlersEvent.Item(itemColors, blockColors));
        modBus.post(new RegisterDimensionSpecialEffectsEvent());
    }

    /** Host, after FMLClientSetupEvent (the game's resource load): layer definitions, renderers, then AddLayers. */
    public void hostBuildRenderers(IEventBus modBus) {
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(entityModels));
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        EntityRendererProvider.Context ctx = new EntityRendererProvider.Context(entityRenderDispatcher, itemRenderer, blockRenderer,
                itemInHandRenderer, modelManager, entityModels, f_91062_);
        Map<EntityType<?>, EntityRenderer<?>> renderers = EntityRenderers.hostCreate(ctx);
        blockEntityRenderers = EntityRenderers.hostCreateBlock(new net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider.Context(blockRenderer, itemRenderer, entityModels, f_91062_));
        entityRenderDispatcher.hostSetRenderers(renderers);
        entityRenderDispatcher.hostPlayerRenderers().put("default", new PlayerRenderer(ctx, false));
        entityRenderDispatcher.hostPlayerRenderers().put("slim", new PlayerRenderer(ctx, true));
        modBus.post(new EntityRenderersEvent.AddLayers(renderers, entityRenderDispatcher.hostPlayerRenderers(), entityModels));
    }

    /** Host: the client's player and level (the launcher makes them). */
    public void hostSetWorld(ClientLevel level, LocalPlayer player) {
        this.f_91073_ = level;
        this.f_91074_ = player;
        f_91063_.m_109153_().hostSetup(player);
    }

    /**
     * Host: the client half of opening a menu: build the client menu through its type, make it the
     * local player's open container, and open the screen registered for the type.
     */
    public Screen hostOpenMenu(MenuType<?> type, int containerId, Component title, FriendlyByteBuf extra) {
        if (f_91074_ == null) return null;
        AbstractContainerMenu menu = extra != null ? type.create(containerId, f_91074_.m_150109_(), extra) : type.m_39985_(containerId, f_91074_.m_150109_());
        f_91074_.f_36096_ = menu;
        Screen screen = MenuScreens.hostCreate(menu, f_91074_.m_150109_(), title);
        if (screen != null) m_91152_(screen);
        return screen;
    }

    // ---- host: ticking and input ---------------------------------------------------------

    /**
     * Host: the game's packets for the client's player, as they arrive: a server level of another
     * dimension brings a client level for it, holding the player where the server put it (respawn);
     * then the level's entities and the player's state follow the server's.
     */
    public void hostFollowServer() {
        net.minecraft.server.level.ServerPlayer sp = f_91074_ == null ? null : f_91074_.hostServerPlayer();
        if (sp == null) return;
        if (sp.m_9236_().m_46472_() != f_91073_.m_46472_()) {
            ClientLevel level = new ClientLevel(sp.m_9236_().m_46472_());
            level.m_7465_().m_44024_(f_91073_.m_7465_().m_44051_()); // the recipes belong to the connection, not the level
            level.hostSetGameTime(sp.m_9236_().m_46467_());
            level.hostSetDayTime(sp.m_9236_().m_46468_());
            f_91073_.hostRemoveEntity(f_91074_);
            f_91074_.m_7678_(sp.m_20185_(), sp.m_20186_(), sp.m_20189_(), sp.m_146908_(), sp.m_146909_());
            hostSetWorld(level, f_91074_);
            level.m_7967_(f_91074_);
        }
        f_91073_.hostFollow(sp.m_284548_());
        f_91074_.hostFollow(sp);
    }

    /** Host: one client tick: the packets that came, then the tick. */
    public void tickHost() {
        hostFollowServer();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ != null) f_91080_.m_86600_();
        // the client level's tick: its clock, its block entities and the entities it holds (tickEntities), then
        // the display tick around the player (animateTick)
        if (f_91073_ != null) {
            f_91073_.tickHost();
            if (f_91074_ != null) f_91073_.hostAnimateTick(f_91074_.m_20183_());
        }
        // ClientboundSetTimePacket: every 20 ticks the server's clock for this dimension comes over
        if (f_91073_ != null && ticks % 20 == 0) {
            net.minecraft.server.MinecraftServer server = net.minecraft.server.MinecraftServer.current();
            net.minecraft.server.level.ServerLevel same = server == null ? null : server.m_129880_(f_91073_.m_46472_());
            if (same != null) {
                f_91073_.hostSetGameTime(same.m_46467_());
                f_91073_.hostSetDayTime(same.m_46468_());
            }
        }
        soundManager.hostTick();
        if (f_91074_ != null) f_91063_.m_109153_().hostSetup(f_91074_);
        ticks++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Host: a key goes down or up. Screens get it first; otherwise the matching mappings change state. */
    public void hostKey(int key, boolean down) {
        InputConstants.hostSetKeyDown(key, down);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 0, down ? 1 : 0, 0));
        if (down && f_91080_ != null && f_91080_.m_7933_(key, 0, 0)) return;
        for (KeyMapping k : KeyMapping.hostAll())
            if (k.hostMatches(key)) KeyMapping.hostPress(k, down && f_91080_ == null);
        // the physical key stays as pressed even when a screen kept the mapping up
        InputConstants.hostSetKeyDown(key, down);
    }

    /**
     * Host: a mouse button at gui (x, y), pressed and released. With a screen open the click goes to it (ScreenEvent
     * MouseButtonPressed Pre may cancel it); in the world, attack (0) and use (1) fire
     * InteractionKeyMappingTriggered for each hand until one is cancelled or used.
     * Returns true when something took the click.
     */
    public boolean hostClick(double x, double y, int button) {
        if (f_91080_ != null) {
            Screen screen = f_91080_;
            if (MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, x, y, button))) return true;
            boolean handled = screen.m_6375_(x, y, button);
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Post(screen, x, y, button, handled));
            // the button comes up again: mouseReleased goes to the screen open by then
            if (f_91080_ != null) handled |= f_91080_.m_6348_(x, y, button);
            return handled;
        }
        if (button == 0) {
            InputEvent.InteractionKeyMappingTriggered e = new InputEvent.InteractionKeyMappingTriggered(0, f_91066_.f_92096_, InteractionHand.MAIN_HAND);
            return MinecraftForge.EVENT_BUS.post(e);
        }
        if (button == 1) {
            for (InteractionHand hand : InteractionHand.values()) {
                InputEvent.InteractionKeyMappingTriggered e = new InputEvent.InteractionKeyMappingTriggered(1, f_91066_.f_92095_, hand);
                if (MinecraftForge.EVENT_BUS.post(e)) return true;
                // startUseItem: on the block aimed at, else the held item
                if (f_91074_ == null) continue;
                if (f_91077_ instanceof net.minecraft.world.phys.BlockHitResult bhr && bhr.m_6662_() == net.minecraft.world.phys.HitResult.Type.BLOCK) {
                    net.minecraft.world.InteractionResult r = gameMode.m_233732_(f_91074_, hand, bhr);
                    if (r.m_19077_()) return true;
                    if (r == net.minecraft.world.InteractionResult.FAIL) return false;
                }
                if (!f_91074_.m_21120_(hand).m_41619_() && gameMode.m_233721_(f_91074_, hand).m_19077_()) return true;
            }
        }
        return false;
    }

    /**
     * Host: one frame. Fires the level stage events with a camera-relative pose, draws every
     * entity and block entity with a renderer, then the HUD overlays and the open screen (with ScreenEvent.Render
     * Pre/Post). Returns the GuiGraphics holding what the HUD and screen drew.
     */
    /** Host: the last frame's fog colour (r, g, b) and terrain fog (near, far), as the events left them. */
    public float[] hostFogColor, hostFog;

    public GuiGraphics hostRenderFrame(float partialTick, int mouseX, int mouseY) {
        this.partialTick = partialTick;
        Camera camera = f_91063_.m_109153_();
        if (f_91074_ != null) camera.hostSetup(f_91074_);
        Frustum frustum = new Frustum();
        frustum.prepare(camera.m_90583_().f_82479_, camera.m_90583_().f_82480_, camera.m_90583_().f_82481_);
        if (f_91073_ != null) {
            // The fog of this frame: its colour, then the sky and terrain fog distances (12 chunks), as FogRenderer asks Forge.
            var color = new net.minecraftforge.client.event.ViewportEvent.ComputeFogColor(camera, partialTick, 0.75f, 0.85f, 1.0f);
            MinecraftForge.EVENT_BUS.post(color);
            hostFogColor = new float[] {color.getRed(), color.getGreen(), color.getBlue()};
            for (net.minecraft.client.renderer.FogRenderer.FogMode mode : net.minecraft.client.renderer.FogRenderer.FogMode.values()) {
                float far = 192f, near = mode == net.minecraft.client.renderer.FogRenderer.FogMode.FOG_SKY ? 0f : far - 19.2f;
                var fog = new net.minecraftforge.client.event.ViewportEvent.RenderFog(mode, camera, partialTick, near, far);
                if (MinecraftForge.EVENT_BUS.post(fog)) { near = fog.getNearPlaneDistance(); far = fog.getFarPlaneDistance(); }
                if (mode == net.minecraft.client.renderer.FogRenderer.FogMode.FOG_TERRAIN) hostFog = new float[] {near, far};
            }
            PoseStack pose = new PoseStack();
            for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.HOST_ORDER) {
                if (stage == RenderLevelStageEvent.Stage.AFTER_ENTITIES) hostRenderEntities(pose, partialTick, frustum);
                if (stage == RenderLevelStageEvent.Stage.AFTER_BLOCK_ENTITIES) hostRenderBlockEntities(pose, partialTick);
                MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, pose, new Matrix4f(), ticks, partialTick, camera, frustum));
            }
            if (f_91074_ != null && f_91066_.m_92176_().m_90612_()) hostRenderHands(partialTick);
            renderBuffers.m_110104_().m_109911_();
        }
        GuiGraphics g = new GuiGraphics(this, renderBuffers.m_110104_());
        if (f_91074_ != null && !f_91066_.f_92062_) gui.render(g, partialTick);
        if (f_91080_ != null) {
            Screen screen = f_91080_;
            if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Pre(screen, g, mouseX, mouseY, partialTick))) {
                screen.m_88315_(g, mouseX, mouseY, partialTick);
                MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, g, mouseX, mouseY, partialTick));
            }
        }
        g.m_280262_();
        return g;
    }

    /** Host: the first-person hands (GameRenderer.renderItemInHand): Forge's RenderHandEvent per hand; a cancel means the mod drew it. */
    private void hostRenderHands(float partialTick) {
        hostHandPoses.clear();
        for (InteractionHand hand : InteractionHand.values()) {
            PoseStack handPose = new PoseStack();
            if (!MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.RenderHandEvent(hand, handPose, renderBuffers.m_110104_(), 15728880,
                    partialTick, f_91074_.m_146909_(), hand == InteractionHand.MAIN_HAND ? f_91074_.m_21324_(partialTick) : 0f, 0f, f_91074_.m_21120_(hand))))
                hostHandPoses.put(hand, new Matrix4f(handPose.m_85850_().m_252922_()));
        }
    }

    /** Host: the matrix each first-person hand was drawn with in the last frame (absent when a mod drew it itself). */
    public final Map<InteractionHand, Matrix4f> hostHandPoses = new java.util.EnumMap<>(InteractionHand.class);

    /** Host: each block entity of the client level within its renderer's view distance, drawn at its camera-relative corner. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void hostRenderBlockEntities(PoseStack pose, float partialTick) {
        var cam = f_91063_.m_109153_().m_90583_();
        for (var be : List.copyOf(f_91073_.hostBlockEntities())) {
            net.minecraft.client.renderer.blockentity.BlockEntityRenderer r = blockEntityRenderers.get(be.m_58903_());
            if (r == null || net.minecraft.world.phys.Vec3.m_82512_(be.m_58899_()).m_82554_(cam) >= r.m_142163_()) continue;
            pose.m_85836_();
            pose.m_85837_(be.m_58899_().m_123341_() - cam.f_82479_, be.m_58899_().m_123342_() - cam.f_82480_, be.m_58899_().m_123343_() - cam.f_82481_);
            r.m_6922_(be, partialTick, pose, renderBuffers.m_110104_(), 15728880, net.minecraft.client.renderer.texture.OverlayTexture.f_118083_);
            pose.m_85849_();
        }
    }

    private void hostRenderEntities(PoseStack pose, float partialTick, Frustum frustum) {
        Camera camera = f_91063_.m_109153_();
        List<Entity> entities = new ArrayList<>();
        f_91073_.m_104735_().forEach(entities::add);
        for (Entity e : entities) {
            if (e == f_91074_ && f_91066_.m_92176_().m_90612_()) continue;
            var renderer = entityRenderDispatcher.getRenderer(e);
            if (renderer == null) continue;
            @SuppressWarnings({"unchecked", "rawtypes"})
            boolean visible = ((EntityRenderer) renderer).m_5523_(e, frustum, camera.m_90583_().f_82479_, camera.m_90583_().f_82480_, camera.m_90583_().f_82481_);
            if (!visible) continue;
            var p = e.m_20318_(partialTick);
            entityRenderDispatcher.hostRender(e, p.f_82479_ - camera.m_90583_().f_82479_, p.f_82480_ - camera.m_90583_().f_82480_,
                    p.f_82481_ - camera.m_90583_().f_82481_, e.m_146908_(), partialTick, pose, renderBuffers.m_110104_(), 15728880);
        }
    }
}
