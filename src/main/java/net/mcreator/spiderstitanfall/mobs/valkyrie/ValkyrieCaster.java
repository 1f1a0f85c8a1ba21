package net.mcreator.spiderstitanfall.mobs.valkyrie;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.mcreator.spiderstitanfall.druid.DruidStaffWeapon;
import net.mcreator.spiderstitanfall.races.Abilities;
import net.mcreator.spiderstitanfall.races.summon.SummonStaffWeapon;
import net.mcreator.spiderstitanfall.radial.RadialOption;
import net.mcreator.spiderstitanfall.radial.RadialWeapon;
import net.mcreator.spiderstitanfall.radial.RadialWeapons;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Lets a Valkyrie cast radial weapons through a per-Valkyrie {@link FakePlayer} proxy,
 * tracking her own per-option cooldowns and keeping her casts from hitting friends.
 * Per-instance state is kept on weak maps.
 */
@Mod.EventBusSubscriber
public final class ValkyrieCaster {

    /** Option name prefixes she never auto-casts. */
    static final Set<String> SKIP = Set.of("None", "Switch Arrows", "Echo Step", "Titan's Charge", "Sonic Charge", "Soul Aegis", "Recall", "Dismiss", "Mend");
    /** Proxy UUID → owning Valkyrie, so damage from a proxy can be traced back to her. */
    static final Map<UUID, ValkyrieEntity> PROXIES = new HashMap<>();

    /** Per-entity weapon readiness (game time), keyed weapon-id + option index. Weak: GC'd with her. */
    static final WeakHashMap<ValkyrieEntity, Map<String, Long>> READY = new WeakHashMap<>();
    /** Per-entity earliest tick for the next cast. */
    static final WeakHashMap<ValkyrieEntity, Long> GAP = new WeakHashMap<>();

    private ValkyrieCaster() {
    }

    /** Whether she holds a druid staff. */
    public static boolean isHealer(ValkyrieEntity v) {
        return RadialWeapons.get(v.m_21205_()) instanceof DruidStaffWeapon;
    }

    /** Cached castable stacks per entity. */
    static final WeakHashMap<ValkyrieEntity, java.util.List<ItemStack>> KIT = new WeakHashMap<>();
    /** Her innate fire staff. */
    static final WeakHashMap<ValkyrieEntity, ItemStack> INNATE = new WeakHashMap<>();

    /** Held weapon + radial weapons in slots 4-39 of the owner's Valkyrie inventory + her innate staff; rebuilt every 40 ticks. */
    static java.util.List<ItemStack> kit(ValkyrieEntity v, Player owner) {
        java.util.List<ItemStack> kit = KIT.get(v);
        // The kit is rebuilt only when the tick count is a multiple of 40, or on first use.
        // Inventory changes can take up to 39 ticks to show up.
        if (kit != null && v.f_19797_ % 40 != 0) return kit;
        kit = new java.util.ArrayList<>();
        if (RadialWeapons.get(v.m_21205_()) != null) kit.add(v.m_21205_());
        net.minecraft.world.SimpleContainer mind = ValkyrieMenu.load(owner);
        for (int i = 4; i < 40; i++) {
            ItemStack staff = mind.m_8020_(i);
            if (staff.m_41619_() || RadialWeapons.get(staff) == null) continue;
            // One stack per item.
            if (kit.stream().anyMatch(k -> k.m_41720_() == staff.m_41720_())) continue;
            kit.add(staff);
        }
        // Her innate fire staff is always part of the kit.
        ItemStack innate = INNATE.computeIfAbsent(v, k -> new ItemStack(net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems.FIRE_STAFF.get()));
        if (kit.stream().noneMatch(k -> k.m_41720_() == innate.m_41720_()))
            kit.add(innate);
        KIT.put(v, kit);
        return kit;
    }

