package net.mcreator.spiderstitanfall.weather;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class StormCommand {

	@SubscribeEvent
	public static void register(RegisterCommandsEvent event) {
		// Requires permission level 2. Both subcommands only reset the phase timer; the visible
		// change follows the RAMP fade.
		event.getDispatcher().register(Commands.literal("crimsonstorm").requires(s -> s.hasPermission(2))
				.then(Commands.literal("start").executes(ctx -> {
					CrimsonStorm.force(true);
					ctx.getSource().sendSuccess(() -> Component.literal("The Crimson Storm is rolling in..."), true);
					// Returns 1 as the command's success count.
					return 1;
				}))
				.then(Commands.literal("stop").executes(ctx -> {
					CrimsonStorm.force(false);
					ctx.getSource().sendSuccess(() -> Component.literal("The Crimson Storm is clearing."), true);
					return 1;
				})));
	}
}
