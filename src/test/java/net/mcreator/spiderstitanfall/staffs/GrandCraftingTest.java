/*
 * Tests the 5x5 grand crafting table, from its registrations to crafting with it. open() lays an
 * arena, places the table two blocks ahead and right-clicks it through the client host, then
 * returns the server's menu. put writes straight into grid slots, and each test reads slot 0 to
 * see what the grid matches. Some recipes are added per test as JSON through hostAddJson, and one
 * comes from test data. They cover vanilla recipes in any 3x3 window and shaped or shapeless grand
 * recipes. The player and level are shared, so tearDown closes any open menu and screen and
 * empties the inventory before cleanUp.
 */
package net.mcreator.spiderstitanfall.staffs;

import static net.mcreator.spiderstitanfall.staffs.Staffs.*;
import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.spiderstitanfall.grandcrafting.GrandCrafting;
import net.mcreator.spiderstitanfall.grandcrafting.GrandCraftingMenu;
import net.mcreator.spiderstitanfall.grandcrafting.GrandCraftingScreen;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The grand crafting table: its content, its menu opened by using the block, crafting on the 5x5 grid, its recipes from data. */
class GrandCraftingTest {
    /**
     * One id names the menu type, the recipe type and the recipe serializer alike.
     */
    private static final ResourceLocation ID = new ResourceLocation("spiders_titanfall", "grand_crafting");

    @AfterEach
    void tearDown() {
        // Only a menu other than the player's own f_36095_ is closed, so a test that never opened
        // the table leaves nothing to undo.
        if (PLAYER.f_36096_ != PLAYER.f_36095_)
            PLAYER.m_6915_();
        // This drops the client's screen, so the next open() can assert a fresh
        // GrandCraftingScreen.
        GAME.client.m_91152_(null);
        // Crafted results and items handed back by the table land in the inventory and would skew
        // later counts.
        PLAYER.m_150109_().m_6211_();
        cleanUp();
    }

