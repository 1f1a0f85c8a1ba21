/*
 * Registers the Worldroot Titan boss content on the mod event bus and defines the altar logic that
 * summons it. Registration fills the static type, block and item fields, which every other member
 * here reads. When a player uses the altar on the server holding a heart or core, it checks that
 * no titan is already nearby, then takes a charge and spawns the titan in front of the player. A
 * heart's used charges are stored in its stack tag under "WorldrootUses", which the altar writes
 * and a tooltip listener reads back. The nested Client class builds the meshes and renderers, and
 * TitanModel poses the titan from its phase2(), attack() and animStart values.
 */
package net.mcreator.spiderstitanfall.worldroot;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.List;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

// The Worldroot Titan boss: its entities, altar, items, worldgen registration and
// client rendering. The titan is summoned by offering a Heart of the Underword at
// the Verdant Worldroot Altar.
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public final class Worldroot {

    /**
     * Every member is static or a nested type, so the class is never instantiated.
     */
    private Worldroot() {}

    /**
     * All registry names, model-layer locations and texture paths in this class go through this
     * helper, so they share one namespace.
     */
    static ResourceLocation id(String p) { return new ResourceLocation("spiders_titanfall", p); }

    // ------------------------------------------------------------------ fields
    public static EntityType<WorldrootTitan> TITAN;
    /**
     * These registry fields stay null until register() assigns them inside its registry callbacks.
     * Each one is assigned just before it is registered, so the field and the registry hold the
     * same instance.
     */
    public static EntityType<RootNode> NODE;
    public static EntityType<RootSpike> SPIKE;
    public static EntityType<Boulder> BOULDER;
    public static Block ALTAR;
    public static Block BARRIER;
    public static Item ALTAR_ITEM;
    public static Item CORE;
    public static Item BARK;
    public static Item EGG;
    public static EntityType<CoreBeam> CORE_BEAM;
    /**
     * Boolean NBT key on a core stack. When it is true, useCoreCharge refuses the stack and the
     * core's tooltip reports the charge as spent. Code in this class only reads the key and never
     * writes it.
     */
    public static final String SUMMON_SPENT = "CoreSummonSpent";

    /** Uses up a Worldroot Core's summoning charge: returns whether the stack is a
     *  core whose charge is not spent, and consumes the core outside creative. */
    public static boolean useCoreCharge(ItemStack stack, Player p) {
        // Any other item fails here, so the altar's core branch can never shrink a stack that is
        // not a core.
        if (!stack.m_150930_(CORE)) return false;
        // A core without a tag counts as unspent, because hasTag is checked before the boolean is
        // read.
        if (stack.m_41782_() && stack.m_41783_().m_128471_(SUMMON_SPENT)) return false;
        // A creative player keeps the stack, so one core can summon repeatedly. In survival, one
        // item is removed from the stack.
        if (!p.m_150110_().f_35937_) stack.m_41774_(1);
        return true;
    }

    // ------------------------------------------------------------------ worldgen
    public static Feature<NoneFeatureConfiguration> ARENA;

    // ------------------------------------------------------------------ shapes
    static final VoxelShape ALTAR_SHAPE = Shapes.m_83124_(
        Block.m_49796_(1, 0, 1, 15, 3, 15), Block.m_49796_(4, 3, 4, 12, 11, 12),
        Block.m_49796_(2, 11, 2, 14, 15, 14));

    // ================================================================== registration
    @SubscribeEvent
    public static void register(RegisterEvent e) {
        // Entity types are registered here. The first pair of builder numbers is the hitbox width
        // and height, so the titan is 3.6 wide and 8 tall. The next number is the tracking range.
        // For the spike, boulder and beam, the one after sets the update interval: 20, 2 and 1
        // ticks. The titan is the only fire-immune MONSTER; the other four are MISC.
        e.register(Registries.f_256939_, r -> {
            TITAN = EntityType.Builder.<WorldrootTitan>m_20704_(WorldrootTitan::new, MobCategory.MONSTER)
                .m_20699_(3.6f, 8.0f).m_20719_().m_20702_(16).m_20712_("worldroot_titan");
            r.register(id("worldroot_titan"), TITAN);
            NODE = EntityType.Builder.<RootNode>m_20704_(RootNode::new, MobCategory.MISC)
                .m_20699_(1.2f, 2.2f).m_20702_(10).m_20712_("living_root");
            r.register(id("living_root"), NODE);
            SPIKE = EntityType.Builder.<RootSpike>m_20704_(RootSpike::new, MobCategory.MISC)
                .m_20699_(1.0f, 3.0f).m_20702_(10).m_20717_(20).m_20712_("root_spike");
            r.register(id("root_spike"), SPIKE);
            BOULDER = EntityType.Builder.<Boulder>m_20704_(Boulder::new, MobCategory.MISC)
                .m_20699_(1.2f, 1.2f).m_20702_(10).m_20717_(2).m_20712_("worldroot_boulder");
            r.register(id("worldroot_boulder"), BOULDER);
            CORE_BEAM = EntityType.Builder.<CoreBeam>m_20704_(CoreBeam::new, MobCategory.MISC)
                .m_20699_(0.2f, 0.2f).m_20702_(12).m_20717_(1).m_20716_().m_20712_("core_beam");
            r.register(id("core_beam"), CORE_BEAM);
        });
        e.register(Registries.f_256747_, r -> {
            // The altar copies another block's properties and then overrides some of them. A
            // strength of -1 makes it unbreakable by mining, noOcclusion lets faces behind its
            // open shape render, and the light function returns 7 for every state.
            ALTAR = new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50223_).m_60913_(-1, 3600000).m_60955_().m_60953_(s -> 7)) {
                // The name is literal text rather than a translation key, so it reads the same in
                // every language. The barrier and the items below do the same.
                @Override public MutableComponent m_49954_() { return Component.m_237113_("The Verdant Worldroot Altar"); }
                // Returns the shared ALTAR_SHAPE for every state. It is the union of three boxes
                // in pixel units: a base slab from 1 to 15 across and 0 to 3 up, a pillar from 4
                // to 12 across and 3 to 11 up, and a bowl from 2 to 14 across and 11 to 15 up.
                @Override public VoxelShape m_5940_(BlockState s, BlockGetter g, BlockPos p, CollisionContext c) { return ALTAR_SHAPE; }
                // Runs on both sides. The client only reports whether the held item is a heart or
                // a core. All the real work happens on the server, and every server exit returns
                // CONSUME, whether or not a titan appears.
                @Override
                public InteractionResult m_6227_(BlockState s, Level lvl, BlockPos pos, Player p, InteractionHand h, BlockHitResult hit) {
                    ItemStack held = p.m_21120_(h);
                    boolean core = held.m_150930_(CORE);
                    boolean valid = core || held.m_150930_(SpidersTitanfallModItems.HEART_OF_THE_UNDERWORD.get());
                    // SUCCESS on the client swings the hand and lets the click reach the server.
                    // PASS for any other item lets the client go on to that item's own use.
                    if (lvl.f_46443_) return valid ? InteractionResult.SUCCESS : InteractionResult.PASS;
                    // The second argument true sends the message to the action bar rather than to
                    // chat. The same holds for every message in this method.
                    if (!valid) {
                        p.m_5661_(Component.m_237113_("§2The bowl hungers for a titan's burning heart..."), true);
                        return InteractionResult.CONSUME;
                    }
                    ServerLevel sl = (ServerLevel) lvl;
                    // new AABB(pos) is the altar's 1×1×1 cell, and inflating it by 40 gives an
                    // 81-block cube around the altar. Any titan inside refuses the summon. This
                    // check runs before any charge is taken, so a refused summon costs nothing.
                    if (!sl.m_45976_(WorldrootTitan.class, new AABB(pos).m_82400_(40)).isEmpty()) {
                        p.m_5661_(Component.m_237113_("§cThe Worldroot Titan already walks here."), true);
                        return InteractionResult.CONSUME;
                    }
                    // a core is charged through useCoreCharge instead of the heart's count
                    if (core && !useCoreCharge(held, p)) { p.m_5661_(Component.m_237113_("§8This core's summoning charge is spent."), true); return InteractionResult.CONSUME; }
                    // Creative players skip the counter entirely, so a heart never dims for them.
                    // A core never reaches this branch, because its charge was settled by
                    // useCoreCharge on the line above.
                    if (!core && !p.m_150110_().f_35937_) {
                        // a heart gives three summons, then crumbles to ash
                        int used = held.m_41784_().m_128451_("WorldrootUses") + 1;
                        // Trace for a fresh heart. The first use reads 0, so used is 1, 1 is
                        // stored and the message says "2 summons left". The second use stores 2
                        // and says "1 summon left", with no plural s because 3 - used is 1. The
                        // third use removes one item instead of storing 3. The counter therefore
                        // only ever holds 1 or 2.
                        if (used >= 3) { held.m_41774_(1); p.m_5661_(Component.m_237113_("§4The heart crumbles to ash."), true); }
                        else { held.m_41783_().m_128405_("WorldrootUses", used);
                            p.m_5661_(Component.m_237113_("§6The heart dims... " + (3 - used) + " summon" + (3 - used == 1 ? "" : "s") + " left."), true); }
                    }
                    // sendParticles takes the position, a count, the x/y/z spread and a speed.
                    // This gives a tight burst of 40 just above the altar and a wider cloud of 60
                    // over a 1.5-block spread.
                    sl.m_8767_(ParticleTypes.f_123744_, pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, 40, 0.3, 0.3, 0.3, 0.05);
                    sl.m_8767_(ParticleTypes.f_123748_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.2, pos.m_123343_() + 0.5, 60, 1.5, 1.0, 1.5, 0.1);
                    // With a null player the sound goes to everyone nearby, the summoner included.
                    // It plays on the HOSTILE channel at volume 2 and pitch 0.5.
                    sl.m_5594_(null, pos, SoundEvents.f_11736_, SoundSource.HOSTILE, 2.0f, 0.5f);
                    // create can return null. In that case no titan is added, but the effects and
                    // charge use above have already happened.
                    WorldrootTitan t = TITAN.m_20615_(sl);
                    if (t != null) {
                        // spawn 7 blocks past the altar along the player's view,
                        // turned to face the player
                        float yaw = p.m_146908_() + 180f;
                        // The look vector for a yaw is (-sin, cos). Adding 180 and multiplying by
                        // -7 places the titan 7 blocks along the player's view. Example: a player
                        // at yaw 0 looks south (+z). yaw becomes 180, so fx = 7·sin(180°) = 0 and
                        // fz = -7·cos(180°) = 7. The titan lands 7 blocks south, and its yaw of
                        // 180 faces north, back toward the player.
                        double fx = -Math.sin(yaw * 0.017453292f) * -7;
                        double fz =  Math.cos(yaw * 0.017453292f) * -7;
                        // The titan is placed one block below the altar's level at that offset,
                        // with body yaw set as computed and pitch 0.
                        t.m_7678_(pos.m_123341_() + 0.5 + fx, pos.m_123342_() - 1, pos.m_123343_() + 0.5 + fz, yaw, 0);
                        // The titan is added to the world first. begin is then given the block
                        // beneath the altar.
                        sl.m_7967_(t);
                        t.begin(pos.m_7495_());
                    }
                    return InteractionResult.CONSUME;
                }
            };
            // The barrier copies another block's properties, is likewise unbreakable by mining,
            // and sets its own sound type.
            BARRIER = new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_220833_).m_60913_(-1, 3600000).m_222994_().m_60918_(SoundType.f_222467_)) {
                @Override public MutableComponent m_49954_() { return Component.m_237113_("Worldroot Barrier"); }
            };
            // The altar and its item share the path "verdant_worldroot_altar" in the block and
            // item registries.
            r.register(id("verdant_worldroot_altar"), ALTAR);
            r.register(id("worldroot_barrier"), BARRIER);
        });
        e.register(Registries.f_256913_, r -> {
            // A BlockItem that places ALTAR, with epic rarity. Its tooltip names the heart as the
            // offering.
            ALTAR_ITEM = new BlockItem(ALTAR, new Item.Properties().m_41497_(Rarity.EPIC)) {
                @Override public Component m_7626_(ItemStack s) { return Component.m_237113_("The Verdant Worldroot Altar"); }
                @Override public void m_7373_(ItemStack s, Level lvl, List<Component> tip, TooltipFlag f) {
                    tip.add(Component.m_237113_("§7Offer a §6Heart of the Underword §7to awaken the Worldroot Titan."));
                }
            };
            // The core is fire resistant and epic rarity. Its display name is coloured with a
            // custom RGB style.
            CORE = new Item(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()) {
                @Override public Component m_7626_(ItemStack s) { return Component.m_237113_("Worldroot Core").m_130938_(st -> st.m_178520_(0x7CF05A)); }
                // Always reports a foil, so every core stack shows the enchantment glint.
                @Override public boolean m_5812_(ItemStack s) { return true; }
                @Override public InteractionResultHolder<ItemStack> m_7203_(Level lvl, Player p, InteractionHand hand) {
                    // right-click fires the core's beam, then goes on cooldown
                    ItemStack s = p.m_21120_(hand);
                    // The beam and the cooldown only happen on the server. A cooldown of 300 ticks
                    // is the 15 s stated in the tooltip. Cooldowns are kept per item, so every
                    // core in the player's inventory waits together.
                    if (!lvl.f_46443_) {
                        CoreBeam.fireFromCore(p);
                        p.m_36335_().m_41524_(this, 300);
                    }
                    // The swing runs on both sides.
                    p.m_21011_(hand, true);
                    // sidedSuccess: SUCCESS on the client and CONSUME on the server.
                    return InteractionResultHolder.m_19092_(s, lvl.f_46443_);
                }
                @Override public void m_7373_(ItemStack s, Level lvl, List<Component> tip, TooltipFlag f) {
                    tip.add(Component.m_237113_("§7The emerald heart of the Worldroot Titan, still beating."));
                    tip.add(Component.m_237113_("§aUse: §7charge 2.5s, then a verdant beam for 5s §8(15s cooldown)"));
                    // This is the same tag test as useCoreCharge, so the tooltip and the altar
                    // always agree on whether the charge is spent.
                    boolean spent = s.m_41782_() && s.m_41783_().m_128471_(SUMMON_SPENT);
                    tip.add(Component.m_237113_(spent ? "§8Its summoning charge is spent."
                        : "§5Summoning charge: §d1 §8— the key to a titan yet to wake..."));
                }
            };
            // Ancient Bark is a plain material item with rare rarity. Only its name and tooltip
            // are custom.
            BARK = new Item(new Item.Properties().m_41497_(Rarity.RARE)) {
                @Override public Component m_7626_(ItemStack s) { return Component.m_237113_("Ancient Bark").m_130938_(st -> st.m_178520_(0xB08050)); }
                @Override public void m_7373_(ItemStack s, Level lvl, List<Component> tip, TooltipFlag f) {
                    tip.add(Component.m_237113_("§7Bark torn from the Worldroot Titan. Harder than iron."));
                }
            };
            // The egg is given a supplier rather than TITAN itself, so the field is read when the
            // egg needs its type rather than when the item is built. The two integers are the
            // egg's base and spot colours.
            EGG = new ForgeSpawnEggItem(() -> TITAN, 0x4A3A22, 0x7CF05A,
                    new Item.Properties()) {
                @Override public Component m_7626_(ItemStack s) {
                    return Component.m_237113_("Worldroot Titan Spawn Egg");
                }
            };
            r.register(id("verdant_worldroot_altar"), ALTAR_ITEM);
            r.register(id("worldroot_core"), CORE);
            r.register(id("ancient_bark"), BARK);
            r.register(id("worldroot_titan_spawn_egg"), EGG);
        });
        e.register(Registries.f_256833_, r -> {
            // The arena feature is created and registered in the same callback, so ARENA holds the
            // registered instance.
            ARENA = new WorldrootArenaFeature();
            r.register(id("worldroot_arena"), ARENA);
        });
        e.register(Registries.f_256938_, r -> {
            // A structure type only has to supply its codec, so a lambda returning
            // WorldrootStructure.CODEC serves as the type.
            WorldrootStructure.TYPE = () -> WorldrootStructure.CODEC;
            r.register(id("worldroot_arena"), WorldrootStructure.TYPE);
        });
        e.register(Registries.f_256786_, r -> {
            // The piece type rebuilds a Piece from its saved tag. The context argument is not
            // used.
            WorldrootStructure.PIECE = (ctx, tag) -> new WorldrootStructure.Piece(tag);
            r.register(id("worldroot_arena_piece"), WorldrootStructure.PIECE);
        });
    }

    // ==================== TOOLTIPS: remaining altar charges on the heart ====================
    @Mod.EventBusSubscriber public static class HeartTip {
        /**
         * The annotation names no bus, so this listener sits on the Forge game bus, where tooltip
         * events fire, rather than on the MOD bus used by the outer class.
         */
        @SubscribeEvent
        public static void tip(ItemTooltipEvent e) {
            if (e.getItemStack().m_150930_(SpidersTitanfallModItems.HEART_OF_THE_UNDERWORD.get())) {
                // left is 3 minus the stored use count, and a stack without a tag counts as 0
                // used. The altar only stores 1 or 2, so left stays between 1 and 3.
                int left = 3 - (e.getItemStack().m_41782_() ? e.getItemStack().m_41783_().m_128451_("WorldrootUses") : 0);
                // Example: after one summon, left is 2. The line shows two red hearts, one grey
                // heart and "(2/3)".
                e.getToolTip().add(Component.m_237113_("§6Altar charges: " + "§c❤".repeat(left) + "§8❤".repeat(3 - left) + " §7(" + left + "/3)"));
            }
        }
    }

    /**
     * Attributes are supplied only for the titan and the living root. Each attrs() builder is
     * built into the attribute map here.
     */
    @SubscribeEvent
    public static void attributes(EntityAttributeCreationEvent e) {
        e.put(TITAN, WorldrootTitan.attrs().m_22265_());
        e.put(NODE, RootNode.attrs().m_22265_());
    }

    /**
     * Items are added only to this mod's own creative tab, in this order: altar, core, bark, egg.
     */
    @SubscribeEvent
    public static void tab(BuildCreativeModeTabContentsEvent e) {
        if (e.getTabKey() == SpidersTitanfallModTabs.SPIDERS_TITANFALL.getKey()) {
            e.m_246326_(ALTAR_ITEM); e.m_246326_(CORE); e.m_246326_(BARK); e.m_246326_(EGG);
        }
    }

    /**
     * Dist.CLIENT keeps this listener class off dedicated servers. Its events arrive on the MOD
     * bus.
     */
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class Client {
        /**
         * Each entity's mesh is registered under a layer location and fetched again by its
         * renderer. The titan uses two textures: TEX for the base and GLOW for the lit overlay.
         */
        static final ModelLayerLocation TITAN_LAYER = new ModelLayerLocation(id("worldroot_titan"), "main");
        static final ModelLayerLocation NODE_LAYER = new ModelLayerLocation(id("living_root"), "main");
        static final ResourceLocation TEX = id("textures/entities/worldroot_titan.png");
        static final ModelLayerLocation SPIKE_LAYER = new ModelLayerLocation(id("root_spike"), "main");
        static final ResourceLocation GLOW = id("textures/entities/worldroot_titan_glow.png");
        static final ResourceLocation ROOT_TEX = id("textures/entities/living_root.png");

        /**
         * The knot's pivot sits at y 24, the ground line for entity models. Its trunk box rises 12
         * units from there, with a narrower 5×6×5 cap above it. The core is a child of the knot,
         * so NodeModel can scale it alone.
         */
        static LayerDefinition nodeMesh() {
            MeshDefinition mesh = new MeshDefinition();
            PartDefinition root = mesh.m_171576_();
            PartDefinition knot = root.m_171599_("knot", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-4, -12, -4, 8, 12, 8)
                .m_171514_(32, 0).m_171481_(-2.5f, -18, -2.5f, 5, 6, 5), PartPose.m_171419_(0, 24, 0));
            knot.m_171599_("core", CubeListBuilder.m_171558_()
                .m_171514_(0, 20).m_171488_(-2, -2, -2, 4, 4, 4, new CubeDeformation(0.2f)),
                PartPose.m_171419_(0, -9, -3.4f));
            // There are four arms, each a 10-long box plus a 6-long tip running outward along +z.
            // They are yawed by i·π/2 + 0.6, giving 0.6, 2.17, 3.74 and 5.31 radians, and each is
            // tilted -0.35. NodeModel adds its writhing on top of this baked pitch.
            for (int i = 0; i < 4; i++)
                knot.m_171599_("arm" + i, CubeListBuilder.m_171558_()
                    .m_171514_(16, 20).m_171481_(-1.5f, -1.5f, 0, 3, 3, 10)
                    .m_171514_(16, 34).m_171481_(-1, -1, 10, 2, 2, 6),
                    PartPose.m_171423_(0, -2, 0, -0.35f, i * 3.1415927f / 2f + 0.6f, 0));
            // UV coordinates above assume a 64×64 texture.
            return LayerDefinition.m_171565_(mesh, 64, 64);
        }

        /**
         * The spike is three stacked tapering boxes, 6, 4 and 2 wide, spanning y 0 to -14, -14 to
         * -26 and -26 to -36, with two angled twigs. SpikeRenderer flips the y axis, so these
         * negative heights point upward in the world.
         */
        static LayerDefinition spikeMesh() {
            MeshDefinition mesh = new MeshDefinition();
            PartDefinition root = mesh.m_171576_();
            PartDefinition spike = root.m_171599_("spike", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-3, -14, -3, 6, 14, 6)
                .m_171514_(24, 0).m_171481_(-2, -26, -2, 4, 12, 4)
                .m_171514_(40, 0).m_171481_(-1, -36, -1, 2, 10, 2), PartPose.m_171419_(0, 0, 0));
            spike.m_171599_("twig", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171481_(0, -1, -1, 8, 2, 2),
                PartPose.m_171423_(2, -18, 0, 0, 0.3f, -0.6f));
            spike.m_171599_("twig2", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171481_(-8, -1, -1, 8, 2, 2),
                PartPose.m_171423_(-2, -10, 0, 0, -0.4f, 0.5f));
            // The spike is drawn with the 64×64 living-root texture.
            return LayerDefinition.m_171565_(mesh, 64, 64);
        }

        // Titan mesh: body, head, arms and legs, plus the bark armor and leaf
        // plates (all parts named "bark_*") that phase 2 hides.
        static LayerDefinition mesh() {
            // The body pivots at y 7, and the head and arms are its children, so any body lean
            // carries them along. The legs are attached to the root instead, so leaning the body
            // never moves them.
            MeshDefinition mesh = new MeshDefinition();
            PartDefinition root = mesh.m_171576_();
            PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-9, -16, -6, 18, 10, 12)
                .m_171514_(61, 0).m_171481_(-7, -6, -5, 14, 6, 10)
                .m_171514_(110, 0).m_171481_(-6, 0, -4, 12, 3, 8), PartPose.m_171419_(0, 7, 0));
            // cross-shaped heart on the chest
            body.m_171599_("heart", CubeListBuilder.m_171558_().m_171514_(151, 0)
                .m_171488_(-2, -2, -1, 4, 4, 1, new CubeDeformation(0, 0, 0.2f))
                .m_171514_(162, 0).m_171488_(-1, -3, -0.9f, 2, 6, 1, new CubeDeformation(0, 0, 0.1f))
                .m_171514_(169, 0).m_171488_(-3, -1, -0.9f, 6, 2, 1, new CubeDeformation(0, 0, 0.1f)),
                PartPose.m_171419_(0, -11, -6));
            // two square rings framing the heart
            body.m_171599_("rings", CubeListBuilder.m_171558_()
                .m_171514_(184, 0).m_171488_(-4.5f, -4.5f, -0.7f, 9, 1, 1, new CubeDeformation(0, 0, -0.1f))
                .m_171514_(205, 0).m_171488_(-4.5f, 3.5f, -0.7f, 9, 1, 1, new CubeDeformation(0, 0, -0.1f))
                .m_171514_(226, 0).m_171488_(-4.5f, -3.5f, -0.7f, 1, 7, 1, new CubeDeformation(0, 0, -0.1f))
                .m_171514_(231, 0).m_171488_(3.5f, -3.5f, -0.7f, 1, 7, 1, new CubeDeformation(0, 0, -0.1f))
                .m_171514_(0, 23).m_171488_(-6.5f, -6.5f, -0.5f, 13, 1, 1, new CubeDeformation(0, 0, -0.2f))
                .m_171514_(29, 23).m_171488_(-6.5f, 5.5f, -0.5f, 13, 1, 1, new CubeDeformation(0, 0, -0.2f))
                .m_171514_(58, 23).m_171488_(-6.5f, -5.5f, -0.5f, 1, 11, 1, new CubeDeformation(0, 0, -0.2f))
                .m_171514_(63, 23).m_171488_(5.5f, -5.5f, -0.5f, 1, 11, 1, new CubeDeformation(0, 0, -0.2f)),
                PartPose.m_171419_(0, -11, -6));

            // The head hangs from the body's top front at y -15, z -5. The eye slits are a child
            // placed just in front of the face.
            PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(68, 23).m_171481_(-3.5f, -5, -5, 7, 6, 7)
                .m_171514_(97, 23).m_171481_(-4, -5, -5.6f, 8, 2, 2)
                .m_171514_(118, 23).m_171481_(-3, 0, -5.4f, 6, 2, 3), PartPose.m_171419_(0, -15, -5));
            // two slit eyes on the face
            head.m_171599_("eyes", CubeListBuilder.m_171558_()
                .m_171514_(137, 23).m_171488_(-3, -0.5f, -0.55f, 2, 1, 1, new CubeDeformation(0, 0, -0.35f))
                .m_171514_(144, 23).m_171488_(1, -0.5f, -0.55f, 2, 1, 1, new CubeDeformation(0, 0, -0.35f)),
                PartPose.m_171419_(0, -2.6f, -5.1f));

            // Each arm is a shoulder part with a forearm child pivoting 11 units lower, so
            // TitanModel can bend the elbow separately. The left side mirrors the right by negated
            // x offsets.
            PartDefinition armR = body.m_171599_("arm_r", CubeListBuilder.m_171558_()
                .m_171514_(151, 23).m_171481_(-6, -5, -5, 10, 9, 10)
                .m_171514_(192, 23).m_171481_(-4.5f, 3, -3.5f, 7, 9, 7), PartPose.m_171419_(-11, -13, -1));
            PartDefinition foreR = armR.m_171599_("fore_r", CubeListBuilder.m_171558_()
                .m_171514_(221, 23).m_171481_(-4.5f, 0, -4, 8, 9, 8)
                .m_171514_(0, 43).m_171481_(-5.5f, 8, -5, 10, 8, 10), PartPose.m_171419_(-1, 11, 0));
            PartDefinition armL = body.m_171599_("arm_l", CubeListBuilder.m_171558_()
                .m_171514_(41, 43).m_171481_(-4, -5, -5, 10, 9, 10)
                .m_171514_(82, 43).m_171481_(-2.5f, 3, -3.5f, 7, 9, 7), PartPose.m_171419_(11, -13, -1));
            PartDefinition foreL = armL.m_171599_("fore_l", CubeListBuilder.m_171558_()
                .m_171514_(111, 43).m_171481_(-3.5f, 0, -4, 8, 9, 8)
                .m_171514_(144, 43).m_171481_(-4.5f, 8, -5, 10, 8, 10), PartPose.m_171419_(1, 11, 0));
            // rune bands around the arms and forearms
            armR.m_171599_("runes_arm_r", CubeListBuilder.m_171558_()
                .m_171514_(185, 43).m_171488_(-5, 8, -4, 8, 2, 8, new CubeDeformation(0.1f, 0, 0.1f))
                .m_171514_(0, 63).m_171488_(-6.5f, -1.2f, -5.5f, 11, 2, 11, new CubeDeformation(0.1f, -0.2f, 0.1f)),
                PartPose.m_171419_(0, 0, 0));
            armL.m_171599_("runes_arm_l", CubeListBuilder.m_171558_()
                .m_171514_(45, 63).m_171488_(-3, 8, -4, 8, 2, 8, new CubeDeformation(0.1f, 0, 0.1f))
                .m_171514_(78, 63).m_171488_(-4.5f, -1.2f, -5.5f, 11, 2, 11, new CubeDeformation(0.1f, -0.2f, 0.1f)),
                PartPose.m_171419_(0, 0, 0));
            foreR.m_171599_("runes_fore_r", CubeListBuilder.m_171558_()
                .m_171514_(123, 63).m_171488_(-5.5f, 0.4f, -5, 10, 2, 10, new CubeDeformation(-0.2f, -0.1f, -0.2f))
                .m_171514_(164, 63).m_171488_(-5.5f, 5.4f, -5, 10, 2, 10, new CubeDeformation(-0.2f, -0.1f, -0.2f))
                .m_171514_(205, 63).m_171488_(-6, 8.9f, -5.5f, 11, 2, 11, new CubeDeformation(0.1f, -0.1f, 0.1f)),
                PartPose.m_171419_(0, 0, 0));
            foreL.m_171599_("runes_fore_l", CubeListBuilder.m_171558_()
                .m_171514_(0, 77).m_171488_(-4.5f, 0.4f, -5, 10, 2, 10, new CubeDeformation(-0.2f, -0.1f, -0.2f))
                .m_171514_(41, 77).m_171488_(-4.5f, 5.4f, -5, 10, 2, 10, new CubeDeformation(-0.2f, -0.1f, -0.2f))
                .m_171514_(82, 77).m_171488_(-5, 8.9f, -5.5f, 11, 2, 11, new CubeDeformation(0.1f, -0.1f, 0.1f)),
                PartPose.m_171419_(0, 0, 0));

            // The legs pivot 6 units to each side of centre at y 7. Each has a shin child 8 units
            // down for the knee bend.
            PartDefinition legR = root.m_171599_("leg_r", CubeListBuilder.m_171558_()
                .m_171514_(127, 77).m_171481_(-4, 0, -4, 8, 8, 8), PartPose.m_171419_(-6, 7, 0));
            PartDefinition shinR = legR.m_171599_("shin_r", CubeListBuilder.m_171558_()
                .m_171514_(160, 77).m_171481_(-4.5f, 0, -4.5f, 9, 5, 9)
                .m_171514_(197, 77).m_171481_(-5, 4, -6.5f, 10, 5, 11), PartPose.m_171419_(0, 8, 0));
            PartDefinition legL = root.m_171599_("leg_l", CubeListBuilder.m_171558_()
                .m_171514_(0, 94).m_171481_(-4, 0, -4, 8, 8, 8), PartPose.m_171419_(6, 7, 0));
            PartDefinition shinL = legL.m_171599_("shin_l", CubeListBuilder.m_171558_()
                .m_171514_(33, 94).m_171481_(-4.5f, 0, -4.5f, 9, 5, 9)
                .m_171514_(70, 94).m_171481_(-5, 4, -6.5f, 10, 5, 11), PartPose.m_171419_(0, 8, 0));

            // bark armor, hidden in phase 2 (see TitanModel)
            // bark chestplate and ridge crest
            body.m_171599_("bark_body", CubeListBuilder.m_171558_()
                .m_171514_(113, 94).m_171481_(-10, -17, -7, 8, 11, 13)
                .m_171514_(156, 94).m_171481_(2, -17, -7, 8, 11, 13)
                .m_171514_(199, 94).m_171488_(-8, -6, -5.5f, 16, 5, 11, new CubeDeformation(0, 0, 0.2f))
                .m_171514_(0, 119).m_171481_(-9, -19, -3, 18, 4, 9)
                .m_171514_(55, 119).m_171481_(-6, -22, 0, 12, 3, 6), PartPose.m_171419_(0, 0, 0));
            // bark pauldrons with spike-roots
            armR.m_171599_("bark_shoulder_r", CubeListBuilder.m_171558_()
                .m_171514_(92, 119).m_171481_(-7, -6, -6, 12, 7, 12)
                .m_171514_(141, 119).m_171481_(-7.5f, -9, -5.5f, 11, 3, 11)
                .m_171514_(186, 119).m_171481_(-6, -13, -3, 4, 4, 4)
                .m_171514_(203, 119).m_171481_(-2, -12, 0, 4, 3, 4)
                .m_171514_(220, 119).m_171481_(-7, -11, 1, 3, 3, 3), PartPose.m_171419_(0, 0, 0));
            // This mirrors bark_shoulder_r: the box x positions are reflected, and the spike-roots
            // sit on the opposite side.
            armL.m_171599_("bark_shoulder_l", CubeListBuilder.m_171558_()
                .m_171514_(0, 139).m_171481_(-5, -6, -6, 12, 7, 12)
                .m_171514_(49, 139).m_171481_(-3.5f, -9, -5.5f, 11, 3, 11)
                .m_171514_(94, 139).m_171481_(2, -13, -3, 4, 4, 4)
                .m_171514_(111, 139).m_171481_(-2, -12, 0, 4, 3, 4)
                .m_171514_(128, 139).m_171481_(4, -11, 1, 3, 3, 3), PartPose.m_171419_(0, 0, 0));
            // bark bracers with ridges along the arms
            armR.m_171599_("bark_upper_r", CubeListBuilder.m_171558_()
                .m_171514_(141, 139).m_171481_(-5, 4, -4, 8, 6, 8)
                .m_171514_(174, 139).m_171488_(-5.4f, 6.1f, -4.5f, 1, 1, 9, new CubeDeformation(0.1f, 0.1f, 0)),
                PartPose.m_171419_(0, 0, 0));
            armL.m_171599_("bark_upper_l", CubeListBuilder.m_171558_()
                .m_171514_(195, 139).m_171481_(-3, 4, -4, 8, 6, 8)
                .m_171514_(228, 139).m_171488_(4.4f, 6.1f, -4.5f, 1, 1, 9, new CubeDeformation(0.1f, 0.1f, 0)),
                PartPose.m_171419_(0, 0, 0));
            foreR.m_171599_("bark_fore_r", CubeListBuilder.m_171558_()
                .m_171514_(0, 159).m_171488_(-5, 1, -4.5f, 9, 7, 9, new CubeDeformation(0.1f, 0, 0.1f))
                .m_171514_(37, 159).m_171488_(-5.5f, 3.1f, -4.9f, 10, 1, 1, new CubeDeformation(0.1f, 0.1f, 0.1f))
                .m_171514_(60, 159).m_171488_(-5.5f, 6.1f, 3.9f, 10, 1, 1, new CubeDeformation(0.1f, 0.1f, 0.1f)),
                PartPose.m_171419_(0, 0, 0));
            foreL.m_171599_("bark_fore_l", CubeListBuilder.m_171558_()
                .m_171514_(83, 159).m_171488_(-4, 1, -4.5f, 9, 7, 9, new CubeDeformation(0.1f, 0, 0.1f))
                .m_171514_(120, 159).m_171488_(-4.5f, 3.1f, -4.9f, 10, 1, 1, new CubeDeformation(0.1f, 0.1f, 0.1f))
                .m_171514_(143, 159).m_171488_(-4.5f, 6.1f, 3.9f, 10, 1, 1, new CubeDeformation(0.1f, 0.1f, 0.1f)),
                PartPose.m_171419_(0, 0, 0));
            // leg and shin plates
            legR.m_171599_("bark_leg_r", CubeListBuilder.m_171558_()
                .m_171514_(166, 159).m_171488_(-4.5f, 0, -4.5f, 9, 7, 9, new CubeDeformation(0.1f, 0, 0.1f)), PartPose.m_171419_(0, 0, 0));
            // Both leg plates use the same box and deformation, so the left and right thighs are
            // symmetric.
            legL.m_171599_("bark_leg_l", CubeListBuilder.m_171558_()
                .m_171514_(203, 159).m_171488_(-4.5f, 0, -4.5f, 9, 7, 9, new CubeDeformation(0.1f, 0, 0.1f)), PartPose.m_171419_(0, 0, 0));
            shinR.m_171599_("bark_shin_r", CubeListBuilder.m_171558_()
                .m_171514_(0, 176).m_171481_(-5, 0, -5, 10, 4, 10)
                .m_171514_(41, 176).m_171488_(-5.5f, 7.9f, -7, 11, 1, 12, new CubeDeformation(0, 0.1f, 0))
                .m_171514_(88, 176).m_171488_(-5.9f, 5, -3, 1, 4, 7, new CubeDeformation(0.1f, 0, 0))
                .m_171514_(105, 176).m_171488_(4.9f, 5, -2, 1, 4, 6, new CubeDeformation(0.1f, 0, 0)),
                PartPose.m_171419_(0, 0, 0));
            shinL.m_171599_("bark_shin_l", CubeListBuilder.m_171558_()
                .m_171514_(120, 176).m_171481_(-5, 0, -5, 10, 4, 10)
                .m_171514_(161, 176).m_171488_(-5.5f, 7.9f, -7, 11, 1, 12, new CubeDeformation(0, 0.1f, 0))
                .m_171514_(208, 176).m_171488_(4.9f, 5, -3, 1, 4, 7, new CubeDeformation(0.1f, 0, 0))
                .m_171514_(225, 176).m_171488_(-5.9f, 5, -2, 1, 4, 6, new CubeDeformation(0.1f, 0, 0)),
                PartPose.m_171419_(0, 0, 0));

            // bark brow and knobs on top of the head
            head.m_171599_("bark_head", CubeListBuilder.m_171558_()
                .m_171514_(0, 191).m_171488_(-4, -6, -5.5f, 8, 2, 7, new CubeDeformation(0.1f, 0, 0.1f))
                .m_171514_(31, 191).m_171481_(-4, -8, -3, 3, 3, 3)
                .m_171514_(44, 191).m_171481_(1, -8, -3, 3, 3, 3), PartPose.m_171419_(0, 0, 0));
            // horns on their own angled pivots
            head.m_171599_("bark_horn_r", CubeListBuilder.m_171558_()
                .m_171514_(57, 191).m_171481_(-1, -6, -1, 2, 6, 2)
                .m_171514_(66, 191).m_171488_(-1, -9, -1, 2, 3, 2, new CubeDeformation(-0.2f, 0, -0.2f)),
                PartPose.m_171423_(-3.5f, -4, -3, 0.3f, 0, -0.7f));
            head.m_171599_("bark_horn_l", CubeListBuilder.m_171558_()
                .m_171514_(75, 191).m_171481_(-1, -6, -1, 2, 6, 2)
                .m_171514_(84, 191).m_171488_(-1, -9, -1, 2, 3, 2, new CubeDeformation(-0.2f, 0, -0.2f)),
                PartPose.m_171423_(3.5f, -4, -3, 0.3f, 0, 0.7f));
            // leaf plates on the shoulders, back, head, forearms and hip, each
            // a crossed pair of planes
            armR.m_171599_("bark_plant_sh_r_0", CubeListBuilder.m_171558_().m_171514_(93, 191)
                .m_171488_(-6.3f, -12.8f, -0.5f, 13, 13, 1, new CubeDeformation(0, 0, -0.5f)),
                PartPose.m_171423_(-2, -8, -1, 0, 0.785f, 0));
            // Each leaf plate is a pair sharing one pivot and box, yawed +0.785 and -0.785 (about
            // ±π/4), so the two planes cross at right angles. A z deformation of -0.5 on a 1-deep
            // box shrinks it by 0.5 on each face, leaving a flat plane.
            armR.m_171599_("bark_plant_sh_r_1", CubeListBuilder.m_171558_().m_171514_(122, 191)
                .m_171488_(-6.3f, -12.8f, -0.5f, 13, 13, 1, new CubeDeformation(0, 0, -0.5f)),
                PartPose.m_171423_(-2, -8, -1, 0, -0.785f, 0));
            armR.m_171599_("bark_plant_sh_r2_0", CubeListBuilder.m_171558_().m_171514_(151, 191)
                .m_171488_(-4.2f, -9.6f, -0.5f, 8, 10, 1, new CubeDeformation(0, 0, -0.5f)),
                PartPose.m_171423_(-6, -8, 3, 0, 0.785f, 0));
            armR.m_171599_("bark_plant_sh_r2_1", CubeListBuilder.m_171558_().m_171514_(170, 191)
                .m_171488_(-4.2f, -9.6f, -0.5f, 8, 10, 1, new CubeDeformation(0, 0, -0.5f)),
                PartPose.m_171423_(-6, -8, 3, 0, -0.785f, 0));
            armL.m_171599_("bark_plant_sh_l_0", CubeListBuilder.m_171558_().m_171514_(189, 191)
                .m_171488_(-6.3f, -12.8f, -0.5f, 13, 13, 1, new CubeDeformation(0, 0, -0.5f)),
                PartPose.m_171423_(2, -8, -1, 0, 0.785f, 0));
            armL.m_171599_("bark_plant_sh_l_1", CubeListBuilder.m_171558_().m_171514_(218, 191)
                .m_171488_(-6.3f, -12.8f, -0.5f, 13, 13, 1, new CubeDeformation(0, 0, -0.5f)),
                PartPose.m_171423_(2, -8, -1, 0, -0.785f, 0));
            armL.m_171599_("bark_plant_sh_l2_0", CubeListBuilder.m_171558_().m_171514_(0, 206)
                .m_171488_(-4.2f, -9.6f, -0.5f, 8, 10, 1, new CubeDeformation(0, 0, -0.5f)),
                PartPose.m_171423_(6, -8, 3, 0, 0.785f, 0));
            armL.m_171599_("bark_plant_sh_l2_1", CubeListBuilder.m_171558_().m_171514_(19, 206)
                .m_171488_(-4.2f, -9.6f, -0.5f, 8, 10, 1, new CubeDeformation(0, 0, -0.5f)),
                PartPose.m_171423_(6, -8, 3, 0, -0.785f, 0));
            body.m_171599_("bark_plant_back_0", CubeListBuilder.m_171558_().m_171514_(38, 206)
                .m_171488_(-8.4f, -14.4f, -0.5f, 17, 14, 1, new CubeDeformation(0, 0, -0.5f)),
                PartPose.m_171423_(0, -19, 2, 0, 0.785f, 0));
            body.m_171599_("bark_plant_back_1", CubeListBuilder.m_171558_().m_171514_(75, 206)
                .m_171488_(-8.4f, -14.4f, -0.5f, 17, 14, 1, new CubeDeformation(0, 0, -0.5f)),
                PartPose.m_171423_(0, -19, 2, 0, -0.785f, 0));
            body.m_171599_("bark_plant_back2_0", CubeListBuilder.m_171558_().m_171514_(112, 206)
                .m_171488_(-4.9f, -11.2f, -0.5f, 10, 11, 1, new CubeDeformation(0, 0, -0.5f)),
                PartPose.m_171423_(-5, -17, 4, 0, 0.785f, 0));
            body.m_171599_("bark_plant_back2_1", CubeListBuilder.m_171558_().m_171514_(135, 206)
                .m_171488_(-4.9f, -11.2f, -0.5f, 10, 11, 1, new CubeDeformation(0, 0, -0.5f)),
                PartPose.m_171423_(-5, -17, 4, 0, -0.785f, 0));
            body.m_171599_("bark_plant_back3_0", CubeListBuilder.m_171558_().m_171514_(158, 206)
                .m_171488_(-4.9f, -11.2f, -0.5f, 10, 11, 1, new CubeDeformation(0, 0, -0.5f)),
                PartPose.m_171423_(5, -17, 4, 0, 0.785f, 0));
            body.m_171599_("bark_plant_back3_1", CubeListBuilder.m_171558_().m_171514_(181, 206)
                .m_171488_(-4.9f, -11.2f, -0.5f, 10, 11, 1, new CubeDeformation(0, 0, -0.5f)),
                PartPose.m_171423_(5, -17, 4, 0, -0.785f, 0));
            head.m_171599_("bark_plant_head_0", CubeListBuilder.m_171558_().m_171514_(204, 206)
                .m_171488_(-4.9f, -9.6f, -0.5f, 10, 10, 1, new CubeDeformation(0, 0, -0.5f)),
                PartPose.m_171423_(0, -6, -2, 0, 0.785f, 0));
            head.m_171599_("bark_plant_head_1", CubeListBuilder.m_171558_().m_171514_(227, 206)
                .m_171488_(-4.9f, -9.6f, -0.5f, 10, 10, 1, new CubeDeformation(0, 0, -0.5f)),
                PartPose.m_171423_(0, -6, -2, 0, -0.785f, 0));
            foreR.m_171599_("bark_plant_fore_r_0", CubeListBuilder.m_171558_().m_171514_(0, 222)
                .m_171488_(-4.9f, -9.6f, -0.5f, 10, 10, 1, new CubeDeformation(0, 0, -0.5f)),
                PartPose.m_171423_(-0.5f, 2, 4.2f, 0, 0.785f, 0));
            foreR.m_171599_("bark_plant_fore_r_1", CubeListBuilder.m_171558_().m_171514_(23, 222)
                .m_171488_(-4.9f, -9.6f, -0.5f, 10, 10, 1, new CubeDeformation(0, 0, -0.5f)),
                PartPose.m_171423_(-0.5f, 2, 4.2f, 0, -0.785f, 0));
            foreL.m_171599_("bark_plant_fore_l_0", CubeListBuilder.m_171558_().m_171514_(46, 222)
                .m_171488_(-4.9f, -9.6f, -0.5f, 10, 10, 1, new CubeDeformation(0, 0, -0.5f)),
                PartPose.m_171423_(0.5f, 2, 4.2f, 0, 0.785f, 0));
            foreL.m_171599_("bark_plant_fore_l_1", CubeListBuilder.m_171558_().m_171514_(69, 222)
                .m_171488_(-4.9f, -9.6f, -0.5f, 10, 10, 1, new CubeDeformation(0, 0, -0.5f)),
                PartPose.m_171423_(0.5f, 2, 4.2f, 0, -0.785f, 0));
            body.m_171599_("bark_plant_hip_0", CubeListBuilder.m_171558_().m_171514_(92, 222)
                .m_171488_(-4.2f, -8, -0.5f, 8, 8, 1, new CubeDeformation(0, 0, -0.5f)),
                PartPose.m_171423_(-5, -4, 5, 0, 0.785f, 0));
            body.m_171599_("bark_plant_hip_1", CubeListBuilder.m_171558_().m_171514_(111, 222)
                .m_171488_(-4.2f, -8, -0.5f, 8, 8, 1, new CubeDeformation(0, 0, -0.5f)),
                PartPose.m_171423_(-5, -4, 5, 0, -0.785f, 0));
            // Thin root strands sit just outside the body boxes. They are slightly inflated so
            // they draw over the faces beneath them.
            body.m_171599_("bark_roots", CubeListBuilder.m_171558_()
                .m_171514_(130, 222).m_171488_(-10.5f, -8.9f, -7.5f, 21, 1, 1, new CubeDeformation(0, 0.1f, 0.1f))
                .m_171514_(175, 222).m_171488_(-10.4f, -15, -7.5f, 1, 9, 1, new CubeDeformation(0.1f, 0, 0.1f))
                .m_171514_(180, 222).m_171488_(9.4f, -16, -7.5f, 1, 10, 1, new CubeDeformation(0.1f, 0, 0.1f))
                .m_171514_(185, 222).m_171488_(-5.9f, 1, -4.7f, 1, 7, 1, new CubeDeformation(0.1f, 0, 0.1f))
                .m_171514_(190, 222).m_171488_(5.1f, 1, -4.7f, 1, 5, 1, new CubeDeformation(0.1f, 0, 0.1f))
                .m_171514_(195, 222).m_171488_(-2.9f, -4, -6.1f, 1, 9, 1, new CubeDeformation(0.1f, 0, 0.1f)),
                PartPose.m_171419_(0, 0, 0));
            // The titan texture is 256×256, and every UV offset above is laid out within it.
            return LayerDefinition.m_171565_(mesh, 256, 256);
        }

        /**
         * Each layer is registered with a method reference, so a mesh is built only when the layer
         * definitions are baked.
         */
        @SubscribeEvent
        public static void layers(EntityRenderersEvent.RegisterLayerDefinitions e) {
            e.registerLayerDefinition(TITAN_LAYER, Client::mesh);
            e.registerLayerDefinition(NODE_LAYER, Client::nodeMesh);
            e.registerLayerDefinition(SPIKE_LAYER, Client::spikeMesh);
        }

        /**
         * LOWEST priority makes this listener run after the other listeners of this event.
         */
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public static void renderers(EntityRenderersEvent.RegisterRenderers e) {
            // MobRenderer with a 3.5 shadow radius. The instance initializer adds the glow layer,
            // which draws after the base model each frame.
            e.registerEntityRenderer(TITAN, ctx -> new MobRenderer<WorldrootTitan, TitanModel>(
                    ctx, new TitanModel(ctx.m_174023_(TITAN_LAYER)), 3.5f) {
                {
                    // glow texture drawn full-bright over the model
                    m_115326_(new RenderLayer<WorldrootTitan, TitanModel>(this) {
                        @Override
                        public void m_6494_(PoseStack ps, MultiBufferSource buf, int packed,
                                WorldrootTitan t, float ws, float wa, float ptt, float age, float yaw, float pi) {
                            // The layer redraws the parent model's current pose into an eyes-style
                            // buffer with GLOW. It uses the fixed full-bright light value in place
                            // of the packed world light, no overlay, and white at full alpha.
                            m_117386_().m_7695_(ps, buf.m_6299_(RenderType.m_110488_(GLOW)),
                                15728880, OverlayTexture.f_118083_, 1, 1, 1, 1);
                        }
                    });
                }
                @Override public ResourceLocation m_5478_(WorldrootTitan t) { return TEX; }
                // The model is scaled 3.1 on every axis, so each mesh unit appears 3.1 times
                // larger in the world.
                @Override protected void m_7546_(WorldrootTitan t, PoseStack ps, float pt) { ps.m_85841_(3.1f, 3.1f, 3.1f); }
                // The normal body rotation runs first. Attack 8 then sinks the titan and raises it
                // back out of the ground.
                @Override
                protected void m_7523_(WorldrootTitan t, PoseStack ps, float age, float yaw, float pt) {
                    super.m_7523_(t, ps, age, yaw, pt);
                    // Example for attack 8: a = 0 sinks the titan by 2.6, a = 22.5 by 1.3, and
                    // from a = 45 on the offset is 0. This matches the 45-tick ease in
                    // TitanModel's attack-8 pose.
                    float a = t.f_19797_ - t.animStart + pt;
                    // attack 8: sunk into the ground, rising over 45 ticks
                    if (t.attack() == 8)
                        ps.m_252880_(0, -Math.max(0, 1f - a / 45f) * 2.6f, 0);
                }
            });
            // The living root uses a plain MobRenderer with a 0.7 shadow and the living-root
            // texture.
            e.registerEntityRenderer(NODE,
                ctx -> new MobRenderer<RootNode, NodeModel>(ctx, new NodeModel(ctx.m_174023_(NODE_LAYER)), 0.7f) {
                    @Override public ResourceLocation m_5478_(RootNode e) { return ROOT_TEX; }
                });
            // Spikes use the custom SpikeRenderer so that each one can rise and sink on its own
            // timer.
            e.registerEntityRenderer(SPIKE, SpikeRenderer::new);
            // the boulder renders as its item, scaled up and full-bright
            e.registerEntityRenderer(BOULDER, ctx -> {
                ThrownItemRenderer<Boulder> r = new ThrownItemRenderer<>(ctx, 4.5f, true);
                return r;
            });
            // The beam renderer is constructed straight from the context.
            e.registerEntityRenderer(CORE_BEAM, CoreBeamRenderer::new);
        }
    }

    /** Titan model; all arm, leg and body poses are set procedurally. */
    public static class TitanModel extends HierarchicalModel<WorldrootTitan> {
        /**
         * Parts are looked up once in the constructor and reused on every frame.
         */
        final ModelPart root, body, head, armR, armL, foreR, foreL, legR, legL, shinR, shinL;
        /**
         * Every bark_* part, whatever its parent, is kept in one list so setupAnim can hide or
         * show them all in a single loop.
         */
        final List<ModelPart> bark;

        /**
         * getChild throws when a name is absent, so every name here must match a part built in
         * Client.mesh().
         */
        TitanModel(ModelPart root) {
            this.root = root;
            this.body = root.m_171324_("body");
            this.head = body.m_171324_("head");
            this.armR = body.m_171324_("arm_r");
            this.armL = body.m_171324_("arm_l");
            this.foreR = armR.m_171324_("fore_r");
            this.foreL = armL.m_171324_("fore_l");
            this.legR = root.m_171324_("leg_r");
            this.legL = root.m_171324_("leg_l");
            this.shinR = legR.m_171324_("shin_r");
            this.shinL = legL.m_171324_("shin_l");
            bark = List.of(
                body.m_171324_("bark_body"), armR.m_171324_("bark_shoulder_r"),
                armL.m_171324_("bark_shoulder_l"), armR.m_171324_("bark_upper_r"),
                armL.m_171324_("bark_upper_l"), foreR.m_171324_("bark_fore_r"),
                foreL.m_171324_("bark_fore_l"), legR.m_171324_("bark_leg_r"),
                legL.m_171324_("bark_leg_l"), shinR.m_171324_("bark_shin_r"),
                shinL.m_171324_("bark_shin_l"), head.m_171324_("bark_head"),
                head.m_171324_("bark_horn_r"), head.m_171324_("bark_horn_l"),
                armR.m_171324_("bark_plant_sh_r_0"), armR.m_171324_("bark_plant_sh_r_1"),
                armR.m_171324_("bark_plant_sh_r2_0"), armR.m_171324_("bark_plant_sh_r2_1"),
                armL.m_171324_("bark_plant_sh_l_0"), armL.m_171324_("bark_plant_sh_l_1"),
                armL.m_171324_("bark_plant_sh_l2_0"), armL.m_171324_("bark_plant_sh_l2_1"),
                body.m_171324_("bark_plant_back_0"), body.m_171324_("bark_plant_back_1"),
                body.m_171324_("bark_plant_back2_0"), body.m_171324_("bark_plant_back2_1"),
                body.m_171324_("bark_plant_back3_0"), body.m_171324_("bark_plant_back3_1"),
                head.m_171324_("bark_plant_head_0"), head.m_171324_("bark_plant_head_1"),
                foreR.m_171324_("bark_plant_fore_r_0"), foreR.m_171324_("bark_plant_fore_r_1"),
                foreL.m_171324_("bark_plant_fore_l_0"), foreL.m_171324_("bark_plant_fore_l_1"),
                body.m_171324_("bark_plant_hip_0"), body.m_171324_("bark_plant_hip_1"),
                body.m_171324_("bark_roots"));
        }
        /**
         * The root part is returned so the hierarchical model renders the whole tree from it.
         */
        @Override public ModelPart m_142109_() { return root; }

        /** 0..1 ramp helpers for the choreographed swings. */
        private static float lerp(float a, float b, float t) { return a + (b - a) * Mth.m_14036_(t, 0, 1); }
        /**
         * Smoothstep on a clamped t. ease(0.25) = 0.156, ease(0.5) = 0.5 and ease(1) = 1, so the
         * motion starts and stops gently.
         */
        private static float ease(float t) { t = Mth.m_14036_(t, 0, 1); return t * t * (3 - 2 * t); }
        /**
         * Ease-out cubic, which moves fast at first and settles at the end. snap(1/3) ≈ 0.70 and
         * snap(0.5) = 0.875. The slams use it so most of the motion lands in the first tick.
         */
        private static float snap(float t) { t = Mth.m_14036_(t, 0, 1); return 1 - (1 - t) * (1 - t) * (1 - t); }

        /**
         * Each frame sets the locomotion and rest poses first. The active attack then overwrites
         * the parts it uses, timed from animStart.
         */
        @Override
        public void m_6973_(WorldrootTitan t, float ws, float wa, float age, float yaw, float pitch) {
            // This resets every part to its baked pose first. The y bob and the root writhing use
            // +=, and the attack poses only set some angles, so without the reset values would
            // pile up or leak from one frame into the next.
            root.m_171331_().forEach(ModelPart::m_233569_);
            // phase 2 sheds the bark armor
            boolean p2 = t.phase2();
            // A part with visible false is skipped with all of its children, so phase 2 renders
            // the bare titan under the armour.
            for (ModelPart barkPart : bark) barkPart.f_104207_ = !p2;
            // head follows the look direction
            head.f_104204_ = yaw * 0.017453292f * 0.6f;
            head.f_104203_ = pitch * 0.017453292f * 0.5f;
            // The idle wave has a period of 2π / 0.05, about 126 ticks.
            float idle = Mth.m_14031_(age * 0.05f);
            // Phase 2 walks with a faster leg cycle for the same limb swing.
            float spd = p2 ? 0.6f : 0.45f;
            // walk cycle
            float walk = Mth.m_14089_(ws * spd);
            // The legs swing in opposition, and every limb amplitude scales with wa, so a standing
            // titan keeps its legs still.
            legR.f_104203_ = walk * 0.6f * wa; legL.f_104203_ = -walk * 0.6f * wa;
            // Each shin bends only during its own leg's half of the cycle, since the clamp at 0
            // cuts off the other half.
            shinR.f_104203_ = Math.max(0, -walk) * 0.7f * wa;
            shinL.f_104203_ = Math.max(0, walk) * 0.7f * wa;
            // The 0.38 forward lean is the rest pose that the attack lerps start from.
            body.f_104203_ = 0.38f + idle * 0.02f + wa * 0.08f;
            // This tilts the head back after the look pitch, to face forward against the body
            // lean.
            head.f_104203_ -= 0.3f;
            body.f_104204_ = walk * 0.1f * wa;
            // body bobs with each step and breathes while idle
            body.f_104201_ += Math.abs(Mth.m_14031_(ws * spd)) * 1.2f * wa + idle * 0.3f;
            armR.f_104203_ = -walk * 0.45f * wa - 0.25f;
            armL.f_104203_ = walk * 0.45f * wa - 0.25f;
            // arms held out from the body
            armR.f_104205_ = 0.42f; armL.f_104205_ = -0.42f;
            armR.f_104204_ = 0.15f; armL.f_104204_ = -0.15f;
            foreR.f_104203_ = -0.7f - idle * 0.05f; foreL.f_104203_ = -0.7f + idle * 0.05f;
            foreR.f_104205_ = 0.22f; foreL.f_104205_ = -0.22f;
            // ---- attack poses, timed from animStart ----
            float a = age - t.animStart;
            int attack = t.attack();
            // 1: both arms raised overhead, then slammed down
            if (attack == 1) {
                // ease clamps at a = 16, so ticks 16 to 20 hold the fully raised pose.
                if (a < 20) { float e = ease(a / 16f);
                    armR.f_104203_ = lerp(-0.25f, -2.9f, e); armL.f_104203_ = lerp(-0.25f, -2.9f, e);
                    armR.f_104205_ = armL.f_104205_ = 0;
                    foreR.f_104203_ = foreL.f_104203_ = lerp(-0.3f, -0.9f, e);
                    body.f_104203_ = lerp(0.38f, -0.25f, e);
                } else {
                    // Example: at a = 21, k = snap(1/3) ≈ 0.70, so the arms are at about -2.9 +
                    // 1.9 × 0.70 ≈ -1.57.
                    float k = snap((a - 20) / 3f);
                    armR.f_104203_ = armL.f_104203_ = lerp(-2.9f, -1.0f, k);
                    foreR.f_104203_ = foreL.f_104203_ = lerp(-0.9f, -0.4f, k);
                    body.f_104203_ = lerp(-0.25f, 0.7f, k);
                    // The legs brace in a split stance for the whole slam.
                    legR.f_104203_ = -0.5f; shinR.f_104203_ = 0.7f; legL.f_104203_ = 0.4f;
                }
            // 2: right leg raised, then stomped down
            } else if (attack == 2) {
                // Attack 2 lifts the leg over 12 ticks, holds until 16, then stomps over 2 ticks.
                if (a < 16) { float e = ease(a / 12f);
                    legR.f_104203_ = lerp(0, -1.3f, e); shinR.f_104203_ = lerp(0, 1.4f, e);
                    body.f_104203_ = lerp(0.38f, -0.15f, e);
                    armR.f_104205_ = lerp(0, 0.6f, e); armL.f_104205_ = lerp(0, -0.6f, e);
                } else {
                    float k = snap((a - 16) / 2f);
                    legR.f_104203_ = lerp(-1.3f, -0.1f, k); shinR.f_104203_ = lerp(1.4f, 0.1f, k);
                    body.f_104203_ = 0.3f;
                }
            // 3: right arm raised, then swung down with a forward lean
            } else if (attack == 3) {
                // From a = 12 on, e is fixed at 1. Multiplying by 1.5 brings the arm to full
                // height before the ease ends.
                float e = a < 12 ? ease(a / 10f) : 1;
                armR.f_104203_ = lerp(-0.25f, -2.6f, Math.min(1, e * 1.5f));
                // From tick 10 the swing overrides the raise, so the arm leaves the top and drops
                // over 3 ticks.
                if (a >= 10) { float k = snap((a - 10) / 3f);
                    armR.f_104203_ = lerp(-2.6f, -0.6f, k); body.f_104203_ = lerp(0.38f, 0.9f, k);
                    foreR.f_104203_ = -0.1f; legR.f_104203_ = -0.6f; shinR.f_104203_ = 0.9f; }
            // 4: crouch, both arms swung up, then brought down
            } else if (attack == 4) {
                // The targets switch at a = 8 while e keeps rising, so the pose jumps. At a = 7, e
                // ≈ 0.78 and the body is at about 0.71. At a = 8, e ≈ 0.90 and the body is at
                // about -0.23.
                if (a < 18) { float e = ease(a / 10f);
                    body.f_104203_ = lerp(0.38f, a < 8 ? 0.8f : -0.3f, e);
                    armR.f_104203_ = armL.f_104203_ = lerp(-0.25f, a < 8 ? -0.8f : -3.0f, e);
                    foreR.f_104203_ = foreL.f_104203_ = -0.8f;
                } else { float k = snap((a - 18) / 3f);
                    // Between ticks 18 and 21 both arms fall from -3.0 to -1.2 and the body
                    // pitches forward.
                    armR.f_104203_ = armL.f_104203_ = lerp(-3.0f, -1.2f, k); body.f_104203_ = lerp(-0.3f, 0.35f, k); }
            // 5: arms forward and turned inward, forearms quivering, then thrust down
            } else if (attack == 5) {
                // The arms rise over 10 ticks and stay turned inward (yaw ±0.4) for the whole
                // attack.
                float e = ease(a / 10f);
                armR.f_104203_ = armL.f_104203_ = lerp(-0.25f, -1.4f, e);
                armR.f_104204_ = -0.4f; armL.f_104204_ = 0.4f;
                foreR.f_104203_ = foreL.f_104203_ = -0.2f;
                // Between ticks 12 and 40 the forearms bend to -0.9 and shake. The fast sine (0.6
                // per tick) has an amplitude of only 0.05 rad.
                if (a > 12 && a < 40) { foreR.f_104203_ = foreL.f_104203_ = -0.9f + Mth.m_14031_(age * 0.6f) * 0.05f;
                    body.f_104203_ = 0.25f; }
                // From tick 40 the arms drive down over 3 ticks as the body pitches forward.
                if (a >= 40) { float k = snap((a - 40) / 3f);
                    armR.f_104203_ = armL.f_104203_ = lerp(-1.4f, -0.4f, k); body.f_104203_ = lerp(0.25f, 0.8f, k); }
            // 6: hunched forward, arms back, legs pumping
            } else if (attack == 6) {
                // The leg pumping is keyed to age rather than a, so its cycle does not restart
                // when the attack begins.
                body.f_104203_ = 0.65f; armR.f_104203_ = armL.f_104203_ = 0.6f;
                head.f_104203_ = -0.5f; legR.f_104203_ = Mth.m_14089_(age * 0.9f) * 0.9f; legL.f_104203_ = -Mth.m_14089_(age * 0.9f) * 0.9f;
            // 7: arms spread and raised, body leaning back with a quiver
            } else if (attack == 7) {
                // The spread and back-lean ease in over 20 ticks. A quiver is added only between
                // ticks 30 and 44.
                float e = ease(a / 20f);
                armR.f_104203_ = armL.f_104203_ = lerp(-0.25f, -1.0f, e);
                armR.f_104205_ = lerp(0, 1.2f, e); armL.f_104205_ = lerp(0, -1.2f, e);
                body.f_104203_ = lerp(0.38f, -0.4f, e) + (a > 30 && a < 44 ? Mth.m_14031_(age * 2f) * 0.05f : 0);
                head.f_104203_ = lerp(0, -0.8f, e);
            // 8: rising out of the ground, arms lowering, then flung wide
            } else if (attack == 8) {
                // The 45-tick ease matches the renderer's 45-tick rise out of the ground, so the
                // arms settle as the body emerges.
                float e = ease(a / 45f);
                armR.f_104203_ = armL.f_104203_ = lerp(-2.6f, 0.1f, e);
                body.f_104203_ = lerp(0.7f, 0.12f, e);
                // After tick 48 the arms snap wide and the head tilts back.
                if (a > 48) { armR.f_104205_ = 0.9f; armL.f_104205_ = -0.9f; head.f_104203_ = -0.7f; }
            }
        }
    }

    /** Living root: a knot with a pulsing core and four writhing arms. */
    public static class NodeModel extends HierarchicalModel<RootNode> {
        /**
         * The root part of the living-root mesh, kept so the knot and its children can be fetched
         * by name each frame.
         */
        final ModelPart root;
        NodeModel(ModelPart root) { this.root = root; }
        @Override public ModelPart m_142109_() { return root; }
        @Override
        public void m_6973_(RootNode e, float ws, float wa, float age, float yaw, float pit) {
            // The reset restores the core's scale and each arm's baked -0.35 pitch, so the +=
            // below only ever adds its small swing. The knot and arms are looked up by name on
            // every frame.
            root.m_171331_().forEach(ModelPart::m_233569_);
            ModelPart knot = root.m_171324_("knot");
            // pulsing core
            ModelPart core = knot.m_171324_("core");
            // The scale swings between 0.88 and 1.12, with a period of 2π / 0.2, about 31 ticks.
            // Each arm writhes ±0.06 rad on a slower wave, offset by its index.
            float pulse = 1 + Mth.m_14031_(age * 0.2f) * 0.12f;
            core.f_233553_ = core.f_233554_ = core.f_233555_ = pulse;
            // slow writhing of the root arms
            for (int i = 0; i < 4; i++)
                knot.m_171324_("arm" + i).f_104203_ += Mth.m_14031_(age * 0.08f + i) * 0.06f;
        }
    }

    /** The root spike: hidden at first, then rises from the ground and sinks back. */
    static class SpikeRenderer extends EntityRenderer<RootSpike> {
        /**
         * Only the "spike" subtree is kept. Its twigs come with it as children.
         */
        final ModelPart spike;
        SpikeRenderer(EntityRendererProvider.Context ctx) {
            super(ctx);
            spike = ctx.m_174023_(Client.SPIKE_LAYER).m_171324_("spike");
        }
        @Override
        public void m_7392_(RootSpike e, float yaw, float ptt, PoseStack ps, MultiBufferSource buf, int light) {
            // Timeline with partial ticks: hidden before tick 14, rising from 14 to 17, fully up
            // until 32, then sinking from tick 32.
            float age = e.f_19797_ + ptt;
            if (age < 14f) return;   // underground
            float rise = Math.min(1f, (age - 14f) / 3f);
            float sink = Math.max(0f, (age - 32f) / 8f);
            // Examples: at age 15.5, rise is 0.5 and sink is 0, so h is 0.5. At 36, rise is 1 and
            // sink is 0.5, so h is 0.5. After 40, sink exceeds 1 and h turns negative, so the
            // spike keeps sinking below its hidden depth.
            float h = rise * (1f - sink);
            ps.m_85836_();
            // Negating the yaw turns the model to match the entity's facing once the axes are
            // flipped below.
            ps.m_252781_(Axis.f_252436_.m_252977_(-e.m_146908_()));
            float s = e.size();
            // The size scale comes before the translate, so the hidden depth of 2.4 also scales
            // with size().
            ps.m_85841_(s, s, s);
            // At h = 0 the spike sits 2.4 scaled units down, and at h = 1 it sits at full height.
            // Example: h = 0.5 gives a shift of -1.2.
            ps.m_252880_(0, -(1f - h) * 2.4f, 0);
            // This flips x and y so the model's negative-y boxes point upward, the same flip
            // entity renderers apply to living-entity models.
            ps.m_85841_(-1, -1, 1);
            spike.m_104301_(ps, buf.m_6299_(RenderType.m_110458_(Client.ROOT_TEX)), light,
                OverlayTexture.f_118083_);
            // Pops the matrix pushed above so the transforms do not leak into whatever renders
            // next.
            ps.m_85849_();
        }
        /**
         * The same living-root texture the spike model is drawn with.
         */
        @Override public ResourceLocation m_5478_(RootSpike e) { return Client.ROOT_TEX; }
    }
}
