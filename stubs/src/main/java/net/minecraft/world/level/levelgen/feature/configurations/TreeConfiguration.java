// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.List;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;

/**
 * A tree as the stand-in places it: a straight trunk of one block, a blob of leaves, then the
 * decorators. Read from a configured-feature file of type minecraft:tree.
 */
public class TreeConfiguration implements FeatureConfiguration {
    public final BlockState trunk;
    public final BlockState foliage;
    public final int height;
    public final int foliageRadius;
    public final List<TreeDecorator> decorators;

    public TreeConfiguration(BlockState trunk, BlockState foliage, int height, int foliageRadius, List<TreeDecorator> decorators) {
        this.trunk = trunk;
        this.foliage = foliage;
        this.height = height;
        this.foliageRadius = foliageRadius;
        this.decorators = List.copyOf(decorators);
    }
}
