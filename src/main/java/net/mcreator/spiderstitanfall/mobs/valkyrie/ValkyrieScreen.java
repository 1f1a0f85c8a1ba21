package net.mcreator.spiderstitanfall.mobs.valkyrie;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/** The valkyrie's inventory screen, with her name as the title.
 *  If she has no name yet it shows a one-line, one-time naming box; until then the title is the menu's default. */
public class ValkyrieScreen extends AbstractContainerScreen<ValkyrieMenu> {
    private EditBox nameBox;
    private net.minecraft.client.gui.components.Button nameBtn;
    public ValkyrieScreen(ValkyrieMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // A 202x186 panel holds the widest row (x 34 + 8*18 + 16 = 194) and the hotbar (y 162 + 16
        // = 178), so slot positions and these sizes must change together.
        this.f_97726_ = 202; this.f_97727_ = 186;
        this.inventoryLabelX = 34; this.f_97731_ = 93; this.titleLabelX = 8;
    }

    @Override protected void m_7856_() {
        super.m_7856_();
        // The name is read from the open packet, so it is empty only while the server has no
        // stored name.
        if (((ValkyrieMenu) this.menu).name.isEmpty()) { // unnamed = the naming box is up; named = it never is again
            this.nameBox = new EditBox(this.f_96547_, this.f_97735_ + 80, this.f_97736_ + 4, 80, 11, Component.m_237113_("Name"));
            // Matches the server's cap of 24 characters; anything longer would be ignored there.
            this.nameBox.setMaxLength(24);
            this.nameBox.setHint(Component.m_237113_("§7Name her..."));
            this.m_142416_(this.nameBox);
            this.nameBtn = net.minecraft.client.gui.components.Button.m_253074_(Component.m_237113_("Set"), b -> {
                String n = this.nameBox.getValue().trim();
                if (n.isEmpty()) return;
                SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new ValkyrieMenu.Rename(n));
                // hide the naming UI now: the server stores her name, which only comes back when the menu is reopened
                ((ValkyrieMenu) this.menu).name = n;
                this.removeWidget(this.nameBox);
                this.removeWidget(this.nameBtn);
            }).m_252987_(this.f_97735_ + 164, this.f_97736_ + 3, 30, 13)
              .tooltip(net.minecraft.client.gui.components.Tooltip.create(Component.m_237113_("You can only name her once.")))
              .m_253136_();
            this.m_142416_(this.nameBtn);
        }

        // recall button: hands the owner a fresh sigil (invalidating any old copies) if theirs is lost.
        this.m_142416_(net.minecraft.client.gui.components.Button.m_253074_(Component.m_237113_("\u2726 Recall Sigil"), b -> {
            // The recall request travels in a Rename packet, and the server checks for RECALL
            // before any naming rule, so it never becomes her name.
            SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new ValkyrieMenu.Rename(ValkyrieMenu.RECALL));
            // Closing ends the menu, which saves the inventory and applies her gear on the server.
            this.m_7379_();
        }).m_252987_(this.f_97735_ + this.f_97726_ - 82, this.f_97736_ - 16, 80, 14)
          .tooltip(net.minecraft.client.gui.components.Tooltip.create(Component.m_237113_("Lost your sigil? Summon a new one to your hand. Any old copies of it crumble to ash.")))
          .m_253136_());
    }

    @Override public boolean m_7933_(int key, int sc, int mods) {
        // Key 256 is Escape, which still reaches the parent so the screen can close. Any other key
        // is consumed while the box has focus, even one the box ignores, so the inventory key does
        // not close the screen mid-typing.
        if (this.nameBox != null && this.nameBox.isFocused() && key != 256 /*ESC*/) {
            if (this.nameBox.m_7933_(key, sc, mods)) return true;
            return true; // swallow inventory keys while typing
        }
        return super.m_7933_(key, sc, mods);
    }

    @Override protected void renderLabels(GuiGraphics g, int mx, int my) {
        g.m_280614_(this.f_96547_, ((ValkyrieMenu) this.menu).name.isEmpty() ? this.getTitle() : Component.m_237113_(((ValkyrieMenu) this.menu).name), this.titleLabelX, this.titleLabelY, 0xFF3A1416, false);
        g.m_280614_(this.f_96547_, this.playerInventoryTitle, this.inventoryLabelX, this.f_97731_, 0xFF3A1416, false);
    }

    /**
     * Draws a dark 18x18 outline, a light 17x17 edge, then a 16x16 fill at the item's own x,y,
     * matching the menu's slot positions.
     */
    private void slot(GuiGraphics g, int x, int y, int col) {
        g.m_280509_(x - 1, y - 1, x + 17, y + 17, 0xFF2A2420);
        g.m_280509_(x, y, x + 17, y + 17, 0xFFE8D9B0);
        g.m_280509_(x, y, x + 16, y + 16, col);
    }

    @Override protected void m_7286_(GuiGraphics g, float partial, int mx, int my) {
        int x = this.f_97735_, y = this.f_97736_;
        g.m_280509_(x, y, x + this.f_97726_, y + this.f_97727_, 0xFF3A1416); // frame
        g.m_280509_(x + 2, y + 2, x + this.f_97726_ - 2, y + this.f_97727_ - 2, 0xFFC9B48A); // panel
        g.m_280509_(x + 3, y + 3, x + this.f_97726_ - 3, y + 5, 0xFFE9C46A); // highlight strip along the top
        // the four armour slots on the left, helmet at the top
        for (int i = 0; i < 4; i++) slot(g, x + 8, y + 18 + i * 18, 0xFF8A6A2A);
        // the weapon slot
        slot(g, x + 8, y + 96, 0xFF7A2A2A);
        // Menu slot 4 is the weapon slot (box index 40), because it was added fifth after the four
        // armour slots.
        if (!((ValkyrieMenu) this.menu).getSlot(4).m_6657_())
            for (int k = 0; k < 10; k++) g.m_280509_(x + 11 + k, y + 109 - k, x + 13 + k, y + 111 - k, 0x55FFFFFF); // faint blade outline while the weapon slot is empty
        if (!((ValkyrieMenu) this.menu).getSlot(4).m_6657_())
            g.m_280509_(x + 10, y + 106, x + 16, y + 108, 0x55FFFFFF); // its cross-guard
        g.m_280056_(this.f_96547_, "Weapon", x + 4, y + 86, 0xFF3A1416, false);
        // storage grid
        for (int r = 0; r < 4; r++) for (int c = 0; c < 9; c++) slot(g, x + 34 + c * 18, y + 18 + r * 18, 0xFF8B8B8B);
        // player inventory + hotbar
        for (int r = 0; r < 3; r++) for (int c = 0; c < 9; c++) slot(g, x + 34 + c * 18, y + 104 + r * 18, 0xFF8B8B8B);
        for (int c = 0; c < 9; c++) slot(g, x + 34 + c * 18, y + 162, 0xFF8B8B8B);
    }

    @Override public void m_88315_(GuiGraphics g, int mx, int my, float partial) {
        // The world is dimmed first and tooltips are drawn last, so nothing covers them.
        this.m_280273_(g);
        super.m_88315_(g, mx, my, partial);
        this.m_280072_(g, mx, my);
    }
}
