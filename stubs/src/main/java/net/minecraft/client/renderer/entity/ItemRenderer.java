// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Draws item stacks; nothing is drawn, each call is kept in {@link #hostRendered}. */
public class ItemRenderer {
    /** One item draw: the stack, how it was shown, and the pose matrix it was shown at. */
    public record Rendered(ItemStack stack, ItemDisplayContext context, int light, org.joml.Matrix4f pose) {
    }

    public final List<Rendered> hostRendered = new ArrayList<>();

    /** renderStatic */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
            MultiBufferSource buffers, Level level, int seed) {
        if (stack.m_41619_()) return;
        hostRendered.add(new Rendered(stack.m_41777_(), context, light, new org.joml.Matrix4f(poseStack.m_85850_().m_252922_())));
    }
}
