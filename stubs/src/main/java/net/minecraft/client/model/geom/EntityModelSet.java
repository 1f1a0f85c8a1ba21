// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

/** Every registered layer definition, by location; bakes fresh parts on request. */
public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

    public EntityModelSet() {
    }

    /** bakeLayer */
    public net.minecraft.client.model.geom.ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition def = roots.get(location);
        if (def == null) throw new IllegalArgumentException("No model for layer " + location);
        return def.m_171564_();
    }

    /** Host: add (or replace) one layer definition. */
    public void hostRegister(ModelLayerLocation location, LayerDefinition definition) {
        roots.put(location, definition);
    }

    public boolean hostHas(ModelLayerLocation location) {
        return roots.containsKey(location);
    }

    /** Host: the vanilla layers the mod names (player body and armour, creeper, wolf). */
    public void hostVanilla() {
        hostRegister(ModelLayers.f_171162_, LayerDefinition.m_171565_(net.minecraft.client.model.PlayerModel.hostMesh(net.minecraft.client.model.geom.builders.CubeDeformation.f_171458_, false), 64, 64));
        hostRegister(ModelLayers.PLAYER_SLIM, LayerDefinition.m_171565_(net.minecraft.client.model.PlayerModel.hostMesh(net.minecraft.client.model.geom.builders.CubeDeformation.f_171458_, true), 64, 64));
        hostRegister(ModelLayers.f_171164_, LayerDefinition.m_171565_(net.minecraft.client.model.HumanoidModel.hostMesh(new net.minecraft.client.model.geom.builders.CubeDeformation(0.5F), 0.0F), 64, 32));
        hostRegister(ModelLayers.f_171165_, LayerDefinition.m_171565_(net.minecraft.client.model.HumanoidModel.hostMesh(new net.minecraft.client.model.geom.builders.CubeDeformation(1.0F), 0.0F), 64, 32));
        hostRegister(ModelLayers.f_171285_, net.minecraft.client.model.CreeperModel.hostLayer(net.minecraft.client.model.geom.builders.CubeDeformation.f_171458_));
        hostRegister(ModelLayers.WOLF, net.minecraft.client.model.WolfModel.hostLayer());
    }
}
