/*
 * Declares a door block that passes DoorBlock a chained BlockBehaviour.Properties setup and
 * BlockSetType.f_271198_, and overrides m_7753_ so it returns 0 for every state and position.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class TwilightDoorBlock extends DoorBlock {

    public TwilightDoorBlock() {
        // The sound type, the 9.0f argument, the predicate answering false for every state, level
        // and position, and BlockSetType.f_271198_ match TwilightTrapdoorBlock, so edit both
        // together to keep the pair alike.
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56736_)
                .m_60978_(9.0f)
                .m_60955_()
                .m_60924_((state, level, pos) -> false)
                .m_278183_()
                .m_280658_(NoteBlockInstrument.BASS), BlockSetType.f_271198_);
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Always 0, whatever state, worldIn and pos are.
        return 0;
    }
}
