/*
 * Renders a blood moon and tints the fog while the player is in the CrimsonStorm dimension, all
 * driven by one shared strength value. setTarget sets where that strength should go, and
 * onClientTick eases `current` toward it every tick, forcing the target to 0 outside the
 * dimension. onFog, onFogColor and onRenderSky each check active() first and then blend their
 * effect by `current`, so everything fades in and out together. Fog colour and moon position both
 * follow the level's time-of-day value, read through nightFactor or directly.
 */
package net.mcreator.spiderstitanfall.weather.client;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import net.mcreator.spiderstitanfall.mobs.GloomstagEntity;
import net.mcreator.spiderstitanfall.weather.CrimsonStorm;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/** Client renderer | the blood moon hangs over the storm world.
 Billboard keyed to the real night cycle; sky and fog are wrapped
 by the storm's gathering curve. Riding a Gloomstag pushes the fog
 further out. */
@Mod.EventBusSubscriber(value={Dist.CLIENT})
public class StormRenderer {
    private static final ResourceLocation MOON = new ResourceLocation("spiders_titanfall", "textures/environment/blood_moon.png");
    private static final ResourceLocation GLOW = new ResourceLocation("spiders_titanfall", "textures/environment/blood_moon_glow.png");
    /** Fog far-distance (blocks) in the storm. */
    public static final float FOG_DISTANCE = 18.0f;
    // Desired storm strength, normally in 0..1; it is overwritten with 0 on any tick spent outside
    // the storm dimension.
    private static float target = 0.0f;
    // Smoothed strength that every effect scales by; only onClientTick changes it.
    private static float current = 0.0f;

    public static void setTarget(float value) {
        target = value;
    }

    // True only in the storm dimension and while `current` is above the same 0.001 cutoff that
    // onClientTick snaps to 0, so effects stop fully once the fade ends.
    private static boolean active() {
        Minecraft mc = Minecraft.m_91087_();
        return mc.f_91073_ != null && mc.f_91073_.m_46472_() == CrimsonStorm.DIMENSION && current > 0.001f;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs once per tick, at the END phase, so the easing speed does not depend on frame rate.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        // outside the storm dimension the gathering curve collapses.
        if (mc.f_91073_ == null || mc.f_91073_.m_46472_() != CrimsonStorm.DIMENSION) {
            target = 0.0f;
        }
        // Closes 5% of the gap each tick. With target 1 from 0 it goes 0.05, 0.0975, 0.1426 and so
        // on, reaching about 0.64 after 20 ticks.
        current += (target - current) * 0.05f;
        // Without this snap the exponential decay would never reach 0 and active() would stay true
        // forever.
        if (current < 0.001f) {
            current = 0.0f;
        }
    }

    @SubscribeEvent
    public static void onFog(ViewportEvent.RenderFog event) {
        if (!StormRenderer.active()) {
            return;
        }
        // Mth.m_14179_ blends by `current` from the event's far distance to the storm value. With
        // default far 192 and current 0.5 this gives 105. At full strength fog ends at 18 blocks,
        // or 39.6 when the player's vehicle is a GloomstagEntity.
        float fogFar = Mth.m_14179_(current, event.getFarPlaneDistance(),
                Minecraft.m_91087_().f_91074_ != null && Minecraft.m_91087_().f_91074_.m_20202_() instanceof GloomstagEntity ? 39.600002f : FOG_DISTANCE);
        // Sky-mode fog keeps near at 0; every other mode pulls near from its own value toward 0 as
        // the storm grows.
        float fogNear = event.getMode() == FogRenderer.FogMode.FOG_SKY ? 0.0f : Mth.m_14179_(current, event.getNearPlaneDistance(), 0.0f);
        event.setNearPlaneDistance(fogNear);
        event.setFarPlaneDistance(fogFar);
        // Cancelling is what makes the changed near and far distances take effect in place of the
        // normal fog setup.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onFogColor(ViewportEvent.ComputeFogColor event) {
        if (!StormRenderer.active()) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        float night = StormRenderer.nightFactor(mc, (float)event.getPartialTick());
        // At night 0 the tint is (0.86, 0.87, 0.9) at full brightness. At night 1 it is (0.92,
        // 0.62, 0.63) times 0.45, about (0.41, 0.28, 0.28), a dark red.
        float r = 0.86f + 0.06f * night;
        float g = 0.87f - 0.25f * night;
        float b = 0.9f - 0.27f * night;
        float brightness = 1.0f - night * 0.55f;
        event.setRed(Mth.m_14179_(current, event.getRed(), r * brightness));
        event.setGreen(Mth.m_14179_(current, event.getGreen(), g * brightness));
        event.setBlue(Mth.m_14179_(current, event.getBlue(), b * brightness));
    }

