/*
 * Client-side wiring that gives each summon kind a model layer and a renderer. Layer definitions
 * are registered under a location derived from the kind id. Each entity type in Summons.TYPES,
 * plus the wild syndicate, gets a renderer built with its kind so it can find that layer. The
 * renderer handler reads Summons.TYPES, so it relies on the entity types having been registered
 * first.
 */
package net.mcreator.spiderstitanfall.races.summon.client;

import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.spiderstitanfall.races.summon.SummonKind;
import net.mcreator.spiderstitanfall.races.summon.SummonMeshes;
import net.mcreator.spiderstitanfall.races.summon.Summons;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SummonClient {

    /**
     * Example: a kind with id x gets spiders_titanfall:summon_x with layer name main, matching the
     * entity type's registry path. ENT and SAPLING_ENT therefore get separate locations.
     */
    static ModelLayerLocation layer(SummonKind k) {
        return new ModelLayerLocation(new ResourceLocation("spiders_titanfall", "summon_" + k.id), "main");
    }

    /**
     * A switch expression over an enum with no default must name every constant, so a new
     * SummonKind needs a case here. ENT and SAPLING_ENT share the ancient treant path map.
     */
    static Map<String, String[]> paths(SummonKind k) {
        return switch (k) {
            case ENT, SAPLING_ENT -> SummonMeshes.ANCIENT_TREANT_PATHS;
            case SYNDICATE -> SummonMeshes.SYNDICATE_PATHS;
            case FLAME_GOLEM -> SummonMeshes.FLAME_GOLEM_PATHS;
            case DRAGONATE -> SummonMeshes.DRAGONATE_PATHS;
            case VOID_STALKER -> SummonMeshes.VOID_STALKER_PATHS;
            case LANTERN_WRAITH -> SummonMeshes.LANTERN_WRAITH_PATHS;
            case VOID_DRAGON -> SummonMeshes.VOID_DRAGON_PATHS;
        };
    }

    /**
     * Uses the same case split as paths, so a kind's mesh and its path map come from matching
     * SummonMeshes entries. Only a method reference is returned; the mesh is built later, when the
     * event calls it.
     */
    static Supplier<LayerDefinition> mesh(SummonKind k) {
        return switch (k) {
            case ENT, SAPLING_ENT -> SummonMeshes::ancient_treant;
            case SYNDICATE -> SummonMeshes::syndicate;
            case FLAME_GOLEM -> SummonMeshes::flame_golem;
            case DRAGONATE -> SummonMeshes::dragonate;
            case VOID_STALKER -> SummonMeshes::void_stalker;
            case LANTERN_WRAITH -> SummonMeshes::lantern_wraith;
            case VOID_DRAGON -> SummonMeshes::void_dragon;
        };
    }

    @SubscribeEvent
    public static void layers(EntityRenderersEvent.RegisterLayerDefinitions e) {
        // ENT and SAPLING_ENT register the same mesh under their two separate locations.
        for (SummonKind k : SummonKind.values()) e.registerLayerDefinition(layer(k), mesh(k));
    }

    /**
     * Lowest priority makes this handler run after any subscribers with a higher priority on the
     * same event.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void renderers(EntityRenderersEvent.RegisterRenderers e) {
        for (SummonKind k : SummonKind.values())
            e.registerEntityRenderer(Summons.TYPES.get(k), ctx -> new SummonRenderer(ctx, k));
        // The wild syndicate reuses the SYNDICATE renderer and therefore its model layer.
        e.registerEntityRenderer(Summons.WILD_SYNDICATE,
                ctx -> new SummonRenderer(ctx, SummonKind.SYNDICATE));
    }
}
