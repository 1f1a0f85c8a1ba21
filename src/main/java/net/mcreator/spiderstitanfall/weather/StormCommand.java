/*
 * Registers /crimsonstorm with start and stop subcommands, gated by m_6761_(2); each calls
 * CrimsonStorm.force, reports a message and returns 1.
 */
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
		// Only the two children have executes, so the bare command on its own runs nothing.
		event.getDispatcher().register(Commands.m_82127_("crimsonstorm").requires(s -> s.m_6761_(2))
				.then(Commands.m_82127_("start").executes(ctx -> {
					CrimsonStorm.force(true);
					ctx.getSource().m_288197_(() -> Component.m_237113_("The Crimson Storm is rolling in..."), true);
					return 1;
				}))
				.then(Commands.m_82127_("stop").executes(ctx -> {
					CrimsonStorm.force(false);
					ctx.getSource().m_288197_(() -> Component.m_237113_("The Crimson Storm is clearing."), true);
					return 1;
				})));
	}
}
