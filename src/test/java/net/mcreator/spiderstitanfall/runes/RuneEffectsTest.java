/*
 * Checks what socketed Titan Runes do once gear is worn or swung: attribute modifiers, extra hit
 * damage and multipliers, a burst on every fourth hit, reflected damage, a once-only death save
 * with a stored cooldown, a heal on kill, effects over time and rune drops from killed mobs. gear
 * builds stacks with runes infused, spawn places mobs along x from 7100.5 and records them, and
 * dropsNear finds item drops within 3 blocks of an x. clean removes the recorded mobs, item drops
 * between x 7090 and 7200 and the stored phoenix cooldown, then resets the players again.
 */
package net.mcreator.spiderstitanfall.runes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import host.Game;
import host.Launcher;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.mcreator.spiderstitanfall.titanrunes.RuneType;
import net.mcreator.spiderstitanfall.titanrunes.TitanRuneItem;
import net.mcreator.spiderstitanfall.titanrunes.TitanRunes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** What socketed runes do in play: stats, hits, hurts, deaths, ticking passives and drops. */
class RuneEffectsTest {
    final Game game = Launcher.boot();
    final ServerPlayer sp = game.player;
    /**
     * spawn adds every mob it creates here, so clean can remove them even after a failed
     * assertion.
     */
    final List<Entity> spawned = new ArrayList<>();

    static ItemStack gear(Item item, Object... runes) {
        ItemStack s = new ItemStack(item);
        // runes alternates type and tier, so (VITALITY, 2, BULWARK, 1) infuses two runes in that
        // order; an odd count or wrong element types throws.
        for (int i = 0; i < runes.length; i += 2)
            TitanRunes.infuse(s, TitanRunes.rune((RuneType) runes[i], (Integer) runes[i + 1]));
        return s;
    }

    <T extends Entity> T spawn(EntityType<T> type, double dx) {
        T e = type.m_20615_(game.overworld);
        // dx moves along x only; mobs spaced 10 apart keep their drops out of each other's 3-block
        // window.
        e.m_6034_(7100.5 + dx, 65, 0.5);
        game.overworld.m_7967_(e);
        spawned.add(e);
        return e;
    }

    List<ItemEntity> dropsNear(double x) {
        // Only x is compared, so y and z play no part in the match.
        return game.overworld.hostEntities().stream().filter(e -> e instanceof ItemEntity && Math.abs(e.m_20185_() - x) < 3)
                .map(e -> (ItemEntity) e).toList();
    }

    @BeforeEach
    void stand() {
        RuneTestKit.reset(game);
        sp.m_6021_(7100.5, 65, 2.5);
    }

    @AfterEach
    void clean() {
        spawned.forEach(Entity::m_146870_);
        // Drops left by a failed test could be counted by a later one, so every item in this test
        // area's x range is removed.
        game.overworld.hostEntities().stream().filter(e -> e instanceof ItemEntity && e.m_20185_() > 7090 && e.m_20185_() < 7200)
                .forEach(Entity::m_146870_);
        sp.getPersistentData().m_128473_("SpidersPhoenixReady");
        RuneTestKit.reset(game);
    }

