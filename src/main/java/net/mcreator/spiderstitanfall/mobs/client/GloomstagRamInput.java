package net.mcreator.spiderstitanfall.mobs.client;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.mobs.GloomstagEntity;
import net.mcreator.spiderstitanfall.mobs.GloomstagRamMessage;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// While riding a gloomstag, the attack key sends a ram request to the server
// instead of attacking or swinging the hand.
@Mod.EventBusSubscriber(Dist.CLIENT)
public class GloomstagRamInput {
	@SubscribeEvent
	public static void onAttack(InputEvent.InteractionKeyMappingTriggered event) {
		Minecraft mc = Minecraft.m_91087_();
		// Only the attack key counts, and only when that field is set and the ridden entity is a
		// GloomstagEntity; the null check keeps the cast from running on an empty field.
		if (event.isAttack() && mc.f_91074_ != null
				&& mc.f_91074_.m_20202_() instanceof GloomstagEntity) {
			// Cancelling stops the normal attack. The swing is turned off separately so the hand
			// doesn't move; the ram itself is only requested here.
			event.setCanceled(true);
			event.setSwingHand(false);
			SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new GloomstagRamMessage());
		}
	}
}
