// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item;

import java.util.function.Predicate;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

/** A bow: drawn while used, fires an arrow on release scaled by how long it was drawn. */
public class BowItem extends ProjectileWeaponItem {
    public BowItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity user, int timeLeft) {
        if (!(user instanceof Player player))
            return;
        boolean infinite = player.m_150110_().f_35937_;
        // Ammo is looked for only in the main inventory list, and the infinity enchantment is
        // ignored. The game checks the held hands first and lets infinity spare the arrow.
        ItemStack ammo = findAmmo(player);
        if (ammo.m_41619_() && !infinite)
            return;
        float power = m_40661_(m_8105_(stack) - timeLeft);
        if (power < 0.1)
            return;
        if (!level.m_5776_()) {
            // A plain arrow is fired, unlike the game, which adds a critical at full draw, applies
            // the bow's enchantments and plays a sound.
            Arrow arrow = new Arrow(level, player);
            arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, power * 3.0F, 1.0F);
            stack.m_41622_(1, player, p -> {
            });
            level.m_7967_(arrow);
        }
        if (!infinite && !ammo.m_41619_())
            ammo.m_41774_(1);
    }

    private ItemStack findAmmo(Player player) {
        for (ItemStack s : player.m_150109_().f_35974_)
            if (m_6437_().test(s))
                return s;
        return ItemStack.f_41583_;
    }

    /** getPowerForTime: 0..1 draw strength after the given ticks */
    public static float m_40661_(int ticks) {
        float f = ticks / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        boolean hasAmmo = !findAmmo(player).m_41619_();
        if (!player.m_150110_().f_35937_ && !hasAmmo)
            return InteractionResultHolder.m_19100_(stack);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public Predicate<ItemStack> m_6437_() {
        return f_43005_;
    }
}
