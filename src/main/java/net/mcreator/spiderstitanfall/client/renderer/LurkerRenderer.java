/*
 * Draws the lurker with the Modellurker geometry and the enderman texture, passing a factor of 3.0
 * for all three axes to the pose stack. As in the lava titan renderer, AnimatedModel shares its
 * root part with an anonymous HierarchicalModel, which plays keyframe animations before the base
 * model's pose code runs.
 */
package net.mcreator.spiderstitanfall.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.spiderstitanfall.client.model.Modellurker;
import net.mcreator.spiderstitanfall.client.model.animations.lurkerAnimation;
import net.mcreator.spiderstitanfall.entity.LurkerEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class LurkerRenderer extends MobRenderer<LurkerEntity, Modellurker<LurkerEntity>> {
	public LurkerRenderer(EntityRendererProvider.Context context) {
		super(context, new LurkerRenderer.AnimatedModel(context.m_174023_(Modellurker.LAYER_LOCATION)), 0.5f);
	}

	protected void m_7546_(LurkerEntity entity, PoseStack poseStack, float partialTick) {
		// 1.5f+1.5f gives 3.0 per axis, larger than the 2.0 the flesh renderers use.
		poseStack.m_85841_(1.5f+1.5f, 1.5f+1.5f, 1.5f+1.5f);
	}

	@Override
	public ResourceLocation m_5478_(LurkerEntity entity) {
		return new ResourceLocation("spiders_titanfall:textures/entities/enderman.png");
	}

	private static final class AnimatedModel extends Modellurker<LurkerEntity> {
		private final ModelPart root;
		/**
		 * This initializer runs before the constructor sets root. That works only because
		 * m_142109_ reads root at call time.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<LurkerEntity>() {
            @Override
            public ModelPart m_142109_() {
                return root;
            }

            @Override
            public void m_6973_(LurkerEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
                this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
                this.m_233385_(entity.animationState0, lurkerAnimation.idle, ageInTicks, 1f);
                // Unlike idle and attack, walk has no animation-state or procedure check, so it is
                // applied on every call, driven only by limbSwing and limbSwingAmount.
                this.m_267799_(lurkerAnimation.walk, limbSwing, limbSwingAmount, 4.0F, 50.0F);
                this.m_233385_(entity.animationState2, lurkerAnimation.Attack, ageInTicks, 1f);
            }
        };

        public AnimatedModel(ModelPart root) {
            super(root);
            this.root = root;
        }

        @Override
        public void m_6973_(LurkerEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // The helper runs before super, so keyframe values are in place when the base model's
            // code runs.
            this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
