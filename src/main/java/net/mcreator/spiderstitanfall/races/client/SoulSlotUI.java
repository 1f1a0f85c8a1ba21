/*
 * Draws an extra slot to the left of the survival and creative inventory screens and turns clicks
 * on it into race-action packets for the server. Both handlers first pass the screen through inv
 * and require active(), so nothing appears unless the client race data has a weapon whose first
 * soul skill is unlocked. render reads the stowed flag from the shared RaceClient.data to choose
 * between the weapon's icon and a faint emblem. click uses the same flag plus the carried stack to
 * choose action 6 or 7. The client code here never writes the flag itself; it only sends the
 * request and plays a sound.
 */
package net.mcreator.spiderstitanfall.races.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.races.RaceActionMessage;
import net.mcreator.spiderstitanfall.races.Skills;
import net.mcreator.spiderstitanfall.races.SoulWeaponDef;
import net.mcreator.spiderstitanfall.races.SoulWeapons;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The soul slot drawn beside the inventory screens: shows the stowed soul
 * weapon or a faint soul emblem, with a tooltip. Clicking the slot draws or
 * stows the weapon; shift-clicking a soul weapon in any slot stows it.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class SoulSlotUI {

	/** Top-left corner of the soul slot, left of the container panel. */
	private static int[] slotPos(AbstractContainerScreen<?> screen) {
		// Creative screens use a gap of 112 and others 142; e.g. a survival panel at left 100, top
		// 40 puts the slot at (76, 182), and the 24-pixel shift leaves room for the 16-pixel slot
		// plus the 4-pixel frame drawn around it.
		int gap = screen instanceof CreativeModeInventoryScreen ? 112 : 142;
		return new int[]{screen.getGuiLeft() - 24, screen.getGuiTop() + gap};
	}

	/** Slot-bearing inventory screens we decorate (survival + creative). */
	public static Object inv(Screen screen) {
		// Returns the screen itself or null, so callers pattern-match the result against
		// AbstractContainerScreen; null fails that test and the handler does nothing.
		if (screen instanceof InventoryScreen || screen instanceof CreativeModeInventoryScreen)
			return screen;
		return null;
	}

	public static boolean active() {
		// The null check must come before the second weaponOf call, whose id() builds the skill
		// key soul_<weapon id>_0; hasRace is tested first so the data is only inspected for
		// players with a race.
		return RaceClient.hasRace() && Skills.weaponOf(RaceClient.data) != null
				&& Skills.unlocked(RaceClient.data, "soul_" + Skills.weaponOf(RaceClient.data).id() + "_0");
	}

	public static boolean stowed() {
		// Not cached, so each render and click sees the current value in RaceClient.data.
		return RaceClient.data.m_128471_("soulStowed");
	}

	@SubscribeEvent
	public static void render(ScreenEvent.Render.Post event) {
		// A post-render event, so the slot is painted over the finished screen; the pattern
		// binding both filters the screen and exposes its panel position.
		if (inv(event.getScreen()) instanceof AbstractContainerScreen<?> screen && active()) {
			GuiGraphics g = event.getGuiGraphics();
			var pos = slotPos(screen);
			int sx = pos[0], sy = pos[1];
			// Four nested fills build the frame, from the outer border 4 pixels outside the slot
			// down to the 16x16 slot face.
			g.m_280509_(sx - 4, sy - 4, sx + 20, sy + 20, 0xFF0A1A2A);
			g.m_280509_(sx - 3, sy - 3, sx + 19, sy + 19, 0xFF3A8FD0);
			g.m_280509_(sx - 1, sy - 1, sx + 17, sy + 17, 0xFF0F2C48);
			g.m_280509_(sx, sy, sx + 16, sy + 16, 0xFF1B4E7A);

			// Empty slot: a faint soul emblem; when stowed, the weapon itself.
			if (!stowed()) {
				// Drops alpha to 0.35 for the emblem only; colour and blending are restored
				// afterwards so later GUI drawing is not left translucent.
				g.m_280246_(1f, 1f, 1f, 0.35f);
				com.mojang.blaze3d.systems.RenderSystem.enableBlend();
				g.m_280163_(new ResourceLocation("spiders_titanfall", "textures/gui/hud/soul.png"),
						sx + 1, sy + 1, 0, 0, 14, 14, 14, 14);
				com.mojang.blaze3d.systems.RenderSystem.disableBlend();
				g.m_280246_(1f, 1f, 1f, 1f);
			}
			SoulWeaponDef weapon = Skills.weaponOf(RaceClient.data);
			// Half-open bounds, so x from sx to sx + 15 counts as hovering; click uses the same
			// test.
			boolean hover = event.getMouseX() >= sx && event.getMouseX() < sx + 16
					&& event.getMouseY() >= sy && event.getMouseY() < sy + 16;
			if (stowed()) {
				g.m_280480_(new ItemStack(SoulWeapons.ITEMS.get(weapon.id())), sx, sy);
				if (hover) {
					g.m_280245_(Minecraft.m_91087_().f_91062_, List.of(
							Component.m_237113_(weapon.name()).m_130938_(s -> s.m_178520_(weapon.color())).m_7532_(),
							Component.m_237113_("§7Resting in your soul - regenerating soul power").m_7532_(),
							Component.m_237113_("§eClick to draw it").m_7532_()),
							event.getMouseX(), event.getMouseY());
				}
			} else if (hover) {
				g.m_280245_(Minecraft.m_91087_().f_91062_, List.of(
						Component.m_237113_("§3Soul slot").m_7532_(),
						Component.m_237113_("§7Shift-click your soul weapon to put it away here.").m_7532_(),
						Component.m_237113_("§7It only regenerates soul power while it rests here.").m_7532_()),
						event.getMouseX(), event.getMouseY());
			}
			// The half-transparent white highlight covers the slot face in both the stowed and
			// empty states.
			if (hover)
				g.m_280509_(sx, sy, sx + 16, sy + 16, 0x80FFFFFF);
		}
	}

	@SubscribeEvent
	public static void click(ScreenEvent.MouseButtonPressed.Pre event) {
		if (inv(event.getScreen()) instanceof AbstractContainerScreen<?> screen && active()) {
			var pos = slotPos(screen);
			double mx = event.getMouseX(), my = event.getMouseY();
			Minecraft mc = Minecraft.m_91087_();
			// A click inside the slot always sends a packet and is cancelled, so the container
			// beneath never handles it.
			if (mx >= pos[0] && mx < pos[0] + 16 && my >= pos[1] && my < pos[1] + 16) {
				// Holding a soul weapon, or nothing stowed -> stow it; otherwise draw it.
				ItemStack carried = screen.m_6262_().m_142621_();
				// Example: carrying a soul weapon while one is already stowed still sends 6; only
				// a stowed weapon with no soul weapon on the cursor sends 7.
				if (SoulWeapons.isSoulWeapon(carried) || !stowed()) {
					SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new RaceActionMessage(6, ""));
				} else {
					SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new RaceActionMessage(7, ""));
				}
				// Slot clicks play at pitch 1.2, shift-click stows at 0.8.
				mc.f_91074_.m_5496_(SoundEvents.f_12404_, 0.8f, 1.2f);
				event.setCanceled(true);
			} else {
				// Shift-click a soul weapon slot anywhere -> stow it into the soul slot.
				Slot hovered = screen.getSlotUnderMouse();
				// Needs shift held and a soul weapon in the slot under the mouse; any other click
				// is left to normal container handling.
				if (Screen.m_96638_() && hovered != null && SoulWeapons.isSoulWeapon(hovered.m_7993_())) {
					SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new RaceActionMessage(6, ""));
					mc.f_91074_.m_5496_(SoundEvents.f_12404_, 0.8f, 0.8f);
					event.setCanceled(true);
				}
			}
		}
	}
}
