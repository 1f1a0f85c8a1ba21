// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

/** A mob picks a new target; listeners may change it, or cancel to keep the old one. */
public class LivingChangeTargetEvent extends LivingEvent {
    /** What kind of targeting changed. */
    public interface ILivingTargetType {}

    public enum LivingTargetType implements ILivingTargetType { MOB_TARGET, BEHAVIOR_TARGET }

    private final LivingEntity originalTarget;
    private LivingEntity newTarget;

    public LivingChangeTargetEvent(LivingEntity entity, LivingEntity originalTarget, ILivingTargetType targetType) {
        super(entity);
        this.originalTarget = originalTarget;
        this.newTarget = originalTarget;
    }

    public LivingEntity getNewTarget() { return newTarget; }

    @Override
    public boolean isCancelable() { return true; }
}
