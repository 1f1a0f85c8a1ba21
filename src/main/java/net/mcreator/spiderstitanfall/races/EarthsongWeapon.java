/*
 * Runs a five-slot radial bow. cast() and normalShot() pay soul (through paySoul) or mana, then
 * either fire arrows at once or queue Volley, Zone, Barrage and Phasing records in static lists.
 * The server tick handler works through those lists at the end of every tick: it fires volley
 * arrows, steers homing arrows, draws trails, pulses sanctuary heals and drops barrage rain.
 * Arrows get string tags when they are created (SOUL_ARROW, EXPLODE, STUN, LEECH, POISON). The
 * impact and hurt event handlers later read those tags to explode, cancel friendly fire, stun,
 * heal the shooter or poison the target.
 */
package net.mcreator.spiderstitanfall.races;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.druid.GroveVisualMessage;
import net.mcreator.spiderstitanfall.echo.EchoChargeDash;
import net.mcreator.spiderstitanfall.radial.RadialOption;
import net.mcreator.spiderstitanfall.radial.RadialWeapon;
import net.mcreator.spiderstitanfall.radial.RadialWeapons;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.SpectralArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * Earthsong abilities: three soul arrows, homing soul arrows (each hit STUNS),
 * a Sanctuary healing zone (tree-locked) and a long-range arrow barrage (tree-locked).
 */
@Mod.EventBusSubscriber
public class EarthsongWeapon implements RadialWeapon {

	/**
	 * Put on every arrow this weapon spawns. hurt() relies on it to cancel hits on the shooter,
	 * their summons and their tamed pets.
	 */
	public static final String SOUL_ARROW = "spider_soul_arrow";
	public static final String EXPLODE = "spider_soul_explode"; // arrow tag: explode on hit
	public static final String STUN = "spider_soul_stun"; // arrow tag: hit stuns
	/**
	 * Put only on barrage arrows. hurt() pairs it with the "poisonAmp" int stored in the arrow's
	 * persistent data.
	 */
	public static final String POISON = "spider_soul_poison";

	public static final int SANCTUARY_SLOT = 2;
	public static final int TRIPLE_COST = 5;
	public static final int HOMING_COST = 15;
	public static final int SANCTUARY_COST = 30;
	public static final int BARRAGE_COST = 25;
	public static final float SANCTUARY_RADIUS = 30f;
	/**
	 * Applied once every 20 ticks and multiplied by 1 + sanctuary_power, so sanctuary_power 0.5
	 * heals 3 per pulse.
	 */
	public static final float SANCTUARY_HEAL = 2f; // per second
	/**
	 * 300 ticks is 15 s at 20 ticks per second, which matches the option text. The sanctuary_time
	 * skill adds raw ticks on top.
	 */
	public static final int SANCTUARY_TICKS = 300;
	/**
	 * The rain begins 20 ticks after the cast and stops once game time passes start + 60. Because
	 * both ends are inclusive, it runs for 61 ticks.
	 */
	public static final int BARRAGE_TICKS = 60;
	/**
	 * 40 ticks is the 2 s stun from the option text. The owner's stun_time skill adds extra ticks
	 * in hurt().
	 */
	public static final int STUN_TICKS = 40;

	/**
	 * List position is the slot index that cast() switches on (0 triple, 1 homing, 2 sanctuary, 3
	 * barrage), and index 4 is ARROW_SLOT. Reordering these entries would break that mapping.
	 */
	private static final List<RadialOption> OPTIONS = List.of(
			new RadialOption("Triple Shot", "Loose three soul arrows at once. With Bursting Seeds they "
					+ "explode on impact (no terrain damage). Costs " + TRIPLE_COST + " soul.", 0xFF78FFBE, 60,
					"earthsong_triple"),
			new RadialOption("Homing Volley", "Five homing soul arrows in quick succession - every hit "
					+ "stuns for 2s. Costs " + HOMING_COST + " soul.", 0xFF5FE0A0, 240, "earthsong_homing"),
			new RadialOption("Sanctuary", "A vast pink circle (30 blocks) heals players and tamed allies "
					+ "for 15s. Unlock it in the bow's soul tree. Costs " + SANCTUARY_COST + " soul.", 0xFFFF78C8,
					1800, "earthsong_sanctuary"),
			new RadialOption("Arrow Barrage", "Arrows rain from the open sky onto your target with a "
					+ "very strong poison. Needs open sky. Unlock it in the bow's soul tree. Costs "
					+ BARRAGE_COST + " soul.", 0xFF9FE070, 900, "earthsong_barrage"),
			new RadialOption("Switch Arrows", "Cycle your normal shots: Diamond-tip (more damage, no "
					+ "effects) > Soul (5 soul, lifesteal) > Spectral (8"
					+ " mana, passes through walls, makes enemies glow).", 0xFFE0F0FF, 0, "earthsong_arrow_diamond"));

