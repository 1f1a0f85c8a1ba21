// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** A player's item cooldowns, counted in ticks (tick() advances them). */
public class ItemCooldowns {
    private final Map<Item, CooldownInstance> cooldowns = new HashMap<>();
    private int tickCount;

    private record CooldownInstance(int startTime, int endTime) {
    }

    /** isOnCooldown */
    public boolean m_41519_(Item item) {
        return m_41521_(item, 0.0F) > 0.0F;
    }

    /** getCooldownPercent: the part of the cooldown still left, 0..1 */
    public float m_41521_(Item item, float partialTick) {
        CooldownInstance c = cooldowns.get(item);
        if (c == null)
            return 0.0F;
        float total = c.endTime - c.startTime;
        float left = c.endTime - (tickCount + partialTick);
        return Math.max(0.0F, Math.min(1.0F, left / total));
    }

    /** tick */
    public void m_41518_() {
        tickCount++;
        Iterator<Map.Entry<Item, CooldownInstance>> it = cooldowns.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Item, CooldownInstance> e = it.next();
            if (e.getValue().endTime <= tickCount) {
                it.remove();
                m_7433_(e.getKey());
            }
        }
    }

    /** addCooldown */
    public void m_41524_(Item item, int ticks) {
        cooldowns.put(item, new CooldownInstance(tickCount, tickCount + ticks));
        m_6899_(item, ticks);
    }

    /** removeCooldown */
    public void m_41527_(Item item) {
        if (cooldowns.remove(item) != null)
            m_7433_(item);
    }

    /** onCooldownStarted */
    protected void m_6899_(Item item, int ticks) {
    }

    /** onCooldownEnded */
    protected void m_7433_(Item item) {
    }
}
