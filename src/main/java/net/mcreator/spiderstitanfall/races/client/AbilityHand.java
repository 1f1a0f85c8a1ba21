package net.mcreator.spiderstitanfall.races.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.spiderstitanfall.races.Spells;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * The first-person viewmodel: the equipped ability shown as a held, pulsing
 * plate of energy instead of a Minecraft item. Swapped in via RenderHandEvent
 * so it inherits the real hand's bobbing, sway and swing for free.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class AbilityHand {

	private static final ResourceLocation GLOW = new ResourceLocation("spiders_titanfall",
			"textures/gui/hud/ability_glow.png");

	/**
	 * Casting rides the attack or use key, as chosen in Controls; the event is
	 * cancelled so nothing else moves underneath.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onInput(InputEvent.InteractionKeyMappingTriggered e) {
		// Casting only applies while abilityInHand holds and the f_91080_ field is null.
		if (!RaceClient.abilityInHand() || Minecraft.m_91087_().f_91080_ != null)
			return;
		int mode = RaceClient.mode;
		boolean mine = Controls.abilityCast == Controls.Button.ATTACK ? e.isAttack() : e.isUseItem();
		if (!mine)
			return;
		// The event is cancelled before the hand check, so the off-hand event is swallowed too and
		// only the main-hand event goes on to cast.
		e.setCanceled(true);
		e.setSwingHand(true);
		if (e.getHand() != InteractionHand.MAIN_HAND)
			return; // swallow every hand, cast once
		// Only mode 0 looks for a chargeable spell; every other mode casts at once.
		Spells.Spell sp = mode == 0 ? Spells.ALL.get(RaceClient.inHand()) : null;
		if (sp != null && sp.charge() > 0) {
			e.setSwingHand(false); // charge owns the swing
			RaceClient.startCharge(sp);
		} else {
			RaceClient.castInHand();
		}
	}

	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void onRenderHand(RenderHandEvent e) {
		int mode = RaceClient.mode;
		String id = RaceClient.inHand();
		if (id.isEmpty() || e.getHand() != InteractionHand.MAIN_HAND)
			return;
		ResourceLocation ic = RaceClient.icon(mode, id);
		if (ic == null)
			return; // no custom icon? use normal hand and item
		e.setCanceled(true);

		Minecraft mc = Minecraft.m_91087_();
		PoseStack ps = e.getPoseStack();
		// t grows by one per tick and adds the partial tick, so the bob and the aura spin move
		// smoothly between ticks.
		float t = mc.f_91074_.f_19797_ + e.getPartialTick();
		float swing = e.getSwingProgress();
		int col = RaceClient.type(mode, id).color;

		ps.m_85836_();
		// Rest pose of the plate with a slow bob, lowered while equipping.
		ps.m_252880_(0.42F, -0.38F + (float) Math.sin(t * 0.08) * 0.015F - e.getEquipProgress() * 0.5F, -0.75F);
		// sin(swing * PI) is 0 at the start and end of a swing and peaks at mid-swing, so the
		// plate tilts out and comes back within one swing. At swing 0.5 it adds -25 and +30 to the
		// two tilts.
		ps.m_252781_(Axis.f_252403_.m_252977_(-8.0F + (float) Math.sin(swing * Math.PI) * -25.0F));
		ps.m_252781_(Axis.f_252436_.m_252977_(-12.0F + (float) Math.sin(swing * Math.PI) * 30.0F));
		ps.m_252781_(Axis.f_252529_.m_252977_(-10.0F));
		// Energy aura behind the plate, tinted by the ability's type.
		ps.m_85836_();
		// This rotation sits in its own nested block, so only the aura spins and the plate stays
		// still.
		ps.m_252781_(Axis.f_252403_.m_252977_(t * 2.0F));
		// The aura is larger than the plate (half-size 0.22 against 0.12) and sits 0.002 behind
		// it, so it frames the plate without fighting it for depth. Its RGB comes from the type's
		// packed color, and alpha 200 leaves it see-through.
		quad(ps, e.getMultiBufferSource().m_6299_(RenderType.m_234338_(GLOW)), 0.22F, -0.002F,
				col >> 16 & 255, col >> 8 & 255, col & 255, 200);
		ps.m_85849_();
		// The plate itself.
		quad(ps, e.getMultiBufferSource().m_6299_(RenderType.m_110458_(ic)), 0.12F, 0.0F, 255, 255, 255,
				255);
		ps.m_85849_();
	}

	/**
	 * Draws a square of half-size s centred on the origin at depth z. v is 1 at the bottom
	 * corners, so the texture stands upright.
	 */
	private static void quad(PoseStack ps, VertexConsumer vc, float s, float z, int r, int g, int b, int a) {
		Matrix4f m = ps.m_85850_().m_252922_();
		Matrix3f n = ps.m_85850_().m_252943_();
		v(vc, m, n, -s, -s, z, 0, 1, r, g, b, a);
		v(vc, m, n, s, -s, z, 1, 1, r, g, b, a);
		v(vc, m, n, s, s, z, 1, 0, r, g, b, a);
		v(vc, m, n, -s, s, z, 0, 0, r, g, b, a);
	}

	/**
	 * Every vertex gets the normal (0, 0, 1) because the quad lies flat in its own plane.
	 */
	private static void v(VertexConsumer vc, Matrix4f m, Matrix3f n, float x, float y, float z, float u, float vt,
			int r, int g, int b, int a) {
		vc.m_252986_(m, x, y, z).m_6122_(r, g, b, a).m_7421_(u, vt).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880)
				.m_252939_(n, 0, 0, 1).m_5752_();
	}
}
