/*
 * Fixed table of summon creatures, each tied to a skill tree name and carrying base health,
 * damage, speed, size, flight, colour, a circle number and a description. look and scale choose
 * the model id and size, and SummonStaffItem uses the colour and description in names and
 * tooltips.
 */
package net.mcreator.spiderstitanfall.races.summon;

public enum SummonKind {
    /**
     * Width and height are written as doubled values, so ENT gets width 5.6 and height 17.6, and
     * SYNDICATE 2.8 by 6.0, while VOID_DRAGON gives its 13.0 and 16.0 directly.
     */
    ENT("ent", "Ent", "mythbinder", 70, 11, 0.22, 2.8F * 2, 17.6F, false, 0x6FAF3A, 5,
            "Two towering ancient trees. Slow, colossal blows that root foes in place."),
    SYNDICATE("syndicate", "Syndicate", "hellcaller", 55, 9, 0.30, 1.4F * 2, 3.0F * 2, true, 0xFF7A1E, 6,
            "A winged fire demon. Hurls fireballs from the air and rakes with burning claws."),
    FLAME_GOLEM("flame_golem", "Flame Golem", "hellcaller", 95, 13, 0.24, 1.6F * 2, 3.4F * 2, false, 0xFF4A1E, 7,
            "A chained colossus of molten rock. Scorches everything around it and smashes foes away."),
    DRAGONATE("dragonate", "Dragonate", "hellcaller", 80, 11, 0.28, 1.6F * 2, 2.2F * 2, false, 0xC83C3C, 8,
            "A horned dragon brute. Charges and rams enemies with its great horns."),
    VOID_STALKER("void_stalker", "Void Stalker", "endyssar", 45, 9, 0.32, 0.35F * 2, 1.25F * 2, false, 0xAA5AFF, 9,
            "A tall hunter from the void. Blinks to its prey and blinds what it strikes."),
    LANTERN_WRAITH("lantern_wraith", "Lantern Wraith", "spiritmancer", 35, 7, 0.30, 0.4F * 2, 0.85F * 2, true, 0x50DCEB, 10,
            "A hooded spirit with a soul lantern. Floats above the fight casting soul bolts."),
    SAPLING_ENT("sapling_ent", "Young Ent", "mythbinder", 30, 5, 0.25, 0.7F * 2, 2.2F * 2, false, 0x8FBF5A, 5,
            "A young walking tree - smaller, weaker, but there are three of them."),
    VOID_DRAGON("void_dragon", "Void Dragon", "endyssar", 900, 22, 0.30, 13.0F, 16.0F, false, 0xB45AFF, 9,
            "A colossal, proud skeletal dragon of the void with immense health. Command it to breathe, call rift lightning, sweep or pounce.");

    public final String id;
    public final String title;
    public final String tree;
    public final String desc;
    public final double hp;
    public final double dmg;
    public final double speed;
    public final float w;
    public final float h;
    public final boolean flying;
    /**
     * Colour as a hex RGB int, for example 0x6FAF3A for ENT; SummonStaffItem takes the first
     * kind's value for the staff name.
     */
    public final int color;
    public final int circle;

    /** Model id: Sapling Ent renders with the Ent model. */
    public String look() { return this == SAPLING_ENT ? "ent" : id; }

    /** Model scale per kind. */
    public float scale() {
        // The first matching test wins: VOID_DRAGON gets 5, ENT 4, the three hellcaller kinds 2
        // and the rest 1, so SAPLING_ENT draws the ent model at scale 1 while ENT uses 4.
        return this == VOID_DRAGON ? 5.0F : this == ENT ? 4.0F : (this == FLAME_GOLEM || this == DRAGONATE || this == SYNDICATE) ? 2.0F : 1.0F;
    }

    /**
     * Arguments follow the order of the constant lists, with desc last even though it is declared
     * fourth among the fields.
     */
    SummonKind(String id, String title, String tree, double hp, double dmg, double speed, float w, float h,
               boolean flying, int color, int circle, String desc) {
        this.id = id;
        this.title = title;
        this.tree = tree;
        this.hp = hp;
        this.dmg = dmg;
        this.speed = speed;
        this.w = w;
        this.h = h;
        this.flying = flying;
        this.color = color;
        this.circle = circle;
        this.desc = desc;
    }
}
