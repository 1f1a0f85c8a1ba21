/*
 * Checks what the client draws after staff casts: arm poses during the greatsword's charge, and
 * the render layers for the grove circle and the heal beam. Casts go through the Staffs helpers,
 * and the game is ticked so that server messages reach the client. Each check then renders a frame
 * and reads back either the buffers or the main hand's pose. The camera is reset to first person
 * after every test because some tests switch it.
 */
package net.mcreator.spiderstitanfall.staffs;

import static net.mcreator.spiderstitanfall.staffs.Staffs.*;
import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.client.CameraType;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import org.joml.Vector3f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** What the staffs' messages make the client draw: charge poses, grove circles and heal beams. */
class ClientVisualsTest {
    @AfterEach
    void tearDown() {
        GAME.client.f_91066_.setCameraType(CameraType.FIRST_PERSON);
        cleanUp();
    }

    private static int drawn(RenderType type) {
        // The recorded draws are cleared first, so the count covers this one frame. It sums the
        // vertices of each draw whose render type equals the given one, giving 0 when nothing of
        // that type was drawn.
        MultiBufferSource.BufferSource buffers = GAME.client.m_91269_().m_110104_();
        buffers.hostDrawn.clear();
        GAME.client.hostRenderFrame(0, 0, 0);
        return buffers.hostAll().stream().filter(d -> d.type().equals(type)).mapToInt(d -> d.vertices().size()).sum();
    }

    /** Where the first-person main hand is drawn this frame. */
    private static Vector3f handOffset() {
        // This forces first person as a side effect, so a caller that wants third person
        // afterwards has to set it again.
        GAME.client.f_91066_.setCameraType(CameraType.FIRST_PERSON);
        GAME.client.hostRenderFrame(0, 0, 0);
        return GAME.client.hostHandPoses.get(InteractionHand.MAIN_HAND).getTranslation(new Vector3f());
    }

    @Test
    void titansChargePosesTheArmsOnTheClient() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.ECHO_GREATSWORD.get());
        GAME.client.f_91066_.setCameraType(CameraType.THIRD_PERSON_BACK);
        PlayerModel<?> model = GAME.client.getEntityRenderDispatcher().hostPlayerRenderers().get("default").m_7200_();
        cast(3);
        GAME.client.hostRenderFrame(0, 0, 0);
        // During the charge-up, both arms hold the same pose.
        assertEquals(HumanoidModel.ArmPose.THROW_SPEAR, model.f_102815_);
        assertEquals(HumanoidModel.ArmPose.THROW_SPEAR, model.f_102816_);
        // After 40 ticks the first-person arm is raised. After 101 ticks in total the charge has
        // moved into the dash, so both the third-person pose and the hand position change.
        GAME.tick(40);
        assertTrue(handOffset().y() > 0.2f, "the arm is raised in first person");
        GAME.tick(61);
        GAME.client.f_91066_.setCameraType(CameraType.THIRD_PERSON_BACK);
        GAME.client.hostRenderFrame(0, 0, 0);
        assertEquals(HumanoidModel.ArmPose.CROSSBOW_HOLD, model.f_102815_);
        assertTrue(handOffset().z() < -0.3f, "tucked low while dashing");
        // After 121 ticks the charge is over and the hand is back at zero offset.
        GAME.tick(20);
        assertEquals(0, handOffset().length(), 1e-6, "the pose ends with the charge");
    }

    @Test
    void groveCirclesAndHealBeamsAreDrawnUntilTheyExpire() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.DRUID_STAFF.get());
        GAME.tick(20); // the client's clock has caught up with the server's
        RenderType circle = RenderType.m_234338_(new ResourceLocation("spiders_titanfall", "textures/effects/verdant_circle.png"));
        RenderType beam = RenderType.m_234338_(new ResourceLocation("minecraft", "textures/entity/beacon_beam.png"));
        cast(3);
        GAME.tick(1);
        // A single textured quad has four vertices.
        assertEquals(4, drawn(circle), "one textured quad");
        // This clears the staff's cooldown so the beam can be cast straight after the circle.
        PLAYER.m_36335_().m_41527_(SpidersTitanfallModItems.DRUID_STAFF.get());
        cast(4);
        GAME.tick(1);
        // Three tubes with four sides each, at four vertices per side, give 3 * 4 * 4 = 48.
        assertEquals(3 * 4 * 4, drawn(beam), "three layered tubes of four sides");
        // Sixty ticks later the beam is gone but the circle is still drawn.
        GAME.tick(60);
        assertEquals(0, drawn(beam), "the beam ends with its channel");
        assertEquals(4, drawn(circle));
        // The circle's cast is now 162 ticks back, which is past its 160-tick life.
        GAME.tick(100);
        assertEquals(0, drawn(circle), "the grove fades after 160 ticks");
    }
}
