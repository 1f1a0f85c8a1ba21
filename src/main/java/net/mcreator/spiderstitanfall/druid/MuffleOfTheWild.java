/*
 * Declares a beneficial mob effect with a fixed display name and one shared instance, and
 * registers that instance under ID when the mod event bus fires its registration event.
 */
package net.mcreator.spiderstitanfall.druid;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

/**
 * "Muffle of the Wild" — {@code spiders_titanfall:muffle_of_the_wild}.
 *
 * A beneficial mob effect, registered on the mod event bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MuffleOfTheWild extends MobEffect {

	public static final ResourceLocation ID = new ResourceLocation(
			"spiders_titanfall", "muffle_of_the_wild");

	/**
	 * Built once when the class loads; the registry entry and any code that reads EFFECT refer to
	 * this same object.
	 */
	public static final MuffleOfTheWild EFFECT = new MuffleOfTheWild();

	/** Detection-range multiplier under the Muffle. */
	public static final double DETECTION_MULTIPLIER = 0.5;

	private MuffleOfTheWild() {
		// The second argument is the effect's colour as an RGB integer.
		super(MobEffectCategory.BENEFICIAL, 0x4E9A4A);
	}

	/** Fixed display name. */
	@Override
	public Component m_19482_() {
		return Component.m_237113_("Muffle of the Wild");
	}

	@SubscribeEvent
	public static void register(RegisterEvent event) {
		// Forge's RegisterEvent.register runs the helper only when the event is for the given
		// registry key, so this handler can safely receive every registry's event.
		event.register(Registries.f_256929_,
				helper -> helper.register(ID, EFFECT));
	}
}
