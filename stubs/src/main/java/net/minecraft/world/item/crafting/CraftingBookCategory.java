// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory {
    BUILDING("building"),
    REDSTONE("redstone"),
    EQUIPMENT("equipment"),
    MISC("misc");

    private final String name;

    CraftingBookCategory(String name) {
        this.name = name;
    }

    /** getSerializedName */
    public String m_7912_() {
        return name;
    }

    /** Host: the category named in a recipe file, MISC if absent or unknown. */
    public static CraftingBookCategory hostByName(String name) {
        for (CraftingBookCategory c : values())
            if (c.name.equals(name))
                return c;
        return MISC;
    }
}
