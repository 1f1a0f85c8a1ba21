/*
 * Client table of each entity id's current action and the level tick when it began. Setting NONE
 * removes the entry, and calls without a loaded level are ignored.
 */
package net.mcreator.spiderstitanfall.lavatitan.client;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.spiderstitanfall.lavatitan.TitanAction;
import net.minecraft.client.Minecraft;

public class TitanClientAnims {
    public record State(TitanAction action, long startTick) { }
    private static final Map<Integer, State> STATES = new HashMap<>();

    public static void set(int id, TitanAction a) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;
        if (a == TitanAction.NONE) STATES.remove(id);
        else STATES.put(id, new State(a, mc.f_91073_.m_46467_()));
        // Past 64 entries, every entry is dropped at once, not just stale ones.
        if (STATES.size() > 64) STATES.clear();
    }

    public static State get(int id) { return STATES.get(id); }
}
