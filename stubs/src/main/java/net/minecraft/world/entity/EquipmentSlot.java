// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity;

/** The six equipment slots of a living entity. */
public enum EquipmentSlot {
    MAINHAND(Type.HAND, 0, 0, "mainhand"),
    OFFHAND(Type.HAND, 1, 5, "offhand"),
    FEET(Type.ARMOR, 0, 1, "feet"),
    LEGS(Type.ARMOR, 1, 2, "legs"),
    CHEST(Type.ARMOR, 2, 3, "chest"),
    HEAD(Type.ARMOR, 3, 4, "head");

    private final Type type;
    private final int index, filterFlag;
    private final String name;

    EquipmentSlot(Type type, int index, int filterFlag, String name) {
        this.type = type; this.index = index; this.filterFlag = filterFlag; this.name = name;
    }

    /** getType */
    public Type m_20743_() { return type; }
    /** getIndex */
    public int m_20749_() { return index; }
    /** getName */
    public String m_20751_() { return name; }
    /** byName */
    public static EquipmentSlot m_20747_(String n) {
        for (EquipmentSlot s : values()) if (s.name.equals(n)) return s;
        throw new IllegalArgumentException("Invalid slot '" + n + "'");
    }

    public enum Type { HAND, ARMOR }
}
