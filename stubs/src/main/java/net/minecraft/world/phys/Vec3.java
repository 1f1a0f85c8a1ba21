// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.phys;

import net.minecraft.core.Position;
import net.minecraft.core.Vec3i;

/** Immutable 3-vector of doubles. */
public class Vec3 implements Position {
    /** ZERO */
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
    /** x */
    public final double f_82479_;
    /** y */
    public final double f_82480_;
    /** z */
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    public Vec3(org.joml.Vector3f v) {
        this(v.x(), v.y(), v.z());
    }

    /** atCenterOf */
    public static Vec3 m_82512_(Vec3i p) {
        return new Vec3(p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5);
    }

    /** atBottomCenterOf */
    public static Vec3 m_82539_(Vec3i p) {
        return new Vec3(p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5);
    }

    /** directionFromRotation(pitch, yaw) in degrees */
    public static Vec3 m_82498_(float pitch, float yaw) {
        // Uses exact Math.cos and Math.sin, while vanilla goes through Mth's sine lookup table, so
        // results can differ from vanilla in the last decimal places.
        float cy = (float) Math.cos(-yaw * 0.017453292F - (float) Math.PI);
        float sy = (float) Math.sin(-yaw * 0.017453292F - (float) Math.PI);
        float cp = (float) -Math.cos(-pitch * 0.017453292F);
        float sp = (float) Math.sin(-pitch * 0.017453292F);
        return new Vec3(sy * cp, sp, cy * cp);
    }

    /** x() */
    public double m_7096_() { return f_82479_; }
    /** y() */
    public double m_7098_() { return f_82480_; }
    /** z() */
    public double m_7094_() { return f_82481_; }

    /** add(x, y, z) */
    public Vec3 m_82520_(double x, double y, double z) { return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z); }
    /** add(Vec3) */
    public Vec3 m_82549_(Vec3 o) { return m_82520_(o.f_82479_, o.f_82480_, o.f_82481_); }
    /** subtract(Vec3) */
    public Vec3 m_82546_(Vec3 o) { return m_82520_(-o.f_82479_, -o.f_82480_, -o.f_82481_); }
    /** subtract(x, y, z) */
    public Vec3 m_82492_(double x, double y, double z) { return m_82520_(-x, -y, -z); }
    /** scale */
    public Vec3 m_82490_(double f) { return new Vec3(f_82479_ * f, f_82480_ * f, f_82481_ * f); }
    /** multiply(x, y, z) */
    public Vec3 m_82542_(double x, double y, double z) { return new Vec3(f_82479_ * x, f_82480_ * y, f_82481_ * z); }
    /** normalize */
    public Vec3 m_82541_() {
        double l = Math.sqrt(f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_);
        return l < 1.0E-4 ? f_82478_ : new Vec3(f_82479_ / l, f_82480_ / l, f_82481_ / l);
    }
    /** dot */
    public double m_82526_(Vec3 o) { return f_82479_ * o.f_82479_ + f_82480_ * o.f_82480_ + f_82481_ * o.f_82481_; }
    /** cross */
    public Vec3 m_82537_(Vec3 o) {
        return new Vec3(f_82480_ * o.f_82481_ - f_82481_ * o.f_82480_, f_82481_ * o.f_82479_ - f_82479_ * o.f_82481_, f_82479_ * o.f_82480_ - f_82480_ * o.f_82479_);
    }
    /** length */
    public double m_82553_() { return Math.sqrt(m_82556_()); }
    /** lengthSqr */
    public double m_82556_() { return f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_; }
    /** horizontalDistance */
    public double m_165924_() { return Math.sqrt(m_165925_()); }
    /** horizontalDistanceSqr */
    public double m_165925_() { return f_82479_ * f_82479_ + f_82481_ * f_82481_; }
    /** distanceTo */
    public double m_82554_(Vec3 o) { return Math.sqrt(m_82557_(o)); }
    /** distanceToSqr */
    public double m_82557_(Vec3 o) { return m_82531_(o.f_82479_, o.f_82480_, o.f_82481_); }
    /** distanceToSqr(x, y, z) */
    public double m_82531_(double x, double y, double z) {
        double dx = x - f_82479_, dy = y - f_82480_, dz = z - f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }
    /** lerp */
    public Vec3 m_165921_(Vec3 to, double t) {
        return new Vec3(f_82479_ + (to.f_82479_ - f_82479_) * t, f_82480_ + (to.f_82480_ - f_82480_) * t, f_82481_ + (to.f_82481_ - f_82481_) * t);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vec3 v && Double.compare(v.f_82479_, f_82479_) == 0 && Double.compare(v.f_82480_, f_82480_) == 0 && Double.compare(v.f_82481_, f_82481_) == 0;
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(f_82479_, f_82480_, f_82481_); }

    @Override
    public String toString() { return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")"; }
}
