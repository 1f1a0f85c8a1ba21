package net.mcreator.spiderstitanfall.lavatitan;

import java.util.Map;
import java.util.WeakHashMap;

import net.mcreator.spiderstitanfall.entity.LavaTitanEntity;
import net.mcreator.spiderstitanfall.titanrunes.RuneType;
import net.mcreator.spiderstitanfall.titanrunes.TitanRunes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Hooks the combat brain into the lava titan, raises its attack damage,
 * scales damage taken from and dealt to non-players, voices it, and on
 * death drops 1-2 fire runes as trophies.
 */
@Mod.EventBusSubscriber
public class LavaTitanEvents {
    /**
     * Weak keys let a titan's brain go once the titan is no longer referenced anywhere else.
     */
    private static final Map<LavaTitanEntity, LavaTitanCombatGoal> BRAINS = new WeakHashMap<>();
	// Non-player damage gate: the body takes 60% less from any
	// non-player attacker and deals 2x to any non-player target.
	public static final float NON_PLAYER_DAMAGE_TAKEN = 0.40F;
	public static final float NON_PLAYER_DAMAGE_MULT = 2.00F;

    /**
     * && binds tighter than ||, so a titan with no brain counts as acting only through m_20068_.
     */
    public static boolean acting(LavaTitanEntity c) {
        LavaTitanCombatGoal g = BRAINS.get(c);
        return c.m_20068_() || g != null && (g.action != TitanAction.NONE || g.phase2);
    }

    public static boolean flying(LavaTitanEntity c) {
        LavaTitanCombatGoal g = BRAINS.get(c);
        return c.m_20068_() || g != null && g.phase2;
    }

    @SubscribeEvent
    public static void onJoin(EntityJoinLevelEvent e) {
        // The containsKey check keeps a titan that joins again from getting a second brain and
        // duplicate goals.
        if (e.getLevel().m_5776_() || !(e.getEntity() instanceof LavaTitanEntity c) || BRAINS.containsKey(c)) return;
        // Strip the vanilla melee goal; the brain does the fighting.
        c.f_21345_.m_262460_(g -> g instanceof MeleeAttackGoal);
		// The titan is silenced; its voice plays through TitanSounds.
		c.m_20225_(true);
        // If the attribute is missing, attack damage is left as it was. A lesser queen keeps the
        // attack her summoner gave her.
        var dmg = c.m_21051_(Attributes.f_22281_);
        if (dmg != null && !c.getPersistentData().m_128471_("LesserQueen")) dmg.m_22100_(30.0);

	    // Titan brain.
        LavaTitanCombatGoal brain = new LavaTitanCombatGoal(c);
        c.f_21345_.m_25352_(2, brain);
        // Replace any existing retaliation goal with a fresh one at top priority.
        c.f_21346_.m_262460_(g -> g instanceof HurtByTargetGoal);
	    c.f_21346_.m_25352_(0, new HurtByTargetGoal(c));
        // The entry goes in only after the goals are installed, so the guard above never skips a
        // titan left half set up.
        BRAINS.put(c, brain);
	}

    /** Refreshes the brain's aggro range and now and then plays an idle sound while without a target. */
    @SubscribeEvent
    public static void onTick(LivingEvent.LivingTickEvent e) {
        if (!(e.getEntity() instanceof LavaTitanEntity c) || c.m_9236_().m_5776_()) return;
        LavaTitanCombatGoal brain = BRAINS.get(c);
        if (brain != null) brain.updateAggroRange();
        // Every 200th tick with a 50% roll, so an untargeted titan makes an idle sound about once
        // per 400 ticks.
        if (c.m_5448_() == null && c.f_19797_ % 200 == 0 && c.m_217043_().m_188501_() < 0.5F)
            TitanSounds.play(c, TitanSounds.AMBIENT, 1.2F);
    }

    @SubscribeEvent
    public static void onAttacked(LivingAttackEvent e) {
        if (!(e.getEntity() instanceof LavaTitanEntity c) || c.m_9236_().m_5776_()) return;
        // This damage type is ignored outright.
        if (e.getSource().m_276093_(DamageTypes.f_268671_)) { e.setCanceled(true); return; }
        LavaTitanCombatGoal brain = BRAINS.get(c);
        // When the brain reports the attack as handled, the event is cancelled and no damage
        // applies.
        if (brain != null && brain.onIncomingAttack(e.getSource().m_7639_(), e.getSource().m_7640_(), e.getAmount()))
            e.setCanceled(true);
	}

