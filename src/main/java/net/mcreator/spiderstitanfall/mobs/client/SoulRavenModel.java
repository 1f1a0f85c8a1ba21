/*
 * Poses a raven rig each frame from entity state: flight or ground, alarm, head angles, limb
 * motion and age. The text block H lists parent>child joints and is passed with the root part to
 * JointModel. Setup calls reset() and then adds only relative offsets, in one of two branches. In
 * flight, a wingbeat lags down each wing; perched, the wings fold and the bird hops and cocks its
 * head. Both branches finish with a caw that moves beak and tuft, and a five-feather tail fan that
 * spreads wider in flight.
 */
package net.mcreator.spiderstitanfall.mobs.client;

import net.mcreator.spiderstitanfall.mobs.SoulRavenEntity;
import net.minecraft.client.model.geom.ModelPart;

/** Raven rig: tail0-4 fan, wing chains 3 deep with feather tips, tuft + beakL for the caw. */
public class SoulRavenModel extends JointModel<SoulRavenEntity> {
    /**
     * The backslashes join the lines into one string of space-separated parent>child pairs. Every
     * part name used in m_6973_ must appear here, including tail0-4, wing*3p0-3, toe*0-2 and
     * beakL.
     */
    static final String H = """
            root>body body>neck neck>head head>tuft head>beakL \
            body>tail tail>tail0 tail>tail1 tail>tail2 tail>tail3 tail>tail4 \
            body>wingL1 wingL1>wingL2 wingL2>wingL3 wingL3>wingL3p0 wingL3>wingL3p1 wingL3>wingL3p2 wingL3>wingL3p3 \
            body>legL1 legL1>legL2 legL2>footL footL>toeL0 footL>toeL1 footL>toeL2 \
            body>wingR1 wingR1>wingR2 wingR2>wingR3 wingR3>wingR3p0 wingR3>wingR3p1 wingR3>wingR3p2 wingR3>wingR3p3 \
            body>legR1 legR1>legR2 legR2>footR footR>toeR0 footR>toeR1 footR>toeR2""";

    public SoulRavenModel(ModelPart root) {
        super(root, H);
    }

