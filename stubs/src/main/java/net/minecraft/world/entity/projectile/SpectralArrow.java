// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** An arrow that makes its target glow. */
public class SpectralArrow extends AbstractArrow {
    private int duration = 200;

    public SpectralArrow(EntityType<? extends SpectralArrow> type, Level level) { super(type, level); }
    public SpectralArrow(Level level, LivingEntity shooter) { super(EntityType.SPECTRAL_ARROW, shooter, level); }
    public SpectralArrow(Level level, double x, double y, double z) { super(EntityType.SPECTRAL_ARROW, x, y, z, level); }

    @Override
    protected ItemStack m_7941_() {
        var it = net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation("minecraft", "spectral_arrow"));
        return it == null ? ItemStack.f_41583_ : new ItemStack(it);
    }

    @Override
    protected void m_7761_(LivingEntity target) {
        target.m_147207_(new MobEffectInstance(MobEffects.f_19619_, duration, 0), this.m_19749_());
    }
}
