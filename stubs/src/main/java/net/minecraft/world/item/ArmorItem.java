// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item;

import java.util.EnumMap;
import java.util.UUID;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A worn armour piece: defense, toughness and knockback resistance from its material in its slot. */
public class ArmorItem extends Item implements Equipable {
    private static final EnumMap<Type, UUID> ARMOR_MODIFIER_UUID_PER_TYPE = new EnumMap<>(Type.class);
    static {
        ARMOR_MODIFIER_UUID_PER_TYPE.put(Type.BOOTS, UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"));
        ARMOR_MODIFIER_UUID_PER_TYPE.put(Type.LEGGINGS, UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"));
        ARMOR_MODIFIER_UUID_PER_TYPE.put(Type.CHESTPLATE, UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"));
        ARMOR_MODIFIER_UUID_PER_TYPE.put(Type.HELMET, UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150"));
    }

    protected final ArmorItem.Type f_265916_;
    private final int defense;
    private final float toughness;
    protected final float f_40377_;
    protected final ArmorMaterial f_40378_;
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    /**
     * Unlike the game, whose armour constructor also registers a dispenser behaviour so a
     * dispenser can put the piece on a nearby wearer, this stub registers nothing.
     */
    public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(properties.m_41499_(material.m_266425_(type)));
        this.f_40378_ = material;
        this.f_265916_ = type;
        this.defense = material.m_7366_(type);
        this.toughness = material.m_6651_();
        this.f_40377_ = material.m_6649_();
        UUID uuid = ARMOR_MODIFIER_UUID_PER_TYPE.get(type);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> b = ImmutableMultimap.builder();
        b.put(Attributes.f_22284_, new AttributeModifier(uuid, "Armor modifier", defense, AttributeModifier.Operation.ADDITION));
        b.put(Attributes.f_22285_, new AttributeModifier(uuid, "Armor toughness", toughness, AttributeModifier.Operation.ADDITION));
        if (f_40377_ > 0)
            b.put(Attributes.f_22278_, new AttributeModifier(uuid, "Armor knockback resistance", f_40377_, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = b.build();
    }

    /** getType */
    public ArmorItem.Type m_266204_() {
        return f_265916_;
    }

    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repair) {
        return f_40378_.m_6230_().test(repair) || super.m_6832_(stack, repair);
    }

    /** use: puts the piece on, swapping with what is worn */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        EquipmentSlot slot = m_40402_();
        ItemStack worn = player.m_6844_(slot);
        // Only an empty slot takes the piece here, and a filled slot makes use fail. The game
        // instead swaps the held piece with the worn one, and it fails only when the two stacks
        // match.
        if (worn.m_41619_()) {
            player.m_8061_(slot, held.m_41777_());
            held.m_41764_(0);
            return InteractionResultHolder.m_19092_(held, level.m_5776_());
        }
        return InteractionResultHolder.m_19100_(held);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return slot == f_265916_.m_266308_() ? defaultModifiers : super.m_7167_(slot);
    }

    /** getDefense */
    public int m_40404_() {
        return defense;
    }

    @Override
    public EquipmentSlot m_40402_() {
        return f_265916_.m_266308_();
    }

    @Override
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return m_40402_();
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, "helmet"),
        CHESTPLATE(EquipmentSlot.CHEST, "chestplate"),
        LEGGINGS(EquipmentSlot.LEGS, "leggings"),
        BOOTS(EquipmentSlot.FEET, "boots");

        private final EquipmentSlot slot;
        private final String name;

        Type(EquipmentSlot slot, String name) {
            this.slot = slot;
            this.name = name;
        }

        /** getSlot */
        public EquipmentSlot m_266308_() {
            return slot;
        }
    }
}
