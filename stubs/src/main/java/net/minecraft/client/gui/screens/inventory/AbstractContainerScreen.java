// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** A screen over a menu: centred panel, slots drawn with their items, slot clicks go to the menu. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    /** imageWidth */
    protected int f_97726_ = 176;
    /** imageHeight */
    protected int f_97727_ = 166;
    protected int titleLabelX = 8;
    protected int titleLabelY = 6;
    protected int inventoryLabelX = 8;
    /** inventoryLabelY */
    protected int f_97731_ = 166 - 94;
    protected final T menu;
    protected final Component playerInventoryTitle;
    /** leftPos */
    protected int f_97735_;
    /** topPos */
    protected int f_97736_;
    private Slot hoveredSlot;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
        // The inventory argument is ignored in this stub and the label is a fixed literal; the
        // real screen takes this title from the inventory's display name.
        this.playerInventoryTitle = Component.m_237113_("Inventory");
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    @Override
    public T m_6262_() {
        return menu;
    }

    public int getGuiLeft() { return f_97735_; }
    public int getGuiTop() { return f_97736_; }
    public Slot getSlotUnderMouse() {
        return hoveredSlot;
    }

    private Slot slotAt(double mouseX, double mouseY) {
        for (Slot slot : menu.f_38839_) {
            int x = f_97735_ + slot.f_40220_, y = f_97736_ + slot.f_40221_;
            if (slot.m_6659_() && mouseX >= x - 1 && mouseX < x + 17 && mouseY >= y - 1 && mouseY < y + 17) return slot;
        }
        return null;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_7286_(g, partialTick, mouseX, mouseY);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(f_97735_, f_97736_, 0.0F);
        hoveredSlot = null;
        for (Slot slot : menu.f_38839_) {
            if (!slot.m_6659_()) continue;
            ItemStack stack = slot.m_7993_();
            g.m_280480_(stack, slot.f_40220_, slot.f_40221_);
            g.m_280370_(f_96547_, stack, slot.f_40220_, slot.f_40221_);
        }
        hoveredSlot = slotAt(mouseX, mouseY);
        if (hoveredSlot != null) g.m_280509_(hoveredSlot.f_40220_, hoveredSlot.f_40221_, hoveredSlot.f_40220_ + 16, hoveredSlot.f_40221_ + 16, 0x80FFFFFF);
        // Unlike the real screen, this stub never draws the stack carried on the cursor.
        renderLabels(g, mouseX, mouseY);
        g.m_280168_().m_85849_();
    }

    /** renderBg */
    protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY);

    protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
        g.m_280614_(f_96547_, f_96539_, titleLabelX, titleLabelY, 0x404040, false);
        g.m_280614_(f_96547_, playerInventoryTitle, inventoryLabelX, f_97731_, 0x404040, false);
    }

    /** renderTooltip: the hovered slot's item, while nothing is carried */
    protected void m_280072_(GuiGraphics g, int mouseX, int mouseY) {
        Slot slot = slotAt(mouseX, mouseY);
        if (slot != null && slot.m_6657_() && menu.m_142621_().m_41619_()) g.m_280153_(f_96547_, slot.m_7993_(), mouseX, mouseY);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Clicks map only to PICKUP or QUICK_MOVE here; the real screen also handles
        // drag-splitting, double-click collecting and middle-click cloning.
        if (super.m_6375_(mouseX, mouseY, button)) return true;
        Slot slot = slotAt(mouseX, mouseY);
        boolean outside = mouseX < f_97735_ || mouseY < f_97736_ || mouseX >= f_97735_ + f_97726_ || mouseY >= f_97736_ + f_97727_;
        int slotId = slot != null ? slot.f_40219_ : outside ? -999 : -1;
        if (slotId == -1 || f_96541_ == null || f_96541_.gameMode == null) return false;
        ClickType type = m_96638_() && slot != null ? ClickType.QUICK_MOVE : ClickType.PICKUP;
        f_96541_.gameMode.hostHandleInventoryMouseClick(menu.f_38840_, slotId, button, type);
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (super.m_7933_(keyCode, scanCode, modifiers)) return true;
        if (f_96541_ != null && f_96541_.f_91066_.keyInventory.hostMatches(keyCode)) {
            m_7379_();
            return true;
        }
        // Only the inventory key is handled in this stub; the real screen also swaps with the
        // hotbar number keys and drops the hovered item on the drop key.
        return false;
    }

    @Override
    public void m_7379_() {
        if (f_96541_ != null && f_96541_.f_91074_ != null) f_96541_.f_91074_.hostCloseContainer();
        super.m_7379_();
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