    /**
     * One decision per tick. Priority: druid-staff heals > summons > a random ready
     * attack option from the kit.
     *
     * @return true if a heal, a cast or the healer's hover took this tick
     */
    static boolean tick(ValkyrieEntity v, Player owner, LivingEntity target) {
        if (!(owner instanceof ServerPlayer sp) || !(v.m_9236_() instanceof ServerLevel level)) return false;
        java.util.List<ItemStack> kit = kit(v, owner);
        if (kit.isEmpty()) return false;
        long now = level.m_46467_();
        // This is read again after heals and summons, because a successful summon pushes the gap
        // forward.
        boolean lull = now >= GAP.getOrDefault(v, 0L);
        // Stance is decided once, from the held stack, before anything fires.
        boolean healer = RadialWeapons.get(v.m_21205_()) instanceof DruidStaffWeapon;

        // Druid-staff heals come first and preempt summons and strikes.
        for (ItemStack stack : kit) {
            // Heals are only tried on every fifth tick. Every druid staff in the kit gets a chance
            // before summons.
            if (RadialWeapons.get(stack) instanceof DruidStaffWeapon healStaff && lull && v.f_19797_ % 5 == 0)
                if (heal(v, sp, target, healStaff, stack, now)) return true;
        }

        // Summon staves: call out the next vacant entry, or order a summon at the target.
        if (target != null && lull) {
            for (ItemStack stack : kit) {
                if (!(RadialWeapons.get(stack) instanceof SummonStaffWeapon ss)) continue;
                // At most one summon action per tick; staves after a successful one wait.
                if (summon(v, sp, target, ss, stack, now)) break;
            }
        }
        lull = now >= GAP.getOrDefault(v, 0L);
        // A healer tries an attack with odds of 1 in 2, other Valkyries 1 in 4.
        if (target != null && lull && v.m_217043_().m_188503_(healer ? 2 : 4) == 0) {
            double dist = v.m_20270_(target);
            // Non-healers keep a 3-block minimum range; nobody casts past 22 or without line of sight.
            if (dist > (healer ? 0 : 3) && dist < 22 && v.m_142582_(target)) {
                // Collect every ready attack option across her whole kit and pick one at random.
                java.util.List<Object[]> candidates = new java.util.ArrayList<>();
                for (ItemStack stack : kit) {
                    RadialWeapon weapon = RadialWeapons.get(stack);
                    if (weapon instanceof SummonStaffWeapon) continue; // handled above
                    java.util.List<RadialOption> opts = weapon.options(stack);
                    for (int i = 0; i < opts.size(); i++) {
                        // Druid staves only offer option 1 as an attack.
                        if (weapon instanceof DruidStaffWeapon ? i != 1 : skip(opts.get(i))) continue;
                        // The array holds weapon, stack, option index and option, in that order.
                        // The casts below depend on it.
                        if (ready(v, stack, i, now)) candidates.add(new Object[]{weapon, stack, i, opts.get(i)});
                    }
                }
                if (!candidates.isEmpty()) {
                    Object[] pick = candidates.get(v.m_217043_().m_188503_(candidates.size()));
                    FakePlayer store = proxy(v, level, (ItemStack) pick[1], target);
                    if (cast(v, store, (RadialWeapon) pick[0], (ItemStack) pick[1], (Integer) pick[2], now, (RadialOption) pick[3]))
                        return true;
                }
            }
        }
        // A healer with nothing to cast hovers by the owner, facing the target.
        if (healer && target != null) {
            v.hover(owner);
            // Facing the target while hovering, with rotation limited to 30 degrees per step on
            // each axis.
            v.m_21563_().m_24960_(target, 30, 30);
            return true;
        }
        return false;
    }

