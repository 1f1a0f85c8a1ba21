/*
 * Checks that the mod's registered content resolves through the Forge registries and behaves as
 * registered: three enchantments with their item fit and cost numbers, four sounds, the contents
 * of two creative tabs, the dadasdsa menu with its screen, and eight armour models. Every test
 * reads the shared GAME and PLAYER imported from Content, so state a test leaves behind would
 * reach the next one, and tearDown calls cleanUp after each test. The tab test reduces stacks to
 * item sets through items, which also fails when a tab was never built.
 */
package net.mcreator.spiderstitanfall.content;

import static net.mcreator.spiderstitanfall.content.Content.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.mcreator.spiderstitanfall.client.gui.DadasdsaScreen;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModEnchantments;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModMenus;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModSounds;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.mcreator.spiderstitanfall.world.inventory.DadasdsaMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Enchantments, sounds, the two creative tabs and the dadasdsa menu. */
class RegistriesTest {
    /**
     * Runs once before any test, so a null GAME fails the class at once instead of failing each
     * test on a null dereference.
     */
    @BeforeAll
    static void boot() {
        assertNotNull(GAME);
    }

    /**
     * JUnit runs this after every test, passing or failing, so whatever cleanUp resets is reset
     * before the next test whatever order the tests run in.
     */
    @AfterEach
    void tearDown() {
        cleanUp();
    }

    @Test
    void theThreeEnchantmentsFitSwordsWithTheirCosts() {
        // A vanilla iron sword is the positive case and the mod's nephrite pickaxe the negative
        // one; each enchantment must accept the first stack and refuse the second.
        ItemStack sword = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", "iron_sword")));
        ItemStack pickaxe = new ItemStack(SpidersTitanfallModItems.NEPHRITE_PICKAXE.get());
        for (RegistryObject<Enchantment> e : List.of(SpidersTitanfallModEnchantments.LIFE_STEAL, SpidersTitanfallModEnchantments.WITHERING,
                SpidersTitanfallModEnchantments.LIFE_SHEAR)) {
            // Looking the enchantment up by its own id must return the very instance the
            // RegistryObject holds, which proves it was registered under that id.
            assertEquals(e.get(), ForgeRegistries.ENCHANTMENTS.getValue(e.getId()));
            assertTrue(e.get().m_6081_(sword), e.getId() + " on a sword");
            assertFalse(e.get().m_6081_(pickaxe), e.getId() + " not on a pickaxe");
            // All three enchantments must share the same numbers, 11 from the first cost method at
            // level 1 and 26 from the second at level 2, so changing the costs of one of them
            // fails this loop for that id.
            assertEquals(11, e.get().m_6183_(1));
            assertEquals(26, e.get().m_6175_(2));
        }
        // Only life steal is pinned to 5 by this method; the other two are left unchecked.
        assertEquals(5, SpidersTitanfallModEnchantments.LIFE_STEAL.get().m_6586_());
    }

