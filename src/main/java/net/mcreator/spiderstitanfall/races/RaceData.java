package net.mcreator.spiderstitanfall.races;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.races.summon.StaffBinding;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.PacketDistributor;

/**
 * The player's race data lives in the "SpiderRace" tag inside "PlayerPersisted" in the player's
 * persistent data.
 */
public final class RaceData {
	public static final String KEY = "SpiderRace";

	private RaceData() {
	}

	/**
	 * Creates "PlayerPersisted" and the race tag on first use, so the tag returned is live. Writes
	 * to it are kept without being put back.
	 */
	public static CompoundTag get(Player p) {
		CompoundTag persisted = p.getPersistentData().m_128469_("PlayerPersisted");
		if (!p.getPersistentData().m_128441_("PlayerPersisted"))
			p.getPersistentData().m_128365_("PlayerPersisted", persisted);
		if (!persisted.m_128441_(KEY))
			persisted.m_128365_(KEY, new CompoundTag());
		return persisted.m_128469_(KEY);
	}

	public static boolean hasRace(Player p) {
		return !Skills.race(get(p)).isEmpty();
	}

	/** Choose the player's race. Does nothing if a race is already set or the race is unknown. */
	public static void chooseRace(ServerPlayer p, String race) {
		if (hasRace(p) || !Skills.RACES.containsKey(race))
			return;
		CompoundTag t = get(p);
		t.m_128359_("race", race);
		t.m_128365_("nodes", new CompoundTag());
		// Refresh runs first so the health modifier and baselines exist. Then the pools are filled
		// to their maxima and health to the new maximum. Refresh only lowers pools, never raises
		// them.
		refresh(p);
		t.m_128350_("mana", Skills.maxMana(t));
		t.m_128350_("stamina", Skills.maxStamina(t));
		t.m_128350_("soul", Skills.maxSoul(t));
		p.m_21153_(p.m_21233_());
		RaceTags.broadcast(p); // tags the now-picked race above their name, serverwide
		p.m_5661_(Component.m_237113_("\u00a7aYou are now a \u00a7l" + Skills.RACES.get(race).name()
				+ "\u00a7a. Press \u00a7fP\u00a7a to open your skill tree."), false);
		sync(p, false);
	}

	/** Soft reset: clears the race and every unlocked skill, but keeps item1, item2, bar0 and spells. */
	public static void reset(ServerPlayer p) {
		// Release the ability bar and restore displaced gear, then wipe the data.
		AbilityBar.release(p);
		SoulWeapons.restoreDisplaced(p);
		CompoundTag old = get(p);
		CompoundTag fresh = new CompoundTag();
		for (String k : new String[]{"item1", "item2", "bar0", "spells"}) {
			if (old.m_128441_(k))
				fresh.m_128365_(k, old.m_128423_(k).m_6426_());
		}
		// This compound already exists, because get(p) above creates it.
		CompoundTag persisted = p.getPersistentData().m_128469_("PlayerPersisted");
		persisted.m_128365_(KEY, fresh); // drops everything not copied above
		// The data is replaced before broadcasting, so raceOf reads an empty race and clients drop
		// the emblem.
		RaceTags.broadcast(p); // no race now -> the emblem falls away serverwide
		refresh(p);
		sync(p, true);
	}

	public static void addCounter(Player p, Mission m, double amount) {
		addCounter(p, m.name(), amount);
	}

	public static void addCounter(Player p, String key, double amount) {
		// Only server players with a race are counted. Zero and negative amounts are ignored.
		if (!(p instanceof ServerPlayer) || !hasRace(p) || amount <= 0)
			return;
		CompoundTag t = get(p);
		CompoundTag c = t.m_128469_("count");
		// A missing key reads as 0, so the first add starts from zero.
		c.m_128347_(key, c.m_128459_(key) + amount);
		t.m_128365_("count", c);
		t.m_128379_("dirty", true); // marks the data as changed since the last sync
	}

	/** Record the current counter value as the "base" for every available node, so only new progress counts. */
	public static void ensureBaselines(CompoundTag t) {
		// An existing baseline is never overwritten, and only nodes available right now get one. A
		// node that becomes available while its counter is 40 records 40.
		CompoundTag base = t.m_128469_("base");
		java.util.List<SkillNode> all = new java.util.ArrayList<>(Skills.nodesOfRace(Skills.race(t)));
		all.addAll(Skills.soulNodes(t));
		for (SkillNode n : all)
			if (Skills.available(t, n) && !base.m_128441_(n.id()))
				base.m_128347_(n.id(), Skills.counter(t, n.counterKey()));
		t.m_128365_("base", base);
	}

