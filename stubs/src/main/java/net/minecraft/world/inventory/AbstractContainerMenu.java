// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/**
 * A menu: slots over containers, the stack carried by the cursor, synced ints, and the click
 * rules that move stacks between slots.
 */
public abstract class AbstractContainerMenu {
    public static final int SLOT_CLICKED_OUTSIDE = -999;

    /** lastSlots */
    private final NonNullList<ItemStack> f_38841_ = NonNullList.m_122779_();
    /** slots */
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    /** dataSlots */
    private final List<DataSlot> f_38842_ = new ArrayList<>();
    private ItemStack carried = ItemStack.f_41583_;
    /** remoteSlots */
    private final NonNullList<ItemStack> f_150393_ = NonNullList.m_122779_();
    private ItemStack remoteCarried = ItemStack.f_41583_;
    private final MenuType<?> menuType;
    /** containerId */
    public final int f_38840_;
    private int stateId;
    private final List<ContainerListener> containerListeners = new ArrayList<>();
    private ContainerSynchronizer synchronizer;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    /** stillValid for a block menu: the block is still there and the player within 8 blocks */
    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(block)
                && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0, true);
    }

    /** getType */
    public MenuType<?> m_6772_() {
        if (menuType == null)
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        f_38841_.add(ItemStack.f_41583_);
        f_150393_.add(ItemStack.f_41583_);
        return slot;
    }

    /** setSynchronizer */
    public void m_150416_(ContainerSynchronizer synchronizer) {
        this.synchronizer = synchronizer;
        m_150429_();
    }

    /** sendAllDataToRemote */
    public void m_150429_() {
        for (int i = 0; i < f_38839_.size(); i++)
            f_150393_.set(i, f_38839_.get(i).m_7993_().m_41777_());
        remoteCarried = carried.m_41777_();
        if (synchronizer != null) {
            int[] data = new int[f_38842_.size()];
            for (int i = 0; i < data.length; i++)
                data[i] = f_38842_.get(i).m_6501_();
            synchronizer.m_142589_(this, f_150393_, remoteCarried, data);
        }
    }

    /** broadcastChanges: tells listeners and the remote side of every changed slot and int */
    public void m_38946_() {
        for (int i = 0; i < f_38839_.size(); i++) {
            ItemStack now = f_38839_.get(i).m_7993_();
            if (!ItemStack.m_41728_(f_38841_.get(i), now)) {
                ItemStack copy = now.m_41777_();
                f_38841_.set(i, copy);
                for (ContainerListener l : containerListeners)
                    l.m_7934_(this, i, copy);
            }
            if (!ItemStack.m_41728_(f_150393_.get(i), now)) {
                ItemStack copy = now.m_41777_();
                f_150393_.set(i, copy);
                if (synchronizer != null)
                    synchronizer.m_142074_(this, i, copy);
            }
        }
        if (!ItemStack.m_41728_(carried, remoteCarried)) {
            remoteCarried = carried.m_41777_();
            if (synchronizer != null)
                synchronizer.m_142529_(this, remoteCarried);
        }
        for (int i = 0; i < f_38842_.size(); i++) {
            DataSlot d = f_38842_.get(i);
            if (d.m_39409_()) {
                for (ContainerListener l : containerListeners)
                    l.m_142153_(this, i, d.m_6501_());
                if (synchronizer != null)
                    synchronizer.m_142145_(this, i, d.m_6501_());
            }
        }
    }

    /** setRemoteSlot: records what the remote side already shows */
    public void m_150404_(int slot, ItemStack stack) {
        f_150393_.set(slot, stack.m_41777_());
    }

    /** clickMenuButton */
    public boolean m_6366_(Player player, int id) {
        return false;
    }

    /** getSlot (no file shows its SRG name, so it keeps the name called) */
    public Slot getSlot(int index) {
        return f_38839_.get(index);
    }

    /** quickMoveStack: shift-click of a slot; returns the moved stack or EMPTY when nothing moved */
    public abstract ItemStack m_7648_(Player player, int index);

    /** clicked: a click on a slot with a click type */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        try {
            doClick(slotId, button, clickType, player);
        } catch (RuntimeException e) {
            // The game catches any exception here and throws a crash report for the container
            // click; this stub rethrows only runtime exceptions, as an IllegalStateException.
            throw new IllegalStateException("Container click failed: slot " + slotId + ", button " + button + ", " + clickType, e);
        }
    }

    private void doClick(int slotId, int button, ClickType clickType, Player player) {
        Inventory inventory = player.m_150109_();
        if (clickType == ClickType.QUICK_CRAFT) {
            // Dragging a stack over several slots spreads it: the stand-in drops the drag and keeps the stack carried.
            return;
        }
        if ((clickType == ClickType.PICKUP || clickType == ClickType.QUICK_MOVE) && (button == 0 || button == 1)) {
            if (slotId == SLOT_CLICKED_OUTSIDE) {
                if (!carried.m_41619_()) {
                    if (button == 0) {
                        player.m_36176_(carried, true);
                        carried = ItemStack.f_41583_;
                    } else {
                        player.m_36176_(carried.m_41620_(1), true);
                    }
                }
                return;
            }
            if (slotId < 0)
                return;
            if (clickType == ClickType.QUICK_MOVE) {
                Slot slot = f_38839_.get(slotId);
                if (!slot.m_8010_(player))
                    return;
                ItemStack moved = m_7648_(player, slotId);
                while (!moved.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), moved))
                    moved = m_7648_(player, slotId);
                return;
            }
            // Before these rules the game lets the carried and clicked items take over the click
            // themselves, as bundles do, and posts Forge's stacked-on hook; this stub goes
            // straight to plain pickup, place and swap.
            Slot slot = f_38839_.get(slotId);
            ItemStack inSlot = slot.m_7993_();
            if (inSlot.m_41619_()) {
                if (!carried.m_41619_()) {
                    int n = button == 0 ? carried.m_41613_() : 1;
                    carried = slot.m_150656_(carried, n);
                }
            } else if (slot.m_8010_(player)) {
                if (carried.m_41619_()) {
                    int n = button == 0 ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2;
                    slot.m_150641_(n, Integer.MAX_VALUE, player).ifPresent(taken -> {
                        carried = taken;
                        slot.m_142406_(player, taken);
                    });
                } else if (slot.m_5857_(carried)) {
                    if (ItemStack.m_150942_(inSlot, carried)) {
                        int n = button == 0 ? carried.m_41613_() : 1;
                        carried = slot.m_150656_(carried, n);
                    } else if (carried.m_41613_() <= slot.m_5866_(carried)) {
                        ItemStack old = inSlot;
                        slot.m_5852_(carried);
                        carried = old;
                    }
                } else if (ItemStack.m_150942_(inSlot, carried)) {
                    slot.m_150641_(inSlot.m_41613_(), carried.m_41741_() - carried.m_41613_(), player).ifPresent(taken -> {
                        carried.m_41769_(taken.m_41613_());
                        slot.m_142406_(player, taken);
                    });
                }
            }
            slot.m_6654_();
        } else if (clickType == ClickType.SWAP) {
            if (slotId < 0)
                return;
            Slot slot = f_38839_.get(slotId);
            ItemStack hotbar = inventory.m_8020_(button);
            ItemStack inSlot = slot.m_7993_();
            if (hotbar.m_41619_() && inSlot.m_41619_())
                return;
            // The game also tells the slot how many items were swapped out, so a crafting result
            // slot can count them; this stub skips that call.
            if (hotbar.m_41619_()) {
                if (slot.m_8010_(player)) {
                    inventory.m_6836_(button, inSlot);
                    slot.m_5852_(ItemStack.f_41583_);
                    slot.m_142406_(player, inSlot);
                }
            } else if (inSlot.m_41619_()) {
                if (slot.m_5857_(hotbar)) {
                    int max = slot.m_5866_(hotbar);
                    if (hotbar.m_41613_() > max) {
                        slot.m_5852_(hotbar.m_41620_(max));
                    } else {
                        inventory.m_6836_(button, ItemStack.f_41583_);
                        slot.m_5852_(hotbar);
                    }
                }
            } else if (slot.m_8010_(player) && slot.m_5857_(hotbar)) {
                int max = slot.m_5866_(hotbar);
                // When the hotbar stack is larger than the slot allows, the game still places as
                // many as fit and moves the slot's old stack into the inventory, dropping it if
                // that is full; this stub leaves both stacks as they are.
                if (hotbar.m_41613_() <= max) {
                    inventory.m_6836_(button, inSlot);
                    slot.m_5852_(hotbar);
                    slot.m_142406_(player, inSlot);
                }
            }
        } else if (clickType == ClickType.CLONE && player.m_150110_().f_35937_ && carried.m_41619_() && slotId >= 0) {
            Slot slot = f_38839_.get(slotId);
            if (slot.m_6657_())
                carried = slot.m_7993_().m_255036_(slot.m_7993_().m_41741_());
        } else if (clickType == ClickType.THROW && carried.m_41619_() && slotId >= 0) {
            Slot slot = f_38839_.get(slotId);
            int n = button == 0 ? 1 : slot.m_7993_().m_41613_();
            ItemStack thrown = slot.m_150647_(n, Integer.MAX_VALUE, player);
            if (!thrown.m_41619_())
                player.m_36176_(thrown, true);
        } else if (clickType == ClickType.PICKUP_ALL && slotId >= 0) {
            Slot slot = f_38839_.get(slotId);
            if (!carried.m_41619_() && (!slot.m_6657_() || !slot.m_8010_(player))) {
                for (int pass = 0; pass < 2; pass++) {
                    // The game walks the slots from the last one backwards when button is not 0;
                    // this stub always walks from slot 0 up, whatever the button.
                    for (int i = 0; i < f_38839_.size() && carried.m_41613_() < carried.m_41741_(); i++) {
                        Slot other = f_38839_.get(i);
                        if (other.m_6657_() && ItemStack.m_150942_(other.m_7993_(), carried) && other.m_8010_(player)
                                && m_5882_(carried, other)) {
                            ItemStack s = other.m_7993_();
                            if (pass != 0 || s.m_41613_() != s.m_41741_()) {
                                ItemStack taken = other.m_150647_(s.m_41613_(), carried.m_41741_() - carried.m_41613_(), player);
                                carried.m_41769_(taken.m_41613_());
                            }
                        }
                    }
                }
            }
        }
    }

    /** canTakeItemForPickAll */
    public boolean m_5882_(ItemStack stack, Slot slot) {
        return true;
    }

    /** removed: the carried stack goes back to the player */
    public void m_6877_(Player player) {
        // The game returns the carried stack only for a server player, and drops it when that
        // player is dead or has disconnected; this stub acts on any player and checks only that it
        // is alive.
        if (!carried.m_41619_()) {
            if (!player.m_6084_() || !player.m_150109_().m_36054_(carried))
                player.m_36176_(carried, false);
            carried = ItemStack.f_41583_;
        }
    }

    /** clearContainer: every stack of the container back to the player (dropped if it doesn't fit) */
    protected void m_150411_(Player player, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack s = container.m_8016_(i);
            if (s.m_41619_())
                continue;
            if (!player.m_6084_() || !player.m_150109_().m_36054_(s))
                player.m_36176_(s, false);
        }
    }

    /** slotsChanged */
    public void m_6199_(Container container) {
        m_38946_();
    }

    /** setItem (from the remote side) */
    public void m_182406_(int slot, int stateId, ItemStack stack) {
        getSlot(slot).m_5852_(stack);
        this.stateId = stateId;
    }

    /** initializeContents (from the remote side) */
    public void m_182410_(int stateId, List<ItemStack> items, ItemStack carried) {
        for (int i = 0; i < items.size() && i < f_38839_.size(); i++)
            getSlot(i).m_5852_(items.get(i));
        this.carried = carried;
        this.stateId = stateId;
    }

    /** setData */
    public void m_7511_(int index, int value) {
        f_38842_.get(index).m_6422_(value);
    }

    /** stillValid */
    public abstract boolean m_6875_(Player player);

    /** moveItemStackTo: merges the stack into slots [start, end), backwards if reverse; true if anything moved */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int i = reverse ? end - 1 : start;
        if (stack.m_41753_()) {
            while (!stack.m_41619_() && (reverse ? i >= start : i < end)) {
                Slot slot = f_38839_.get(i);
                ItemStack here = slot.m_7993_();
                if (!here.m_41619_() && ItemStack.m_150942_(stack, here)) {
                    int total = here.m_41613_() + stack.m_41613_();
                    int max = slot.m_5866_(here);
                    if (total <= max) {
                        stack.m_41764_(0);
                        here.m_41764_(total);
                        slot.m_6654_();
                        moved = true;
                    } else if (here.m_41613_() < max) {
                        stack.m_41774_(max - here.m_41613_());
                        here.m_41764_(max);
                        slot.m_6654_();
                        moved = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (!stack.m_41619_()) {
            i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = f_38839_.get(i);
                ItemStack here = slot.m_7993_();
                if (here.m_41619_() && slot.m_5857_(stack)) {
                    int max = slot.m_5866_(stack);
                    slot.m_269060_(stack.m_41620_(Math.min(stack.m_41613_(), max)));
                    slot.m_6654_();
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }

    /** setCarried */
    public void m_142503_(ItemStack stack) {
        this.carried = stack;
    }

    /** getCarried */
    public ItemStack m_142621_() {
        return carried;
    }

    /** getStateId */
    public int m_182425_() {
        return stateId;
    }
}
