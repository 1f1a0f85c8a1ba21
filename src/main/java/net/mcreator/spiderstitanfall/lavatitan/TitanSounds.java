/*
 * Plays a voice clip three blocks above the titan at a slightly randomized pitch. Each Voice pairs
 * a vanilla sound with a base pitch, and some voices share one sound.
 */
package net.mcreator.spiderstitanfall.lavatitan;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

/** Vanilla sounds, re-pitched, used as the lava titan's voice. */
public class TitanSounds {
	public record Voice(SoundEvent sound, float pitch) {}

	public static final Voice ATTACK = new Voice(SoundEvents.f_12558_, 1.35F);
	public static final Voice HURT = new Voice(SoundEvents.f_12557_, 1.35F);
	public static final Voice DEATH = new Voice(SoundEvents.f_12556_, 1.25F);
	public static final Voice BATTLECRY = new Voice(SoundEvents.f_12563_, 1.3F);
	public static final Voice LEAP = new Voice(SoundEvents.f_12558_, 0.9F);
	public static final Voice CHAIN = new Voice(SoundEvents.f_12558_, 0.7F);
	public static final Voice DIVE = new Voice(SoundEvents.f_12554_, 1.6F);
	public static final Voice AMBIENT = new Voice(SoundEvents.f_12554_, 1.3F);

	public static void play(Entity titan, Voice voice, float volume) {
		// Scales pitch by 0.94 to 1.06, so HURT at 1.35 spans about 1.27 to 1.43.
		float pitch = voice.pitch() * (0.94F + titan.m_9236_().f_46441_.m_188501_() * 0.12F);
		// The null player argument excludes no listener, and the HOSTILE category sets which
		// volume slider applies.
		titan.m_9236_().m_6263_(null, titan.m_20185_(), titan.m_20186_() + 3.0, titan.m_20189_(), voice.sound(), SoundSource.HOSTILE, volume, pitch);
	}
}
