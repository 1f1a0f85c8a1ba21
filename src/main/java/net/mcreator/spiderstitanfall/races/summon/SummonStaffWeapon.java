/*
 * Builds a summoner staff's radial menu from the staff's tree and carries out whichever slot the
 * player picks. The constructor fills the entries list (one per summon) and then the options list
 * in a fixed order: summon entries, the Void Dragon command rows when a dragon entry exists, then
 * Recall and Dismiss. page, mana, available and cast all turn a slot index back into that layout
 * through entries.size() and nCmds, so the order must not change. Summons are found again through
 * owned(), which scans the level for live mobs tagged to the player. entryCount, entryCooldown,
 * hasOut, commandDragon and summonFor let NPC casters reuse the same entries without the
 * player-side checks.
 */
package net.mcreator.spiderstitanfall.races.summon;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.druid.GroveVisualMessage;
import net.mcreator.spiderstitanfall.races.Abilities;
import net.mcreator.spiderstitanfall.races.RaceData;
import net.mcreator.spiderstitanfall.races.Skills;
import net.mcreator.spiderstitanfall.races.client.RaceClient;
import net.mcreator.spiderstitanfall.radial.RadialOption;
import net.mcreator.spiderstitanfall.radial.RadialWeapon;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

/**
 * The summoner staff radial: each subclass tree summons its own creatures for a minute.
 * Mythbinder calls saplings and Ents; hellcaller calls blazes, the syndicate, a flame golem and
 * the Dragonate; endyssar calls endermen and the Void Dragon (with a command page to order it);
 * every other tree calls vexes and lantern wraiths.
 */
public class SummonStaffWeapon implements RadialWeapon {
    /**
     * Equals the upper clamp hard-coded in level() and the level cast() gives when the abilities
     * flag is set.
     */
    public static final int MAX_LEVEL = 7;
    /**
     * Equals the 1200 passed to Abilities.markSummon and the vex call in cast() and summonFor(),
     * which use the literal.
     */
    public static final int LIFE_TICKS = 1200;
    public static final int DRAGON_SLOT0 = 2;
    private final SummonStaffItem staff;

    /**
     * One summonable row: either kind is set and vanilla is null (from kind()), or vanilla is set
     * and kind is null with unlockNodes 0 (from vanilla()); code that tells them apart tests kind
     * != null.
     */
    record Entry(String name, String desc, int color, int cooldown, float mana, String icon,
            SummonKind kind, EntityType<?> vanilla, int count, int unlockNodes) {
    }

    /**
     * Index i here is radial slot i, since the constructor adds these options first.
     */
    private final List<Entry> entries = new ArrayList<>();
    private final List<RadialOption> options = new ArrayList<>();
    /**
     * Number of dragon command slots: 0 unless an entry is a VOID_DRAGON, then DRAGON_CMDS.length,
     * which is 4.
     */
    private final int nCmds;

