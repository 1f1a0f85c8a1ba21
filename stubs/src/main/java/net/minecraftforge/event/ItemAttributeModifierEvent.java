// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/**
 * Fired when an item's attribute modifiers for a slot are gathered. The stand-in keeps the modifiers
 * in an attribute-to-list map in place of a multimap.
 */
public class ItemAttributeModifierEvent extends Event {
    private final ItemStack stack;
    private final EquipmentSlot slotType;
    private final Map<Attribute, List<AttributeModifier>> modifiers = new LinkedHashMap<>();

    public ItemAttributeModifierEvent(ItemStack stack, EquipmentSlot slotType, Map<Attribute, List<AttributeModifier>> modifiers) {
        this.stack = stack;
        this.slotType = slotType;
        for (Map.Entry<Attribute, List<AttributeModifier>> e : modifiers.entrySet())
            this.modifiers.put(e.getKey(), new ArrayList<>(e.getValue()));
    }

    public ItemStack getItemStack() { return stack; }

    public EquipmentSlot getSlotType() { return slotType; }

    /** The modifiers after every listener (read-only view). */
    public Map<Attribute, List<AttributeModifier>> getModifiers() { return Collections.unmodifiableMap(modifiers); }

    public boolean addModifier(Attribute attribute, AttributeModifier modifier) {
        return modifiers.computeIfAbsent(attribute, k -> new ArrayList<>()).add(modifier);
    }

    public boolean removeModifier(Attribute attribute, AttributeModifier modifier) {
        List<AttributeModifier> l = modifiers.get(attribute);
        return l != null && l.remove(modifier);
    }
}
