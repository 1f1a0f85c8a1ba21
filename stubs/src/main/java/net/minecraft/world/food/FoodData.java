// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.food;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.LivingEntity;

/** A player's hunger: food level, saturation and exhaustion; heals when fed, starves when empty. */
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustionLevel;
    private int tickTimer;

    /** eat: adds food and saturation */
    public void m_38707_(int food, float saturationModifier) {
        this.foodLevel = Math.min(food + this.foodLevel, 20);
        this.saturationLevel = Math.min(this.saturationLevel + food * saturationModifier * 2.0F, this.foodLevel);
    }

    /** eat an item (Forge passes the eater) */
    public void m_38712_(Item item, ItemStack stack, LivingEntity entity) {
        FoodProperties food = item.getFoodProperties(stack, entity);
        if (food != null)
            m_38707_(food.m_38744_(), food.m_38745_());
    }

    /** tick: exhaustion eats saturation then food; full food heals, empty food hurts */
    public void m_38710_(Player player) {
        Difficulty difficulty = player.m_9236_().m_46791_();
        if (this.exhaustionLevel > 4.0F) {
            this.exhaustionLevel -= 4.0F;
            if (this.saturationLevel > 0.0F)
                this.saturationLevel = Math.max(this.saturationLevel - 1.0F, 0.0F);
            else if (difficulty != Difficulty.PEACEFUL)
                this.foodLevel = Math.max(this.foodLevel - 1, 0);
        }
        // The game heals faster when food is 20 and saturation is above 0, and it heals only while
        // the natural regeneration game rule is on; this stub has only this slow 80-tick heal at
        // 18 or more, with no rule check.
        if (this.foodLevel >= 18 && player.m_21223_() < player.m_21233_()) {
            if (++this.tickTimer >= 80) {
                player.m_5634_(1.0F);
                m_38703_(6.0F);
                this.tickTimer = 0;
            }
        } else if (this.foodLevel <= 0) {
            if (++this.tickTimer >= 80) {
                if (player.m_21223_() > 10.0F || difficulty == Difficulty.HARD || player.m_21223_() > 1.0F && difficulty == Difficulty.NORMAL)
                    player.m_6469_(player.m_269291_().m_269425_(), 1.0F);
                this.tickTimer = 0;
            }
        } else {
            this.tickTimer = 0;
        }
    }

    /** readAdditionalSaveData */
    public void m_38715_(CompoundTag tag) {
        if (tag.m_128441_("foodLevel")) {
            this.foodLevel = tag.m_128451_("foodLevel");
            this.tickTimer = tag.m_128451_("foodTickTimer");
            // The game stores saturation and exhaustion as floats under foodSaturationLevel and
            // foodExhaustionLevel; this stub uses thousandths stored as ints under these other
            // keys, so the two formats can't read each other.
            this.saturationLevel = tag.m_128451_("foodSaturationLevelMilli") / 1000.0F;
            this.exhaustionLevel = tag.m_128451_("foodExhaustionLevelMilli") / 1000.0F;
        }
    }

    /** addAdditionalSaveData */
    public void m_38719_(CompoundTag tag) {
        tag.m_128405_("foodLevel", this.foodLevel);
        tag.m_128405_("foodTickTimer", this.tickTimer);
        tag.m_128405_("foodSaturationLevelMilli", Math.round(this.saturationLevel * 1000));
        tag.m_128405_("foodExhaustionLevelMilli", Math.round(this.exhaustionLevel * 1000));
    }

    /** getFoodLevel */
    public int m_38702_() {
        return foodLevel;
    }

    /** needsFood */
    public boolean m_38721_() {
        return foodLevel < 20;
    }

    /** addExhaustion */
    public void m_38703_(float exhaustion) {
        this.exhaustionLevel = Math.min(this.exhaustionLevel + exhaustion, 40.0F);
    }

    /** getSaturationLevel */
    public float m_38722_() {
        return saturationLevel;
    }

    /** setFoodLevel */
    public void m_38705_(int level) {
        this.foodLevel = level;
    }

    /** setSaturation */
    public void m_38717_(float level) {
        this.saturationLevel = level;
    }
}
