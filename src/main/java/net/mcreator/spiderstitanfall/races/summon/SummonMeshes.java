/*
 * Builds client model geometry for several creatures from fixed tables of cube parts, where each
 * part names its parent. paths() turns a table into a map from each part name to the chain of
 * names leading to it from the root. mesh() turns the same table into a LayerDefinition by adding
 * each cube under its parent's definition. Both walk the table in list order, so every part must
 * come after its parent. The public path maps are built once when the class initialises, while
 * each layer method builds a new LayerDefinition on every call with its own texture size.
 */
package net.mcreator.spiderstitanfall.races.summon;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Mesh library for the summons and a few procedurally animated mobs. Each look is one table of
 * parts; the same table gives its LayerDefinition and its name -> child-path map, so the paths
 * the models walk (SummonModel, AshCrawler.Model, BloodbloomClient.Model) always match the baked
 * hierarchy. Part names are the logical names the models pose. Client-only.
 */
public final class SummonMeshes {
    /**
     * The class holds only static tables and factory methods, so it has no instances.
     */
    private SummonMeshes() {
    }

    /**
     * One cube part: its parent ("" = the root), pivot relative to the parent, rest rotation
     * (radians), and the box relative to the pivot.
     */
    private record Part(String name, String parent, float px, float py, float pz, float xr, float yr, float zr,
            float x, float y, float z, float w, float h, float d) {
    }

    /**
     * Shorthand for a part with no rest rotation, which covers most parts. It fills the three
     * rotation slots of Part with 0, so the argument order differs from pr() only by those three
     * values.
     */
    private static Part p(String name, String parent, float px, float py, float pz,
            float x, float y, float z, float w, float h, float d) {
        return new Part(name, parent, px, py, pz, 0, 0, 0, x, y, z, w, h, d);
    }

    /**
     * Full form used when a part has a rest tilt. For example, branch_r0 sits at pivot (-3, -8, 0)
     * on the head, is rolled -0.4 rad about z, and its 1x6x1 box spans x -0.5..0.5 and y -6..0
     * around that pivot.
     */
    private static Part pr(String name, String parent, float px, float py, float pz, float xr, float yr, float zr,
            float x, float y, float z, float w, float h, float d) {
        return new Part(name, parent, px, py, pz, xr, yr, zr, x, y, z, w, h, d);
    }

    /** Name -> chain of child names from the root, in table order. Parents come first. */
    private static Map<String, String[]> paths(List<Part> parts) {
        // A LinkedHashMap keeps the table's order, so iterating the result visits parents before
        // their children, just as the table does.
        Map<String, String[]> out = new LinkedHashMap<>();
        for (Part q : parts) {
            // A root-level part starts from an empty prefix. Any other part reuses the path
            // already stored for its parent, so the parent must appear earlier in the list. If it
            // does not, out.get returns null and the next line throws a NullPointerException while
            // the class initialises.
            String[] up = q.parent().isEmpty() ? new String[0] : out.get(q.parent());
            // copyOf makes a new array one slot longer than the parent's path, so the parent's
            // stored array is never changed. For example, right_finger0 becomes [body, right_arm,
            // right_forearm, right_finger0].
            String[] path = java.util.Arrays.copyOf(up, up.length + 1);
            path[up.length] = q.name();
            // If a name appears twice, the later entry replaces the earlier one, and parts listed
            // after it extend the newer path.
            out.put(q.name(), path);
        }
        // The map cannot be changed through this view. Each value is the array built above for
        // that part, and callers receive that same array.
        return java.util.Collections.unmodifiableMap(out);
    }

    /**
     * Rebuilds the part tree from the table, attaching each part's cube and pose to the definition
     * stored under its parent's name. The result is sized for a texture of texW by texH texels.
     */
    private static LayerDefinition mesh(List<Part> parts, int texW, int texH) {
        MeshDefinition mesh = new MeshDefinition();
        // Maps each part name to its PartDefinition so that later parts can find their parent. It
        // mirrors the lookup paths() does on name arrays.
        Map<String, PartDefinition> defs = new HashMap<>();
        // Seeds the lookup with the mesh's root definition under the same key that root-level
        // parts give as their parent. This lets body, the legs and the other top-level parts
        // attach through the same lookup as every other part.
        defs.put("", mesh.m_171576_());
        for (Part q : parts) {
            // The parent's definition must already be in defs, which again depends on table order.
            // Every cube takes texture offset (0, 0), so all boxes map onto the texture starting
            // from its corner. The pose carries the pivot and rest rotation, and the box corner
            // and size are measured from that pivot.
            defs.put(q.name(), defs.get(q.parent()).m_171599_(q.name(),
                    CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(q.x(), q.y(), q.z(), q.w(), q.h(), q.d()),
                    PartPose.m_171423_(q.px(), q.py(), q.pz(), q.xr(), q.yr(), q.zr())));
        }
        // The texture size passed here sets how the box faces map onto the image. It does not
        // change the geometry.
        return LayerDefinition.m_171565_(mesh, texW, texH);
    }

