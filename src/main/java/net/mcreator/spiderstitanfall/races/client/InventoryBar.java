package net.mcreator.spiderstitanfall.races.client;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Puts the 4-slot bar into the inventory screen, left of the container GUI.
 *  Diamond layout: Spell top, Item right, Item bottom, Ability left. Hover for
 *  tooltips; click Spell/Ability to open the picker. Clicking an item box swaps
 *  its item with the one in hand. */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class InventoryBar {

    private static final int SZ = 20, GAP = 23;
    // centre offset of each box from the bar centre, in GAP steps
    private static final int[][] POS = {{0, -1}, {1, 0}, {0, 1}, {-1, 0}};
    private static final String[] NAMES = {"Spell", "Item", "Item", "Ability"};

    private static int cx(AbstractContainerScreen<?> s) {
        // With GAP 23 and half a box 10, the right box ends at cx + 33. That is 6 px left of the
        // container's left edge.
        return s.getGuiLeft() - 39;
    }

    private static int cy(AbstractContainerScreen<?> s) {
        boolean creative = s instanceof CreativeModeInventoryScreen;
        // Creative screens get a different vertical anchor from other containers.
        return s.getGuiTop() + (creative ? 95 : 125);
    }

    /** Slot index under the mouse, or -1. */
    private static int hit(AbstractContainerScreen<?> s, double mx, double my) {
        for (int i = 0; i < 4; i++) {
            int x = cx(s) + POS[i][0] * GAP - SZ / 2, y = cy(s) + POS[i][1] * GAP - SZ / 2;
            // Each hit area is one pixel wider than the box on every side, 22 x 22. Box centres
            // are 23 apart on each axis, so the areas never overlap.
            if (mx >= x - 1 && mx < x + SZ + 1 && my >= y - 1 && my < y + SZ + 1) return i;
        }
        return -1;
    }

    @SubscribeEvent
    public static void render(ScreenEvent.Render.Post e) {
        if (!(SoulSlotUI.inv(e.getScreen()) instanceof AbstractContainerScreen<?> s) || !RaceClient.hasRace())
            return;
        Minecraft mc = Minecraft.m_91087_();
        GuiGraphics g = e.getGuiGraphics();
        int cx = cx(s), cy = cy(s);
        g.m_280168_().m_85836_();
        // Lifts the bar to z 300. The matching pop after the tooltips restores the pose, so keep
        // them paired.
        g.m_280168_().m_252880_(0, 0, 300); // above the items
        for (int i = 0; i < 4; i++)
            RaceHud.box(g, mc, cx + POS[i][0] * GAP - SZ / 2, cy + POS[i][1] * GAP - SZ / 2, SZ, i, false);
        // the cycle key name in the centre, grey
        g.m_280137_(mc.f_91062_, "§7" + Controls.CYCLE.m_90863_().getString(), cx, cy - 4, -1);
        // hover tooltip; filled item boxes show the item's own tooltip instead
        int h = hit(s, e.getMouseX(), e.getMouseY());
        // Tooltips appear only while the menu's m_142621_() stack is empty.
        if (h >= 0 && s.m_6262_().m_142621_().m_41619_()) {
            if (h == 1 || h == 2) {
                ItemStack st = RaceClient.boxItem(h);
                if (!st.m_41619_())
                    g.m_280153_(mc.f_91062_, st, e.getMouseX(), e.getMouseY());
                else g.m_280666_(mc.f_91062_, List.of(
                        Component.m_237113_("§eItem box"),
                        Component.m_237113_("§7Put any item here. X swaps it into your hand.")),
                        e.getMouseX(), e.getMouseY());
            } else {
                String id = RaceClient.bar(h);
                g.m_280666_(mc.f_91062_, List.of(
                        Component.m_237113_("§e" + NAMES[h] + (id.isEmpty() ? "" : ": §f" + RaceClient.displayName(h, id))),
                        Component.m_237113_("§7Click to choose " + (h == 0 ? "a spell" : "an ability"))),
                        e.getMouseX(), e.getMouseY());
            }
        }
        g.m_280168_().m_85849_();
    }

    @SubscribeEvent
    public static void click(ScreenEvent.MouseButtonPressed.Pre e) {
        if (!(SoulSlotUI.inv(e.getScreen()) instanceof AbstractContainerScreen<?> s) || !RaceClient.hasRace())
            return;
        int h = hit(s, e.getMouseX(), e.getMouseY());
        if (h < 0) return;
        // Any click on a box is consumed, so the container underneath never sees it, even when
        // nothing else happens.
        e.setCanceled(true);
        Minecraft mc = Minecraft.m_91087_();
        if (h == 1 || h == 2) { RaceClient.send(10, String.valueOf(h)); // swap box item <-> hand (server)
            // The sound plays locally at once, whatever the server does with the swap.
            mc.f_91074_.m_5496_(SoundEvents.f_12019_, 0.4f, 1.4f);
        } else if (s.m_6262_().m_142621_().m_41619_())
            mc.m_91152_(new AbilityListScreen(h == 0, s)); // spell / ability → picker, with the inventory under it
    }
}
