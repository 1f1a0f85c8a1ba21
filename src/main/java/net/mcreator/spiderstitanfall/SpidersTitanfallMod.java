package net.mcreator.spiderstitanfall;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModBlocks;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModEnchantments;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModEntities;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModFluidTypes;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModFluids;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModMenus;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModSounds;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's entry point: Forge constructs it once, on both sides. It attaches the mod's registers to
 * the mod event bus and owns the network channel that every message of the mod travels on.
 */
@Mod("spiders_titanfall")
public class SpidersTitanfallMod {
	public static final String MODID = "spiders_titanfall";
	private static final String PROTOCOL_VERSION = "1";
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static int messageID = 0;

	public SpidersTitanfallMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		SpidersTitanfallModSounds.REGISTRY.register(bus);
		SpidersTitanfallModBlocks.REGISTRY.register(bus);
		SpidersTitanfallModItems.REGISTRY.register(bus);
		SpidersTitanfallModEntities.REGISTRY.register(bus);
		SpidersTitanfallModEnchantments.REGISTRY.register(bus);
		SpidersTitanfallModTabs.REGISTRY.register(bus);
		SpidersTitanfallModMenus.REGISTRY.register(bus);
		SpidersTitanfallModFluidTypes.REGISTRY.register(bus);
		SpidersTitanfallModFluids.REGISTRY.register(bus);
	}

	/**
	 * Registers a message type under the next id. ModNet hands every type in one sorted order, so the
	 * ids match on client and server.
	 */
	@SuppressWarnings("unchecked")
	public static <T> void addNetworkMessage(Class<? extends T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, (Class<T>) messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
