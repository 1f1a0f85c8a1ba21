// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/** A four-legged dog shape: head, body, legs, tail. */
public class WolfModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root, head, rightHindLeg, leftHindLeg, rightFrontLeg, leftFrontLeg, tail;

    public WolfModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.rightHindLeg = root.m_171324_("right_hind_leg");
        this.leftHindLeg = root.m_171324_("left_hind_leg");
        this.rightFrontLeg = root.m_171324_("right_front_leg");
        this.leftFrontLeg = root.m_171324_("left_front_leg");
        this.tail = root.m_171324_("tail");
    }

    /** Host: the wolf layer. */
    public static LayerDefinition hostLayer() {
        // No mane, ears or nested inner head and tail parts are built here, unlike the real wolf
        // layer.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition p = mesh.m_171576_();
        p.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.0F, -3.0F, -2.0F, 6.0F, 6.0F, 4.0F)
                .m_171514_(0, 10).m_171481_(-1.5F, 0.0F, -5.0F, 3.0F, 3.0F, 4.0F), PartPose.m_171419_(-1.0F, 13.5F, -7.0F));
        p.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(18, 14).m_171481_(-3.0F, -2.0F, -3.0F, 6.0F, 9.0F, 6.0F), PartPose.m_171423_(0.0F, 14.0F, 2.0F, (float) Math.PI / 2F, 0.0F, 0.0F));
        CubeListBuilder leg = CubeListBuilder.m_171558_().m_171514_(0, 18).m_171481_(0.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F);
        p.m_171599_("right_hind_leg", leg, PartPose.m_171419_(-2.5F, 16.0F, 7.0F));
        p.m_171599_("left_hind_leg", leg, PartPose.m_171419_(0.5F, 16.0F, 7.0F));
        p.m_171599_("right_front_leg", leg, PartPose.m_171419_(-2.5F, 16.0F, -4.0F));
        p.m_171599_("left_front_leg", leg, PartPose.m_171419_(0.5F, 16.0F, -4.0F));
        p.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(9, 18).m_171481_(0.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F), PartPose.m_171423_(-1.0F, 12.0F, 8.0F, 0.63F, 0.0F, 0.0F));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        // Legs and tail swing here in setupAnim, and the tail pitch stays at its rest angle; the
        // real wolf model swings them in prepareMobModel, poses sitting and anger there, and sets
        // the tail pitch from ageInTicks.
        float a = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        float b = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        rightHindLeg.f_104203_ = a;
        leftHindLeg.f_104203_ = b;
        rightFrontLeg.f_104203_ = b;
        leftFrontLeg.f_104203_ = a;
        tail.f_104204_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
    }
}
