// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.renderer;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

/** A named way of drawing (with its texture and scroll, where it has them); equal when all match. */
public class RenderType {
    private final String name;
    private final ResourceLocation texture;
    private final float u, v;

    protected RenderType(String name, ResourceLocation texture, float u, float v) {
        this.name = name;
        this.texture = texture;
        this.u = u;
        this.v = v;
    }

    private static RenderType of(String name, ResourceLocation texture) {
        return new RenderType(name, texture, 0, 0);
    }

    /** solid */
    public static RenderType solid() { return of("solid", null); }
    /** cutout */
    public static RenderType m_110463_() { return of("cutout", null); }
    /** translucent */
    public static RenderType m_110466_() { return of("translucent", null); }
    /** entityCutoutNoCull */
    public static RenderType m_110458_(ResourceLocation texture) { return of("entity_cutout_no_cull", texture); }
    /** entityTranslucent */
    public static RenderType m_110473_(ResourceLocation texture) { return of("entity_translucent", texture); }
    /** eyes (full-bright glow) */
    public static RenderType m_110488_(ResourceLocation texture) { return of("eyes", texture); }
    /** entityTranslucentEmissive */
    public static RenderType m_234338_(ResourceLocation texture) { return of("entity_translucent_emissive", texture); }
    /** energySwirl: texture scrolled by (u, v) */
    public static RenderType m_110436_(ResourceLocation texture, float u, float v) { return new RenderType("energy_swirl", texture, u, v); }

    /** Host: the type's name. */
    public String hostName() { return name; }
    /** Host: the texture, or null. */
    public ResourceLocation hostTexture() { return texture; }
    public float hostU() { return u; }
    public float hostV() { return v; }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType r && r.name.equals(name) && Objects.equals(r.texture, texture) && r.u == u && r.v == v;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, texture, u, v);
    }

    @Override
    public String toString() {
        return "RenderType[" + name + (texture != null ? ":" + texture : "") + "]";
    }
}
