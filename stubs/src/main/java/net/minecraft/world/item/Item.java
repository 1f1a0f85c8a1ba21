// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureElement;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/** An item type: its properties (stack size, durability, rarity, food) and what using it does. */
public class Item implements ItemLike, FeatureElement {
    /** BY_BLOCK: the block item of each block */
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    /** BASE_ATTACK_DAMAGE_UUID */
    protected static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    /** BASE_ATTACK_SPEED_UUID */
    protected static final UUID f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    public static final int EAT_DURATION = 32;

    /** maxStackSize */
    private final int f_41370_;
    /** maxDamage */
    private final int f_41371_;
    /** isFireResistant */
    private final boolean f_41372_;
    private final Rarity rarity;
    private final Item craftingRemainingItem;
    private final FoodProperties foodProperties;
    private final FeatureFlagSet requiredFeatures;
    private String descriptionId;

    public Item(Item.Properties properties) {
        this.rarity = properties.rarity;
        this.craftingRemainingItem = properties.craftingRemainingItem;
        this.f_41371_ = properties.maxDamage;
        this.f_41370_ = properties.maxStackSize;
        this.foodProperties = properties.foodProperties;
        this.f_41372_ = properties.isFireResistant;
        this.requiredFeatures = properties.requiredFeatures;
    }

    /** byBlock */
    public static Item m_41439_(Block block) {
        return f_41373_.getOrDefault(block, Items.f_41852_);
    }

    /** asItem */
    @Override
    public Item m_5456_() {
        return this;
    }

    @Override
    public FeatureFlagSet m_245183_() {
        return requiredFeatures;
    }

