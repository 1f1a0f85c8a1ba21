/*
 * Covers the rune infuser block and the rune items. It checks registry entries and creative tab
 * order, opening the infuser's menu and screen, and moving gear and runes into its two slots with
 * shift-clicks. Runes are infused by clicking the arrow at a level cost and extracted by clicking
 * a socket, and items come back on close. The rest covers whyNot's refusal messages, tooltips,
 * lenient reading of stored runes and the multiplier queries. place puts an infuser at INFUSER
 * before each test, and clean resets the players and replaces it with air afterwards. open,
 * shiftClick and clickAt act only through the client screen, at offsets from the GUI's top-left
 * corner.
 */
package net.mcreator.spiderstitanfall.runes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Game;
import host.Launcher;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.mcreator.spiderstitanfall.titanrunes.RuneInfuserMenu;
import net.mcreator.spiderstitanfall.titanrunes.RuneType;
import net.mcreator.spiderstitanfall.titanrunes.TitanRuneItem;
import net.mcreator.spiderstitanfall.titanrunes.TitanRunes;
import net.mcreator.spiderstitanfall.titanrunes.client.RuneInfuserScreen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The rune infuser and the rune items: registration, the menu and its panel, infusing, extracting, tooltips. */
class TitanRunesTest {
    /**
     * The player is moved to x 7000.5 close beside it, apart from the other rune test areas at x
     * 7100 and 7200.
     */
    static final BlockPos INFUSER = new BlockPos(7000, 64, 0);
    final Game game = Launcher.boot();
    final ServerPlayer sp = game.player;

    static ItemStack rune(RuneType type, int tier) {
        return new ItemStack(TitanRunes.rune(type, tier));
    }

    static ItemStack socketed(Item gear, RuneType type, int tier) {
        ItemStack s = new ItemStack(gear);
        TitanRunes.infuse(s, TitanRunes.rune(type, tier));
        return s;
    }

    @BeforeEach
    void place() {
        RuneTestKit.reset(game);
        sp.m_6021_(7000.5, 65, 2.5);
        game.overworld.m_46597_(INFUSER, TitanRunes.INFUSER_BLOCK.m_49966_());
    }

    @AfterEach
    void clean() {
        RuneTestKit.reset(game);
        game.overworld.m_46597_(INFUSER, Blocks.f_50016_.m_49966_());
    }

    /** Right-clicks the infuser on the client and returns its screen. */
    RuneInfuserScreen open() {
        // Aiming the client's hit result at the infuser's top face makes the right-click below use
        // the block; it is cleared afterwards so later clicks hit nothing.
        game.client.f_91077_ = new BlockHitResult(Vec3.m_82512_(INFUSER), Direction.UP, INFUSER, false);
        assertTrue(game.client.hostClick(0, 0, 1));
        game.client.f_91077_ = null;
        return assertInstanceOf(RuneInfuserScreen.class, game.client.f_91080_);
    }

    static void shiftClick(Game game, AbstractContainerScreen<?> screen, int slotIndex) {
        // Slot positions are relative to the GUI's left and top, and adding 8 clicks the middle of
        // a 16-pixel slot.
        var slot = screen.m_6262_().f_38839_.get(slotIndex);
        // Left shift is held during the click so the stack is moved across rather than picked up.
        game.client.hostKey(GLFW.GLFW_KEY_LEFT_SHIFT, true);
        game.client.hostClick(screen.getGuiLeft() + slot.f_40220_ + 8, screen.getGuiTop() + slot.f_40221_ + 8, 0);
        game.client.hostKey(GLFW.GLFW_KEY_LEFT_SHIFT, false);
    }

    static void clickAt(Game game, AbstractContainerScreen<?> screen, int x, int y) {
        game.client.hostClick(screen.getGuiLeft() + x, screen.getGuiTop() + y, 0);
    }

    /** What one frame of the open screen draws, as one line. */
    String panelText() {
        return String.join(" ", game.client.hostRenderFrame(0, 0, 0).hostStrings());
    }

