/*
 * Forge event handlers that turn Titan Runes socketed in item stacks into gameplay: stat
 * modifiers, on-hit and on-hurt procs, a death-cancelling revive, visibility scaling, periodic
 * armor effects, rune loot drops and tooltip lines. Weapon effects read each rune type's tier from
 * the attacker's main-hand stack through TitanRunes.tierOf, while armor effects sum tiers over the
 * four armor slots with armorTier. The static pulsing flag is shared by every area pulse and the
 * reflected hit in onHurt, and HIT_COUNT carries per-player hit counts between calls. onDrops
 * rolls a tier first and then asks pickType, which leans on elementOf, for the rune type.
 */
package net.mcreator.spiderstitanfall.titanrunes;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.mcreator.spiderstitanfall.echo.AstralWardens;
import net.mcreator.spiderstitanfall.echo.EchoChargeDash;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Per-event rune behavior: attribute modifiers, combat procs from weapon and
 * armor runes, death handling, visibility, ticking effects, drops and tooltips.
 */
@Mod.EventBusSubscriber
public class RuneEvents {

    // Drop balance knobs. Bosses are "big list" mobs (Wither, Ender Dragon,
    // Warden, Elder Guardian) — and anything with 150+ max HP counts too.
    public static final double LESSER_CHANCE = 0.025;
    /**
     * Second roll in onDrops, open to bosses, mobs with at least 40 max HP and Enemy mobs with at
     * least 30; a boss reaches it only when its primal roll fails.
     */
    public static final double GREATER_CHANCE = 0.06;   // basic elite / mini-boss
    /**
     * Only bosses roll this, and they roll it first.
     */
    public static final double PRIMAL_CHANCE = 0.20;
    /**
     * Added once per looting level to whichever chance is rolled, so Looting III turns the 0.025
     * lesser chance into 0.055.
     */
    public static final double LOOTING_BONUS = 0.01;

    /**
     * Builds a name-based UUID from the rune id, the slot's m_20751_ value and a salt, so the same
     * rune in the same slot yields the same modifier UUID every time the attribute event fires;
     * the salt keeps two modifiers from one rune apart.
     */
    private static UUID uuid(RuneType type, EquipmentSlot slot, int salt) {
        return UUID.nameUUIDFromBytes(("spiders_titanrune:" + type.id + ":" + slot.m_20751_() + ":" + salt).getBytes());
    }

    /**
     * Every rune modifier goes through here, taking its UUID from the slot the event is currently
     * asking about and its name from the type's display name.
     */
    private static void add(ItemAttributeModifierEvent e, Attribute attr, RuneType type, int salt, double amount, AttributeModifier.Operation op) {
        e.addModifier(attr, new AttributeModifier(uuid(type, e.getSlotType(), salt), "Titan Rune of " + type.displayName, amount, op));
    }

    /* --- passive stat modifiers --- */

