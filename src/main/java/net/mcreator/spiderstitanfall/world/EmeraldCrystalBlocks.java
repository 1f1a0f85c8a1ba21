/*
 * Registers two emerald crystal blocks, OUTER and INNER, and a block item for each under matching
 * ids, then lists those items in the mod's creative tab. The block registry lambda fills OUTER and
 * INNER, and the item lambda reads them afterwards, which depends on Forge firing block
 * registration before item registration. EmeraldFeatures uses the same static fields to build
 * crystal shells and cores.
 */
package net.mcreator.spiderstitanfall.world;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HalfTransparentBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD)
public final class EmeraldCrystalBlocks {
    /**
     * These fields are null until RegisterEvent runs; every later use, such as world features and
     * the tab, relies on that order.
     */
    public static Block OUTER;
    public static Block INNER;
    public static Item OUTER_ITEM;
    public static Item INNER_ITEM;

    private EmeraldCrystalBlocks() {
    }

    @SubscribeEvent
    public static void register(RegisterEvent event) {
        event.register(Registries.f_256747_, helper -> {
            // OUTER is a HalfTransparentBlock with a light function of 3 and lower strength values
            // (1.8, 6.0) than INNER. Its three-argument predicates all return false.
            OUTER = new HalfTransparentBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283812_).m_60913_(1.8F, 6.0F).m_60918_(SoundType.f_154654_).m_60955_().m_60953_(s -> 3).m_60971_((s, g, p) -> false).m_60960_((s, g, p) -> false).m_60999_()){

                // Always returns true for any state, world and position.
                public boolean m_7420_(BlockState state, BlockGetter world, BlockPos pos) {
                    return true;
                }
            };
            // INNER is a plain block with stronger values (2.5, 8.0), a light function of 10, and
            // a predicate that always returns true.
            INNER = new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283812_).m_60913_(2.5f, 8.0f).m_60918_(SoundType.f_154654_).m_60953_(s -> 10).m_60991_((s, g, p) -> true).m_60999_());
            helper.register(new ResourceLocation("spiders_titanfall", "emerald_crystal_outer"), OUTER);
            helper.register(new ResourceLocation("spiders_titanfall", "emerald_crystal_inner"), INNER);
        });
        event.register(Registries.f_256913_, helper -> {
            OUTER_ITEM = EmeraldCrystalBlocks.named(OUTER, "Emerald Crystal (Outer)");
            INNER_ITEM = EmeraldCrystalBlocks.named(INNER, "Emerald Crystal (Inner)");
            helper.register(new ResourceLocation("spiders_titanfall", "emerald_crystal_outer"), OUTER_ITEM);
            helper.register(new ResourceLocation("spiders_titanfall", "emerald_crystal_inner"), INNER_ITEM);
        });
    }

    /**
     * Gives the item a fixed literal display name that is the same for every stack, in place of
     * the usual lookup by registry id.
     */
    static Item named(Block block, String name) {
        return new BlockItem(block, new Item.Properties()){

            public Component m_7626_(ItemStack stack) {
                return Component.m_237113_(name);
            }
        };
    }

    @SubscribeEvent
    public static void tab(BuildCreativeModeTabContentsEvent event) {
        // Items go only into the mod's own tab; other tabs are left as they are.
        if (event.getTabKey() == SpidersTitanfallModTabs.SPIDERS_TITANFALL.getKey()) {
            event.m_246326_(OUTER_ITEM);
            event.m_246326_(INNER_ITEM);
        }
    }
}