    @Test
    void runeContentIsRegisteredAndListedTierByTier() {
        Item fire2 = ForgeRegistries.ITEMS.getValue(new ResourceLocation("spiders_titanfall", "titan_rune_fire_2"));
        TitanRuneItem rune = assertInstanceOf(TitanRuneItem.class, fire2);
        assertEquals(RuneType.FIRE, rune.type);
        assertEquals(2, rune.tier);
        assertSame(TitanRunes.INFUSER_BLOCK, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("spiders_titanfall", "rune_infuser")));
        assertSame(TitanRunes.INFUSER_MENU, ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("spiders_titanfall", "rune_infuser")));
        List<Item> tab = game.tabContents.get(SpidersTitanfallModTabs.SPIDERS_TITANFALL.getKey()).stream().map(ItemStack::m_41720_).toList();
        int at = tab.indexOf(TitanRunes.INFUSER_ITEM);
        assertTrue(at >= 0);
        int n = RuneType.values().length;
        // The tab lists the infuser, then every rune grouped by tier with types in declaration
        // order, so tier t of the type with ordinal o sits at at + 1 + (t - 1) * n + o; the first
        // type's tier-2 rune comes right after the whole tier-1 group, at at + 1 + n.
        for (int tier = 1; tier <= 3; tier++)
            for (RuneType t : RuneType.values())
                assertSame(TitanRunes.rune(t, tier), tab.get(at + 1 + (tier - 1) * n + t.ordinal()));
    }

    @Test
    void usingTheInfuserOpensItsMenuAndPanel() {
        RuneInfuserScreen screen = open();
        assertInstanceOf(RuneInfuserMenu.class, sp.f_36096_);
        // The client screen's menu must carry the same f_38840_ as the server's open menu.
        assertEquals(sp.f_36096_.f_38840_, screen.m_6262_().f_38840_);
        assertTrue(panelText().contains("Titan Rune Infuser Inventory Place a weapon or armour piece"), this::panelText);
    }

    @Test
    void infusingThroughThePanelSocketsTheRuneAndTakesLevels() {
        sp.m_150109_().m_6836_(1, new ItemStack(SpidersTitanfallModItems.FIRE_STAFF.get()));
        sp.m_150109_().m_6836_(2, rune(RuneType.POTENCY, 2));
        sp.m_150109_().m_6836_(3, new ItemStack(TitanRunes.rune(RuneType.HASTE, 1), 3));
        sp.f_36078_ = 10;
        // One tick carries the filled inventory and the levels to the client before the screen
        // opens.
        game.tick(1);
        RuneInfuserScreen screen = open();
        shiftClick(game, screen, 30); // hotbar 1: the staff goes to the gear slot
        shiftClick(game, screen, 31); // hotbar 2: the rune goes to the rune slot
        // The server's open menu holds the real slot contents checked below.
        RuneInfuserMenu menu = (RuneInfuserMenu) sp.f_36096_;
        assertEquals(SpidersTitanfallModItems.FIRE_STAFF.get(), menu.gear().m_41720_());
        // POTENCY II costs 4 levels here and POTENCY III costs 6 in the refusal test, twice the
        // tier in both cases.
        assertTrue(panelText().contains("Cost: 4 levels - click the arrow"), this::panelText);

        clickAt(game, screen, 50, 60); // the arrow
        // The rune is now in a socket on the gear and the rune slot is empty; 10 - 4 leaves 6
        // levels, and two sounds played at the infuser's centre x.
        assertEquals(List.of(new TitanRunes.Socketed(RuneType.POTENCY, 2)), TitanRunes.getRunes(menu.gear()));
        assertTrue(menu.rune().m_41619_());
        assertEquals(6, sp.f_36078_);
        assertEquals(2, game.overworld.hostSounds.stream().filter(s -> s.x() == INFUSER.m_123341_() + 0.5).count());
        game.tick(1);
        assertEquals(1, TitanRunes.getRunes(screen.m_6262_().gear()).size(), "the client menu shows the socketed gear");

        shiftClick(game, screen, 32); // a haste rune from a stack of three: one more socket
        clickAt(game, screen, 50, 60);
        assertEquals(2, TitanRunes.getRunes(menu.gear()).size());
        // Only one rune of the stack of three goes into the socket, so 2 stay in the rune slot.
        assertEquals(2, menu.rune().m_41613_(), "exactly one rune used");
    }

    @Test
    void clickingAFilledSocketExtractsItsRune() {
        // A staff already holding REACH III sits in hotbar slot 1, and the shift-click below moves
        // it into the gear slot.
        sp.m_150109_().m_6836_(1, socketed(SpidersTitanfallModItems.FIRE_STAFF.get(), RuneType.REACH, 3));
        RuneInfuserScreen screen = open();
        shiftClick(game, screen, 30);
        game.tick(1);
        // The mouse sits at (83, 35) from the GUI origin, 5 pixels into the first socket at x 78,
        // so the frame shows that socket's tooltip.
        var frame = game.client.hostRenderFrame(0, screen.getGuiLeft() + 83, screen.getGuiTop() + 35);
        assertEquals(List.of("Primal Titan Rune of Reach", "+1.5 melee reach / +30% ability range",
                "Click to remove (rune is returned)"), frame.hostTooltips.get(0));
        // Sockets the gear lacks are drawn with the fill colour 0xAA000000.
        assertTrue(frame.hostFills.stream().noneMatch(f -> f.color() == 0xAA000000), "a staff has all three sockets");
        clickAt(game, screen, 78 + 30 + 5, 35); // second socket: empty, nothing happens
        clickAt(game, screen, 78 + 5, 35); // first socket
        RuneInfuserMenu menu = (RuneInfuserMenu) sp.f_36096_;
        assertTrue(TitanRunes.getRunes(menu.gear()).isEmpty());
        assertFalse(menu.gear().m_41782_() && menu.gear().m_41783_().m_128441_(TitanRunes.NBT), "an empty list drops the tag");
        // The extracted rune goes back to the player's inventory.
        assertTrue(sp.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == TitanRunes.rune(RuneType.REACH, 3)));
    }

    @Test
    void infuserSlotsTakeOnlyTheirItemsAndGiveThemBackOnClose() {
        sp.m_150109_().m_6836_(1, new ItemStack(SpidersTitanfallModItems.DRUID_HELMET.get()));
        sp.m_150109_().m_6836_(2, new ItemStack(net.minecraft.world.item.Items.f_42398_, 5));
        sp.m_150109_().m_6836_(3, rune(RuneType.THORN, 1));
        RuneInfuserScreen screen = open();
        shiftClick(game, screen, 31); // sticks: no place to go
        shiftClick(game, screen, 32);
        shiftClick(game, screen, 30);
        RuneInfuserMenu menu = (RuneInfuserMenu) sp.f_36096_;
        assertEquals(SpidersTitanfallModItems.DRUID_HELMET.get(), menu.gear().m_41720_());
        assertEquals(1, game.client.hostRenderFrame(0, 0, 0).hostFills.stream().filter(f -> f.color() == 0xAA000000).count(),
                "a helmet's third socket is greyed");
        assertEquals(TitanRunes.rune(RuneType.THORN, 1), menu.rune().m_41720_());
        // The sticks stay in hotbar slot 2.
        assertEquals(5, sp.m_150109_().m_8020_(2).m_41613_());
        shiftClick(game, screen, 0); // back to the inventory
        assertTrue(menu.gear().m_41619_());
        // Escape closes the screen; the rune still in the menu must come back too, so the helmet
        // and the rune together count 2 in the inventory.
        game.client.hostKey(GLFW.GLFW_KEY_ESCAPE, true);
        game.client.hostKey(GLFW.GLFW_KEY_ESCAPE, false);
        assertNull(game.client.f_91080_);
        assertSame(sp.f_36095_, sp.f_36096_);
        assertEquals(2, sp.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == TitanRunes.rune(RuneType.THORN, 1)
                || s.m_41720_() == SpidersTitanfallModItems.DRUID_HELMET.get()).count());
    }

    @Test
    void theMenuClosesWhenTheInfuserIsGone() {
        open();
        // Removing the block must close the server menu within one tick.
        game.overworld.m_46597_(INFUSER, Blocks.f_50016_.m_49966_());
        game.tick(1);
        assertSame(sp.f_36095_, sp.f_36096_);
    }

    @Test
    void panelRefusesWhatTheRulesForbid() {
        ItemStack echoSword = new ItemStack(SpidersTitanfallModItems.ECHO_GREATSWORD.get());
        // whyNot returns the reason a rune may not go in; these four cases cover the wrong
        // element, the wrong gear category, an item without sockets and an empty rune slot.
        assertEquals("Fire runes only fit Fire gear", TitanRunes.whyNot(echoSword, rune(RuneType.FIRE, 1)));
        assertEquals("Potency runes don't fit melee weapons", TitanRunes.whyNot(echoSword, rune(RuneType.POTENCY, 1)));
        assertEquals("This item can't hold Titan Runes", TitanRunes.whyNot(new ItemStack(net.minecraft.world.item.Items.f_42398_), rune(RuneType.MIGHT, 1)));
        assertEquals("Place a Titan Rune", TitanRunes.whyNot(echoSword, ItemStack.f_41583_));
        ItemStack helmet = socketed(SpidersTitanfallModItems.DRUID_HELMET.get(), RuneType.THORN, 1);
        assertEquals("Already has a Thorn rune", TitanRunes.whyNot(helmet, rune(RuneType.THORN, 2)));
        TitanRunes.infuse(helmet, TitanRunes.rune(RuneType.BLOOM, 1));
        // The helmet now holds THORN and BLOOM, both its sockets, so a second THORN gets the
        // full-sockets message even though it is also a duplicate.
        assertEquals(2, TitanRunes.socketCount(helmet));
        assertEquals("All sockets are full", TitanRunes.whyNot(helmet, rune(RuneType.THORN, 2)));

        // not enough levels: the arrow stays grey and a click sends nothing
        sp.m_150109_().m_6836_(1, new ItemStack(SpidersTitanfallModItems.FIRE_STAFF.get()));
        sp.m_150109_().m_6836_(2, rune(RuneType.POTENCY, 3));
        // 5 levels against the 6 that POTENCY III costs.
        sp.f_36078_ = 5;
        game.tick(1);
        RuneInfuserScreen screen = open();
        shiftClick(game, screen, 30);
        shiftClick(game, screen, 31);
        assertTrue(panelText().contains("Cost: 6 levels (not enough XP)"), this::panelText);
        clickAt(game, screen, 50, 60);
        assertTrue(TitanRunes.getRunes(((RuneInfuserMenu) sp.f_36096_).gear()).isEmpty());
        // After the refused click, neither the rune nor any levels are spent.
        assertEquals(5, sp.f_36078_);
    }

    @Test
    void runeItemsNameThemselvesAndDescribeTheirEffect() {
        ItemStack primal = rune(RuneType.FIRE, 3);
        // A tier-3 rune is named Primal and a tier-1 rune Lesser.
        assertEquals("Primal Titan Rune of Fire", primal.m_41786_().getString());
        assertTrue(primal.m_41790_());
        assertEquals(Rarity.EPIC, primal.m_41791_());
        assertEquals(16, primal.m_41741_());
        List<String> lines = primal.m_41651_(sp, TooltipFlag.f_256752_).stream().map(Component::getString).toList();
        // For FIRE III the tooltip gives weapons +3 fire damage with a 6s burn, and armour a 30%
        // cut to fire damage.
        assertTrue(lines.contains("Weapons: +3 fire damage, burn 6s | Armour: -30% fire damage"), lines::toString);
        assertTrue(lines.contains("Fits: Fire weapons & armour only"), lines::toString);
        assertEquals("Lesser Titan Rune of Might", rune(RuneType.MIGHT, 1).m_41786_().getString());
        assertFalse(rune(RuneType.MIGHT, 1).m_41790_());
    }

    @Test
    void gearTooltipListsItsSockets() {
        ItemStack staff = socketed(SpidersTitanfallModItems.FIRE_STAFF.get(), RuneType.HASTE, 2);
        List<String> lines = staff.m_41651_(sp, TooltipFlag.f_256752_).stream().map(Component::getString).toList();
        // The header counts filled over total sockets, 1 of the staff's 3, and one line per socket
        // follows: the filled ◆ first, then a ◇ for each empty one.
        int at = lines.indexOf("Titan Runes (1/3)");
        assertTrue(at >= 0, lines::toString);
        // HASTE II reads -16%, consistent with the 0.76 multiplier HASTE III gives in the query
        // test at 8% per tier.
        assertEquals(" ◆ Haste II: -16% ability cooldowns", lines.get(at + 1));
        assertEquals(" ◇ Empty socket", lines.get(at + 2));
        assertEquals(" ◇ Empty socket", lines.get(at + 3));
        // An item without sockets gets no Titan Runes section at all.
        assertFalse(new ItemStack(net.minecraft.world.item.Items.f_42398_).m_41651_(sp, TooltipFlag.f_256752_).stream()
                .anyMatch(c -> c.getString().startsWith("Titan Runes")));
    }

    @Test
    void storedRunesAreReadLeniently() {
        ItemStack staff = new ItemStack(SpidersTitanfallModItems.FIRE_STAFF.get());
        ListTag list = new ListTag();
        list.add(StringTag.m_129297_("reach:7"));
        list.add(StringTag.m_129297_("nonsense:1"));
        list.add(StringTag.m_129297_("haste"));
        // Of these four stored strings, getRunes must return two: a tier above 3 comes back as 3
        // and a tier of 0 as 1, while an unknown type and an entry with no tier are dropped.
        list.add(StringTag.m_129297_("potency:0"));
        staff.m_41784_().m_128365_(TitanRunes.NBT, list);
        assertEquals(List.of(new TitanRunes.Socketed(RuneType.REACH, 3), new TitanRunes.Socketed(RuneType.POTENCY, 1)), TitanRunes.getRunes(staff));
        // Index 5 is past the two runes read, so extract returns an empty stack and changes
        // nothing.
        assertTrue(TitanRunes.extract(staff, 5).m_41619_());
        assertEquals(2, TitanRunes.getRunes(staff).size());
    }

    @Test
    void queryCallsReadTheSocketedRunes() {
        ItemStack staff = socketed(SpidersTitanfallModItems.FIRE_STAFF.get(), RuneType.REACH, 3);
        TitanRunes.infuse(staff, TitanRunes.rune(RuneType.POTENCY, 2));
        TitanRunes.infuse(staff, TitanRunes.rune(RuneType.HASTE, 3));
        // Placed in the selected hotbar slot, so the player-based queries find it in the main
        // hand.
        sp.m_150109_().m_6836_(sp.m_150109_().f_35977_, staff);
        // One rune each gives REACH III 1.3 range, POTENCY II 1.2 power and HASTE III 0.76
        // cooldown.
        assertEquals(1.3, TitanRunes.rangeMult(sp), 1e-9);
        assertEquals(1.2, TitanRunes.powerMult(sp), 1e-9);
        assertEquals(0.76, TitanRunes.cooldownMult(staff), 1e-9);
        // A staff without runes gives the neutral 1.0.
        assertEquals(1.0, TitanRunes.rangeMult(new ItemStack(SpidersTitanfallModItems.FIRE_STAFF.get())), 1e-9);
        assertEquals(3, TitanRunes.socketCount(staff));
        assertEquals(net.mcreator.spiderstitanfall.titanrunes.Element.FIRE, TitanRunes.element(staff));
        assertEquals(net.mcreator.spiderstitanfall.titanrunes.GearCategory.STAFF, TitanRunes.category(staff));
        // The empty stack reports no sockets.
        assertEquals(0, TitanRunes.socketCount(ItemStack.f_41583_));
    }
}
