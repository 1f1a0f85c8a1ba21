package net.mcreator.spiderstitanfall.races;

/** The trackable meters for missions. */
public enum Mission {
    /**
     * The constants carry no fields. name() and ordinal() follow this spelling and order, so
     * renaming or reordering changes both.
     */
    WALK, SPRINT, SWIM, RIDE, JUMP,
    KILL_HOSTILE, KILL_UNDEAD, KILL_NIGHT, KILL_NETHER, KILL_DIM, KILL_TYPE, BOW_KILL, SNEAK_KILL, SUMMON_KILL,
    MINE, MINE_ORE, MINE_LOG, HARVEST, PLANT, EAT, FISH, BREED, TAME,
    SMELT, CRAFT, TRADE, LEVELS, POTION,
    DAMAGE, BIG_HIT, DAMAGE_TAKEN, BLOCK_SHIELD, CRIT, HEAL,
    DAYS, BOSS,
    /** Ability casts and the mana they cost; STAFF_CAST and ULT_CAST count
     *  staff casts and ultimates. */
    ABILITY_CAST, MANA_SPENT, STAFF_CAST, ULT_CAST
}
