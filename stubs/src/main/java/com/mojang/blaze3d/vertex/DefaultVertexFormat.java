// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package com.mojang.blaze3d.vertex;

import java.util.List;

public class DefaultVertexFormat {
    /** POSITION */
    public static final VertexFormat POSITION = new VertexFormat("position", List.of("Position"));
    /** POSITION_COLOR */
    public static final VertexFormat f_85815_ = new VertexFormat("position_color", List.of("Position", "Color"));
    /** POSITION_TEX */
    public static final VertexFormat f_85817_ = new VertexFormat("position_tex", List.of("Position", "UV0"));
    /** POSITION_TEX_COLOR */
    public static final VertexFormat f_85819_ = new VertexFormat("position_tex_color", List.of("Position", "UV0", "Color"));
    /** NEW_ENTITY */
    public static final VertexFormat NEW_ENTITY = new VertexFormat("new_entity", List.of("Position", "Color", "UV0", "UV1", "UV2", "Normal"));
}
