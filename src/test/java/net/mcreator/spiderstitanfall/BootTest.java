/*
 * Boots the game through the launcher and checks the mod's wiring three ways. It checks that each
 * of nine register holders sits on the mod bus with every entry bound, and that each class
 * annotated as an event-bus subscriber appears in the game's list for the bus it declares. It also
 * checks that sixteen queued network message types each got a packet id.
 */
package net.mcreator.spiderstitanfall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import host.Game;
import host.Launcher;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

/** The mod loads the way the launcher loads it: registers attached and filled, subscribers on their bus, messages registered. */
class BootTest {
	@Test
	void everyRegisterIsAttachedAndFilled() throws Exception {
		Game game = Launcher.boot();
		assertEquals("spiders_titanfall", game.modId);
		for (String name : List.of("Sounds", "Blocks", "Items", "Entities", "Enchantments", "Tabs", "Menus", "FluidTypes", "Fluids")) {
			// The holder's name is the fixed prefix plus each suffix, so "Items" loads
			// SpidersTitanfallModItems from the init package; a missing holder fails with
			// ClassNotFoundException.
			Class<?> holder = Class.forName("net.mcreator.spiderstitanfall.init.SpidersTitanfallMod" + name);
			// getField finds only public fields, and get(null) reads REGISTRY as a static.
			DeferredRegister<?> register = (DeferredRegister<?>) holder.getField("REGISTRY").get(null);
			assertTrue(DeferredRegister.REGISTERED.contains(register), name + " is attached to the mod bus");
			for (RegistryObject<?> entry : register.getEntries())
				assertTrue(entry.isPresent(), entry.getId() + " was registered through RegisterEvent");
		}
	}

	@Test
	void everySubscriberIsOnItsBus() throws Exception {
		Game game = Launcher.boot();
		assertTrue(game.modSubscribers.contains(ModNet.class));
		for (Class<?> c : game.modSubscribers)
			assertEquals(Mod.EventBusSubscriber.Bus.MOD, c.getAnnotation(Mod.EventBusSubscriber.class).bus());
		for (Class<?> c : game.forgeSubscribers)
			assertEquals(Mod.EventBusSubscriber.Bus.FORGE, c.getAnnotation(Mod.EventBusSubscriber.class).bus());
		assertTrue(game.forgeSubscribers.stream().anyMatch(c -> c.getName().endsWith("RuneEvents")));
		// The walk root is wherever SpidersTitanfallMod was loaded from, so the scan covers the
		// same compiled output the launcher booted.
		Path root = Path.of(SpidersTitanfallMod.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		try (Stream<Path> files = Files.walk(root.resolve("net/mcreator"))) {
			for (Path f : files.filter(p -> p.toString().endsWith(".class")).toList()) {
				// Turns a file path relative to the root into a binary class name, e.g.
				// net/mcreator/a/B.class becomes net.mcreator.a.B; nested classes keep their $.
				String name = root.relativize(f).toString().replace('/', '.').replaceAll("\\.class$", "");
				// Loading with initialize=false reads the annotation without running the class's
				// static initializers.
				Mod.EventBusSubscriber sub = Class.forName(name, false, getClass().getClassLoader()).getAnnotation(Mod.EventBusSubscriber.class);
				// The subscriber must appear in the list matching its declared bus, compared by
				// name.
				if (sub != null)
					assertTrue((sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? game.modSubscribers : game.forgeSubscribers).stream().anyMatch(c -> c.getName().equals(name)), name);
			}
		}
	}

	@Test
	void everyQueuedMessageHasAnIdAfterSetup() throws Exception {
		Launcher.boot();
		// QUEUE is private, so it is reached by reflection.
		Field queue = ModNet.class.getDeclaredField("QUEUE");
		queue.setAccessible(true);
		// Copies the queue so the checks iterate a fixed snapshot.
		List<?> entries = List.copyOf((List<?>) queue.get(null));
		assertEquals(16, entries.size(), "message types queued");
		for (Object entry : entries) {
			// Each entry's message class is read through its public type() method.
			Class<?> type = (Class<?>) entry.getClass().getMethod("type").invoke(entry);
			// A negative id means the type was never registered with the handler.
			assertTrue(SpidersTitanfallMod.PACKET_HANDLER.idOf(type) >= 0, type.getName() + " has an id");
		}
	}
}
