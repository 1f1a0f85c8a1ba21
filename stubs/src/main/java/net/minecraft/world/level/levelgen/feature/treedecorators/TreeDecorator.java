// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.levelgen.feature.treedecorators;

import java.util.Comparator;
import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;

/** Adds to a tree after trunk and leaves are placed. */
public abstract class TreeDecorator {
    /** type */
    protected abstract TreeDecoratorType<?> m_6663_();

    /** place */
    public abstract void m_214187_(TreeDecorator.Context context);

    /** What a decorator sees: the level, the tree's logs and a random. */
    public static final class Context {
        private final WorldGenLevel level;
        private final BiConsumer<BlockPos, BlockState> decorationSetter;
        private final RandomSource random;
        private final List<BlockPos> logs;

        public Context(WorldGenLevel level, BiConsumer<BlockPos, BlockState> setter, RandomSource random, List<BlockPos> logs) {
            this.level = level;
            this.decorationSetter = setter;
            this.random = random;
            this.logs = new java.util.ArrayList<>(logs);
            this.logs.sort(Comparator.comparingInt(BlockPos::m_123342_));
        }

        /** setBlock */
        public void m_226061_(BlockPos pos, BlockState state) { decorationSetter.accept(pos, state); }

        /** isAir */
        public boolean m_226059_(BlockPos pos) { return level.m_8055_(pos).m_60795_(); }

        /** random */
        public RandomSource m_226067_() { return random; }

        /** logs, lowest first */
        public List<BlockPos> m_226068_() { return logs; }
    }
}
