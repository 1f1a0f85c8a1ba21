package net.mcreator.spiderstitanfall.mobs.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Base for rigs whose bone hierarchy is given as whitespace-separated
 * {@code "parent>child"} links, each parent listed before its children.
 * Bones are looked up by name with {@link #bone(String)}.
 */
public abstract class JointModel<T extends Entity> extends HierarchicalModel<T> {
	protected final ModelPart root;
	private final Map<String, ModelPart> bones = new HashMap<>();
	/** Alpha multiplier applied to the whole model when rendering. */
	public float alpha = 1.0F;

	/**
	 * @param root      root part of the baked layer
	 * @param hierarchy {@code "parent>child"} links, parents first
	 * @param texture   texture to render type factory
	 */
	protected JointModel(ModelPart root, String hierarchy, Function<ResourceLocation, RenderType> texture) {
		super(texture);
		this.root = root;
		bones.put("root", root);
		// A blank string, or a link without '>', fails here. A parent that is not yet registered
		// gives null and throws on the child lookup.
		for (String link : hierarchy.trim().split("\\s+")) {
			String[] parts = link.split(">");
			// A repeated child name replaces the earlier entry.
			bones.put(parts[1], bones.get(parts[0]).m_171324_(parts[1]));
		}
	}

	/** Uses the default entity render type. */
	protected JointModel(ModelPart root, String hierarchy) {
		this(root, hierarchy, RenderType::m_110458_);
	}

	protected ModelPart bone(String name) {
		return bones.get(name);
	}

	/** The short form the models call {@link #bone(String)} by. */
	protected ModelPart b(String name) {
		return bone(name);
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}

	/** Restores every part to its initial pose; bones otherwise keep their pose across frames. */
	protected void reset() {
		root.m_171331_().forEach(ModelPart::m_233569_);
	}

	protected static float rad(float degrees) {
		return degrees * 0.017453292F;
	}

	@Override
	public void m_7695_(PoseStack stack, VertexConsumer buffer, int light, int overlay,
							   float red, float green, float blue, float alpha) {
		// The per-call alpha is multiplied by the field alpha. For example, 0.8 times 0.5 draws at
		// 0.4.
		root.m_104306_(stack, buffer, light, overlay, red, green, blue, alpha * this.alpha);
	}
}
