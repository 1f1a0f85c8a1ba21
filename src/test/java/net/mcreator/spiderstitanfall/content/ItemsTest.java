/*
 * Checks the mod's items with the same shared player and level that Content provides. Some tests
 * read item properties directly. Others equip armour and tick the game, strike a villager spawned
 * in reach, or send clicks through useOn and use, then check the effects, damage, entities and
 * blocks that result. floor, stand and hitWith build a stone strip on a fresh site, set the player
 * on it facing +x, and spawn a villager ahead of them. Spawned and found entities are tracked, so
 * the @AfterEach cleanUp removes them along with the player's effects, cooldown key and equipment.
 */
package net.mcreator.spiderstitanfall.content;

import static net.mcreator.spiderstitanfall.content.Content.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModBlocks;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModEntities;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModFluids;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Items: tools and armour, the procedures items call on their triggers, weapons, eggs, fluids and buckets, fuel. */
class ItemsTest {
    /**
     * Reading GAME boots the game through Content's static initialiser before the first test.
     */
    @BeforeAll
    static void boot() {
        assertNotNull(GAME);
    }

    /**
     * Effects, worn armour and spawned villagers belong to the shared player and level, so each
     * test must start from the reset state.
     */
    @AfterEach
    void tearDown() {
        cleanUp();
    }

    /**
     * The druid chestplate must have defence 6 and durability 400 (16 * 25). The magnarite sword
     * must have durability 2800, read 5 from its tier and be repaired by magnarite ingots.
     */
    @Test
    void toolAndArmourSetsCarryTheirTiersAndMaterials() {
        ArmorItem chest = (ArmorItem) SpidersTitanfallModItems.DRUID_CHESTPLATE.get();
        assertEquals(ArmorItem.Type.CHESTPLATE, chest.m_266204_());
        assertEquals(6, chest.m_40404_());
        assertEquals(16 * 25, new ItemStack(chest).m_41776_());
        assertEquals(2, ((ArmorItem) SpidersTitanfallModItems.DRUID_BOOTS.get()).m_40404_());
        SwordItem sword = (SwordItem) SpidersTitanfallModItems.MAGNARITE_SWORD.get();
        assertEquals(2800, new ItemStack(sword).m_41776_());
        assertEquals(5, sword.m_43314_().m_6604_());
        assertTrue(sword.m_43314_().m_6282_().test(new ItemStack(SpidersTitanfallModItems.MAGNARITE_INGOT.get())), "repaired with magnarite ingots");
        // Ten sets by five tools gives 50 ids, each of which must be a TieredItem;
        // assertInstanceOf also fails when a lookup returns null.
        for (String set : List.of("nephrite", "hellfire_iron", "tenzenite", "starlight", "twilight_gem", "tourmaline_crystal", "sapphire", "fire_ruby",
                "titanium", "gorrundium"))
            for (String tool : List.of("pickaxe", "axe", "sword", "shovel", "hoe"))
                assertInstanceOf(TieredItem.class, item(set + "_" + tool), set + "_" + tool);
    }

    /**
     * One tick after equipping is enough for each worn piece's tick procedure to apply its effect
     * at the amplifier given.
     */
    @Test
    void wornArmourCallsItsTickProcedures() {
        PLAYER.m_8061_(EquipmentSlot.HEAD, new ItemStack(SpidersTitanfallModItems.DRUID_HELMET.get()));
        PLAYER.m_8061_(EquipmentSlot.FEET, new ItemStack(SpidersTitanfallModItems.DRUID_BOOTS.get()));
        GAME.tick(1);
        assertEffect(PLAYER, MobEffects.f_19611_, 1);
        assertEffect(PLAYER, MobEffects.f_19596_, 1);
        // The cleanUp in mid-test strips the druid pieces and their effects, so the second half
        // starts bare apart from the slowness added next.
        cleanUp();
        PLAYER.m_7292_(new net.minecraft.world.effect.MobEffectInstance(MobEffects.f_19597_, 200));
        PLAYER.m_8061_(EquipmentSlot.FEET, new ItemStack(SpidersTitanfallModItems.ECHO_BOOTS.get()));
        PLAYER.m_8061_(EquipmentSlot.HEAD, new ItemStack(SpidersTitanfallModItems.MAGNARITE_HELMET.get()));
        GAME.tick(1);
        assertFalse(PLAYER.m_21023_(MobEffects.f_19597_), "echo boots strip slowness");
        assertEffect(PLAYER, MobEffects.f_19596_, 1);
        assertEffect(PLAYER, MobEffects.f_19607_, 3);
    }

