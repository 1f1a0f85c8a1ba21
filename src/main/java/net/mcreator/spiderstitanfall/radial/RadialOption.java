package net.mcreator.spiderstitanfall.radial;

/** One ability the radial menu can offer. */
public record RadialOption(String name, String description, int color, int cooldown, String texture) {
}
