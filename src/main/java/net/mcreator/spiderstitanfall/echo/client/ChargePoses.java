package net.mcreator.spiderstitanfall.echo.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side charge pose overrides: a two-handed wind-up pose while charging
 * and a low charging-stance pose while dashing. Purely visual, no entity
 * animation data needed. Poses are pushed via {@link #set} and then applied in
 * the player/hand render events so they override the vanilla arm poses.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class ChargePoses {

    /**
     * Render code only tests for NONE and CHARGING. Any other non-NONE value gets the dashing
     * pose.
     */
    public static final int NONE = 0;
    public static final int CHARGING = 1;   // two-handed wind-up pose
    public static final int DASHING = 2;    // low charging-stance pose

    /**
     * Both maps are keyed by entity id. An entry stays until set(id, NONE) clears it.
     */
    private static final Map<Integer, Integer> STATE = new HashMap<>();
    private static final Map<Integer, Long> START = new HashMap<>();

    /** entityId identifies the entity; a state of NONE clears it. */
    public static void set(int entityId, int state) {
        // Both maps are cleared together, so state() falls back to NONE and age() to a zero tick
        // offset.
        if (state == NONE) {
            STATE.remove(entityId);
            START.remove(entityId);
        } else {
            STATE.put(entityId, state);
            Minecraft mc = Minecraft.m_91087_();
            // With no level loaded the start is 0L. Later, age() then grows from time zero, so the
            // wind-up is already at full build.
            START.put(entityId, mc.f_91073_ != null ? mc.f_91073_.m_46467_() : 0L);
        }
    }

    private static int state(LivingEntity e) {
        return STATE.getOrDefault(e.m_19879_(), NONE);
    }

    /**
     * Ticks since set() plus m_91296_. For example, start 100, now 110 and 0.5 give 10.5. With no
     * START entry only m_91296_ remains.
     */
    private static float age(LivingEntity e) {
        return e.m_9236_().m_46467_() - START.getOrDefault(e.m_19879_(), e.m_9236_().m_46467_())
                + Minecraft.m_91087_().m_91296_();
    }

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Pre event) {
        int s = state(event.getEntity());
        if (s == NONE)
            return;
        PlayerModel<AbstractClientPlayer> model = event.getRenderer().m_7200_();
        // Both arms get the same pose so the held item reads as two-handed.
        if (s == CHARGING) {
            // Vanilla pose = two-handed throw wind-up (spear)
            model.f_102816_ = HumanoidModel.ArmPose.THROW_SPEAR;
            model.f_102815_ = HumanoidModel.ArmPose.THROW_SPEAR;
        } else {
            // Vanilla pose = low forward crossbow-hold stance
            model.f_102816_ = HumanoidModel.ArmPose.CROSSBOW_HOLD;
            model.f_102815_ = HumanoidModel.ArmPose.CROSSBOW_HOLD;
        }
    }

    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        // Only the main-hand event is handled, so the transform is applied once per frame and the
        // offhand is left as vanilla draws it.
        if (mc.f_91074_ == null || event.getHand() != InteractionHand.MAIN_HAND)
            return;
        int s = state(mc.f_91074_);
        if (s == NONE)
            return;

        PoseStack pose = event.getPoseStack();
        float a = age(mc.f_91074_);
        boolean right = mc.f_91074_.m_5737_() == HumanoidArm.RIGHT;
        // Mirrors x offsets and z/y rotations for left-handed players.
        float side = right ? 1.0f : -1.0f;

        if (s == CHARGING) {
            // Raise the arm out (spear-throw wind-up); the pose lerps in over
            // 20 ticks with a slight tremble.
            float build = Math.min(1.0f, a / 20.0f);
            // Amplitude is ±0.015 and is not scaled by build, so the tremble shows from the first
            // tick.
            float tremble = (float) Math.sin(a * 2.3) * 0.015f;
            // For example, a = 10 gives build 0.5 and an offset of (-0.075·side, 0.125 + tremble,
            // 0.125). From a = 20 on, build stays 1.
            pose.m_252880_(-0.15f * side * build, 0.25f * build + tremble, 0.25f * build);
            // The rotations follow the translation, so they pivot around the shifted origin. Their
            // order changes the result.
            pose.m_252781_(Axis.f_252529_.m_252977_(35.0f * build));
            pose.m_252781_(Axis.f_252403_.m_252977_(25.0f * side * build));
        } else {
            // Low charging stance: arm tucked and lowered during the dash
            pose.m_252880_(-0.25f * side, 0.05f, -0.35f);
            pose.m_252781_(Axis.f_252529_.m_252977_(-70.0f));
            pose.m_252781_(Axis.f_252436_.m_252977_(-15.0f * side));
        }
    }
}