    @SubscribeEvent
    public static void onAttributes(ItemAttributeModifierEvent event) {
        ItemStack stack = event.getItemStack();
        GearCategory cat = TitanRunes.category(stack);
        // Stacks that TitanRunes places in no gear category carry no rune stats.
        if (cat == null) return;
        // Only apply in the slot the item is worn in (armor) or held in (main hand).
        EquipmentSlot wanted = stack.m_41720_() instanceof ArmorItem ai ? ai.m_40402_() : EquipmentSlot.MAINHAND;
        // The event is raised per slot; returning for the others means, for example, that a runed
        // sword in the off hand or a helmet held in the main hand adds nothing.
        if (event.getSlotType() != wanted) return;

        // Each socketed rune adds its own modifiers scaled by its tier; types without a case here
        // act only through the other handlers.
        for (TitanRunes.Socketed s : TitanRunes.getRunes(stack)) {
            int t = s.tier();
            switch (s.type()) {
                // Flat 2 per tier on Attributes.f_22276_, so a tier 3 rune adds 6.0.
                case VITALITY -> add(event, Attributes.f_22276_, s.type(), 0, 2.0 * t, AttributeModifier.Operation.ADDITION);
                case BULWARK -> {
                    // BULWARK touches two attributes, so the second modifier takes salt 1 to get a
                    // distinct UUID; tier 2 gives 2.0 and 1.0.
                    add(event, Attributes.f_22284_, s.type(), 0, 1.0 * t, AttributeModifier.Operation.ADDITION);
                    add(event, Attributes.f_22285_, s.type(), 1, 0.5 * t, AttributeModifier.Operation.ADDITION);
                }
                // MULTIPLY_BASE scales the attribute's base value, so tier 2 adds 0.08 times the
                // base.
                case SWIFTNESS -> add(event, Attributes.f_22279_, s.type(), 0, 0.04 * t, AttributeModifier.Operation.MULTIPLY_BASE);
                case MIGHT -> add(event, Attributes.f_22281_, s.type(), 0, 1.5 * t, AttributeModifier.Operation.ADDITION);
                // On armor GLACIER is a flat stat; on a weapon it acts instead as the freeze proc
                // in onHurt.
                case GLACIER -> { if (cat == GearCategory.ARMOR) add(event, Attributes.f_22278_, s.type(), 0, 0.1 * t, AttributeModifier.Operation.ADDITION); }
                // Only melee-category weapons extend ForgeMod.ENTITY_REACH, by 0.5 per tier.
                case REACH -> { if (cat == GearCategory.MELEE) add(event, ForgeMod.ENTITY_REACH.get(), s.type(), 0, 0.5 * t, AttributeModifier.Operation.ADDITION); }
                default -> {}
            }
        }
    }

    /* --- tier totals from worn armor (player-hosted runes) --- */