	private static boolean registered = false;

	/** Wires the earthsong weapon into the radial system. */
	public static void register() {
		// Registering twice is skipped, and so is registering when no "earthsong" item exists in
		// SoulWeapons.ITEMS.
		if (registered || !SoulWeapons.ITEMS.containsKey("earthsong"))
			return;
		registered = true;
		// The item is looked up through a supplier, so it is only resolved when the radial system
		// asks for it.
		RadialWeapons.register(() -> SoulWeapons.ITEMS.get("earthsong"), new EarthsongWeapon());
	}

	@Override
	public List<RadialOption> options() {
		return OPTIONS;
	}

	/** Dynamic slot 4: shows the current arrow type. */
	@Override
	public List<RadialOption> options(ItemStack stack) {
		// Works on a copy so the shared OPTIONS list keeps its static slot 4 entry.
		List<RadialOption> o = new ArrayList<>(OPTIONS);
		// t indexes the four parallel arrays below, so it must be 0 to 2. onSelect only ever
		// stores values in that range because it uses % 3.
		int t = arrowType(stack);
		String[] art = {"earthsong_arrow_diamond", "earthsong_arrow_soul", "earthsong_arrow_spectral"};
		String[] nm = {"Diamond-tip Arrows", "Soul Arrows", "Spectral Arrows"};
		int[] col = {0xFF9FF0F0, 0xFF3FE0D0, 0xFFFFE070};
		// next[t] names the type onSelect will switch to, which is (t + 1) % 3.
		String[] next = {"Soul", "Spectral", "Diamond-tip"};
		o.set(ARROW_SLOT, new RadialOption("Equipped: " + nm[t], "Click to switch to " + next[t]
				+ " arrows. Diamond-tip: more damage, no effects. Soul: " + SOUL_SHOT_COST
				+ " soul, lifesteal. Spectral: " + SPECTRAL_MANA + " mana, through walls, makes enemies glow.",
				col[t], 0, art[t]));
		return o;
	}

	public static final int ARROW_SLOT = 4;
	public static final int DIAMOND = 0, SOUL = 1, SPECTRAL = 2;
	public static final String[] ARROW_NAMES = {"§bDiamond-tip Arrows", "§3Soul Arrows", "§eSpectral Arrows"};
	public static final float DIAMOND_MULT = 1.5f;
	public static final float SOUL_LIFESTEAL = 0.3f;
	public static final double DIAMOND_RANGE = 120;
	public static final int SOUL_SHOT_COST = 5;
	public static final int SPECTRAL_MANA = 8;
	public static final String LEECH = "spider_soul_leech"; // tag: heal the shooter on hit

	public static int arrowType(ItemStack s) {
		// A stack with no tag reads as DIAMOND. A tag without the key also reads as 0, which is
		// DIAMOND.
		return s.m_41782_() ? s.m_41783_().m_128451_("ArrowType") : DIAMOND;
	}

	/** Resets the selected radial ability back to the arrow switch slot. */
	public static void unequip(ItemStack bow) {
		// Called after a Sanctuary cast so the selection falls back to the arrow switch instead of
		// staying on the sanctuary slot.
		bow.m_41784_().m_128405_("RadialAbility", ARROW_SLOT);
	}

	/** Selecting the arrow slot switches the normal arrow type - consumes the click. */
	@Override
	public boolean onSelect(ServerPlayer p, ItemStack stack, int slot) {
		if (slot != ARROW_SLOT)
			return false;
		// Cycles 0 → 1 → 2 → 0, which is Diamond → Soul → Spectral → Diamond.
		int next = (arrowType(stack) + 1) % 3;
		stack.m_41784_().m_128405_("ArrowType", next);
		p.m_5661_(Component.m_237113_("§7Now shooting: " + ARROW_NAMES[next]), true);
		p.m_9236_().m_5594_(null, p.m_20183_(), SoundEvents.f_11841_, SoundSource.PLAYERS, 1f, 1.3f);
		// Returning true tells the radial system the click was handled. Every other slot returns
		// false without changing anything.
		return true;
	}