    /** Druid staff support for the owner and herself. @return whether something was used */
    static boolean heal(ValkyrieEntity v, ServerPlayer sp, LivingEntity target, RadialWeapon weapon, ItemStack stack, long now) {
        ServerLevel level = sl(v);
        java.util.List<RadialOption> opts = weapon.options(stack);
        // Health fractions in 0..1. For example, 8 of 20 gives 0.4, below the 0.6 owner threshold.
        float ownFrac = sp.m_21223_() / sp.m_21233_();
        float selfFrac = v.m_21223_() / v.m_21233_();
        boolean near = v.m_20270_(sp) < 4.5;
        // Option 2: direct heal. Most hurt wins.
        if ((ownFrac < 0.6f || selfFrac < 0.5f) && ready(v, stack, 2, now)) {
            // On a tie the owner is healed.
            LivingEntity who = ownFrac <= selfFrac ? sp : (LivingEntity) v;
            who.m_5634_(10f);
            if (who == sp) sp.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 60, 0));
            hearts(v, who);
            // This heal is applied directly, without the proxy, but it still goes through the
            // normal cooldown and gap.
            return used(v, stack, 2, now, opts.get(2));
        }
        // Option 4 only when the owner is badly hurt and in sight.
        if (ownFrac < 0.45f && ready(v, stack, 4, now) && v.m_142582_(sp) && cast(v, proxy(v, level, stack, sp), weapon, stack, 4, now, opts.get(4))) return true;
        // Option 0 when she is hurt, or the owner is hurt and close.
        if ((selfFrac < 0.7f || (ownFrac < 0.85f && near)) && ready(v, stack, 0, now) && cast(v, proxy(v, level, stack, sp), weapon, stack, 0, now, opts.get(0))) return true;
        // Option 3 when three or more enemies crowd the owner.
        if (target != null && near && ready(v, stack, 3, now)
                && level.m_6443_(LivingEntity.class, sp.m_20191_().m_82400_(8), e -> net.mcreator.spiderstitanfall.races.Abilities.isEnemy(sp, e)).size() >= 3
                && cast(v, proxy(v, level, stack, sp), weapon, stack, 3, now, opts.get(3))) return true;
        return false;
    }

    static ServerLevel sl(ValkyrieEntity v) {
        return (ServerLevel) v.m_9236_();
    }

    /** Heal telegraph: a particle trail from her eyes to the recipient, a burst and a chime. */
    static void hearts(ValkyrieEntity v, LivingEntity to) {
        ServerLevel level = sl(v);
        net.minecraft.world.phys.Vec3 from = v.m_146892_();
        net.minecraft.world.phys.Vec3 dest = to.m_20182_().m_82520_(0, to.m_20206_() * 0.6, 0);
        for (int i = 0; i <= 10; i++) {
            net.minecraft.world.phys.Vec3 p = from.m_82549_(dest.m_82546_(from).m_82490_(i / 10.0));
            level.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123748_, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.05, 0.05, 0.05, 0);
        }
        level.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123750_, dest.f_82479_, dest.f_82480_ + 0.4, dest.f_82481_, 5, 0.4, 0.4, 0.4, 0);
        level.m_5594_(null, to.m_20183_(), net.minecraft.sounds.SoundEvents.f_144243_, net.minecraft.sounds.SoundSource.NEUTRAL, 1.0f, 1.2f);
    }

    /**
     * Calls out the first vacant, ready summon entry; when none is available, occasionally
     * commands the dragon at the target.
     */
    static boolean summon(ValkyrieEntity v, ServerPlayer sp, LivingEntity target, net.mcreator.spiderstitanfall.races.summon.SummonStaffWeapon ss, ItemStack stack, long now) {
        // Entries are tried in index order. The cooldown key is the item plus the entry index, the
        // same scheme used for attack options.
        for (int i = 0; i < ss.entryCount(); i++) {
            if (ss.hasOut(sp, i) || !ready(v, stack, i, now))
                continue;
            ss.summonFor(sp, v, i);
            v.m_6674_(net.minecraft.world.InteractionHand.MAIN_HAND);
            // The entry cooldown is stretched by 1.2. For example, 100 ticks becomes 120.
            setReady(v, stack, i, now + Math.round(ss.entryCooldown(i) * 1.2));
            // After a summon, the next cast waits 40 ticks rather than the usual 30.
            GAP.put(v, now + 40);
            return true;
        }
        // 1 in 20 chance to send the dragon at the target.
        if (v.m_217043_().m_188503_(20) == 0 && ss.commandDragon(sp, target)) {
            GAP.put(v, now + 30);
            return true;
        }
        return false;
    }

    /** Runs a weapon's cast on the proxy; tool wear goes to the stack unless it is her innate staff. */
    static boolean cast(ValkyrieEntity v, FakePlayer store, RadialWeapon weapon, ItemStack stack, int option, long now, RadialOption def) {
        int result;
        try {
            // Any exception from the weapon is treated like a declined cast.
            result = weapon.cast(store, stack, option);
        } catch (Exception ex) {
            result = -1;
        }
        // A negative result means declined. Zero means cast with no wear. A positive result is the
        // wear to apply.
        if (result < 0) {
            // A declined or failed cast parks the option for 10 seconds.
            setReady(v, stack, option, now + 200);
            return false;
        }
        // Identity comparison: only the exact innate instance is spared wear, not another stack of
        // the same item.
        if (result > 0 && stack.m_41763_() && INNATE.get(v) != stack)
            if (stack.m_220157_(result, v.m_217043_(), null)) {
                stack.m_41774_(1);
                KIT.remove(v);
            }
        v.m_6674_(net.minecraft.world.InteractionHand.MAIN_HAND);
        return used(v, stack, option, now, def);
    }

    /** Stamps the option's cooldown (scaled by 1.3, at least 40 ticks) and a 30-tick gap before the next cast. */
    static boolean used(ValkyrieEntity v, ItemStack stack, int option, long now, RadialOption def) {
        long base = def.cooldown();
        // For example, a cooldown of 20 scales to 26 and is raised to 40; 100 scales to 130.
        setReady(v, stack, option, now + Math.max(40, Math.round(base * 1.3)));
        GAP.put(v, now + 30);
        return true;
    }

    static boolean skip(RadialOption o) {
        String n = o.name();
        if (n.startsWith("Hellfire Eruption")) return true;
        for (String s : SKIP)
            if (n.startsWith(s)) return true;
        // "Equipped..." options and dragon options are never auto-cast either.
        if (n.startsWith("Equipped")) return true;
        String tex = o.texture();
        return tex != null && tex.startsWith("dragon_");
    }

    static boolean ready(ValkyrieEntity v, ItemStack s, int option, long now) {
        // The key is the item id string with the option index appended. A missing entry reads as
        // 0, so every option is ready at first.
        return now >= READY.computeIfAbsent(v, k -> new HashMap<>()).getOrDefault(RadialWeapons.itemId(s.m_41720_()) + option, 0L);
    }

    static void setReady(ValkyrieEntity v, ItemStack s, int option, long at) {
        READY.computeIfAbsent(v, k -> new HashMap<>()).put(RadialWeapons.itemId(s.m_41720_()) + option, at);
    }

    /** A synthetic caster for this cast: her id, holding the stack, aimed at the target. */
    static FakePlayer proxy(ValkyrieEntity v, ServerLevel level, ItemStack s, Entity target) {
        // Deterministic from her id, so each Valkyrie reuses one proxy.
        UUID id = UUID.nameUUIDFromBytes(("valkyrie_caster_" + v.m_20148_()).getBytes());
        // The same name-based UUID is produced for every call with her id, so each Valkyrie gets
        // the same proxy from the factory.
        FakePlayer fp = FakePlayerFactory.get(level, new GameProfile(id, v.m_8077_() ? v.m_7770_().getString() : "Valkyrie"));
        // This is registered on every cast so damage from the proxy can be traced back to her in
        // noFriendlyFire.
        PROXIES.values().removeIf(e -> !e.m_6084_());
        PROXIES.put(id, v);
        // Seat the proxy at her eyes, facing the target's upper body.
        net.minecraft.world.phys.Vec3 eye = v.m_146892_();
        net.minecraft.world.phys.Vec3 d = target.m_20182_().m_82520_(0, target.m_20206_() * 0.55, 0).m_82546_(eye);
        // Radians are converted to degrees, and 90 is subtracted to turn the atan2 angle into the
        // entity yaw used here.
        float yaw = (float) (net.minecraft.util.Mth.m_14136_(d.f_82481_, d.f_82479_) * 57.2957763671875) - 90;
        float pitch = (float) (-(net.minecraft.util.Mth.m_14136_(d.f_82480_, Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_)) * 57.2957763671875));
        // Feet are placed one proxy eye height below her eyes, so the proxy's eyes sit where hers
        // are.
        fp.m_7678_(eye.f_82479_, eye.f_82480_ - fp.m_20192_(), eye.f_82481_, yaw, pitch);
        fp.m_5616_(yaw);
        fp.m_21008_(InteractionHand.MAIN_HAND, s);
        // The proxy is restored to full health before each cast.
        fp.m_21153_(fp.m_21233_());
        return fp;
    }

    /**
     * Her proxy's attacks never hit her, players, followers, or the owner's summons and pets;
     * an idle mob it hits turns on her.
     */
    @SubscribeEvent
    public static void noFriendlyFire(LivingAttackEvent event) {
        Entity src = event.getSource().m_7639_();
        // Only fake players registered as proxies are handled; any other fake player is ignored.
        if (!(src instanceof FakePlayer fp)) return;
        ValkyrieEntity v = PROXIES.get(fp.m_20148_());
        if (v == null) return;
        LivingEntity victim = event.getEntity();
        Player owner = v.owner();
        // Every player is spared, not only the owner.
        if (victim == v || victim instanceof Player || Abilities.isFollower(victim)
                || owner != null && (Abilities.isSummonOf(victim, owner)
                || victim instanceof TamableAnimal pet && pet.m_21830_(owner))) {
            event.setCanceled(true);
        } else if (victim instanceof Mob mob && mob.m_5448_() == null) {
            mob.m_6710_(v);
        }
    }
}
