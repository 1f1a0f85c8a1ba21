// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import net.minecraft.world.effect.MobEffect;
/** A flower: a small bush that gives a suspicious-stew effect. */
public class FlowerBlock extends BushBlock {
    private final Supplier<MobEffect> effect;
    private final int duration;

    /** Forge constructor with a late effect supplier */
    public FlowerBlock(Supplier<MobEffect> effect, int duration, BlockBehaviour.Properties properties) {
        super(properties);
        this.effect = effect;
        this.duration = duration;
    }

    public FlowerBlock(MobEffect effect, int duration, BlockBehaviour.Properties properties) {
        this(() -> effect, duration, properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        net.minecraft.world.phys.Vec3 o = state.m_60824_(level, pos);
        return Block.m_49796_(5, 0, 5, 11, 10, 11).m_83216_(o.f_82479_, o.f_82480_, o.f_82481_);
    }

    /** getEffectDuration */
    public int m_53522_() { return duration; }
}
