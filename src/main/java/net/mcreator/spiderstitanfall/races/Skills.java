package net.mcreator.spiderstitanfall.races;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Skills & Mastery — data-driven tree. The node registry itself lives in
 * SkillData. Nodes are SkillNodes linked by parent ids; acquisition is driven
 * by server-side proof counters.
 */
public final class Skills {
	/**
	 * Insertion-ordered, so every scan over these maps (weaponOf, unlockedNodes, abilities,
	 * nodeForAbility) follows registration order. Registering an id twice replaces the value but
	 * keeps the first position.
	 */
	public static final Map<String, RaceDef> RACES = new LinkedHashMap<>();
	public static final Map<String, SubclassDef> SUBCLASSES = new LinkedHashMap<>();
	public static final Map<String, SkillNode> NODES = new LinkedHashMap<>();
	public static final Map<String, SoulWeaponDef> WEAPONS = new LinkedHashMap<>();

	static {
		SkillData.registerAll(); // the node registry (SkillData.java)
	}

	static void race(RaceDef r) {
		RACES.put(r.id(), r);
	}

	static void subclass(SubclassDef s) {
		SUBCLASSES.put(s.id(), s);
	}

	static void weapon(SoulWeaponDef w) {
		WEAPONS.put(w.id(), w);
	}

	/** Soul weapon trees are their own tree space ("soul_" prefix), not part of the weapon's race. */
	public static boolean isSoulTree(String tree) {
		return tree.startsWith("soul_");
	}

	/** The one soul weapon this player is bound to — determined by race alone. */
	public static SoulWeaponDef weaponOf(CompoundTag tag) {
		String race = race(tag);
		// If several weapons share a race, the first registered wins; null when none matches,
		// which leaves soulNodes empty.
		for (SoulWeaponDef w : WEAPONS.values())
			if (w.race().equals(race))
				return w;
		return null;
	}

	/** The weapon line turns on once the player has any unlocked node with a
	 * SOUL_UNLOCK effect, or has it force-granted. */
	public static boolean soulUnlocked(CompoundTag tag) {
		// The forced flag skips the node scan entirely.
		if (tag.m_128471_("soulForced"))
			return true;
		for (SkillNode n : unlockedNodes(tag)) {
			for (SkillNode.Effect e : n.effects())
				if (e.type() == SkillNode.EffectType.SOUL_UNLOCK)
					return true;
		}
		return false;
	}

	public static List<SkillNode> soulNodes(CompoundTag tag) {
		List<SkillNode> out = new ArrayList<>();
		SoulWeaponDef w = weaponOf(tag);
		if (w == null)
			return out;
		// Must carry the same "soul_" prefix that isSoulTree checks, or these nodes are handled as
		// race or subclass nodes.
		String tree = "soul_" + w.id();
		for (SkillNode n : NODES.values())
			if (n.tree().equals(tree))
				out.add(n);
		return out;
	}

	/** Σ soul-weapon stat effects (SW_SOULMAX, …) — same cost/effect
	 * engine as every other tree, just a different tree. */
	public static float swSum(CompoundTag tag, SkillNode.EffectType type) {
		// Same as sum: SW_* effects count from any unlocked node, whatever its tree.
		return sum(tag, type);
	}

	/** Sum of the values of unlocked SW_SPECIAL effects with this arg. */
	public static float special(CompoundTag tag, String arg) {
		float total = 0;
		for (SkillNode n : unlockedNodes(tag))
			for (SkillNode.Effect e : n.effects())
				if (e.type() == SkillNode.EffectType.SW_SPECIAL && e.arg().equals(arg))
					total += e.value();
		return total;
	}

	// ══════════════ NODES ══════════════
	static void node(SkillNode n) {
		NODES.put(n.id(), n);
	}

	// ══════════════ Background ══════════════
	public static float[] background(String race) {
		return SkillData.background(race);
	}

	/**
	 * Has no body: a call only forces class loading, which runs the static block and fills the
	 * registries.
	 */
	public static void init() {
	}

	// ══════════════ STATS ══════════════
	public static String race(CompoundTag tag) {
		return tag.m_128461_("race");
	}

	public static RaceDef raceDef(CompoundTag tag) {
		return RACES.get(race(tag));
	}

	public static final Set<String> MAGES = Set.of("romanian", "eclipsar", "endarium",
			"phantombinder");
	public static final float MAGE_MANA = 0.75f;

