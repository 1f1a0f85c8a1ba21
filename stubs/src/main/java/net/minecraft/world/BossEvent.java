// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world;

import java.util.UUID;
import net.minecraft.network.chat.Component;

/** A boss bar: name, progress, colour, style and flags. */
public abstract class BossEvent {
    private final UUID id;
    protected Component f_18840_;
    protected float f_146638_ = 1.0F;
    protected BossBarColor f_18842_;
    protected BossBarOverlay f_18843_;
    protected boolean f_18844_, f_18845_, f_18846_;

    public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        this.id = id;
        this.f_18840_ = name;
        this.f_18842_ = color;
        this.f_18843_ = overlay;
    }

    /** getId */
    public UUID m_18860_() { return id; }
    /** getName */
    public Component m_18861_() { return f_18840_; }
    /** setName */
    public void m_6456_(Component c) { this.f_18840_ = c; }
    /** getProgress */
    public float m_142717_() { return f_146638_; }
    /** setProgress */
    public void m_142711_(float p) { this.f_146638_ = p; }
    /** getColor */
    public BossBarColor m_18862_() { return f_18842_; }
    /** setColor */
    public void m_6451_(BossBarColor c) { this.f_18842_ = c; }
    /** getOverlay */
    public BossBarOverlay m_18863_() { return f_18843_; }
    /** setOverlay */
    public void m_5648_(BossBarOverlay o) { this.f_18843_ = o; }
    /** shouldDarkenScreen */
    public boolean m_18864_() { return f_18844_; }
    /** setDarkenScreen */
    public BossEvent m_7003_(boolean b) { this.f_18844_ = b; return this; }
    /** shouldPlayBossMusic */
    public boolean m_18865_() { return f_18845_; }
    /** setPlayBossMusic */
    public BossEvent m_7005_(boolean b) { this.f_18845_ = b; return this; }
    /** shouldCreateWorldFog */
    public boolean m_18866_() { return f_18846_; }
    /** setCreateWorldFog */
    public BossEvent m_7006_(boolean b) { this.f_18846_ = b; return this; }

    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }

    public enum BossBarOverlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }
}
