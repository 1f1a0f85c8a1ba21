// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.fluids;

import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

/** Forge: the physical properties of a fluid (density, viscosity, light, what it does to entities). */
public class FluidType {
    private static FluidType EMPTY;

    private final Properties properties;

    public FluidType(Properties properties) { this.properties = properties; }

    /** host: the type of fluids that name none (vanilla empty/water/lava in the stand-in) */
    public static synchronized FluidType hostEmpty() {
        if (EMPTY == null) EMPTY = new FluidType(Properties.create().descriptionId("block.minecraft.air"));
        return EMPTY;
    }

    public String getDescriptionId() { return properties.descriptionId; }
    public boolean canConvertToSource() { return properties.canConvertToSource; }
    /**
     * These getters take no argument and just return the stored property, while Forge's versions
     * take the entity, boat or fluid state in question, so a subclass can answer differently case
     * by case.
     */
    public double motionScale() { return properties.motionScale; }
    public boolean canExtinguish() { return properties.canExtinguish; }
    public boolean canSwim() { return properties.canSwim; }
    public boolean canPushEntity() { return properties.canPushEntity; }
    public boolean supportsBoating() { return properties.supportsBoating; }
    public boolean canHydrate() { return properties.canHydrate; }
    public Rarity getRarity() { return properties.rarity; }

    public static final class Properties {
        String descriptionId = "fluid_type.unnamed";
        double motionScale = 0.014;
        boolean canPushEntity = true;
        boolean canSwim = true;
        boolean canDrown = true;
        float fallDistanceModifier = 0.5f;
        boolean canExtinguish;
        boolean canConvertToSource;
        boolean supportsBoating;
        boolean canHydrate;
        BlockPathTypes pathType = BlockPathTypes.WATER;
        BlockPathTypes adjacentPathType = BlockPathTypes.WATER_BORDER;
        int lightLevel;
        int density = 1000;
        int temperature = 300;
        int viscosity = 1000;
        Rarity rarity = Rarity.COMMON;

        private Properties() { }

        public static Properties create() { return new Properties(); }

        public Properties descriptionId(String id) { this.descriptionId = id; return this; }
        public Properties motionScale(double v) { this.motionScale = v; return this; }
        public Properties canPushEntity(boolean v) { this.canPushEntity = v; return this; }
        public Properties canSwim(boolean v) { this.canSwim = v; return this; }
        public Properties canDrown(boolean v) { this.canDrown = v; return this; }
        public Properties fallDistanceModifier(float v) { this.fallDistanceModifier = v; return this; }
        public Properties canExtinguish(boolean v) { this.canExtinguish = v; return this; }
        public Properties canConvertToSource(boolean v) { this.canConvertToSource = v; return this; }
        public Properties supportsBoating(boolean v) { this.supportsBoating = v; return this; }
        public Properties canHydrate(boolean v) { this.canHydrate = v; return this; }
        public Properties pathType(BlockPathTypes v) { this.pathType = v; return this; }
        public Properties adjacentPathType(BlockPathTypes v) { this.adjacentPathType = v; return this; }
        public Properties lightLevel(int v) { this.lightLevel = v; return this; }
        public Properties density(int v) { this.density = v; return this; }
        public Properties temperature(int v) { this.temperature = v; return this; }
        public Properties viscosity(int v) { this.viscosity = v; return this; }
        public Properties rarity(Rarity v) { this.rarity = v; return this; }
    }
}
