// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.monster.warden;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** The warden: anger toward suspects, an attack target kept in its brain. */
public class Warden extends Monster {
    public Warden(EntityType<? extends Warden> type, Level level) { super(type, level); }

    /** increaseAngerAt(entity, amount, playSound) */
    public void m_219387_(@Nullable Entity e, int amount, boolean sound) {}
    /** clearAnger(entity) */
    public void m_219428_(Entity e) {}
    /** setAttackTarget */
    public void m_219459_(LivingEntity target) {
        this.m_6274_().m_21879_(MemoryModuleType.f_26372_, target);
        this.m_6710_(target);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().m_5776_()) {
            var t = this.m_6274_().m_21952_(MemoryModuleType.f_26372_);
            if (t.isPresent() && !t.get().m_6084_()) this.m_6274_().m_21936_(MemoryModuleType.f_26372_);
            if (t.isEmpty() && this.m_5448_() != null && !(this.m_5448_() instanceof Player)) this.m_6710_(null);
        }
    }
}
