// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.material;

import java.util.ArrayList;
import java.util.List;

/** The colour a block shows on a map. */
public class MapColor {
    private static final List<MapColor> ALL = new ArrayList<>();
    public static final MapColor NONE = new MapColor(0, 0);
    public static final MapColor f_283743_ = new MapColor(1, 3635633);
    public static final MapColor f_283779_ = new MapColor(2, 7271266);
    public static final MapColor f_283811_ = new MapColor(3, 10906899);
    public static final MapColor f_283812_ = new MapColor(4, 14542532);
    public static final MapColor f_283816_ = new MapColor(5, 1400949);
    public static final MapColor f_283818_ = new MapColor(6, 5036582);
    public static final MapColor f_283820_ = new MapColor(7, 8672215);
    public static final MapColor f_283832_ = new MapColor(8, 12307848);
    public static final MapColor f_283889_ = new MapColor(9, 15943481);
    public static final MapColor f_283913_ = new MapColor(10, 2801898);
    public static final MapColor f_283915_ = new MapColor(11, 6437531);
    public static final MapColor f_283916_ = new MapColor(12, 10073164);
    public static final MapColor f_283947_ = new MapColor(13, 13708797);

    public final int id;
    public final int col; // RGB

    protected MapColor(int id, int col) {
        this.id = id;
        this.col = col;
        ALL.add(this);
    }

    /** byId */
    public static MapColor hostById(int id) {
        for (MapColor c : ALL) if (c.id == id) return c;
        return NONE;
    }
}
