/*
 * A cast registers a Volley for the caster, replacing any earlier one. The tick handler then
 * launches one Bolt every FIRE_INTERVAL ticks until six are out, each locked at launch onto a
 * target from pickTarget. The same handler moves every bolt, bends it toward its target, and
 * removes it after its first entity hit, a block hit or its lifetime.
 */
package net.mcreator.spiderstitanfall.echo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.mcreator.spiderstitanfall.titanrunes.TitanRunes;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Sculk Barrage: fires a volley of homing sonic bolts at enemies in front of the
 * player, steering each bolt toward its locked target every tick.
 */
@Mod.EventBusSubscriber
public class SculkBarrage {

	public static final int BOLTS = 6;
	public static final int FIRE_INTERVAL = 4;
	public static final double RANGE = 24.0;
	public static final float BOLT_DAMAGE = 7.0f;
	public static final double SPEED = 1.3;
	/**
	 * A bolt moves at most 40 steps, so it covers at most 40 × 1.3 = 52 blocks.
	 */
	public static final int LIFETIME = 40;

	private static final List<Volley> VOLLEYS = new ArrayList<>();
	private static final List<Bolt> BOLT_LIST = new ArrayList<>();

	private static class Volley {
		final ServerPlayer owner;
		int fired = 0;
		/**
		 * Counts ticks since the volley began. fired is both the number of bolts out and the index
		 * of the next bolt.
		 */
		int t = 0;

		Volley(ServerPlayer owner) {
			this.owner = owner;
		}
	}

	private static class Bolt {
		final ServerPlayer owner;
		final LivingEntity target;
		Vec3 pos, vel;
		int age = 0;
		final float damage;

		Bolt(ServerPlayer owner, LivingEntity target, Vec3 pos, Vec3 vel, float damage) {
			this.owner = owner;
			this.target = target;
			this.pos = pos;
			this.vel = vel;
			this.damage = damage;
		}
	}

