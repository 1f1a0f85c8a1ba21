/*
 * Defines the Valkyrie skill tree and keeps each owner's progress in the player's persisted NBT on
 * the server. Kills by a Valkyrie give her owner XP through addXp, which turns XP into levels;
 * points are never stored but derived as level minus the cost of owned nodes, so unlocking spends
 * them implicitly. The screen asks for a node with an Unlock message, the server validates it in
 * unlock and answers every request from a player with sync, whose Sync message carries the
 * progress tag plus computed level, points and need back to ValkyrieSkillScreen. damageMult and
 * bonusHealth turn owned nodes into numbers, and Reg registers both messages during common setup.
 */
package net.mcreator.spiderstitanfall.mobs.valkyrie;

import java.util.List;
import java.util.function.Supplier;

import net.mcreator.spiderstitanfall.ModNet;
import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Valkyrie of Cinders skill tree: three upgrade branches, one point per level. */
@Mod.EventBusSubscriber
public class ValkyrieSkills {

    /**
     * req lists prerequisite ids separated by commas, empty for a root; col and row place the box
     * on the screen grid, and col also selects the COLUMNS header.
     */
    public record Node(String id, String name, String desc, int cost, String req, int col, int row) {}

    /**
     * This order is the order of drawing, hit-testing and cost summing; ids must be unique because
     * node returns the first match.
     */
    public static final List<Node> NODES = List.of(
            // ---- MIGHT (column 0) ----
            new Node("edge1", "Ember Edge I", "+15% damage on all her attacks.", 1, "", 0, 0),
            new Node("edge2", "Ember Edge II", "Another +15% damage.", 1, "edge1", 0, 1),
            new Node("edge3", "Ember Edge III", "Another +20% damage.", 1, "edge2", 0, 2),
            new Node("wrath", "Valkyrie's Wrath", "Her Crescent spin reaches further and her Plunge hits 50% harder. Burns last longer.", 2, "edge2", 0, 3),
            // ---- GUARD (column 1) ----
            new Node("vit1", "Vitality I", "+50 max health.", 1, "", 1, 0),
            new Node("vit2", "Vitality II", "+75 max health.", 1, "vit1", 1, 1),
            new Node("aegis", "Cinder Aegis", "She takes 20% less damage.", 1, "vit1", 1, 2),
            new Node("phoenix", "Phoenix Rebirth", "Once every 10 minutes, a killing blow instead rekindles her at half health.", 2, "vit2,aegis", 1, 3),
            // ---- GRACE (column 2) ----
            new Node("swift", "Swift Strikes", "Her attacks come back 25% sooner.", 1, "", 2, 0),
            new Node("wings", "Ember Wings", "She flies and catches up much faster.", 1, "", 2, 1),
            new Node("mend", "Mending Flame", "She heals twice as fast, and each kill heals you 2 hearts' worth.", 1, "wings", 2, 2),
            new Node("aura", "Cinder Aura", "Hostile creatures that come near her catch fire.", 2, "mend", 2, 3));

    public static final String[] COLUMNS = {"Might", "Guard", "Grace"};

    /**
     * Linear search returning null for unknown or empty ids, which callers use to skip absent
     * prerequisites.
     */
    public static Node node(String id) {
        for (Node n : NODES) if (n.id.equals(id)) return n;
        return null;
    }