    // ===== ENT / SAPLING_ENT: walking tree, four-fingered arms, branches on the head =====
    private static final List<Part> ANCIENT_TREANT = List.of(
            p("body", "", 0, 8, 0, -5, -10, -3, 10, 12, 6),
            p("head", "body", 0, -10, 0, -4, -8, -4, 8, 8, 8),
            pr("branch_r0", "head", -3, -8, 0, 0, 0, -0.4f, -0.5f, -6, -0.5f, 1, 6, 1),
            pr("branch_r1", "head", -4, -6, 2, 0, 0, -0.8f, -0.5f, -5, -0.5f, 1, 5, 1),
            pr("branch_r2", "head", -4, -5, -2, 0, 0, -1.1f, -0.5f, -4, -0.5f, 1, 4, 1),
            pr("branch_l0", "head", 3, -8, 0, 0, 0, 0.4f, -0.5f, -6, -0.5f, 1, 6, 1),
            pr("branch_l1", "head", 4, -6, 2, 0, 0, 0.8f, -0.5f, -5, -0.5f, 1, 5, 1),
            pr("branch_l2", "head", 4, -5, -2, 0, 0, 1.1f, -0.5f, -4, -0.5f, 1, 4, 1),
            p("right_arm", "body", -6, -9, 0, -2, 0, -2, 3, 8, 4),
            p("right_forearm", "right_arm", -0.5f, 8, 0, -1.5f, 0, -1.5f, 3, 7, 3),
            p("right_finger0", "right_forearm", -1.5f, 7, -1.5f, -0.5f, 0, -0.5f, 1, 3, 1),
            p("right_finger1", "right_forearm", -0.5f, 7, -0.5f, -0.5f, 0, -0.5f, 1, 3, 1),
            p("right_finger2", "right_forearm", 0.5f, 7, 0.5f, -0.5f, 0, -0.5f, 1, 3, 1),
            p("right_finger3", "right_forearm", 1.5f, 7, 1.5f, -0.5f, 0, -0.5f, 1, 3, 1),
            p("left_arm", "body", 6, -9, 0, -1, 0, -2, 3, 8, 4),
            p("left_forearm", "left_arm", 0.5f, 8, 0, -1.5f, 0, -1.5f, 3, 7, 3),
            p("left_finger0", "left_forearm", -1.5f, 7, -1.5f, -0.5f, 0, -0.5f, 1, 3, 1),
            p("left_finger1", "left_forearm", -0.5f, 7, -0.5f, -0.5f, 0, -0.5f, 1, 3, 1),
            p("left_finger2", "left_forearm", 0.5f, 7, 0.5f, -0.5f, 0, -0.5f, 1, 3, 1),
            p("left_finger3", "left_forearm", 1.5f, 7, 1.5f, -0.5f, 0, -0.5f, 1, 3, 1),
            p("right_leg", "", -3, 10, 0, -2, 0, -2, 4, 7, 4),
            p("right_shin", "right_leg", 0, 7, 0, -2, 0, -2, 4, 7, 4),
            p("left_leg", "", 3, 10, 0, -2, 0, -2, 4, 7, 4),
            p("left_shin", "left_leg", 0, 7, 0, -2, 0, -2, 4, 7, 4));

