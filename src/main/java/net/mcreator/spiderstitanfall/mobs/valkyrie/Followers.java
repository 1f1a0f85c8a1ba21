package net.mcreator.spiderstitanfall.mobs.valkyrie;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Bond bookkeeping for summoned NPC followers and the item they're recalled by. */
public final class Followers {
    /** Persistent-data tag naming the player an NPC takes orders from. */
    public static final String TAG = "FollowerOwner";
    /** Item tag: the player id an item is bound to. */
    public static final String BOUND = "FollowerBound";
    /** Item tag: the bound player's display name, for the lore tooltip. */
    public static final String BOUND_NAME = "FollowerBoundName";

    private Followers() {
    }

    /** Stamps {@code npc} as {@code owner}'s follower. */
    public static void mark(Entity npc, Player owner) {
        npc.getPersistentData().m_128362_(TAG, owner.m_20148_());
    }

    /** {@code owner}'s single living NPC follower, or null. */
    public static Entity current(Player owner) {
        if (!(owner.m_9236_() instanceof ServerLevel level)) return null;
        // Walks every entity in every level of the server, so a follower in another dimension
        // still counts. The first tagged match is returned and the scan stops.
        for (ServerLevel sl : level.m_7654_().m_129785_()) {
            for (Entity e : sl.m_8583_()) {
                if (!e.m_6084_() || !e.getPersistentData().m_128403_(TAG)) continue;
                if (owner.m_20148_().equals(e.getPersistentData().m_128342_(TAG))) return e;
            }
        }
        return null;
    }

    /** May {@code owner} take on {@code prospective}? False while a different follower is on the field. */
    public static boolean canTakeNew(Player owner, Entity prospective) {
        Entity existing = current(owner);
        // Offering the entity that is already the follower is allowed, so re-taking the current
        // follower never triggers the refusal.
        if (existing == null || existing == prospective) return true;
        owner.m_5661_(Component.m_237113_("§cYou already have a follower: §e")
                .m_7220_(existing.m_5446_()).m_7220_(Component.m_237113_("§c. Send them away first.")), true);
        return false;
    }

    /**
     * Checks/claims a sigil stack for {@code player}. An unbound stack binds to them; a stack bound
     * to someone else is refused (ops in creative may still use it). A sigil minted at a newer
     * recall epoch outdates older ones, which melt to ash on use.
     *
     * @return true if the player may use it
     */
    public static boolean claim(ItemStack stack, Player player) {
        // Empty stacks and the flagged world pass without any tag being written, so only the other
        // side binds or checks epochs.
        if (stack.m_41619_() || player.m_9236_().f_46443_) return true;
        CompoundTag tag = stack.m_41784_();
        // The id and the display name are written together, so the tooltip can show a name without
        // looking the player up.
        if (!tag.m_128403_(BOUND)) {
            tag.m_128362_(BOUND, player.m_20148_());
            tag.m_128359_(BOUND_NAME, player.m_36316_().getName());
            player.m_5661_(Component.m_237113_("§6The sigil binds itself to your soul."), true);
            return true;
        }
        if (tag.m_128342_(BOUND).equals(player.m_20148_())) {
            // Epoch gate: a sigil from an older recall dissolves when a newer one is in play.
            if (stack.m_150930_(Valkyrie.SIGIL)) {
                // The stack's epoch is compared with the player's root value under the same key. A
                // stack at 2 with a root at 3 crumbles; a stack at 3 passes.
                int epoch = tag.m_128451_("SigilEpoch");
                CompoundTag root = net.mcreator.spiderstitanfall.mobs.valkyrie.ValkyrieMenu.root(player);
                if (epoch < root.m_128451_("SigilEpoch")) {
                    // One item is consumed and use is refused, even though the sigil is bound to
                    // this player.
                    stack.m_41774_(1);
                    player.m_5661_(Component.m_237113_("§8This old sigil crumbles to ash — its bond passed to the one you recalled."), true);
                    return false;
                }
            }
            return true;
        }
        // The override only permits use; the stack stays bound to its original player.
        if (player.m_150110_().f_35937_ && player.m_20310_(2)) return true;
        player.m_5661_(Component.m_237113_("§cThis is bound to " + tag.m_128461_(BOUND_NAME) + ". It will not answer you."), true);
        return false;
    }

    /** The shared bound-to lore line, appended by each item's tooltip. */
    public static void boundTip(ItemStack stack, List<Component> tip) {
        if (stack.m_41782_() && stack.m_41783_().m_128403_(BOUND)) {
            tip.add(Component.m_237113_("§8Bound to §7" + stack.m_41783_().m_128461_(BOUND_NAME)));
        } else {
            tip.add(Component.m_237113_("§8Unbound — binds to the first player who uses it."));
        }
    }
}
