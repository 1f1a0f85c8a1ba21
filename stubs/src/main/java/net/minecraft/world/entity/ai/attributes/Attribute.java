// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.attributes;

/** A numeric trait of living entities (max health, speed...). */
public class Attribute {
    private final double defaultValue;
    private final String descriptionId;

    protected Attribute(String descriptionId, double defaultValue) {
        this.defaultValue = defaultValue;
        this.descriptionId = descriptionId;
    }

    /** getDefaultValue */
    public double m_22082_() { return defaultValue; }
    /** setSyncable */
    public Attribute m_22084_(boolean s) { return this; }
    /** sanitizeValue */
    public double m_6740_(double v) { return v; }
    /** getDescriptionId */
    public String m_22087_() { return descriptionId; }

    @Override
    public String toString() { return descriptionId; }
}