    @Test
    void tableMenuRecipeTypeAndSerializerAreRegistered() {
        assertSame(GrandCrafting.BLOCK, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("spiders_titanfall", "grand_crafting_table")));
        assertSame(GrandCrafting.ITEM, ForgeRegistries.ITEMS.getValue(new ResourceLocation("spiders_titanfall", "grand_crafting_table")));
        assertSame(GrandCrafting.MENU, ForgeRegistries.MENU_TYPES.getValue(ID));
        assertSame(GrandCrafting.TYPE, ForgeRegistries.RECIPE_TYPES.getValue(ID));
        assertSame(GrandCrafting.SERIALIZER, ForgeRegistries.RECIPE_SERIALIZERS.getValue(ID));
        assertTrue(GAME.tabContents.get(SpidersTitanfallModTabs.SPIDERS_TITANFALL.getKey()).stream().anyMatch(s -> s.m_41720_() == GrandCrafting.ITEM));
    }

    /** Right-clicks a grand crafting table placed beside the player; returns the server's menu. */
    private static GrandCraftingMenu open() {
        BlockPos at = arena();
        hold(at, Items.f_41852_);
        // hold faces the player along +x, so the table two blocks ahead is what the client's hit
        // result points at.
        BlockPos table = at.m_7918_(2, 0, 0);
        LEVEL.m_46597_(table, GrandCrafting.BLOCK.m_49966_());
        GAME.client.f_91077_ = new BlockHitResult(Vec3.m_82512_(table), Direction.WEST, table, false);
        // Sending the click through the client host runs the same use path a real right-click
        // does, opening the screen on the client and the menu on the server.
        GAME.client.hostClick(0, 0, 1);
        assertInstanceOf(GrandCraftingScreen.class, GAME.client.f_91080_);
        return assertInstanceOf(GrandCraftingMenu.class, PLAYER.f_36096_);
    }

    private static void put(GrandCraftingMenu menu, int col, int row, ItemStack stack) {
        // Slot 0 is the result, and grid cells follow row by row; for example col 2, row 3 with N
        // = 5 gives 1 + 2 + 15 = 18.
        menu.getSlot(1 + col + row * GrandCraftingMenu.N).m_5852_(stack);
    }

    @Test
    void grandRecipeFillsTheWholeGridAndTakingTheResultConsumesIt() {
        GrandCraftingMenu menu = open();
        // The whole of row 2 gets two items per cell, with a single item under its centre, so one
        // craft can be taken and the second is blocked.
        for (int c = 0; c < 5; c++)
            put(menu, c, 2, new ItemStack(Items.f_42417_, 2));
        put(menu, 2, 3, new ItemStack(Items.f_42416_));
        assertEquals(Items.f_42415_, menu.getSlot(0).m_7993_().m_41720_());
        assertEquals(2, menu.getSlot(0).m_7993_().m_41613_());
        // The client's copy of the menu must show the result too, not only the server's.
        assertEquals(Items.f_42415_, GAME.client.f_91074_.f_36096_.getSlot(0).m_7993_().m_41720_(), "the result is pushed to the client");
        // the panel: 25 grid cells, the result frame and 36 inventory cells, three fills each
        assertTrue(GAME.client.hostRenderFrame(0, 0, 0).hostFills.stream().filter(f -> f.color() == 0xFF8B8B8B).count() >= 62);
        assertTrue(GAME.client.hostRenderFrame(0, 0, 0).hostItems.stream().anyMatch(i -> i.stack().m_41720_() == Items.f_42415_), "the result is drawn");
        // A PICKUP click on slot 0, made with the menu's f_38840_, takes one craft into the
        // carried stack.
        GAME.client.gameMode.hostHandleInventoryMouseClick(menu.f_38840_, 0, 0, ClickType.PICKUP);
        assertEquals(2, menu.m_142621_().m_41613_());
        // Each row cell drops from 2 to 1, and the single item at col 2, row 3 is used up.
        assertEquals(1, menu.getSlot(1 + 2 * 5).m_7993_().m_41613_());
        assertTrue(menu.getSlot(1 + 2 + 3 * 5).m_7993_().m_41619_());
        assertTrue(menu.getSlot(0).m_7993_().m_41619_(), "no iron left, so no result");
    }

    @Test
    void vanillaRecipesMatchInAThreeByThreeWindowAnywhere() {
        // Two planks stacked in one column give 4 sticks.
        LEVEL.m_7465_().hostAddJson(new ResourceLocation("staffs_test", "sticks"), "{\"type\":\"minecraft:crafting_shaped\",\"pattern\":[\"#\",\"#\"],"
                + "\"key\":{\"#\":{\"item\":\"minecraft:oak_planks\"}},\"result\":{\"item\":\"minecraft:stick\",\"count\":4}}");
        GrandCraftingMenu menu = open();
        // The planks sit in the bottom-right column, so a matching 3x3 window has to sit off the
        // grid's centre.
        put(menu, 4, 3, new ItemStack(Items.f_42647_, 3));
        put(menu, 4, 4, new ItemStack(Items.f_42647_, 3));
        assertEquals(4, menu.getSlot(0).m_7993_().m_41613_());
        assertEquals(Items.f_42398_, menu.getSlot(0).m_7993_().m_41720_());
        GAME.client.gameMode.hostHandleInventoryMouseClick(menu.f_38840_, 0, 0, ClickType.QUICK_MOVE);
        // Each cell holds 3 planks, so the shift-click crafts three times: 3 × 4 = 12 sticks.
        assertEquals(12, PLAYER.m_150109_().m_18947_(Items.f_42398_), "shift-click crafts while the grid lasts");
        assertTrue(menu.getSlot(1 + 4 + 3 * 5).m_7993_().m_41619_());
        put(menu, 0, 0, new ItemStack(Items.f_42647_));
        put(menu, 3, 0, new ItemStack(Items.f_42647_));
        // Columns 0 and 3 lie four columns apart, which no 3x3 window can span.
        assertTrue(menu.getSlot(0).m_7993_().m_41619_(), "items spread wider than 3 match nothing");
    }

    @Test
    void grandRecipesLoadFromDataAndReachTheClient() {
        Recipe<?> loaded = LEVEL.m_7465_().m_44043_(new ResourceLocation("staffs_test", "gold_bar")).orElseThrow();
        assertSame(GrandCrafting.TYPE, loaded.m_6671_());
        // The client's recipe is a separate object rebuilt from the sync; its type, its m_7527_
        // size and its result count must still match the data file.
        Recipe<?> synced = GAME.client.f_91073_.m_7465_().m_44043_(new ResourceLocation("staffs_test", "gold_bar")).orElseThrow();
        assertNotSame(loaded, synced);
        assertSame(GrandCrafting.TYPE, synced.m_6671_());
        assertEquals(loaded.m_7527_().size(), synced.m_7527_().size());
        assertEquals(2, synced.m_8043_(null).m_41613_());
    }

    @Test
    void vanillaRemaindersGoBackWhereTheirItemsLay() {
        // The magma bucket over a stick makes a blaze rod, and the bucket leaves a remainder
        // behind.
        LEVEL.m_7465_().hostAddJson(new ResourceLocation("staffs_test", "magma_stick"), "{\"type\":\"minecraft:crafting_shaped\",\"pattern\":[\"M\",\"S\"],"
                + "\"key\":{\"M\":{\"item\":\"spiders_titanfall:liquid_magma_bucket\"},\"S\":{\"item\":\"minecraft:stick\"}},\"result\":{\"item\":\"minecraft:blaze_rod\"}}");
        GrandCraftingMenu menu = open();
        put(menu, 4, 0, new ItemStack(SpidersTitanfallModItems.LIQUID_MAGMA_BUCKET.get()));
        put(menu, 4, 1, new ItemStack(Items.f_42398_));
        assertFalse(menu.getSlot(0).m_7993_().m_41619_());
        GAME.client.gameMode.hostHandleInventoryMouseClick(menu.f_38840_, 0, 0, ClickType.PICKUP);
        // The remainder appears at col 4, row 0, where the magma bucket lay; col 2, row 0 stays
        // empty, and so does the stick's cell.
        assertEquals(Items.f_42446_, menu.getSlot(1 + 4).m_7993_().m_41720_(), "the bucket stays in its own cell");
        assertTrue(menu.getSlot(1 + 2).m_7993_().m_41619_());
        assertTrue(menu.getSlot(1 + 4 + 5).m_7993_().m_41619_());
    }

    @Test
    void closingTheTableHandsTheGridBack() {
        GrandCraftingMenu menu = open();
        // Closing from the client side must move the 3 items in cell (1, 1) back into the
        // inventory and leave that cell empty.
        put(menu, 1, 1, new ItemStack(Items.f_42415_, 3));
        GAME.client.f_91074_.hostCloseContainer();
        assertEquals(3, PLAYER.m_150109_().m_18947_(Items.f_42415_));
        assertTrue(menu.getSlot(1 + 1 + 5).m_7993_().m_41619_());
    }

    @Test
    void shapedGrandRecipesMatchShiftedOrMirroredButNotWithStrayItems() {
        // The pattern is three diamonds across the top, with a two-stick column under its right
        // end.
        LEVEL.m_7465_().hostAddJson(new ResourceLocation("staffs_test", "hook"), "{\"type\":\"spiders_titanfall:grand_crafting\",\"pattern\":[\"DDD\",\"  S\",\"  S\"],"
                + "\"key\":{\"D\":{\"item\":\"minecraft:diamond\"},\"S\":{\"item\":\"minecraft:stick\"}},\"result\":{\"item\":\"minecraft:bucket\"}}");
        GrandCraftingMenu menu = open();
        // Here the sticks hang under the left end, starting on row 2, so the recipe must match
        // when both mirrored and shifted.
        for (int c = 0; c < 3; c++)
            put(menu, 1 + c, 2, new ItemStack(Items.f_42415_));
        put(menu, 1, 3, new ItemStack(Items.f_42398_));
        put(menu, 1, 4, new ItemStack(Items.f_42398_));
        assertEquals(Items.f_42446_, menu.getSlot(0).m_7993_().m_41720_(), "mirrored, two rows down");
        // The stick at col 4, row 0 lies outside the matched pattern, so the grid no longer
        // matches.
        put(menu, 4, 0, new ItemStack(Items.f_42398_));
        assertTrue(menu.getSlot(0).m_7993_().m_41619_(), "a stray item spoils the pattern");
    }

    @Test
    void shapelessGrandRecipesMatchByCountAnywhere() {
        // Two diamonds and one iron ingot, in any cells, make 9 gold.
        LEVEL.m_7465_().hostAddJson(new ResourceLocation("staffs_test", "mix"), "{\"type\":\"spiders_titanfall:grand_crafting\",\"ingredients\":["
                + "{\"item\":\"minecraft:diamond\"},{\"item\":\"minecraft:iron_ingot\"},{\"item\":\"minecraft:diamond\"}],\"result\":{\"item\":\"minecraft:gold_ingot\",\"count\":9}}");
        GrandCraftingMenu menu = open();
        put(menu, 0, 0, new ItemStack(Items.f_42415_));
        put(menu, 4, 4, new ItemStack(Items.f_42415_));
        put(menu, 2, 3, new ItemStack(Items.f_42416_));
        assertEquals(9, menu.getSlot(0).m_7993_().m_41613_());
        // A second iron ingot makes four items against three ingredients, so nothing matches.
        put(menu, 3, 3, new ItemStack(Items.f_42416_));
        assertTrue(menu.getSlot(0).m_7993_().m_41619_(), "one item too many");
    }

    @Test
    void malformedGrandRecipesAreRejected() {
        String result = ",\"result\":{\"item\":\"minecraft:diamond\"}}";
        String type = "{\"type\":\"spiders_titanfall:grand_crafting\",";
        String key = ",\"key\":{\"D\":{\"item\":\"minecraft:diamond\"}}";
        // The five bad recipes are a 6-wide pattern in a 5-wide grid, a pattern letter missing
        // from the key, a two-character key, an empty ingredient list, and 26 ingredients for 25
        // cells; each must make m_44045_ throw JsonParseException, with the JSON as the failure
        // message.
        for (String json : List.of(type + "\"pattern\":[\"DDDDDD\"]" + key + result, type + "\"pattern\":[\"DX\"]" + key + result,
                type + "\"pattern\":[\"D\"],\"key\":{\"DD\":{\"item\":\"minecraft:diamond\"}}" + result, type + "\"ingredients\":[]" + result,
                type + "\"ingredients\":[" + String.join(",", Collections.nCopies(26, "{\"item\":\"minecraft:diamond\"}")) + "]" + result))
            assertThrows(JsonParseException.class, () -> RecipeManager.m_44045_(new ResourceLocation("staffs_test", "bad"), JsonParser.parseString(json).getAsJsonObject()), json);
    }
}