    private static int armorTier(LivingEntity e, RuneType type) {
        // Sums tierOf over the stacks m_6844_ returns for the four armor slots, so three pieces
        // each holding a tier 2 rune of the type give 6; it accepts any LivingEntity, which
        // onVisibility relies on.
        int sum = 0;
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET})
            sum += TitanRunes.tierOf(e.m_6844_(slot), type);
        return sum;
    }

    /**
     * Set only around damage dealt from inside onHurt (area pulses and the reflected thorn hit),
     * so if those m_6469_ calls re-enter onHurt they return at its first check instead of firing
     * rune effects again; each use clears it in a finally block so an exception cannot leave every
     * later hit silenced.
     */
    private static boolean pulsing = false;

    /**
     * Weapon runes of a player attacker run first, then armor runes of a player victim, each step
     * rewriting the event amount in turn: on a frozen non-player victim, 10 base damage with FIRE
     * 2, FROSTBITE 1 and WRATH 1 becomes 12, then 13.8, then 15.18.
     */
    @SubscribeEvent
    public static void onHurt(LivingHurtEvent event) {
        LivingEntity victim = event.getEntity();
        if (victim.m_9236_().m_5776_() || pulsing) return;
        DamageSource src = event.getSource();

        // --- weapon runes: attacker -> victim ---
        if (src.m_7639_() instanceof Player p && p != victim) {
            // Every weapon rune below reads its tier from this one m_21205_ stack, even when melee
            // is false.
            ItemStack weapon = p.m_21205_();
            // True only when the source's m_7640_ is the player itself; LEECH, MAGMA and RESONANCE
            // need it, the other weapon runes fire either way.
            boolean melee = src.m_7640_() == p;

            int leech = TitanRunes.tierOf(weapon, RuneType.LEECH);
            // Uses the amount before FIRE and ECHO add to it, so a 10 damage hit with tier 2
            // passes 0.6 to m_5634_; it also needs a melee-category weapon.
            if (leech > 0 && melee && TitanRunes.category(weapon) == GearCategory.MELEE)
                p.m_5634_(event.getAmount() * 0.03f * leech);

            int fire = TitanRunes.tierOf(weapon, RuneType.FIRE);
            // Adds one damage per tier and passes twice the tier to the victim's m_20254_: tier 3
            // adds 3 and passes 6.
            if (fire > 0) { event.setAmount(event.getAmount() + fire); victim.m_20254_(2 * fire); }

            int ice = TitanRunes.tierOf(weapon, RuneType.ICE);
            if (ice > 0) {
                // Amplifier is tier minus one, so tier 1 gives 0; in the freeze line, with
                // m_146891_ at 10, m_146888_ at 140 and tier 2, the new value is min(50, 220) =
                // 50.
                victim.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, ice - 1));
                // Adds freeze ticks, with a cap that grows with the tier.
                victim.m_146917_(Math.min(victim.m_146891_() + 40, victim.m_146888_() + 40 * ice));
            }

            int echo = TitanRunes.tierOf(weapon, RuneType.ECHO);
            // Added after FIRE, so both flat bonuses stack before the multipliers further down
            // scale them.
            if (echo > 0) event.setAmount(event.getAmount() + echo);

            int forest = TitanRunes.tierOf(weapon, RuneType.FOREST);
            // Passes 0.5 per tier to m_5634_ on every hit, melee or not.
            if (forest > 0) p.m_5634_(0.5f * forest);

            // Magma Cleave: AoE ground slam at impact point.
            ServerLevel level = (ServerLevel) p.m_9236_();
            int magma = TitanRunes.tierOf(weapon, RuneType.MAGMA);
            if (magma > 0 && melee) {
                level.m_8767_(ParticleTypes.f_123756_, victim.m_20185_(), victim.m_20186_() + 1.0, victim.m_20189_(), 6, 0.6, 0.3, 0.6, 0);
                pulsing = true;
                try {
                    // Hits everything alive in the victim's box grown by 2 except the player and
                    // the victim, which already takes the main hit; tier 3 deals 6 to each and
                    // passes 2 to m_20254_.
                    for (LivingEntity e : level.m_6443_(LivingEntity.class, victim.m_20191_().m_82400_(2.0),
                            e -> e != p && e != victim && e.m_6084_())) {
                        e.m_6469_(level.m_269111_().m_269549_(), 2.0f * magma);
                        e.m_20254_(2);
                    }
                } finally { pulsing = false; }
            }

            // Frostbite: bonus damage into still-frozen foes.
            int frostbite = TitanRunes.tierOf(weapon, RuneType.FROSTBITE);
            // The ICE block above runs first, so a weapon carrying both ICE and FROSTBITE normally
            // has f_19597_ in place by this check; tier 2 multiplies by 1.3.
            if (frostbite > 0 && (victim.m_21023_(MobEffects.f_19597_) || victim.m_146888_() > 0))
                event.setAmount(event.getAmount() * (1f + 0.15f * frostbite));

            // Glacier: chance to hard-freeze on hit.
            int glacier = TitanRunes.tierOf(weapon, RuneType.GLACIER);
            // Chance is 0.08 per tier from the player's random source, so tier 3 procs on 24% of
            // hits; unlike ICE, the 40 added to m_146891_ has no cap.
            if (glacier > 0 && p.m_217043_().m_188501_() < 0.08f * glacier) {
                EchoChargeDash.stun(victim, 20);
                victim.m_146917_(victim.m_146891_() + 40);
                level.m_8767_(ParticleTypes.f_175821_, victim.m_20185_(), victim.m_20186_() + 1.0, victim.m_20189_(), 20, 0.4, 0.6, 0.4, 0.02);
                level.m_5594_(null, victim.m_20183_(), SoundEvents.f_11983_, SoundSource.PLAYERS, 1.0f, 1.6f);
            }

            // Resonance (weapon): every 4th hit detonates a small sculk burst for AoE echo damage.
            int resonance = TitanRunes.tierOf(weapon, RuneType.RESONANCE);
            if (resonance > 0 && melee) {
                // Counts are keyed by the player's m_20148_ value rather than by victim, so melee
                // hits spread over several targets still reach the fourth, after which the count
                // restarts at 0.
                int n = HIT_COUNT.merge(p.m_20148_(), 1, Integer::sum);
                if (n >= 4) {
                    HIT_COUNT.put(p.m_20148_(), 0);
                    level.m_8767_(ParticleTypes.f_235902_, victim.m_20185_(), victim.m_20186_() + 1.0, victim.m_20189_(), 1, 0, 0, 0, 0);
                    level.m_5594_(null, victim.m_20183_(), SoundEvents.f_215771_, SoundSource.PLAYERS, 0.8f, 1.5f);
                    pulsing = true;
                    try {
                        // Only the player is filtered out, so the victim takes the burst on top of
                        // the current hit; tier 2 deals 8 to each entity in the box grown by 3.
                        for (LivingEntity e : level.m_6443_(LivingEntity.class, victim.m_20191_().m_82400_(3.0),
                                e -> e != p && e.m_6084_())) {
                            e.m_6469_(level.m_269111_().m_269285_(p), 4.0f * resonance);
                        }
                    } finally { pulsing = false; }
                }
            }

            // Wrath: +dmg vs non-player mobs, and applies a brief debuff.
            int wrath = TitanRunes.tierOf(weapon, RuneType.WRATH);
            // Multiplies after FROSTBITE, so the two compound; player victims get neither the
            // bonus nor the f_216964_ effect.
            if (wrath > 0 && !(victim instanceof Player)) {
                event.setAmount(event.getAmount() * (1f + 0.1f * wrath));
                victim.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 0));
            }

            // Thorn (weapon): poisons the target.
            int thornW = TitanRunes.tierOf(weapon, RuneType.THORN);
            if (thornW > 0) {
                // Amplifier is tier minus one for 60 ticks, applied on every hit, melee or not.
                victim.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 60, thornW - 1));
            }
        }

        // --- armor runes: victim is the player ---
        if (victim instanceof Player p) {
            // Runs after the weapon half, so when one player hits another the armor reductions
            // apply to the already boosted amount.
            int fire = armorTier(p, RuneType.FIRE);
            // Cuts only damage whose source carries DamageTypeTags.f_268745_, by 10% per total
            // tier up to 80%: total 6 cuts 40%, total 8 or more cuts 80%.
            if (fire > 0 && src.m_269533_(DamageTypeTags.f_268745_))
                event.setAmount(event.getAmount() * (1f - Math.min(0.8f, 0.1f * fire)));
            int frostA = armorTier(p, RuneType.FROSTBITE);
            // Cuts every hit by 5% per total tier up to 60%, after FIRE: a tagged 10 damage hit
            // with FIRE total 4 and FROSTBITE total 4 becomes 6.0, then 4.8.
            if (frostA > 0) event.setAmount(event.getAmount() * (1f - Math.min(0.6f, 0.05f * frostA)));

            // Retaliation needs a living m_7639_ other than the player; damage without one skips
            // it.
            if (src.m_7639_() instanceof LivingEntity attacker && attacker != p) {
                int magmaA = armorTier(p, RuneType.MAGMA);
                // Passes the summed tier to m_20254_, capped at 8.
                if (magmaA > 0) attacker.m_20254_(Math.min(8, magmaA));
                int thornA = armorTier(p, RuneType.THORN);
                // Reflects a share of the amount left after the reductions above, 10% per total
                // tier up to 60%, so 4.8 incoming with total 3 sends 1.44 back; pulsing wraps it
                // so two players in THORN armor cannot keep bouncing damage.
                if (thornA > 0 && !pulsing) {
                    pulsing = true;
                    try { attacker.m_6469_(p.m_269291_().m_269374_(p), event.getAmount() * Math.min(0.6f, 0.1f * thornA)); }
                    finally { pulsing = false; }
                }
                int bloomA = armorTier(p, RuneType.BLOOM);
                // Chance is 10% per total tier, capped at 50%.
                if (bloomA > 0 && p.m_217043_().m_188501_() < Math.min(0.5f, 0.1f * bloomA))
                    bloom((ServerLevel) p.m_9236_(), p);
                // Ice armor slows the attacker; echo armor may release a knockback pulse.
                int ice = armorTier(p, RuneType.ICE);
                // Integer division sets the amplifier: totals 1 to 2 give 0, 3 to 5 give 1, 6 or
                // more give 2.
                if (ice > 0) attacker.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, Math.min(2, ice / 3)));
                int echo = armorTier(p, RuneType.ECHO);
                // Chance is 6% per total tier with no cap, so total 5 gives 30%.
                if (echo > 0 && p.m_217043_().m_188501_() < 0.06f * echo) {
                    ServerLevel level = (ServerLevel) p.m_9236_();
                    level.m_8767_(ParticleTypes.f_235902_, p.m_20185_(), p.m_20186_() + 1.0, p.m_20189_(), 1, 0, 0, 0, 0);
                    level.m_5594_(null, p.m_20183_(), SoundEvents.f_215771_, SoundSource.PLAYERS, 0.8f, 1.6f);
                    pulsing = true;
                    try {
                        // Everything alive within 3 of the player except the player takes 3 and is
                        // pushed along the horizontal direction from the player to it, scaled by
                        // 1.2, with a fixed 0.35 upward part.
                        for (LivingEntity e : level.m_6443_(LivingEntity.class, p.m_20191_().m_82400_(3.0),
                                e -> e != p && e.m_6084_())) {
                            e.m_6469_(level.m_269111_().m_269285_(p), 3f);
                            Vec3 push = e.m_20182_().m_82546_(p.m_20182_()).m_82541_();
                            e.m_5997_(push.f_82479_ * 1.2, 0.35, push.f_82481_ * 1.2);
                            e.f_19864_ = true;
                        }
                    } finally { pulsing = false; }
                }
            }
        }
    }

    /**
     * Per-player hit counter read and written only by the RESONANCE weapon branch in onHurt;
     * entries persist across victims and weapon swaps.
     */
    private static final Map<UUID, Integer> HIT_COUNT = new HashMap<>();

    /**
     * Shared by BLOOM armor in onHurt and BLOOM weapons in onDeath; the player query is not
     * filtered, so the player itself is among those in the box grown by 4, each receiving m_5634_
     * of 2.0.
     */
    private static void bloom(ServerLevel level, Player p) {
        level.m_8767_(ParticleTypes.f_276452_, p.m_20185_(), p.m_20186_() + 1, p.m_20189_(), 30, 2, 0.6, 2, 0);
        level.m_8767_(ParticleTypes.f_123750_, p.m_20185_(), p.m_20186_() + 1.5, p.m_20189_(), 5, 1.5, 0.5, 1.5, 0);
        level.m_5594_(null, p.m_20183_(), SoundEvents.f_144057_, SoundSource.PLAYERS, 1.2f, 1.4f);
        for (Player ally : level.m_45976_(Player.class, p.m_20191_().m_82400_(4.0)))
            ally.m_5634_(2.0f);
    }

    /* --- death: phoenix armor revive, phoenix/bloom weapon procs on kills --- */

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        LivingEntity dead = event.getEntity();
        if (dead.m_9236_().m_5776_()) return;

        // A player with PHOENIX armor whose cooldown has passed is saved here and the method
        // returns, so no killer procs run for that death; otherwise it falls through.
        if (dead instanceof Player p) {
            int phoenix = armorTier(p, RuneType.PHOENIX);
            if (phoenix > 0) {
                // The cooldown compares this m_46467_ value with the time stored in the player's
                // persistent data under SpidersPhoenixReady.
                long now = p.m_9236_().m_46467_();
                long readyAt = p.getPersistentData().m_128454_("SpidersPhoenixReady");
                if (now >= readyAt) {
                    // Cancelling the death event keeps the player alive; the lines after it set
                    // the state the player returns with.
                    event.setCanceled(true);
                    // 4 per total tier, never above m_21233_: total 3 sets 12.
                    p.m_21153_(Math.min(p.m_21233_(), 4.0f * phoenix));
                    p.m_21219_();
                    p.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 200, 0));
                    p.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1));
                    // Next ready time is now plus 1200 per step of max(1, 6 - min(5, total)):
                    // total 1 waits 6000, total 3 waits 3600, total 5 or more waits 1200.
                    p.getPersistentData().m_128356_("SpidersPhoenixReady", now + 20L * 60 * Math.max(1, 6 - Math.min(5, phoenix)));

                    ServerLevel level = (ServerLevel) p.m_9236_();
                    level.m_8767_(ParticleTypes.f_123744_, p.m_20185_(), p.m_20186_() + 1, p.m_20189_(), 80, 1.2, 1.2, 1.2, 0.08);
                    level.m_5594_(null, p.m_20183_(), SoundEvents.f_12513_, SoundSource.PLAYERS, 1.0f, 0.8f);
                    for (LivingEntity e : level.m_6443_(LivingEntity.class, p.m_20191_().m_82400_(4.0), e -> e != p && e.m_6084_()))
                        e.m_20254_(5);
                    p.m_5661_(Component.m_237113_("Rise from the ashes!").m_130940_(ChatFormatting.GOLD), true);
                    return;
                }
            }
        }

        // Reached by any death whose source's m_7639_ is a player, including a player's death when
        // no revive fired.
        if (event.getSource().m_7639_() instanceof Player killer) {
            ItemStack weapon = killer.m_21205_();
            // Phoenix rune on weapon: heals on kill. No cooldown.
            int phoenixW = TitanRunes.tierOf(weapon, RuneType.PHOENIX);
            // Tier 2 passes 4.0 to m_5634_ per kill.
            if (phoenixW > 0) killer.m_5634_(2.0f * phoenixW);
            // Bloom rune on weapon: any kill triggers a heal+particle pulse.
            if (TitanRunes.tierOf(weapon, RuneType.BLOOM) > 0)
                bloom((ServerLevel) killer.m_9236_(), killer);
        }
    }

    /* --- resonance armor: soft invisibility (mobs see you less) --- */

    @SubscribeEvent
    public static void onVisibility(LivingEvent.LivingVisibilityEvent event) {
        // Works for any living entity: total 3 scales visibility by 0.7, total 6 or more by 0.4.
        int r = armorTier(event.getEntity(), RuneType.RESONANCE);
        if (r > 0) event.modifyVisibility(1.0 - Math.min(0.6, 0.1 * r));
    }

    /* --- armor regen: forest passive heal, wrath low-HP strength --- */

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player p = event.player;
        // Proceeds only in the END phase, only when the level's m_5776_ is false, and only on
        // ticks where f_19797_ is a multiple of 40.
        if (event.phase != TickEvent.Phase.END || p.m_9236_().m_5776_() || p.f_19797_ % 40 != 0) return;
        int forest = armorTier(p, RuneType.FOREST);
        // Total 4 passes 0.4 to m_5634_ every 40 ticks while m_21223_ is below m_21233_.
        if (forest > 0 && p.m_21223_() < p.m_21233_())
            p.m_5634_(0.1f * forest);
        int wrath = armorTier(p, RuneType.WRATH);
        // Reapplied every 40 ticks with a 50 tick duration, so it stays on without gaps while
        // below 30%; amplifier is 0 for totals 1 to 3, 1 for 4 to 6, 2 for 7 or more.
        if (wrath > 0 && p.m_21223_() < p.m_21233_() * 0.3f)
            p.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 50, Math.min(2, (wrath - 1) / 3), true, true));
    }

    /* --- loot drops: lesser / greater / primal --- */

    @SubscribeEvent
    public static void onDrops(LivingDropsEvent event) {
        LivingEntity dead = event.getEntity();
        // Only Mob entities whose source's m_7639_ is a player drop runes, and only when the
        // level's m_5776_ is false.
        if (!(dead instanceof Mob) || !(event.getSource().m_7639_() instanceof Player) || dead.m_9236_().m_5776_()) return;
        if (AstralWardens.isAstral(dead)) return;

        RandomSource rnd = dead.m_217043_();
        double looting = event.getLootingLevel() * LOOTING_BONUS;
        float maxHp = dead.m_21233_();
        // Primal: bosses, Wardens, Elder Guardians & any 150+ max HP mob.
        boolean boss = dead instanceof WitherBoss
                || dead instanceof EnderDragon
                || dead instanceof Warden
                || dead instanceof ElderGuardian
                || maxHp >= 150f;

        // Rolls cascade with a fresh draw each, and a boss that misses primal still rolls greater
        // and then lesser: with no looting a boss gets tier 3 at 0.2, tier 2 at 0.048 and tier 1
        // at 0.0188, while an ordinary mob gets only the 0.025 roll.
        int tier = 0;
        if (boss && rnd.m_188500_() < PRIMAL_CHANCE + looting) tier = 3;
        else if ((boss || maxHp >= 40f || (dead instanceof Enemy && maxHp >= 30f))
                && rnd.m_188500_() < GREATER_CHANCE + looting) tier = 2;
        else if (rnd.m_188500_() < LESSER_CHANCE + looting) tier = 1;
        if (tier == 0) return;

        // Element affinity: elemental mobs may drop a rune of their element.
        RuneType type = pickType(dead, rnd);
        // Spawns 0.5 above the mob and goes into the event's drop list, so it is handled with the
        // mob's other drops.
        ItemEntity drop = new ItemEntity(dead.m_9236_(), dead.m_20185_(), dead.m_20186_() + 0.5, dead.m_20189_(),
                new ItemStack(TitanRunes.rune(type, tier)));
        drop.m_32060_();
        event.getDrops().add(drop);
    }

    /**
     * Built once when the class loads: every rune type whose element is null, the pool for
     * non-elemental picks.
     */
    private static final RuneType[] GENERIC = Arrays.stream(RuneType.values())
            .filter(t -> t.element == null).toArray(RuneType[]::new);

    /** Half the time an elemental mob drops a matching aspect; otherwise a generic rune. */
    private static RuneType pickType(LivingEntity dead, RandomSource rnd) {
        Element e = elementOf(dead);
        // On success draws uniformly from the types tagged with that element, rebuilt on each
        // call; otherwise draws uniformly from GENERIC.
        if (e != null && rnd.m_188499_()) {
            RuneType[] of = Arrays.stream(RuneType.values()).filter(t -> t.element == e).toArray(RuneType[]::new);
            return of[rnd.m_188503_(of.length)];
        }
        return GENERIC[rnd.m_188503_(GENERIC.length)];
    }

    /** Elemental affinity of a mob; null = no strong lean. */
    public static Element elementOf(LivingEntity e) {
        // id is the full namespaced key as text, so substring tests also match the namespace;
        // tests run in order and the first hit wins, so a Warden is ECHO even in the
        // Level.f_46429_ dimension and an m_5825_ mob in an f_220594_ biome is FIRE.
        String id = String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()));
        if (e instanceof Warden || id.contains("sculk") || id.contains("echo")) return Element.ECHO;
        if (e.m_5825_() || id.contains("lava") || id.contains("magma") || id.contains("blaze") || e.m_9236_().m_46472_() == Level.f_46429_)
            return Element.FIRE;
        Holder<Biome> biome = e.m_9236_().m_204166_(e.m_20183_());
        if (biome.m_203565_(Biomes.f_220594_)) return Element.ECHO;
        if (id.contains("stray") || id.contains("polar_bear") || id.contains("frost") || id.contains("ice") || biome.m_203334_().m_198904_(e.m_20183_()))
            return Element.ICE;
        if (id.contains("witch") || id.contains("druid") || biome.m_203656_(BiomeTags.f_207611_) || biome.m_203656_(BiomeTags.f_207610_))
            return Element.FOREST;
        return null;
    }

    /* --- tooltip --- */

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // Stacks with zero sockets get no rune lines at all.
        int sockets = TitanRunes.socketCount(stack);
        if (sockets == 0) return;
        List<TitanRunes.Socketed> runes = TitanRunes.getRunes(stack);
        List<Component> tip = event.getToolTip();
        // Header shows filled over total sockets, for example 1/3 for one rune in three sockets.
        tip.add(Component.m_237113_("Titan Runes (" + runes.size() + "/" + sockets + ")").m_130940_(ChatFormatting.GOLD));
        for (TitanRunes.Socketed s : runes) {
            // Tier is shown by repeating I, so tier 3 prints III and tier 4 prints IIII; the line
            // takes the type's color and ends with its describe text for that tier.
            tip.add(Component.m_237113_(" ◆ " + s.type().displayName + " " + "I".repeat(s.tier()) + ": " + s.type().describe(s.tier()))
                    .m_130938_(style -> style.m_178520_(s.type().color)));
        }
        // Adds one empty marker per unfilled socket, two for one rune in three sockets; if runes
        // outnumber sockets, none are added.
        for (int i = runes.size(); i < sockets; i++)
            tip.add(Component.m_237113_(" ◇ Empty socket").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
