/*
 * Builds one SoundEvent per voice line under the spiders_titanfall_voice namespace with keys of
 * the form succubus.<line>, and exposes say for callers elsewhere in the mod to pass an entity, an
 * event and a volume. The events are built when the class loads.
 */
package net.mcreator.spiderstitanfall.succubus;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;

/**
 * Succubus voice lines. {@link #say} currently plays nothing.
 */
public final class SuccubusVoice {
	private SuccubusVoice() {}

	static SoundEvent ev(String key) {
		// For example, ev("hurt") gives the location spiders_titanfall_voice:succubus.hurt.
		return SoundEvent.m_262824_(new ResourceLocation("spiders_titanfall_voice", "succubus." + key));
	}

	public static final SoundEvent INTRO = ev("intro");
	public static final SoundEvent TAUNT = ev("taunt");
	public static final SoundEvent LAUGH = ev("laugh");
	public static final SoundEvent ATTACK = ev("attack");
	public static final SoundEvent SPELL = ev("spell");
	public static final SoundEvent SUMMON = ev("summon");
	public static final SoundEvent HURT = ev("hurt");
	public static final SoundEvent PHASE = ev("phase");
	public static final SoundEvent DEATH = ev("death");
	public static final SoundEvent RIFT = ev("rift");

	/** Voice on/off flag. */
	public static final boolean ENABLED = false;

	public static void say(Entity e, SoundEvent s, float vol) {}
}
