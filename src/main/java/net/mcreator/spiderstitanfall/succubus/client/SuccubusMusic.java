/*
 * Plays a looping Succubus theme while any living Succubus is within a 64-block box around the
 * local player. Each client tick end it checks that box, stops the regular music, starts a new
 * Theme when none is playing, and sets its target volume. When no Succubus is near, it sets the
 * target to zero and the Theme fades itself out and stops.
 */
package net.mcreator.spiderstitanfall.succubus.client;

import net.mcreator.spiderstitanfall.entity.SuccubusEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Loops the Succubus theme while a living Succubus is within 64 blocks and fades it out once none is. */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class SuccubusMusic {
	static final SoundEvent THEME = SoundEvent.m_262824_(
			new ResourceLocation("spiders_titanfall_voice", "succubus.music"));
	static Theme playing;
	/**
	 * Ticks left before the next start attempt. It starts at 0, so the first attempt happens at
	 * once; afterwards a failed or finished theme is retried at most every 200 ticks.
	 */
	static int retry;

	@SubscribeEvent
	public static void tick(TickEvent.ClientTickEvent e) {
		if (e.phase != TickEvent.Phase.END)
			return;
		Minecraft mc = Minecraft.m_91087_();
		boolean near = false;
		if (mc.f_91073_ != null && mc.f_91074_ != null) {
			near = !mc.f_91073_.m_6443_(SuccubusEntity.class,
					mc.f_91074_.m_20191_().m_82400_(64), s -> s.m_6084_()).isEmpty();
		}
		if (near) {
			// keep vanilla music from overlapping the theme
			mc.m_91397_().m_120186_();
			if (playing == null || playing.m_7801_() || !mc.m_91106_().m_120403_(playing)) {
				retry--;
				if (retry <= 0) {
					retry = 200;
					playing = new Theme();
					mc.m_91106_().m_120367_(playing);
				}
			}
			playing.want = 1f;
		} else if (playing != null) {
			playing.want = 0f; // fade out; the sound stops itself once quiet
		}
	}

	static class Theme extends AbstractTickableSoundInstance {
		float want = 1f;

		Theme() {
			super(THEME, SoundSource.MUSIC, SoundInstance.m_235150_());
			this.f_119578_ = true;
			this.f_119579_ = 0;
			this.f_119582_ = true;
			// Starts almost silent so the easing in m_7788_ fades it in.
			this.f_119573_ = 0.01f;
			this.f_119580_ = SoundInstance.Attenuation.NONE;
		}

		@Override
		public void m_7788_() {
			// Moves 5% of the gap toward want per tick. From 0.01 toward 1, one tick gives 0.01 +
			// 0.99 * 0.05 = 0.0595.
			f_119573_ += (want - f_119573_) * 0.05f;
			// Stops only when fading out and the volume has dropped below 0.02.
			if (want == 0 && f_119573_ < 0.02f) m_119609_();
		}
	}
}
