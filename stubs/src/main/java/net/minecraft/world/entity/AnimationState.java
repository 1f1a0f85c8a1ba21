// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity;

/** Start time of a keyframe animation, in ticks. */
public class AnimationState {
    private long lastTime = Long.MAX_VALUE;
    private long accumulatedTime;

    /** start(tick) */
    public void m_216977_(int tick) {
        this.lastTime = tick * 1000L / 20L;
        this.accumulatedTime = 0L;
    }
    /** startIfStopped(tick) */
    public void m_216982_(int tick) { if (!this.m_216984_()) this.m_216977_(tick); }
    /** animateWhen(condition, tick) */
    public void m_246184_(boolean condition, int tick) { if (condition) this.m_216982_(tick); else this.m_216973_(); }
    /** stop */
    public void m_216973_() { this.lastTime = Long.MAX_VALUE; }
    /** updateTime(ageInTicks, speed) */
    public void m_216974_(float age, float speed) {
        if (this.m_216984_()) {
            long now = (long) (age * 50.0F);
            this.accumulatedTime += (long) ((now - this.lastTime) * speed);
            this.lastTime = now;
        }
    }
    /** host: updateTime(ageInTicks, speed) for the client's animate */
    public void hostUpdateTime(float age, float speed) { this.m_216974_(age, speed); }
    /** host: isStarted */
    public boolean hostIsStarted() { return this.m_216984_(); }
    /** host: milliseconds since start, scaled by speed */
    public long hostAccumulatedTime() { return this.accumulatedTime; }
    /** isStarted */
    public boolean m_216984_() { return this.lastTime != Long.MAX_VALUE; }
}
