// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity;

/** A mount whose rider charges its jump with the jump bar. */
public interface PlayerRideableJumping {
    /** onPlayerJump(power) */
    void m_7888_(int power);

    /** canJump */
    boolean m_7132_();

    /** handleStartJump(power) */
    void m_7199_(int power);

    /** handleStopJump */
    void m_8012_();
}