	/** Sorcerer subclass → item id fragment of its staff / armor set. */
	public static final Map<String, String> SORCERER_SETS = Map.of("druid", "druid", "soulbinder", "echo",
			"oblivirate",
			"fire_staff");

	public static float manaMult(CompoundTag tag) {
		// The mage rate is checked first, so a mage paired with a sorcerer subclass still gets
		// 0.75.
		if (MAGES.contains(subclass(tag)) || MAGES.contains(subclass2(tag)))
			return MAGE_MANA;
		if (SORCERER_SETS.containsKey(subclass(tag)) || SORCERER_SETS.containsKey(subclass2(tag))
				|| "endarius".equals(subclass(tag)) || "endarius".equals(subclass2(tag)))
			return 0.85f;
		return 1f;
	}

	/** Unlocked nodes in the given tree. */
	public static int nodesIn(CompoundTag tag, String tree) {
		int n = 0;
		for (SkillNode s : unlockedNodes(tag))
			if (s.tree().equals(tree))
				n++;
		return n;
	}

	/** Set bonus for holding your own sorcerer staff (worn armor or not).
	 * base 0.20 + 0.04/skilled node in that sorcerer tree + 0.05/worn piece (+0.10 full):
	 * e.g. rank 8 + 4 pieces = 0.20+0.32+0.20+0.10 = 0.82. */
	public static float setBonus(CompoundTag tag, Player p) {
		String held = ForgeRegistries.ITEMS.getKey(p.m_21205_().m_41720_())
				.m_135815_();
		float best = 0;
		// The two subclasses are scored separately and the better one is kept, never added; 0 when
		// the held item matches neither set.
		for (String sub : new String[] { subclass(tag), subclass2(tag) }) {
			String setId = SORCERER_SETS.get(sub);
			if (setId == null || !held.contains(setId))
				continue;
			float b = SET_BASE + SET_PER_NODE * nodesIn(tag, sub);
			// The fire staff's armor pieces are matched by "oblivion", not by the staff fragment.
			String armorId = setId.equals("fire_staff") ? "oblivion" : setId;
			int worn = 0;
			for (ItemStack a : p.m_6168_()) {
				if (!a.m_41619_() && ForgeRegistries.ITEMS.getKey(a.m_41720_())
						.m_135815_().contains(armorId))
					worn++;
			}
			// The full-set bonus needs four matching pieces: 4 pieces give 0.20 + 0.10.
			b += SET_PER_PIECE * worn + (worn >= 4 ? SET_FULL : 0f);
			best = Math.max(best, b);
		}
		return best;
	}

	public static final float SET_BASE = 0.20f, SET_PER_NODE = 0.04f, SET_PER_PIECE = 0.05f, SET_FULL = 0.10f;

	// subclasses — endarians can earn a second one
	public static String subclass(CompoundTag tag) {
		return tag.m_128461_("sub");
	}

	/** Second subclass: endarians only, once their soul weapon is unlocked. */
	public static boolean canTakeSecondSubclass(CompoundTag tag) {
		return race(tag).equals("endarian") && soulUnlocked(tag);
	}

	public static String subclass2(CompoundTag tag) {
		return tag.m_128461_("sub2");
	}

	/** Node's tree belongs to an allowed subclass (second one only if earned). */
	public static boolean subclassAllowed(CompoundTag tag, String tree) {
		// With no first subclass yet, every subclass tree is open so the first pick can be made.
		// Otherwise another tree opens only while the second slot is empty and has been earned.
		String m = subclass(tag), m2 = subclass2(tag);
		if (m.isEmpty() || m.equals(tree) || m2.equals(tree))
			return true;
		return m2.isEmpty() && canTakeSecondSubclass(tag);
	}

	// unlocked nodes are the keys of the "nodes" compound
	public static boolean unlocked(CompoundTag tag, String node) {
		// Only the key's presence counts; its stored value is ignored.
		return tag.m_128469_("nodes").m_128441_(node);
	}

	public static List<SkillNode> unlockedNodes(CompoundTag tag) {
		List<SkillNode> out = new ArrayList<>();
		for (SkillNode n : NODES.values())
			if (unlocked(tag, n.id()))
				out.add(n);
		return out;
	}

	/** Tree (race or subclass prefix) → its race, or "" if unknown. */
	public static String raceOfTree(String tree) {
		// A race id is its own tree. Soul trees resolve to "", so nodesOfRace never lists them
		// under a named race.
		if (RACES.containsKey(tree))
			return tree;
		if (isSoulTree(tree))
			return ""; // weapon-bound, resolved per player
		SubclassDef s = SUBCLASSES.get(tree);
		return s == null ? "" : s.race();
	}