    /**
     * Each hitWith strikes a fresh villager on a new floor. The fire staff's hit must both set the
     * target burning and take at least 5 health from its maximum.
     */
    @Test
    void weaponHitsCallTheirProcedures() {
        assertEffect(hitWith(SpidersTitanfallModItems.DRUID_STAFF.get()), MobEffects.f_19614_, 2);
        assertEffect(hitWith(SpidersTitanfallModItems.ECHO_STAFF.get()), MobEffects.f_216964_, 1);
        assertEffect(hitWith(SpidersTitanfallModItems.ECHO_GREATSWORD.get()), MobEffects.f_216964_, 1);
        assertTrue(hitWith(SpidersTitanfallModItems.MAGNARITE_SWORD.get()).m_20094_() > 0, "set on fire");
        LivingEntity burnt = hitWith(SpidersTitanfallModItems.FIRE_STAFF.get());
        assertTrue(burnt.m_20094_() > 0);
        assertTrue(burnt.m_21223_() <= burnt.m_21233_() - 5);
    }

    @Test
    void staffRightClicksHealTheHolderAndCastTheirBeam() {
        // The villager stands 4 blocks along +x from the player, who faces +x, and both staves are
        // used from the off hand.
        BlockPos at = floor();
        Villager target = spawn(EntityType.f_20492_, at.m_7918_(4, 0, 0));
        stand(at);
        hold(SpidersTitanfallModItems.FIRE_STAFF.get(), InteractionHand.OFF_HAND);
        use(InteractionHand.OFF_HAND);
        assertTrue(target.m_21223_() < target.m_21233_(), "the fire beam struck");
        assertTrue(target.m_20094_() > 0);
        hold(SpidersTitanfallModItems.DRUID_STAFF.get(), InteractionHand.OFF_HAND);
        use(InteractionHand.OFF_HAND);
        assertEffect(PLAYER, MobEffects.f_19605_, 1);
    }

    /**
     * The staff is used from the off hand on the floor block under the player's cell. That must
     * SUCCEED, give the effect at amplifier 1 for 100 ticks, add 2 damage to the off-hand stack
     * and start a cooldown.
     */
    @Test
    void theDruidStaffOnABlockHealsCoolsDownAndWearsByTwo() {
        BlockPos at = floor();
        stand(at);
        assertEquals(InteractionResult.SUCCESS, useOn(SpidersTitanfallModItems.DRUID_STAFF.get(), InteractionHand.OFF_HAND, at.m_7495_(), Direction.UP));
        assertEffect(PLAYER, MobEffects.f_19605_, 1);
        assertEquals(100, PLAYER.m_21124_(MobEffects.f_19605_).m_19557_());
        assertEquals(2, PLAYER.m_21206_().m_41773_());
        assertTrue(PLAYER.m_36335_().m_41519_(SpidersTitanfallModItems.DRUID_STAFF.get()), "80-tick cooldown");
    }