	/**
	 * With force, the readiness check is skipped but the node must still be available. An unknown
	 * id returns false and changes nothing.
	 */
	public static boolean unlock(ServerPlayer p, String nodeId, boolean force) {
		CompoundTag t = get(p);
		SkillNode n = Skills.NODES.get(nodeId);
		if (n == null || (force ? !Skills.available(t, n) : !Skills.ready(t, n)))
			return false;
		CompoundTag nodes = t.m_128469_("nodes");
		nodes.m_128379_(nodeId, true);
		t.m_128365_("nodes", nodes);
		for (SkillNode.Effect e : n.effects()) {
			if (e.type() == SkillNode.EffectType.SUBCLASS && !e.arg().isEmpty()) {
				// The first subclass effect fills "sub". A different one fills "sub2" only if that
				// is empty and the player qualifies. Repeating the current subclass does nothing.
				if (Skills.subclass(t).isEmpty()) {
					t.m_128359_("sub", e.arg());
					StaffBinding.grant(p);
				} else if (!Skills.subclass(t).equals(e.arg()) && Skills.subclass2(t).isEmpty()
						&& Skills.canTakeSecondSubclass(t)) {
					// A different second subclass, if the player qualifies for one.
					t.m_128359_("sub2", e.arg());
					StaffBinding.grant(p);
					p.m_5661_(Component.m_237113_("\u00a75Your awakened soul embraces a second path: \u00a7d"
							+ Skills.SUBCLASSES.get(e.arg()).name()), false);
				}
			} else if (e.type() == SkillNode.EffectType.CONJURE) {
				SoulWeapons.conjure(p);
			}
		}
		// Refresh runs after the effects so health and pool caps include the new node.
		refresh(p);
		p.m_5661_(Component.m_237113_("\u00a76Unlocked: \u00a7e" + n.name()), true);
		p.m_9236_().m_5594_(null, p.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 0.8f, 1.2f);
		sync(p, false);
		return true;
	}

	/**
	 * A fixed id lets refresh remove the previous modifier before adding the new one, so repeated
	 * refreshes never stack.
	 */
	private static final java.util.UUID HP_ID = java.util.UUID.fromString("5b0f9a52-2c1e-4f6d-9a77-1d3e5b7c9a01");

	/** Apply the permanent bonus-health stat from the player's upgrades + cap the resource pools. */
	public static void refresh(ServerPlayer p) {
		CompoundTag t = get(p);
		ensureBaselines(t);
		net.minecraft.world.entity.ai.attributes.AttributeInstance hp = p
				.m_21051_(Attributes.f_22276_);
		if (hp != null) {
			hp.m_22120_(HP_ID);
			// Skill bonus health minus permanently lost health (scars).
			float bonus = Skills.bonusHealth(t) - t.m_128457_("scar");
			// A bonus of zero adds no modifier at all.
			if (bonus != 0)
				hp.m_22125_(new net.minecraft.world.entity.ai.attributes.AttributeModifier(HP_ID,
						"Race health", bonus, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION));
			if (p.m_21223_() > p.m_21233_()) // clamp current health to the new maximum
				p.m_21153_(p.m_21233_());
		}
		// Pools are only clamped down to the current maximum here, never refilled.
		t.m_128350_("mana", Math.min(t.m_128457_("mana"), Skills.maxMana(t)));
		t.m_128350_("stamina", Math.min(t.m_128457_("stamina"), Skills.maxStamina(t)));
		t.m_128350_("soul", Math.min(t.m_128457_("soul"), Skills.maxSoul(t)));
	}

	public static void sync(ServerPlayer p, boolean openPicker) {
		CompoundTag t = get(p);
		// "dirty" is removed before the copy is taken, so the client never receives the flag.
		t.m_128473_("dirty"); // the client is about to receive the current state
		SpidersTitanfallMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> p),
				new RaceSyncMessage(t.m_6426_(), openPicker));
	}

	/** The player's current mana. */
	public static float mana(Player p) {
		return get(p).m_128457_("mana");
	}

	/** Spend mana. Creative players are free. */
	public static boolean useMana(Player p, float amount) {
		CompoundTag t = get(p);
		// Creative mode and non-positive amounts succeed without spending, stamping the time or
		// counting progress.
		if (amount <= 0 || p.m_7500_())
			return true;
		if (t.m_128457_("mana") < amount)
			return false;
		t.m_128350_("mana", t.m_128457_("mana") - amount);
		// Stamp the game tick of the last mana use.
		if (!p.getPersistentData().m_128441_("SpiderRaceTmp"))
			p.getPersistentData().m_128365_("SpiderRaceTmp", new CompoundTag());
		// The timestamp goes into "SpiderRaceTmp", outside "PlayerPersisted", apart from the race
		// data.
		p.getPersistentData().m_128469_("SpiderRaceTmp").m_128356_("lastMana",
				p.m_9236_().m_46467_());
		addCounter(p, Mission.MANA_SPENT, amount);
		return true;
	}

	public static void addMana(Player p, float amount) {
		CompoundTag t = get(p);
		// Clamped to the range from 0 to max mana, so a negative amount drains mana but never
		// below zero.
		t.m_128350_("mana", Math.max(0, Math.min(Skills.maxMana(t), t.m_128457_("mana") + amount)));
	}
}