    /**
     * Each sub-tag is fetched and put straight back, so one created on first access stays attached
     * and later writes to the returned tag persist.
     */
    public static CompoundTag data(Player p) {
        CompoundTag per = p.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
        p.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, per);
        CompoundTag d = per.m_128469_("ValkyrieSkills");
        per.m_128365_("ValkyrieSkills", d);
        return d;
    }

    /**
     * False for a null player or on the client side, so ownership only reads true on the server;
     * the screen relies on its synced tag instead.
     */
    public static boolean has(Player p, String id) { return p != null && !p.m_9236_().f_46443_ && data(p).m_128471_("n_" + id); }

    /**
     * Stored lvl counts levels gained, so a new owner is level 1 and, with nothing spent, has 1
     * point.
     */
    public static int level(Player p) { return 1 + data(p).m_128451_("lvl"); }

    /**
     * Level 1 needs 100 XP, level 2 needs 140, each further level 40 more.
     */
    public static int xpNeeded(int lvl) { return 60 + lvl * 40; }

    public static int spent(Player p) {
        int s = 0;
        for (Node n : NODES) if (has(p, n.id)) s += n.cost;
        return s;
    }

    /**
     * Example: level 4 owning edge1, edge2 and wrath gives 4 - (1+1+2) = 0.
     */
    public static int points(Player p) { return level(p) - spent(p); }

    public static void addXp(Player p, int xp) {
        CompoundTag d = data(p);
        int lvl = d.m_128451_("lvl"), x = d.m_128451_("xp") + xp;
        // Loops so one large grant can cross several levels; from lvl 0 with 90 xp, gaining 50
        // gives 140, minus xpNeeded(1)=100 leaves 40 at lvl 1, below the next 140.
        while (x >= xpNeeded(lvl + 1)) {
            x -= xpNeeded(lvl + 1);
            lvl++;
            p.m_5661_(Component.m_237113_("\u00A76The Valkyrie of Cinders grows stronger! \u00A7eLevel " + (lvl + 1) + " \u00A77(skill point earned)"), false);
        }
        d.m_128405_("lvl", lvl);
        d.m_128405_("xp", x);
    }

    public static boolean unlock(ServerPlayer p, String id) {
        Node n = node(id);
        // Checks run in order: known id, not yet owned, enough points, then every prerequisite;
        // any failure returns before data is touched.
        if (n == null || has(p, id) || points(p) < n.cost) return false;
        for (String r : n.req.split(",")) if (!r.isEmpty() && !has(p, r)) return false;
        // Setting the flag is the whole payment: points drops by n.cost on its next computation.
        data(p).m_128379_("n_" + id, true);
        ValkyrieEntity v = Valkyrie.find(p.m_284548_(), p);
        // If Valkyrie.find locates one for this player, applyGear is called on it with the player.
        if (v != null) v.applyGear(p);
        return true;
    }

    // ---------- skill effects ----------
    public static float damageMult(Player p) {
        if (p == null) return 1f;
        // Bonuses add rather than multiply: all three Edge nodes give 1 + 0.15 + 0.15 + 0.20 =
        // 1.5.
        return 1f + (has(p, "edge1") ? 0.15f : 0) + (has(p, "edge2") ? 0.15f : 0) + (has(p, "edge3") ? 0.20f : 0);
    }

    public static double bonusHealth(Player p) {
        // Both Vitality nodes together give 125.
        return (has(p, "vit1") ? 50 : 0) + (has(p, "vit2") ? 75 : 0);
    }

    // ---------- XP on her kills ----------
    @SubscribeEvent
    public static void onKill(LivingDeathEvent e) {
        // Only kills whose m_7639_ source is a ValkyrieEntity count, and only on the server side.
        if (!(e.getSource().m_7639_() instanceof ValkyrieEntity v) || v.m_9236_().f_46443_) return;
        Player p = v.owner();
        if (p == null) return;
        LivingEntity dead = e.getEntity();
        // XP is 60% of the dead entity's m_21233_ value, floored at 2: 20 gives 12, while 3 gives
        // 1, raised to 2.
        addXp(p, Math.max(2, (int) (dead.m_21233_() * 0.6f)));
        // Mending Flame heals the owner 4.0, the two hearts its description promises.
        if (has(p, "mend")) p.m_5634_(4.0F);
    }

    // ---------- she auto-collects loot dropped directly by her kills ----------
    @SubscribeEvent
    public static void onDrops(LivingDropsEvent e) {
        if (!(e.getSource().m_7639_() instanceof ValkyrieEntity v) || v.m_9236_().f_46443_) return;
        if (v.owner() == null) return;
        // Each drop's stack goes to the Valkyrie through carry, then cancelling the event keeps
        // the items from also appearing in the world.
        for (ItemEntity it : e.getDrops()) v.carry(it.m_32055_().m_41777_());
        e.setCanceled(true);
    }

    // ====================== network ======================
    public static class Unlock {
        final String id;

        public Unlock(String id) { this.id = id; }

        public Unlock(FriendlyByteBuf b) { this(b.m_130277_()); }

        public static void enc(Unlock m, FriendlyByteBuf b) { b.m_130070_(m.id); }

        public static void handle(Unlock m, Supplier<NetworkEvent.Context> c) {
            // The work is queued with enqueueWork because it touches player data and the world.
            c.get().enqueueWork(() -> {
                ServerPlayer p = c.get().getSender();
                if (p == null) return;
                // The sound plays only on success, but sync runs either way with open false, so
                // the client's tag is refreshed without reopening the screen.
                if (!m.id.isEmpty() && unlock(p, m.id))
                    p.m_9236_().m_5594_(null, p.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 0.6f, 1.6f);
                sync(p, false);
            });
            c.get().setPacketHandled(true);
        }
    }

    public static class Sync {
        final CompoundTag tag;
        final boolean open;

        public Sync(CompoundTag tag, boolean open) { this.tag = tag; this.open = open; }

        /**
         * Reads in the same order enc writes: the tag, then the boolean.
         */
        public Sync(FriendlyByteBuf b) { this(b.m_130260_(), b.readBoolean()); }

        public static void enc(Sync m, FriendlyByteBuf b) { b.m_130079_(m.tag); b.writeBoolean(m.open); }

        public static void handle(Sync m, Supplier<NetworkEvent.Context> c) {
            // Runs only on the client, handing the tag to the screen.
            c.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                    () -> () -> ValkyrieSkillScreen.receive(m.tag, m.open)));
            c.get().setPacketHandled(true);
        }
    }

    public static void sync(ServerPlayer p, boolean open) {
        // The screen cannot compute level or points itself because has reads false on the client,
        // so they are added here; need uses level(p), stored lvl + 1, matching addXp's threshold.
        CompoundTag t = data(p).m_6426_();
        t.m_128405_("level", level(p));
        t.m_128405_("points", points(p));
        t.m_128405_("need", xpNeeded(level(p)));
        SpidersTitanfallMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> p), new Sync(t, open));
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Reg {
        @SubscribeEvent
        public static void reg(FMLCommonSetupEvent e) {
            // Each message is registered with its encoder, decoding constructor and handler before
            // either can be sent.
            ModNet.add(Unlock.class, Unlock::enc, Unlock::new, Unlock::handle);
            ModNet.add(Sync.class, Sync::enc, Sync::new, Sync::handle);
        }
    }
}
