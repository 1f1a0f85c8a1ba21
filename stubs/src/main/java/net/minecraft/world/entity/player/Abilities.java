// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.player;

/** What a player may do: fly, build instantly, take no damage. */
public class Abilities {
    /** invulnerable */
    public boolean f_35934_;
    /** flying */
    public boolean f_35935_;
    /** mayfly */
    public boolean f_35936_;
    /** instabuild (creative) */
    public boolean f_35937_;
    /** mayBuild */
    public boolean f_35938_ = true;
    private float flyingSpeed = 0.05F, walkingSpeed = 0.1F;

    /** getFlyingSpeed */
    public float m_35942_() { return flyingSpeed; }
    /** setFlyingSpeed */
    public void m_35943_(float s) { this.flyingSpeed = s; }
    /** getWalkingSpeed */
    public float m_35947_() { return walkingSpeed; }
}
