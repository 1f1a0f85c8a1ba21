// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.inventory;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;

/**
 * The player's own inventory menu: 0 craft result, 1-4 the 2x2 grid, 5-8 armour (head to feet),
 * 9-35 the main inventory, 36-44 the hotbar, 45 the off hand.
 */
public class InventoryMenu extends AbstractContainerMenu {
    public static final int CONTAINER_ID = 0;
    public static final int RESULT_SLOT = 0;
    public static final int INV_SLOT_START = 9;
    public static final int INV_SLOT_END = 36;
    public static final int USE_ROW_SLOT_START = 36;
    public static final int USE_ROW_SLOT_END = 45;
    public static final int SHIELD_SLOT = 45;
    public static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("minecraft", "textures/atlas/blocks.png");
    public static final ResourceLocation EMPTY_ARMOR_SLOT_HELMET = new ResourceLocation("minecraft", "item/empty_armor_slot_helmet");
    public static final ResourceLocation EMPTY_ARMOR_SLOT_CHESTPLATE = new ResourceLocation("minecraft", "item/empty_armor_slot_chestplate");
    public static final ResourceLocation EMPTY_ARMOR_SLOT_LEGGINGS = new ResourceLocation("minecraft", "item/empty_armor_slot_leggings");
    public static final ResourceLocation EMPTY_ARMOR_SLOT_BOOTS = new ResourceLocation("minecraft", "item/empty_armor_slot_boots");
    private static final EquipmentSlot[] SLOT_IDS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 2, 2);
    private final ResultContainer resultSlots = new ResultContainer();
    /** active */
    public final boolean f_39702_;
    private final Player owner;

    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, CONTAINER_ID);
        this.f_39702_ = active;
        this.owner = owner;
        m_38897_(new ResultSlot(owner, craftSlots, resultSlots, 0, 154, 28));
        for (int r = 0; r < 2; r++)
            for (int c = 0; c < 2; c++)
                m_38897_(new Slot(craftSlots, c + r * 2, 98 + c * 18, 18 + r * 18));
        for (int k = 0; k < 4; k++) {
            EquipmentSlot slot = SLOT_IDS[k];
            // Unlike the real menu, these armour slots don't stop a player taking off an item with
            // Curse of Binding outside creative mode. They also show no empty-armour sprite.
            m_38897_(new Slot(inventory, 39 - k, 8, 8 + k * 18) {
                @Override
                public int m_6641_() {
                    return 1;
                }

                @Override
                public boolean m_5857_(ItemStack stack) {
                    return stack.getEquipmentSlot() == slot;
                }
            });
        }
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 9; c++)
                m_38897_(new Slot(inventory, c + (r + 1) * 9, 8 + c * 18, 84 + r * 18));
        for (int c = 0; c < 9; c++)
            m_38897_(new Slot(inventory, c, 8 + c * 18, 142));
        m_38897_(new Slot(inventory, 40, 77, 62));
    }

    @Override
    public void m_6199_(Container container) {
        if (owner == null || owner.m_9236_().m_5776_())
            return;
        // Unlike the real game, this recompute sends the player no slot packet and skips the
        // limited-crafting check on the recipe. It only records the result as the remote copy of
        // slot 0.
        Optional<CraftingRecipe> recipe = owner.m_9236_().m_7465_().m_44015_(RecipeType.f_44107_, craftSlots, owner.m_9236_());
        ItemStack out = recipe.map(r -> r.m_5874_(craftSlots, owner.m_9236_().m_9598_())).orElse(ItemStack.f_41583_);
        resultSlots.m_6836_(0, out);
        resultSlots.m_6029_(recipe.orElse(null));
        m_150404_(0, out);
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        resultSlots.m_6211_();
        if (!player.m_9236_().m_5776_())
            m_150411_(player, craftSlots);
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_())
            return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();
        if (index == RESULT_SLOT) {
            if (!m_38903_(stack, INV_SLOT_START, SHIELD_SLOT, true))
                return ItemStack.f_41583_;
            slot.m_40234_(stack, copy);
        } else if (index < INV_SLOT_START) {
            if (!m_38903_(stack, INV_SLOT_START, SHIELD_SLOT, false))
                return ItemStack.f_41583_;
        } else if (copy.m_41720_() instanceof ArmorItem armor && !f_38839_.get(8 - armor.m_40402_().m_20749_()).m_6657_()) {
            // Unlike the real menu, only ArmorItem stacks go to their armour slot here. There is
            // also no branch that sends a shield to an empty off-hand slot first.
            int target = 8 - armor.m_40402_().m_20749_();
            if (!m_38903_(stack, target, target + 1, false))
                return ItemStack.f_41583_;
        } else if (index < INV_SLOT_END) {
            if (!m_38903_(stack, USE_ROW_SLOT_START, USE_ROW_SLOT_END, false))
                return ItemStack.f_41583_;
        } else if (index < USE_ROW_SLOT_END) {
            if (!m_38903_(stack, INV_SLOT_START, INV_SLOT_END, false))
                return ItemStack.f_41583_;
        } else if (!m_38903_(stack, INV_SLOT_START, SHIELD_SLOT, false)) {
            return ItemStack.f_41583_;
        }
        if (stack.m_41619_())
            slot.m_269060_(ItemStack.f_41583_);
        else
            slot.m_6654_();
        if (stack.m_41613_() == copy.m_41613_())
            return ItemStack.f_41583_;
        slot.m_142406_(player, stack);
        if (index == RESULT_SLOT)
            player.m_36176_(stack, false);
        return copy;
    }

    @Override
    public boolean m_5882_(ItemStack stack, Slot slot) {
        return slot.f_40218_ != resultSlots && super.m_5882_(stack, slot);
    }
}
