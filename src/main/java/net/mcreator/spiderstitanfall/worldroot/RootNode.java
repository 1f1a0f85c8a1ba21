/*
 * Defines an immobile hostile-looking mob that the titan cannot harm. Knockback and the movement
 * input passed to travel are both discarded. hurt filters out two damage types and titan-caused
 * damage before showing wood particles. On death, the server shows particles and sends every
 * player within 30 blocks an action-bar notice.
 */
package net.mcreator.spiderstitanfall.worldroot;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** The Worldroot's roots: immovable living mobs. */
public class RootNode extends PathfinderMob {

    public RootNode(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        this.m_21530_();
    }

    /**
     * Starts from the base mob attributes and sets four more: 70, 6, 1 and 0.
     */
    public static AttributeSupplier.Builder attrs() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 70.0)
                .m_22268_(Attributes.f_22284_, 6.0)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_(Attributes.f_22279_, 0.0);
    }

    @Override
    public Component m_7755_() { return Component.m_237113_("Living Root"); }

    @Override
    protected Component m_5677_() { return Component.m_237113_("Living Root"); }

    @Override
    public boolean m_6094_() { return false; }

    @Override
    public void m_147240_(double x, double y, double z) { }    // rooted in place

    // Ignores two damage types and anything caused by the titan.
    @Override
    public boolean m_6469_(DamageSource src, float amount) {
        // Returning false before super means these hits change nothing and show no particles.
        if (src.m_276093_(DamageTypes.f_268612_)
                || src.m_276093_(DamageTypes.f_268671_)
                || src.m_7639_() instanceof WorldrootTitan) return false;
        // Particles appear only when super accepts the hit, and only on the server, where they are
        // broadcast to clients.
        boolean hit = super.m_6469_(src, amount);
        if (hit && this.m_9236_() instanceof ServerLevel lvl)
            lvl.m_8767_(new BlockParticleOption(
                    ParticleTypes.f_123794_, Blocks.f_220833_.m_49966_()),
                    this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 10, 0.4D, 0.5D, 0.4D, 0.1D);
        return hit;
    }

    @Override
    public void m_6667_(DamageSource src) {
        // super runs first, so the normal death handling happens before the effects below.
        super.m_6667_(src);
        if (this.m_9236_() instanceof ServerLevel lvl) {
            lvl.m_8767_(ParticleTypes.f_123748_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 30, 0.6D, 0.8D, 0.6D, 0.1D);
            lvl.m_8767_(new BlockParticleOption(
                    ParticleTypes.f_123794_, Blocks.f_220833_.m_49966_()),
                    this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 40, 0.6D, 0.8D, 0.6D, 0.2D);
            // The search box is the mob's bounding box grown by 30 blocks on every side; true
            // sends the text to the action bar rather than chat.
            for (Player p : lvl.m_45976_(Player.class,
                    this.m_20191_().m_82400_(30.0D)))
                p.m_5661_(Component.m_237113_("\u00a72A living root withers..."), true);
        }
    }

    @Override protected SoundEvent m_7975_(DamageSource src) { return SoundEvents.f_12630_; }
    @Override protected SoundEvent m_5592_() { return SoundEvents.f_144206_; }

    @Override
    public boolean m_6785_(double dist) { return false; }

    /**
     * Replacing the input with zero keeps AI or riders from steering it, while super still applies
     * gravity.
     */
    @Override
    public void m_7023_(Vec3 dir) { super.m_7023_(Vec3.f_82478_); } // rooted
}
