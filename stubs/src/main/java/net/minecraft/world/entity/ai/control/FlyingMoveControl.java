// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Moves a flying mob straight toward the wanted point, up and down too. */
public class FlyingMoveControl extends MoveControl {
    private final int maxTurn;
    private final boolean hoversInPlace;

    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.maxTurn = maxTurn;
        this.hoversInPlace = hoversInPlace;
    }

    @Override
    public void m_8126_() {
        Mob m = this.f_24974_;
        if (this.f_24981_ == Operation.MOVE_TO) {
            this.f_24981_ = Operation.WAIT;
            m.m_20242_(true);
            double dx = f_24975_ - m.m_20185_(), dy = f_24976_ - m.m_20186_(), dz = f_24977_ - m.m_20189_();
            double d2 = dx * dx + dy * dy + dz * dz;
            if (d2 < 2.5E-7) { m.m_21567_(0.0F); m.m_21564_(0.0F); return; }
            float yaw = (float) (Math.atan2(dz, dx) * 57.2957763671875) - 90.0F;
            m.m_146922_(this.m_24991_(m.m_146908_(), yaw, 90.0F));
            // Off the ground this falls back to movement speed when the mob has no flying-speed
            // attribute, whereas the game reads flying speed whenever the mob is airborne.
            double attr = m.m_20096_() ? m.m_21133_(Attributes.f_22279_) : (m.m_21204_().m_22171_(Attributes.f_22280_) ? m.m_21133_(Attributes.f_22280_) : m.m_21133_(Attributes.f_22279_));
            float speed = (float) (this.f_24978_ * attr);
            m.m_7910_(speed);
            double h = Math.sqrt(dx * dx + dz * dz);
            if (Math.abs(dy) > 1.0E-5 || Math.abs(h) > 1.0E-5) {
                float pitch = (float) -(Math.atan2(dy, h) * 57.2957763671875);
                m.m_146926_(this.m_24991_(m.m_146909_(), pitch, (float) this.maxTurn));
                m.m_21567_(dy > 0.0 ? speed : -speed);
            }
        } else {
            if (!this.hoversInPlace) m.m_20242_(false);
            m.m_21567_(0.0F);
            m.m_21564_(0.0F);
        }
    }
}
