/*
 * Client-side Forge handlers route input for items that RadialWeapons recognises: right-clicks on
 * blocks or in the air, the attack key, dedicated key bindings polled each tick, and tooltips.
 * Each input path compares the player's choice in Controls (USE, ATTACK or KEY) with the input and
 * then either opens a RadialScreen for the held stack through openWheel or sends a cast request to
 * the server through castWeapon. Input is ignored while RaceClient reports an ability in hand. The
 * attack path also yields to Epic Fight's battle mode, which is probed by reflection and cached in
 * static fields.
 */
package net.mcreator.spiderstitanfall.radial.client;

import java.lang.reflect.Method;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.mobs.GloomstagEntity;
import net.mcreator.spiderstitanfall.races.SoulBowItem;
import net.mcreator.spiderstitanfall.races.client.Controls;
import net.mcreator.spiderstitanfall.races.client.ControlsScreen;
import net.mcreator.spiderstitanfall.races.client.RaceClient;
import net.mcreator.spiderstitanfall.radial.RadialMessage;
import net.mcreator.spiderstitanfall.radial.RadialOption;
import net.mcreator.spiderstitanfall.radial.RadialWeapon;
import net.mcreator.spiderstitanfall.radial.RadialWeapons;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class RadialClientEvents {

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// Cancelling with SUCCESS is done only when handle consumed the click, so the block's own
		// interaction does not also run.
		if (handle(event.getEntity(), event.getItemStack(), event.getHand(), event.getLevel().m_5776_())) {
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.SUCCESS);
		}
	}

	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// Same consumption as for blocks, so a USE binding does not also fire the item's normal
		// use.
		if (handle(event.getEntity(), event.getItemStack(), event.getHand(), event.getLevel().m_5776_())) {
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.SUCCESS);
		}
	}

	/**
	 * Returns true only when the input was consumed, and only for a client-side, main-hand radial
	 * weapon. With the wheel on USE and m_6144_ true it opens the wheel. With cast on USE and
	 * m_6144_ false it casts, except for soul bows. Example: a non-bow weapon, both bindings on
	 * USE, m_6144_ false: the first test fails, the second passes, and it casts.
	 */
	private static boolean handle(Player player, ItemStack stack, InteractionHand hand, boolean client) {
		if (!client || hand != InteractionHand.MAIN_HAND)
			return false;
		RadialWeapon weapon = RadialWeapons.get(stack);
		if (weapon == null || RaceClient.abilityInHand())
			return false;
		Controls.Button wheel = Controls.weaponWheel;
		Controls.Button cast = Controls.weaponCast;
		// Soul bows never cast from USE here, so their use input is left to the item.
		boolean bow = stack.m_41720_() instanceof SoulBowItem;
		if (player.m_6144_() && wheel == Controls.Button.USE) {
			openWheel(player, stack, weapon);
			return true;
		}
		if (!bow && !player.m_6144_() && cast == Controls.Button.USE) {
			castWeapon();
			return true;
		}
		return false;
	}

	public static void openWheel(Player player, ItemStack stack, RadialWeapon weapon) {
		Minecraft mc = Minecraft.m_91087_();
		// Opens only when no screen is showing, so repeated triggers never replace an open wheel.
		// The screen gets the stack's name as title, the item id, the weapon's options for this
		// stack, its current slot, a per-index availability test and the weapon's paging.
		if (mc.f_91080_ == null)
			mc.m_91152_(new RadialScreen(stack.m_41786_(), RadialWeapons.itemId(stack.m_41720_()), weapon.options(stack),
					RadialWeapons.getSlot(stack, weapon), i -> weapon.available(player, i))
					.paged(weapon::page, weapon.pageNames()));
	}

	// Epic Fight compatibility: while its battle mode is active, our own weapon
	// input on ATTACK defers to Epic Fight.
	static Method efInstance, efPatch, efBattle;
	static boolean efChecked;

	/**
	 * The class and method lookup runs only on the first call because efChecked is set first.
	 * Without the mod, efInstance stays null and every later call returns false. isBattleMode is
	 * resolved from the class of the first non-null patch. Any Throwable nulls efInstance, so
	 * later calls return false without retrying.
	 */
	public static boolean epicFightBattleMode() {
		try {
			if (!efChecked) {
				efChecked = true;
				if (!ModList.get().isLoaded("epicfight"))
					return false;
				Class<?> ce = Class.forName("yesman.epicfight.client.ClientEngine");
				efInstance = ce.getMethod("getInstance");
				efPatch = ce.getMethod("getPlayerPatch");
			}
			if (efInstance == null)
				return false;
			Object patch = efPatch.invoke(efInstance.invoke(null));
			if (patch == null)
				return false;
			if (efBattle == null)
				efBattle = patch.getClass().getMethod("isBattleMode");
			return (boolean) efBattle.invoke(patch);
		} catch (Throwable t) {
			efInstance = null; // if anything breaks, fail open so the ability still works
			return false;
		}
	}

	public static void castWeapon() {
		// Sends a RadialMessage with kind 1; the second value is 0 when there is no local player,
		// otherwise f_35977_ of the player's m_150109_() plus one.
		SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new RadialMessage(1,
				Minecraft.m_91087_().f_91074_ == null ? 0 : Minecraft.m_91087_().f_91074_.m_150109_().f_35977_ + 1));
	}

	// ATTACK (left-click) opens the wheel or casts the selected ability, depending
	// on the chosen controls; soul bows cast on attack only for slot 2.
	@SubscribeEvent
	public static void onAttack(InputEvent.InteractionKeyMappingTriggered event) {
		Minecraft mc = Minecraft.m_91087_();
		// Only a main-hand attack with a local player and no ability in hand goes further.
		if (!event.isAttack() || mc.f_91074_ == null || event.getHand() != InteractionHand.MAIN_HAND
				|| RaceClient.abilityInHand())
			return;
		ItemStack s = mc.f_91074_.m_21205_();
		RadialWeapon w = RadialWeapons.get(s);
		if (w == null)
			return;
		// While the player rides a GloomstagEntity, attack input is left untouched.
		if (mc.f_91074_.m_20202_() instanceof GloomstagEntity)
			return;
		if (epicFightBattleMode())
			return; // Epic Fight owns ATTACK while in battle mode; don't compete with it
		boolean bow = s.m_41720_() instanceof SoulBowItem;
		boolean act = false;
		// The wheel test runs first, so when m_6144_ is true the cast branch is skipped even for a
		// bow in slot 2. A soul bow whose slot is 2 casts on attack even when cast is bound to
		// KEY.
		if (mc.f_91074_.m_6144_() && Controls.weaponWheel == Controls.Button.ATTACK) {
			openWheel(mc.f_91074_, s, w);
			act = true;
		} else if (!mc.f_91074_.m_6144_() && (Controls.weaponCast == Controls.Button.ATTACK && !bow
				|| (bow && RadialWeapons.getSlot(s, w) == 2))) {
			castWeapon();
			act = true;
		}
		// Cancelling stops the normal attack, and setSwingHand keeps the arm swing as feedback.
		if (act) {
			event.setCanceled(true);
			event.setSwingHand(true);
		}
	}

	@SubscribeEvent
	public static void onTick(TickEvent.ClientTickEvent e) {
		// Acts once per tick, in the END phase only.
		if (e.phase != TickEvent.Phase.END)
			return;
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91074_ == null)
			return;
		// Dedicated key bindings.
		while (Controls.WEAPON_CAST.m_90859_()) {
			if (mc.f_91080_ == null && RadialWeapons.get(mc.f_91074_.m_21205_()) != null)
				castWeapon();
		}
		// openWheel itself refuses while a screen is open, so extra queued presses are harmless.
		while (Controls.WEAPON_WHEEL.m_90859_()) {
			ItemStack s = mc.f_91074_.m_21205_();
			RadialWeapon w = RadialWeapons.get(s);
			if (w != null)
				openWheel(mc.f_91074_, s, w);
		}
		while (Controls.CONTROLS.m_90859_())
			if (mc.f_91080_ == null)
				mc.m_91152_(new ControlsScreen(null));
	}

	@SubscribeEvent
	public static void onTooltip(ItemTooltipEvent event) {
		RadialWeapon weapon = RadialWeapons.get(event.getItemStack());
		if (weapon == null)
			return;
		// Strip the "Use To Regenerate" line.
		event.getToolTip().removeIf(c -> c.getString().equals("Use To Regenerate"));
		// The ability line indexes options() without the stack by the saved slot, while the wheel
		// uses options(stack).
		event.getToolTip().add(Component.m_237113_(
				"\u00a7aAbility: \u00a7f" + weapon.options().get(RadialWeapons.getSlot(event.getItemStack(), weapon)).name()));
		// Hints reflect the player's chosen controls.
		String wheel = Controls.weaponWheel == Controls.Button.KEY
				? "[" + Controls.WEAPON_WHEEL.m_90863_().getString() + "]"
				: "Sneak + " + (Controls.weaponWheel == Controls.Button.USE ? "use" : "attack");
		event.getToolTip().add(Component.m_237113_("\u00a77" + wheel + ": ability wheel"));
		String cast = Controls.weaponCast == Controls.Button.KEY
				? "[" + Controls.WEAPON_CAST.m_90863_().getString() + "]"
				: Controls.weaponCast == Controls.Button.USE ? "Use" : "Attack";
		// Soul bows show a fixed hint instead of the cast binding, matching their attack-only cast
		// in onAttack.
		event.getToolTip().add(Component.m_237113_(
				event.getItemStack().m_41720_() instanceof SoulBowItem
						? "\u00a77Draw & shoot: fires the selected ability \u00b7 Sanctuary: attack"
						: "\u00a77" + cast + ": cast"));
	}
}
