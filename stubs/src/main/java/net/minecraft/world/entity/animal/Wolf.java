// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** The vanilla wolf: tamable, sits, follows and defends its owner. */
public class Wolf extends TamableAnimal {
    public Wolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }

    /** createAttributes */
    public static AttributeSupplier.Builder m_30425_() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22276_, 8.0).m_22268_(Attributes.f_22281_, 2.0);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.0, true));
        this.f_21345_.m_25352_(6, new FollowOwnerGoal(this, 1.0, 10.0F, 2.0F, false));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        // Vanilla also defends its owner, leaps at targets, begs, avoids llamas and hunts prey;
        // none of that is here.
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this).m_26044_());
    }

    @Override
    public void m_7105_(boolean tame) {
        super.m_7105_(tame);
        var hp = this.m_21051_(Attributes.f_22276_);
        if (hp != null) hp.m_22100_(tame ? 20.0 : 8.0);
        if (tame) this.m_21153_(20.0F);
        var atk = this.m_21051_(Attributes.f_22281_);
        if (atk != null) atk.m_22100_(4.0);
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        var key = net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (key == null || !key.m_135827_().equals("minecraft")) return false;
        String p = key.m_135815_();
        // Vanilla takes any edible meat item, including cooked rabbit and modded meats; this fixed
        // list does not.
        return p.equals("beef") || p.equals("cooked_beef") || p.equals("porkchop") || p.equals("cooked_porkchop") || p.equals("chicken")
                || p.equals("cooked_chicken") || p.equals("mutton") || p.equals("cooked_mutton") || p.equals("rotten_flesh") || p.equals("rabbit");
    }

    @Override
    public Wolf m_142606_(ServerLevel level, AgeableMob other) {
        Wolf w = (Wolf) this.m_6095_().m_20615_(level);
        if (w != null && this.m_21805_() != null) {
            w.m_21816_(this.m_21805_());
            w.m_7105_(true);
        }
        return w;
    }
}