    // Time of day is turned into a darkness factor with -cos(2π·t)·1.6, clamped to 0..1. At t 0.25
    // it gives 0, and at t 0.5 it gives 1.6, clamped to 1. It rises above 0 only while t is
    // between 0.25 and 0.75, and it stays at 1 once cos drops below -0.625.
    private static float nightFactor(Minecraft mc, float partialTick) {
        float angle = mc.f_91073_.m_46942_(partialTick);
        return Mth.m_14036_(-((float)Math.cos(angle * 3.141592653589793 * 2.0)) * 1.6f, 0.0f, 1.0f);
    }

    @SubscribeEvent
    public static void onRenderSky(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY) {
            return;
        }
        if (!StormRenderer.active()) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        float pt = event.getPartialTick();
        PoseStack pose = event.getPoseStack();
        // The push here is matched by the pop at the end, so the rotations below do not leak into
        // later sky rendering.
        pose.m_85836_();
        pose.m_252781_(Axis.f_252436_.m_252977_(-90.0f));
        // Turning by the time of day times 360° makes the moon travel across the sky with the real
        // day cycle.
        pose.m_252781_(Axis.f_252529_.m_252977_(mc.f_91073_.m_46942_(pt) * 360.0f));
        Matrix4f m = pose.m_85850_().m_252922_();
        RenderSystem.enableBlend();
        // Additive blending with depth writes off lets the glow brighten the sky without hiding
        // anything drawn later. Blend func, depth mask and shader colour are all reset before the
        // method returns.
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
        RenderSystem.depthMask(false);
        RenderSystem.setShader(GameRenderer::m_172817_);
        // The glow's pulse runs from 0.7 to 1.0 of `current`, with a period of about 209 ticks
        // (2π/0.03).
        float pulse = 0.85f + 0.15f * (float)Math.sin((mc.f_91073_.m_46467_() + pt) * 0.03);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, current * pulse);
        // The large glow is drawn first, then the smaller moon on top of it.
        StormRenderer.quad(m, GLOW, 95.0f);
        // The moon reaches full opacity once current is at least 0.833.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, Math.min(1.0f, current * 1.2f));
        StormRenderer.quad(m, MOON, 26.0f);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        pose.m_85849_();
    }

    // Draws a textured square of half-width `size` at offset -100 along the second axis of the
    // rotated pose, with texture coordinates from 0 to 1 across the corners, and uploads it right
    // away.
    private static void quad(Matrix4f m, ResourceLocation tex, float size) {
        RenderSystem.setShaderTexture(0, tex);
        BufferBuilder buf = Tesselator.m_85913_().m_85915_();
        buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        buf.m_252986_(m, -size, -100.0f, size).m_7421_(0.0f, 0.0f).m_5752_();
        buf.m_252986_(m, size, -100.0f, size).m_7421_(1.0f, 0.0f).m_5752_();
        buf.m_252986_(m, size, -100.0f, -size).m_7421_(1.0f, 1.0f).m_5752_();
        buf.m_252986_(m, -size, -100.0f, -size).m_7421_(0.0f, 1.0f).m_5752_();
        BufferUploader.m_231202_((BufferBuilder.RenderedBuffer)buf.m_231175_());
    }
}
