/*
 * Moves a point from Position along Direction in steps of 0.1. At each step where a living entity
 * is within reach, it picks the closest one and calls m_6469_ with a damage amount of 12 and
 * m_20254_ with 5, then spawns particles at the point. The march stops once the point is Distance
 * away from Position, or once the block at the point answers true to m_60815_. Nothing runs unless
 * world.m_5776_() is false.
 */
package net.mcreator.spiderstitanfall.procedures;

import java.util.Comparator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class FirebeamProcedureStaffUnderworldProcedure {
	public static void execute(LevelAccessor world, Entity sourceentity, double Distance, Vec3 Direction, Vec3 Position) {
		if (sourceentity == null || Direction == null || Position == null)
			return;
		Entity HitEntity = null;
		double PointDistance = 0;
		Vec3 NormalizedDirection = Vec3.f_82478_;
		Vec3 Point = Vec3.f_82478_;
		// Point starts at Position, so the first PointDistance computed below is 0 and the first
		// sample is taken at the origin itself.
		Point = Position;
		if (!world.m_5776_()) {
			// A zero Direction is refused before NormalizedDirection is derived from it, since a
			// step built from it could not move Point away from Position.
			if ((Direction).equals(new Vec3(0, 0, 0)))
				return;
			NormalizedDirection = (Direction).m_82541_();
			PointDistance = (Point).m_82554_(Position);
			// With a unit-length direction each pass advances 0.1, so Distance 10 with no blocking
			// block gives about 100 samples. Because the block is checked at the current Point
			// before sampling, a beam starting inside such a block does nothing.
			while (PointDistance < Distance && !(world.m_8055_(BlockPos.m_274561_(Point.m_7096_(), Point.m_7098_(), Point.m_7094_()))).m_60815_()) {
				// A zero-size box moved to Point and grown by 1 on every side serves only as a
				// cheap presence test before the nearest-entity search.
				if (!(world.m_6443_(LivingEntity.class, new AABB(Vec3.f_82478_, Vec3.f_82478_).m_82383_(new Vec3(Point.m_7096_(), Point.m_7098_(), Point.m_7094_())).m_82400_((double) 1), e -> true).isEmpty())) {
					HitEntity = findEntityInWorldRange(world, LivingEntity.class, Point.m_7096_(), Point.m_7098_(), Point.m_7094_(), (double) 2);
					// Only the single nearest entity is considered. When that is sourceentity,
					// nothing is applied on this step. The same entity can be hit again on later
					// steps while the point stays near it.
					if (HitEntity != sourceentity) {
						HitEntity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268631_)), (float) 12);
						HitEntity.m_20254_(5);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_175834_, Point.m_7096_(), Point.m_7098_(), Point.m_7094_(), 2, 0.1, 0.1, 0.1, 0);
				// The step is NormalizedDirection scaled by 0.1 and added to Point. PointDistance
				// is then recomputed from Position, not accumulated.
				Point = Point.m_82549_(NormalizedDirection.m_82490_(0.1));
				PointDistance = (Point).m_82554_(Position);
			}
		}
	}

	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> clazz, double x, double y, double z, double range) {
		// Collects entities of clazz in a box around (x, y, z) sized by range, sorts them
		// ascending by m_20275_ to that point, and returns the first, or null when the box holds
		// none.
		return world.m_6443_(clazz, AABB.m_165882_(new Vec3(x, y, z), range, range, range), e -> true).stream().sorted(Comparator.comparingDouble(e -> e.m_20275_(x, y, z))).findFirst().orElse(null);
	}
}
