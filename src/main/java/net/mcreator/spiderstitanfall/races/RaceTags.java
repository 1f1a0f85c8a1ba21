package net.mcreator.spiderstitanfall.races;

import net.mcreator.spiderstitanfall.ModNet;
import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;

/**
 * Brands the player's CHOSEN race above their name serverwide: a little race
 * emblem (in the {@code spiders_titanfall:races} font) glued to the nametag
 * and the tab list, for everyone. Server-authoritative (a packet sends it to
 * all clients) and persistent, so spawning, dying, logging off & back in,
 * joining late or changing dimension all keep it.
 */
@Mod.EventBusSubscriber
public final class RaceTags {
	public static final ResourceLocation FONT = new ResourceLocation("spiders_titanfall", "races");

	private RaceTags() {
	}

	/**
	 * These characters must match glyphs in the races font. An unknown race gives "", which yields
	 * an empty emblem.
	 */
	static String glyph(String race) {
		return switch (race) {
			case "terrarian" -> "\uE100";
			case "netharian" -> "\uE101";
			case "endarian" -> "\uE102";
			case "souldarian" -> "\uE103";
			default -> "";
		};
	}

	/** The race's emblem followed by a space (or empty), e.g. "\uE100 " */
	public static MutableComponent emblem(String race) {
		String g = glyph(race);
		return g.isEmpty() ? Component.m_237119_()
				: Component.m_237119_()
						.m_7220_(Component.m_237113_(g).m_130948_(Style.f_131099_.m_131150_(FONT)))
						.m_7220_(Component.m_237113_(" "));
	}

	/** Client-side table of player id -> race id, fed by Msg. */
	public static final java.util.Map<java.util.UUID, String> CLIENT = new java.util.HashMap<>();

	// The client reads the table fed by Msg; the server reads the saved race data.
	static String raceOf(Player p) {
		// On the client, a player with no entry counts as unraced.
		if (p.m_9236_().f_46443_)
			return CLIENT.getOrDefault(p.m_20148_(), "");
		return RaceData.hasRace(p) ? Skills.race(RaceData.get(p)) : "";
	}

	@SubscribeEvent(priority = EventPriority.LOW)
	public static void onName(PlayerEvent.NameFormat e) {
		String r = raceOf(e.getEntity());
		if (!r.isEmpty())
			e.setDisplayname(Component.m_237119_().m_7220_(emblem(r)).m_7220_(e.getDisplayname().m_6881_()));
	}

	@SubscribeEvent(priority = EventPriority.LOW)
	public static void onTab(PlayerEvent.TabListNameFormat e) {
		String r = raceOf(e.getEntity());
		if (r.isEmpty())
			return;
		// The tab name may be null when nothing set it, so the plain entity name is used instead.
		Component base = e.getDisplayName() != null ? e.getDisplayName() : e.getEntity().m_7755_();
		e.setDisplayName(Component.m_237119_().m_7220_(emblem(r)).m_7220_(base.m_6881_()));
	}

	/** Push this player's race tag to EVERY connected player (call on login / race change). */
	public static void broadcast(net.minecraft.server.level.ServerPlayer p) {
		// The server-side names are refreshed first so both name events run again with the current
		// race.
		p.refreshDisplayName();
		p.refreshTabListName();
		SpidersTitanfallMod.PACKET_HANDLER.send(
				net.minecraftforge.network.PacketDistributor.ALL.noArg(), new Msg(p.m_20148_(), raceOf(p)));
	}

	/** Late joiners get the existing players' tags; everyone is (re)branded. */
	@SubscribeEvent
	public static void onLogin(PlayerEvent.PlayerLoggedInEvent e) {
		if (!(e.getEntity() instanceof net.minecraft.server.level.ServerPlayer p))
			return;
		broadcast(p);
		// The newcomer already got its own tag from broadcast, so only the other players are sent.
		for (net.minecraft.server.level.ServerPlayer o : p.f_8924_.m_6846_().m_11314_())
			if (o != p)
				SpidersTitanfallMod.PACKET_HANDLER.send(
						net.minecraftforge.network.PacketDistributor.PLAYER.with(() -> p), new Msg(o.m_20148_(), raceOf(o)));
	}

	// A player entering a viewer's tracking range: tell the viewer that player's race.
	@SubscribeEvent
	public static void onTrack(net.minecraftforge.event.entity.player.PlayerEvent.StartTracking e) {
		// Only players carry emblems. Any other tracked entity is ignored.
		if (!(e.getTarget() instanceof net.minecraft.server.level.ServerPlayer seen))
			return;
		if (e.getEntity() instanceof net.minecraft.server.level.ServerPlayer viewer)
			SpidersTitanfallMod.PACKET_HANDLER.send(
					net.minecraftforge.network.PacketDistributor.PLAYER.with(() -> viewer),
					new Msg(seen.m_20148_(), raceOf(seen)));
	}

	@SubscribeEvent
	public static void onRespawn(PlayerEvent.PlayerRespawnEvent e) {
		if (e.getEntity() instanceof net.minecraft.server.level.ServerPlayer p)
			broadcast(p);
	}

	@SubscribeEvent
	public static void onDimension(PlayerEvent.PlayerChangedDimensionEvent e) {
		if (e.getEntity() instanceof net.minecraft.server.level.ServerPlayer p)
			broadcast(p);
	}

	/** Server -> clients: {@code id} carries race {@code race} (empty = unraced). */
	public static class Msg {
		final java.util.UUID id;
		final String race;

		public Msg(java.util.UUID id, String race) {
			this.id = id;
			this.race = race;
		}

		public Msg(FriendlyByteBuf b) {
			this(b.m_130259_(), b.m_130277_());
		}

		public static void buffer(Msg m, FriendlyByteBuf b) {
			b.m_130077_(m.id);
			b.m_130070_(m.race);
		}

		public static void handler(Msg m, java.util.function.Supplier<net.minecraftforge.network.NetworkEvent.Context> ctx) {
			ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
				// An empty race removes the entry, which is how a reset clears the emblem.
				if (m.race.isEmpty())
					CLIENT.remove(m.id);
				else
					CLIENT.put(m.id, m.race);
				// Refresh that player's nametag so the emblem shows right away.
				net.minecraft.client.multiplayer.ClientLevel lvl = net.minecraft.client.Minecraft
						.m_91087_().f_91073_;
				// The player may not be loaded on this client yet. Then only the table is updated,
				// and the emblem appears the next time the name is formatted.
				if (lvl != null && lvl.m_46003_(m.id) != null)
					lvl.m_46003_(m.id).refreshDisplayName();
			}));
			ctx.get().setPacketHandled(true);
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class Reg {
		@SubscribeEvent
		public static void register(net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent e) {
			// Registered at common setup, alongside RaceSyncMessage.
			ModNet.add(Msg.class, Msg::buffer, Msg::new, Msg::handler);
		}
	}
}
