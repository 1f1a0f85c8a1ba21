// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.sounds.SoundSource;

/** A mob a saddle can be put on. */
public interface Saddleable {
    /** isSaddleable */
    boolean m_6741_();
    /** equipSaddle */
    void m_5853_(@Nullable SoundSource source);
    /** isSaddled */
    boolean m_6254_();
}
