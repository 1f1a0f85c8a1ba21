// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.effect;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** An effect on an entity: kind, remaining ticks, level and display flags. */
public class MobEffectInstance implements Comparable<MobEffectInstance> {
    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;
    @Nullable
    private MobEffectInstance hiddenEffect;
    private List<ItemStack> curativeItems;

    public MobEffectInstance(MobEffect effect) { this(effect, 0, 0); }
    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this(effect, duration, amplifier, ambient, visible, showIcon, null);
    }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon, @Nullable MobEffectInstance hidden) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
        this.hiddenEffect = hidden;
    }
    public MobEffectInstance(MobEffectInstance other) {
        this.effect = other.effect;
        this.m_19548_(other);
    }

    /** setDetailsFrom */
    void m_19548_(MobEffectInstance o) {
        this.duration = o.duration;
        this.amplifier = o.amplifier;
        this.ambient = o.ambient;
        this.visible = o.visible;
        this.showIcon = o.showIcon;
    }

    /** update(other): the stronger or longer one wins; returns whether anything changed */
    public boolean m_19558_(MobEffectInstance o) {
        boolean changed = false;
        if (o.amplifier > this.amplifier) {
            if (o.isShorterDurationThan(this)) {
                MobEffectInstance old = this.hiddenEffect;
                this.hiddenEffect = new MobEffectInstance(this);
                this.hiddenEffect.hiddenEffect = old;
            }
            this.amplifier = o.amplifier;
            this.duration = o.duration;
            changed = true;
        } else if (this.isShorterDurationThan(o)) {
            if (o.amplifier == this.amplifier) {
                this.duration = o.duration;
                changed = true;
            } else if (this.hiddenEffect == null) {
                this.hiddenEffect = new MobEffectInstance(o);
            } else {
                this.hiddenEffect.m_19558_(o);
            }
        }
        if (!o.ambient && this.ambient || changed) { this.ambient = o.ambient; changed = true; }
        if (o.visible != this.visible) { this.visible = o.visible; changed = true; }
        if (o.showIcon != this.showIcon) { this.showIcon = o.showIcon; changed = true; }
        return changed;
    }

    private boolean isShorterDurationThan(MobEffectInstance o) {
        return !this.m_267633_() && (this.duration < o.duration || o.m_267633_());
    }

    /** getEffect */
    public MobEffect m_19544_() { return effect; }
    /** getDuration */
    public int m_19557_() { return duration; }
    /** getAmplifier */
    public int m_19564_() { return amplifier; }
    /** isInfiniteDuration */
    public boolean m_267633_() { return duration == -1; }
    /** getDescriptionId */
    public String m_19576_() { return effect.m_19481_(); }

    /** tick(entity, onExpire): applies the effect when due; false once it has run out */
    public boolean m_19552_(LivingEntity e, Runnable onHiddenExpire) {
        if (this.duration > 0 || this.m_267633_()) {
            // Unlike Minecraft, which checks an infinite effect against the entity's tick count,
            // this stub passes the duration of -1. So an infinite regeneration, poison or wither
            // acts only once its step shrinks to 1 or less, as regeneration's does at amplifier 5.
            if (this.effect.m_6584_(this.duration, this.amplifier)) this.effect.m_6742_(e, this.amplifier);
            if (!this.m_267633_()) --this.duration;
            if (this.duration == 0 && this.hiddenEffect != null) {
                this.m_19548_(this.hiddenEffect);
                this.hiddenEffect = this.hiddenEffect.hiddenEffect;
                onHiddenExpire.run();
            }
        }
        return this.duration > 0 || this.m_267633_();
    }

    /** save */
    public CompoundTag m_19555_(CompoundTag t) {
        ResourceLocation k = ForgeRegistries.MOB_EFFECTS.getKey(effect);
        // Only the "forge:id" string is written here and read back by load. Forge also writes the
        // effect's numeric "Id".
        t.m_128359_("forge:id", k == null ? "" : k.toString());
        t.m_128344_("Amplifier", (byte) amplifier);
        t.m_128405_("Duration", duration);
        t.m_128379_("Ambient", ambient);
        t.m_128379_("ShowParticles", visible);
        t.m_128379_("ShowIcon", showIcon);
        if (hiddenEffect != null) t.m_128365_("HiddenEffect", hiddenEffect.m_19555_(new CompoundTag()));
        return t;
    }

    /** load */
    @Nullable
    public static MobEffectInstance m_19560_(CompoundTag t) {
        MobEffect e = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(t.m_128461_("forge:id")));
        if (e == null) return null;
        MobEffectInstance hidden = t.m_128441_("HiddenEffect") ? m_19560_(t.m_128469_("HiddenEffect")) : null;
        return new MobEffectInstance(e, t.m_128451_("Duration"), Math.max(0, t.m_128445_("Amplifier")), t.m_128471_("Ambient"),
                !t.m_128441_("ShowParticles") || t.m_128471_("ShowParticles"), !t.m_128441_("ShowIcon") || t.m_128471_("ShowIcon"), hidden);
    }

    /** Forge: getCurativeItems */
    public List<ItemStack> getCurativeItems() {
        if (curativeItems == null) curativeItems = effect.getCurativeItems();
        return curativeItems;
    }
    /** Forge: setCurativeItems */
    public void setCurativeItems(List<ItemStack> items) { this.curativeItems = items; }
    /** Forge: isCurativeItem */
    public boolean isCurativeItem(ItemStack stack) {
        for (ItemStack s : getCurativeItems()) if (ItemStack.m_41656_(s, stack)) return true;
        return false;
    }

    @Override
    public int compareTo(MobEffectInstance o) {
        // Minecraft also orders very long effects by duration; this stub compares only the ambient
        // flag and the colour.
        if (this.ambient != o.ambient) return this.ambient ? 1 : -1;
        return Integer.compare(this.effect.m_19484_(), o.effect.m_19484_());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MobEffectInstance m && duration == m.duration && amplifier == m.amplifier && ambient == m.ambient && effect.equals(m.effect);
    }

    @Override
    public int hashCode() { return 31 * (31 * effect.hashCode() + duration) + amplifier; }

    @Override
    public String toString() { return m_19576_() + (amplifier > 0 ? " x " + (amplifier + 1) : "") + ", Duration: " + duration; }
}
