/*
 * Implements a five-slot radial ability set for the "withering" soul weapon: register hooks it
 * into RadialWeapons once, and cast is the entry point that checks ownership and unlocks, then
 * charges soul and runs the chosen slot. Slots 0, 2, 3 and 4 resolve on the spot. Slot 1 only
 * queues Skull records in the shared SKULLS list, which the server tick handler moves, steers,
 * collides and drains afterwards. Damage is shared through hit, and rot stacks Withering X. Both
 * read the caster's RaceData, so soul-tree values scale every slot.
 */
package net.mcreator.spiderstitanfall.races;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.mcreator.spiderstitanfall.races.client.RaceClient;
import net.mcreator.spiderstitanfall.radial.RadialOption;
import net.mcreator.spiderstitanfall.radial.RadialWeapon;
import net.mcreator.spiderstitanfall.radial.RadialWeapons;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.DustParticleOptions;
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
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

/**
 * The Blade of Withering's radial abilities: a rotting wave, hunting
 * skulls that never break blocks, a pinning grasp from the ground,
 * a nova and a harvest that cashes in Withering X as damage.
 */
@Mod.EventBusSubscriber
public class WitheringWeapon implements RadialWeapon {

	/**
	 * Soul charged per slot by paySoul. Slots 1 and 3 pay before any targeting. Slot 2 pays after
	 * aiming, and slot 4 pays only after finding at least one target.
	 */
	public static final int WAVE_COST = 15;
	public static final int SKULL_COST = 20;
	public static final int GRASP_COST = 20;
	public static final int NOVA_COST = 35;
	public static final int HARVEST_COST = 40;

	/**
	 * List index equals the slot number used by available and cast, so reordering entries changes
	 * which ability each slot runs and which name the locked message shows.
	 */
	private static final List<RadialOption> OPTIONS = List.of(
			new RadialOption("Withering Wave", "Sweep a wave of black rot in front of you (7 blocks): 6 damage and +10s Withering X to all it touches. Costs 15 soul.", 0xFF9A8EB0, 160, "bow_wave"),
			new RadialOption("Skull Barrage", "Loose three hunting wither skulls: 7 damage and +8s Withering X each. They never break blocks. Costs 20 soul.", 0xFFDED8C4, 240, "bow_skulls"),
			new RadialOption("Death's Grasp", "Bone hands burst from the ground where you look (20 blocks) and pin every foe there for 4s, rotting them. Costs 20 soul.", 0xFFB8D8A0, 400, "bow_grasp"),
			new RadialOption("Plague Nova", "Unlocked by Contagion: the rot explodes out of you - 9 damage, +20s Withering X and knockback in 7 blocks. Costs 35 soul.", 0xFFB478DC, 900, "bow_nova"),
			new RadialOption("Reaper's Harvest", "Unlocked by Rot Burst: reap the Withering X of every foe within 12 blocks at once - each takes its remaining rot as damage, and you heal for a quarter of it. Costs 40 soul.", 0xFFE6464E, 1800, "bow_harvest"));
	/**
	 * Guard so repeated register calls add the weapon at most once.
	 */
	private static boolean registered = false;

	public static void register() {
		// Registration is skipped, and may be retried later, while SoulWeapons.ITEMS lacks the
		// "withering" key.
		if (registered || !SoulWeapons.ITEMS.containsKey("withering"))
			return;
		registered = true;
		RadialWeapons.register(() -> (Item) SoulWeapons.ITEMS.get("withering"), new WitheringWeapon());
	}

	@Override
	public List<RadialOption> options() {
		return OPTIONS;
	}

	@Override
	public boolean available(Player player, int slot) {
		// Slots 0 to 2 are always open. Slots 3 and 4 are open when the f_35937_ check passes, or
		// when the matching soul-tree special is above zero.
		if (slot < 3 || player.m_150110_().f_35937_)
			return true;
		// The data source depends on m_9236_().f_46443_: RaceClient.data on one side,
		// RaceData.get(player) on the other.
		CompoundTag d = player.m_9236_().f_46443_ ? RaceClient.data : RaceData.get(player);
		return Skills.special(d, slot == 3 ? "plague_nova" : "harvest") > 0.0F;
	}

