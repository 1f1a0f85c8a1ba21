// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

/** How a dimension's sky and fog look. */
public abstract class DimensionSpecialEffects {
    private static final Map<ResourceLocation, DimensionSpecialEffects> EFFECTS = new HashMap<>();
    private final float cloudLevel;
    private final boolean hasGround;
    private final SkyType skyType;
    private final boolean forceBrightLightmap;
    private final boolean constantAmbientLight;

    public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {
        this.cloudLevel = cloudLevel;
        this.hasGround = hasGround;
        this.skyType = skyType;
        this.forceBrightLightmap = forceBrightLightmap;
        this.constantAmbientLight = constantAmbientLight;
    }

    /** getBrightnessDependentFogColor */
    public abstract Vec3 m_5927_(Vec3 fogColor, float brightness);

    /** isFoggyAt */
    public abstract boolean m_5781_(int x, int z);

    /** getCloudHeight */
    public float getCloudHeight() { return cloudLevel; }
    /** hasGround */
    public boolean hasGround() { return hasGround; }
    /** skyType */
    public SkyType skyType() { return skyType; }
    /** forceBrightLightmap */
    public boolean forceBrightLightmap() { return forceBrightLightmap; }
    /** constantAmbientLight */
    public boolean constantAmbientLight() { return constantAmbientLight; }

    /** Host: registered effects by dimension type effects id (RegisterDimensionSpecialEffectsEvent). */
    public static void hostRegister(ResourceLocation id, DimensionSpecialEffects effects) {
        synchronized (EFFECTS) {
            EFFECTS.put(id, effects);
        }
    }

    public static DimensionSpecialEffects hostGet(ResourceLocation id) {
        synchronized (EFFECTS) {
            return EFFECTS.get(id);
        }
    }

    public enum SkyType {
        NONE, NORMAL, END
    }
}
