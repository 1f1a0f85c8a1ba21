package net.mcreator.spiderstitanfall.bosses;

import java.util.ArrayList;
import java.util.List;

import host.Game;
import host.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** Test ground in the bosses' region (x 4000..4999): a floor, mobs spawned on it, and clean-up. */
final class Ground {
    static final Game GAME = Launcher.boot();
    static final ServerLevel LEVEL = GAME.overworld;
    private static final List<Entity> SPAWNED = new ArrayList<>();

    private Ground() {
    }

    /** A square floor of the given block at y 63, radius r around (x, z). */
    static void floor(int x, int z, int r, BlockState block) {
        for (int dx = -r; dx <= r; dx++)
            for (int dz = -r; dz <= r; dz++)
                LEVEL.m_7731_(new BlockPos(x + dx, 63, z + dz), block, 3);
    }

    static <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T e = type.m_20615_(LEVEL);
        e.m_6034_(x, y, z);
        LEVEL.m_7967_(e);
        SPAWNED.add(e);
        return e;
    }

    /** Puts the player at (x, y, z), healed and shielded (resistance V) so the bosses can hit but never kill it. */
    static void playerAt(double x, double y, double z) {
        GAME.player.m_6021_(x, y, z);
        GAME.player.f_19789_ = 0;
        GAME.player.m_21153_(GAME.player.m_21233_());
        GAME.player.m_7292_(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.f_19606_, 1000000, 4, false, false));
    }

    /** Stands the player on a stone pad in the region, so ticks before a test places it don't drop it into the void. */
    static void home() {
        floor(4995, 495, 1, net.minecraft.world.level.block.Blocks.f_50069_.m_49966_());
        playerAt(4995.5, 64, 495.5);
    }

    /** The player uses its main hand on the top of the block at pos, as a right click does. */
    static InteractionResult use(BlockPos pos) {
        return GAME.player.f_8941_.m_7179_(GAME.player, LEVEL, GAME.player.m_21205_(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    /** Removes what the tests spawned (and everything else in the region) and puts the player back. */
    static void clean() {
        for (Entity e : SPAWNED)
            e.m_146870_();
        for (Entity e : LEVEL.hostEntities())
            if (e != GAME.player && e.m_20185_() >= 3990 && e.m_20185_() < 5010)
                e.m_146870_();
        SPAWNED.clear();
        GAME.tick(1);
        GAME.player.m_6021_(0.5, 64, 0.5);
        GAME.player.f_19789_ = 0;
        GAME.player.m_21153_(GAME.player.m_21233_());
        GAME.player.m_21219_();
        GAME.player.m_20095_();
        GAME.player.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
    }
}
