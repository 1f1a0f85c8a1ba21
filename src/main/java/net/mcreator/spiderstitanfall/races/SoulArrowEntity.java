/*
 * Defines one arrow class shared by two registered entity types, DIAMOND and SOUL, and tells them
 * apart only by comparing an instance's type with the static SOUL field. The MOD-bus Reg handler
 * builds both types and fills those static fields during entity registration. The client-only
 * Render handler later binds a texture to each type, so it depends on Reg having run first. Arrows
 * of either type give back an empty stack on pickup. Only soul arrows spawn a particle trail and
 * draw with a fixed light value.
 */
package net.mcreator.spiderstitanfall.races;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Custom arrows, both reskinned vanilla:
 * - DIAMOND: diamond-tipped arrow
 * - SOUL: soul arrow — rendered full-bright with a particle trail in flight
 */
public class SoulArrowEntity extends AbstractArrow {

	/**
	 * Assigned once in Reg.register and null before entity registration runs, so any earlier read
	 * gets null.
	 */
	public static EntityType<SoulArrowEntity> DIAMOND;
	public static EntityType<SoulArrowEntity> SOUL;

	public SoulArrowEntity(EntityType<? extends SoulArrowEntity> type, Level level) {
		super(type, level);
	}

	public SoulArrowEntity(EntityType<? extends SoulArrowEntity> type, LivingEntity shooter,
			Level level) {
		super(type, shooter, level);
	}

	/**
	 * Compares by identity against the registered SOUL type, so DIAMOND and any other type count
	 * as non-soul.
	 */
	public boolean isSoul() {
		return this.m_6095_() == SOUL;
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_; // nothing to pick up
	}

	@Override
	public void m_8119_() {
		// The parent step runs first, so the particle is placed at the arrow's position after this
		// step's movement.
		super.m_8119_();
		// client-side trail every other tick while a soul arrow is in flight
		if (this.m_9236_().m_5776_() && this.isSoul() && !this.f_36703_ && this.f_19797_ % 2 == 0)
			this.m_9236_().m_7106_(ParticleTypes.f_123745_,
					this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class Reg {
		@SubscribeEvent
		public static void register(RegisterEvent event) {
			// Both types are built and assigned inside the entity-type registration callback, so
			// the statics are set before renderers are registered. Each type uses the same 0.5 by
			// 0.5 size and the same builder settings.
			event.register(Registries.f_256939_, helper -> {
				DIAMOND = EntityType.Builder.<SoulArrowEntity>m_20704_(SoulArrowEntity::new, MobCategory.MISC)
						.m_20699_(0.5F, 0.5F).m_20702_(4).m_20717_(20)
						.m_20712_("spiders_titanfall:diamond_tip_arrow");
				SOUL = EntityType.Builder.<SoulArrowEntity>m_20704_(SoulArrowEntity::new, MobCategory.MISC)
						.m_20699_(0.5F, 0.5F).m_20702_(4).m_20717_(20)
						.m_20712_("spiders_titanfall:soul_arrow");
				// Registered under the same namespace and paths as the string ids given to the
				// builders above.
				helper.register(new ResourceLocation("spiders_titanfall", "diamond_tip_arrow"), DIAMOND);
				helper.register(new ResourceLocation("spiders_titanfall", "soul_arrow"), SOUL);
			});
		}
	}

	/** Renderer needs its own event — the ArrowRenderer subclass is client-only. */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class Render {
		static final ResourceLocation DIAMOND_TEX = new ResourceLocation("spiders_titanfall",
				"textures/entities/arrows/diamond_tip_arrow.png");
		static final ResourceLocation SOUL_TEX = new ResourceLocation("spiders_titanfall",
				"textures/entities/arrows/soul_arrow.png");

		@SubscribeEvent
		public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
			// Each type gets its own anonymous ArrowRenderer. This one only swaps the texture and
			// keeps the light value it is given.
			event.registerEntityRenderer(DIAMOND,
					ctx -> new ArrowRenderer<SoulArrowEntity>(ctx) {
						@Override
						public ResourceLocation m_5478_(SoulArrowEntity e) {
							return DIAMOND_TEX;
						}
					});
			// soul arrows render at full brightness
			event.registerEntityRenderer(SOUL,
					ctx -> new ArrowRenderer<SoulArrowEntity>(ctx) {
						@Override
						public ResourceLocation m_5478_(SoulArrowEntity e) {
							return SOUL_TEX;
						}

						@Override
						public void m_7392_(SoulArrowEntity e, float yaw, float pt,
								PoseStack pose,
								MultiBufferSource src, int light) {
							// Replaces the incoming light argument with a constant, so the world
							// light at the arrow's position does not affect how this type is
							// drawn.
							super.m_7392_(e, yaw, pt, pose, src, 0xF000F0);
						}
					});
		}
	}
}
