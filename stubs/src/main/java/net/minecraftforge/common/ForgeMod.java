// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Forge's own content: its extra attributes, registered into ForgeRegistries.ATTRIBUTES under forge: ids. */
public class ForgeMod {
    /** Extra block reach of players. */
    public static final RegistryObject<Attribute> BLOCK_REACH = attribute("block_reach",
            new RangedAttribute("forge.block_reach", 4.5D, 0.0D, 1024.0D));
    /** Extra entity reach of players. */
    public static final RegistryObject<Attribute> ENTITY_REACH = attribute("entity_reach",
            new RangedAttribute("forge.entity_reach", 3.0D, 0.0D, 1024.0D));
    /** Step height added to the entity's own. */
    public static final RegistryObject<Attribute> STEP_HEIGHT_ADDITION = attribute("step_height_addition",
            new RangedAttribute("forge.step_height", 0.0D, -512.0D, 512.0D));
    public static final RegistryObject<Attribute> SWIM_SPEED = attribute("swim_speed",
            new RangedAttribute("forge.swim_speed", 1.0D, 0.0D, 1024.0D));
    public static final RegistryObject<Attribute> ENTITY_GRAVITY = attribute("entity_gravity",
            new RangedAttribute("forge.entity_gravity", 0.08D, -8.0D, 8.0D));

    private static RegistryObject<Attribute> attribute(String name, Attribute attribute) {
        ResourceLocation id = new ResourceLocation("forge", name);
        ForgeRegistries.ATTRIBUTES.register(id, attribute);
        return RegistryObject.create(id, ForgeRegistries.ATTRIBUTES);
    }
}
