// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/** Where a hit came from: its type, the direct and the causing entity. */
public class DamageSource {
    private final Holder<DamageType> type;
    @Nullable
    private final Entity causingEntity;
    @Nullable
    private final Entity directEntity;

    public DamageSource(Holder<DamageType> type, @Nullable Entity direct, @Nullable Entity causing, @Nullable Vec3 pos) {
        this.type = type;
        this.causingEntity = causing;
        this.directEntity = direct;
    }

    public DamageSource(Holder<DamageType> type, @Nullable Entity direct, @Nullable Entity causing) { this(type, direct, causing, null); }
    public DamageSource(Holder<DamageType> type, Vec3 pos) { this(type, null, null, pos); }
    public DamageSource(Holder<DamageType> type, @Nullable Entity entity) { this(type, entity, entity); }
    public DamageSource(Holder<DamageType> type) { this(type, null, null, null); }

    /** getDirectEntity */
    @Nullable
    public Entity m_7640_() { return directEntity; }
    /** getEntity */
    @Nullable
    public Entity m_7639_() { return causingEntity; }
    /** getMsgId */
    public String m_19385_() { return this.m_269415_().msgId(); }
    /** is(tag) */
    public boolean m_269533_(TagKey<DamageType> tag) { return type.m_203656_(tag); }
    /** is(key) */
    public boolean m_276093_(ResourceKey<DamageType> key) { return type.m_203565_(key); }
    /** type */
    public DamageType m_269415_() { return type.m_203334_(); }

    @Override
    public String toString() { return "DamageSource (" + m_19385_() + ")"; }
}
