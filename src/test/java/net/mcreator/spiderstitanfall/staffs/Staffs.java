package net.mcreator.spiderstitanfall.staffs;

import host.Game;
import host.Launcher;
import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.radial.RadialMessage;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

/** Shared set-up for the staff tests: a stone floor in this area's region (x 8000..8999), the player on it, radial casts sent as messages. */
final class Staffs {
    static final Game GAME = Launcher.boot();
    static final ServerLevel LEVEL = GAME.overworld;
    static final ServerPlayer PLAYER = GAME.player;
    private static int arenas;

    private Staffs() {
    }

    /** A fresh 39x39 stone floor at y 63, in its own cell of the region; returns the centre above the floor. */
    static BlockPos arena() {
        int x = 8020 + (arenas % 24) * 40;
        int z = (arenas / 24) * 40;
        arenas++;
        for (int dx = -19; dx <= 19; dx++)
            for (int dz = -19; dz <= 19; dz++)
                LEVEL.m_46597_(new BlockPos(x + dx, 63, z + dz), Blocks.f_50069_.m_49966_());
        return new BlockPos(x, 64, z);
    }

    /** The player stands at pos looking along +x (yaw -90), holding item in hotbar slot 0. */
    static ItemStack hold(BlockPos pos, Item item) {
        PLAYER.m_6021_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        PLAYER.m_146922_(-90);
        PLAYER.m_146926_(0);
        PLAYER.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
        PLAYER.f_19789_ = 0;
        PLAYER.f_19802_ = 0;
        PLAYER.m_6703_(null);
        PLAYER.m_21335_(null);
        PLAYER.m_21153_(PLAYER.m_21233_());
        PLAYER.m_150109_().f_35977_ = 0;
        ItemStack stack = new ItemStack(item);
        PLAYER.m_150109_().m_6836_(0, stack);
        PLAYER.m_36335_().m_41527_(item);
        PLAYER.getPersistentData().m_128473_(Player.PERSISTED_NBT_TAG);
        return PLAYER.m_21205_();
    }

    /** Picks an option on the wheel, then casts it, as the client's messages do. */
    static void cast(int option) {
        SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new RadialMessage(RadialMessage.SELECT, option));
        SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new RadialMessage(RadialMessage.CAST, PLAYER.m_150109_().f_35977_ + 1));
    }

    /** A mob standing dx, dz from the arena centre. */
    static <T extends Entity> T spawn(EntityType<T> type, BlockPos at, double dx, double dz) {
        T e = type.m_20615_(LEVEL);
        e.m_7678_(at.m_123341_() + 0.5 + dx, at.m_123342_(), at.m_123343_() + 0.5 + dz, 0, 0);
        LEVEL.m_7967_(e);
        return e;
    }

    /** A mob with its AI off, standing dx, dz from the arena centre. */
    static <T extends net.minecraft.world.entity.Mob> T still(EntityType<T> type, BlockPos at, double dx, double dz) {
        T m = spawn(type, at, dx, dz);
        m.m_21557_(true);
        return m;
    }

    /** A stone wall one block wide, dx ahead of the arena centre, height blocks high. */
    static void wall(BlockPos at, int dx, int height) {
        for (int y = 64; y < 64 + height; y++)
            LEVEL.m_46597_(at.m_7918_(dx, y - 64, 0), Blocks.f_50069_.m_49966_());
    }

    /** Removes every entity left in this area's region and resets the player's hand, effects and armour. */
    static void cleanUp() {
        if (PLAYER.hostIsDead() || PLAYER.m_213877_())
            throw new AssertionError("the player died in a staffs test");
        for (Entity e : LEVEL.hostEntities())
            if (e != PLAYER && e.m_20185_() >= 7990 && e.m_20185_() < 9000)
                e.m_146870_();
        PLAYER.m_150109_().m_6836_(0, ItemStack.f_41583_);
        for (EquipmentSlot s : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET})
            PLAYER.m_8061_(s, ItemStack.f_41583_);
        PLAYER.m_21219_();
        PLAYER.m_21153_(PLAYER.m_21233_());
        PLAYER.m_20095_();
        PLAYER.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
        PLAYER.getPersistentData().m_128473_(Player.PERSISTED_NBT_TAG);
        PLAYER.m_7678_(0.5, 64, 0.5, 0, 0);
    }
}
