// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;

/** What eating an item gives: hunger, saturation and effects with their chances. */
public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean isMeat;
    private final boolean canAlwaysEat;
    private final boolean fastFood;
    private final List<Effect> effects;

    FoodProperties(int nutrition, float saturation, boolean meat, boolean alwaysEat, boolean fast, List<Effect> effects) {
        this.nutrition = nutrition;
        this.saturationModifier = saturation;
        this.isMeat = meat;
        this.canAlwaysEat = alwaysEat;
        this.fastFood = fast;
        this.effects = effects;
    }

    /** getNutrition */
    public int m_38744_() {
        return nutrition;
    }

    /** getSaturationModifier */
    public float m_38745_() {
        return saturationModifier;
    }

    /** canAlwaysEat */
    public boolean m_38747_() {
        return canAlwaysEat;
    }

    /** isFastFood */
    public boolean m_38748_() {
        return fastFood;
    }

    /** One effect of a food and the chance it applies. */
    record Effect(Supplier<MobEffectInstance> effect, float chance) {
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean isMeat;
        private boolean canAlwaysEat;
        private boolean fastFood;
        private final List<Effect> effects = new ArrayList<>();

        /** nutrition */
        public FoodProperties.Builder m_38760_(int n) {
            this.nutrition = n;
            return this;
        }

        /** saturationMod */
        public FoodProperties.Builder m_38758_(float s) {
            this.saturationModifier = s;
            return this;
        }

        /** Forge: effect from a supplier with a chance */
        public FoodProperties.Builder effect(Supplier<MobEffectInstance> effect, float chance) {
            this.effects.add(new Effect(effect, chance));
            return this;
        }

        /** build */
        public FoodProperties m_38767_() {
            return new FoodProperties(nutrition, saturationModifier, isMeat, canAlwaysEat, fastFood, effects);
        }
    }
}
