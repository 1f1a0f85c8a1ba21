/*
 * Implements a soul weapon's ranged form as a bow whose only state is its weapon id, used to look
 * up a SoulWeaponDef for its name, colour and tooltip. Using the item always begins a draw with no
 * ammo check. On release, the draw time is turned into a charge, and a charge under 0.1 does
 * nothing. On the server, a charge of at least 0.5 first tries the radial-selected ability, and
 * otherwise falls back to EarthsongWeapon.normalShot at a speed scaled by the player's velocity
 * special.
 */
package net.mcreator.spiderstitanfall.races;

import java.util.List;

import net.mcreator.spiderstitanfall.radial.RadialWeapon;
import net.mcreator.spiderstitanfall.radial.RadialWeapons;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * A soul weapon's ranged half: a bow bound to its weapon. It charges like any
 * bow; on release it either casts the radial-selected ability or fires the
 * normal shot (EarthsongWeapon.normalShot). Infinite arrows, unbreakable.
 */
public class SoulBowItem extends BowItem implements SoulWeapons.SoulItem {
	/**
	 * Key into Skills.WEAPONS. If no def matches, the raw id is shown as the name in white and the
	 * description line is left out.
	 */
	public final String weapon;

	public SoulBowItem(String weapon) {
		super(new Item.Properties().m_41487_(1).m_41486_()); // unstackable, fire-resistant
		this.weapon = weapon;
	}

	@Override
	public String weapon() {
		return this.weapon;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		player.m_6672_(hand); // always starts drawing, no ammo needed
		return InteractionResultHolder.m_19096_(stack);
	}

	@Override
	public void m_5551_(ItemStack stack, Level level, LivingEntity user, int timeLeft) {
		if (!(user instanceof Player player))
			return;
		// Ticks held are the use duration minus the time left, mapped through the inherited bow
		// power curve, so a quick tap falls below 0.1 and returns.
		float charge = m_40661_(m_8105_(stack) - timeLeft);
		if (charge < 0.1f)
			return;
		if (!level.m_5776_() && player instanceof ServerPlayer sp) {
			// a charged release casts the radial-selected ability, except in slots 2 and 4
			RadialWeapon ab = RadialWeapons.get(stack);
			if (ab != null && charge >= 0.5f) {
				// Slots 2 and 4 never cast on release, even at full charge, and fall through to
				// the normal shot.
				int slot = RadialWeapons.getSlot(stack, ab);
				// Because of short-circuiting, cast runs only when the slot check passes. If cast
				// returns false, the release also falls through to the normal shot.
				if (slot != 2 && slot != 4 && RadialWeapons.cast(sp, true)) {
					EarthsongWeapon.unequip(stack); // ability spent -> back to the arrow type
					sp.m_5661_(Component
							.m_237113_("\u00A77Ability spent - back to "
									+ EarthsongWeapon.ARROW_NAMES[EarthsongWeapon.arrowType(stack)]), true);
					player.m_21011_(InteractionHand.MAIN_HAND, true);
					return;
				}
			}
			// With no velocity special the speed stays 3.2. A velocity total of 0.25 gives 3.2 ×
			// 1.25 = 4.0.
			CompoundTag tag = RaceData.get(sp);
			// Velocity node scales the base shot speed
			float speed = 3.2f * (1f + Skills.special(tag, "velocity"));
			// the normal shot
			if (!EarthsongWeapon.normalShot(sp, stack, charge, speed))
				return; // shot refused
		}
		// Reached on the client for every release past 0.1, and on the server only after
		// normalShot accepts the shot. A successful cast returns earlier and plays no sounds.
		player.m_21011_(InteractionHand.MAIN_HAND, true);
		// The first sound's pitch adds half the charge to a random base, so fuller draws sound
		// higher.
		level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
				SoundEvents.f_11687_, SoundSource.PLAYERS, 1f,
				1f / (level.m_213780_().m_188501_() * 0.4f + 1.2f) + charge * 0.5f);
		level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
				SoundEvents.f_144243_, SoundSource.PLAYERS, 0.6f, 1.6f);
	}

	@Override
	public boolean m_5812_(ItemStack stack) {
		return true;
	}

	@Override
	public boolean isDamageable(ItemStack stack) {
		// Together with the unstackable, fire-resistant properties, this means the stack never
		// loses durability.
		return false;
	}

	@Override
	public Component m_7626_(ItemStack stack) {
		SoulWeaponDef w = Skills.WEAPONS.get(this.weapon);
		return Component.m_237113_(w != null ? w.name() : this.weapon)
				.m_130938_(s -> s.m_178520_(w != null ? w.color() : 0xFFFFFF));
	}

	@Override
	public void m_7373_(ItemStack stack, Level level, List<Component> tip, TooltipFlag flag) {
		SoulWeaponDef w = Skills.WEAPONS.get(this.weapon);
		if (w != null)
			tip.add(Component.m_237113_(w.desc()).m_130940_(ChatFormatting.GRAY));
		tip.add(Component.m_237113_("Infinite soul arrows").m_130940_(ChatFormatting.GREEN));
		tip.add(Component.m_237113_("Soul-bound: returns to you on death").m_130940_(ChatFormatting.DARK_AQUA));
		tip.add(Component.m_237113_("Drains soul power while held").m_130940_(ChatFormatting.DARK_RED));
		// The owner line appears only when a SoulOwner entry exists. The name comes from the
		// separate SoulOwnerName key, so if that key is missing the line reads "Bound to "
		// followed by an empty string.
		if (stack.m_41782_() && stack.m_41783_().m_128403_("SoulOwner"))
			tip.add(Component.m_237113_("Bound to " + stack.m_41783_().m_128461_("SoulOwnerName"))
					.m_130940_(ChatFormatting.DARK_PURPLE));
	}

	/** Base arrow damage. */
	public static final double BASE_ARROW_DAMAGE = 6.0;
}