    /**
     * The first loop checks only that the nine weapons are registered. A main-hand click with the
     * druid staff must still return SUCCESS without giving the effect that its off-hand click
     * gives in the test above.
     */
    @Test
    void mainHandClicksWithASpecialWeaponGoToTheWeaponWheel() {
        for (RegistryObject<Item> weapon : List.of(SpidersTitanfallModItems.DRUID_STAFF, SpidersTitanfallModItems.ECHO_STAFF, SpidersTitanfallModItems.FIRE_STAFF,
                SpidersTitanfallModItems.ECHO_GREATSWORD, SpidersTitanfallModItems.BLOOD_RUBY_SCYTHE, SpidersTitanfallModItems.SCYTHES_OF_KOMATOSH,
                SpidersTitanfallModItems.SPIDERS_GAUNTLET, SpidersTitanfallModItems.VOLENDUR, SpidersTitanfallModItems.TITAN_COIN))
            assertNotNull(weapon.get(), weapon.getId().toString());
        stand(floor());
        hold(SpidersTitanfallModItems.DRUID_STAFF.get(), InteractionHand.MAIN_HAND);
        assertEquals(InteractionResult.SUCCESS, use(InteractionHand.MAIN_HAND));
        assertFalse(PLAYER.m_21023_(MobEffects.f_19605_), "the item's own right click is not reached");
    }

    @Test
    void eatingTheFireFigAndCarryingTheHeartGiveFireResistance() {
        stand(floor());
        hold(SpidersTitanfallModItems.FIRE_FIG_FRUIT.get(), InteractionHand.MAIN_HAND);
        // Setting food to 10, below full, lets the player start eating; the 40 ticks after use
        // give the eating time to finish.
        PLAYER.m_36324_().m_38705_(10);
        use(InteractionHand.MAIN_HAND);
        GAME.tick(40);
        assertEffect(PLAYER, MobEffects.f_19607_, 1);
        assertTrue(PLAYER.m_21205_().m_41619_(), "eaten");
        cleanUp();
        // Slot 20 is in the main inventory rather than the hotbar, so the heart only has to be
        // carried for the effect to reach 300 ticks, give or take 1.
        PLAYER.m_150109_().m_6836_(20, new ItemStack(SpidersTitanfallModItems.HEART_OF_THE_UNDERWORD.get()));
        GAME.tick(1);
        assertEquals(300, PLAYER.m_21124_(MobEffects.f_19607_).m_19557_(), 1);
    }

    @Test
    void spawnEggsSpawnTheirMobs() {
        // Map.of iterates in no set order, which is harmless because each egg gets its own floor.
        Map<RegistryObject<Item>, RegistryObject<? extends EntityType<?>>> eggs = Map.of(SpidersTitanfallModItems.LURKER_SPAWN_EGG, SpidersTitanfallModEntities.LURKER,
                SpidersTitanfallModItems.MAGMA_CREEPER_SPAWN_EGG, SpidersTitanfallModEntities.MAGMA_CREEPER, SpidersTitanfallModItems.FLESH_EYES_SPAWN_EGG,
                SpidersTitanfallModEntities.FLESH_EYES, SpidersTitanfallModItems.FLESH_MOUTH_SPAWN_EGG, SpidersTitanfallModEntities.FLESH_MOUTH,
                SpidersTitanfallModItems.LAVA_TITAN_SPAWN_EGG, SpidersTitanfallModEntities.LAVA_TITAN, SpidersTitanfallModItems.SUCCUBUS_SPAWN_EGG,
                SpidersTitanfallModEntities.SUCCUBUS);
        for (Map.Entry<RegistryObject<Item>, RegistryObject<? extends EntityType<?>>> e : eggs.entrySet()) {
            BlockPos pos = floor();
            // The egg is used on the top face of the floor block, so its mob must appear at pos
            // itself. Exactly one entity of the right type may be found there, and the egg stack
            // must be used up.
            useOn(e.getKey().get(), InteractionHand.MAIN_HAND, pos.m_7495_(), Direction.UP);
            List<Entity> made = LEVEL.hostEntities().stream().filter(x -> x.m_6095_() == e.getValue().get() && x.m_20183_().equals(pos)).toList();
            made.forEach(Content::track);
            assertEquals(1, made.size(), e.getKey().getId().toString());
            assertTrue(PLAYER.m_21205_().m_41619_());
        }
    }