	public static void cast(ServerPlayer player) {
		VOLLEYS.removeIf(v -> v.owner == player);
		VOLLEYS.add(new Volley(player));
		player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_215772_, SoundSource.PLAYERS, 1.0f, 1.8f);
	}

	/**
	 * A candidate must be in range and be hostile, a player, or have the caster as m_21188_. It
	 * must also lie within about 57 degrees of the look (dot over 0.55) and be visible by a block
	 * ray. Taking index modulo the distance-sorted count spreads the bolts, so with two candidates
	 * they alternate nearest, then second. When no candidate qualifies, the result is null and the
	 * bolt flies unguided.
	 */
	private static LivingEntity pickTarget(ServerPlayer p, int index) {
		Vec3 eye = p.m_146892_();
		Vec3 look = p.m_20154_();
		double range = RANGE * TitanRunes.rangeMult(p);
		List<LivingEntity> list = p.m_9236_().m_6443_(LivingEntity.class, p.m_20191_().m_82400_(range),
				e -> e != p && e.m_6084_() && !(e instanceof Warden) && (e instanceof Enemy || e instanceof Player || e.m_21188_() == p)
						&& e.m_20270_(p) <= range
						&& e.m_146892_().m_82546_(eye).m_82541_().m_82526_(look) > 0.55
						&& p.m_9236_().m_45547_(new ClipContext(eye, e.m_146892_(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, p)).m_6662_() == HitResult.Type.MISS);
		list.sort(Comparator.comparingDouble(e -> ((LivingEntity) e).m_20280_(p)));
		return list.isEmpty() ? null : list.get(index % list.size());
	}

	@SubscribeEvent
	public static void onTick(TickEvent.ServerTickEvent event) {
		if (event.phase != TickEvent.Phase.END) {
			return;
		}
		VOLLEYS.removeIf(v -> {
			if (!v.owner.m_6084_()) {
				return true;
			}
			// The post-increment fires on volley ticks 0, 4, 8 and so on, so six bolts take 21
			// ticks.
			if (v.t++ % FIRE_INTERVAL == 0) {
				ServerPlayer p = v.owner;
				Vec3 look = p.m_20154_();
				// fan the bolts out to the sides as they fire
				Vec3 side = look.m_82537_(new Vec3(0, 1, 0)).m_82541_();
				// Side offsets alternate and widen every pair: 0.15, -0.15, 0.25, -0.25, 0.35,
				// -0.35. The start shifts sideways by twice that, and the heading by that amount
				// plus a 0.15 tilt upward.
				double spread = ((v.fired % 2 == 0) ? 1 : -1) * (0.15 + 0.1 * (v.fired / 2));
				Vec3 start = p.m_146892_().m_82549_(look.m_82490_(0.8)).m_82549_(side.m_82490_(spread * 2.0)).m_82492_(0, 0.2, 0);
				Vec3 vel = look.m_82549_(side.m_82490_(spread)).m_82520_(0, 0.15, 0).m_82541_().m_82490_(SPEED);
				float dmg = (float) (BOLT_DAMAGE * TitanRunes.powerMult(p));
				BOLT_LIST.add(new Bolt(p, pickTarget(p, v.fired), start, vel, dmg));
				p.m_9236_().m_5594_(null, p.m_20183_(), SoundEvents.f_215746_, SoundSource.PLAYERS, 0.6f, 1.6f + v.fired * 0.06f);
				v.fired++;
			}
			return v.fired >= BOLTS;
		});

		BOLT_LIST.removeIf(b -> {
			ServerLevel level = (ServerLevel) b.owner.m_9236_();
			// Age rises before the check, so a bolt moves at ages 1 to 40 and is dropped at 41.
			b.age++;
			if (b.age > LIFETIME) {
				return true;
			}
			// home gently toward the locked target
			if (b.target != null && b.target.m_6084_()) {
				// Blends 25% toward a point 0.6 up the target's height, then rescales to 1.3. A
				// dead or null target leaves the heading unchanged.
				Vec3 want = b.target.m_20182_().m_82520_(0, b.target.m_20206_() * 0.6, 0).m_82546_(b.pos).m_82541_().m_82490_(SPEED);
				b.vel = b.vel.m_82490_(0.75).m_82549_(want.m_82490_(0.25)).m_82541_().m_82490_(SPEED);
			}
			Vec3 next = b.pos.m_82549_(b.vel);
			for (double d = 0; d < 1; d += 0.34) {
				Vec3 pt = b.pos.m_82549_(b.vel.m_82490_(d));
				level.m_8767_(ParticleTypes.f_235898_, pt.f_82479_, pt.f_82480_, pt.f_82481_, 1, 0.02, 0.02, 0.02, 0);
			}
			level.m_8767_(ParticleTypes.f_235900_, next.f_82479_, next.f_82480_, next.f_82481_, 1, 0, 0, 0, 0);

			// The sweep ends where the bolt meets a block, so a bolt stopped by a wall never
			// damages anything behind it.
			HitResult blockHit = level.m_45547_(new ClipContext(b.pos, next, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, b.owner));
			boolean blocked = blockHit.m_6662_() != HitResult.Type.MISS;
			Vec3 end = blocked ? blockHit.m_82450_() : next;
			// Widens the box by 0.4 blocks. Returning inside the loop means only the first entity
			// found takes damage.
			AABB sweep = new AABB(b.pos, end).m_82400_(0.4);
			for (LivingEntity e : level.m_6443_(LivingEntity.class, sweep,
					l -> l != b.owner && l.m_6084_() && !(l instanceof Warden))) {
				e.m_6469_(level.m_269111_().m_269285_(b.owner), b.damage);
				Vec3 push = b.vel.m_82541_();
				e.m_5997_(push.f_82479_ * 0.4, 0.15, push.f_82481_ * 0.4);
				e.f_19864_ = true;
				level.m_8767_(ParticleTypes.f_235902_, e.m_20185_(), e.m_20186_() + e.m_20206_() * 0.6, e.m_20189_(), 1, 0, 0, 0, 0);
				level.m_5594_(null, e.m_20183_(), SoundEvents.f_215778_, SoundSource.PLAYERS, 0.8f, 1.5f);
				return true;
			}
			if (blocked) {
				return true;
			}
			b.pos = next;
			return false;
		});
	}
}
