/*
 * Menu for the infuser. A two-slot scratch container holds one gear piece and the runes, and the
 * player's 36 inventory slots follow at menu indexes 2 to 37. Button ids sent from the screen
 * drive the work. Id 0 charges experience levels, writes the rune into the gear through
 * TitanRunes.infuse and uses up one rune. Ids 1 to 3 pull a slotted rune back out to the player.
 * Nothing here saves the scratch container, so closing the menu hands its contents back to the
 * player.
 */
package net.mcreator.spiderstitanfall.titanrunes;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** Two slots — the gear piece and the rune — plus buttons to infuse (0) or extract (1-3). */
public class RuneInfuserMenu extends AbstractContainerMenu {
    public static final int GEAR = 0;
    public static final int RUNE = 1;

    /**
     * Every change to the two input slots is forwarded to the menu's slot-change hook. This
     * includes the explicit calls after infusing or extracting, where the gear stack was edited in
     * place.
     */
    private final SimpleContainer input = new SimpleContainer(2) {
        @Override
        public void m_6596_() {
            super.m_6596_();
            RuneInfuserMenu.this.m_6199_(this);
        }
    };
    private final ContainerLevelAccess access;
    private final Player player;

    public RuneInfuserMenu(int id, Inventory inv) {
        // Uses the empty level access, so the sound, reach and item-return callbacks below never
        // run through this menu.
        this(id, inv, ContainerLevelAccess.f_39287_);
    }

    public RuneInfuserMenu(int id, Inventory inv, ContainerLevelAccess access) {
        super(TitanRunes.INFUSER_MENU, id);
        this.access = access;
        this.player = inv.f_35978_;

        // The gear slot accepts only items that TitanRunes.category recognises, and holds a single
        // item because infusion edits that one stack.
        m_38897_(new Slot(input, GEAR, 20, 26) {
            @Override public boolean m_5857_(ItemStack stack) { return TitanRunes.category(stack) != null; }
            @Override public int m_6641_() { return 1; }
        });
        m_38897_(new Slot(input, RUNE, 20, 54) {
            @Override public boolean m_5857_(ItemStack stack) { return stack.m_41720_() instanceof TitanRuneItem; }
        });
        // Main inventory rows map container indexes 9 to 35 and sit 18 pixels apart. The hotbar (0
        // to 8) is added last, at menu indexes 29 to 37.
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 9; c++)
                m_38897_(new Slot(inv, c + r * 9 + 9, 8 + c * 18, 84 + r * 18));
        for (int c = 0; c < 9; c++)
            m_38897_(new Slot(inv, c, 8 + c * 18, 142));
    }

    public ItemStack gear() { return input.m_8020_(GEAR); }
    public ItemStack rune() { return input.m_8020_(RUNE); }

    public boolean canAfford(Player player) {
        // Players with the abilities flag checked here pay nothing. Everyone else needs at least
        // as many experience levels as xpCost gives for the current rune stack.
        return player.m_150110_().f_35937_ || player.f_36078_ >= TitanRunes.xpCost(rune());
    }

    @Override
    public boolean m_6366_(Player player, int id) {
        ItemStack gear = gear();
        if (id == 0) { // infuse
            ItemStack runeStack = rune();
            // whyNot returns null when this gear and rune pair may be infused. Any non-null
            // reason, or too few levels, rejects the click before anything is spent.
            if (TitanRunes.whyNot(gear, runeStack) != null || !canAfford(player))
                return false;
            TitanRuneItem rune = (TitanRuneItem) runeStack.m_41720_();
            // Levels are taken before the gear changes, and the amount matches what canAfford
            // checked.
            if (!player.m_150110_().f_35937_)
                player.m_6749_(-TitanRunes.xpCost(runeStack));
            TitanRunes.infuse(gear, rune);
            // Exactly one rune is consumed, even when the slot holds a stack.
            runeStack.m_41774_(1);
            input.m_6596_();
            access.m_39292_((level, pos) -> {
                // Pitch rises with tier: 1.0 for tier 1, 1.2 for tier 2, 1.4 for tier 3.
                level.m_5594_(null, pos, SoundEvents.f_276532_, SoundSource.BLOCKS, 1f, 0.8f + rune.tier * 0.2f);
                level.m_5594_(null, pos, SoundEvents.f_11887_, SoundSource.BLOCKS, 1f, 1f);
            });
            return true;
        }
        if (id >= 1 && id <= 3) { // extract from slot id-1
            // Button ids 1 to 3 map to rune slots 0 to 2 on the gear. An empty result means there
            // was nothing to take, and the click fails.
            ItemStack out = TitanRunes.extract(gear, id - 1);
            if (out.m_41619_()) return false;
            // If the inventory cannot take the rune, it is dropped at the player instead.
            if (!player.m_150109_().m_36054_(out)) player.m_36176_(out, false);
            input.m_6596_();
            access.m_39292_((level, pos) -> level.m_5594_(null, pos, SoundEvents.f_11998_, SoundSource.BLOCKS, 1f, 1.2f));
            return true;
        }
        return false;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();
        if (index < 2) {
            // Stacks from the two input slots go to player slots 2 to 37, filled from the end so
            // the hotbar fills first.
            if (!m_38903_(stack, 2, 2 + 36, true)) return ItemStack.f_41583_;
        } else if (stack.m_41720_() instanceof TitanRuneItem) {
            if (!m_38903_(stack, RUNE, RUNE + 1, false)) return ItemStack.f_41583_;
        } else if (TitanRunes.category(stack) != null && !f_38839_.get(GEAR).m_6657_()) {
            ItemStack one = stack.m_41620_(1);
            f_38839_.get(GEAR).m_5852_(one);
        } else {
            return ItemStack.f_41583_;
        }
        // Clears the source slot once it is drained, otherwise marks it changed. The copy of the
        // original stack is returned to show that something moved.
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
        return copy;
    }

    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(access, player, TitanRunes.INFUSER_BLOCK);
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Returns both input stacks to the player. With the empty access this never runs.
        access.m_39292_((level, pos) -> m_150411_(player, input));
    }
}
