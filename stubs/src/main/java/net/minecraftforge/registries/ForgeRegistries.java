// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Each field is the stub ForgeRegistry that ForgeRegistry.of keeps for its key, and it starts with
 * no entries. In Forge these fields are the game's active registries, which already hold the
 * vanilla entries.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<net.minecraft.world.level.block.Block> BLOCKS = ForgeRegistry.of(Registries.f_256747_);
    public static final IForgeRegistry<net.minecraft.world.item.Item> ITEMS = ForgeRegistry.of(Registries.f_256913_);
    public static final IForgeRegistry<net.minecraft.world.entity.EntityType<?>> ENTITY_TYPES = ForgeRegistry.of(Registries.f_256939_);
    public static final IForgeRegistry<net.minecraft.world.effect.MobEffect> MOB_EFFECTS = ForgeRegistry.of(Registries.f_256929_);
    public static final IForgeRegistry<net.minecraft.core.particles.ParticleType<?>> PARTICLE_TYPES = ForgeRegistry.of(Registries.PARTICLE_TYPE);
    public static final IForgeRegistry<net.minecraft.sounds.SoundEvent> SOUND_EVENTS = ForgeRegistry.of(Registries.SOUND_EVENT);
    public static final IForgeRegistry<net.minecraft.world.item.enchantment.Enchantment> ENCHANTMENTS = ForgeRegistry.of(Registries.ENCHANTMENT);
    public static final IForgeRegistry<net.minecraft.world.level.material.Fluid> FLUIDS = ForgeRegistry.of(Registries.FLUID);
    public static final IForgeRegistry<net.minecraft.world.entity.ai.attributes.Attribute> ATTRIBUTES = ForgeRegistry.of(Registries.ATTRIBUTE);
    public static final IForgeRegistry<net.minecraft.world.level.block.entity.BlockEntityType<?>> BLOCK_ENTITY_TYPES = ForgeRegistry.of(Registries.f_256922_);
    public static final IForgeRegistry<net.minecraft.world.inventory.MenuType<?>> MENU_TYPES = ForgeRegistry.of(Registries.f_256798_);
    public static final IForgeRegistry<net.minecraft.world.item.crafting.RecipeType<?>> RECIPE_TYPES = ForgeRegistry.of(Registries.f_256954_);
    public static final IForgeRegistry<net.minecraft.world.item.crafting.RecipeSerializer<?>> RECIPE_SERIALIZERS = ForgeRegistry.of(Registries.f_256764_);
    public static final IForgeRegistry<net.minecraft.world.level.levelgen.feature.Feature<?>> FEATURES = ForgeRegistry.of(Registries.f_256833_);
    public static final Supplier<IForgeRegistry<net.minecraftforge.fluids.FluidType>> FLUID_TYPES = () -> ForgeRegistry.of(Keys.FLUID_TYPES);

    public static final class Keys {
        public static final ResourceKey<Registry<net.minecraftforge.fluids.FluidType>> FLUID_TYPES = ResourceKey.m_135788_(new ResourceLocation("forge", "fluid_type"));
        public static final ResourceKey<Registry<net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType<?>>> TREE_DECORATOR_TYPES = Registries.TREE_DECORATOR_TYPE;
    }
}
