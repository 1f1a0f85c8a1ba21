package net.mcreator.spiderstitanfall.races;

import host.Game;
import host.Launcher;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.mcreator.spiderstitanfall.races.client.RaceClient;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Shared set-up: one booted game, the player placed in this area's region (X 5000-5999), race data cleared around each test. */
abstract class RaceTestSupport {
	static final Game game = Launcher.boot();
	static final ServerPlayer p = game.player;

	static {
		// a stone floor under this area's spot, so ticking doesn't drop the player
		for (int x = 4992; x < 5024; x++)
			for (int z = -16; z < 16; z++)
				game.overworld.m_46597_(new net.minecraft.core.BlockPos(x, 63, z), net.minecraft.world.level.block.Blocks.f_50069_.m_49966_());
	}

	@BeforeEach
	void placeAndClear() {
		dayTime = game.overworld.m_46468_();
		game.client.m_91152_(null);
		clearRace();
		p.m_6034_(5000.5, 64, 0.5);
		p.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
		p.f_19789_ = 0;
	}

	private long dayTime;

	@AfterEach
	void restore() {
		game.overworld.m_8615_(dayTime);
		clearRace();
		p.m_150109_().m_6211_();
		p.f_36096_.m_142503_(net.minecraft.world.item.ItemStack.f_41583_);
		p.m_21219_();
		// passives leave their modifiers until a raced tick takes them off
		p.m_21051_(net.minecraftforge.common.ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22120_(RaceEvents.STEP_UUID);
		p.m_21051_(Attributes.f_22285_).m_22120_(java.util.UUID.fromString("5b0f9a52-2c1e-4f6d-9a77-1d3e5b7c9a02"));
		game.client.m_91152_(null);
		p.m_6034_(0.5, 64, 0.5);
		p.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
		p.f_19789_ = 0;
	}

	static void clearRace() {
		p.getPersistentData().m_128469_("PlayerPersisted").m_128473_(RaceData.KEY);
		p.getPersistentData().m_128473_("SpiderRaceTmp");
		RaceData.refresh(p);
		p.m_21153_(p.m_21233_());
		RaceData.sync(p, false);
		RaceClient.mode = -1;
	}

	/** Picks a race the way the picker does: the CHOOSE_RACE message reaching the server. */
	static void choose(String race) {
		RaceClient_send(RaceActionMessage.CHOOSE_RACE, race);
	}

	/** Picks the race, completes its missions and unlocks the nodes in order, each of which must take. */
	static void unlockPath(String race, String... ids) {
		choose(race);
		command("race completemissions");
		for (String id : ids)
			org.junit.jupiter.api.Assertions.assertTrue(RaceData.unlock(p, id, true), id);
	}

	static void RaceClient_send(int action, String arg) {
		net.mcreator.spiderstitanfall.SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new RaceActionMessage(action, arg));
	}

	static int command(String cmd) {
		return command(cmd, 4);
	}

	/** The player types the command while the server's op list gives it that level. */
	static int command(String cmd, int op) {
		game.server.m_6846_().hostOp(p, op);
		try {
			return game.server.m_129892_().m_230957_(p.m_20203_(), cmd);
		} finally {
			game.server.m_6846_().hostOp(p, 0);
		}
	}

	/** Clicks the open screen's button whose label is {@code label}. */
	static void clickButton(String label) {
		for (GuiEventListener l : game.client.f_91080_.children())
			if (l instanceof AbstractWidget w && w.getMessage().getString().equals(label)) {
				game.client.hostClick(w.getX() + w.getWidth() / 2.0, w.getY() + w.getHeight() / 2.0, 0);
				return;
			}
		throw new AssertionError("no button " + label + " on " + game.client.f_91080_);
	}

	static double maxHp() {
		return p.m_21051_(Attributes.f_22276_).m_22135_();
	}
}
