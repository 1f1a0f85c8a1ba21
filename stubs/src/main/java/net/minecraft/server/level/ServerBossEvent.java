// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

/** A boss bar on the server: the set of players who see it. */
public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private final Set<ServerPlayer> unmodifiable = Collections.unmodifiableSet(players);

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(java.util.UUID.randomUUID(), name, color, overlay);
    }

    /** addPlayer */
    public void m_6543_(ServerPlayer p) { players.add(p); }
    /** removePlayer */
    public void m_6539_(ServerPlayer p) { players.remove(p); }
    /** removeAllPlayers */
    public void m_7706_() { players.clear(); }
    /** getPlayers */
    public Collection<ServerPlayer> m_8324_() { return unmodifiable; }
}