    @Override
    public void m_6973_(SoulRavenEntity e, float limb, float amt, float age, float yaw, float pitch) {
        // Every adjustment below uses += or -=, so this call must come before them.
        reset();
        boolean fly = !e.m_20096_();
        // Yaw is clamped to ±70°, converted to radians, and shared 0.7 to the head and 0.3 to the
        // neck. For example, yaw 100 is clamped to 70, giving 0.855 rad on the head and 0.367 rad
        // on the neck.
        this.b("head").f_104204_ += net.minecraft.util.Mth.m_14036_(yaw, -70.0F, 70.0F) * (float) (Math.PI / 180.0) * 0.7F;
        this.b("neck").f_104204_ += net.minecraft.util.Mth.m_14036_(yaw, -70.0F, 70.0F) * (float) (Math.PI / 180.0) * 0.3F;
        this.b("head").f_104203_ += pitch * (float) (Math.PI / 180.0) * 0.6F;

        if (fly) {
            // wingbeat: each wing segment lags the one before it
            float rate = e.isAlarmed() ? 1.5F : 0.9F;
            // Alarm speeds the beat from 0.9 to 1.5 radians per tick of age.
            float t = age * rate;
            for (int s = 0; s < 2; s++) {
                String w = s == 0 ? "wingL" : "wingR";
                // sx mirrors every offset onto the right wing, so one formula drives both sides.
                float sx = s == 0 ? 1.0F : -1.0F;
                this.b(w + "1").f_104205_ += sx * net.minecraft.util.Mth.m_14031_(t) * 0.85F;
                // Segments 2 and 3 trail segment 1 by 0.7 and 1.3 rad of phase, and each has a
                // smaller amplitude (0.85, 0.55, 0.45), so the beat ripples outward.
                this.b(w + "2").f_104205_ += sx * net.minecraft.util.Mth.m_14031_(t - 0.7F) * 0.55F;
                this.b(w + "3").f_104205_ += sx * net.minecraft.util.Mth.m_14031_(t - 1.3F) * 0.45F;
                // slight sweep along with the beat
                this.b(w + "1").f_104204_ += sx * net.minecraft.util.Mth.m_14089_(t) * 0.12F;
                // The spread grows with the feather index: i = 0 gets 0, and i = 3 gets 1.2 × (0.1
                // ± 0.08), between 0.024 and 0.216 rad.
                for (int i = 0; i < 4; i++)
                    this.b(w + "3p" + i).f_104204_ += sx
                            * (0.1F + net.minecraft.util.Mth.m_14031_(t - 1.6F) * 0.08F) * i * 0.4F;
            }
            this.b("body").f_104203_ += 0.15F;
            // The body bobs in phase with the first wing segment, by up to 0.6 units.
            this.b("body").f_104201_ += net.minecraft.util.Mth.m_14031_(age * rate) * 0.6F;
            for (String s : new String[]{"L", "R"}) {
                // Legs and toes are tucked by fixed angles while airborne.
                this.b("leg" + s + "1").f_104203_ += 0.9F;
                this.b("leg" + s + "2").f_104203_ += 0.5F;
                for (int i = 0; i < 3; i++)
                    this.b("toe" + s + i).f_104203_ += 0.6F;
            }
            this.b("tail").f_104203_ -= 0.15F + net.minecraft.util.Mth.m_14031_(age * rate - 1.0F) * 0.08F;
        } else {
            // perched: wings folded back, the feathers fanning at the ends, hopping, head cocking
            for (int s = 0; s < 2; s++) {
                String w = s == 0 ? "wingL" : "wingR";
                float sx = s == 0 ? 1.0F : -1.0F;
                // Folds each wing back by 1.35 rad at the shoulder. The tips fan more with index,
                // from 0.15 up to 0.75 rad.
                this.b(w + "1").f_104204_ -= sx * 1.35F;
                this.b(w + "1").f_104205_ -= sx * 0.15F;
                this.b(w + "2").f_104204_ -= sx * 0.25F;
                this.b(w + "3").f_104204_ -= sx * 0.2F;
                for (int i = 0; i < 4; i++)
                    this.b(w + "3p" + i).f_104204_ -= sx * (0.15F + 0.2F * i);
            }
            // The limb factor saturates at amt = 0.5. For example, amt 0.25 halves the hop. Taking
            // the absolute value of the sine gives two hops per sine period.
            float hop = Math.abs(net.minecraft.util.Mth.m_14031_(limb * 0.9F)) * Math.min(1.0F, amt * 2.0F);
            for (String s : new String[]{"L", "R"}) {
                this.b("leg" + s + "1").f_104203_ += hop * 0.5F;
                this.b("leg" + s + "2").f_104203_ -= hop * 0.8F;
                this.b("foot" + s).f_104203_ += hop * 0.3F;
            }
            // The body drops by hop × 1.2 so the bird dips while the legs bend.
            this.b("body").f_104201_ -= hop * 1.2F;
            // an occasional head-cocking glance
            float tilt = net.minecraft.util.Mth.m_14031_(age * 0.07F) > 0.85F ? 0.35F : 0.0F;
            // tilt is 0.35 only while sin(age × 0.07) exceeds 0.85. That is about 18% of each
            // roughly 90-tick cycle.
            this.b("head").f_104205_ += tilt;
            // tail nervous twitch
            this.b("tail").f_104203_ += net.minecraft.util.Mth.m_14031_(age * 0.15F) * 0.06F;
        }

        // caw: frantic while alarmed, otherwise an occasional caw on its own
        float caw = e.isAlarmed() ? Math.max(0.0F, net.minecraft.util.Mth.m_14031_(age * 0.8F))
                : (net.minecraft.util.Mth.m_14031_(age * 0.05F) > 0.97F ? 0.6F : 0.0F);
        // When alarmed, caw follows the positive half of sin(age × 0.8). Otherwise it is 0.6 only
        // while sin(age × 0.05) exceeds 0.97, about 10 ticks in every 126.
        this.b("beakL").f_104203_ += caw * 0.5F;
        // The tuft moves opposite the beak, at 0.3 against 0.5 of the caw amount.
        this.b("tuft").f_104203_ += caw * -0.3F;

        // tail fan spreads in flight, folds tight when perched
        for (int i = 0; i < 5; i++)
            this.b("tail" + i).f_104204_ += (i - 2) * (fly ? 0.12F : 0.02F);
    }
}