	public static List<SkillNode> nodesOfRace(String race) {
		List<SkillNode> out = new ArrayList<>();
		for (SkillNode n : NODES.values())
			if (raceOfTree(n.tree()).equals(race))
				out.add(n);
		return out;
	}

	/**
	 * Checks run in order: already unlocked, soul-tree branch, race, subclass, required node,
	 * parents. Any one unlocked parent is enough; a node with no parents is a root.
	 */
	public static boolean available(CompoundTag tag, SkillNode n) {
		if (unlocked(tag, n.id()))
			return false;
		// Soul nodes skip the race, subclass and required-node checks; they need this player's own
		// weapon tree and an unlocked soul line.
		if (isSoulTree(n.tree())) {
			SoulWeaponDef mine = weaponOf(tag);
			if (mine == null || !n.tree().equals("soul_" + mine.id()) || !soulUnlocked(tag))
				return false; // someone else's blade
			if (n.parents().length == 0)
				return true;
			for (String p : n.parents())
				if (unlocked(tag, p))
					return true;
			return false;
		}
		if (!raceOfTree(n.tree()).equals(race(tag)))
			return false;
		if (SUBCLASSES.containsKey(n.tree()) && !subclassAllowed(tag, n.tree()))
			return false;
		// "@cap" is a marker, not a node id: it demands the "<first subclass>_cap" node, and fails
		// while no first subclass is set.
		if (n.requiresNode().equals("@cap")) {
			if (subclass(tag).isEmpty() || !unlocked(tag, subclass(tag) + "_cap"))
				return false; // no second subclass without your first capstone
		} else if (!n.requiresNode().isEmpty() && !unlocked(tag, n.requiresNode()))
			return false;
		if (n.parents().length == 0)
			return true;
		for (String p : n.parents())
			if (unlocked(tag, p))
				return true;
		return false;
	}

	// progress (proof counters; since-unlock = progress above base snapshot)
	public static double counter(CompoundTag tag, String key) {
		return tag.m_128469_("count").m_128459_(key);
	}

	public static double progress(CompoundTag tag, SkillNode n) {
		CompoundTag base = tag.m_128469_("base");
		// Progress stays 0 until a base snapshot exists for this node, and never goes negative:
		// counter 130 over base 100 gives 30, counter 90 gives 0.
		if (!base.m_128441_(n.id()))
			return 0;
		return Math.max(0, counter(tag, n.counterKey()) - base.m_128459_(n.id()));
	}

	public static boolean ready(CompoundTag tag, SkillNode n) {
		// Both gates apply: a node can hold enough progress yet not be ready while its parents or
		// required node are missing.
		return available(tag, n) && progress(tag, n) >= n.amount();
	}

	// aggregated effect values across unlocked nodes
	private static float sum(CompoundTag tag, SkillNode.EffectType type) {
		float total = 0;
		for (SkillNode n : unlockedNodes(tag))
			for (SkillNode.Effect e : n.effects())
				if (e.type() == type)
					total += e.value();
		return total;
	}

	/** Any unlocked node carrying exactly this PASSIVE arg (binary upgrades). */
	public static boolean hasPassive(CompoundTag tag, String arg) {
		for (SkillNode n : unlockedNodes(tag))
			for (SkillNode.Effect e : n.effects())
				if (e.type() == SkillNode.EffectType.PASSIVE && e.arg().equals(arg))
					return true;
		return false;
	}

	/** Parsed PASSIVE args with a given prefix, e.g. "cdr_staff:0.93" → split(":"). */
	public static List<String[]> specs(CompoundTag tag, String prefix) {
		List<String[]> out = new ArrayList<>();
		for (SkillNode n : unlockedNodes(tag))
			for (SkillNode.Effect e : n.effects())
				if (e.type() == SkillNode.EffectType.PASSIVE && e.arg().startsWith(prefix + ":"))
					out.add(e.arg().split(":"));
		return out;
	}

	/** Product of matching multipliers (1.0 when none unlocked). */
	public static float specMult(CompoundTag tag, String prefix) {
		float r = 1;
		for (String[] a : specs(tag, prefix))
			r *= Float.parseFloat(a[1]);
		return r;
	}

