/*
 * Places the mod's MIDNIGHT_ROOTS block beside logs near the bottom of a tree. Only one tree in
 * five gets any, and each horizontal side of each low log has a 25% chance. The unit codec has no
 * fields, so a config only names the type and gets a new instance. The type is registered on the
 * mod bus, and m_6663_ returns that same object so the decorator is written back under it.
 * oriented turns the block's default state toward the side it is placed on.
 */
package net.mcreator.spiderstitanfall.world.features.treedecorators;

import com.mojang.serialization.Codec;

import java.util.List;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.treedecorators.CocoaDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MidnightForestFruitDecorator extends CocoaDecorator {

    public static Codec<MidnightForestFruitDecorator> CODEC = Codec.unit(MidnightForestFruitDecorator::new);
    public static TreeDecoratorType<?> DECORATOR_TYPE = new TreeDecoratorType<>(CODEC);

    @SubscribeEvent
    public static void registerTreeDecorator(RegisterEvent event) {
        // The type is registered as "midnight_forest_tree_fruit_decorator" when the tree decorator
        // registry's event fires.
        event.register(ForgeRegistries.Keys.TREE_DECORATOR_TYPES, registerHelper -> registerHelper.register("midnight_forest_tree_fruit_decorator", DECORATOR_TYPE));
    }

    public MidnightForestFruitDecorator() {
        // 0.2 is passed to the cocoa base; placement below does its own 0.2 roll.
        super(0.2f);
    }

    @Override
    protected TreeDecoratorType<?> m_6663_() {
        return DECORATOR_TYPE;
    }

    @Override
    public void m_214187_(TreeDecorator.Context context) {
        RandomSource randomsource = context.m_226067_();
        // One roll per tree: a 20% chance of decorating it at all.
        if (randomsource.m_188501_() < 0.2f) {
            List<BlockPos> list = context.m_226068_();
            // The first log's Y is the base, and logs no more than 2 above it are kept, which
            // covers three layers. An empty log list would throw here.
            int i = list.get(0).m_123342_();
            list.stream()
                    .filter(pos -> pos.m_123342_() - i <= 2)
                    .forEach(log -> {
                        for (Direction direction : Direction.Plane.HORIZONTAL) {
                            // Each side of each kept log rolls 25% on its own, about one attempt
                            // per log on average.
                            if (randomsource.m_188501_() <= 0.25f) {
                                Direction direction1 = direction.m_122424_();
                                // The target sits on the side opposite the iterated direction. All
                                // four directions run, so every side is tried. Example: log
                                // (0,50,0) iterating SOUTH gives NORTH, so the target is
                                // (0,50,-1), left in its default state.
                                BlockPos blockpos = log.m_7918_(direction1.m_122429_(), 0, direction1.m_122431_());
                                // Only air is replaced, so trunk, leaves and blocks already placed
                                // stay.
                                if (context.m_226059_(blockpos)) {
                                    // The roots block is fetched from its registry object on each
                                    // placement, so it must already be registered when trees
                                    // generate.
                                    context.m_226061_(blockpos, oriented(SpidersTitanfallModBlocks.MIDNIGHT_ROOTS.get().m_49966_(), direction1));
                                }
                            }
                        }

                    });
        }
    }

    /**
     * NORTH returns the default state. The other sides apply the rotation that turns north to
     * them: SOUTH 180°, EAST clockwise, WEST counter-clockwise.
     */
    private static BlockState oriented(BlockState pState, Direction pDirection) {
        return switch (pDirection) {
            case SOUTH -> pState.m_60734_().m_6843_(pState, Rotation.CLOCKWISE_180);
            case EAST -> pState.m_60734_().m_6843_(pState, Rotation.CLOCKWISE_90);
            case WEST -> pState.m_60734_().m_6843_(pState, Rotation.COUNTERCLOCKWISE_90);
            default -> pState;
        };
    }
}
