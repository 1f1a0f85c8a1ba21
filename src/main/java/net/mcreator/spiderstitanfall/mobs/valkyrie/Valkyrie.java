/*
 * Registers a summonable companion mob with its menu type and a sigil item, and holds the server
 * helpers that summon, recall, restance or dismiss a player's companion. Companions are matched to
 * players by owner UUID. The player's persistent data carries the stance under "valkyrieMode" and
 * a game-time rekindle deadline under "valkyrieRekindle", which summonOrCall checks. On the client
 * it registers the menu screen, two mesh layers, a health-bar HUD overlay and a mob renderer whose
 * three layers draw armour textures, scrolling glint and held items over the animated Model. Each
 * frame Model.m_6973_ poses the parts from the entity's attack, emote, stance, flight and blocking
 * state and sets weaponInHand, which HeldWeapon then reads; Client.state's per-slot armour
 * classification feeds the fauld visibility and both overlay layers.
 */
package net.mcreator.spiderstitanfall.mobs.valkyrie;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.List;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.mcreator.spiderstitanfall.races.client.Controls;
import net.mcreator.spiderstitanfall.races.client.RaceClient;
import net.mcreator.spiderstitanfall.radial.RadialWeapons;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/** Sigil summon, registration, menu type, renderer and animation model. */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public final class Valkyrie {

    private Valkyrie() {}

    /**
     * TYPE and SIGIL are assigned inside the registry callbacks in register; every other static
     * here reads them afterwards, so they are null until that registration has run.
     */
    public static EntityType<ValkyrieEntity> TYPE;
    public static Item SIGIL;

    /**
     * 2400 ticks, which at 20 ticks per second is the two minutes the sigil's tooltip states.
     */
    public static final int COOLDOWN = 20 * 120;

    /**
     * Records the rekindle in two places: a game-time deadline under "valkyrieRekindle", which
     * summonOrCall compares against, and an item cooldown on SIGIL of the same length. Example: at
     * game time 10000 the stored deadline becomes 12400.
     */
    public static void startCooldown(Player p) {
        p.getPersistentData().m_128356_("valkyrieRekindle", p.m_9236_().m_46467_() + COOLDOWN);
        p.m_36335_().m_41524_(SIGIL, COOLDOWN);
    }

    /**
     * Each callback fires only for its own registry key, so the entity type, the menu type and the
     * sigil are built and assigned while their registry is being filled, not at class load.
     */
    @SubscribeEvent
    public static void register(RegisterEvent event) {
        event.register(Registries.f_256939_, h -> {
            // The hitbox is 0.6 wide and 2.05 tall; the id string passed at the end matches the
            // registry name used on the next line.
            TYPE = EntityType.Builder.<ValkyrieEntity>m_20704_(ValkyrieEntity::new, MobCategory.MISC)
                            .m_20699_(0.6f, 2.05f).m_20719_().m_20702_(10)
                            .m_20712_("spiders_titanfall:valkyrie");
            h.register(new ResourceLocation("spiders_titanfall", "valkyrie"), TYPE);
        });
        event.register(Registries.f_256798_, h -> {
            ValkyrieMenu.TYPE = ValkyrieMenu.createType();
            h.register(new ResourceLocation("spiders_titanfall", "valkyrie_inventory"), ValkyrieMenu.TYPE);
        });
        event.register(Registries.f_256913_, h -> {
            // Anonymous item: a fixed coloured display name whatever the stack, true from m_5812_
            // for every stack, and a tooltip whose last lines come from Followers.boundTip.
            SIGIL = new Item(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.EPIC)) {
                public Component m_7626_(ItemStack s) {
                    return Component.m_237113_("Sigil of the Cinder Valkyrie")
                            .m_130938_(st -> st.m_178520_(0xF2B84B));
                }
                public boolean m_5812_(ItemStack s) { return true; }
                @Override
                public void m_7373_(ItemStack s, Level lvl, List<Component> tip, TooltipFlag flag) {
                    tip.add(Component.m_237113_("§7Summons the Valkyrie of Cinders to fight beside you."));
                    tip.add(Component.m_237113_("§7Use again to call her to your side."));
                    tip.add(Component.m_237113_("§7Sneak + use: wheel (stances, Return, Inventory)."));
                    tip.add(Component.m_237113_("§8If she falls, the sigil rekindles after 2 minutes."));
                    Followers.boundTip(s, tip);
                }
            };
            h.register(new ResourceLocation("spiders_titanfall", "valkyrie_sigil"), SIGIL);
            // A supplier is passed rather than the item, so the radial wheel reads SIGIL when it
            // needs it.
            RadialWeapons.register(() -> SIGIL, new ValkyrieSigilWeapon());
        });
    }

    /**
     * Scans the level's valkyries for those whose ownerId equals the player's UUID. The loop keeps
     * overwriting, so with several matches the last one iterated is returned, and null when none
     * match.
     */
    public static ValkyrieEntity find(ServerLevel sl, Player p) {
        ValkyrieEntity mine = null;
        for (ValkyrieEntity v : sl.m_143280_(TYPE, e -> p.m_20148_().equals(e.ownerId())))
            mine = v;
        return mine;
    }

    /** Calls an existing valkyrie to the player, or summons a new one. */
    public static boolean summonOrCall(ServerLevel sl, Player p) {
        // An existing valkyrie takes precedence: she is stood up, moved one block off the player
        // on each axis and her target cleared, and the call succeeds without checking or starting
        // any cooldown.
        ValkyrieEntity mine = find(sl, p);
        if (mine != null) {
            mine.standUp();
            mine.m_6021_(p.m_20185_() + 1, p.m_20186_() + 1, p.m_20189_() + 1);
            mine.m_6710_(null);
            sl.m_5594_(null, p.m_20183_(), SoundEvents.f_144243_, SoundSource.PLAYERS, 1f, 1.4f);
            return true;
        }
        // The stored deadline is compared with the level's game time; e.g. 610 ticks left prints
        // "(30s)", because integer division by 20 drops the partial second.
        long until = p.getPersistentData().m_128454_("valkyrieRekindle");
        if (sl.m_46467_() < until) {
            p.m_5661_(Component.m_237113_("§cThe sigil is still rekindling ("
                    + ((until - sl.m_46467_()) / 20) + "s)."), true);
            return false;
        }
        // Follower limits are checked before the entity is created, so a refused summon spawns
        // nothing.
        if (!Followers.canTakeNew(p, null)) return false;
        ValkyrieEntity v = TYPE.m_20615_(sl);
        if (v == null) return false;
        // Owner and follower mark are set before the entity joins the level, and the stance stored
        // on the player is restored; a player with no stored stance gets 0.
        v.setOwner(p.m_20148_());
        Followers.mark(v, p);
        v.setMode(p.getPersistentData().m_128451_("valkyrieMode"));
        // Yaw goes from degrees to radians; subtracting sin and adding cos places her two blocks
        // along the player's facing, e.g. yaw 0 puts her at z + 2 and yaw 90 at x − 2, one block
        // up and turned 180 degrees to face the player.
        float yaw = p.m_146908_() * 0.017453292f;
        v.m_7678_(p.m_20185_() - Math.sin(yaw) * 2, p.m_20186_() + 1, p.m_20189_() + Math.cos(yaw) * 2,
                p.m_146908_() + 180, 0);
        sl.m_7967_(v);
        // Gear is applied only after m_7967_ has added her to the level.
        v.applyGear(p);
        sl.m_8767_(ParticleTypes.f_123744_, v.m_20185_(), v.m_20186_() + 1, v.m_20189_(), 60, 0.4, 1.0, 0.4, 0.05);
        sl.m_8767_(ParticleTypes.f_123810_, v.m_20185_(), v.m_20186_() + 1, v.m_20189_(), 20, 0.4, 1.0, 0.4, 0.02);
        sl.m_5594_(null, v.m_20183_(), SoundEvents.f_12513_, SoundSource.PLAYERS, 0.6f, 1.5f);
        p.m_5661_(Component.m_237113_("§6The Valkyrie of Cinders answers your call. §7Stance: "
                + ValkyrieEntity.MODE_NAMES[v.mode()]), true);
        return true;
    }

    /**
     * Mode 3 is a dismissal rather than a stance: it resets the stored stance to 0, removes the
     * valkyrie with a particle burst, and returns false if she doesn't exist. Any other mode is
     * stored on the player first, so it carries into the next summon even with no valkyrie
     * present, and it indexes MODE_NAMES, so it must lie within that array.
     */
    public static boolean stance(ServerLevel sl, Player p, int mode) {
        ValkyrieEntity v = find(sl, p);
        if (mode == 3) { // return to the sigil
            p.getPersistentData().m_128405_("valkyrieMode", 0);
            if (v == null) return false;
            sl.m_8767_(ParticleTypes.f_123744_, v.m_20185_(), v.m_20186_() + 1, v.m_20189_(), 40, .3, .8, .3, .04);
            v.m_146870_();
            p.m_5661_(Component.m_237113_("§6The Valkyrie returns to her sigil."), true);
            return true;
        }
        p.getPersistentData().m_128405_("valkyrieMode", mode);
        if (v != null) v.setMode(mode);
        // Sound pitch rises by 0.2 per stance number, e.g. 1.4 for stance 2.
        sl.m_5594_(null, p.m_20183_(), SoundEvents.f_276532_, SoundSource.PLAYERS, 1f, 1f + mode * 0.2f);
        p.m_5661_(Component.m_237113_("§6Valkyrie stance: " + ValkyrieEntity.MODE_NAMES[mode]), true);
        return true;
    }

    /**
     * Reads TYPE, so it relies on the entity-type callback in register having already assigned it.
     */
    @SubscribeEvent
    public static void attributes(EntityAttributeCreationEvent event) {
        event.put(TYPE, ValkyrieEntity.createAttributes().m_22265_());
    }

    /**
     * The sigil is added to the mod's weaponry tab only.
     */
    @SubscribeEvent
    public static void tab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == SpidersTitanfallModTabs.SPIDERS_TITANFALL_WEAPONRY.getKey())
            event.m_246326_(SIGIL);
    }

    // ---------------------------------------------------------------------
    @Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Client {
        /**
         * Queued onto the main thread; binds the menu type assigned during registration to
         * ValkyrieScreen.
         */
        @SubscribeEvent
        public static void setup(FMLClientSetupEvent event) {
            event.enqueueWork(() -> MenuScreens.m_96206_(ValkyrieMenu.TYPE, ValkyrieScreen::new));
        }

        // armor imbue per slot: 0 none, 1 fire ruby, 2 sapphire
        static int[] state(ValkyrieEntity e) {
            // Classifies the four armour slots, in ValkyrieMenu.ARMOR order, by the equipped
            // item's registry path in this mod's namespace: a path starting "fire_ruby_armor"
            // gives 1, "sapphire_armor" gives 2, anything else or another namespace gives 0. The
            // layers and the model treat index 1 as the chest and index 2 as the leggings.
            int[] s = new int[4];
            for (int i = 0; i < 4; i++) {
                ResourceLocation id = ForgeRegistries.ITEMS.getKey(e.m_6844_(ValkyrieMenu.ARMOR[i]).m_41720_());
                if (id != null && id.m_135827_().equals("spiders_titanfall")) {
                    s[i] = id.m_135815_().startsWith("fire_ruby_armor") ? 1
                            : id.m_135815_().startsWith("sapphire_armor") ? 2 : 0;
                }
            }
            return s;
        }

        /**
         * Indexed [imbue][slot]. Row 0 is never filled, which holds because both readers skip
         * slots whose state is 0.
         */
        static final ResourceLocation[][] OVERLAY = new ResourceLocation[3][4];

        static {
            String[] set = {"", "ruby", "sapphire"};
            String[] slot = {"helmet", "chestplate", "leggings", "boots"};
            // e.g. r = 2, i = 1 yields textures/entities/valkyrie_sapphire_chestplate.png.
            for (int r = 1; r < 3; r++) {
                for (int i = 0; i < 4; i++) {
                    OVERLAY[r][i] = new ResourceLocation("spiders_titanfall",
                            "textures/entities/valkyrie_" + set[r] + "_" + slot[i] + ".png");
                }
            }
        }

        static final ResourceLocation SAPPHIRE_STOCKINGS =
                new ResourceLocation("spiders_titanfall", "textures/entities/valkyrie_sapphire_stockings.png");

        static class ArmorOverlay extends RenderLayer<ValkyrieEntity, Model> {
            ArmorOverlay(RenderLayerParent<ValkyrieEntity, Model> parent) { super(parent); }

            @Override
            public void m_6494_(PoseStack ps, MultiBufferSource buf, int light, ValkyrieEntity entity,
                    float ls, float lsa, float pt, float age, float yaw, float pitch) {
                // Invisible valkyries get no overlays.
                if (entity.m_20145_()) return;
                int[] st = state(entity);
                // Overlay coordinates are computed once and shared by every pass below.
                int overlay = LivingEntityRenderer.m_115338_(entity, 0f);
                for (int i = 0; i < 4; i++) {
                    if (st[i] == 0) continue;
                    // The whole parent model is redrawn once per imbued slot with that slot's
                    // texture, helmet to boots, reusing the pose the model received this frame.
                    VertexConsumer vc = buf.m_6299_(RenderType.m_110458_(OVERLAY[st[i]][i]));
                    m_117386_().m_7695_(ps, vc, light, overlay, 1f, 1f, 1f, 1f);
                }
                // With sapphire leggings one more full-model pass draws the stockings texture
                // after all slot overlays.
                if (st[2] == 2) { // sapphire stockings over the leggings
                    m_117386_().m_7695_(ps, buf.m_6299_(RenderType.m_110458_(SAPPHIRE_STOCKINGS)),
                            light, overlay, 1f, 1f, 1f, 1f);
                }
            }
        }

        static final ResourceLocation GLINT =
                new ResourceLocation("spiders_titanfall", "textures/entities/valkyrie_ruby_glint.png");
        static final ResourceLocation GLINT_BLUE =
                new ResourceLocation("spiders_titanfall", "textures/entities/valkyrie_sapphire_glint.png");

        /** Foil glint over the stocking legs (ruby or sapphire leggings) and the arms (sapphire chestplate). */
        static class StockingGlint extends RenderLayer<ValkyrieEntity, Model> {
            /**
             * Parts of the separate stockings mesh, not of the main model; each frame they take
             * their poses by copying from the main model's matching parts.
             */
            private final ModelPart legR, legL, shinR, shinL, armR, armL, foreR, foreL;

            /**
             * The baked root must contain leg_r, leg_l, arm_r and arm_l with shin and fore
             * children, as stockings() builds them.
             */
            StockingGlint(RenderLayerParent<ValkyrieEntity, Model> p, ModelPart root) {
                super(p);
                legR = root.m_171324_("leg_r");
                legL = root.m_171324_("leg_l");
                shinR = legR.m_171324_("shin_r");
                shinL = legL.m_171324_("shin_l");
                armR = root.m_171324_("arm_r");
                armL = root.m_171324_("arm_l");
                foreR = armR.m_171324_("fore_r");
                foreL = armL.m_171324_("fore_l");
            }

            @Override
            public void m_6494_(PoseStack ps, MultiBufferSource buf, int light, ValkyrieEntity entity,
                    float ls, float lsa, float pt, float age, float yaw, float pitch) {
                if (entity.m_20145_()) return;
                int[] st = state(entity);
                Model body = m_117386_();
                // sh grows 0.01 per tick; taken modulo 1, the scroll wraps every 100 ticks on one
                // texture axis and, at 0.6 of the rate, about every 167 ticks on the other.
                float sh = age * 0.01f;
                // The sine keeps p between 0.55 and 0.95.
                float p = 0.75f + Mth.m_14031_(age * 0.12f) * 0.2f; // perceptible pulse
                int ov = OverlayTexture.f_118083_;
                // Any imbued leggings get leg glint. The legs sit at the root in both meshes, so
                // copying the four poses is enough to line them up.
                if (st[2] != 0) { // legs: leggings
                    legR.m_104315_(body.legR);
                    legL.m_104315_(body.legL);
                    shinR.m_104315_(body.shinR);
                    shinL.m_104315_(body.shinL);
                    boolean sap = st[2] == 2;
                    VertexConsumer foil = buf.m_6299_(RenderType.m_110436_(sap ? GLINT_BLUE : GLINT,
                            sh % 1f, (sh * 0.6f) % 1f));
                    // Sapphire tints blue, ruby red: with p = 0.75 sapphire gives (0.2625, 0.45,
                    // 0.75) and ruby gives (0.75, 0.2625, 0.3).
                    float r = sap ? p * 0.35f : p, g = sap ? p * 0.6f : p * 0.35f, b = sap ? p : p * 0.4f;
                    // Shins render as children of their legs, so two calls cover all four parts; a
                    // constant light value is used in place of the light passed in.
                    legR.m_104306_(ps, foil, 0xF000F0, ov, r, g, b, 1f);
                    legL.m_104306_(ps, foil, 0xF000F0, ov, r, g, b, 1f);
                }
                // Only a sapphire chestplate puts glint on the arms.
                if (st[1] == 2) { // sapphire arms
                    VertexConsumer foil = buf.m_6299_(RenderType.m_110436_(GLINT_BLUE,
                            sh % 1f, (sh * 0.6f) % 1f));
                    // In the main model the arms hang from root, body and chest, but in the
                    // stockings mesh they sit at the root, so those three transforms are applied
                    // first; push and pop keep them from leaking into the layers that draw after
                    // this one.
                    ps.m_85836_();
                    body.root.m_104299_(ps);
                    body.body.m_104299_(ps);
                    body.chest.m_104299_(ps);
                    armR.m_104315_(body.armR);
                    armL.m_104315_(body.armL);
                    foreR.m_104315_(body.foreR);
                    foreL.m_104315_(body.foreL);
                    armR.m_104306_(ps, foil, 0xF000F0, ov, p * 0.35f, p * 0.6f, p, 1f);
                    armL.m_104306_(ps, foil, 0xF000F0, ov, p * 0.35f, p * 0.6f, p, 1f);
                    ps.m_85849_();
                }
            }
        }

        static class HeldWeapon extends RenderLayer<ValkyrieEntity, Model> {
            private final ItemInHandRenderer items;

            HeldWeapon(RenderLayerParent<ValkyrieEntity, Model> parent, ItemInHandRenderer items) {
                super(parent);
                this.items = items;
            }

            @Override
            public void m_6494_(PoseStack ps, MultiBufferSource buf, int light, ValkyrieEntity e,
                    float ls, float lsa, float pt, float age, float yaw, float pitch) {
                // The off-hand item draws whenever it is non-empty and no emote plays, regardless
                // of weaponInHand; the main-hand item draws only when this frame's model setup set
                // weaponInHand.
                Model model = m_117386_();
                if (!e.m_21206_().m_41619_() && e.emote() == 0) renderLoot(ps, buf, light, e, model); // off-hand loot
                if (!model.weaponInHand) return;
                ps.m_85836_();
                // Walks the model's parent chain down to the right forearm, so the item follows
                // the animated hand.
                model.root.m_104299_(ps);
                model.body.m_104299_(ps);
                model.chest.m_104299_(ps);
                model.armR.m_104299_(ps);
                model.foreR.m_104299_(ps);
                // 0.2875 blocks is 4.6 model pixels down the forearm, which puts the grip near the
                // forearm cube's far end before the item is turned and nudged into place.
                ps.m_85837_(0, 0.2875, 0);
                ps.m_252781_(Axis.f_252529_.m_252977_(-90f));
                ps.m_252781_(Axis.f_252436_.m_252977_(180f));
                ps.m_85837_(0, 0.02, -0.05);
                items.m_269530_(e, e.m_21205_(), ItemDisplayContext.THIRD_PERSON_RIGHT_HAND,
                        false, ps, buf, light);
                ps.m_85849_();
            }

            // off-hand item, held by the left forearm
            void renderLoot(PoseStack ps, MultiBufferSource buf, int light, ValkyrieEntity e, Model model) {
                ps.m_85836_();
                model.root.m_104299_(ps);
                model.body.m_104299_(ps);
                model.chest.m_104299_(ps);
                model.armL.m_104299_(ps);
                model.foreL.m_104299_(ps);
                ps.m_85837_(0, 0.2875, 0);
                ps.m_252781_(Axis.f_252529_.m_252977_(-90f));
                ps.m_252781_(Axis.f_252436_.m_252977_(180f));
                ps.m_85837_(0, 0.02, -0.05);
                items.m_269530_(e, e.m_21206_(), ItemDisplayContext.THIRD_PERSON_LEFT_HAND,
                        true, ps, buf, light);
                ps.m_85849_();
            }
        }

        /**
         * Both layer locations share one ResourceLocation and differ only by layer name.
         */
        static final ModelLayerLocation LAYER =
                new ModelLayerLocation(new ResourceLocation("spiders_titanfall", "valkyrie"), "main");
        static final ResourceLocation TEX =
                new ResourceLocation("spiders_titanfall", "textures/entities/valkyrie.png");
        static final ModelLayerLocation STOCKINGS =
                new ModelLayerLocation(new ResourceLocation("spiders_titanfall", "valkyrie"), "stockings");

        /**
         * Every cube is inflated by 0.07 so it sits just outside the matching main-model limb. Leg
         * pivots (x ±1.9, y 10) and the shin offset (y 7) match mesh(); arm and forearm poses
         * start at zero because StockingGlint overwrites them from the main model each frame. The
         * texture sheet is 64 by 64.
         */
        static LayerDefinition stockings() {
            MeshDefinition mesh = new MeshDefinition();
            PartDefinition root = mesh.m_171576_();
            for (String side : new String[]{"r", "l"}) {
                PartDefinition leg = root.m_171599_("leg_" + side, CubeListBuilder.m_171558_()
                                .m_171514_(0, 0).m_171488_(-1.75f, 2.5f, -1.75f, 3.5f, 4.5f, 3.5f, new CubeDeformation(0.07f)),
                        PartPose.m_171419_(side.equals("r") ? -1.9f : 1.9f, 10f, 0f));
                leg.m_171599_("shin_" + side, CubeListBuilder.m_171558_()
                                .m_171514_(0, 16).m_171488_(-1.5f, 0f, -1.5f, 3f, 2f, 3f, new CubeDeformation(0.07f)),
                        PartPose.m_171419_(0f, 7f, 0f));
                PartDefinition arm = root.m_171599_("arm_" + side, CubeListBuilder.m_171558_()
                                .m_171514_(0, 32).m_171488_(-1.25f, 1f, -1.25f, 2.5f, 3.5f, 2.5f, new CubeDeformation(0.07f)),
                        PartPose.f_171404_);
                arm.m_171599_("fore_" + side, CubeListBuilder.m_171558_()
                                .m_171514_(0, 48).m_171488_(-1.25f, 0f, -1.25f, 2.5f, 4.4f, 2.5f, new CubeDeformation(0.07f)),
                        PartPose.f_171404_);
            }
            return LayerDefinition.m_171565_(mesh, 64, 64);
        }

        /**
         * Legs hang from the root, not the body, so body lean and twist never move them; chest,
         * head, arms, cape and blades chain below the body and inherit every rotation above them.
         * The texture sheet is 128 by 128.
         */
        static LayerDefinition mesh() {
            MeshDefinition mesh = new MeshDefinition();
            PartDefinition root = mesh.m_171576_();

            PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_()
                            .m_171514_(0, 0).m_171481_(-3.5f, -2f, -2f, 7f, 3f, 4f)
                            .m_171514_(23, 0).m_171481_(-2.5f, -6f, -1.5f, 5f, 4f, 3f),
                    PartPose.m_171423_(0f, 10f, 0f, 0f, 0f, 0f));
            // Each fauld plate stacks four cubes narrowing by 2 pixels per row, one behind and one
            // in front; the model hides both under sapphire leggings and lifts the front one when
            // the thighs rise.
            body.m_171599_("faulds_back", CubeListBuilder.m_171558_()
                            .m_171514_(40, 0).m_171488_(-3.5f, 0f, -0.2f, 7f, 1f, 1f, new CubeDeformation(0f, 0f, -0.2f))
                            .m_171514_(57, 0).m_171488_(-2.5f, 1f, -0.2f, 5f, 1f, 1f, new CubeDeformation(0f, 0f, -0.2f))
                            .m_171514_(70, 0).m_171488_(-1.5f, 2f, -0.2f, 3f, 1f, 1f, new CubeDeformation(0f, 0f, -0.2f))
                            .m_171514_(79, 0).m_171488_(-0.5f, 3f, -0.2f, 1f, 1f, 1f, new CubeDeformation(0f, 0f, -0.2f)),
                    PartPose.m_171423_(0f, -0.5f, 1.8f, 0f, 0f, 0f));
            body.m_171599_("faulds", CubeListBuilder.m_171558_()
                            .m_171514_(84, 0).m_171488_(-3.5f, 0f, -0.2f, 7f, 1f, 1f, new CubeDeformation(0f, 0f, -0.2f))
                            .m_171514_(101, 0).m_171488_(-2.5f, 1f, -0.2f, 5f, 1f, 1f, new CubeDeformation(0f, 0f, -0.2f))
                            .m_171514_(114, 0).m_171488_(-1.5f, 2f, -0.2f, 3f, 1f, 1f, new CubeDeformation(0f, 0f, -0.2f))
                            .m_171514_(123, 0).m_171488_(-0.5f, 3f, -0.2f, 1f, 1f, 1f, new CubeDeformation(0f, 0f, -0.2f)),
                    PartPose.m_171423_(0f, 0.5f, -2.4f, 0f, 0f, 0f));
            // The chest pivots 6 pixels above the body pivot, and the head, cape and arms are all
            // positioned from it.
            PartDefinition chest = body.m_171599_("chest", CubeListBuilder.m_171558_()
                            .m_171514_(0, 8).m_171481_(-3.5f, -5f, -2f, 7f, 5f, 4f)
                            .m_171514_(23, 8).m_171488_(-3.45f, -3f, -3.3f, 3f, 3f, 2f, new CubeDeformation(.15f, 0f, -0.2f))
                            .m_171514_(34, 8).m_171488_(-3f, -4f, -3.3f, 2f, 1f, 2f, new CubeDeformation(0f, 0f, -0.2f))
                            .m_171514_(43, 8).m_171488_(0.45f, -3f, -3.3f, 3f, 3f, 2f, new CubeDeformation(.15f, 0f, -0.2f))
                            .m_171514_(54, 8).m_171488_(1f, -4f, -3.3f, 2f, 1f, 2f, new CubeDeformation(0f, 0f, -0.2f))
                            .m_171514_(63, 8).m_171488_(-.5f, -3f, -2.5f, 1f, 3f, 1f, new CubeDeformation(-0.1f, 0f, 0f))
                            .m_171514_(68, 8).m_171488_(-3f, -2.5f, -3.85f, 2f, 2f, 1f, new CubeDeformation(0f, 0f, -0.25f))
                            .m_171514_(75, 8).m_171488_(1f, -2.5f, -3.85f, 2f, 2f, 1f, new CubeDeformation(0f, 0f, -0.25f)),
                    PartPose.m_171423_(0f, -6f, 0f, 0f, 0f, 0f));
            // the cape hangs from the chest part so it follows leans and twists
            chest.m_171599_("cape", CubeListBuilder.m_171558_()
                            .m_171514_(82, 8).m_171481_(-4.5f, 0f, 0f, 9f, 22f, 1f),
                    PartPose.m_171423_(0f, -5f, 2.2f, 0.08f, 0f, 0f));
            PartDefinition head = chest.m_171599_("head", CubeListBuilder.m_171558_()
                            .m_171514_(0, 32).m_171481_(-4f, -8f, -4f, 8f, 8f, 8f)
                            .m_171514_(33, 32).m_171488_(-4.5f, -8.5f, -4.5f, 9f, 9f, 9f, new CubeDeformation(0.1f, 0.1f, 0.1f))
                            .m_171514_(70, 32).m_171481_(-4.5f, -7.5f, -4.5f, 9f, 1f, 1f),
                    PartPose.m_171423_(0f, -5f, 0f, 0f, 0f, 0f));
            // long hair down her back
            head.m_171599_("hair", CubeListBuilder.m_171558_()
                            .m_171514_(91, 32).m_171481_(-4f, 0f, 0f, 8f, 16f, 1f),
                    PartPose.m_171423_(0f, -7f, 4f, 0.12f, 0f, 0f));
            // two locks hang in front; small wings on either side of the helm
            head.m_171599_("lock_l", CubeListBuilder.m_171558_()
                            .m_171514_(110, 32).m_171488_(-1f, 0f, -1f, 2f, 10f, 2f, new CubeDeformation(-0.1f, 0f, -0.1f)),
                    PartPose.m_171423_(4.1f, -5f, -3.4f, -0.10f, 0f, -0.18f));
            head.m_171599_("lock_r", CubeListBuilder.m_171558_()
                            .m_171514_(119, 32).m_171488_(-1f, 0f, -1f, 2f, 10f, 2f, new CubeDeformation(-0.1f, 0f, -0.1f)),
                    PartPose.m_171423_(-4.1f, -5f, -3.4f, -0.10f, 0f, 0.18f));
            head.m_171599_("wing_l", CubeListBuilder.m_171558_()
                            .m_171514_(0, 51).m_171481_(0f, -5f, 0f, 1f, 5f, 2f),
                    PartPose.m_171423_(4.3f, -7f, -3.5f, 0f, 0f, -0.45f));
            head.m_171599_("wing_r", CubeListBuilder.m_171558_()
                            .m_171514_(7, 51).m_171481_(-1f, -5f, 0f, 1f, 5f, 2f),
                    PartPose.m_171423_(-4.3f, -7f, -3.5f, 0f, 0f, 0.45f));
            // The "r" arm sits at negative x and the "l" arm at positive x, each 4.6 pixels from
            // the chest centre.
            PartDefinition armR = chest.m_171599_("arm_r", CubeListBuilder.m_171558_()
                            .m_171514_(14, 51).m_171488_(-1f, -1.25f, -1f, 2f, 6f, 2f, new CubeDeformation(0.25f, -0.25f, 0.25f)),
                    PartPose.m_171423_(-4.6f, -4.3f, 0f, 0f, 0f, 0f));
            PartDefinition foreR = armR.m_171599_("fore_r", CubeListBuilder.m_171558_()
                            .m_171514_(23, 51).m_171488_(-1f, 0.2f, -1f, 2f, 4f, 2f, new CubeDeformation(0.25f, 0.2f, 0.25f))
                            .m_171514_(32, 51).m_171488_(-2f, 0.3f, -2f, 4f, 5f, 4f, new CubeDeformation(-0.25f, -0.2f, -0.25f)),
                    PartPose.m_171423_(0f, 4.5f, 0f, 0f, 0f, 0f)); // forearm hangs from the elbow
            PartDefinition armL = chest.m_171599_("arm_l", CubeListBuilder.m_171558_()
                            .m_171514_(49, 51).m_171488_(-1f, -1.25f, -1f, 2f, 6f, 2f, new CubeDeformation(0.25f, -0.25f, 0.25f)),
                    PartPose.m_171423_(4.6f, -4.3f, 0f, 0f, 0f, 0f));
            armL.m_171599_("fore_l", CubeListBuilder.m_171558_()
                            .m_171514_(58, 51).m_171488_(-1f, 0.2f, -1f, 2f, 4f, 2f, new CubeDeformation(0.25f, 0.2f, 0.25f))
                            .m_171514_(67, 51).m_171488_(-2f, 0.3f, -2f, 4f, 5f, 4f, new CubeDeformation(-0.25f, -0.2f, -0.25f)),
                    PartPose.m_171423_(0f, 4.5f, 0f, 0f, 0f, 0f));
            // The sword is a child of the right forearm, so its visibility flag alone decides
            // whether the modelled blade shows, and blade2 continues from 13 pixels along it.
            PartDefinition sword = foreR.m_171599_("sword", CubeListBuilder.m_171558_()
                            .m_171514_(84, 51).m_171481_(-0.5f, -2f, -0.5f, 1f, 3f, 1f)
                            .m_171514_(89, 51).m_171481_(-2f, 1f, -1f, 4f, 1f, 2f)
                            .m_171514_(102, 51).m_171481_(-0.5f, 2f, -1f, 1f, 11f, 2f),
                    PartPose.m_171423_(0f, 4.3f, 0f, -0.25f, 0f, 0f));
            sword.m_171599_("blade2", CubeListBuilder.m_171558_() // angled blade tip
                            .m_171514_(109, 51).m_171481_(-0.5f, 0f, -1f, 1f, 9f, 2f),
                    PartPose.m_171423_(0f, 13f, 0f, 0.12f, 0f, 0f));
            // sheathed short sword worn crosswise at the left hip
            body.m_171599_("hip_sword", CubeListBuilder.m_171558_()
                            .m_171514_(116, 51).m_171481_(-0.5f, -2f, -0.5f, 1f, 3f, 1f)
                            .m_171514_(0, 65).m_171481_(-2f, 1f, -1f, 4f, 1f, 2f)
                            .m_171514_(13, 65).m_171488_(-0.5f, 2f, -1f, 1f, 13f, 2f, new CubeDeformation(0.1f, 0f, 0.1f)),
                    PartPose.m_171423_(4f, -1.2f, 0.5f, 0.55f, 0f, -0.12f));

            // Legs pivot at y 10, the same height as the body pivot, so the hip joint lines up.
            PartDefinition legR = root.m_171599_("leg_r", CubeListBuilder.m_171558_()
                            .m_171514_(20, 65).m_171488_(-2f, 0f, -2f, 4f, 7f, 4f, new CubeDeformation(-0.25f, 0f, -0.25f)),
                    PartPose.m_171423_(-1.9f, 10f, 0f, 0f, 0f, 0f));
            legR.m_171599_("shin_r", CubeListBuilder.m_171558_()
                            .m_171514_(37, 65).m_171488_(-1.5f, 0.2f, -1.5f, 3f, 6f, 3f, new CubeDeformation(0f, 0.2f, 0f))
                            .m_171514_(50, 65).m_171488_(-2f, 1.3f, -2f, 4f, 6f, 4f, new CubeDeformation(-0.1f, -0.2f, -0.1f)),
                    PartPose.m_171423_(0f, 7f, 0f, 0f, 0f, 0f));
            PartDefinition legL = root.m_171599_("leg_l", CubeListBuilder.m_171558_()
                            .m_171514_(67, 65).m_171488_(-2f, 0f, -2f, 4f, 7f, 4f, new CubeDeformation(-0.25f, 0f, -0.25f)),
                    PartPose.m_171423_(1.9f, 10f, 0f, 0f, 0f, 0f));
            legL.m_171599_("shin_l", CubeListBuilder.m_171558_()
                            .m_171514_(84, 65).m_171488_(-1.5f, 0.2f, -1.5f, 3f, 6f, 3f, new CubeDeformation(0f, 0.2f, 0f))
                            .m_171514_(97, 65).m_171488_(-2f, 1.3f, -2f, 4f, 6f, 4f, new CubeDeformation(-0.1f, -0.2f, -0.1f)),
                    PartPose.m_171423_(0f, 7f, 0f, 0f, 0f, 0f));

            return LayerDefinition.m_171565_(mesh, 128, 128);
        }

        // health bar of the player's valkyrie, above the hotbar layer
        @SubscribeEvent
        public static void overlay(RegisterGuiOverlaysEvent event) {
            // Registered above the hotbar overlay under "follower_health"; it draws nothing
            // without a local player or level, or when the options flag checked here is set.
            event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "follower_health", (gui, g, pt, w, h) -> {
                Minecraft mc = Minecraft.m_91087_();
                if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91066_.f_92062_) return;
                ValkyrieEntity follower = null;
                // Takes the first living valkyrie owned by the local player among the client's
                // rendered entities; other players' valkyries are skipped.
                for (Entity en : mc.f_91073_.m_104735_()) {
                    if (en instanceof ValkyrieEntity v && mc.f_91074_.m_20148_().equals(v.ownerId()) && v.m_6084_()) {
                        follower = v;
                        break;
                    }
                }
                if (follower == null) return;
                boolean race = RaceClient.hasRace();
                int x = 6;
                // y moves down to clear the race HUD: 50 with the portrait HUD, 34 without it, 6
                // with no race.
                int y = race ? (Controls.portraitHud ? 50 : 34) : 6;
                int bw = 96;
                int bh = 6;
                g.m_280168_().m_85836_();
                // Translate, scale by half, translate back: the point (x, y) stays fixed while
                // everything drawn after shrinks about it, so the 96-wide bar shows as 48 screen
                // pixels.
                g.m_280168_().m_252880_(x, y, 0f);
                g.m_280168_().m_85841_(0.5f, 0.5f, 1f);
                g.m_280168_().m_252880_(-x, -y, 0f);
                String name = follower.m_7755_().getString();
                g.m_280056_(mc.f_91062_, "§6\u2726 §f" + name, x, y, -1, true);
                int by = y + 11;
                // Three nested rectangles: an outer frame 2 pixels larger, an inner frame 1 pixel
                // larger, then the bar background.
                g.m_280509_(x - 2, by - 2, x + bw + 2, by + bh + 2, -15068664);
                g.m_280509_(x - 1, by - 1, x + bw + 1, by + bh + 1, -3563446);
                g.m_280509_(x, by, x + bw, by + bh, -535819254);
                // The health fraction is clamped to [0, 1]; e.g. 15 of 40 gives 0.375, a fill of
                // round(96 × 0.375) = 36 and the middle colour, since it is above 0.25 but not
                // above 0.5.
                float frac = Mth.m_14036_(follower.m_21223_() / follower.m_21233_(), 0f, 1f);
                int fw = Math.round(bw * frac);
                int col = frac > 0.5f ? -2065888 : frac > 0.25f ? -3127782 : -5237218;
                g.m_280509_(x, by, x + fw, by + bh, col);
                // A 2-pixel strip laid along the top of the fill.
                g.m_280509_(x, by, x + fw, by + 2, 1442840575);
                // Current and maximum health are rounded and drawn to the right of the bar.
                String hp = Math.round(follower.m_21223_()) + " / " + Math.round(follower.m_21233_());
                g.m_280056_(mc.f_91062_, hp, x + bw + 6, by - 1, -1517136, true);
                g.m_280168_().m_85849_();
            });
        }

        @SubscribeEvent
        public static void layers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // Both mesh layers have to be registered here for the renderer to bake them through
            // m_174023_.
            event.registerLayerDefinition(LAYER, Client::mesh);
            event.registerLayerDefinition(STOCKINGS, Client::stockings);
        }

        /**
         * Registered at lowest priority; the factory reads Valkyrie.TYPE, which register must
         * already have assigned.
         */
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(Valkyrie.TYPE,
                    ctx -> new MobRenderer<ValkyrieEntity, Model>(ctx, new Model(ctx.m_174023_(LAYER)), 0.45f) {
                {
                    m_115326_(new ArmorOverlay(this));
                    m_115326_(new StockingGlint(this, ctx.m_174023_(Client.STOCKINGS)));
                    m_115326_(new HeldWeapon(this, ctx.m_234598_()));
                }

                @Override
                public ResourceLocation m_5478_(ValkyrieEntity en) {
                    return Client.TEX;
                }

                @Override
                protected void m_7523_(ValkyrieEntity en, PoseStack ps, float bob, float yaw, float pt) {
                    super.m_7523_(en, ps, bob, yaw, pt);
                    // t counts ticks since the current animation began, partial tick included, on
                    // the same clock the model uses for its own t.
                    float t = en.f_19797_ - en.animStart + pt;
                    if (en.attack() == 3 && t >= 20f && t < 27f) { // full spin after the finisher lunge
                        // A whole-body turn: at t = 23.5 it is −180 degrees and at t = 27 a full
                        // −360, matching the model's lunge phase that starts at t = 20.
                        ps.m_252781_(Axis.f_252436_.m_252977_(-360f * (t - 20f) / 7f));
                    }
                    // Seated emotes lower the whole model; the sitting emote is not lowered while
                    // she flies.
                    if (en.emote() == 1 && !en.flying()) {
                        ps.m_85837_(0, -0.62, 0);
                    }
                    if (en.emote() == 4) {
                        ps.m_85837_(0, -0.68, 0);
                    }
                    if (en.emote() == 3) {
                        ps.m_85837_(0, -0.1, 0);
                    }
                    if (en.flying() && en.attack() == 0) { // hover bob, tilt forward with speed
                        ps.m_252880_(0f, Mth.m_14031_((en.f_19797_ + pt) * 0.05f) * 0.04f, 0f);
                        float sp = (float) en.m_20184_().m_165924_();
                        // Tilt is 30 degrees per block per tick of horizontal speed, capped at 15:
                        // 0.25 gives 7.5 degrees, 0.5 or more gives 15.
                        ps.m_252781_(Axis.f_252529_.m_252977_(Math.min(15f, sp * 30f)));
                    }
                }
            });
        }
    }

    /**
     * Parts are resolved once from the baked root by the names mesh() gives them. weaponInHand is
     * written during pose setup and read by HeldWeapon during the same frame's render, so setup
     * has to run first.
     */
    public static class Model extends HierarchicalModel<ValkyrieEntity> {
        final ModelPart root, body, chest, head, armR, armL, foreR, foreL,
                legR, legL, shinR, shinL, cape, faulds, fauldsBack, sword, hipSword, hair;
        /**
         * True when the pose calls for a weapon in hand and the main hand holds an item; rewritten
         * each frame in m_6973_.
         */
        boolean weaponInHand;

        Model(ModelPart root) {
            this.root = root;
            body = root.m_171324_("body");
            hipSword = body.m_171324_("hip_sword");
            faulds = body.m_171324_("faulds");
            fauldsBack = body.m_171324_("faulds_back");
            chest = body.m_171324_("chest");
            head = chest.m_171324_("head");
            hair = head.m_171324_("hair");
            armR = chest.m_171324_("arm_r");
            armL = chest.m_171324_("arm_l");
            foreR = armR.m_171324_("fore_r");
            sword = foreR.m_171324_("sword");
            foreL = armL.m_171324_("fore_l");
            cape = chest.m_171324_("cape");
            legR = root.m_171324_("leg_r");
            legL = root.m_171324_("leg_l");
            shinR = legR.m_171324_("shin_r");
            shinL = legL.m_171324_("shin_l");
        }

        @Override
        public ModelPart m_142109_() { return root; }

        /**
         * The clamp holds the end value once t leaves [0, 1], so callers can pass a running time
         * and the pose stays at its final value.
         */
        private static float lerp(float a, float b, float t) {
            return a + (b - a) * Mth.m_14036_(t, 0f, 1f);
        }

        @Override
        public void m_6973_(ValkyrieEntity e, float ls, float lsa, float age, float yaw, float pitch) {
            // Every part returns to its initial pose first; this makes the later += on cape, hair,
            // head and fauld offsets relative to the mesh pose instead of building up frame after
            // frame.
            root.m_171331_().forEach(ModelPart::m_233569_);
            // The head follows the look direction, converted from degrees to radians.
            head.f_104204_ = yaw * 0.017453292f;
            head.f_104203_ = pitch * 0.017453292f;
            // br, a slow sine of age, drives small breathing sways throughout the pose.
            float br = Mth.m_14031_(age * 0.08f);
            if (e.flying()) { // hovering pose
                legR.f_104203_ = 0.2f + br * 0.05f;
                legL.f_104203_ = 0.35f - br * 0.05f;
                legR.f_104205_ = 0.04f;
                legL.f_104205_ = -0.04f;
                armR.f_104203_ = -0.35f + br * 0.05f;
                armR.f_104205_ = 0.18f;
                armL.f_104203_ = -0.1f;
                armL.f_104205_ = -0.3f - br * 0.05f;
                cape.f_104203_ += 0.3f + Mth.m_14031_(age * 0.15f) * 0.12f;
                hair.f_104203_ += 0.25f + Mth.m_14031_(age * 0.13f + 1f) * 0.08f;
            } else {
                // Walking swing: legs move opposite each other and the left arm counters;
                // amplitude scales with lsa, so standing still gives no swing.
                float w = Mth.m_14089_(ls * 0.6662f);
                legR.f_104203_ = w * 1.1f * lsa;
                legL.f_104203_ = -w * 1.1f * lsa;
                armL.f_104203_ = -w * 0.8f * lsa; // counter-swing carries no weapon
                armR.f_104203_ = -0.35f + w * 0.3f * lsa; // sword arm stays raised
                armR.f_104205_ = 0.1f;
                // the cape only streams when she actually moves
                cape.f_104203_ += 0.05f + lsa * 0.8f + Mth.m_14031_(age * 0.1f) * 0.04f;
                hair.f_104203_ += 0.05f + lsa * 0.4f;
            }
            // The attack cases replace only the parts they set; every other part keeps its
            // locomotion value.
            float t = age - e.animStart;
            switch (e.attack()) {
                case 1 -> { // alternating cuts; cut 3 ends in an overhead cleave
                    // Three 7-tick cuts: combo is 0 for t in [0, 7), 1 for [7, 14) and 2 from 14
                    // on, and u is the progress inside the cut. Example t = 10: combo 1, u ≈ 0.43,
                    // past the 0.35 raise, so the arm comes down at lerp(−2.2, 0.2, 0.12) ≈ −1.91
                    // while dir −1 sweeps it the other way.
                    int combo = Math.min(2, (int) (t / 7f));
                    float u = (t - combo * 7) / 7f;
                    float overhead = combo == 2 ? -2.9f : -2.2f;
                    armR.f_104203_ = u < .35f ? lerp(-0.4f, overhead, u / .35f) : lerp(overhead, 0.2f, (u - .35f) / .65f);
                    // The first cut sweeps one way, the second the other, and the overhead third
                    // has no sideways twist.
                    float dir = combo == 2 ? 0f : (combo == 0 ? 1f : -1f);
                    armR.f_104204_ = dir * (u < .35f ? 0.7f : lerp(0.7f, -0.9f, (u - .35f) / .65f));
                    body.f_104204_ = dir * (u < .35f ? 0.35f : lerp(0.35f, -0.4f, (u - .35f) / .65f));
                    armL.f_104203_ = -0.4f;
                    legR.f_104203_ = -0.4f;
                    legL.f_104203_ = 0.35f;
                }
                case 2 -> { // leap slam: sword to sky, then slam
                    // Crouch for 5 ticks, hang at the apex until tick 19, then slam over 4 ticks;
                    // e.g. t = 21 gives u 0.5 and a right-arm pitch of −1.85, and past t = 23 the
                    // clamp holds the slam pose.
                    if (t < 5) {
                        body.f_104203_ = 0.3f;
                        armR.f_104203_ = -0.6f;
                        legR.f_104203_ = -0.5f;
                        legL.f_104203_ = -0.5f;
                    } else if (t < 19) { // hangs at the apex
                        armR.f_104203_ = -2.9f;
                        armL.f_104203_ = -2.7f;
                        armL.f_104205_ = -0.2f;
                        legR.f_104203_ = -0.9f;
                        legL.f_104203_ = 0.2f;
                        cape.f_104203_ += 0.6f;
                        hair.f_104203_ += 0.5f;
                    } else { // slams down
                        float u = (t - 19f) / 4f;
                        armR.f_104203_ = lerp(-2.9f, -0.8f, u);
                        armL.f_104203_ = lerp(-2.7f, -0.8f, u);
                        body.f_104203_ = lerp(0f, 0.5f, u);
                        legR.f_104203_ = -1.1f;
                        legL.f_104203_ = 0.5f;
                    }
                }
                case 3 -> { // finisher: wind up, lunge, 360 recovery
                    // For the first 20 ticks the wind-up reaches full extent at tick 6 while a
                    // fast sine trembles the sword arm; from tick 20 the lunge eases over 7 ticks,
                    // the same window in which the renderer spins the body.
                    if (t < 20) {
                        float u = Math.min(1f, t / 6f);
                        body.f_104204_ = 1f * u;
                        armR.f_104203_ = lerp(-0.4f, -1.4f, u);
                        armR.f_104204_ = lerp(0f, 1.3f, u);
                        armR.f_104205_ = 0.3f + Mth.m_14031_(age * 2.5f) * 0.03f;
                        armL.f_104203_ = -0.6f;
                        armL.f_104205_ = -0.6f;
                        legR.f_104203_ = -0.4f;
                        legL.f_104203_ = 0.5f;
                    } else {
                        float u = Math.min(1f, (t - 20f) / 7f);
                        armR.f_104203_ = -1.5f;
                        armR.f_104205_ = lerp(1.2f, 0.4f, u);
                        armL.f_104205_ = -1.2f;
                        cape.f_104203_ += 0.9f;
                        hair.f_104203_ += 0.6f;
                        legR.f_104203_ = -0.3f;
                        legL.f_104203_ = 0.3f;
                    }
                }
                // The thrust completes in 3 ticks (u reaches 1 at t = 13) and holds until 17; the
                // ease back to guard then takes 7 ticks.
                case 4 -> { // long draw: slow wind, held release, easing back to guard
                    if (t < 10) { // wind-up, sword held low
                        body.f_104203_ = -0.25f;
                        armR.f_104203_ = 0.5f;
                        armR.f_104205_ = 0.3f;
                        armL.f_104203_ = -0.8f;
                        legR.f_104203_ = 0.5f;
                        legL.f_104203_ = -0.3f;
                        cape.f_104203_ += 0.4f;
                    } else if (t < 17) { // the thrust
                        float u = (t - 10f) / 3f;
                        armR.f_104203_ = lerp(0.5f, -1.57f, u);
                        armR.f_104205_ = 0f;
                        body.f_104203_ = lerp(-0.25f, 0.35f, u);
                        armL.f_104203_ = 0.6f;
                        legR.f_104203_ = -1f;    // step into the cut
                        legL.f_104203_ = 0.7f;
                    } else { // easing back to guard
                        float u = (t - 17f) / 7f;
                        armR.f_104203_ = lerp(-1.57f, -0.4f, u);
                        body.f_104203_ = lerp(0.35f, 0f, u);
                    }
                }
                default -> {
                }
            }
            // The guard replaces arm and forearm pose only when no attack plays, so attacks are
            // never masked by it.
            if (e.blocking() && e.attack() == 0) { // guard stance
                armR.f_104203_ = -1.55f; // arm forward, not across the face
                armR.f_104204_ = -0.55f;
                armR.f_104205_ = 0.2f;
                armL.f_104203_ = -1.25f;
                armL.f_104204_ = 0.7f;
                foreR.f_104203_ = -0.3f;
                foreL.f_104203_ = -0.5f;
            }
            // The weapon is in hand only with no emote and outside stance 2; stance 0 always holds
            // it, other stances only while attacking, grounded or blocking, so stance 1 hovering
            // idle carries the blade at the hip.
            boolean inHand = e.emote() == 0 && e.mode() != 2
                    && (e.mode() == 0 || e.attack() != 0 || !e.flying() || e.blocking());
            // Both faulds hide when the leggings slot is sapphire.
            faulds.f_104207_ = Client.state(e)[2] != 2;
            fauldsBack.f_104207_ = faulds.f_104207_;
            sword.f_104207_ = inHand && e.m_21205_().m_41619_(); // a held item renders via HeldWeapon instead
            weaponInHand = inHand && !e.m_21205_().m_41619_();
            hipSword.f_104207_ = e.emote() == 0 && e.mode() == 1 && !inHand; // sheathed only when not in hand
            // emote pose overrides
            if (e.emote() == 1) { // sitting
                // Emote poses come after the attack and guard poses and overwrite them; the plain
                // assignments to cape and hair discard the locomotion offsets.
                legR.f_104203_ = -1.45f; legL.f_104203_ = -1.35f;
                legR.f_104204_ = 0.15f; legL.f_104204_ = -0.1f;
                armR.f_104203_ = -0.35f; armR.f_104205_ = 0.25f;
                armL.f_104203_ = -0.5f; armL.f_104205_ = -0.15f;
                body.f_104203_ = -0.05f; cape.f_104203_ = 1.2f; hair.f_104203_ = 0.1f;
                head.f_104205_ = Mth.m_14031_(age * 0.05f) * 0.08f;
            }
            if (e.emote() == 4) { // reclining: legs wide, arms braced
                legR.f_104203_ = -1.57f; legL.f_104203_ = -1.57f;
                legR.f_104204_ = 0.48f; legL.f_104204_ = -0.48f;
                body.f_104203_ = -0.65f;
                head.f_104203_ += 0.45f; head.f_104205_ = Mth.m_14031_(age * 0.04f) * 0.06f;
                armR.f_104203_ = 1.05f; armR.f_104205_ = 0.45f;
                armL.f_104203_ = 1.05f; armL.f_104205_ = -0.45f;
                cape.f_104203_ = 1.35f; hair.f_104203_ = 0.65f;
            }
            if (e.emote() == 3) { // seated, knees apart
                legR.f_104203_ = -1.35f; legL.f_104203_ = -1.35f;
                legR.f_104205_ = .45f; legL.f_104205_ = -.45f; // knees apart
                legR.f_104204_ = .2f; legL.f_104204_ = -.2f;
                armR.f_104203_ = -0.9f; armR.f_104205_ = 0.35f;
                armL.f_104203_ = -0.9f; armL.f_104205_ = -0.35f;
                body.f_104203_ = .08f;
                cape.f_104203_ = 0.6f + Mth.m_14031_(age * 0.2f) * 0.1f;
                hair.f_104203_ = .35f + Mth.m_14031_(age * .18f) * .08f;
            }
            if (e.emote() == 2) { // open palm held out, head bowed
                armL.f_104203_ = -1.45f + Mth.m_14031_(age * 0.7f) * 0.16f; // gentle swell
                armL.f_104204_ = 0f;
                armL.f_104205_ = 0.1f;
                head.f_104205_ = -0.18f; // head bowed
            }
            // Forearm pitch by case: level during attack 4's thrust (t 10 to 17) and the finisher
            // after tick 20, −0.35 during cuts and the slam, otherwise a breathing idle around
            // −0.45.
            int at = e.attack();
            boolean finBlade = (at == 4 && t >= 10f && t < 17f) || (at == 3 && t >= 20f);
            foreR.f_104203_ = finBlade ? -0.05f // held level with the thrust
                    : (at == 1 || at == 2) ? -0.35f
                    : -0.45f + br * 0.04f;
            // The left forearm bends 0.25 further while flying.
            foreL.f_104203_ = -0.35f - (e.flying() ? 0.25f : 0f);
            if (e.flying() && at == 0) {
                shinR.f_104203_ = 0.35f + br * 0.05f;
                shinL.f_104203_ = 0.65f - br * 0.05f;
            } else {
                // Off the hover pose, shins counter the thigh: max(0.05, −leg × 0.9, plus 0.9 once
                // the thigh is raised past −0.6). A thigh at −0.4 gives 0.36, at −1.0 gives 1.8,
                // and one swung back to 0.5 gives −0.45, floored to 0.05.
                shinR.f_104203_ = Math.max(0.05f, -legR.f_104203_ * 0.9f + (legR.f_104203_ < -0.6f ? 0.9f : 0f));
                shinL.f_104203_ = Math.max(0.05f, -legL.f_104203_ * 0.9f + (legL.f_104203_ < -0.6f ? 0.9f : 0f));
                if (!e.flying() && at == 0) { // knee bend while walking
                    float walk = Mth.m_14089_(ls * 0.6662f);
                    // Each knee bends only during its own half of the walk cycle; the max(0, …)
                    // gives zero on the other half.
                    shinR.f_104203_ += Math.max(0f, walk) * lsa * 0.9f;
                    shinL.f_104203_ += Math.max(0f, -walk) * lsa * 0.9f;
                }
            }
            // The slam pose replaces legs and shins after the shin rules above have run.
            if (at == 2 && t >= 19f) { // slam pose
                legR.f_104203_ = -1.3f; shinR.f_104203_ = 1.5f;
                legL.f_104203_ = .3f; shinL.f_104203_ = 1.6f;
            }
            // idle variations while hovering in stance 2, rotating every 300 ticks: default / clasped hands / arms spread
            boolean sitIdle = e.mode() == 2 && e.flying() && e.emote() == 0 && e.attack() == 0;
            // The figure changes every 300 ticks (15 seconds), and adding the entity id staggers
            // valkyries so they don't switch together; e.g. tick count 650 with id 4 gives (2 + 4)
            // % 3 = 0, the default pose.
            int figure = (e.f_19797_ / 300 + e.m_19879_()) % 3;
            boolean clasp = sitIdle && figure == 1;
            if (sitIdle && figure == 2) {
                armR.f_104203_ = -0.05f; armR.f_104205_ = 0.75f + br * 0.03f; // near level
                armL.f_104203_ = -0.05f; armL.f_104205_ = -0.75f - br * 0.03f;
                foreR.f_104205_ = -1.55f; foreR.f_104203_ = -0.25f;
                foreL.f_104205_ = 1.55f; foreL.f_104203_ = -0.25f;
                body.f_104203_ = -0.03f;
                head.f_104205_ = .08f;
            }
            if (clasp) {
                armR.f_104203_ = .55f + br * .03f; armR.f_104204_ = .25f; armR.f_104205_ = -.1f;
                armL.f_104203_ = .55f - br * .03f; armL.f_104204_ = -.25f; armL.f_104205_ = .1f;
                foreR.f_104203_ = -.55f; foreR.f_104204_ = .7f; // forearms folded inward
                foreL.f_104203_ = -.55f; foreL.f_104204_ = -.7f; // hands joined in the centre
                body.f_104203_ = -.04f; head.f_104203_ += .1f; // chin ducked slightly
            }
            // raised thighs lift the front faulds with them
            float lo = Math.min(legR.f_104203_, legL.f_104203_);
            // Fold scales with how far the higher thigh is raised: lo = −1.35 gives fold 0.9, a
            // fauld pitch of −1.2825 minus the body pitch, a lift of 1.44 and a push of 0.54
            // forward. The pitch floors at −1.45 and fold reaches 1 at −1.5; the offsets start
            // from the reset pose, so they don't accumulate.
            if (lo < -0.4f) {
                float fold = Math.min(1f, -lo / 1.5f);
                faulds.f_104203_ = Math.max(-1.45f, lo * 0.95f) - body.f_104203_; // counter the body lean
                faulds.f_104201_ -= 1.6f * fold;
                faulds.f_104202_ += 0.6f * fold;
            }
            // Runs after the shin formula and the fauld lift, so the reclining emote always ends
            // with straight shins and forearms.
            if (e.emote() == 4) { // legs are stretched out, not bent
                shinR.f_104203_ = 0f;
                shinL.f_104203_ = 0f;
                foreR.f_104203_ = 0f;
                foreL.f_104203_ = 0f;
            }
            // Replaces the left arm only when idle; HeldWeapon draws the off-hand item on the
            // emote condition alone, so during attacks the item follows the attack's arm pose
            // instead.
            if (!e.m_21206_().m_41619_() && e.emote() == 0 && e.attack() == 0) {
                // off-hand loot: fixed left arm pose
                armL.f_104203_ = -1f + br * .04f;
                armL.f_104204_ = .2f;
                armL.f_104205_ = 0f;
                foreL.f_104203_ = -.5f;
                foreL.f_104204_ = 0f; foreL.f_104205_ = 0f;
            }
            // Emote shin overrides come last, so they win over both the shin formula and the slam
            // pose.
            if (e.emote() == 3) { // folded legs hang, dangling their feet
                shinR.f_104203_ = 1.2f;
                shinL.f_104203_ = 1.2f;
                foreR.f_104203_ = -0.6f;
                foreL.f_104203_ = -0.6f;
            }
            if (e.emote() == 1) {
                shinR.f_104203_ = 0.9f;
                shinL.f_104203_ = 1.25f;
            }
            if (e.emote() == 2) { // raised hand turns palm in/out
                // The forearm sways at the same 0.7 rate as the upper arm's swell, offset by 0.6
                // in phase.
                foreL.f_104203_ = 0.45f + Mth.m_14031_(age * 0.7f + 0.6f) * 0.12f;
            }
        }
    }
}
