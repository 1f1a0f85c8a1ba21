/*
 * Drives the race system's server-side behaviour from Forge game events and keeps each player's
 * race compound in step with the client. Login, respawn, dimension change and waking refresh or
 * refill the mana, stamina and soul values in that compound and then sync them. A per-player
 * end-of-tick handler regenerates resources, keeps passive attribute modifiers on or off, feeds
 * movement and day mission counters and fires timed passive effects. Combat handlers scale damage
 * dealt and taken, run save-from-death passives and steer summons toward targets. Many one-line
 * listeners bump mission counters, and operator commands refill, reset or unlock progress for
 * testing.
 */
package net.mcreator.spiderstitanfall.races;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.mcreator.spiderstitanfall.echo.EchoChargeDash;
import net.mcreator.spiderstitanfall.races.summon.SummonEntity;
import net.mcreator.spiderstitanfall.weather.CrimsonStorm;
import net.minecraft.commands.Commands;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Mission counters, regen/stamina ticking, and the passive / toggle mechanics
 * that live outside the core skill-node stats.
 */
@Mod.EventBusSubscriber
public class RaceEvents {
    /**
     * Per-tick rates, since onTick runs once per player per tick. At 20 ticks a second, mana
     * regenerates about 1.33 per second, sprinting costs about 6.67 stamina per second and resting
     * restores 10 per second.
     */
    public static final float MANA_REGEN = 0.06666667F;
    public static final float STAMINA_DRAIN = 0.33333334F;
    public static final float STAMINA_REGEN = 0.5F;

