// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.state.BlockState;

/** Draws a block as a unit cube into the buffer of its render layer (block models are not modelled). */
public class BlockRenderDispatcher {

    /** renderSingleBlock */
    public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
        if (state.m_60795_()) return;
        RenderType layer = ItemBlockRenderTypes.hostLayer(state.m_60734_());
        VertexConsumer vc = buffers.m_6299_(layer);
        org.joml.Matrix4f m = poseStack.m_85850_().m_252922_();
        float[][] faces = {
                {0, 0, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1, 0, -1, 0},
                {0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0},
                {0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0, 0, 0, -1},
                {0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 0, 0, 1},
                {0, 0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0, -1, 0, 0},
                {1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 0, 0}};
        float[][] uv = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};
        for (float[] f : faces) {
            for (int i = 0; i < 4; i++) {
                vc.m_252986_(m, f[i * 3], f[i * 3 + 1], f[i * 3 + 2]).m_6122_(255, 255, 255, 255).m_7421_(uv[i][0], uv[i][1])
                        .m_86008_(overlay).m_85969_(light).m_252939_(poseStack.m_85850_().m_252943_(), f[12], f[13], f[14]).m_5752_();
            }
        }
    }
}
