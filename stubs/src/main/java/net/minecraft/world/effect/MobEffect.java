// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/** A status effect kind: category, colour, attribute modifiers and per-tick work. */
public class MobEffect {
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    private final MobEffectCategory category;
    private final int color;
    @Nullable
    private String descriptionId;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    /** applyEffectTick: the vanilla effects that act every tick */
    public void m_6742_(LivingEntity e, int amp) {
        if (this == MobEffects.f_19605_) {
            if (e.m_21223_() < e.m_21233_()) e.m_5634_(1.0F);
        } else if (this == MobEffects.f_19614_) {
            if (e.m_21223_() > 1.0F) e.m_6469_(e.m_269291_().m_269425_(), 1.0F);
        } else if (this == MobEffects.f_19615_) {
            e.m_6469_(e.m_269291_().m_269251_(), 1.0F);
        } else if (this == MobEffects.f_19612_ && e instanceof Player p) {
            p.m_36399_(0.005F * (amp + 1));
        } else if (this == MobEffects.f_19618_ && e instanceof Player p && !e.m_9236_().m_5776_()) {
            p.m_36324_().m_38707_(amp + 1, 1.0F);
        } else if (this == MobEffects.f_19601_ && !e.m_6336_().equals(net.minecraft.world.entity.MobType.f_21641_)
                || this == MobEffects.f_19602_ && e.m_6336_().equals(net.minecraft.world.entity.MobType.f_21641_)) {
            e.m_5634_(Math.max(4 << amp, 0));
        } else if (this == MobEffects.f_19602_ || this == MobEffects.f_19601_) {
            e.m_6469_(e.m_269291_().m_269425_(), 6 << amp);
        }
    }

    /** applyInstantenousEffect(source, indirect, target, amplifier, potency) */
    public void m_19461_(@Nullable Entity source, @Nullable Entity indirect, LivingEntity target, int amp, double potency) {
        boolean undead = target.m_6336_() == net.minecraft.world.entity.MobType.f_21641_;
        if ((this != MobEffects.f_19601_ || undead) && (this != MobEffects.f_19602_ || !undead)) {
            if (this == MobEffects.f_19602_ && !undead || this == MobEffects.f_19601_ && undead) {
                int dmg = (int) (potency * (6 << amp) + 0.5);
                if (source == null) target.m_6469_(target.m_269291_().m_269425_(), dmg);
                else target.m_6469_(target.m_269291_().m_269104_(source, indirect), dmg);
            } else {
                this.m_6742_(target, amp);
            }
        } else {
            int heal = (int) (potency * (4 << amp) + 0.5);
            target.m_5634_(heal);
        }
    }

    /** isDurationEffectTick(duration, amplifier) */
    public boolean m_6584_(int duration, int amp) {
        if (this == MobEffects.f_19605_) { int k = 50 >> amp; return k <= 0 || duration % k == 0; }
        if (this == MobEffects.f_19614_) { int k = 25 >> amp; return k <= 0 || duration % k == 0; }
        if (this == MobEffects.f_19615_) { int k = 40 >> amp; return k <= 0 || duration % k == 0; }
        // Saturation, instant health and instant damage return false here, so a timed instance of
        // them never acts. In Minecraft these instant kinds act on every tick while their duration
        // is at least one.
        return this == MobEffects.f_19612_;
    }

    /** getOrCreateDescriptionId */
    protected String m_19480_() {
        if (descriptionId == null) {
            ResourceLocation k = ForgeRegistries.MOB_EFFECTS.getKey(this);
            // A kind missing from the registry gets "effect.unregistered" here, while Minecraft's
            // id helper gives "effect.unregistered_sadface".
            descriptionId = k == null ? "effect.unregistered" : "effect." + k.m_135827_() + "." + k.m_135815_();
        }
        return descriptionId;
    }
    /** getDescriptionId */
    public String m_19481_() { return m_19480_(); }
    /** getDisplayName */
    public Component m_19482_() { return Component.m_237115_(this.m_19481_()); }
    /** getCategory */
    public MobEffectCategory m_19483_() { return category; }
    /** getColor */
    public int m_19484_() { return color; }

    /** addAttributeModifier(attribute, uuid, amount, operation) */
    public MobEffect m_19472_(Attribute a, String uuid, double amount, AttributeModifier.Operation op) {
        attributeModifiers.put(a, new AttributeModifier(UUID.fromString(uuid), "effect modifier", amount, op));
        return this;
    }
    /** removeAttributeModifiers */
    public void m_6386_(LivingEntity e, AttributeMap map, int amp) {
        for (Map.Entry<Attribute, AttributeModifier> en : attributeModifiers.entrySet()) {
            AttributeInstance i = map.m_22146_(en.getKey());
            if (i != null) i.m_22130_(en.getValue());
        }
    }
    /** addAttributeModifiers */
    public void m_6385_(LivingEntity e, AttributeMap map, int amp) {
        for (Map.Entry<Attribute, AttributeModifier> en : attributeModifiers.entrySet()) {
            AttributeInstance i = map.m_22146_(en.getKey());
            if (i != null) {
                AttributeModifier m = en.getValue();
                i.m_22130_(m);
                i.m_22125_(new AttributeModifier(m.m_22209_(), this.m_19481_() + " " + amp, this.m_7048_(amp, m), m.m_22217_()));
            }
        }
    }
    /** getAttributeModifierValue */
    public double m_7048_(int amp, AttributeModifier m) { return m.m_22218_() * (amp + 1); }

    /** Forge: items that cure this effect (milk by default) */
    public List<ItemStack> getCurativeItems() {
        List<ItemStack> l = new ArrayList<>();
        var milk = ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", "milk_bucket"));
        if (milk != null) l.add(new ItemStack(milk));
        return l;
    }

    @Override
    public String toString() { return m_19481_(); }
}
