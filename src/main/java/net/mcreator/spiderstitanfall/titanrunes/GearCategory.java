/*
 * Three kinds of rune-bearing gear, each carrying a display label string.
 */
package net.mcreator.spiderstitanfall.titanrunes;

public enum GearCategory {
    MELEE("Melee weapons"), STAFF("Staffs"), ARMOR("Armour");
    public final String label;
    GearCategory(String label) { this.label = label; }
}