    /** onUseTick */
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingTicks) {
    }

    /** verifyTagAfterLoad */
    public void m_142312_(net.minecraft.nbt.CompoundTag tag) {
    }

    /** getDestroySpeed */
    public float m_8102_(ItemStack stack, BlockState state) {
        return 1.0F;
    }

    /** use */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_41472_()) {
            boolean hungry = player.m_36324_().m_38721_();
            if (hungry || m_41473_().m_38747_() || player.m_7500_()) {
                player.m_6672_(hand);
                return InteractionResultHolder.m_19096_(stack);
            }
            return InteractionResultHolder.m_19100_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    /** useOn */
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** finishUsingItem: food is eaten */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!m_41472_())
            return stack;
        if (entity instanceof Player player) {
            player.m_36324_().m_38712_(this, stack, entity);
            if (!player.m_7500_())
                stack.m_41774_(1);
        } else {
            stack.m_41774_(1);
        }
        return stack;
    }

    /** getMaxStackSize */
    @Deprecated
    public int m_41459_() {
        return f_41370_;
    }

    /** getMaxDamage */
    @Deprecated
    public int m_41462_() {
        return f_41371_;
    }

    /** canBeDepleted */
    public boolean m_41465_() {
        return f_41371_ > 0;
    }

    /** hurtEnemy */
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    /** isCorrectToolForDrops */
    public boolean m_8096_(BlockState state) {
        return false;
    }

    /** interactLivingEntity */
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? getClass().getSimpleName() : id.m_135815_();
    }

    /** getOrCreateDescriptionId */
    protected String m_41467_() {
        if (descriptionId == null) {
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
            descriptionId = id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
        }
        return descriptionId;
    }

    /** getDescriptionId */
    public String m_5524_() {
        return m_41467_();
    }

    /** getDescriptionId for a stack */
    public String m_5671_(ItemStack stack) {
        return m_5524_();
    }

    /** getCraftingRemainingItem */
    public final Item m_41469_() {
        return craftingRemainingItem;
    }

    /** hasCraftingRemainingItem */
    public boolean m_41470_() {
        return craftingRemainingItem != null;
    }

    /** inventoryTick */
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }

    /** onCraftedBy */
    public void m_7836_(ItemStack stack, Level level, Player player) {
    }

    /** getUseDuration */
    public int m_8105_(ItemStack stack) {
        if (m_41472_())
            return m_41473_().m_38748_() ? 16 : EAT_DURATION;
        return 0;
    }

    /** releaseUsing */
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
    }

    /** appendHoverText */
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    /** getName */
    public Component m_7626_(ItemStack stack) {
        // No language files here: the name is the translation key as text.
        return Component.m_237113_(m_5671_(stack));
    }

    /** isFoil */
    public boolean m_5812_(ItemStack stack) {
        return stack.m_41793_();
    }

    /** getRarity: enchanted stacks rise one step */
    public Rarity m_41460_(ItemStack stack) {
        if (!stack.m_41793_())
            return rarity;
        return switch (rarity) {
            case COMMON, UNCOMMON -> Rarity.RARE;
            case RARE -> Rarity.EPIC;
            default -> rarity;
        };
    }

    /** isValidRepairItem */
    public boolean m_6832_(ItemStack stack, ItemStack repair) {
        return false;
    }

    /** getDefaultAttributeModifiers */
    @Deprecated
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return ImmutableMultimap.of();
    }

    /** isEdible */
    public boolean m_41472_() {
        return foodProperties != null;
    }

    /** getFoodProperties */
    @Deprecated
    public FoodProperties m_41473_() {
        return foodProperties;
    }

    /** isFireResistant */
    public boolean m_41475_() {
        return f_41372_;
    }

    // ---- Forge's IForgeItem members this mod overrides or the host calls ----

    /** Forge: whether stacks of this item take damage. */
    public boolean isDamageable(ItemStack stack) {
        return m_41465_();
    }

    /** Forge: the item's max damage for a stack. */
    public int getMaxDamage(ItemStack stack) {
        return m_41462_();
    }

    /** Forge: the stack-size limit for a stack. */
    public int getMaxStackSize(ItemStack stack) {
        return m_41459_();
    }

    /** Forge: armour texture path override; null = default. */
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return null;
    }

    /** Forge: called each tick for a worn armour stack (the host player tick calls it). */
    public void onArmorTick(ItemStack stack, Level level, Player player) {
    }

    /** Forge: the equipment slot of a stack; null = let the entity decide. */
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return null;
    }

    /** Forge: attribute modifiers for a stack, by default the item's. */
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        return m_7167_(slot);
    }

    /** Forge: can an enchantment apply at the table. */
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return enchantment.f_44672_.m_7454_(stack.m_41720_());
    }

    /** Forge: food properties for an entity. */
    public FoodProperties getFoodProperties(ItemStack stack, LivingEntity entity) {
        return m_41473_();
    }

    /** Forge: remainder left in a crafting grid. */
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        return m_41470_() ? new ItemStack(m_41469_()) : ItemStack.f_41583_;
    }

    /** Forge: whether a remainder is left. */
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return m_41470_();
    }

    /** Item settings, chained. */
    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Item craftingRemainingItem;
        Rarity rarity = Rarity.COMMON;
        FoodProperties foodProperties;
        boolean isFireResistant;
        FeatureFlagSet requiredFeatures = FeatureFlags.f_244332_;

        /** food */
        public Item.Properties m_41489_(FoodProperties food) {
            this.foodProperties = food;
            return this;
        }

        /** stacksTo */
        public Item.Properties m_41487_(int size) {
            if (maxDamage > 0)
                throw new RuntimeException("Unable to have damage AND stack.");
            this.maxStackSize = size;
            return this;
        }

        /** defaultDurability */
        public Item.Properties m_41499_(int damage) {
            return maxDamage == 0 ? m_41503_(damage) : this;
        }

        /** durability */
        public Item.Properties m_41503_(int damage) {
            this.maxDamage = damage;
            this.maxStackSize = 1;
            return this;
        }

        /** craftRemainder */
        public Item.Properties m_41495_(Item item) {
            this.craftingRemainingItem = item;
            return this;
        }

        /** rarity */
        public Item.Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        /** fireResistant */
        public Item.Properties m_41486_() {
            this.isFireResistant = true;
            return this;
        }
    }
}