    @Test
    void theFourDarkForestSoundsAreRegistered() {
        // Each id is looked up in the spiders_titanfall namespace, must exist, and must report
        // back the same location it was registered under.
        for (String id : List.of("dark_forest_ambient_music", "dark_forest_ambient", "mood_sound_dark_forest", "dark_forest_ambient_soundtrack")) {
            ResourceLocation rl = new ResourceLocation("spiders_titanfall", id);
            assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(rl), id);
            assertEquals(rl, ForgeRegistries.SOUND_EVENTS.getValue(rl).m_11660_());
        }
        // The registry entry and the DARK_FOREST_AMBIENT holder must be the same object.
        assertEquals(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("spiders_titanfall", "dark_forest_ambient")),
                SpidersTitanfallModSounds.DARK_FOREST_AMBIENT.get());
    }

    @Test
    void theTwoTabsListEveryItemAndTheSelfAddedOnes() {
        // Each tab is collapsed to a set of items, so stack counts and duplicates are ignored; a
        // tab missing from tabContents fails inside items with "the tab was built".
        Set<Item> main = items(GAME.tabContents.get(SpidersTitanfallModTabs.SPIDERS_TITANFALL.getKey()));
        Set<Item> weaponry = items(GAME.tabContents.get(SpidersTitanfallModTabs.SPIDERS_TITANFALL_WEAPONRY.getKey()));
        assertTrue(main.contains(SpidersTitanfallModItems.HELLFIRE_LOG.get()));
        assertTrue(main.contains(SpidersTitanfallModItems.LURKER_SPAWN_EGG.get()));
        assertTrue(weaponry.contains(SpidersTitanfallModItems.DRUID_STAFF.get()));
        assertTrue(weaponry.contains(SpidersTitanfallModItems.NEPHRITE_ARMOR_HELMET.get()));
        // Every entry of the mod's item registry must be in at least one of the two tabs; an item
        // in neither fails with its id in the message.
        for (RegistryObject<Item> item : SpidersTitanfallModItems.REGISTRY.getEntries().stream().map(r -> (RegistryObject<Item>) r).toList())
            assertTrue(main.contains(item.get()) || weaponry.contains(item.get()), item.getId() + " is in a tab");
        // These four are fetched by id rather than through item fields and must be in the main tab
        // specifically.
        for (String selfAdded : List.of("hellcastle_key", "emerald_crystal_outer", "ash_block", "flesh_block"))
            assertTrue(main.contains(ForgeRegistries.ITEMS.getValue(new ResourceLocation("spiders_titanfall", selfAdded))), selfAdded);
    }

    @Test
    void theDadasdsaMenuOpensItsScreen() {
        // The position given to openScreen must come back unchanged as the screen menu's x, y and
        // z, negative z included: 1500, 70, -3.
        BlockPos pos = new BlockPos(1500, 70, -3);
        // After this call the player's open container must be a DadasdsaMenu of the registered
        // menu type, and the client's current screen a DadasdsaScreen.
        NetworkHooks.openScreen(PLAYER, new SimpleMenuProvider((id, inv, p) -> new DadasdsaMenu(id, inv, null), Component.m_237113_("Dadasdsa")), pos);
        assertInstanceOf(DadasdsaMenu.class, PLAYER.f_36096_);
        assertEquals(SpidersTitanfallModMenus.DADASDSA.get(), PLAYER.f_36096_.m_6772_());
        DadasdsaScreen screen = assertInstanceOf(DadasdsaScreen.class, GAME.client.f_91080_);
        DadasdsaMenu menu = screen.m_6262_();
        assertEquals(List.of(1500, 70, -3), List.of(menu.x, menu.y, menu.z));
        // One host frame is rendered with all three arguments zero; the panel counts as drawn when
        // any recorded fill has the colour 0xFF2B2B2B.
        GuiGraphics frame = GAME.client.hostRenderFrame(0, 0, 0);
        assertTrue(frame.hostFills.stream().anyMatch(f -> f.color() == 0xFF2B2B2B), "the panel is drawn");
    }

    @Test
    void theArmourModelsBakeFromTheirRegisteredLayers() {
        // There are no assertions: each model is built from the part baked for its own
        // LAYER_LOCATION, and the test passes only if every lookup and constructor completes
        // without throwing.
        var models = GAME.client.hostEntityModels();
        new net.mcreator.spiderstitanfall.client.model.Modelecho_helmet<>(models.m_171103_(net.mcreator.spiderstitanfall.client.model.Modelecho_helmet.LAYER_LOCATION));
        new net.mcreator.spiderstitanfall.client.model.Modelecho_chestplate<>(models.m_171103_(net.mcreator.spiderstitanfall.client.model.Modelecho_chestplate.LAYER_LOCATION));
        new net.mcreator.spiderstitanfall.client.model.Modelecho_leggings<>(models.m_171103_(net.mcreator.spiderstitanfall.client.model.Modelecho_leggings.LAYER_LOCATION));
        new net.mcreator.spiderstitanfall.client.model.Modeldruid_helmet_body<>(models.m_171103_(net.mcreator.spiderstitanfall.client.model.Modeldruid_helmet_body.LAYER_LOCATION));
        new net.mcreator.spiderstitanfall.client.model.Modeldruid_leggings<>(models.m_171103_(net.mcreator.spiderstitanfall.client.model.Modeldruid_leggings.LAYER_LOCATION));
        new net.mcreator.spiderstitanfall.client.model.Modeldruid_boots<>(models.m_171103_(net.mcreator.spiderstitanfall.client.model.Modeldruid_boots.LAYER_LOCATION));
        new net.mcreator.spiderstitanfall.client.model.ModelMagnarite_armor<>(models.m_171103_(net.mcreator.spiderstitanfall.client.model.ModelMagnarite_armor.LAYER_LOCATION));
        new net.mcreator.spiderstitanfall.client.model.Modelmagnarite_boots<>(models.m_171103_(net.mcreator.spiderstitanfall.client.model.Modelmagnarite_boots.LAYER_LOCATION));
    }

    /**
     * A null list fails with "the tab was built" rather than a NullPointerException, and an empty
     * tab gives an empty set, so the contains checks that follow fail with their own messages.
     */
    private static Set<Item> items(List<ItemStack> stacks) {
        assertNotNull(stacks, "the tab was built");
        return stacks.stream().map(ItemStack::m_41720_).collect(Collectors.toSet());
    }
}
