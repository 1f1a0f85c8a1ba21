package net.mcreator.spiderstitanfall.mobs;

import java.util.ArrayList;
import java.util.List;

import host.Game;
import host.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** The mobs tests' corner of the overworld (X 3000..3999): a stone floor at y 63, spawning beside the player, cleanup. */
final class MobsWorld {
    static final Game GAME = Launcher.boot();
    private static final List<Entity> SPAWNED = new ArrayList<>();
    private static boolean floored;

    private MobsWorld() {
    }

    /** A stone floor under x0..x0+599, z 0..39 (top at y 64). */
    static void floor(Level level, int x0) {
        for (int x = x0; x < x0 + 600; x++)
            for (int z = 0; z < 40; z++)
                level.m_46597_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_());
    }

    static <T extends Entity> T spawn(Level level, EntityType<T> type, double x, double y, double z) {
        if (!floored) {
            floor(GAME.overworld, 3000);
            floored = true;
        }
        T e = type.m_20615_(level);
        e.m_6027_(x, y, z);
        level.m_7967_(e);
        SPAWNED.add(e);
        return e;
    }

    /** The player at (x, 64, z), on the floor, hands empty, standing. */
    static void playerAt(double x, double z) {
        var p = GAME.player;
        p.m_8127_();
        p.m_6027_(x, 64, z);
        p.m_20256_(Vec3.f_82478_);
        p.m_20260_(false);
        p.m_6858_(false);
        p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
    }

    /** Kills what the tests spawned and puts the player back home. */
    static void cleanup() {
        boolean died = !GAME.player.m_6084_();
        for (Entity e : SPAWNED) {
            e.m_8127_();
            e.m_146870_();
        }
        SPAWNED.clear();
        playerAt(0.5, 0.5);
        GAME.player.m_21219_();
        GAME.player.m_21153_(GAME.player.m_21233_());
        GAME.player.m_36324_().m_38705_(20);
        GAME.player.m_146922_(0f);
        GAME.player.m_146926_(0f);
        GAME.client.m_91152_(null);
        if (died)
            throw new AssertionError("the player died in a mobs test");
    }
}