    @Test
    void statRunesAddModifiersInTheirOwnSlot() {
        float base = sp.m_21233_();
        ItemStack chest = gear(SpidersTitanfallModItems.DRUID_CHESTPLATE.get(), RuneType.VITALITY, 2, RuneType.BULWARK, 1);
        sp.m_8061_(EquipmentSlot.CHEST, chest);
        assertEquals(base + 4, sp.m_21233_(), 1e-6);
        // The chestplate's modifiers exist only for the chest slot, and none show up for the main
        // hand.
        assertTrue(chest.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22276_).isEmpty());
        ItemStack sword = gear(SpidersTitanfallModItems.ECHO_GREATSWORD.get(), RuneType.MIGHT, 2);
        // The plain sword's attack damage modifiers, summed, give the baseline that MIGHT II must
        // raise by 3.
        double plain = new ItemStack(SpidersTitanfallModItems.ECHO_GREATSWORD.get()).m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_)
                .stream().mapToDouble(m -> m.m_22218_()).sum();
        double socketed = sword.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).stream().mapToDouble(m -> m.m_22218_()).sum();
        assertEquals(plain + 3, socketed, 1e-6);
        // Taking the chestplate off must remove its modifiers again.
        sp.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        assertEquals(base, sp.m_21233_(), 1e-6);
    }

    @Test
    void weaponRunesAddDamageAndEffectsOnHit() {
        // Two fresh targets 3 apart, so each takes exactly one hit from the sword in one rune
        // state.
        LivingEntity plainTarget = spawn(EntityType.f_20460_, 0);
        LivingEntity runeTarget = spawn(EntityType.f_20460_, 3);
        sp.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(SpidersTitanfallModItems.ECHO_GREATSWORD.get()));
        sp.m_5706_(plainTarget);
        float plain = plainTarget.m_21233_() - plainTarget.m_21223_();
        sp.m_8061_(EquipmentSlot.MAINHAND, gear(SpidersTitanfallModItems.ECHO_GREATSWORD.get(), RuneType.ECHO, 2, RuneType.WRATH, 1));
        sp.m_5706_(runeTarget);
        // The expected value adds ECHO II's flat 2 before WRATH I's 10% scaling; a plain hit of 10
        // would have to become 13.2.
        assertEquals((plain + 2) * 1.1f, runeTarget.m_21233_() - runeTarget.m_21223_(), 1e-3);
    }

    @Test
    void resonanceBurstsOnEveryFourthMeleeHit() {
        LivingEntity target = spawn(EntityType.f_20460_, 0);
        LivingEntity bystander = spawn(EntityType.f_20460_, 1.5);
        sp.m_8061_(EquipmentSlot.MAINHAND, gear(SpidersTitanfallModItems.ECHO_GREATSWORD.get(), RuneType.RESONANCE, 1));
        for (int hit = 1; hit <= 4; hit++) {
            // The target is refilled and made hittable again before each swing so every one of the
            // four counts as a landed hit.
            target.m_21153_(target.m_21233_());
            target.f_19802_ = 0;
            // Checked before every swing, so the bystander must be unhurt after hits 1 to 3.
            assertEquals(bystander.m_21233_(), bystander.m_21223_(), 1e-6, "no burst before the 4th hit");
            sp.m_5706_(target);
        }
        // The fourth hit bursts 4 damage onto the bystander 1.5 blocks away.
        assertEquals(bystander.m_21233_() - 4, bystander.m_21223_(), 1e-6);
    }

    @Test
    void armourRunesAnswerTheAttacker() {
        LivingEntity attacker = spawn(EntityType.f_20492_, 1);
        sp.m_8061_(EquipmentSlot.CHEST, gear(SpidersTitanfallModItems.DRUID_CHESTPLATE.get(), RuneType.THORN, 2));
        sp.m_8061_(EquipmentSlot.LEGS, gear(SpidersTitanfallModItems.DRUID_LEGGINGS.get(), RuneType.THORN, 1));
        sp.m_6469_(sp.m_269291_().m_269333_(attacker), 5);
        assertEquals(attacker.m_21233_() - 1.5f, attacker.m_21223_(), 1e-4, "30% of 5 reflected");
    }

    @Test
    void phoenixArmourCheatsDeathOnceThenCoolsDown() {
        LivingEntity near = spawn(EntityType.f_20492_, 1);
        sp.m_8061_(EquipmentSlot.CHEST, gear(SpidersTitanfallModItems.FIRE_RUBY_ARMOR_CHESTPLATE.get(), RuneType.PHOENIX, 2));
        // An effect put on beforehand, which must be gone after the save.
        sp.m_7292_(new net.minecraft.world.effect.MobEffectInstance(MobEffects.f_19614_, 200, 0));
        // 1000 damage is far beyond full health, so only the phoenix save can keep the player
        // alive.
        sp.m_6469_(sp.m_269291_().m_269387_(), 1000);
        assertTrue(sp.m_6084_());
        assertEquals(8, sp.m_21223_(), 1e-6);
        assertFalse(sp.m_21023_(MobEffects.f_19614_), "effects cleared");
        assertTrue(sp.m_21023_(MobEffects.f_19607_) && sp.m_21023_(MobEffects.f_19605_));
        assertTrue(near.m_20094_() > 0, "neighbours set alight");
        // The cooldown is stored as an absolute game time 20 × 60 × 4 = 4800 ticks ahead, four
        // minutes at 20 ticks a second.
        assertEquals(game.overworld.m_46467_() + 20L * 60 * 4, sp.getPersistentData().m_128454_("SpidersPhoenixReady"));
    }

    @Test
    void phoenixWeaponHealsOnKill() {
        LivingEntity victim = spawn(EntityType.f_20492_, 1);
        sp.m_8061_(EquipmentSlot.MAINHAND, gear(SpidersTitanfallModItems.FIRE_STAFF.get(), RuneType.PHOENIX, 3));
        // At 0.5 health the victim dies to one swing, and the kill must heal the wielder from 5 to
        // 11, a gain of 6.
        sp.m_21153_(5);
        victim.m_21153_(0.5f);
        sp.m_5706_(victim);
        assertFalse(victim.m_6084_());
        assertEquals(11, sp.m_21223_(), 1e-6);
    }

    @Test
    void armourPassivesWorkOverTime() {
        sp.m_8061_(EquipmentSlot.CHEST, gear(SpidersTitanfallModItems.ECHO_CHESTPLATE.get(), RuneType.RESONANCE, 2, RuneType.WRATH, 1));
        sp.m_8061_(EquipmentSlot.LEGS, gear(SpidersTitanfallModItems.DRUID_LEGGINGS.get(), RuneType.FOREST, 3));
        // The value the chest runes must give the player through this call.
        assertEquals(0.8, sp.m_20968_(null), 1e-9);
        sp.m_21153_(4);
        // Over 40 ticks the leggings' FOREST III must raise health from 4 to 4.3.
        game.tick(40);
        assertEquals(4.3f, sp.m_21223_(), 1e-4);
        // 4.3 is still under 30% of full health, so the Strength effect must be active.
        assertTrue(sp.m_21023_(MobEffects.f_19600_), "Strength below 30% health");
    }

    @Test
    void mobsKilledByPlayersDropRunesByTheirSize() {
        ItemStack sword = new ItemStack(SpidersTitanfallModItems.ECHO_GREATSWORD.get());
        sword.m_41663_(Enchantments.f_44982_, 100); // looting makes every roll succeed
        sp.m_8061_(EquipmentSlot.MAINHAND, sword);
        Mob golem = spawn(EntityType.f_20460_, 0);
        Mob warden = spawn(EntityType.f_217015_, 10);
        Mob astral = spawn(EntityType.f_217015_, 20);
        // A warden tagged under SpidersAstralWarden with the player's UUID counts as an astral
        // warden.
        astral.getPersistentData().m_128362_("SpidersAstralWarden", sp.m_20148_());
        for (Mob m : List.of(golem, warden, astral)) {
            m.m_21153_(0.5f);
            sp.m_5706_(m);
        }
        // Drops go by mob: the golem's rune is tier 2 and the warden's tier 3.
        assertEquals(2, assertInstanceOf(TitanRuneItem.class, dropsNear(7100.5).get(0).m_32055_().m_41720_()).tier);
        assertEquals(3, assertInstanceOf(TitanRuneItem.class, dropsNear(7110.5).get(0).m_32055_().m_41720_()).tier);
        assertTrue(dropsNear(7120.5).isEmpty(), "astral wardens drop no runes");
        // a mob that dies of something else drops nothing
        Mob lone = spawn(EntityType.f_20460_, 30);
        // Killed at once by a damage source, not by a swing from the player.
        lone.m_6469_(sp.m_269291_().m_269387_(), 1000);
        assertTrue(dropsNear(7130.5).isEmpty());
    }
}