	/**
	 * Returns false and shows the needed amount when the stored "soul" float is below cost.
	 * Otherwise it subtracts the cost, adds it to the SOUL_DRAINED counter and syncs. Example: 30
	 * soul and cost 20 leave 10. When m_7500_() is true, nothing is charged or counted.
	 */
	private static boolean paySoul(ServerPlayer player, int cost) {
		CompoundTag d = RaceData.get(player);
		if (player.m_7500_())
			return true;
		if (d.m_128457_("soul") < cost) {
			player.m_5661_(Component.m_237113_("§3Not enough soul power §7(" + cost + " needed)"), true);
			return false;
		}
		d.m_128350_("soul", d.m_128457_("soul") - cost);
		RaceData.addCounter(player, "SOUL_DRAINED", cost);
		RaceData.sync(player, false);
		return true;
	}

	/**
	 * A target counts as a foe when it is not the caster and passes m_6084_. It must also either
	 * be an Abilities enemy or be a Player failing both m_7500_ and m_5833_. In every case it must
	 * not be the caster's summon. Every area, skull and harvest query filters through this.
	 */
	private static boolean foe(Player caster, LivingEntity e) {
		return e != caster && e.m_6084_()
				&& (Abilities.isEnemy(caster, e) || e instanceof Player other && !other.m_7500_() && !other.m_5833_())
				&& !Abilities.isSummonOf(e, caster);
	}

	/**
	 * Used only by the harvest to lower its damage cap from 40 to 20. It matches the two boss
	 * classes or any entity whose m_21233_ is at least 150.
	 */
	private static boolean boss(LivingEntity e) {
		return e instanceof WitherBoss
				|| e instanceof EnderDragon
				|| e.m_21233_() >= 150.0F;
	}

	/** Applies Withering X scaled by the soul tree and records the caster as its owner. */
	static void rot(ServerPlayer player, LivingEntity target, int seconds) {
		CompoundTag d = RaceData.get(player);
		// Any existing Withering X duration is carried over, so repeated hits extend the effect
		// instead of resetting it.
		var current = target.m_21124_(SoulWeapons.WITHERING_X);
		int amp = 1 + (int) Skills.special(d, "wither_power");
		// Cap in ticks. Example: with wither_cap 0 the cap is 600; 500 ticks left plus 10 seconds
		// (200) gives 700, clipped to 600.
		int maxTicks = (30 + (int) Skills.special(d, "wither_cap")) * 20;
		int dur = Math.min(maxTicks, (current != null ? current.m_19557_() : 0) + seconds * 20);
		// The old instance is removed first so the new duration and amplifier replace it outright.
		// The stored owner UUID is then overwritten by the latest caster.
		target.m_21195_(SoulWeapons.WITHERING_X);
		target.m_7292_(new MobEffectInstance(SoulWeapons.WITHERING_X, dur, amp - 1, false, true, true));
		target.getPersistentData().m_128362_("witherx_owner", player.m_20148_());
	}

	private static void hit(ServerPlayer player, LivingEntity target, float dmg) {
		// f_19802_ is zeroed before each hit. Damage is the base value times Skills.abilityPower
		// of the caster's data, e.g. 6 at power 1.5 deals 9.
		target.f_19802_ = 0;
		target.m_6469_(player.m_269291_().m_269104_(player, player), dmg * Skills.abilityPower(RaceData.get(player)));
	}