    @Test
    void bucketsPourTheirFluidsWhichDrawTranslucent() {
        BlockPos at = floor();
        stand(at);
        // A pitch of 90 makes the player look straight down, so the bucket pours into the player's
        // own cell.
        PLAYER.m_146926_(90);
        hold(SpidersTitanfallModItems.LIQUID_MAGMA_BUCKET.get(), InteractionHand.MAIN_HAND);
        use(InteractionHand.MAIN_HAND);
        assertEquals(SpidersTitanfallModBlocks.LIQUID_MAGMA.get(), at(at));
        assertEquals(SpidersTitanfallModFluids.LIQUID_MAGMA.get(), LEVEL.m_6425_(at).m_76152_());
        assertEquals(Items.f_42446_, PLAYER.m_21205_().m_41720_(), "an empty bucket is left");
        BlockPos other = floor();
        stand(other);
        PLAYER.m_146926_(90);
        hold(SpidersTitanfallModItems.SHIMMER_LIGHT_BUCKET.get(), InteractionHand.MAIN_HAND);
        use(InteractionHand.MAIN_HAND);
        assertEquals(SpidersTitanfallModBlocks.SHIMMER_LIGHT.get(), at(other));
        // The source and the flowing form of both fluids must all map to the layer
        // RenderType.m_110466_().
        for (RegistryObject<? extends net.minecraft.world.level.material.Fluid> f : List.of(SpidersTitanfallModFluids.LIQUID_MAGMA,
                SpidersTitanfallModFluids.FLOWING_LIQUID_MAGMA, SpidersTitanfallModFluids.SHIMMER_LIGHT, SpidersTitanfallModFluids.FLOWING_SHIMMER_LIGHT))
            assertEquals(RenderType.m_110466_(), ItemBlockRenderTypes.hostLayer(f.get()), f.getId().toString());
    }

    @Test
    void onlyTheLiquidMagmaBucketBurnsTenThousandTicks() {
        // Checked for the recipe type passed here: the magma bucket must burn for 10000 ticks, and
        // the shimmer light bucket must not burn at all.
        assertEquals(10000, ForgeHooks.getBurnTime(new ItemStack(SpidersTitanfallModItems.LIQUID_MAGMA_BUCKET.get()), RecipeType.f_44108_));
        assertEquals(0, ForgeHooks.getBurnTime(new ItemStack(SpidersTitanfallModItems.SHIMMER_LIGHT_BUCKET.get()), RecipeType.f_44108_));
    }

    /**
     * Looks up an item in the spiders_titanfall namespace by its path.
     */
    private static Item item(String id) {
        return net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation("spiders_titanfall", id));
    }

    /** A fresh stone floor under the returned cell. */
    private static BlockPos floor() {
        BlockPos at = site();
        // An 8 x 3 stone strip at y-1, running from dx -1 to 6 and dz -1 to 1. That covers the
        // player's cell and villagers placed at +1 or +4 along x.
        for (int dx = -1; dx <= 6; dx++)
            for (int dz = -1; dz <= 1; dz++)
                set(at.m_7918_(dx, -1, dz), Blocks.f_50069_);
        return at;
    }

    /** The player stands at pos looking along +x. */
    private static void stand(BlockPos pos) {
        // Centres the player in the block cell; yaw -90 faces +x and pitch 0 looks level.
        PLAYER.m_6021_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        PLAYER.m_146922_(-90);
        PLAYER.m_146926_(0);
    }

    /** A fresh villager struck once by the player holding item. */
    private static LivingEntity hitWith(Item item) {
        BlockPos at = floor();
        stand(at);
        // The villager stands in the cell directly ahead along +x, close enough for a single
        // attack.
        Villager target = spawn(EntityType.f_20492_, at.m_7918_(1, 0, 0));
        hold(item, InteractionHand.MAIN_HAND);
        PLAYER.m_5706_(target);
        return target;
    }

    /**
     * Checking that the effect is present first means a missing effect fails with a message naming
     * the effect and entity, before the amplifier is read.
     */
    private static void assertEffect(LivingEntity e, MobEffect effect, int amplifier) {
        assertTrue(e.m_21023_(effect), effect + " on " + e);
        assertEquals(amplifier, e.m_21124_(effect).m_19564_());
    }
}