    // ===== SYNDICATE: floating winged demon with a crowned head and a three-link tail =====
    private static final List<Part> SYNDICATE = List.of(
            p("body", "", 0, 6, 0, -4, 0, -2, 8, 10, 4),
            p("head", "body", 0, 0, 0, -4, -8, -4, 8, 8, 8),
            pr("crown0", "head", -3, -8, -3, -0.3f, 0, -0.3f, -0.5f, -3, -0.5f, 1, 3, 1),
            pr("crown1", "head", 0, -8, -3.5f, -0.3f, 0, 0, -0.5f, -4, -0.5f, 1, 4, 1),
            pr("crown2", "head", 3, -8, -3, -0.3f, 0, 0.3f, -0.5f, -3, -0.5f, 1, 3, 1),
            pr("crown3", "head", -3, -8, 3, 0.3f, 0, -0.3f, -0.5f, -3, -0.5f, 1, 3, 1),
            pr("crown4", "head", 0, -8, 3.5f, 0.3f, 0, 0, -0.5f, -4, -0.5f, 1, 4, 1),
            pr("crown5", "head", 3, -8, 3, 0.3f, 0, 0.3f, -0.5f, -3, -0.5f, 1, 3, 1),
            p("right_arm", "body", -5, 1, 0, -2, -1, -1.5f, 3, 9, 3),
            p("left_arm", "body", 5, 1, 0, -1, -1, -1.5f, 3, 9, 3),
            p("right_wing", "body", -2, 2, 2, -8, -1, 0, 8, 6, 1),
            p("right_wing2", "right_wing", -8, 0, 0, -7, -1, 0, 7, 8, 1),
            p("left_wing", "body", 2, 2, 2, 0, -1, 0, 8, 6, 1),
            p("left_wing2", "left_wing", 8, 0, 0, 0, -1, 0, 7, 8, 1),
            p("tail1", "body", 0, 10, 0, -1.5f, 0, -1.5f, 3, 4, 3),
            p("tail2", "tail1", 0, 4, 0, -1, 0, -1, 2, 4, 2),
            p("tail3", "tail2", 0, 4, 0, -0.5f, 0, -0.5f, 1, 4, 1));

    // ===== FLAME_GOLEM: heavy biped with chained forearms =====
    private static final List<Part> FLAME_GOLEM = List.of(
            p("body", "", 0, -7, 0, -9, -2, -6, 18, 12, 11),
            p("head", "body", 0, -2, -2, -4, -10, -5.5f, 8, 10, 8),
            p("right_arm", "body", -9, 0, 0, -4, -2, -3, 4, 14, 6),
            p("right_forearm", "right_arm", -2, 12, 0, -2, 0, -3, 4, 16, 6),
            p("right_chain", "right_forearm", 0, 14, 0, -0.5f, 0, -0.5f, 1, 8, 1),
            p("left_arm", "body", 9, 0, 0, 0, -2, -3, 4, 14, 6),
            p("left_forearm", "left_arm", 2, 12, 0, -2, 0, -3, 4, 16, 6),
            p("left_chain", "left_forearm", 0, 14, 0, -0.5f, 0, -0.5f, 1, 8, 1),
            p("right_leg", "", -4, 11, 0, -3, 0, -3, 6, 13, 5),
            p("left_leg", "", 4, 11, 0, -3, 0, -3, 6, 13, 5));

    // ===== DRAGONATE: four-legged drake with a two-link neck and a three-link tail =====
    private static final List<Part> DRAGONATE = List.of(
            p("body", "", 0, 12, 0, -5, -4, -9, 10, 8, 18),
            pr("neck0", "body", 0, -2, -9, -0.5f, 0, 0, -2.5f, -5, -3, 5, 5, 5),
            pr("neck1", "neck0", 0, -5, 0, 0.3f, 0, 0, -2, -5, -2.5f, 4, 5, 4),
            p("head", "neck1", 0, -5, 0, -3, -4, -8, 6, 5, 9),
            p("tail0", "body", 0, -2, 9, -2.5f, -2, 0, 5, 4, 7),
            p("tail1", "tail0", 0, 0, 7, -2, -1.5f, 0, 4, 3, 7),
            p("tail2", "tail1", 0, 0, 7, -1, -1, 0, 2, 2, 7),
            p("right_front_leg", "", -4, 16, -6, -2, 0, -2, 4, 8, 4),
            p("left_front_leg", "", 4, 16, -6, -2, 0, -2, 4, 8, 4),
            p("right_hind_leg", "", -4, 16, 7, -2, 0, -2, 4, 8, 4),
            p("left_hind_leg", "", 4, 16, 7, -2, 0, -2, 4, 8, 4));

