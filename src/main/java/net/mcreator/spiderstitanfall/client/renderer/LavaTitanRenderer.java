/*
 * Draws the lava titan with the Modellavaqueen geometry and the lavatitantest texture. The nested
 * AnimatedModel hands its root part to an anonymous HierarchicalModel, so keyframe animations that
 * this helper plays move the same parts the base model draws. On each pose update the helper runs
 * first, then the base model's own code.
 */
package net.mcreator.spiderstitanfall.client.renderer;

import net.mcreator.spiderstitanfall.client.model.Modellavaqueen;
import net.mcreator.spiderstitanfall.client.model.animations.LavaQueenAnimation;
import net.mcreator.spiderstitanfall.entity.LavaTitanEntity;
import net.mcreator.spiderstitanfall.procedures.LavaTitanSprintProcedure;
import net.mcreator.spiderstitanfall.procedures.LavaTitanWalkProcedure;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class LavaTitanRenderer extends MobRenderer<LavaTitanEntity, Modellavaqueen<LavaTitanEntity>> {
	public LavaTitanRenderer(EntityRendererProvider.Context context) {
		// A shadow radius of 1 is twice the 0.5 used by the other renderers here.
		super(context, new LavaTitanRenderer.AnimatedModel(context.m_174023_(Modellavaqueen.LAYER_LOCATION)), (float) 1);
	}

	@Override
	public ResourceLocation m_5478_(LavaTitanEntity entity) {
		return new ResourceLocation("spiders_titanfall:textures/entities/lavatitantest.png");
	}

	private static final class AnimatedModel extends Modellavaqueen<LavaTitanEntity> {
		private final ModelPart root;
		/**
		 * The helper reads root through the enclosing instance each time it is called. This
		 * initializer runs before the constructor assigns root, so reading it here instead of
		 * later would give null.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<LavaTitanEntity>() {
			@Override
			public ModelPart m_142109_() {
				return root;
			}

			@Override
			public void m_6973_(LavaTitanEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Every part under root is passed to m_233569_ before any animation is applied.
				this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
				this.m_233385_(entity.animationState0, LavaQueenAnimation.Idle, ageInTicks, 1f);
				this.m_233385_(entity.animationState1, LavaQueenAnimation.Attack, ageInTicks, 4f);
				this.m_233385_(entity.animationState2, LavaQueenAnimation.death, ageInTicks, 1f);
				// Walk and Run are gated by procedures, not animation states, and they don't
				// exclude each other: if both return true, walk is applied first and Run after it
				// in the same frame.
				if (LavaTitanWalkProcedure.execute(entity)) {
                this.m_267799_(LavaQueenAnimation.walk, limbSwing, limbSwingAmount, 6.0F, 50.0F);
				}
				if (LavaTitanSprintProcedure.execute(entity)) {
					this.m_267799_(LavaQueenAnimation.Run, limbSwing, limbSwingAmount, 3.0F, 1F);
				}
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void m_6973_(LavaTitanEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The helper runs before super, so the base model's own code acts on the parts after
			// the keyframes are set.
			this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