    public SummonStaffWeapon(SummonStaffItem staff) {
        this.staff = staff;
        // Trees other than the three named fall to the default branch, so any unknown tree string
        // still gets two entries.
        switch (staff.tree) {
            case "mythbinder" -> {
                entries.add(kind(SummonKind.SAPLING_ENT, 3, 600, 35f, 0));
                entries.add(kind(SummonKind.ENT, 2, 3600, 130f, 5));
            }
            case "hellcaller" -> {
                entries.add(vanilla("Summon Blazes",
                        "Call four blazes from the Nether to fight for you.",
                        0xFFFFB030, 600, 35f, "summon_blazes", EntityType.f_20551_, 4));
                entries.add(kind(SummonKind.SYNDICATE, 1, 2400, 90f, 3));
                entries.add(kind(SummonKind.FLAME_GOLEM, 1, 3000, 110f, 5));
                entries.add(kind(SummonKind.DRAGONATE, 1, 3600, 125f, 7));
            }
            case "endyssar" -> {
                entries.add(vanilla("Summon Endermen",
                        "Bind three endermen from the void to fight for you.",
                        0xFFA050E0, 600, 35f, "summon_endermen", EntityType.f_20566_, 3));
                entries.add(kind(SummonKind.VOID_DRAGON, 1, 6000, 150f, 7));
            }
            default -> { // any other tree: vexes, then the lantern wraith
                entries.add(vanilla("Summon Vexes",
                        "Release a swarm of five vexes to harry your foes.",
                        0xFF9AD8F0, 600, 30f, "summon_vexes", EntityType.f_20491_, 5));
                entries.add(kind(SummonKind.LANTERN_WRAITH, 2, 1800, 70f, 4));
            }
        }
        // An unlock hint is added only when unlockNodes > 0, and mana is rounded for display; e.g.
        // the Ent entry reads "... (unlocks at 5 mythbinder nodes) Costs 130 mana."
        for (Entry e : entries)
            this.options.add(new RadialOption(e.name,
                    e.desc + (e.unlockNodes > 0 ? " §8(unlocks at " + e.unlockNodes + " " + staff.tree
                            + " nodes)" : "")
                            + " Costs " + Math.round(e.mana) + " mana.",
                    e.color, e.cooldown, e.icon));
        // A void dragon entry adds the dragon command page.
        boolean hasDragon = entries.stream().anyMatch(e -> e.kind == SummonKind.VOID_DRAGON);
        this.nCmds = hasDragon ? DRAGON_CMDS.length : 0;
        // The casts assume each DRAGON_CMDS row holds String, String, Integer, Integer, String in
        // that order; another type fails here with a ClassCastException.
        for (int i = 0; i < nCmds; i++)
            this.options.add(new RadialOption((String) DRAGON_CMDS[i][0], (String) DRAGON_CMDS[i][1],
                    (Integer) DRAGON_CMDS[i][2], (Integer) DRAGON_CMDS[i][3], "dragon_" + DRAGON_CMDS[i][4]));
        // Recall and Dismiss always come last, at slots ne + nCmds and ne + nCmds + 1, which
        // cast() tests by position.
        this.options.add(new RadialOption("Recall", "Call all your creatures back to your side.",
                0xFFB0B0C0, 60, "summon_recall"));
        this.options.add(new RadialOption("Dismiss", "Release all your creatures.",
                0xFF707080, 20, "summon_dismiss"));
    }

    /**
     * Builds a custom-creature entry: with count 2 the name is "Summon 2 <title>s", with count 1
     * just "Summon <title>". OR-ing 0xFF000000 forces the kind's color fully opaque.
     */
    private static Entry kind(SummonKind k, int count, int cd, float mana, int unlock) {
        String n = count > 1 ? "Summon " + count + " " + k.title + (k.title.endsWith("t") ? "s" : "s")
                : "Summon " + k.title;
        return new Entry(n, k.desc + " Grows stronger with your subclass nodes.",
                0xFF000000 | k.color, cd, mana, "summon_" + k.id, k, null, count, unlock);
    }

    private static Entry vanilla(String name, String desc, int color, int cd, float mana,
            String icon, EntityType<?> t, int count) {
        return new Entry(name, desc, color, cd, mana, icon, null, t, count, 0);
    }

    @Override
    public List<RadialOption> options() {
        return options;
    }

    /**
     * Slots map to tabs by position. For endyssar (2 entries, 4 commands): slots 0-1 are page 0,
     * 2-5 are page 1, 6-7 page 2. With no dragon, Recall and Dismiss sit on page 1.
     */
    @Override
    public int page(int slot) {
        if (slot < entries.size()) return 0;
        if (slot < entries.size() + nCmds) return 1;
        return (nCmds > 0) ? 2 : 1;
    }

    @Override
    public String[] pageNames() {
        return (nCmds > 0) ? new String[] { "Summons", "Void Dragon", "Command" }
                : new String[] { "Summons", "Command" };
    }

    @Override
    public float mana(int slot) {
        // Only summon entries cost mana; command, Recall and Dismiss slots return -1.
        return slot < entries.size() ? entries.get(slot).mana : -1f;
    }

