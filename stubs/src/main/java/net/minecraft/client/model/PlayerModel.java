// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

/** The humanoid plus sleeves, trousers and jacket overlays. */
public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    /** leftSleeve */
    public final ModelPart leftSleeve;
    /** rightSleeve */
    public final ModelPart rightSleeve;
    /** leftPants */
    public final ModelPart leftPants;
    /** rightPants */
    public final ModelPart rightPants;
    /** jacket */
    public final ModelPart jacket;

    public PlayerModel(ModelPart root, boolean slim) {
        super(root, net.minecraft.client.renderer.RenderType::m_110473_);
        // The slim flag is ignored and no ear or cloak part is read, though the real player model
        // keeps both.
        this.leftSleeve = root.m_171324_("left_sleeve");
        this.rightSleeve = root.m_171324_("right_sleeve");
        this.leftPants = root.m_171324_("left_pants");
        this.rightPants = root.m_171324_("right_pants");
        this.jacket = root.m_171324_("jacket");
    }

    /** Host: the player mesh (humanoid plus the outer layer). */
    public static MeshDefinition hostMesh(CubeDeformation grow, boolean slim) {
        MeshDefinition mesh = HumanoidModel.hostMesh(grow, 0.0F);
        PartDefinition root = mesh.m_171576_();
        // Slim only narrows the boxes in this stub; the real mesh also lowers both arm pivots to
        // 2.5, rebuilds the right arm three wide and starts the right-hand boxes at -2.
        float armW = slim ? 3.0F : 4.0F;
        CubeDeformation outer = grow.extend(0.25F);
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171488_(-1.0F, -2.0F, -2.0F, armW, 12.0F, 4.0F, grow), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        root.m_171599_("left_sleeve", CubeListBuilder.m_171558_().m_171514_(48, 48).m_171488_(-1.0F, -2.0F, -2.0F, armW, 12.0F, 4.0F, outer), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        root.m_171599_("right_sleeve", CubeListBuilder.m_171558_().m_171514_(40, 32).m_171488_(-3.0F, -2.0F, -2.0F, armW, 12.0F, 4.0F, outer), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(16, 48).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, grow), PartPose.m_171419_(1.9F, 12.0F, 0.0F));
        root.m_171599_("left_pants", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, outer), PartPose.m_171419_(1.9F, 12.0F, 0.0F));
        root.m_171599_("right_pants", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, outer), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
        root.m_171599_("jacket", CubeListBuilder.m_171558_().m_171514_(16, 32).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, outer), PartPose.f_171404_);
        return mesh;
    }

    @Override
    protected Iterable<ModelPart> hostParts() {
        List<ModelPart> parts = new ArrayList<>();
        super.hostParts().forEach(parts::add);
        parts.addAll(List.of(leftSleeve, rightSleeve, leftPants, rightPants, jacket));
        return parts;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        leftSleeve.m_104315_(f_102812_);
        rightSleeve.m_104315_(f_102811_);
        leftPants.m_104315_(f_102814_);
        rightPants.m_104315_(f_102813_);
        jacket.m_104315_(f_102810_);
    }
}
