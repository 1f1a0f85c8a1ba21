package net.mcreator.spiderstitanfall.races;

/** One of the four playable races. */
public record RaceDef(String id, String name, String desc, int color, int hp, int mana, int stamina, int soul,
		int melee) {
}
