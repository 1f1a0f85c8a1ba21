// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

/** A bucket of a fluid: using it pours the fluid's block into the cell in front of the looked-at face. */
public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluidSupplier;

    public BucketItem(Fluid content, Item.Properties properties) {
        super(properties);
        this.fluidSupplier = () -> content;
    }

    /** Forge: a bucket whose fluid is registered later. */
    public BucketItem(Supplier<? extends Fluid> supplier, Item.Properties properties) {
        super(properties);
        this.fluidSupplier = supplier;
    }

    /** Forge: getFluid */
    public Fluid getFluid() {
        return fluidSupplier.get();
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        Fluid fluid = getFluid();
        if (fluid == null || fluid == Fluids.f_76191_)
            return InteractionResultHolder.m_19098_(stack);
        BlockPos target = findTarget(level, player);
        if (target == null)
            return InteractionResultHolder.m_19098_(stack);
        if (!m_142073_(player, level, target))
            return InteractionResultHolder.m_19100_(stack);
        return InteractionResultHolder.m_19092_(m_40699_(stack, player), level.m_5776_());
    }

    /** The free cell in front of the first solid cell along the player's look, within 5 blocks. */
    private static BlockPos findTarget(Level level, Player player) {
        Vec3 eye = player.m_146892_();
        Vec3 look = player.m_20154_();
        BlockPos last = null;
        for (double d = 0; d <= 5.0; d += 0.05) {
            Vec3 p = eye.m_82549_(look.m_82490_(d));
            BlockPos pos = BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_);
            if (pos.equals(last))
                continue;
            if (!level.m_8055_(pos).m_60795_())
                return last;
            last = pos;
        }
        return null;
    }

    /** getEmptySuccessItem: creative keeps the full bucket, else an empty bucket */
    public static ItemStack m_40699_(ItemStack stack, Player player) {
        return !player.m_150110_().f_35937_ ? new ItemStack(Items.f_42446_) : stack;
    }

    /** emptyContents: places the fluid's block at the position */
    public boolean m_142073_(Player player, Level level, BlockPos pos) {
        Fluid fluid = getFluid();
        BlockState here = level.m_8055_(pos);
        if (!here.m_60795_())
            return false;
        BlockState fluidBlock = fluid.m_76145_().m_76188_();
        return level.m_7731_(pos, fluidBlock, 11);
    }
}
