/*
 * Defines the placeable infuser block. It has hardness 5, blast resistance 1200 and a fixed light
 * level. Using it opens a RuneInfuserMenu tied to this block's level and position, which the menu
 * later uses for sounds, its reach check and handing items back.
 */
package net.mcreator.spiderstitanfall.titanrunes;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

/** Runecraft bench: put a gear piece + a rune here to slot it into the piece. */
public class RuneInfuserBlock extends Block {
    /**
     * Menu title shared by every SimpleMenuProvider this block creates. The name override below
     * builds an equal literal separately, so editing one does not change the other.
     */
    public static final Component TITLE = Component.m_237113_("Titan Rune Infuser");

    public RuneInfuserBlock() {
        // The light function ignores the block state, so every placed infuser gives off light
        // level 7.
        super(BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283889_)
            .m_60913_(5f, 1200f)
            .m_60918_(SoundType.f_154654_)
            .m_60953_(state -> 7));
    }

    @Override
    public MutableComponent m_49954_() {
        return Component.m_237113_("Titan Rune Infuser");
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {
        // Only the server opens the menu. ContainerLevelAccess captures this level and position so
        // the menu's level callbacks act at this block.
        if (!level.m_5776_())
            player.m_5893_(new SimpleMenuProvider(
                (id, inv, p) -> new RuneInfuserMenu(id, inv,
                    ContainerLevelAccess.m_39289_(level, pos)), TITLE));
        // Passes the client-side flag through, so the client and the server each report their own
        // result for the same click.
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