    /**
     * Skills.init runs on every login before the data is refreshed. A player without a race gets
     * true as the second sync argument.
     */
    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent e) {
        if (e.getEntity() instanceof ServerPlayer p) {
            Skills.init();
            RaceData.refresh(p);
            // players without a race yet get prompted
            RaceData.sync(p, !RaceData.hasRace(p));
        }
    }

    /**
     * On respawn the race data is refreshed and health set to its maximum. Resources are refilled
     * only on a real death, not when returning from the End.
     */
    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent e) {
        if (e.getEntity() instanceof ServerPlayer p) {
            RaceData.refresh(p);
            p.m_21153_(p.m_21233_());
            // Removing the whole SpiderRaceTmp compound drops every short-lived ability flag and
            // timer stored there, so a dead player starts with no active abilities or pending
            // flags.
            if (!e.isEndConquered()) {
                CompoundTag d = RaceData.get(p);
                d.m_128350_("mana", Skills.maxMana(d));
                d.m_128350_("stamina", Skills.maxStamina(d));
                d.m_128350_("soul", Skills.maxSoul(d));
                d.m_128473_("hunger");
                p.getPersistentData().m_128473_("SpiderRaceTmp");
            }
            RaceData.sync(p, false);
        }
    }

    @SubscribeEvent
    public static void onDimension(PlayerEvent.PlayerChangedDimensionEvent e) {
        if (e.getEntity() instanceof ServerPlayer p) { RaceData.refresh(p); RaceData.sync(p, false); }
    }

    /**
     * Waking from bed fully refills mana, soul and stamina for players who have a race.
     */
    @SubscribeEvent
    public static void onWake(PlayerWakeUpEvent e) {
        if (e.getEntity() instanceof ServerPlayer p && RaceData.hasRace(p)) {
            CompoundTag d = RaceData.get(p);
            d.m_128350_("mana", Skills.maxMana(d)); d.m_128350_("soul", Skills.maxSoul(d));
            d.m_128350_("stamina", Skills.maxStamina(d));
            RaceData.sync(p, false);
        }
    }

    /**
     * Only the END phase is handled, and only for server players with a race. now is the level's
     * game time in ticks and is the clock for every cooldown and timer stored in tmp.
     */
    @SubscribeEvent
    public static void onTick(TickEvent.PlayerTickEvent e) {
        if (e.phase != TickEvent.Phase.END || !(e.player instanceof ServerPlayer p) || !RaceData.hasRace(p)) return;
        CompoundTag d = RaceData.get(p);
        CompoundTag tmp = Abilities.tmp(p);
        long now = p.m_9236_().m_46467_();

        // In creative mode all three resources are pinned to their maximum every tick.
        if (p.m_7500_()) { d.m_128350_("mana", Skills.maxMana(d)); d.m_128350_("stamina", Skills.maxStamina(d)); d.m_128350_("soul", Skills.maxSoul(d)); }

        // mana regen — boosted by half when Arcane Reservoir is owned
        float maxMana = Skills.maxMana(d);
        // Example: with Arcane Reservoir and a spec multiplier of 1, regen is 0.0667 × 1.5 = 0.1
        // per tick, or 2 mana a second. A missing lastMana reads as 0, so regen normally runs from
        // the start.
        float manaRegen = MANA_REGEN * (Skills.hasPassive(d, "arcane_reservoir") ? 1.5f : 1f) * Skills.specMult(d, "manaregen");
        long lastMana = tmp.m_128454_("lastMana");
        // Regen is held off for 40 ticks after the time stored as lastMana and is clamped to the
        // current maximum.
        if (now - lastMana > 40) d.m_128350_("mana", Math.min(maxMana, d.m_128457_("mana") + manaRegen));

        // stamina — sprinting drains it, must wait before it starts regenerating
        float maxSt = Skills.maxStamina(d);
        float stamina = d.m_128457_("stamina");
        // Draining stops sprinting at zero and sets staminaSpent. That flag stretches the regen
        // delay from 40 to 100 ticks after the last sprint, and the flag is cleared once regen
        // resumes.
        if (p.m_20142_() && !p.m_7500_()) {
            stamina -= STAMINA_DRAIN * (Skills.hasPassive(d, "wind_runner") ? 0.5f : 1f);
            tmp.m_128356_("lastSprint", now);
            if (stamina <= 0) { stamina = 0; p.m_6858_(false); tmp.m_128379_("staminaSpent", true); }
        } else if (now - tmp.m_128454_("lastSprint") > (tmp.m_128471_("staminaSpent") ? 100 : 40)) {
            tmp.m_128473_("staminaSpent");
            stamina = Math.min(maxSt, stamina + STAMINA_REGEN);
        }
        // Stamina is written back every tick, whether it drained, regenerated or stayed unchanged.
        d.m_128350_("stamina", stamina);

        // Sure-Footed: climb full blocks without jumping (real step-height bonus)
        AttributeInstance stepAttr = p.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get());
        // The modifier is added or removed only when the wanted state differs from the current
        // one. Checking by STEP_UUID stops the same modifier from being added twice, and losing
        // the passive removes it on the next tick.
        if (stepAttr != null) {
            boolean want = Skills.hasPassive(d, "sure_footed");
            boolean has = stepAttr.m_22111_(STEP_UUID) != null;
            if (want && !has) stepAttr.m_22118_(new AttributeModifier(STEP_UUID, "Sure-Footed", 0.45, AttributeModifier.Operation.ADDITION));
            else if (!want && has) stepAttr.m_22120_(STEP_UUID);
        }

        // movement mission counters
        Vec3 pos = p.m_20182_();
        // Walk and sprint distance count only while on the ground and not riding. Horizontal moves
        // of 2 blocks or more in one tick are ignored, so teleports do not count as walking.
        if (tmp.m_128441_("lx") && p.m_20096_() && !p.m_20159_()) {
            double dist = Math.sqrt(Math.pow(pos.f_82479_ - tmp.m_128459_("lx"), 2) + Math.pow(pos.f_82481_ - tmp.m_128459_("lz"), 2));
            if (dist < 2.0) {
                RaceData.addCounter(p, Mission.WALK, dist);
                if (p.m_20142_()) RaceData.addCounter(p, Mission.SPRINT, dist);
            }
        }
        // Swim and ride distance use the same horizontal delta with a looser 4-block cap per tick.
        // The first tick after lx exists only records the position.
        if (tmp.m_128441_("lx")) {
            double dist = Math.sqrt(Math.pow(pos.f_82479_ - tmp.m_128459_("lx"), 2) + Math.pow(pos.f_82481_ - tmp.m_128459_("lz"), 2));
            if (dist < 4.0) {
                if (p.m_6069_() || p.m_20069_()) RaceData.addCounter(p, Mission.SWIM, dist);
                if (p.m_20159_()) RaceData.addCounter(p, Mission.RIDE, dist);
            }
        }
        // The position is stored every tick, whether or not a counter was credited, so the next
        // tick measures from here.
        tmp.m_128347_("lx", pos.f_82479_); tmp.m_128347_("lz", pos.f_82481_);

        // day survival
        long day = p.m_9236_().m_46468_() / 24000L;
        // The first tick only records the day index. Later, every day passed since lastDay counts
        // at once, including skipped days, and also heals that many days of soul-weapon scars.
        if (!d.m_128441_("lastDay")) d.m_128356_("lastDay", day);
        else if (day > d.m_128454_("lastDay")) {
            RaceData.addCounter(p, Mission.DAYS, day - d.m_128454_("lastDay"));
            // survived days also mend soul-weapon scars
            SoulWeapons.healScars(p, (int) (day - d.m_128454_("lastDay")));
            d.m_128356_("lastDay", day);
        }

        // periodic passive effects
        if (now % 40 == 0) {
            // Runs every 40 ticks. Earth Regen heals 1 only when 160 ticks have passed since
            // lastHurt, which onHurt stamps, and the player is below maximum health.
            if (Skills.hasPassive(d, "earth_regen") && now - tmp.m_128454_("lastHurt") > 160 && p.m_21223_() < p.m_21233_())
                p.m_5634_(1f); // every 2 seconds once 8 seconds have passed without damage
            if (Skills.hasPassive(d, "sunbask") && p.m_9236_().m_46461_() && p.m_9236_().m_45527_(p.m_20183_().m_7494_())) {
                p.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 60, 0, true, false, true));
                p.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, 0, true, false, true));
            }
            // Aura specs are laid out as [?, effect name, amplifier, condition]. cond receives no
            // victim, so victim-based conditions never hold for auras. Night vision gets 260 ticks
            // instead of 60, which keeps it well above the 40-tick refresh gap.
            for (String[] f : Skills.specs(d, "aura"))
                if (cond(p, null, f[3]))
                    p.m_7292_(new MobEffectInstance(Recipes.effect(f[1]), f[1].equals("night_vision") ? 260 : 60, Integer.parseInt(f[2]), true, false, true));
            if (Skills.hasPassive(d, "wind_runner"))
                p.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, 0, true, false, true));
        }

        // Rooted: sneaking motionless for 2 seconds grants regeneration and resistance.
        if (Skills.hasPassive(d, "rooted")) {
            // Still means sneaking with squared horizontal speed under 1e-4. Any other tick resets
            // rootStart to now, so the 40-tick wait restarts after every movement.
            boolean still = p.m_6047_() && p.m_20184_().m_165925_() < 1e-4;
            if (!still) tmp.m_128356_("rootStart", now);
            else if (now - tmp.m_128454_("rootStart") > 40 && now % 20 == 0) {
                p.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 40, 1, true, false, true));
                p.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, 0, true, false, true));
                ((ServerLevel) p.m_9236_()).m_8767_(ParticleTypes.f_123749_, p.m_20185_(), p.m_20186_() + 0.1, p.m_20189_(), 4, 0.4, 0.0, 0.4, 0.0);
            }
        }

        // Pride: bonus toughness while above half health.
        var toughness = p.m_21051_(Attributes.f_22285_);
        // The toughness bonus of 2 follows health every tick: it is added above half health and
        // removed at or below it. The same threshold gives a 10% melee bonus in onHurt.
        if (toughness != null) {
            boolean pride = Skills.hasPassive(d, "pride") && p.m_21223_() > p.m_21233_() / 2f;
            boolean had = toughness.m_22111_(PRIDE_ID) != null;
            if (pride && !had) toughness.m_22118_(new AttributeModifier(PRIDE_ID, "Pride", 2.0, AttributeModifier.Operation.ADDITION));
            else if (!pride && had) toughness.m_22120_(PRIDE_ID);
        }

        // active Leap — on landing, damages and lifts nearby enemies
        if (Abilities.active(p, "leap") && p.m_20096_() && now - tmp.m_128454_("leap") + 60 > 6) {
            Abilities.clear(p, "leap");
            float pw = Skills.abilityPower(d);
            for (LivingEntity v : Abilities.enemies(p, 3.5)) {
                Abilities.hurt(p, v, 9f * pw);
                v.m_20256_(v.m_20184_().m_82520_(0, 0.4, 0));
            }
            Abilities.ring(p, ParticleTypes.f_123813_, 2.5, 8);
            Abilities.sound(p, SoundEvents.f_11913_, 0.6f, 1.2f);
        }

        // ongoing active-ability channels
        Abilities.tickChannel(p);

        // HUD sync every 10 ticks, or every 4 while the data is marked dirty
        if (now % 10 == 0 || (d.m_128471_("dirty") && now % 4 == 0)) { RaceData.ensureBaselines(d); RaceData.sync(p, false); }
    }

    // ── summons: despawn warning + cleanup ───────────────────────────
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent e) {
        LivingEntity le = e.getEntity();
        if (le.m_9236_().m_5776_() || le.f_19797_ % 20 != 0) return;

        if (le.m_19880_().contains("spider_race_summon")) {
            long left = le.getPersistentData().m_128454_("race_expire") - le.m_9236_().m_46467_();
            // During the last 60 ticks before expiry, non-SummonEntity summons give off warning
            // particles scaled to their size. Once the game time passes race_expire, the summon is
            // removed.
            if (left > 0 && left < 60 && !(le instanceof SummonEntity))
                ((ServerLevel) le.m_9236_()).m_8767_(ParticleTypes.f_123746_, le.m_20185_(), le.m_20186_() + le.m_20206_() * 0.5, le.m_20189_(),
                        12, le.m_20205_() * 0.4, le.m_20206_() * 0.4, le.m_20205_() * 0.4, 0.02);
            if (le.m_9236_().m_46467_() > le.getPersistentData().m_128454_("race_expire")) {
                ((ServerLevel) le.m_9236_()).m_8767_(ParticleTypes.f_123746_, le.m_20185_(), le.m_20186_() + 0.5, le.m_20189_(), 15, 0.3, 0.5, 0.3, 0.02);
                le.m_146870_();
            }
        }
    }

    // ── combat ───────────────────────────────────────────────────────
    // the owner of a summon, looked up by the UUID stored on the summon
    private static Player summonOwner(Entity e) {
        // Returns null for a null entity, an untagged entity or one with no race_owner UUID. The
        // owner is looked up in the summon's own level, so an owner elsewhere also gives null.
        if (e == null || !e.m_19880_().contains("spider_race_summon") || !e.getPersistentData().m_128403_("race_owner")) return null;
        return e.m_9236_().m_46003_(e.getPersistentData().m_128342_("race_owner"));
    }

    /**
     * The riposte triggers only when the direct and causing entities are the same living attacker,
     * which excludes arrows and other projectiles. Cancelling the attack means the player takes no
     * damage. The flag is then cleared, so one riposte answers one hit.
     */
    @SubscribeEvent
    public static void onAttack(LivingAttackEvent e) {
        // Riposte: cancels a direct melee hit and strikes the attacker back
        if (e.getEntity() instanceof ServerPlayer p && Abilities.active(p, "riposte")
                && e.getSource().m_7640_() instanceof LivingEntity att && att == e.getSource().m_7639_()) {
            e.setCanceled(true);
            Abilities.clear(p, "riposte");
            CompoundTag d = RaceData.get(p);
            Abilities.hurt(p, att, 10f * Skills.abilityPower(d));
            EchoChargeDash.stun(att, 40);
            Abilities.sound(p, SoundEvents.f_11669_, 0.8f, 1.6f);
            ((ServerLevel) p.m_9236_()).m_8767_(ParticleTypes.f_123797_, att.m_20185_(), att.m_20186_() + 1, att.m_20189_(), 20, 0.4, 0.4, 0.4, 0.2);
        }
    }

    /**
     * Runs at high priority and so before normal-priority hurt listeners. The first block scales
     * damage dealt by a raced player and the second scales damage taken by one. Example for a
     * melee hit of 10 with a melee bonus of 0.2 from behind with Predator: 10 × 1.2 × 1.4 = 16.8,
     * before specs and set bonus.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onHurt(LivingHurtEvent e) {
        LivingEntity victim = e.getEntity();
        Entity src = e.getSource().m_7639_();
        Entity direct = e.getSource().m_7640_();

        if (src instanceof ServerPlayer p && RaceData.hasRace(p)) {
            CompoundTag d = RaceData.get(p);
            float amt = e.getAmount();
            boolean melee = direct == p;
            // A hit counts as melee only when the direct entity is the player itself.
            if (melee) {
                amt *= 1f + Skills.meleeBonus(d);
                // Dragon Judgement: +25% damage vs undead and fire-immune mobs
                if (Skills.hasPassive(d, "dragon_judgement") && (victim.m_6336_() == MobType.f_21641_ || victim.m_5825_())) amt *= 1.25f;
                if (Skills.hasPassive(d, "pride") && p.m_21223_() > p.m_21233_() / 2f) amt *= 1.10f;
                if (Skills.hasPassive(d, "predator")) {
                    // Both vectors are flattened to the horizontal plane and normalised. A dot
                    // product below -0.2 means the victim is facing away from the player.
                    Vec3 look = victim.m_20154_().m_82542_(1, 0, 1).m_82541_();
                    Vec3 toP = p.m_20182_().m_82546_(victim.m_20182_()).m_82542_(1, 0, 1).m_82541_();
                    if (look.m_82526_(toP) < -0.2) amt *= 1.4f;  // attacking from behind
                }
                // Weaver's Edge: every 4th melee hit deals double
                if (Skills.hasPassive(d, "weavers_edge")) {
                    CompoundTag tmp = Abilities.tmp(p);
                    // weave counts 1, 2, 3 and then wraps to 0 on the fourth hit, which is the one
                    // that doubles. The counter lives in tmp, so respawn resets it.
                    int hits = tmp.m_128451_("weave") + 1;
                    tmp.m_128405_("weave", hits % 4);
                    if (hits % 4 == 0) { amt *= 2f; ((ServerLevel) p.m_9236_()).m_8767_(ParticleTypes.f_123766_, victim.m_20185_(), victim.m_20186_() + 1, victim.m_20189_(), 3, 0.3, 0.3, 0.3, 0); }
                }
                // ultimates: Smite doubles on undead and sets the target alight
                if (Abilities.active(p, "smite")) {
                    Abilities.clear(p, "smite");
                    // Smite is consumed on the hit and adds 8 × power, or 16 × power against
                    // undead.
                    amt += 8f * Skills.abilityPower(d) * (victim.m_6336_() == MobType.f_21641_ ? 2 : 1);
                    victim.m_20254_(4);
                    ((ServerLevel) p.m_9236_()).m_8767_(ParticleTypes.f_123810_, victim.m_20185_(), victim.m_20186_() + 1, victim.m_20189_(), 25, 0.3, 0.6, 0.3, 0.1);
                    Abilities.sound(p, SoundEvents.f_12521_, 0.5f, 1.6f);
                }
                if (Abilities.active(p, "pounce")) { Abilities.clear(p, "pounce"); amt += 6f * Skills.abilityPower(d); }
                if (Abilities.active(p, "bleed")) victim.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 60, 0));
            }
            // Melee specs are laid out as [?, multiplier, condition] and only apply to melee hits.
            // Onhit specs, as [?, effect, duration, amplifier, chance], also apply to projectile
            // hits and each rolls against its chance separately.
            if (melee) for (String[] f : Skills.specs(d, "melee"))
                if (cond(p, victim, f[2])) amt *= Float.parseFloat(f[1]);
            if (melee || direct instanceof Projectile)
                for (String[] f : Skills.specs(d, "onhit"))
                    if (p.m_217043_().m_188501_() < Float.parseFloat(f[4]))
                        victim.m_7292_(new MobEffectInstance(Recipes.effect(f[1]), Integer.parseInt(f[2]), Integer.parseInt(f[3])));
            if (direct instanceof AbstractArrow && Skills.hasPassive(d, "dragonblood_arrows")) {
                amt *= 1.2f; victim.m_20254_(4);
            }
            // Lifesteal heals 30% of the amount reached so far, before the set bonus is multiplied
            // in below.
            if (Abilities.active(p, "lifesteal")) p.m_5634_(amt * 0.3f);
            // full-set bonus also scales the hits you land
            float set = Skills.setBonus(d, p);
            if (set > 0) amt *= 1f + set;
            // The event amount is set once, after every multiplier for damage dealt. Summons
            // within 32 blocks are then pointed at the victim unless it is the owner or one of the
            // owner's own summons.
            e.setAmount(amt);
            // summons around you turn on whatever you strike (summons never touch the owner)
            for (LivingEntity s : Abilities.summons(p, 32))
                if (s instanceof Mob m && victim != p && !Abilities.isSummonOf(victim, p)) m.m_6710_(victim);
        }

        // lastHurt is stamped even when later steps cut the damage to zero. Taken specs, as [?,
        // multiplier, type], are applied one after another.
        if (victim instanceof ServerPlayer p && RaceData.hasRace(p)) {
            CompoundTag d = RaceData.get(p);
            Abilities.tmp(p).m_128356_("lastHurt", p.m_9236_().m_46467_());
            for (String[] f : Skills.specs(d, "taken"))
                if (takenMatches(e.getSource(), f[2])) e.setAmount(e.getAmount() * Float.parseFloat(f[1]));
            // Mana Shield absorbs damage at a 1:2 mana cost
            if (Abilities.active(p, "manashield")) {
                // Each point absorbed costs 2 mana, and absorption is capped by mana / 2. Example:
                // 8 damage with 10 mana absorbs 5, leaves 0 mana and lets 3 through.
                float cost = e.getAmount() * 2f;
                float mana = d.m_128457_("mana");
                float absorbed = Math.min(e.getAmount(), mana / 2f);
                d.m_128350_("mana", mana - absorbed * 2f);
                e.setAmount(e.getAmount() - absorbed);
            }
            // reflect / barkskin punish melee attackers
            if (src instanceof LivingEntity att && direct == att) {
                if (Abilities.active(p, "reflect")) att.m_6469_(p.m_269291_().m_269374_(p), e.getAmount() * (0.3f + 0.2f * Skills.ultLevel(d)));
                if (Abilities.active(p, "barkskin")) att.m_6469_(p.m_269291_().m_269374_(p), 2f * Skills.abilityPower(d));
            }
            // summons turn on whatever hurt you
            if (src instanceof LivingEntity att2) for (LivingEntity s : Abilities.summons(p, 32))
                if (s instanceof Mob m && att2 != s) m.m_6710_(att2);
        }
    }

    /**
     * Runs late, after the hurt and damage adjustments. DAMAGE counts at most the victim's
     * remaining health, so overkill is not credited.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onDamage(LivingDamageEvent e) {
        LivingEntity victim = e.getEntity();
        if (e.getSource().m_7639_() instanceof ServerPlayer p) {
            RaceData.addCounter(p, Mission.DAMAGE, Math.min(e.getAmount(), victim.m_21223_()));
            if (e.getAmount() >= 10) RaceData.addCounter(p, Mission.BIG_HIT, 1);
        }
        if (victim instanceof ServerPlayer p && RaceData.hasRace(p)) {
            RaceData.addCounter(p, Mission.DAMAGE_TAKEN, e.getAmount());
            // save-from-death passives
            CompoundTag d = RaceData.get(p);
            long now = p.m_9236_().m_46467_();
            float after = p.m_21223_() - e.getAmount();
            long day = p.m_9236_().m_46468_() / 24000L;
            // Nine Lives stores day + 1, so it fires once per day index. Storing day + 1 rather
            // than day means the missing-key default of 0 never blocks it on day 0.
            if (after <= 0 && Skills.hasPassive(d, "nine_lives") && d.m_128454_("nineDay") != day + 1) {
                d.m_128356_("nineDay", day + 1);
                // Reducing the damage to health minus 4 leaves 4 health. The return skips Unbroken
                // for this hit.
                e.setAmount(Math.max(0, p.m_21223_() - 4f)); // leaves 4 health
                p.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 60, 0));
                p.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, 1));
                p.m_5661_(Component.m_237113_("§eNine Lives! §7(one of nine...)"), true);
                Abilities.sound(p, SoundEvents.f_11789_, 1f, 1.4f);
                return;
            }
            // Unbroken needs the hit to leave between 0 and 25% of maximum health. unbrokenReady
            // defaults to 0, so the first trigger is free and then it waits 2400 ticks.
            if (after > 0 && after < p.m_21233_() * 0.25f && Skills.hasPassive(d, "unbroken") && now > d.m_128454_("unbrokenReady")) {
                d.m_128356_("unbrokenReady", now + 2400); // 2-min internal cooldown
                p.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 1));
                p.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1));
                p.m_5661_(Component.m_237113_("§aUnbroken!"), true);
                Abilities.sound(p, SoundEvents.f_12513_, 0.4f, 1.4f);
            }
        }
    }

    /**
     * Stoneskin cancels knockback entirely. Nofall below multiplies fall damage by zero.
     */
    @SubscribeEvent
    public static void onKnockback(LivingKnockBackEvent e) {
        if (e.getEntity() instanceof Player p && Abilities.active(p, "stoneskin")) e.setCanceled(true);
    }

    @SubscribeEvent
    public static void onFall(LivingFallEvent e) {
        if (e.getEntity() instanceof Player p && Abilities.active(p, "nofall")) e.setDamageMultiplier(0);
    }

    /**
     * Verdant Mastery scales the heal first. Only the part that fits under maximum health counts
     * toward HEAL, so healing at full health adds nothing.
     */
    @SubscribeEvent
    public static void onHeal(LivingHealEvent e) {
        if (e.getEntity() instanceof ServerPlayer p && RaceData.hasRace(p)) {
            if (Skills.hasPassive(RaceData.get(p), "verdant_mastery")) e.setAmount(e.getAmount() * 1.3f);
            RaceData.addCounter(p, Mission.HEAL, Math.min(e.getAmount(), p.m_21233_() - p.m_21223_()));
        }
    }

    /**
     * Handles three things in turn: a dying summon rewards its owner, a summon's kill credits its
     * owner, and a kill by a player feeds that player's kill-based specs and mission counters.
     */
    @SubscribeEvent
    public static void onDeath(LivingDeathEvent e) {
        LivingEntity dead = e.getEntity();
        Entity src = e.getSource().m_7639_();
        // a summon died → Mythic Bond rewards its owner
        Player owner = summonOwner(dead);
        if (owner instanceof ServerPlayer op && Skills.hasPassive(RaceData.get(op), "mythic_bond")) {
            RaceData.addMana(op, 15f);
            op.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 80, 0));
        }
        // a summon's kill counts for its owner
        Player sOwner = summonOwner(src);
        if (sOwner != null) RaceData.addCounter(sOwner, Mission.SUMMON_KILL, 1);
        // Killmana and killheal specs apply only to raced killers. The mission counters below
        // apply to any server player who is the cause of death.
        if (src instanceof ServerPlayer p) {
            if (RaceData.hasRace(p)) {
                CompoundTag d = RaceData.get(p);
                for (String[] f : Skills.specs(d, "killmana")) RaceData.addMana(p, Float.parseFloat(f[1]));
                for (String[] f : Skills.specs(d, "killheal")) p.m_5634_(Float.parseFloat(f[1]));
            }
            if (dead instanceof Enemy) {
                RaceData.addCounter(p, Mission.KILL_HOSTILE, 1);
                if (p.m_9236_().m_46462_()) RaceData.addCounter(p, Mission.KILL_NIGHT, 1);
            }
            if (p.m_9236_().m_46472_() == Level.f_46429_) RaceData.addCounter(p, Mission.KILL_NETHER, 1);
            if (p.m_9236_().m_46472_() == CrimsonStorm.DIMENSION) RaceData.addCounter(p, Mission.KILL_DIM, 1);
            // Each entity type gets its own counter under a string key made from its registry id.
            ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(dead.m_6095_());
            if (key != null) RaceData.addCounter(p, "KILL_TYPE:" + key, 1);
            if (dead.m_6336_() == MobType.f_21641_) RaceData.addCounter(p, Mission.KILL_UNDEAD, 1);
            if (e.getSource().m_7640_() instanceof Projectile) RaceData.addCounter(p, Mission.BOW_KILL, 1);
            if (p.m_6047_() || p.m_20145_()) RaceData.addCounter(p, Mission.SNEAK_KILL, 1);
            // Withers, Ender Dragons and any mob with at least 150 maximum health count as bosses.
            if (dead instanceof WitherBoss
                    || dead instanceof EnderDragon
                    || dead.m_21233_() >= 150f) RaceData.addCounter(p, Mission.BOSS, 1);
        }
    }

    /**
     * Fixed ids let the tick handler find, test for and remove its own modifiers without touching
     * others on the same attribute.
     */
    private static final UUID PRIDE_ID = UUID.fromString("5b0f9a52-2c1e-4f6d-9a77-1d3e5b7c9a02");
    static final UUID STEP_UUID = UUID.fromString("5f3b7a20-9c1d-4e8b-a6f2-3d7c1b9e4a55");

    // ── mission event listeners ───────────────────────────────────────
    @SubscribeEvent
    public static void onBreak(BlockEvent.BreakEvent e) {
        // Every break counts as MINE, and ore, log and harvest counts stack on top. A crop counts
        // only when the CropBlock check on its state passes.
        if (e.getPlayer() instanceof ServerPlayer p) {
            RaceData.addCounter(p, Mission.MINE, 1);
            BlockState st = e.getState();
            if (st.m_204336_(Tags.Blocks.ORES)) RaceData.addCounter(p, Mission.MINE_ORE, 1);
            if (st.m_204336_(BlockTags.f_13106_)) RaceData.addCounter(p, Mission.MINE_LOG, 1);
            if (st.m_60734_() instanceof CropBlock c && c.m_52307_(st))
                RaceData.addCounter(p, Mission.HARVEST, 1);
        }
    }

    @SubscribeEvent
    public static void onJump(LivingEvent.LivingJumpEvent e) {
        if (e.getEntity() instanceof ServerPlayer p) RaceData.addCounter(p, Mission.JUMP, 1);
    }

    @SubscribeEvent
    public static void onFish(ItemFishedEvent e) {
        // FISH counts the number of drops from the catch, not the number of catches.
        if (e.getEntity() instanceof ServerPlayer p) RaceData.addCounter(p, Mission.FISH, e.getDrops().size());
    }

    @SubscribeEvent
    public static void onBreed(BabyEntitySpawnEvent e) {
        if (e.getCausedByPlayer() instanceof ServerPlayer p) RaceData.addCounter(p, Mission.BREED, 1);
    }

    @SubscribeEvent
    public static void onSmelt(PlayerEvent.ItemSmeltedEvent e) {
        if (e.getEntity() instanceof ServerPlayer p) RaceData.addCounter(p, Mission.SMELT, e.getSmelting().m_41613_());
    }

    @SubscribeEvent
    public static void onCraft(PlayerEvent.ItemCraftedEvent e) {
        // CRAFT adds the crafted stack's count, but never less than 1.
        if (e.getEntity() instanceof ServerPlayer p) RaceData.addCounter(p, Mission.CRAFT, Math.max(1, e.getCrafting().m_41613_()));
    }

    @SubscribeEvent
    public static void onTrade(TradeWithVillagerEvent e) {
        if (e.getEntity() instanceof ServerPlayer p) RaceData.addCounter(p, Mission.TRADE, 1);
    }

    @SubscribeEvent
    public static void onLevel(PlayerXpEvent.LevelChange e) {
        if (e.getEntity() instanceof ServerPlayer p && e.getLevels() > 0) RaceData.addCounter(p, Mission.LEVELS, e.getLevels());
    }

    @SubscribeEvent
    public static void onPlace(BlockEvent.EntityPlaceEvent e) {
        if (e.getEntity() instanceof ServerPlayer p && e.getPlacedBlock().m_60734_() instanceof BushBlock)
            RaceData.addCounter(p, Mission.PLANT, 1);
    }

    @SubscribeEvent
    public static void onEat(LivingEntityUseItemEvent.Finish e) {
        // The two checks are independent, so one finished item can count as both EAT and POTION.
        if (e.getEntity() instanceof ServerPlayer p && e.getItem().m_41614_()) RaceData.addCounter(p, Mission.EAT, 1);
        if (e.getEntity() instanceof ServerPlayer p2 && e.getItem().m_41720_() instanceof PotionItem)
            RaceData.addCounter(p2, Mission.POTION, 1);
    }

    @SubscribeEvent
    public static void onShield(ShieldBlockEvent e) {
        if (e.getEntity() instanceof ServerPlayer p) RaceData.addCounter(p, Mission.BLOCK_SHIELD, 1);
    }

    @SubscribeEvent
    public static void onCrit(CriticalHitEvent e) {
        if (e.getEntity() instanceof ServerPlayer p && e.isVanillaCritical()) RaceData.addCounter(p, Mission.CRIT, 1);
    }

    @SubscribeEvent
    public static void onTame(AnimalTameEvent e) {
        if (e.getTamer() instanceof ServerPlayer p) RaceData.addCounter(p, Mission.TAME, 1);
    }

    /** Shared target-condition checker for passives. */
    static boolean cond(Player p, LivingEntity victim, String c) {
        return switch (c) {
            case "always" -> true;
            case "low" -> p.m_21223_() < p.m_21233_() / 2f;
            case "high" -> p.m_21223_() > p.m_21233_() / 2f;
            case "night" -> p.m_9236_().m_46462_();
            case "day" -> p.m_9236_().m_46461_();
            case "sneak" -> p.m_6047_();
            case "water" -> p.m_20069_();
            case "nether_dim" -> p.m_9236_().m_46472_() == Level.f_46429_;
            case "end_dim" -> p.m_9236_().m_46472_() == Level.f_46430_;
            case "undead" -> victim != null && victim.m_6336_() == MobType.f_21641_;
            case "nether" -> victim != null && victim.m_5825_();
            case "burning" -> victim != null && victim.m_6060_();
            case "behind" -> {
                if (victim == null) yield false;
                Vec3 look = victim.m_20154_().m_82542_(1, 0, 1).m_82541_();
                Vec3 toP = p.m_20182_().m_82546_(victim.m_20182_()).m_82542_(1, 0, 1).m_82541_();
                yield look.m_82526_(toP) < -0.2;
            }
            default -> false;
        };
    }

    /**
     * Maps a taken-spec type string to damage-type tag or key checks. Unknown types are false.
     */
    static boolean takenMatches(DamageSource s, String type) {
        return switch (type) {
            case "all" -> true;
            case "fire" -> s.m_269533_(DamageTypeTags.f_268745_);
            case "fall" -> s.m_269533_(DamageTypeTags.f_268549_);
            case "projectile" -> s.m_269533_(DamageTypeTags.f_268524_);
            case "explosion" -> s.m_269533_(DamageTypeTags.f_268415_);
            case "magic" -> s.m_276093_(DamageTypes.f_268515_) || s.m_276093_(DamageTypes.f_268530_);
            default -> false;
        };
    }

    /**
     * Denies the effect from being applied at all for players with the poison_immune passive,
     * rather than removing it after it lands.
     */
    @SubscribeEvent
    public static void onEffect(MobEffectEvent.Applicable e) {
        if (e.getEntity() instanceof Player p && e.getEffectInstance().m_19544_() == MobEffects.f_19614_
                && RaceData.hasRace(p) && Skills.hasPassive(RaceData.get(p), "poison_immune"))
            e.setResult(Event.Result.DENY);
    }

    /** Halves fall damage on a landing flagged after a double jump. */
    @SubscribeEvent
    public static void onDoubleJumpLand(LivingFallEvent e) {
        // Reads the SpiderRaceTmp compound directly, the same one respawn removes. The djFall flag
        // is consumed by the first fall that follows, and multiplying keeps an earlier zero from
        // nofall at zero.
        if (e.getEntity() instanceof ServerPlayer p) {
            CompoundTag tmp = p.getPersistentData().m_128469_("SpiderRaceTmp");
            if (tmp.m_128471_("djFall")) { tmp.m_128473_("djFall"); e.setDamageMultiplier(e.getDamageMultiplier() * 0.5f); }
        }
    }

    /**
     * Summons and entities carrying SpidersAstralWarden data are kept from changing dimension.
     */
    @SubscribeEvent
    public static void onPortal(EntityTravelToDimensionEvent e) {
        Entity ent = e.getEntity();
        if (ent.m_19880_().contains("spider_race_summon") || ent.getPersistentData().m_128441_("SpidersAstralWarden")) e.setCanceled(true);
    }

    /** Summons will not target their owner, another of the owner's summons, or
     *  a player other than the one that last hurt them — such target changes
     *  are cancelled. */
    @SubscribeEvent
    public static void onTarget(LivingChangeTargetEvent e) {
        // Only entities with a resolvable owner are filtered. Clearing a target, where the new
        // target is null, is always allowed.
        Player owner = summonOwner(e.getEntity());
        LivingEntity tgt = e.getNewTarget();
        if (owner == null || tgt == null) return;
        if (tgt == owner || Abilities.isSummonOf(tgt, owner)
                || (tgt instanceof Player && e.getEntity().m_21188_() != tgt))
            e.setCanceled(true);
    }

    /** Summons retaliate against whatever struck them, except their owner, the
     *  owner's other summons, and creative or spectator players. */
    @SubscribeEvent
    public static void summonRetaliates(LivingHurtEvent e) {
        // Only mobs with a resolvable owner retaliate. Self-inflicted damage and hits without a
        // living cause are ignored.
        if (!(e.getEntity() instanceof Mob m)) return;
        if (!(e.getSource().m_7639_() instanceof LivingEntity att) || att == m) return;
        Player owner = summonOwner(m);
        if (owner == null || att == owner || Abilities.isSummonOf(att, owner)) return;
        if (att instanceof Player pl && (pl.m_7500_() || pl.m_5833_())) return;
        // Sets both the last-hurt-by and the attack target, so the later target check in onTarget
        // allows chasing this player.
        m.m_6703_(att); m.m_6710_(att);
    }

    // ── commands ──────────────────────────────────────────────────────
    @SubscribeEvent
    public static void onCommands(RegisterCommandsEvent e) {
        // Both commands require permission level 2 and act on the player who ran them. Refilling
        // soul also clears the hunger value and the soulHunger and soulOverload flags.
        e.getDispatcher().register(Commands.m_82127_("soulenergyfill")
                .requires(s -> s.m_6761_(2))
                .executes(ctx -> {
                    ServerPlayer p = ctx.getSource().m_81375_();
                    CompoundTag d = RaceData.get(p);
                    d.m_128350_("soul", Skills.maxSoul(d));
                    d.m_128473_("hunger");
                    Abilities.tmp(p).m_128473_("soulHunger"); Abilities.tmp(p).m_128473_("soulOverload");
                    RaceData.sync(p, false);
                    ctx.getSource().m_288197_(() -> Component.m_237113_("§bSoul energy refilled."), false);
                    return 1;
                }));
        e.getDispatcher().register(Commands.m_82127_("race")
                .requires(s -> s.m_6761_(2))
                .then(Commands.m_82127_("reset").executes(ctx -> {
                    RaceData.reset(ctx.getSource().m_81375_());
                    return 1;
                }))
                // testing aid: complete every current mission
                .then(Commands.m_82127_("completemissions").executes(ctx -> {
                    ServerPlayer p = ctx.getSource().m_81375_();
                    CompoundTag d = RaceData.get(p);
                    CompoundTag count = d.m_128469_("count");
                    // Adds 100000 to each Mission enum counter in count. Per-entity KILL_TYPE
                    // counters are not in the enum and are left unchanged.
                    for (Mission m : Mission.values()) count.m_128347_(m.name(), count.m_128459_(m.name()) + 100_000);
                    d.m_128365_("count", count);
                    RaceData.sync(p, false);
                    ctx.getSource().m_288197_(() -> Component.m_237113_("All current missions completed."), false);
                    return 1;
                }))
                .then(Commands.m_82127_("unlockall").executes(ctx -> {
                    // testing: unlock every node in your race AND every subclass node(s)
                    ServerPlayer p = ctx.getSource().m_81375_();
                    CompoundTag d = RaceData.get(p);
                    // The race check comes after RaceData.get but before any write, so a player
                    // without a race gets an error and data is left unchanged.
                    if (!RaceData.hasRace(p)) { ctx.getSource().m_81352_(Component.m_237113_("Pick a race first.")); return 0; }
                    CompoundTag nodes = d.m_128469_("nodes");
                    int n = 0;
                    // Race nodes are collected first and soul nodes after soulForced is set. A
                    // soul weapon is conjured only when soul nodes exist and the player has none.
                    List<SkillNode> every = new ArrayList<>(Skills.nodesOfRace(Skills.race(d)));
                    d.m_128379_("soulForced", true);
                    every.addAll(Skills.soulNodes(d));
                    // unlocking the soul tree also conjures the player's soul weapon
                    if (!Skills.soulNodes(d).isEmpty()
                            && !SoulWeapons.hasWeapon(p))
                        SoulWeapons.conjure(p);
                    // Every collected node is marked unlocked. While no subclass is chosen, the
                    // first SUBCLASS effect with a non-empty argument sets sub.
                    for (SkillNode node2 : every) {
                        nodes.m_128379_(node2.id(), true); n++;
                        // pick a subclass if none chosen yet
                        if (Skills.subclass(d).isEmpty())
                            for (SkillNode.Effect ef : node2.effects())
                                if (ef.type() == SkillNode.EffectType.SUBCLASS && !ef.arg().isEmpty())
                                    d.m_128359_("sub", ef.arg());
                    }
                    // Cooldowns are wiped and 10000 mana is added before the sync. n is copied
                    // into count because the message lambda needs a variable that does not change.
                    d.m_128365_("nodes", nodes);
                    d.m_128365_("cd", new CompoundTag());
                    RaceData.refresh(p); RaceData.addMana(p, 10000); RaceData.sync(p, false);
                    int count = n;
                    ctx.getSource().m_288197_(() -> Component.m_237113_("Unlocked all " + count + " nodes (every subclass) for testing. Use /race reset to undo."), false);
                    return 1;
                }))
                .then(Commands.m_82127_("soulunlock").executes(ctx -> {
                    // testing: unlock the Soul Conjuring tree
                    ServerPlayer p = ctx.getSource().m_81375_();
                    // Sets soulForced only and leaves node unlocks and soul values unchanged, then
                    // refreshes and syncs.
                    RaceData.get(p).m_128379_("soulForced", true);
                    RaceData.refresh(p); RaceData.sync(p, false);
                    ctx.getSource().m_288197_(() -> Component.m_237113_("Soul Conjuring unlocked (testing)."), false);
                    return 1;
                }))
                .then(Commands.m_82127_("resetcooldowns").executes(ctx -> {
                    // Replaces the cd compound with an empty one, which clears all cooldowns at
                    // once, and tops up mana.
                    ServerPlayer p = ctx.getSource().m_81375_();
                    RaceData.get(p).m_128365_("cd", new CompoundTag());
                    RaceData.addMana(p, 10000); RaceData.sync(p, false);
                    return 1;
                })));
    }
}
