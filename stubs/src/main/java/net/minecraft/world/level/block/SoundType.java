// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/** The sounds a block makes when broken, stepped on, placed, hit and fallen on. */
public class SoundType {
    public static final SoundType f_56736_ = vanilla("wood");          // WOOD
    public static final SoundType f_56740_ = vanilla("grass");         // GRASS
    public static final SoundType f_56743_ = vanilla("metal");         // storage blocks
    public static final SoundType f_56746_ = vanilla("sand");          // ash
    public static final SoundType f_56722_ = vanilla("crop");          // plants
    public static final SoundType f_56718_ = vanilla("basalt");
    public static final SoundType f_56725_ = vanilla("netherite_block");
    public static final SoundType f_56726_ = vanilla("nether_ore");
    public static final SoundType f_56728_ = vanilla("nether_bricks");
    public static final SoundType f_154654_ = vanilla("amethyst");
    public static final SoundType f_154655_ = vanilla("amethyst_cluster");
    public static final SoundType f_222467_ = vanilla("sculk_catalyst");
    public static final SoundType f_222473_ = vanilla("sculk");

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
    }

    private static SoundType vanilla(String group) {
        return new SoundType(1.0f, 1.0f, ev(group, "break"), ev(group, "step"), ev(group, "place"), ev(group, "hit"), ev(group, "fall"));
    }

    private static SoundEvent ev(String group, String what) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", "block." + group + "." + what));
    }
}
