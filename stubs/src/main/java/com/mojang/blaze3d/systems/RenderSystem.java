// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/** Render state is kept in plain fields so tests can read it; nothing reaches a GPU. */
public class RenderSystem {
    public static boolean hostBlend;
    public static boolean hostCull = true;
    public static boolean hostDepthMask = true;
    public static GlStateManager.SourceFactor hostSrcFactor = GlStateManager.SourceFactor.SRC_ALPHA;
    public static GlStateManager.DestFactor hostDstFactor = GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA;
    public static ShaderInstance hostShader;
    public static final ResourceLocation[] hostShaderTextures = new ResourceLocation[12];
    public static final float[] hostShaderColor = {1f, 1f, 1f, 1f};

    /**
     * These setters only record values in public fields for tests to read; the game's RenderSystem
     * also changes the real OpenGL state.
     */
    public static void enableBlend() { hostBlend = true; }
    public static void disableBlend() { hostBlend = false; }
    public static void enableCull() { hostCull = true; }
    public static void disableCull() { hostCull = false; }
    public static void depthMask(boolean mask) { hostDepthMask = mask; }

    public static void defaultBlendFunc() {
        blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
    }

    public static void blendFunc(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst) {
        hostSrcFactor = src;
        hostDstFactor = dst;
    }

    public static void setShader(Supplier<ShaderInstance> shader) {
        hostShader = shader.get();
    }

    /**
     * A unit outside 0..11 throws here, whereas the game's method ignores it; the location is kept
     * as given rather than turned into a texture id.
     */
    public static void setShaderTexture(int unit, ResourceLocation texture) {
        hostShaderTextures[unit] = texture;
    }

    public static void setShaderColor(float r, float g, float b, float a) {
        hostShaderColor[0] = r;
        hostShaderColor[1] = g;
        hostShaderColor[2] = b;
        hostShaderColor[3] = a;
    }
}
