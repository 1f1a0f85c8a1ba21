// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Drives a mob toward a wanted position (straight line) or strafes it. */
public class MoveControl implements Control {
    protected final Mob f_24974_;
    protected double f_24975_, f_24976_, f_24977_;
    protected double f_24978_;
    protected float f_24979_, f_24980_;
    protected Operation f_24981_ = Operation.WAIT;

    public MoveControl(Mob mob) { this.f_24974_ = mob; }

    /** setWantedPosition */
    public void m_6849_(double x, double y, double z, double speed) {
        this.f_24975_ = x; this.f_24976_ = y; this.f_24977_ = z; this.f_24978_ = speed;
        if (f_24981_ != Operation.JUMPING) this.f_24981_ = Operation.MOVE_TO;
    }
    /** strafe(forward, right) */
    public void m_24988_(float fwd, float strafe) {
        this.f_24981_ = Operation.STRAFE;
        this.f_24979_ = fwd;
        this.f_24980_ = strafe;
        this.f_24978_ = 0.25;
    }

    /** tick */
    public void m_8126_() {
        Mob m = this.f_24974_;
        // Unlike the game, strafing here skips the walkable-ground check that turns a blocked side
        // step into forward walking.
        if (this.f_24981_ == Operation.STRAFE) {
            float speed = (float) (this.f_24978_ * m.m_21133_(Attributes.f_22279_));
            m.m_7910_(speed);
            m.m_21564_(this.f_24979_);
            m.m_21570_(this.f_24980_);
            this.f_24981_ = Operation.WAIT;
        } else if (this.f_24981_ == Operation.MOVE_TO) {
            this.f_24981_ = Operation.WAIT;
            double dx = f_24975_ - m.m_20185_(), dz = f_24977_ - m.m_20189_(), dy = f_24976_ - m.m_20186_();
            double d2 = dx * dx + dy * dy + dz * dz;
            if (d2 < 2.5E-7) { m.m_21564_(0.0F); return; }
            float yaw = (float) (Math.atan2(dz, dx) * 57.2957763671875) - 90.0F;
            m.m_146922_(this.m_24991_(m.m_146908_(), yaw, 90.0F));
            m.m_7910_((float) (this.f_24978_ * m.m_21133_(Attributes.f_22279_)));
            m.m_21564_(m.m_6113_());
            // This jumps only on a close rise above step height, whereas the game also jumps onto
            // a block at the feet whose top is higher, unless it is a door or fence.
            if (dy > m.m_274421_() && dx * dx + dz * dz < Math.max(1.0F, m.m_20205_())) {
                m.m_21569_().m_24901_();
                this.f_24981_ = Operation.JUMPING;
            }
        } else if (this.f_24981_ == Operation.JUMPING) {
            m.m_7910_((float) (this.f_24978_ * m.m_21133_(Attributes.f_22279_)));
            if (m.m_20096_()) this.f_24981_ = Operation.WAIT;
        } else {
            m.m_21564_(0.0F);
        }
    }
    /** rotlerp */
    protected float m_24991_(float from, float to, float max) {
        return LivingEntity.approachYaw(from, to, max);
    }

    protected enum Operation { WAIT, MOVE_TO, STRAFE, JUMPING }
}