    /** Summoner level 1-7, read from the subclass tree's node count. */
    public static int level(CompoundTag t, String tree) {
        // Two nodes per level, starting at one: 0 or 1 nodes give 1 (Java truncates -1/2 to 0), 5
        // nodes give 3, 13 or more give the cap of 7.
        return Math.max(1, Math.min(7, 1 + (Skills.nodesIn(t, tree) - 1) / 2));
    }

    @Override
    public boolean available(Player p, int slot) {
        // Non-summon slots are never locked. On the logical client the synced RaceClient.data is
        // read; on the server RaceData.get, and a null tag makes the slot unavailable.
        if (slot >= entries.size() || p.m_150110_().f_35937_) return true;
        CompoundTag t = p.m_9236_().f_46443_ ? RaceClient.data : RaceData.get(p);
        return t != null && Skills.nodesIn(t, staff.tree) >= entries.get(slot).unlockNodes;
    }

    /// True only for the matching summoner subclass (or creative).
    private boolean mine(Player p) {
        // Matches against either subclass slot, so a player with the tree as second subclass also
        // qualifies.
        CompoundTag t = RaceData.get(p);
        return p.m_150110_().f_35937_ || staff.tree.equals(Skills.subclass(t))
                || staff.tree.equals(Skills.subclass2(t));
    }

    private static List<Mob> owned(ServerPlayer p) {
        List<Mob> out = new ArrayList<>();
        // Checks every entity in the player's level; dead mobs are skipped so a summon that has
        // just died is not recalled or counted by hasOut.
        for (Entity en : p.m_284548_().m_8583_()) {
            if (en instanceof Mob m && m.m_6084_() && Abilities.isSummonOf(m, p)) {
                out.add(m);
            }
        }
        return out;
    }

