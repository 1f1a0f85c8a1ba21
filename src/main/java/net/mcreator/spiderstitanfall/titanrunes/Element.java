/*
 * Fixed set of four rune elements, each carrying a display label string.
 */
package net.mcreator.spiderstitanfall.titanrunes;

public enum Element {
    FIRE("Fire"), ICE("Ice"), ECHO("Echo"), FOREST("Forest");
    public final String label;
    Element(String label) { this.label = label; }
}