	/** A plain (non-ability) bow release for the currently selected arrow type. */
	public static boolean normalShot(ServerPlayer p, ItemStack bow, float power, float speed) {
		// Returns false, with nothing fired, when the soul or mana cost can't be paid. Otherwise
		// it returns true.
		int type = arrowType(bow);
		// base = 6 + 0.35 per SW_DAMAGE point, so 10 points gives 9.5.
		double base = dmg(p);
		if (type == SOUL) {
			if (!paySoul(p, SOUL_SHOT_COST))
				return false;
			AbstractArrow ar = soulArrow(p, base);
			// LEECH makes hurt() heal the shooter for 30% of the damage each hit deals.
			ar.m_20049_(LEECH);
			ar.m_37251_(p, p.m_146909_(), p.m_146908_(), 0f, power * speed, 0.6f);
			// Only a full draw (power 1 or more) produces a critical arrow.
			ar.m_36762_(power >= 1f);
			p.m_9236_().m_7967_(ar);
			return true;
		}
		if (type == SPECTRAL) {
			if (!RaceData.useMana(p, SPECTRAL_MANA)) {
				p.m_5661_(Component.m_237113_("§9Not enough mana §7(" + SPECTRAL_MANA + " needed)"), true);
				return false;
			}
			// The spectral shot's damage is not left to the arrow. It is recorded in PHASING, and
			// tick() applies it manually when the sweep finds a target.
			SpectralArrow sa = new SpectralArrow(p.m_9236_(), p);
			sa.m_37251_(p, p.m_146909_(), p.m_146908_(), 0f, power * speed, 0.3f);
			sa.m_36781_(base);
			sa.m_36790_(true);
			sa.m_20242_(true);
			sa.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
			sa.m_20049_(SOUL_ARROW);
			p.m_9236_().m_7967_(sa);
			// Damage is fixed at release as base × max(1, power × speed). For example, base 6 with
			// power 1 and speed 3 gives 18. A weak draw never goes below base.
			PHASING.add(new Phasing(sa, p.m_20148_(), (float) (base * Math.max(1f, power * speed))));
			return true;
		}
		// diamond-tip: a long instant line - hits targets along a 120-block shot
		ServerLevel lvl = p.m_284548_();
		Vec3 eye = p.m_146892_();
		Vec3 dir = p.m_20154_().m_82541_();
		Vec3 end = eye.m_82549_(dir.m_82490_(DIAMOND_RANGE));
		// The ray stops at the first solid block, so the line shot can't reach targets behind a
		// wall.
		BlockHitResult blockHit = lvl.m_45547_(
				new ClipContext(eye, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, p));
		if (blockHit.m_6662_() != HitResult.Type.MISS)
			end = blockHit.m_82450_();
		// These are final copies so the entity filter lambda can capture the clipped segment.
		final Vec3 from = eye, to = end;
		AbstractArrow ar = new SoulArrowEntity(SoulArrowEntity.DIAMOND, p, p.m_9236_());
		ar.m_20049_(SOUL_ARROW);
		// Example: base 6 × 1.5 × power 1 × speed 3 = 27. A full draw multiplies that by 1.25,
		// giving 33.75.
		float damage = (float) (base * DIAMOND_MULT * power * speed);
		if (power >= 1f)
			damage *= 1.25f;
		// How many targets the line may strike: 1 plus the pierce skill.
		int pierce = 1 + (int) Skills.special(RaceData.get(p), "pierce");
		// Candidates come from the segment's bounding box. Each must be alive, must not be the
		// shooter, the shooter's summon or the shooter's tamed pet, and its box (grown by 0.3)
		// must actually cross the segment.
		var hits = new ArrayList<>(lvl.m_6443_(LivingEntity.class,
				new AABB(from, to).m_82400_(1.0),
				e -> e != p && e.m_6084_() && !e.m_5833_() && e.m_20191_().m_82400_(0.3).m_82371_(from, to).isPresent()
						&& !Abilities.isSummonOf(e, p)
						&& !(e instanceof TamableAnimal t && t.m_21830_(p))));
		// Sorting by squared distance from the eye makes the pierce budget go to the nearest
		// targets first.
		hits.sort((a, b) -> Double.compare(a.m_20238_(from), b.m_20238_(from)));
		Vec3 stop = to;
		for (var v : hits) {
			if (pierce-- <= 0)
				break;
			v.f_19802_ = 0;
			v.m_6469_(p.m_269291_().m_269418_(ar, p), damage);
			// The trail end moves to the last struck target's centre. When pierce runs out, the
			// visuals stop at the final victim instead of the wall.
			stop = v.m_20191_().m_82399_();
		}
		// trail + impact
		Vec3 seg = stop.m_82546_(from);
		// Two particles per block, capped at 120. A 30-block line gives n = 60. The loop starts at
		// i = 2 so no particles spawn right in front of the shooter's eye.
		int n = (int) Math.min(120, seg.m_82553_() * 2);
		for (int i = 2; i <= n; i++) {
			Vec3 pt = from.m_82549_(seg.m_82490_(i / (double) n));
			lvl.m_8767_(ParticleTypes.f_123797_, pt.f_82479_, pt.f_82480_, pt.f_82481_, 1, 0, 0, 0, 0);
		}
		lvl.m_8767_(ParticleTypes.f_175830_, stop.f_82479_, stop.f_82480_, stop.f_82481_, 8, 0.15, 0.15, 0.15, 0.1);
		lvl.m_5594_(null, BlockPos.m_274446_(stop), SoundEvents.f_11685_, SoundSource.PLAYERS, 1f, 1.4f);
		return true;
	}