    // ===== VOID_STALKER: lanky biped =====
    private static final List<Part> VOID_STALKER = List.of(
            p("body", "", 0, -14, 0, -4, 0, -2, 8, 12, 4),
            p("head", "body", 0, 0, 0, -4, -8, -4, 8, 8, 8),
            p("right_arm", "body", -5, 2, 0, -1, -2, -1, 2, 30, 2),
            p("left_arm", "body", 5, 2, 0, -1, -2, -1, 2, 30, 2),
            p("right_leg", "", -2, -2, 0, -1, 0, -1, 2, 26, 2),
            p("left_leg", "", 2, -2, 0, -1, 0, -1, 2, 26, 2));

    // ===== LANTERN_WRAITH: floating hooded wraith with a lantern and a wispy tail =====
    private static final List<Part> LANTERN_WRAITH = List.of(
            p("body", "", 0, 4, 0, -4, 0, -2.5f, 8, 12, 5),
            p("head", "body", 0, 0, 0, -4, -8, -4, 8, 8, 8),
            p("right_arm", "body", -5, 1, 0, -1.5f, -1, -1.5f, 3, 11, 3),
            p("lantern", "right_arm", 0, 10, 0, -1.5f, 0, -1.5f, 3, 4, 3),
            p("left_arm", "body", 5, 1, 0, -1.5f, -1, -1.5f, 3, 11, 3),
            p("tail", "body", 0, 12, 0, -3, 0, -2, 6, 7, 4));

    // ===== VOID_DRAGON: four-segment neck with a jaw, six-segment tail, spar-fanned wings =====
    private static final List<Part> VOID_DRAGON = List.of(
            p("body", "", 0, 4, 0, -8, -6, -14, 16, 14, 28),
            p("neck0", "body", 0, -2, -14, -3, -3, -6, 6, 6, 6),
            p("neck1", "neck0", 0, 0, -6, -3, -3, -6, 6, 6, 6),
            p("neck2", "neck1", 0, 0, -6, -3, -3, -6, 6, 6, 6),
            p("neck3", "neck2", 0, 0, -6, -3, -3, -6, 6, 6, 6),
            p("head", "neck3", 0, 0, -6, -5, -5, -12, 10, 7, 12),
            p("jaw", "head", 0, 2, -1, -4, 0, -11, 8, 2, 11),
            p("tail0", "body", 0, -2, 14, -3, -3, 0, 6, 6, 7),
            p("tail1", "tail0", 0, 0, 7, -2.5f, -2.5f, 0, 5, 5, 7),
            p("tail2", "tail1", 0, 0, 7, -2, -2, 0, 4, 4, 7),
            p("tail3", "tail2", 0, 0, 7, -1.5f, -1.5f, 0, 3, 3, 7),
            p("tail4", "tail3", 0, 0, 7, -1, -1, 0, 2, 2, 7),
            p("tail5", "tail4", 0, 0, 7, -0.5f, -0.5f, 0, 1, 1, 7),
            p("right_wing", "body", -8, -5, -8, -14, -1, -2, 14, 2, 4),
            p("right_wing2", "right_wing", -14, 0, 0, -12, -1, -1.5f, 12, 2, 3),
            p("right_spar0", "right_wing2", -2, 0, 1, -0.5f, 0, 0, 1, 1, 14),
            p("right_spar1", "right_wing2", -4.5f, 0, 1, -0.5f, 0, 0, 1, 1, 16),
            p("right_spar2", "right_wing2", -7, 0, 1, -0.5f, 0, 0, 1, 1, 16),
            p("right_spar3", "right_wing2", -9.5f, 0, 1, -0.5f, 0, 0, 1, 1, 14),
            p("right_spar4", "right_wing2", -12, 0, 1, -0.5f, 0, 0, 1, 1, 12),
            p("left_wing", "body", 8, -5, -8, 0, -1, -2, 14, 2, 4),
            p("left_wing2", "left_wing", 14, 0, 0, 0, -1, -1.5f, 12, 2, 3),
            p("left_spar0", "left_wing2", 2, 0, 1, -0.5f, 0, 0, 1, 1, 14),
            p("left_spar1", "left_wing2", 4.5f, 0, 1, -0.5f, 0, 0, 1, 1, 16),
            p("left_spar2", "left_wing2", 7, 0, 1, -0.5f, 0, 0, 1, 1, 16),
            p("left_spar3", "left_wing2", 9.5f, 0, 1, -0.5f, 0, 0, 1, 1, 14),
            p("left_spar4", "left_wing2", 12, 0, 1, -0.5f, 0, 0, 1, 1, 12),
            p("right_front_leg", "", -7, 12, -9, -2.5f, 0, -2.5f, 5, 7, 5),
            p("right_front_shin", "right_front_leg", 0, 7, 0, -2, 0, -2, 4, 5, 4),
            p("left_front_leg", "", 7, 12, -9, -2.5f, 0, -2.5f, 5, 7, 5),
            p("left_front_shin", "left_front_leg", 0, 7, 0, -2, 0, -2, 4, 5, 4),
            p("right_hind_leg", "", -7, 12, 10, -3, 0, -3, 6, 12, 6),
            p("left_hind_leg", "", 7, 12, 10, -3, 0, -3, 6, 12, 6));

