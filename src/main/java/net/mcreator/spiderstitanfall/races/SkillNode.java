package net.mcreator.spiderstitanfall.races;

/**
 * One skill tree node: its unlock mission, position, links and effects.
 */
public record SkillNode(String id, String tree, String name, String desc, String missionKey, int amount,
		String missionText, String[] parents, float x, float y, boolean big, int color, String requiresNode,
		SkillNode.Effect[] effects) {
	/**
	 * What arg and value mean depends on type.
	 */
	public record Effect(EffectType type, String arg, float value) {
	}

	public enum EffectType {
		STAT_HP, STAT_MANA, STAT_STAMINA, STAT_SOUL, ABILITY, ULT, RACE_ULT, ULT_POWER, ABILITY_POWER, COOLDOWN, PASSIVE,
		SUBCLASS, SOUL_UNLOCK, CONJURE, SW_DAMAGE, SW_SPEED, SW_DRAIN, SW_SOULMAX, SW_SPECIAL
	}

	/** Counter key tracked for this node's mission. */
	public String counterKey() {
		return missionKey;
	}
}
