package net.mcreator.spiderstitanfall.mobfix.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.spiderstitanfall.client.model.Modellurker;
import net.mcreator.spiderstitanfall.client.model.animations.lurkerAnimation;
import net.mcreator.spiderstitanfall.entity.LurkerEntity;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModEntities;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

// Renderer registered at LOWEST priority so it replaces any earlier renderer
// registration for the Lurker with one that uses the fixed model.
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class LurkerFixedRenderer extends MobRenderer<LurkerEntity, Modellurker<LurkerEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("spiders_titanfall:textures/entities/enderman.png");

	public LurkerFixedRenderer(EntityRendererProvider.Context context) {
		super(context, new FixedModel(context.m_174023_(Modellurker.LAYER_LOCATION)), 0.5f);
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void register(EntityRenderersEvent.RegisterRenderers event) {
		// The raw EntityType cast lets the registered type pair with this renderer's generic
		// signature.
		event.registerEntityRenderer((EntityType) SpidersTitanfallModEntities.LURKER.get(), LurkerFixedRenderer::new);
	}

	@Override
	protected void m_7546_(LurkerEntity entity, PoseStack poseStack, float partialTick) {
		// A fixed uniform 3× scale, applied the same for every entity.
		poseStack.m_85841_(3.0f, 3.0f, 3.0f);
	}

	@Override
	public ResourceLocation m_5478_(LurkerEntity entity) {
		return TEXTURE;
	}

	// Model that layers its animations by weight:
	//  • Idle and walk are blended by how fast the mob actually moves.
	//  • Walk advances with the distance travelled, so its speed matches movement.
	//  • Attack plays once per swing and is summed on top of idle/walk.
	private static final class FixedModel extends Modellurker<LurkerEntity> {
		/**
		 * Shared scratch vector, so animation calls must stay on one thread.
		 */
		private static final Vector3f CACHE = new Vector3f();
		private static final double STRIDE = 3.0; // blocks travelled per walk cycle
		/**
		 * Keyed by entity id; state for removed entities is only dropped when the map is cleared.
		 */
		private static final Map<Integer, State> STATES = new HashMap<>();

		private static final class State {
			float lastAge = -1f;
			double dist = 0;
			float walkW = 0;
			boolean wasSwinging = false;
			float attackStart = -100f;
		}

		private final ModelPart root;
		private final HierarchicalModel<LurkerEntity> animator;

		FixedModel(ModelPart root) {
			super(root);
			this.root = root;
			// A bare HierarchicalModel over the same root so KeyframeAnimations can write into
			// these parts; its own setupAnim stays empty.
			this.animator = new HierarchicalModel<>() {
				@Override
				public ModelPart m_142109_() {
					return FixedModel.this.root;
				}

				@Override
				public void m_6973_(LurkerEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
						float netHeadYaw, float headPitch) {
				}
			};
		}

		private void play(AnimationDefinition def, float seconds, float weight) {
			float len = def.f_232255_();
			// Positive modulo: seconds -0.5 with len 2 gives 1.5.
			float t = ((seconds % len) + len) % len;
			if (weight > 0.001f)
				KeyframeAnimations.m_232319_(animator, def, (long) (t * 1000), weight, CACHE);
		}

		@Override
		public void m_6973_(LurkerEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch) {
			// Reset every frame so the weighted layers sum to their intended pose
			// instead of accumulating on whatever the previous frame left behind.
			root.m_171331_().forEach(ModelPart::m_233569_);

			// Per-entity state, advanced only when the age changed (several passes
			// can draw a single frame; we must not advance on those repeat passes).
			State s = STATES.computeIfAbsent(entity.m_19879_(), id -> new State());
			// Clearing resets every entity, but s still holds this frame's state until the next
			// lookup creates a fresh one.
			if (STATES.size() > 256) STATES.clear(); // bounded safety valve
			if (s.lastAge != ageInTicks) {
				// Advance by the elapsed ticks, clamped to [0, 1].
				float dt = s.lastAge < 0 ? 1 : Mth.m_14036_(ageInTicks - s.lastAge, 0f, 1f);
				s.lastAge = ageInTicks;
				double mdx = entity.m_20185_() - entity.f_19854_, mdz = entity.m_20189_() - entity.f_19856_;
				// Horizontal blocks moved since the previous tick.
				double speed = Math.hypot(mdx, mdz);
				s.dist += speed * dt;
				// Eases 20% per tick toward 1 when moving over 0.01 blocks/tick, else toward 0: 0
				// → 0.2 → 0.36.
				s.walkW += ((speed > 0.01 ? 1f : 0f) - s.walkW) * 0.2f * dt;
				// Only the rising edge of swinging starts a new attack.
				if (entity.f_20911_ && !s.wasSwinging)
					s.attackStart = ageInTicks;
				s.wasSwinging = entity.f_20911_;
			}

			// Base pose = blend of idle and walk by how fast the mob actually moves.
			play(lurkerAnimation.idle, ageInTicks / 20f, 1f - s.walkW);
			// Walk plays a full cycle per STRIDE blocks traveled → speed ↔ movement.
			play(lurkerAnimation.walk, (float) (s.dist / STRIDE) * lurkerAnimation.walk.f_232255_(), s.walkW);

			// Attack plays once per swing on a short weight envelope and is summed
			// on top of idle/walk.
			float age = (ageInTicks - s.attackStart) / 20f;
			float alen = lurkerAnimation.Attack.f_232255_();
			if (age >= 0 && age < alen) {
				// Fades in over 0.1 s and out over the last 0.15 s; with alen 1.0, age 0.05 gives
				// w 0.5 and age 0.5 gives w 1.
				float w = Mth.m_14036_(age / 0.1f, 0f, 1f) * Mth.m_14036_((alen - age) / 0.15f, 0f, 1f);
				KeyframeAnimations.m_232319_(animator, lurkerAnimation.Attack, (long) (age * 1000), w, CACHE);
			}

			// Head yaw/pitch on top of everything.
			ModelPart head = root.m_171324_("Head");
			// Added after the animations, clamped to ±60° yaw and ±40° pitch.
			head.f_104204_ += Mth.m_14036_(netHeadYaw, -60f, 60f) * Mth.f_14289_;
			head.f_104203_ += Mth.m_14036_(headPitch, -40f, 40f) * Mth.f_14289_;
		}
	}
}
