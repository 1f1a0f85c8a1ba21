// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

/** Read and write access to a level. */
public interface LevelAccessor extends LevelReader, EntityGetter {
    /** setBlock(pos, state, flags): 1 = notify neighbours, 2 = send to clients, 16 = no neighbour shape updates */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    /** removeBlock */
    boolean m_7471_(BlockPos pos, boolean moving);

    /** destroyBlock(pos, drop, breaker) */
    boolean m_7740_(BlockPos pos, boolean drop, Entity breaker, int recursion);

    /** addFreshEntity */
    boolean m_7967_(Entity entity);

    /** scheduleTick(pos, block, delay) */
    void m_186460_(BlockPos pos, Block block, int delay);

    /** scheduleTick(pos, fluid, delay) */
    void m_186469_(BlockPos pos, Fluid fluid, int delay);

    /** playSound(except player, pos, sound, source, volume, pitch) */
    void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    /** addParticle */
    void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);

    /** getRandom */
    RandomSource m_213780_();

    /** getServer */
    MinecraftServer m_7654_();

    /** getDifficulty */
    Difficulty m_46791_();

    /** getCurrentDifficultyAt */
    DifficultyInstance m_6436_(BlockPos pos);
}