    // ===== ASH_CRAWLER: low six-legged crawler with a three-link tail =====
    private static final List<Part> ASH_CRAWLER = List.of(
            p("body", "", 0, 19, 0, -4, -3, -6, 8, 5, 12),
            p("head", "body", 0, -1, -6, -3, -2, -5, 6, 4, 5),
            p("tail0", "body", 0, -1, 6, -2, -1.5f, 0, 4, 3, 5),
            p("tail1", "tail0", 0, 0, 5, -1.5f, -1, 0, 3, 2, 5),
            p("tail2", "tail1", 0, 0, 5, -0.5f, -0.5f, 0, 1, 1, 5),
            pr("leg_r0", "body", -4, 1, -4, 0, 0.4f, 0.6f, -8, -1, -1, 8, 2, 2),
            pr("leg_r1", "body", -4, 1, 0, 0, 0, 0.6f, -8, -1, -1, 8, 2, 2),
            pr("leg_r2", "body", -4, 1, 4, 0, -0.4f, 0.6f, -8, -1, -1, 8, 2, 2),
            pr("leg_l0", "body", 4, 1, -4, 0, -0.4f, -0.6f, 0, -1, -1, 8, 2, 2),
            pr("leg_l1", "body", 4, 1, 0, 0, 0, -0.6f, 0, -1, -1, 8, 2, 2),
            pr("leg_l2", "body", 4, 1, 4, 0, 0.4f, -0.6f, 0, -1, -1, 8, 2, 2));

    // ===== BLOODBLOOM: three-link stem carrying a jawed head, tendrils at the base =====
    private static final List<Part> BLOODBLOOM = List.of(
            p("stem0", "", 0, 24, 0, -2, -12, -2, 4, 12, 4),
            p("stem1", "stem0", 0, -12, 0, -1.5f, -12, -1.5f, 3, 12, 3),
            p("stem2", "stem1", 0, -12, 0, -1.5f, -10, -1.5f, 3, 10, 3),
            p("head", "stem2", 0, -10, 0, -5, -6, -5, 10, 6, 10),
            p("upper_jaw", "head", 0, -6, 0, -6, -6, -6, 12, 6, 12),
            p("lower_jaw", "head", 0, 0, 0, -6, 0, -6, 12, 3, 12),
            pr("tendril0", "", 0, 23, -4, -0.3f, 0, 0, -1, 0, -10, 2, 1, 10),
            pr("tendril1", "", -4, 23, 3, -0.3f, 2.1f, 0, -1, 0, -10, 2, 1, 10),
            pr("tendril2", "", 4, 23, 3, -0.3f, -2.1f, 0, -1, 0, -10, 2, 1, 10));

    // ===== DEMON_EYE: one eye trailing three three-segment nerves (eye > nerveK > nerveKb > nerveKc) =====
    private static final List<Part> DEMON_EYE = List.of(
            p("eye", "", 0, 16, 0, -4, -4, -4, 8, 8, 8),
            pr("nerve0", "eye", 0, -2, 4, 0, 0, 0, -0.5f, -0.5f, 0, 1, 1, 4),
            p("nerve0b", "nerve0", 0, 0, 4, -0.5f, -0.5f, 0, 1, 1, 4),
            p("nerve0c", "nerve0b", 0, 0, 4, -0.5f, -0.5f, 0, 1, 1, 4),
            pr("nerve1", "eye", -2, 1.5f, 4, 0, -0.3f, 0, -0.5f, -0.5f, 0, 1, 1, 4),
            p("nerve1b", "nerve1", 0, 0, 4, -0.5f, -0.5f, 0, 1, 1, 4),
            p("nerve1c", "nerve1b", 0, 0, 4, -0.5f, -0.5f, 0, 1, 1, 4),
            pr("nerve2", "eye", 2, 1.5f, 4, 0, 0.3f, 0, -0.5f, -0.5f, 0, 1, 1, 4),
            p("nerve2b", "nerve2", 0, 0, 4, -0.5f, -0.5f, 0, 1, 1, 4),
            p("nerve2c", "nerve2b", 0, 0, 4, -0.5f, -0.5f, 0, 1, 1, 4));