	/** Spectral shots phase through terrain and strike the first enemy in their path. */
	record Phasing(SpectralArrow arrow, UUID owner, float damage) {
	}

	/**
	 * Filled by normalShot() and emptied by tick() when the arrow hits, expires or loses its
	 * owner.
	 */
	static final List<Phasing> PHASING = new ArrayList<>();

	/** Builds a soul arrow and tracks it for its particle trail. */
	public static AbstractArrow soulArrow(ServerPlayer p, double damage) {
		// The arrow is only built and configured here. Callers aim it and add it to the level
		// themselves.
		AbstractArrow ar = new SoulArrowEntity(SoulArrowEntity.SOUL, p, p.m_9236_());
		ar.m_36781_(damage);
		ar.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY; // never recoverable
		ar.m_20049_(SOUL_ARROW);
		// the shot pierces through this many extra targets
		int pierce = (int) Skills.special(RaceData.get(p), "pierce");
		if (pierce > 0)
			ar.m_36767_((byte) Math.min(127, pierce));
		// Every soul arrow gets a trail, including barrage and volley arrows, until tick() drops
		// it.
		TRAILS.add(ar);
		return ar;
	}

	/**
	 * Returns false and deducts nothing when the balance is short. On success it lowers "soul" and
	 * adds the cost to the SOUL_DRAINED counter.
	 */
	static boolean paySoul(ServerPlayer p, int cost) {
		CompoundTag t = RaceData.get(p);
		// Players for whom m_7500_() holds pay nothing, and nothing is added to their drain
		// counter.
		if (p.m_7500_())
			return true;
		if (t.m_128457_("soul") < cost) {
			p.m_5661_(Component.m_237113_("§3Not enough soul power §7(" + cost + " needed)"), true);
			return false;
		}
		t.m_128350_("soul", t.m_128457_("soul") - cost);
		RaceData.addCounter(p, "SOUL_DRAINED", cost);
		return true;
	}

	static double dmg(ServerPlayer p) {
		// Shared base damage for every shot. Barrage arrows use 60% of it.
		return 6 + Skills.swSum(RaceData.get(p), SkillNode.EffectType.SW_DAMAGE) * 0.35;
	}

