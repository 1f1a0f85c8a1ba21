package net.mcreator.spiderstitanfall.content;

import java.util.ArrayList;
import java.util.List;

import host.Game;
import host.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** Shared set-up for the content tests: fresh sites in this area's region (x 1000..1999), the player's right clicks as the server gets them. */
final class Content {
    static final Game GAME = Launcher.boot();
    static final ServerLevel LEVEL = GAME.overworld;
    static final ServerPlayer PLAYER = GAME.player;
    private static final List<Entity> SPAWNED = new ArrayList<>();
    private static int nextX = 1000;

    private Content() {
    }

    /** A fresh site at y 64, 12 blocks from the last one, with nothing around it. */
    static BlockPos site() {
        BlockPos at = new BlockPos(nextX, 64, 0);
        nextX += 12;
        return at;
    }

    static void set(BlockPos pos, Block block) {
        LEVEL.m_46597_(pos, block.m_49966_());
    }

    static Block at(BlockPos pos) {
        return LEVEL.m_8055_(pos).m_60734_();
    }

    /** The player holds item in the hand and right-clicks the face of the block at pos. */
    static InteractionResult useOn(Item item, InteractionHand hand, BlockPos pos, Direction face) {
        ItemStack stack = hold(item, hand);
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
        return PLAYER.f_8941_.m_7179_(PLAYER, PLAYER.m_9236_(), stack, hand, hit);
    }

    /** The player right-clicks the air with the stack in hand. */
    static InteractionResult use(InteractionHand hand) {
        return PLAYER.f_8941_.m_6261_(PLAYER, PLAYER.m_9236_(), PLAYER.m_21120_(hand), hand);
    }

    static ItemStack hold(Item item, InteractionHand hand) {
        PLAYER.m_150109_().f_35977_ = 0;
        PLAYER.m_21008_(hand, new ItemStack(item));
        PLAYER.m_36335_().m_41527_(item);
        return PLAYER.m_21120_(hand);
    }

    static <T extends Entity> T spawn(EntityType<T> type, BlockPos pos) {
        T e = type.m_20615_(LEVEL);
        e.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
        LEVEL.m_7967_(e);
        SPAWNED.add(e);
        return e;
    }

    static void track(Entity e) {
        SPAWNED.add(e);
    }

    /** Puts the player back in the overworld at the spawn with nothing in hand or worn, no effects, no fire, no screen. */
    static void cleanUp() {
        SPAWNED.forEach(Entity::m_146870_);
        SPAWNED.clear();
        if (PLAYER.m_9236_() != LEVEL)
            PLAYER.m_8999_(LEVEL, 0.5, 64, 0.5, 0, 0);
        PLAYER.m_6021_(0.5, 64, 0.5);
        PLAYER.m_20256_(Vec3.f_82478_);
        PLAYER.m_150109_().m_6211_();
        PLAYER.m_21219_();
        PLAYER.m_7311_(0);
        PLAYER.m_21153_(PLAYER.m_21233_());
        PLAYER.m_6915_();
        PLAYER.m_21253_();
        PLAYER.getPersistentData().m_128473_("spiders_titanfall:portal_cooldown");
        GAME.client.m_91152_(null);
        for (EquipmentSlot s : EquipmentSlot.values())
            PLAYER.m_8061_(s, ItemStack.f_41583_);
    }
}