    /**
     * Static field initialisers run in the order they appear in the class, so the part tables
     * above are already built when these run. Moving these lines above the tables would hand null
     * to paths(), and the for loop over it would throw.
     */
    public static final Map<String, String[]> ANCIENT_TREANT_PATHS = paths(ANCIENT_TREANT);
    public static final Map<String, String[]> SYNDICATE_PATHS = paths(SYNDICATE);
    public static final Map<String, String[]> FLAME_GOLEM_PATHS = paths(FLAME_GOLEM);
    public static final Map<String, String[]> DRAGONATE_PATHS = paths(DRAGONATE);
    public static final Map<String, String[]> VOID_STALKER_PATHS = paths(VOID_STALKER);
    public static final Map<String, String[]> LANTERN_WRAITH_PATHS = paths(LANTERN_WRAITH);
    public static final Map<String, String[]> VOID_DRAGON_PATHS = paths(VOID_DRAGON);
    /**
     * The crawler's legs carry rest yaw and roll from pr(), so whatever poses them by these paths
     * starts from that splayed angle rather than from zero.
     */
    public static final Map<String, String[]> ASH_CRAWLER_PATHS = paths(ASH_CRAWLER);
    /**
     * The stem chain goes stem0 > stem1 > stem2 > head > jaws, so the head's path is four names
     * long and each jaw's path is five.
     */
    public static final Map<String, String[]> BLOODBLOOM_PATHS = paths(BLOODBLOOM);

    /**
     * Each call builds a new LayerDefinition from the shared table. The table and its path map
     * stay the same for the whole run, so the layer and the names posed through
     * ANCIENT_TREANT_PATHS always match.
     */
    public static LayerDefinition ancient_treant() {
        return mesh(ANCIENT_TREANT, 64, 64);
    }

    public static LayerDefinition syndicate() {
        return mesh(SYNDICATE, 64, 64);
    }

    public static LayerDefinition flame_golem() {
        return mesh(FLAME_GOLEM, 64, 64);
    }

    /**
     * The neck parts are tilted at rest (-0.5 then 0.3 rad about x), so the head hangs from neck1
     * at a bent angle before any animation is applied.
     */
    public static LayerDefinition dragonate() {
        return mesh(DRAGONATE, 64, 64);
    }

    public static LayerDefinition void_stalker() {
        return mesh(VOID_STALKER, 64, 64);
    }

    public static LayerDefinition lantern_wraith() {
        return mesh(LANTERN_WRAITH, 64, 64);
    }

    /**
     * This is the only 128 by 128 texture. In the standard box unwrap, its 16x14x28 body alone
     * spans 2*(28+16) = 88 texels across, which is more than a 64-wide sheet can hold.
     */
    public static LayerDefinition void_dragon() {
        return mesh(VOID_DRAGON, 128, 128);
    }

    /**
     * Uses the same 64 by 64 sheet as most of the other creatures. The largest box is the 8x5x12
     * body, which unwraps to 2*(12+8) = 40 texels wide.
     */
    public static LayerDefinition ash_crawler() {
        return mesh(ASH_CRAWLER, 64, 64);
    }

    /**
     * The 12x6x12 upper jaw is the widest box here. It unwraps to 2*(12+12) = 48 texels, which
     * fits within 64.
     */
    public static LayerDefinition bloodbloom() {
        return mesh(BLOODBLOOM, 64, 64);
    }

    /**
     * The 8x8x8 eye unwraps to 2*(8+8) = 32 by 8+8 = 16 texels, so a 32 by 32 sheet is enough.
     * This layer is built directly from DEMON_EYE, and no path map is derived from that table in
     * this class.
     */
    public static LayerDefinition demon_eye() {
        return mesh(DEMON_EYE, 32, 32);
    }
}
