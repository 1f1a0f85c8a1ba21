/*
 * Registers four sound events, all under the spiders_titanfall namespace, whose registry names
 * match the resource locations passed to SoundEvent.m_262824_. Each supplier creates its event
 * only when Forge fires registration.
 */
package net.mcreator.spiderstitanfall.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SpidersTitanfallModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "spiders_titanfall");
	/**
	 * When adding entries, keep the register name and the ResourceLocation path identical so that
	 * the registry key and the event's own location agree.
	 */
	public static final RegistryObject<SoundEvent> DARK_FOREST_AMBIENT_MUSIC = REGISTRY.register("dark_forest_ambient_music",
			() -> SoundEvent.m_262824_(new ResourceLocation("spiders_titanfall", "dark_forest_ambient_music")));
	public static final RegistryObject<SoundEvent> DARK_FOREST_AMBIENT = REGISTRY.register("dark_forest_ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("spiders_titanfall", "dark_forest_ambient")));
	public static final RegistryObject<SoundEvent> MOOD_SOUND_DARK_FOREST = REGISTRY.register("mood_sound_dark_forest",
			() -> SoundEvent.m_262824_(new ResourceLocation("spiders_titanfall", "mood_sound_dark_forest")));
	public static final RegistryObject<SoundEvent> DARK_FOREST_AMBIENT_SOUNDTRACK = REGISTRY.register("dark_forest_ambient_soundtrack",
			() -> SoundEvent.m_262824_(new ResourceLocation("spiders_titanfall", "dark_forest_ambient_soundtrack")));
}