	@Override
	public int cast(ServerPlayer player, ItemStack stack, int slot) {
		if (!SoulWeapons.ownedBy(stack, player)) {
			player.m_5661_(Component.m_237113_("§8This blade answers only to its master."), true);
			return -1;
		}
		if (!available(player, slot)) {
			player.m_5661_(Component.m_237113_("§7" + OPTIONS.get(slot).name() + " is locked - unlock it in the Blade of Withering's soul tree."), true);
			return -1;
		}
		ServerLevel level = player.m_284548_();
		switch (slot) {
			// Withering Wave: an arc sweep
			case 0 -> {
				if (!paySoul(player, WAVE_COST))
					return -1;
				// The look vector is flattened to the horizontal plane and normalised, so aiming
				// up or down does not shrink the sweep.
				Vec3 look = player.m_20154_().m_82542_(1.0, 0.0, 1.0).m_82541_();
				// The box gives a rough cut, and the 7.5 distance check trims its corners.
				for (LivingEntity target : level.m_6443_(LivingEntity.class, player.m_20191_().m_82400_(7.0),
						e -> foe(player, e) && e.m_20270_(player) <= 7.5)) {
					Vec3 to = target.m_20182_().m_82546_(player.m_20182_()).m_82542_(1.0, 0.0, 1.0).m_82541_();
					// Keeps only targets whose horizontal direction lies within about 63 degrees
					// of the look. For example, a target straight to the side has a dot product of
					// 0 and is skipped.
					if (to.m_82526_(look) < 0.45)
						continue;
					hit(player, target, 6.0F);
					rot(player, target, 10);
					// Knockback arguments are the negated flat look components.
					target.m_147240_(0.4, -look.f_82479_, -look.f_82481_);
				}
				// the wave itself: a forward crescent of void
				Vec3 side = look.m_82537_(new Vec3(0.0, 1.0, 0.0));
				for (double along = 1.0; along <= 7.0; along += 0.6) {
					// The crescent widens with distance: at along 5 it spans 4.5 blocks to each
					// side. Beyond 5 blocks the particle type changes.
					for (double across = -along * 0.9; across <= along * 0.9; across += 0.5) {
						Vec3 pos = player.m_20182_().m_82549_(look.m_82490_(along)).m_82549_(side.m_82490_(across));
						level.m_8767_(along > 5.0 ? ParticleTypes.f_123755_ : ParticleTypes.f_123762_,
								pos.f_82479_, player.m_20186_() + 0.3 + Math.random() * 1.2, pos.f_82481_, 1, 0.05, 0.05, 0.05, 0.01);
						if (Math.random() < 0.15)
							level.m_8767_(new DustParticleOptions(new Vector3f(0.15F, 0.12F, 0.18F), 1.6F),
									pos.f_82479_, player.m_20186_() + 1.0, pos.f_82481_, 1, 0.1, 0.3, 0.1, 0.0);
					}
				}
				level.m_5594_(null, player.m_20183_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.5F, 0.5F);
				level.m_5594_(null, player.m_20183_(), SoundEvents.f_12554_, SoundSource.PLAYERS, 0.6F, 1.6F);
			}

			// Skull Barrage
			case 1 -> {
				if (!paySoul(player, SKULL_COST))
					return -1;
				Vec3 eye = player.m_146892_();
				Vec3 look = player.m_20154_();
				// Here look can point up or down, so the sideways vector is normalised before use.
				Vec3 side = look.m_82537_(new Vec3(0.0, 1.0, 0.0)).m_82541_();
				// three skulls, launched four ticks apart
				for (int i = -1; i <= 1; i++)
					SKULLS.add(new Skull(level, player.m_20148_(), eye.m_82549_(side.m_82490_(i * 0.6)).m_82520_(0.0, -0.2, 0.0),
							look.m_82549_(side.m_82490_(i * 0.12)).m_82541_(), level.m_46467_() + (i + 1) * 4L));
				level.m_5594_(null, player.m_20183_(), SoundEvents.f_12558_, SoundSource.PLAYERS, 1.0F, 1.2F);
			}

			// Death's Grasp: bone hands bursting from the ground
			case 2 -> {
				Vec3 eye = player.m_146892_();
				Vec3 look = player.m_20154_();
				Vec3 end = eye.m_82549_(look.m_82490_(20.0));
				HitResult hit = level.m_45547_(new ClipContext(eye, end,
						ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
				// the ground under the aim point, following entity aim too
				Vec3 at = hit.m_6662_() == HitResult.Type.MISS ? end : hit.m_82450_();
				// An entity found by Abilities.target within the ray's length moves the aim onto
				// that entity's position.
				LivingEntity aimed = Abilities.target(player, eye.m_82554_(at));
				if (aimed != null)
					at = aimed.m_20182_();
				BlockPos bp = BlockPos.m_274446_(at);
				// Walks down at most six blocks while the block below passes m_60795_, so the
				// hands rise from the floor under a mid-air aim point.
				for (int i = 0; i < 6 && level.m_8055_(bp.m_7495_()).m_60795_(); i++)
					bp = bp.m_7495_();
				Vec3 ground = Vec3.m_82539_(bp);
				// Paid only after aiming, and before any effect, so a failed payment leaves
				// nothing applied.
				if (!paySoul(player, GRASP_COST))
					return -1;
				for (LivingEntity target : level.m_6443_(LivingEntity.class,
						new AABB(ground, ground).m_82377_(3.5, 2.5, 3.5), e -> foe(player, e))) {
					// Both effects last 80 ticks, matching the 4 seconds in the description.
					target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 9, false, true, true));
					target.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 80, 250, false, false, false));
					// Horizontal motion is zeroed and only downward vertical speed is kept, so a
					// pinned target cannot keep rising.
					target.m_20334_(0.0, Math.min(0.0, target.m_20184_().f_82480_), 0.0);
					hit(player, target, 3.0F);
					rot(player, target, 8);
				}
				// the hands: bone columns near the grip point
				for (int h = 0; h < 7; h++) {
					double ang = h * Math.PI * 2.0 / 7.0;
					double hx = ground.f_82479_ + Math.cos(ang) * 2.0, hz = ground.f_82481_ + Math.sin(ang) * 2.0;
					for (double y = 0.0; y < 1.6; y += 0.2)
						level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50453_.m_49966_()),
								hx, ground.f_82480_ + y, hz, 2, 0.05, 0.02, 0.05, 0.0);
				}
				level.m_8767_(ParticleTypes.f_235898_, ground.f_82479_, ground.f_82480_ + 0.5, ground.f_82481_, 20, 1.5, 0.3, 1.5, 0.02);
				level.m_8767_(ParticleTypes.f_123755_, ground.f_82479_, ground.f_82480_ + 0.3, ground.f_82481_, 25, 2.0, 0.2, 2.0, 0.01);
				level.m_5594_(null, bp, SoundEvents.f_12381_, SoundSource.PLAYERS, 1.5F, 0.5F);
				level.m_5594_(null, bp, SoundEvents.f_11708_, SoundSource.PLAYERS, 2.0F, 0.6F);
			}

			// Plague Nova
			case 3 -> {
				if (!paySoul(player, NOVA_COST))
					return -1;
				// Same 7-block box and 7.5 distance limit as the wave, but with no cone, so it
				// hits all around.
				for (LivingEntity target : level.m_6443_(LivingEntity.class, player.m_20191_().m_82400_(7.0),
						e -> foe(player, e) && e.m_20270_(player) <= 7.5)) {
					hit(player, target, 9.0F);
					rot(player, target, 20);
					// Knockback strength 1.2, given the vector from target to caster.
					target.m_147240_(1.2, player.m_20185_() - target.m_20185_(), player.m_20189_() - target.m_20189_());
				}
				// 64 spokes with rings at radii 1, 2.5, 4, 5.5 and 7. Every third spoke uses the
				// other particle type.
				for (int i = 0; i < 64; i++) {
					double ang = i * Math.PI * 2.0 / 64.0;
					for (double r = 1.0; r <= 7.0; r += 1.5)
						level.m_8767_(i % 3 == 0 ? ParticleTypes.f_235898_ : ParticleTypes.f_123755_,
								player.m_20185_() + Math.cos(ang) * r, player.m_20186_() + 0.6, player.m_20189_() + Math.sin(ang) * r, 1, 0.0, 0.05, 0.0, 0.02);
				}
				level.m_8767_(new DustParticleOptions(new Vector3f(0.45F, 0.20F, 0.55F), 2.5F), player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 60, 3.0, 1.0, 3.0, 0.0);
				level.m_5594_(null, player.m_20183_(), SoundEvents.f_12555_, SoundSource.PLAYERS, 1.2F, 0.6F);
				level.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 0.8F, 0.7F);
			}

			// Reaper's Harvest: the execute
			case 4 -> {
				// Only foes already carrying Withering X within 12.5 blocks qualify.
				List<LivingEntity> marked = level.m_6443_(LivingEntity.class, player.m_20191_().m_82400_(12.0),
						e -> foe(player, e) && e.m_21023_(SoulWeapons.WITHERING_X) && e.m_20270_(player) <= 12.5);
				// Checked before paying, so an empty harvest costs no soul.
				if (marked.isEmpty()) {
					player.m_5661_(Component.m_237113_("§8Nothing nearby is withering - there is nothing to reap."), true);
					return -1;
				}
				if (!paySoul(player, HARVEST_COST))
					return -1;
				float reaped = 0.0F;
				for (LivingEntity target : marked) {
					var eff = target.m_21124_(SoulWeapons.WITHERING_X);
					// Remaining seconds times (1 + 0.5 per amplifier level), capped at 20 for
					// bosses and 40 otherwise. Example: 300 ticks at amplifier 1 gives 15 * 1.5 =
					// 22.5, which becomes 20 against a boss.
					float dmg = Math.min(boss(target) ? 20.0F : 40.0F, (eff.m_19557_() / 20.0F) * (1.0F + eff.m_19564_() * 0.5F));
					// consume each mark: the rot was spent, not banked
					target.m_21195_(SoulWeapons.WITHERING_X);
					hit(player, target, dmg);
					// The sum uses the base damage before hit applies abilityPower.
					reaped += dmg;
					Vec3 from = target.m_20182_().m_82520_(0.0, target.m_20206_() / 2.0F, 0.0);
					Vec3 to = player.m_20182_().m_82520_(0.0, 1.0, 0.0);
					Vec3 d = to.m_82546_(from);
					// Draws a dotted line from the target's mid-height to one block above the
					// caster, in steps of 6 percent.
					for (double s = 0.0; s < 1.0; s += 0.06) {
						Vec3 p = from.m_82549_(d.m_82490_(s));
						level.m_8767_(new DustParticleOptions(new Vector3f(0.85F, 0.15F, 0.20F), 1.1F), p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.02, 0.02, 0.02, 0.0);
					}
					level.m_8767_(ParticleTypes.f_123746_, from.f_82479_, from.f_82480_, from.f_82481_, 8, 0.3, 0.4, 0.3, 0.03);
				}
				// Heals a quarter of the summed base damage, e.g. 22.5 reaped heals 5.625.
				player.m_5634_(reaped * 0.25F);
				level.m_5594_(null, player.m_20183_(), SoundEvents.f_215762_, SoundSource.PLAYERS, 2.0F, 0.8F);
				level.m_5594_(null, player.m_20183_(), SoundEvents.f_12404_, SoundSource.PLAYERS, 2.0F, 0.6F);
			}
			default -> {
				return -1;
			}
		}
		return 0;
	}

	// Hunting skulls: they steer toward foes and never break blocks.
	static final List<Skull> SKULLS = new ArrayList<>();

	/**
	 * One queued skull. pos and dir change each tick; dir stays unit length. travelled counts
	 * blocks moved, and start is the game time when flight begins.
	 */
	static class Skull {
		final ServerLevel level;
		final UUID owner;
		Vec3 pos, dir;
		final long start;
		double travelled = 0.0;

		Skull(ServerLevel level, UUID owner, Vec3 pos, Vec3 dir, long start) {
			this.level = level;
			this.owner = owner;
			this.pos = pos;
			this.dir = dir;
			this.start = start;
		}
	}

	@SubscribeEvent
	public static void tick(TickEvent.ServerTickEvent event) {
		// Runs once per server tick, in the END phase only, and returns at once when no skulls
		// exist.
		if (event.phase != TickEvent.Phase.END || SKULLS.isEmpty())
			return;
		Iterator<Skull> it = SKULLS.iterator();
		while (it.hasNext()) {
			Skull s = it.next();
			ServerPlayer owner = s.level.m_46003_(s.owner) instanceof ServerPlayer sp ? sp : null;
			// A skull is dropped when its owner is not found as a ServerPlayer in its level, or
			// once it has gone past 32 blocks. At 1.1 blocks per tick, that is after 30 moves (33
			// blocks).
			if (owner == null || s.travelled > 32.0) {
				it.remove();
				continue;
			}
			// Skulls still before their start time stay queued and do not move.
			if (s.level.m_46467_() < s.start)
				continue;
			// hunt: bend toward the nearest foe within a loose cone
			LivingEntity best = null;
			// 999 is a start value larger than any distance the 10-block search box can return.
			double bestD = 999.0;
			for (LivingEntity e : s.level.m_6443_(LivingEntity.class, new AABB(s.pos, s.pos).m_82400_(10.0), e -> foe(owner, e))) {
				Vec3 to = e.m_20182_().m_82520_(0.0, e.m_20206_() / 2.0F, 0.0).m_82546_(s.pos);
				// A candidate must lie within about 53 degrees of the current heading (dot product
				// at least 0.6). The nearest one wins.
				if (to.m_82541_().m_82526_(s.dir) >= 0.6 && to.m_82553_() < bestD) {
					bestD = to.m_82553_();
					best = e;
				}
			}
			if (best != null)
				s.dir = s.dir.m_82549_(best.m_20182_().m_82520_(0.0, best.m_20206_() / 2.0F, 0.0).m_82546_(s.pos).m_82541_().m_82490_(0.18)).m_82541_();
			Vec3 next = s.pos.m_82549_(s.dir.m_82490_(1.1));
			// never breaks blocks: solid block ends the skull instead
			if (s.level.m_45547_(new ClipContext(s.pos, next, ClipContext.Block.COLLIDER,
					ClipContext.Fluid.NONE, owner)).m_6662_() != HitResult.Type.MISS) {
				s.level.m_8767_(ParticleTypes.f_123755_, s.pos.f_82479_, s.pos.f_82480_, s.pos.f_82481_, 10, 0.2, 0.2, 0.2, 0.02);
				s.level.m_5594_(null, BlockPos.m_274446_(s.pos), SoundEvents.f_12557_, SoundSource.PLAYERS, 0.5F, 1.6F);
				it.remove();
				continue;
			}
			s.pos = next;
			s.travelled += 1.1;
			// the skull in flight: a bone-white skull
			s.level.m_8767_(new DustParticleOptions(new Vector3f(0.9F, 0.88F, 0.8F), 1.6F), s.pos.f_82479_, s.pos.f_82480_, s.pos.f_82481_, 3, 0.08, 0.08, 0.08, 0.0);
			s.level.m_8767_(ParticleTypes.f_123762_, s.pos.f_82479_, s.pos.f_82480_, s.pos.f_82481_, 2, 0.05, 0.05, 0.05, 0.01);
			s.level.m_8767_(new DustParticleOptions(new Vector3f(0.2F, 0.05F, 0.2F), 0.9F), s.pos.f_82479_, s.pos.f_82480_ + 0.05, s.pos.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
			// Only the first foe within 0.9 blocks takes 7 damage and 8 seconds of rot. The skull
			// is then removed, and the break stops it from hitting anyone else.
			for (LivingEntity e : s.level.m_6443_(LivingEntity.class, new AABB(s.pos, s.pos).m_82400_(0.9), e -> foe(owner, e))) {
				hit(owner, e, 7.0F);
				rot(owner, e, 8);
				s.level.m_8767_(ParticleTypes.f_123755_, e.m_20185_(), e.m_20186_() + 1.0, e.m_20189_(), 15, 0.3, 0.4, 0.3, 0.03);
				s.level.m_5594_(null, e.m_20183_(), SoundEvents.f_12557_, SoundSource.PLAYERS, 0.7F, 1.4F);
				it.remove();
				break;
			}
		}
	}
}