	@Override
	public int cast(ServerPlayer p, ItemStack stack, int slot) {
		// Returns -1 on any failure and 0 on success. The ownership and lock checks run before
		// paySoul, so a refused cast costs nothing.
		if (!SoulWeapons.ownedBy(stack, p)) {
			p.m_5661_(Component.m_237113_("§3This bow answers only to its master."), true);
			return -1;
		}
		var t = RaceData.get(p);
		ServerLevel lvl = p.m_284548_();
		// A velocity skill of 0.25 raises the launch speed from 3.2 to 4.0.
		float speed = 3.2f * (1f + Skills.special(t, "velocity"));
		switch (slot) {
			case 0 -> { // triple shot
				if (!paySoul(p, TRIPLE_COST))
					return -1;
				boolean boom = Skills.special(t, "triple_explode") > 0;
				// The three arrows leave at yaw offsets of -8, 0 and +8 degrees, forming a fan.
				for (int i = -1; i <= 1; i++) {
					AbstractArrow ar = soulArrow(p, dmg(p));
					ar.m_37251_(p, p.m_146909_(), p.m_146908_() + i * 8, 0f, speed, 0.4f);
					ar.m_36762_(true); // triple shot arrows are always crits
					if (boom)
						ar.m_20049_(EXPLODE);
					lvl.m_7967_(ar);
				}
				lvl.m_5594_(null, p.m_20183_(), SoundEvents.f_11847_, SoundSource.PLAYERS, 1f, 1.2f);
				return 0;
			}
			case 1 -> { // homing volley (stuns)
				if (!paySoul(p, HOMING_COST))
					return -1;
				// This only queues the volley. tick() releases 5 + homing_count arrows from it,
				// spaced 4 ticks apart.
				VOLLEYS.add(new Volley(p.m_20148_(), lvl, 5 + (int) Skills.special(t, "homing_count")));
				return 0;
			}
			case 2 -> { // sanctuary - tree-locked
				// The unlock check comes before payment, so a locked ability costs no soul.
				if (Skills.special(t, "sanctuary") <= 0) {
					p.m_5661_(
							Component.m_237113_("§7Sanctuary is locked - unlock it in the Earthsong's soul tree."), true);
					return -1;
				}
				if (!paySoul(p, SANCTUARY_COST))
					return -1;
				int ticks = SANCTUARY_TICKS + (int) Skills.special(t, "sanctuary_time");
				// The zone is fixed at the caster's position at cast time and does not follow
				// them. It heals until game time passes now + ticks.
				ZONES.add(new Zone(p.m_20148_(), lvl, p.m_20182_(), lvl.m_46467_() + ticks,
						SANCTUARY_HEAL * (1f + Skills.special(t, "sanctuary_power"))));
				// the field is shown to every player tracking the caster
				SpidersTitanfallMod.PACKET_HANDLER.send(
						PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> p),
						new GroveVisualMessage(p.m_20185_(), p.m_20186_() + 0.05, p.m_20189_(), SANCTUARY_RADIUS, ticks,
								2));
				// Two sounds play at once: one loud and low-pitched, the other higher-pitched.
				lvl.m_5594_(null, p.m_20183_(), SoundEvents.f_276532_, SoundSource.PLAYERS, 3f, 0.8f);
				lvl.m_5594_(null, p.m_20183_(), SoundEvents.f_11736_, SoundSource.PLAYERS, 2f, 1.4f);
				// After a successful Sanctuary cast, the bow's selection goes back to the arrow
				// switch.
				unequip(stack);
				return 0;
			}
			case 3 -> { // arrow barrage - tree-locked, needs open sky
				if (Skills.special(t, "barrage") <= 0) {
					p.m_5661_(
							Component.m_237113_("§7Arrow Barrage is locked - unlock it in the Earthsong's soul tree."),
							true);
					return -1;
				}
				// The sky check tests the block above the player's feet.
				if (!lvl.m_45527_(p.m_20183_().m_7494_())) {
					p.m_5661_(Component.m_237113_("§7Arrow Barrage needs open sky above you."), true);
					return -1;
				}
				if (!paySoul(p, BARRAGE_COST))
					return -1;
				// aim point: the player's view (far when nothing is hit)
				HitResult hr = p.m_19907_(48, 1f, false);
				// These eight arrows are visual only. They are pitched almost straight up with a
				// random yaw and 1 damage, and tick() discards them 14 ticks after release.
				for (int i = 0; i < 8; i++) { // arrows launched skyward as the visible start of the rain
					AbstractArrow up = soulArrow(p, 1.0);
					up.m_37251_(p, -88.0F + p.m_217043_().m_188501_() * 4.0F, p.m_217043_().m_188501_() * 360.0F,
							0f, 3.5f, 1f);
					up.m_20049_("spider_soul_skyward");
					lvl.m_7967_(up);
				}
				// The aim point is captured once, so the rain falls there even if the player looks
				// away. Density is 1 or 2, and the poison amplifier is 3 plus the barrage_poison
				// skill.
				BARRAGES.add(new Barrage(p.m_20148_(), lvl, hr.m_82450_(), lvl.m_46467_() + 20,
						lvl.m_46467_() + 20 + BARRAGE_TICKS,
						1 + (Skills.special(t, "barrage_size") > 0 ? 1 : 0), // density
						3 + (int) Skills.special(t, "barrage_poison"))); // poison amplifier
				lvl.m_5594_(null, p.m_20183_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 2f, 0.6f);
				return 0;
			}
			default -> {
				return -1;
			}
		}
	}

	// --- state & ticking ---
	static final List<AbstractArrow> TRAILS = new ArrayList<>();

	static class Volley {
		final UUID owner;
		final ServerLevel level;
		int left;
		int cooldown = 0;

		Volley(UUID o, ServerLevel l, int n) {
			owner = o;
			level = l;
			left = n;
		}
	}

	record Zone(UUID owner, ServerLevel level, Vec3 pos, long end, float heal) {
	}

	record Barrage(UUID owner, ServerLevel level, Vec3 at, long start, long end, int density,
			int poisonAmp) {
	}

	static final List<Volley> VOLLEYS = new ArrayList<>();
	static final List<Zone> ZONES = new ArrayList<>();
	static final List<Barrage> BARRAGES = new ArrayList<>();
	static final List<AbstractArrow> HOMING = new ArrayList<>();

	@SubscribeEvent
	public static void tick(TickEvent.ServerTickEvent e) {
		// Each list is processed once per tick, at the end phase. Volleys run before homing, so a
		// newly fired volley arrow is already steered on the tick it spawns.
		if (e.phase != TickEvent.Phase.END)
			return;
		// spectral shots: phase through blocks and strike the first enemy in their path
		var phit = PHASING.iterator();
		while (phit.hasNext()) {
			var ph = phit.next();
			var a = ph.arrow();
			// A spectral shot lives at most 80 ticks. A dead or expired arrow is discarded along
			// with its entry.
			if (!a.m_6084_() || a.f_19797_ > 80) {
				a.m_146870_();
				phit.remove();
				continue;
			}
			var owner = a.m_9236_().m_46003_(ph.owner());
			// The owner is looked up by UUID in the arrow's level. If the owner has left, the
			// arrow is removed because no damage source could be built.
			if (owner == null) {
				a.m_146870_();
				phit.remove();
				continue;
			}
			if (a.m_9236_() instanceof ServerLevel l)
				l.m_8767_(ParticleTypes.f_123751_, a.m_20185_(), a.m_20186_(), a.m_20189_(), 1, 0, 0, 0, 0);
			// manual sweep along the arrow's path, ignoring walls
			var box = a.m_20191_().m_82369_(a.m_20184_()).m_82400_(0.6);
			var hit = a.m_9236_().m_6443_(LivingEntity.class, box,
					v -> v != owner && v.m_6084_() && !v.m_5833_()
							&& !Abilities.isSummonOf(v, owner)
							&& !(v instanceof TamableAnimal t && t.m_21830_(owner))
							&& !(v instanceof Player vp && vp.m_7500_()))
					.stream().findFirst().orElse(null);
			// The first entity in the returned list is struck, not necessarily the nearest one.
			// One hit ends the shot.
			if (hit != null) {
				hit.f_19802_ = 0;
				hit.m_6469_(owner.m_269291_().m_269418_(a, owner), ph.damage());
				// The effect lasts 200 ticks (10 s) at amplifier 0.
				hit.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 200, 0));
				a.m_146870_();
				phit.remove();
			}
		}
		// soul arrows leave a particle trail as they fly
		var it = TRAILS.iterator();
		while (it.hasNext()) {
			AbstractArrow a = it.next();
			// Trails stop after 200 ticks, or earlier when the arrow dies or m_36797_() reports
			// true.
			if (!a.m_6084_() || a.f_19797_ > 200 || a.m_36797_()) {
				it.remove();
				continue;
			}
			// Only arrows with squared speed above 0.05 emit particles, so resting arrows stay
			// quiet.
			if (a.m_9236_() instanceof ServerLevel l && a.m_20184_().m_82556_() > 0.05) {
				l.m_8767_(ParticleTypes.f_123745_, a.m_20185_(), a.m_20186_(), a.m_20189_(), 1, 0, 0, 0, 0);
				// skyward launch arrows vanish shortly after release
				if (a.m_19880_().contains("spider_soul_skyward") && a.f_19797_ > 14)
					a.m_146870_();
			}
		}
		// homing volleys fire one arrow every 4 ticks
		var vt = VOLLEYS.iterator();
		while (vt.hasNext()) {
			Volley v = vt.next();
			var o = v.level.m_46003_(v.owner);
			// A volley ends once every arrow is fired or its owner is no longer in that level.
			if (!(o instanceof ServerPlayer p) || v.left <= 0) {
				vt.remove();
				continue;
			}
			// cooldown starts at 0, so the first arrow fires on the first tick. Resetting it to 4
			// leaves three silent ticks, so five arrows leave at ticks 0, 4, 8, 12 and 16.
			if (--v.cooldown > 0)
				continue;
			v.cooldown = 4;
			v.left--;
			AbstractArrow ar = soulArrow(p, dmg(p));
			// Each arrow is aimed 4 degrees higher than the player's view, with up to ±10 degrees
			// of random yaw.
			ar.m_37251_(p, p.m_146909_() - 4, p.m_146908_() + (p.m_217043_().m_188501_() - 0.5f) * 20, 0f, 2.2f,
					2f);
			ar.m_20049_(STUN);
			ar.m_146915_(true);
			ar.m_20242_(true); // homing shots fly without gravity
			HOMING.add(ar);
			v.level.m_7967_(ar);
			v.level.m_5594_(null, p.m_20183_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1f, 1.5f);
		}
		// homing arrows steer toward the nearest enemy within 24 blocks
		var ht = HOMING.iterator();
		while (ht.hasNext()) {
			var a = ht.next();
			// Steering lasts at most 120 ticks. It needs a live arrow whose owner is a Player.
			if (!a.m_6084_() || a.f_19797_ > 120 || a.m_36797_() || !(a.m_19749_() instanceof Player owner)) {
				ht.remove();
				continue;
			}
			Vec3 vel = a.m_20184_();
			LivingEntity best = null;
			double bd = 576.0; // 24 blocks, squared
			// Targets are anything Abilities counts as an enemy of the owner, plus any other
			// player for whom m_7500_() is false.
			for (var c : a.m_9236_().m_6443_(LivingEntity.class,
					a.m_20191_().m_82400_(24.0),
					v -> Abilities.isEnemy(owner, v)
							|| v instanceof Player vp && vp != owner && !vp.m_7500_())) {
				double d = c.m_20280_(a);
				if (d < bd) {
					bd = d;
					best = c;
				}
			}
			if (best != null) {
				Vec3 to = best.m_20191_().m_82399_().m_82546_(a.m_20182_()).m_82541_();
				// The speed never drops below 1.6, so repeated blending can't stall the arrow.
				double sp = Math.max(1.6, vel.m_82553_());
				// blend 65% of the current heading with 35% toward the target
				Vec3 nv = vel.m_82541_().m_82490_(0.65).m_82549_(to.m_82490_(0.35)).m_82541_().m_82490_(sp);
				a.m_20256_(nv);
			}
			if (a.m_9236_() instanceof ServerLevel l)
				l.m_8767_(ParticleTypes.f_175827_, a.m_20185_(), a.m_20186_(), a.m_20189_(), 1, 0, 0, 0, 0);
		}
		// sanctuary: heal once per second + particles
		var zt = ZONES.iterator();
		while (zt.hasNext()) {
			Zone z = zt.next();
			long now = z.level.m_46467_();
			// Because the check is strictly greater than, the zone still pulses on its end tick.
			if (now > z.end) {
				zt.remove();
				continue;
			}
			// Pulses line up with world time, not with the cast, so the first heal comes 0 to 19
			// ticks after the cast.
			if (now % 20 != 0)
				continue;
			var owner = z.level.m_46003_(z.owner);
			// The box allows ±6 blocks of height. The distance test then trims it to a 30-block
			// sphere. Any player, follower or tamed animal inside is healed.
			for (var a : z.level.m_6443_(LivingEntity.class,
					new AABB(z.pos, z.pos).m_82377_(SANCTUARY_RADIUS, 6, SANCTUARY_RADIUS),
					v -> v.m_6084_() && v.m_20182_().m_82554_(z.pos) <= SANCTUARY_RADIUS
							&& (v instanceof Player || Abilities.isFollower(v)
									|| (v instanceof TamableAnimal t && t.m_21824_())))) {
				float before = a.m_21223_();
				a.m_5634_(z.heal);
				// The counter records the health actually gained, so a target already at full
				// health adds 0.
				if (owner != null)
					RaceData.addCounter(owner, "SOUL_HEALED", a.m_21223_() - before);
				z.level.m_8767_(ParticleTypes.f_123750_,
						a.m_20185_(), a.m_20186_() + a.m_20206_() + 0.3, a.m_20189_(), 1, 0.2, 0.1, 0.2, 0);
			}
			// particles scattered across the circle
			for (int i = 0; i < 30; i++) {
				double ang = z.level.f_46441_.m_188500_() * Math.PI * 2, r = z.level.f_46441_.m_188500_()
						* SANCTUARY_RADIUS;
				z.level.m_8767_(ParticleTypes.f_276452_,
						z.pos.f_82479_ + Math.cos(ang) * r, z.pos.f_82480_ + 0.5 + z.level.f_46441_.m_188500_() * 2,
						z.pos.f_82481_ + Math.sin(ang) * r, 1, 0, 0, 0, 0);
			}
		}
		// barrage: arrow rain over the target area
		var bt = BARRAGES.iterator();
		while (bt.hasNext()) {
			Barrage b = bt.next();
			long now = b.level.m_46467_();
			if (now > b.end) {
				bt.remove();
				continue;
			}
			// Nothing falls during the first 20 ticks after the cast.
			if (now < b.start)
				continue;
			var o = b.level.m_46003_(b.owner);
			// A missing owner skips this tick but keeps the barrage, so it resumes if the owner is
			// found before it ends.
			if (!(o instanceof ServerPlayer p))
				continue;
			// 2 or 4 arrows per tick. Over the 61-tick window that comes to 122 or 244 arrows.
			for (int k = 0; k < b.density * 2; k++) {
				double ang = b.level.f_46441_.m_188500_() * Math.PI * 2,
						r = Math.sqrt(b.level.f_46441_.m_188500_()) * 8;
				AbstractArrow ar = soulArrow(p, dmg(p) * 0.6);
				// Each arrow spawns 22 blocks above the aim point and falls at -2.6 per tick, with
				// a small random sideways drift.
				ar.m_6034_(b.at.f_82479_ + Math.cos(ang) * r, b.at.f_82480_ + 22, b.at.f_82481_ + Math.sin(ang) * r);
				ar.m_20334_((b.level.f_46441_.m_188500_() - 0.5) * 0.1, -2.6,
						(b.level.f_46441_.m_188500_() - 0.5) * 0.1);
				ar.m_20049_(POISON);
				// The amplifier travels on the arrow so that hurt() can apply it later.
				ar.getPersistentData().m_128405_("poisonAmp", b.poisonAmp);
				b.level.m_7967_(ar);
			}
		}
	}

	// --- arrow effects ---
	@SubscribeEvent
	public static void impact(ProjectileImpactEvent e) {
		// Only arrows tagged EXPLODE, which means triple shot arrows with the triple_explode
		// skill, reach the explosion.
		if (!(e.getProjectile() instanceof AbstractArrow a) || !a.m_19880_().contains(EXPLODE))
			return;
		if (!(a.m_9236_() instanceof ServerLevel l))
			return;
		// The tag is removed first, so a second impact event for the same arrow can't explode
		// again.
		a.m_20137_(EXPLODE);
		var at = e.getRayTraceResult().m_82450_();
		// Power is 1.6 plus 0.8 for each triple_explode level above the first. Level 3 gives 3.2.
		float power = 1.6f + (a.m_19749_() instanceof Player op
				? Math.max(0, Skills.special(RaceData.get(op), "triple_explode") - 1) * 0.8f : 0);
		// ExplosionInteraction.NONE is what keeps blocks intact, as the option text promises.
		l.m_254877_(a, a.m_19749_() instanceof Player op2 ? op2.m_269291_().m_269036_(a, op2) : null, null,
				at.f_82479_, at.f_82480_, at.f_82481_, power, false,
				Level.ExplosionInteraction.NONE);
		l.m_8767_(ParticleTypes.f_123745_, at.f_82479_, at.f_82480_, at.f_82481_, 20, 0.6, 0.6,
				0.6, 0.05);
	}

	@SubscribeEvent
	public static void hurt(LivingHurtEvent e) {
		// Only damage whose direct source is an arrow is handled here.
		if (!(e.getSource().m_7640_() instanceof AbstractArrow a))
			return;
		// no friendly fire: soul arrows never harm their owner, the owner's summons or tamed pets,
		// so the hit is cancelled before the stun, lifesteal and poison steps below
		if (a.m_19880_().contains(SOUL_ARROW) && a.m_19749_() instanceof Player owner
				&& (e.getEntity() == owner || Abilities.isSummonOf(e.getEntity(), owner)
						|| e.getEntity() instanceof TamableAnimal t && t.m_21830_(owner))) {
			e.setCanceled(true);
			return;
		}
		if (a.m_19880_().contains(STUN)) {
			// The stun lasts 40 ticks plus the shooter's stun_time skill. An arrow without a
			// player owner stuns for the base 40 only.
			int extra = a.m_19749_() instanceof Player op ? (int) Skills.special(RaceData.get(op), "stun_time") : 0;
			EchoChargeDash.stun(e.getEntity(), STUN_TICKS + extra);
		}
		// A 10-damage hit heals the shooter by 3.
		if (a.m_19880_().contains(LEECH) && a.m_19749_() instanceof Player owner)
			owner.m_5634_(e.getAmount() * SOUL_LIFESTEAL);
		// barrage arrows poison the target
		if (a.m_19880_().contains(POISON))
			e.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200,
					a.getPersistentData().m_128451_("poisonAmp")));
	}
}