	/** Staff cooldown multiplier by item id. */
	public static float staffCooldownMult(CompoundTag tag, String itemPath) {
		// Factors stack: a 0.93 spec on a druid staff with Verdant Mastery, held by its own
		// sorcerer, gives 0.93 × 0.70 × 0.85 ≈ 0.553.
		float m = specMult(tag, "cdr_staff");
		// 30% CDR on druid staves once Verdant Mastery is unlocked
		if (itemPath.contains("druid") && hasPassive(tag, "verdant_mastery"))
			m *= 0.70f;
		// your own sorcerer staff → 15% faster staff casts
		for (String sub : new String[] { subclass(tag), subclass2(tag) }) {
			String setId = SORCERER_SETS.get(sub);
			if (setId != null && itemPath.contains(setId.equals("fire_staff") ? "fire_staff" : setId))
				m *= 0.85f;
		}
		return m;
	}

	public static float maxMana(CompoundTag tag) {
		RaceDef r = raceDef(tag);
		// An unknown race falls back to 100; Arcane Reservoir adds a flat 40.
		return (r == null ? 100 : r.mana()) * 1f + sum(tag, SkillNode.EffectType.STAT_MANA)
				+ (hasPassive(tag, "arcane_reservoir") ? 40 : 0);
	}

	public static float maxStamina(CompoundTag tag) {
		RaceDef r = raceDef(tag);
		return (r == null ? 100 : r.stamina()) * 1f + sum(tag, SkillNode.EffectType.STAT_STAMINA);
	}

	public static float maxSoul(CompoundTag tag) {
		RaceDef r = raceDef(tag);
		return (r == null ? 100 : r.soul()) * 1f + sum(tag, SkillNode.EffectType.STAT_SOUL)
				+ sum(tag, SkillNode.EffectType.SW_SOULMAX) + special(tag, "overflow");
	}

	/** Extra health from the race's hp stat plus STAT_HP nodes. */
	public static float bonusHealth(CompoundTag tag) {
		RaceDef r = raceDef(tag);
		// Each 5 hp over 100 is one point: hp 150 gives +10, hp 80 gives -4. No race def gives no
		// base bonus.
		return (r == null ? 0 : (r.hp() - 100) / 5f) + sum(tag, SkillNode.EffectType.STAT_HP);
	}

	/** Melee bonus fraction from the race's melee stat. */
	public static float meleeBonus(CompoundTag tag) {
		RaceDef r = raceDef(tag);
		return r == null ? 0 : (r.melee() / 100f);
	}

	/** Multiplier for dealt ability damage / effect magnitude. */
	public static float abilityPower(CompoundTag tag) {
		return 1f + sum(tag, SkillNode.EffectType.ABILITY_POWER);
	}

	/** Multiplier for cooldowns (0.9 = 10% faster). */
	public static float cooldownMult(CompoundTag tag) {
		// Floored at 0.3: a COOLDOWN sum of 0.8 yields 0.3, not 0.2.
		return Math.max(0.3f, 1f - sum(tag, SkillNode.EffectType.COOLDOWN));
	}

	/** Summed ULT_POWER, rounded. */
	public static int ultLevel(CompoundTag tag) {
		// Math.round rounds half up: 1.5 becomes 2, 2.4 becomes 2.
		return Math.round(sum(tag, SkillNode.EffectType.ULT_POWER));
	}

	/** Owned tactical abilities + the owned ultimates. */
	public static List<String> abilities(CompoundTag tag) {
		List<String> act = new ArrayList<>(), ult = new ArrayList<>();
		for (SkillNode n : unlockedNodes(tag)) {
			for (SkillNode.Effect e : n.effects()) {
				if (e.type() == SkillNode.EffectType.ABILITY)
					act.add(e.arg());
				else if (e.type() == SkillNode.EffectType.ULT || e.type() == SkillNode.EffectType.RACE_ULT)
					ult.add(e.arg());
			}
		}
		// Within each group the order follows node registration; an arg granted by two nodes
		// appears twice.
		act.addAll(ult); // ultimates go last
		return act;
	}

	/** The node that owns an ability id (cost/name lookup). */
	public static SkillNode nodeForAbility(String abilityId) {
		// The first registered node wins when several grant the same id; null for an unknown id.
		for (SkillNode n : NODES.values()) {
			for (SkillNode.Effect e : n.effects())
				if ((e.type() == SkillNode.EffectType.ABILITY || e.type() == SkillNode.EffectType.ULT
						|| e.type() == SkillNode.EffectType.RACE_ULT)
						&& e.arg().equals(abilityId))
					return n;
		}
		return null;
	}
}
