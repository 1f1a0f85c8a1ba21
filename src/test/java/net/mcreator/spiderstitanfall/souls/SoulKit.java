package net.mcreator.spiderstitanfall.souls;

import host.Game;
import host.Launcher;
import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.radial.RadialMessage;
import net.mcreator.spiderstitanfall.races.RaceActionMessage;
import net.mcreator.spiderstitanfall.races.RaceData;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;

/** Shared set-up for the soul weapon and summon tests: a floor at X 6490..6530 and a fresh raced player. */
final class SoulKit {
    static final Game G = Launcher.boot();
    static final ServerPlayer P = G.player;
    static final java.util.List<Mob> MOBS = new java.util.ArrayList<>();

    private SoulKit() {
    }

    /** Clears what earlier tests left on the player and makes it a new member of the race, soul line open. */
    static CompoundTag raced(String race) {
        for (int x = 6490; x < 6530; x++)
            for (int z = -20; z < 20; z++)
                G.overworld.m_46597_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_());
        G.client.m_91152_(null);
        // undo what other tests in this JVM may have left on the shared player
        P.hostSetGameMode(ServerPlayer.GameType.SURVIVAL);
        P.m_150110_().f_35935_ = false;
        P.m_8127_();
        P.f_36096_ = P.f_36095_;
        if (P.m_9236_() != G.overworld)
            P.m_8999_(G.overworld, 6500.5, 64, 0.5, 0, 0);
        P.m_150109_().m_6211_();
        P.f_36096_.m_142503_(net.minecraft.world.item.ItemStack.f_41583_);
        P.m_150109_().f_35977_ = 0;
        P.getPersistentData().m_128473_("PlayerPersisted");
        P.getPersistentData().m_128473_("SpiderRaceTmp");
        P.m_21219_();
        P.m_6027_(6500.5, 64, 0.5);
        P.m_146922_(0);
        P.m_146926_(0);
        P.f_19802_ = 0;
        P.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
        P.m_21153_(P.m_21233_());
        G.tick(12); // lets the shared item cooldown run out
        SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new RaceActionMessage(RaceActionMessage.CHOOSE_RACE, race));
        CompoundTag t = RaceData.get(P);
        t.m_128379_("soulForced", true);
        RaceData.refresh(P);
        return t;
    }

    /** Unlocks a node from the skill tree screen's message after its mission is done. */
    static void unlock(String node, String mission, double amount) {
        RaceData.addCounter(P, mission, amount);
        SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new RaceActionMessage(RaceActionMessage.UNLOCK, node));
    }

    /** Grants unlocked nodes outright (for specials deep in a tree). */
    static void grant(String... nodes) {
        CompoundTag n = RaceData.get(P).m_128469_("nodes");
        for (String id : nodes)
            n.m_128379_(id, true);
        RaceData.get(P).m_128365_("nodes", n);
        RaceData.refresh(P);
    }

    static void action(int code) {
        SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new RaceActionMessage(code, ""));
    }

    /** Picks a radial option and fires it, as the radial menu's messages do. */
    static void radial(int slot) {
        SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new RadialMessage(RadialMessage.SELECT, slot));
        SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new RadialMessage(RadialMessage.CAST, 0));
    }

    static <T extends Mob> T spawn(EntityType<T> type, double dx, double dz) {
        T m = type.m_20615_(G.overworld);
        m.m_6027_(P.m_20185_() + dx, 64, P.m_20189_() + dz);
        m.m_21557_(true);
        G.overworld.m_7967_(m);
        MOBS.add(m);
        return m;
    }

    static void cleanup() {
        MOBS.forEach(Mob::m_146870_);
        MOBS.clear();
        G.client.m_91152_(null);
        P.m_150109_().m_6211_();
        P.getPersistentData().m_128473_("PlayerPersisted");
        P.getPersistentData().m_128473_("SpiderRaceTmp");
        RaceData.refresh(P);
        P.m_21219_();
        P.m_21153_(P.m_21233_());
        P.m_6027_(0.5, 64, 0.5);
    }
}