	/** Hurt voice, throttled to at most once per 12 ticks. */
	private static final Map<LavaTitanEntity, Long> LAST_HURT_SOUND = new WeakHashMap<>();

	/**
	 * Lowest priority lets the check see the amount after the other handlers have scaled it, so
	 * hits reduced to zero stay silent.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onHurtVoice(LivingHurtEvent e) {
		if (!(e.getEntity() instanceof LavaTitanEntity c) || c.m_9236_().m_5776_()) return;
		if (e.getAmount() <= 0) return;
		long now = c.m_9236_().m_46467_();
		// With no entry yet the last time counts as 0, so the first hit plays once game time is
		// past 12.
		if (now - LAST_HURT_SOUND.getOrDefault(c, 0L) > 12) {
			LAST_HURT_SOUND.put(c, now);
			TitanSounds.play(c, TitanSounds.HURT, 2.0F);
		}
	}

	// -- Death voice: the defeat clip plays once on death --
	@SubscribeEvent
	public static void onDeathVoice(LivingDeathEvent e) {
		if (!(e.getEntity() instanceof LavaTitanEntity c) || c.m_9236_().m_5776_()) return;
		TitanSounds.play(c, TitanSounds.DEATH, 4.0F);
	}

	// -- Non-player damage switch + reduced incoming --
	@SubscribeEvent
	public static void onHurt(LivingHurtEvent e) {
		// Runs after onDealDamage (HIGH) and before onHurtVoice (LOWEST). A mob's 10 becomes 4, or
		// 5.4 when staggered. A titan hitting another titan ends at 2 × 0.4 = 0.8×.
		if (!(e.getEntity() instanceof LavaTitanEntity c)) return;
		if (!c.m_9236_().m_5776_()) {
			// Self-damage and dead attackers are excluded. A qualifying attacker also becomes the
			// new target.
			if (e.getSource().m_7639_() instanceof LivingEntity attacker && !(attacker instanceof Player)
					&& attacker != c && attacker.m_6084_()) {
				c.m_6710_(attacker);
				// Non-player crosshit: flat 60% less incoming. Players
				// remain unscaled.
				e.setAmount(e.getAmount() * NON_PLAYER_DAMAGE_TAKEN);
			}
		}
		LavaTitanCombatGoal brain = BRAINS.get(c);
		// A staggered titan takes 35% more damage.
		if (brain != null && brain.isStaggered()) e.setAmount(e.getAmount() * 1.35F);
	}

	// -- Non-player outgoing gate: 2x damage to anything not a player --
	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void onDealDamage(LivingHurtEvent e) {
		// A hit of 10 on a mob becomes 20, or 40 when the titan is enraged. A player takes 10, or
		// 20 when it is enraged.
		if (!(e.getSource().m_7639_() instanceof LavaTitanEntity c)) return;
		if (!(e.getEntity() instanceof Player))
			e.setAmount(e.getAmount() * NON_PLAYER_DAMAGE_MULT);
		LavaTitanCombatGoal brain = BRAINS.get(c);
		if (brain != null && brain.isEnraged())
			e.setAmount(e.getAmount() * 2.0F);
	}

    /** Death trophies: always drops a fire-type rune of tier 2 or 3, and half the time an extra tier 1 rune. */
    @SubscribeEvent
    public static void onDrops(LivingDropsEvent e) {
        if (!(e.getEntity() instanceof LavaTitanEntity c)) return;
        RandomSource rnd = c.m_217043_();
        // 35% tier 3, 65% tier 2.
        boolean base = rnd.m_188501_() < 0.35F;
        int tier = base ? 3 : 2;
        RuneType[] pool = {RuneType.FIRE, RuneType.MAGMA, RuneType.PHOENIX};
        e.getDrops().add(new ItemEntity(c.m_9236_(), c.m_20185_(), c.m_20186_() + 1.0, c.m_20189_(),
                new ItemStack(TitanRunes.rune(pool[rnd.m_188503_(pool.length)], tier))));
        // An independent roll, so a titan drops two runes half the time.
        if (rnd.m_188501_() < 0.5F)
            e.getDrops().add(new ItemEntity(c.m_9236_(), c.m_20185_(), c.m_20186_() + 1.0, c.m_20189_(),
                    new ItemStack(TitanRunes.rune(pool[rnd.m_188503_(pool.length)], 1))));
    }
}
