package net.mcreator.spiderstitanfall.succubus;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.spiderstitanfall.entity.SuccubusEntity;
import net.mcreator.spiderstitanfall.firestaff.FireStaffWeapon;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Succubus spellcasting through the Fire Staff ({@link FireStaffWeapon}), fired from
 * {@link FakePlayer} proxies that stand in for her.
 */
@Mod.EventBusSubscriber
public final class SuccubusFire {
	private SuccubusFire() {}

	/** fake-player uuid → her, for the friendly-fire exemption + damage mult. */
	static final Map<UUID, SuccubusEntity> PROXIES = new HashMap<>();
	static final FireStaffWeapon STAFF = new FireStaffWeapon();
	/**
	 * Made at cast time, not class load, since FIRE_STAFF.get() needs the item registered.
	 */
	static ItemStack stack; // shared staff stack, created on first cast

	/** Cast staff tip {@code slot} at {@code target} from a proxy placed on her and
	 *  aimed at the target; slots 1 and 3 fire from ground level. */
	public static boolean cast(SuccubusEntity s, LivingEntity target, int slot) {
		if (!(s.m_9236_() instanceof ServerLevel sl) || target == null) return false;
		if (stack == null) stack = new ItemStack(SpidersTitanfallModItems.FIRE_STAFF.get());
		// deterministic id per caster → one proxy reused
		UUID fid = UUID.nameUUIDFromBytes(
				("succubus_caster_" + s.m_20148_()).getBytes());
		FakePlayer fp = FakePlayerFactory.get(sl, new GameProfile(fid, "Succubus"));
		PROXIES.put(fid, s);
		// Slots 1 and 3 fire flat (pitch 0) from 0.2 above her feet. Other slots fire from 60% of
		// her height, aimed at the target's mid-height.
		boolean ground = slot == 1 || slot == 3;
		Vec3 muzzle = ground ? s.m_20182_().m_82520_(0, 0.2, 0) : s.m_20182_().m_82520_(0, s.m_20206_() * 0.6, 0);
		Vec3 look = target.m_20182_().m_82520_(0, target.m_20206_() * 0.5, 0).m_82546_(muzzle);
		// 57.29… converts radians to degrees. Subtracting 90 turns the atan2 angle into yaw.
		float yaw = (float) (Mth.m_14136_(look.f_82481_, look.f_82479_) * 57.2957763671875) - 90;
		float pitch = ground ? 0
				: (float) -(Mth.m_14136_(look.f_82480_, Math.sqrt(look.f_82479_ * look.f_82479_
				+ look.f_82481_ * look.f_82481_)) * 57.2957763671875);
		if (ground && slot == 1) // slot 1 starts a bit ahead of her
			muzzle = muzzle.m_82549_(Vec3.m_82498_(0, yaw).m_82490_(s.m_20205_() * 0.6));
		fp.m_7678_(muzzle.f_82479_, muzzle.f_82480_ - (ground ? 0 : fp.m_20192_()),
				muzzle.f_82481_, yaw, pitch);
		fp.m_5616_(yaw);
		// One stack serves every proxy, so it is handed over on each cast.
		fp.m_21008_(InteractionHand.MAIN_HAND, stack);
		fp.m_21153_(fp.m_21233_());
		try {
			// A negative result or any exception from the staff counts as a failed cast.
			return STAFF.cast(fp, stack, slot) >= 0;
		} catch (Exception ignored) {
			return false;
		}
	}

	static SuccubusEntity owner(Entity src) {
		// Only proxies created in cast() map back to a Succubus. Anything else gives null and both
		// handlers return early.
		return src instanceof FakePlayer fp ? PROXIES.get(fp.m_20148_()) : null;
	}

	/** Her proxies never hurt her or her minions. */
	@SubscribeEvent
	public static void friendly(LivingAttackEvent e) {
		SuccubusEntity s = owner(e.getSource().m_7639_());
		if (s == null) return;
		if (e.getEntity() == s || s.m_20148_().equals(SuccubusBoss.minionOwner(e.getEntity())))
			e.setCanceled(true);
	}

	/** Scale her spell damage with her attack damage (÷6, clamped to 1.5–4); mobs
	 *  that count as prey are made to target her. */
	@SubscribeEvent
	public static void scale(LivingHurtEvent e) {
		SuccubusEntity s = owner(e.getSource().m_7639_());
		if (s == null) return;
		AttributeInstance atk = s.m_21051_(Attributes.f_22281_);
		// Without the attribute, 10 / 6 ≈ 1.67. The registered 14 gives ≈ 2.33. Attack values
		// 9..24 map linearly onto 1.5–4.
		float mult = Mth.m_14036_((float) (atk != null ? atk.m_22135_() : 10) / 6f, 1.5f, 4f);
		e.setAmount(e.getAmount() * mult);
		// Prey mobs hit by a spell are pointed at her rather than at the proxy.
		if (e.getEntity() instanceof Mob m && SuccubusBoss.prey(m)) m.m_6710_(s);
	}
}
