/*
 * Registers, on the mod event bus, one entity type per summon kind plus a hostile wild syndicate,
 * and one summon staff item per row of STAFF_DEFS. The register handler fills TYPES,
 * WILD_SYNDICATE and STAFFS. The attribute, placement, setup and creative-tab handlers then read
 * those fields, so they depend on registration having run first. Common setup wraps each staff in
 * a radial weapon.
 */
package net.mcreator.spiderstitanfall.races.summon;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.mcreator.spiderstitanfall.radial.RadialWeapons;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.RegisterEvent;

/** Registers all summon entities, the wild syndicate and the four summon staffs. */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public final class Summons {
    /**
     * Filled by register in SummonKind order and empty until then; the client renderer code looks
     * types up here by kind.
     */
    public static final Map<SummonKind, EntityType<SummonEntity>> TYPES = new EnumMap<>(SummonKind.class);
    /**
     * Keyed by staff id. Insertion follows the STAFF_DEFS rows, which fixes the order of radial
     * registration and of creative tab entries.
     */
    public static final Map<String, SummonStaffItem> STAFFS = new LinkedHashMap<>();
    /**
     * Uses the SYNDICATE kind like the summon, but is built as a separate MONSTER type and is the
     * only type given a spawn placement; null until register runs.
     */
    public static EntityType<SummonEntity> WILD_SYNDICATE;

    private Summons() {}

    /**
     * Matches by identity, checking the wild syndicate first and then scanning TYPES, and returns
     * null for any type not registered here. Example: both WILD_SYNDICATE and the summoned
     * syndicate type yield SYNDICATE.
     */
    public static SummonKind kindOf(EntityType<?> t) {
        if (t == WILD_SYNDICATE) return SummonKind.SYNDICATE;
        for (var e : TYPES.entrySet()) if (e.getValue() == t) return e.getKey();
        return null;
    }

    @SubscribeEvent
    public static void register(RegisterEvent e) {
        e.register(Registries.f_256939_, r -> {
            for (SummonKind k : SummonKind.values()) {
                // The factory closes over k, so every entity this type creates is a SummonEntity
                // of that kind; the builder is given the kind's w and h.
                EntityType.Builder<SummonEntity> b = EntityType.Builder.<SummonEntity>m_20704_(
                        (t, l) -> new SummonEntity(t, l, k), MobCategory.MISC)
                        .m_20699_(k.w, k.h).m_20702_(10);
                // Only these four kinds get this extra builder call; the wild syndicate below gets
                // it too.
                if (k == SummonKind.SYNDICATE || k == SummonKind.FLAME_GOLEM
                        || k == SummonKind.DRAGONATE || k == SummonKind.VOID_DRAGON) b.m_20719_();
                // The builder id and the registry name share the form summon_<id>, the same path
                // the client uses for the model layer location.
                EntityType<SummonEntity> type = b.m_20712_("spiders_titanfall:summon_" + k.id);
                TYPES.put(k, type);
                r.register(new ResourceLocation("spiders_titanfall", "summon_" + k.id), type);
            }
            WILD_SYNDICATE = EntityType.Builder
                    .<SummonEntity>m_20704_((t, l) -> new SummonEntity(t, l, SummonKind.SYNDICATE), MobCategory.MONSTER)
                    .m_20699_(SummonKind.SYNDICATE.w, SummonKind.SYNDICATE.h).m_20719_()
                    .m_20702_(10).m_20712_("spiders_titanfall:syndicate");
            r.register(new ResourceLocation("spiders_titanfall", "syndicate"), WILD_SYNDICATE);
        });
        e.register(Registries.f_256913_, r -> {
            // Each row is passed to the SummonStaffItem constructor in order, and its first string
            // also becomes the item's registry path and STAFFS key.
            for (Object[] def : STAFF_DEFS) {
                SummonStaffItem s = new SummonStaffItem((String) def[0], (String) def[1], (String) def[2],
                        (java.util.List<SummonKind>) def[3]);
                STAFFS.put((String) def[0], s);
                r.register(new ResourceLocation("spiders_titanfall", (String) def[0]), s);
            }
        });
    }

    @SubscribeEvent
    public static void attributes(EntityAttributeCreationEvent e) {
        // Each summon type gets the base attributes of its kind.
        for (var entry : TYPES.entrySet())
            e.put(entry.getValue(), SummonEntity.attributes(entry.getKey()).m_22265_());
        // Starts from the SYNDICATE attributes and overrides two of them with 90.0 and 10.0, so
        // the wild syndicate differs from a summoned one in those values.
        e.put(WILD_SYNDICATE, SummonEntity.attributes(SummonKind.SYNDICATE)
                .m_22268_(Attributes.f_22276_, 90.0).m_22268_(Attributes.f_22281_, 10.0).m_22265_());
    }

    @SubscribeEvent
    public static void setup(FMLCommonSetupEvent e) {
        // enqueueWork defers the loop to the main thread; STAFFS is already filled because
        // registry events fire before common setup.
        e.enqueueWork(() -> {
            for (SummonStaffItem s : STAFFS.values())
                RadialWeapons.register(() -> s, new SummonStaffWeapon(s));
        });
    }

    @SubscribeEvent
    public static void placements(SpawnPlacementRegisterEvent e) {
        // Replaces any existing placement for the wild syndicate. A spawn passes only when the
        // level's difficulty is not PEACEFUL, the two block checks at pos and at the position
        // derived from pos both hold, and the call on r with 20 returns zero.
        e.register(WILD_SYNDICATE, SpawnPlacements.Type.NO_RESTRICTIONS,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (t, level, reason, pos, r) -> level.m_46791_() != Difficulty.PEACEFUL
                        && level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7494_()).m_60795_()
                        && r.m_188503_(20) == 0,
                SpawnPlacementRegisterEvent.Operation.REPLACE);
    }

    @SubscribeEvent
    public static void tab(BuildCreativeModeTabContentsEvent e) {
        // Only the weaponry tab receives the staffs, in STAFFS order.
        if (e.getTabKey() == SpidersTitanfallModTabs.SPIDERS_TITANFALL_WEAPONRY.getKey())
            for (var i : STAFFS.values()) e.m_246326_(i);
    }

    /**
     * Static data, set when the class initialises and so before any handler reads it. Each row
     * holds the id, the display name, a third string for the staff and the kinds it summons.
     */
    static final Object[][] STAFF_DEFS = {
            {"grove_staff", "Staff of the Grove", "mythbinder",
                    java.util.List.of(SummonKind.SAPLING_ENT, SummonKind.ENT)},
            {"infernal_staff", "Infernal Staff", "hellcaller",
                    java.util.List.of(SummonKind.SYNDICATE, SummonKind.FLAME_GOLEM, SummonKind.DRAGONATE)},
            {"abyssal_staff", "Abyssal Staff", "endyssar",
                    java.util.List.of(SummonKind.VOID_DRAGON)},
            {"lantern_staff", "Lantern Staff", "spiritmancer",
                    java.util.List.of(SummonKind.LANTERN_WRAITH)},
    };
}