    @Override
    public int cast(ServerPlayer p, ItemStack stack, int slot) {
        ServerLevel l = p.m_284548_();
        int ne = entries.size();
        // The binding check runs before any slot is handled, so Recall, Dismiss and dragon
        // commands are refused on someone else's staff too. Returning -1 reports failure; 0
        // reports success.
        if (!p.m_150110_().f_35937_ && !StaffBinding.boundTo(stack, p)) {
            p.m_5661_(Component.m_237113_("§7This staff is bound to another summoner."), true);
            return -1;
        }
        // The command page: one click orders the dragon
        if (slot >= ne && slot < ne + nCmds) {
            SummonEntity d = null;
            // If more than one Void Dragon is owned, the last one found in the scan gets the
            // order.
            for (Mob s : owned(p)) {
                if (s instanceof SummonEntity se && se.kind == SummonKind.VOID_DRAGON) d = se;
            }
            if (d == null) {
                p.m_5661_(Component.m_237113_("§7Summon your Void Dragon first."), true);
                return -1;
            }
            // Command numbers start at 1: with ne = 2, slot 2 gives 1 (Void Breath, the first
            // DRAGON_CMDS row) and slot 5 gives 4 (Crushing Pounce).
            int a = slot - ne + 1;
            if (d.busy() || !d.ready(a)) {
                p.m_5661_(Component.m_237113_(d.busy() ? "§7Your dragon is already attacking." : "§7Your dragon isn't ready for that yet."), true);
                return -1;
            }
            // The target comes from Abilities.targetOf with a 48-block range; whatever it returns,
            // null included, is passed straight to the dragon.
            d.command(a, Abilities.targetOf(p, 48.0));
            return 0;
        }
        if (slot == ne + nCmds) {
            for (Mob s : owned(p)) {
                s.m_6710_(null);
                // nextInt(5) - 2 gives -2..2, so each mob lands on its own random block within a
                // 5x5 square around the player, at the player's height.
                BlockPos b = p.m_20183_().m_7918_(p.m_217043_().m_188503_(5) - 2, 0,
                        p.m_217043_().m_188503_(5) - 2);
                l.m_8767_(ParticleTypes.f_123760_, s.m_20185_(), s.m_20186_() + 1.0, s.m_20189_(), 20,
                        0.4, 0.8, 0.4, 0.05);
                // The 0.5 offsets put the mob at the block centre.
                s.m_6021_(b.m_123341_() + 0.5, b.m_123342_(), b.m_123343_() + 0.5);
            }
            return 0;
        }
        if (slot == ne + nCmds + 1) {
            for (Mob s : owned(p)) {
                l.m_8767_(ParticleTypes.f_123746_, s.m_20185_(), s.m_20186_() + 1.0, s.m_20189_(), 25,
                        0.5, 1.0, 0.5, 0.03);
                s.m_146870_();
            }
            return 0;
        }
        // Any slot past Dismiss is rejected.
        if (slot >= ne)
            return -1;

        // The subclass and unlock checks come after the command, Recall and Dismiss branches, so
        // any holder who passes the binding check can use those.
        if (!mine(p)) {
            p.m_5661_(Component.m_237113_("§7Only a §f" + staff.tree + "§7 summoner can call through this staff."),
                    true);
            return -1;
        }
        Entry en = entries.get(slot);
        if (!available(p, slot)) {
            p.m_5661_(Component.m_237113_("§7" + en.name + " unlocks after " + en.unlockNodes + " "
                    + staff.tree + " nodes."), true);
            return -1;
        }
        // recasting replaces the previous batch of the same kind
        for (Mob s : owned(p)) {
            boolean same = en.kind != null
                    ? (s instanceof SummonEntity se && se.kind == en.kind)
                    : (s.m_6095_() == en.vanilla);
            if (same)
                s.m_146870_();
        }
        CompoundTag t = RaceData.get(p);
        // The abilities flag always gives the top level, 7, whatever the node count.
        int lvl = p.m_150110_().f_35937_ ? 7 : level(t, staff.tree);
        // Look is flattened to the horizontal plane and normalised; side is it turned a quarter
        // turn about the vertical axis, so summons line up across the player's view.
        Vec3 look = p.m_20154_().m_82542_(1, 0, 1).m_82541_();
        Vec3 side = new Vec3(-look.f_82481_, 0, look.f_82479_);
        float w = en.kind != null ? en.kind.w : 1f;
        Vec3 at = p.m_20182_().m_82549_(look.m_82490_(2.5 + w * 0.7));
        for (int i = 0; i < en.count; i++) {
            // Summons are centred on at: with 3 summons and w = 1, offsets are -1.4, 0 and 1.4; a
            // larger w widens the gap to w * 1.4.
            double off = (i - (en.count - 1) / 2.0) * Math.max(1.4, w * 1.4);
            Vec3 pos = at.m_82549_(side.m_82490_(off));
            Entity made = en.kind != null ? Summons.TYPES.get(en.kind).m_20615_(l) : en.vanilla.m_20615_(l);
            // Returning here leaves any mobs already spawned in this loop in place and skips the
            // circle, particles, sounds and message.
            if (!(made instanceof Mob m))
                return -1;
            // For vanilla entries only the types used by the vex and blaze entries count as
            // flying; fliers spawn 1.5 blocks above the player's feet.
            boolean fly = en.kind != null ? en.kind.flying
                    : en.vanilla == EntityType.f_20491_ || en.vanilla == EntityType.f_20551_;
            // Yaw plus 180 turns each summon to face back toward the player.
            m.m_7678_(pos.f_82479_, p.m_20186_() + (fly ? 1.5 : 0), pos.f_82481_, p.m_146908_() + 180, 0);
            if (m instanceof SummonEntity se)
                se.setup(lvl);
            // summons expire after one minute
            Abilities.markSummon(p, m, 1200);
            if (m instanceof Vex vex)
                vex.m_33987_(1200);
            m.m_6593_(Component.m_237113_(p.m_36316_().getName() + "'s "
                    + (en.kind != null ? en.kind.title : en.vanilla.m_20676_().getString())));
            l.m_7967_(m);
        }
        // A ritual circle blooms at the summon spot, with particles and sounds in the tree's own style.
        int circle = en.kind != null ? en.kind.circle :
                switch (staff.tree) { case "hellcaller" -> 6; case "endyssar" -> 9; default -> 10; };
        // With w = 1, a single summon gives 2.2, raised to the 2.5 minimum; four blazes give 2.2 +
        // 1.5 = 3.7.
        float radius = Math.max(2.5f, w * 2.2f + (en.count > 1 ? 1.5f : 0f));
        // Sent to players tracking the caster and to the caster, so the caster also sees the
        // circle.
        SpidersTitanfallMod.PACKET_HANDLER.send(
                PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> p),
                new GroveVisualMessage(
                        at.f_82479_, p.m_20186_() + 0.05, at.f_82481_, radius, 60, circle));
        SimpleParticleType particle = switch (staff.tree) {
            case "mythbinder" -> ParticleTypes.f_123748_;
            case "endyssar" -> ParticleTypes.f_123789_;
            case "spiritmancer" -> ParticleTypes.f_123745_;
            default -> ParticleTypes.f_123744_;
        };
        l.m_8767_(particle, at.f_82479_, p.m_20186_() + 1.0, at.f_82481_, 60,
                0.8 + w * 0.3, 1.5, 0.8 + w * 0.3, 0.06);
        BlockPos pos = BlockPos.m_274446_(at);
        SoundEvent sound = switch (staff.tree) {
            case "mythbinder" -> SoundEvents.f_144206_;
            case "endyssar" -> SoundEvents.f_11850_;
            case "spiritmancer" -> SoundEvents.f_12404_;
            default -> SoundEvents.f_11705_;
        };
        l.m_5594_(null, pos, sound, SoundSource.PLAYERS, 2.0f, 0.6f);
        l.m_5594_(null, BlockPos.m_274446_(at), SoundEvents.f_11862_,
                SoundSource.PLAYERS, 1.2f, 0.7f);
        // Stripping "Summon " turns "Summon 4 Blazes"-style names into the subject of the message,
        // e.g. "Blazes answer your call".
        p.m_5661_(Component.m_237113_("§f" + en.name.replace("Summon ", "")
                + " §7answer your call for one minute §8(Lv " + lvl + ")"), true);
        return 0;
    }

    // Used by NPC summoners to reuse the same summon entries and cooldowns as the player's radial.
    public int entryCount() { return entries.size(); }

    /**
     * The slot must be a summon index below entryCount(); a larger one throws from the list.
     */
    public int entryCooldown(int slot) { return entries.get(slot).cooldown; }

    /**
     * Uses the same kind-or-type match as the recast cleanup in cast(), so it answers whether that
     * entry's creatures are already out for p.
     */
    public boolean hasOut(ServerPlayer p, int slot) {
        Entry en = entries.get(slot);
        for (Mob s : owned(p)) {
            boolean same = en.kind != null
                    ? (s instanceof SummonEntity se && se.kind == en.kind)
                    : (s.m_6095_() == en.vanilla);
            if (same) return true;
        }
        return false;
    }

    /// NPC twin of the radial command page: order an owned, idle Void Dragon onto a random command
    /// toward {@code aim}.
    public boolean commandDragon(ServerPlayer p, LivingEntity aim) {
        // Without a dragon entry there is no command to give.
        if (nCmds == 0) return false;
        for (Mob s : owned(p)) {
            if (s instanceof SummonEntity d && d.kind == SummonKind.VOID_DRAGON && !d.busy()) {
                // Draws one random command in 1..nCmds per idle dragon; if that one isn't ready,
                // the next owned dragon is tried instead of another command.
                int a = 1 + p.m_217043_().m_188503_(nCmds);
                if (d.ready(a)) {
                    d.command(a, aim);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Skips the binding, subclass, unlock and mana checks of cast(). The mobs are owned by p but
     * placed around caster, and a bad slot index throws.
     */
    public void summonFor(ServerPlayer p, LivingEntity caster, int slot) {
        ServerLevel l = p.m_284548_();
        Entry en = entries.get(slot);
        for (Mob s : owned(p)) {
            boolean same = en.kind != null
                    ? (s instanceof SummonEntity se && se.kind == en.kind)
                    : (s.m_6095_() == en.vanilla);
            if (same) s.m_146870_();
        }
        // NPC summons are never weaker than level 4, whatever p's node count.
        int lvl = Math.max(4, level(RaceData.get(p), staff.tree));
        // Direction comes from the caster's yaw alone, with zero pitch, so it is already
        // horizontal.
        Vec3 look = Vec3.m_82498_(0, caster.m_146908_());
        Vec3 side = new Vec3(-look.f_82481_, 0, look.f_82479_);
        float w = en.kind != null ? en.kind.w : 1f;
        Vec3 at = caster.m_20182_().m_82549_(look.m_82490_(2.5 + w * 0.7));
        for (int i = 0; i < en.count; i++) {
            Vec3 pos = at.m_82549_(side.m_82490_((i - (en.count - 1) / 2.0) * Math.max(1.4, w * 1.4)));
            Entity made = en.kind != null ? Summons.TYPES.get(en.kind).m_20615_(l) : en.vanilla.m_20615_(l);
            // As in cast(), a non-Mob result stops the loop with no visuals; this method returns
            // nothing to report it.
            if (!(made instanceof Mob m)) return;
            boolean fly = en.kind != null ? en.kind.flying
                    : en.vanilla == EntityType.f_20491_ || en.vanilla == EntityType.f_20551_;
            m.m_7678_(pos.f_82479_, caster.m_20186_() + (fly ? 1.5 : 0), pos.f_82481_,
                    caster.m_146908_() + 180, 0);
            if (m instanceof SummonEntity se) se.setup(lvl);
            Abilities.markSummon(p, m, 1200);
            if (m instanceof Vex vex) vex.m_33987_(1200);
            m.m_6593_(Component.m_237113_(p.m_36316_().getName() + "'s "
                    + (en.kind != null ? en.kind.title : en.vanilla.m_20676_().getString())));
            l.m_7967_(m);
        }
        int circle = en.kind != null ? en.kind.circle :
                switch (staff.tree) { case "hellcaller" -> 6; case "endyssar" -> 9; default -> 10; };
        float radius = Math.max(2.5f, w * 2.2f + (en.count > 1 ? 1.5f : 0f));
        // Unlike cast(), the circle goes only to players tracking the caster, not to p.
        SpidersTitanfallMod.PACKET_HANDLER.send(
                PacketDistributor.TRACKING_ENTITY.with(() -> caster),
                new GroveVisualMessage(
                        at.f_82479_, caster.m_20186_() + 0.05, at.f_82481_, radius, 60, circle));
        // One particle type for every tree, and one sound on the neutral channel, in place of the
        // per-tree choices in cast().
        l.m_8767_(ParticleTypes.f_123744_, at.f_82479_, caster.m_20186_() + 1.0, at.f_82481_, 50,
                0.8 + w * 0.3, 1.5, 0.8 + w * 0.3, 0.06);
        l.m_5594_(null, BlockPos.m_274446_(at), SoundEvents.f_11862_, SoundSource.NEUTRAL,
                1.4f, 0.8f);
    }

    // The Void Dragon's command page: name, description, color, cooldown, icon suffix
    static final Object[][] DRAGON_CMDS = {
        { "Void Breath", "Command your dragon: a long cone of violet void-fire that withers and burns.",
            0xFFB45AFF, 300, "breath" },
        { "Rift Lightning", "Command your dragon: it rears up and calls purple lightning down on every foe around it.",
            0xFFE08CFF, 500, "lightning" },
        { "Tail Sweep", "Command your dragon: a spinning tail lash that hurls everything nearby away.",
            0xFF9A90B0, 200, "sweep" },
        { "Crushing Pounce", "Command your dragon: it leaps onto your target and shatters the ground.",
            0xFF7A60A0, 360, "pounce" },
    };
}
