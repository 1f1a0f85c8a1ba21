/*
 * Client screen for the rune infuser menu: each frame it reads the gear and rune from the menu,
 * asks TitanRunes whether infusing is allowed and what it costs, and draws the arrow, three socket
 * slots and a wrapped status line from those answers. Clicks become menu button ids sent through
 * the game mode, 0 for the arrow and 1 to 3 for sockets 0 to 2. clientSetup registers the screen
 * factory for the infuser menu type on the mod bus, queued as setup work. Hit tests take offsets
 * relative to the panel origin held in f_97735_ and f_97736_.
 */
package net.mcreator.spiderstitanfall.titanrunes.client;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.spiderstitanfall.titanrunes.RuneInfuserMenu;
import net.mcreator.spiderstitanfall.titanrunes.TitanRuneItem;
import net.mcreator.spiderstitanfall.titanrunes.TitanRunes;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Rune infuser panel: an arrow button that infuses the rune into the gear, a row of
 * three sockets showing the gear's runes (click one to remove it), and a status line.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RuneInfuserScreen extends AbstractContainerScreen<RuneInfuserMenu> {

	private static final ResourceLocation BG = new ResourceLocation("spiders_titanfall", "textures/gui/rune_infuser.png");

	/**
	 * Arrow hit box, relative to the panel origin; its texture is taken from u 176, with v 0 when
	 * blocked and v 20 when ready.
	 */
	private static final int ARROW_X = 44, ARROW_Y = 55, ARROW_W = 22, ARROW_H = 15;

	// Socket row on the right of the panel.
	private static final int SOCKET_X = 78, SOCKET_Y = 30, SOCKET_GAP = 30, SOCKET_SIZE = 22;

	public RuneInfuserScreen(RuneInfuserMenu menu, Inventory inv, Component title) {
		super(menu, inv, title);
		// Sets the inherited fields to 176 and 166, then derives the third as 166 - 94 = 72, so it
		// follows any change to the second.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
		this.f_97731_ = this.f_97727_ - 94;
	}

	@SubscribeEvent
	public static void clientSetup(FMLClientSetupEvent event) {
		event.enqueueWork(() -> MenuScreens.m_96206_(TitanRunes.INFUSER_MENU, RuneInfuserScreen::new));
	}

	/**
	 * True only when TitanRunes gives no blocking reason, a client instance exists and the menu
	 * says the local player can pay; drawing and clicking both use it, so the arrow's look and its
	 * click always agree.
	 */
	private boolean ready() {
		return TitanRunes.whyNot(menu.gear(), menu.rune()) == null && f_96541_ != null && menu.canAfford(f_96541_.f_91074_);
	}

	@Override
	protected void m_7286_(GuiGraphics g, float partialTicks, int mouseX, int mouseY) {
		g.m_280163_(BG, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_, 256, 256);
		// hover requires ready(), so the strip under the arrow only appears when a click would
		// actually send button 0.
		boolean hover = ready() && over(mouseX, mouseY, ARROW_X, ARROW_Y, ARROW_W, ARROW_H);
		g.m_280163_(BG, f_97735_ + ARROW_X, f_97736_ + ARROW_Y, 176, ready() ? 20 : 0, ARROW_W, ARROW_H, 256, 256);
		if (hover)
			g.m_280509_(f_97735_ + ARROW_X, f_97736_ + ARROW_Y + ARROW_H + 1, f_97735_ + ARROW_X + ARROW_W, f_97736_ + ARROW_Y + ARROW_H + 2, 0xFFF0C85A);

		// Unavailable sockets are darkened; filled ones show their rune.
		int count = TitanRunes.socketCount(menu.gear());
		List<TitanRunes.Socketed> runes = TitanRunes.getRunes(menu.gear());
		// Walks all three slots whatever the gear: slots at or past socketCount are darkened,
		// slots below it that hold a rune draw that rune's item, and the rest stay plain. Example:
		// count 2 with one rune gives rune, empty, dark.
		for (int i = 0; i < 3; i++) {
			// Slot i starts at SOCKET_X + 30 * i, so the slots sit at 78, 108 and 138 from the
			// panel's left edge.
			int sx = f_97735_ + SOCKET_X + i * SOCKET_GAP;
			int sy = f_97736_ + SOCKET_Y;
			if (i >= count)
				g.m_280509_(sx + 4, sy + 4, sx + SOCKET_SIZE - 4, sy + SOCKET_SIZE - 4, 0xAA000000);
			else if (i < runes.size()) {
				TitanRunes.Socketed s = runes.get(i);
				g.m_280480_(new ItemStack(TitanRunes.rune(s.type(), s.tier())), sx + 3, sy + 3);
			}
		}
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
		g.m_280614_(f_96547_, f_96539_, 8, 5, 0xFFE6C870, false);
		g.m_280614_(f_96547_, playerInventoryTitle, inventoryLabelX, f_97731_, 0xFFB8A8D0, false);

		// Status line: why infusing is blocked, or the XP cost.
		String line;
		int color;
		// A null from whyNot means infusion is allowed; any other string is shown as the reason in
		// muted purple.
		String why = TitanRunes.whyNot(menu.gear(), menu.rune());
		if (why != null) {
			line = why;
			color = 0xFFB0A0C0;
		} else {
			int cost = TitanRunes.xpCost(menu.rune());
			boolean afford = f_96541_ != null && menu.canAfford(f_96541_.f_91074_);
			// Affordability only changes the wording and colour here; the cost itself depends on
			// the rune alone.
			line = "Cost: " + cost + " levels" + (afford ? " - click the arrow" : " (not enough XP)");
			color = afford ? 0xFF80FF90 : 0xFFFF7070;
		}
		int ty = 57;
		// Wraps the status text to 100 pixels starting at x 72, y 57, moving down 9 pixels for
		// each wrapped row.
		for (FormattedCharSequence seq : f_96547_.m_92923_(Component.m_237113_(line), 100)) {
			g.m_280649_(f_96547_, seq, 72, ty, color, false);
			ty += 9;
		}
	}

	@Override
	public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partial) {
		// Order matters: m_280273_ before super, the socket tooltips after it and m_280072_ last,
		// so each later draw lands on top of the earlier ones.
		m_280273_(g);
		super.m_88315_(g, mouseX, mouseY, partial);

		List<TitanRunes.Socketed> runes = TitanRunes.getRunes(menu.gear());
		int count = TitanRunes.socketCount(menu.gear());
		for (int i = 0; i < 3; i++) {
			if (over(mouseX, mouseY, SOCKET_X + i * SOCKET_GAP, SOCKET_Y, SOCKET_SIZE, SOCKET_SIZE)) {
				List<Component> tip = new ArrayList<>();
				// Same three-way split as the drawing: past socketCount the tip gives the socket
				// total (or just "Socket" when m_41619_ is true on the gear), a filled slot
				// describes its rune in the type's colour, and anything else is an empty socket.
				if (i >= count)
					tip.add(Component.m_237113_(menu.gear().m_41619_() ? "Socket" : "This item has " + count + " sockets"));
				else if (i < runes.size()) {
					TitanRunes.Socketed s = runes.get(i);
					// tier() indexes TIER_NAMES directly, so every tier must stay within that
					// array's length.
					tip.add(Component.m_237113_(TitanRuneItem.TIER_NAMES[s.tier()] + " Titan Rune of " + s.type().displayName));
					tip.add(Component.m_237113_(s.type().describe(s.tier())).m_130938_(st -> st.m_178520_(s.type().color)));
					tip.add(Component.m_237113_("Click to remove (rune is returned)").m_130938_(st -> st.m_178520_(0x9A8AB0)));
				} else
					tip.add(Component.m_237113_("Empty socket"));
				g.m_280666_(f_96547_, tip, mouseX, mouseY);
			}
		}
		m_280072_(g, mouseX, mouseY);
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		// Only left clicks with both a client and a game mode present are handled here; everything
		// else falls through to super.
		if (button == 0 && f_96541_ != null && f_96541_.gameMode != null) {
			if (ready() && over(mouseX, mouseY, ARROW_X, ARROW_Y, ARROW_W, ARROW_H)) {
				f_96541_.gameMode.handleInventoryButtonClick(menu.f_38840_, 0);
				return true;
			}
			// Only slots holding a rune are clickable, so clicking an empty or unavailable socket
			// sends nothing; socket i sends id i + 1, leaving 0 for the arrow.
			int count = TitanRunes.getRunes(menu.gear()).size();
			for (int i = 0; i < count; i++) {
				if (over(mouseX, mouseY, SOCKET_X + i * SOCKET_GAP, SOCKET_Y, SOCKET_SIZE, SOCKET_SIZE)) {
					f_96541_.gameMode.handleInventoryButtonClick(menu.f_38840_, i + 1);
					return true;
				}
			}
		}
		return super.m_6375_(mouseX, mouseY, button);
	}

	/**
	 * Half-open box test in screen coordinates: the left and top edges count as a hit, while the
	 * right and bottom edges at x + w and y + h do not.
	 */
	private boolean over(double mouseX, double mouseY, int x, int y, int w, int h) {
		return mouseX >= f_97735_ + x && mouseX < f_97735_ + x + w && mouseY >= f_97736_ + y && mouseY < f_97736_ + y + h;
	}
}
