package net.mcreator.spiderstitanfall.races;

/** A subclass belonging to a race, with its display name, archetype, description and color. */
public record SubclassDef(String id, String race, String name, String archetype, String desc, int color) {}
