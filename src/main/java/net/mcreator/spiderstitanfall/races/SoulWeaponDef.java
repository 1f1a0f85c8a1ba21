package net.mcreator.spiderstitanfall.races;

/** One of the unique soul weapons, bound to a race. */
public record SoulWeaponDef(String id, String race, String name, String desc, float drain, int color) {
}
