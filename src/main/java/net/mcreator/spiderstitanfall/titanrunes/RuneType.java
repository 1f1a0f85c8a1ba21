/*
 * Catalogue of every rune kind. Each constant fixes its id, display name, tooltip colour, the gear
 * categories it may go into and an optional element. Element-less runes are limited to the
 * categories in fits. Elemental runes list every category but carry an element, and fitsText
 * reports them by that element instead. describe turns a tier into the effect text for tooltips,
 * and byId maps a stored id string back to its constant.
 */
package net.mcreator.spiderstitanfall.titanrunes;

import java.util.EnumSet;

/**
 * The rune catalogue. element == null — fits the gear categories in fits;
 * element != null — fits only that element's gear (weapons and armour alike).
 */
public enum RuneType {
    // ── Category runes ────────────────────────────────────────────────────
    VITALITY   ("vitality",  "Vitality",  0xFF4660, EnumSet.of(GearCategory.ARMOR), null),
    BULWARK    ("bulwark",   "Bulwark",   0x96AAC8, EnumSet.of(GearCategory.ARMOR), null),
    SWIFTNESS  ("swiftness", "Swiftness", 0x78E6FF, EnumSet.of(GearCategory.ARMOR), null),
    MIGHT      ("might",     "Might",     0xFF8C32, EnumSet.of(GearCategory.MELEE), null),
    REACH      ("reach",     "Reach",     0xC878FF, EnumSet.of(GearCategory.MELEE, GearCategory.STAFF), null),
    HASTE      ("haste",     "Haste",     0xFFE650, EnumSet.of(GearCategory.MELEE, GearCategory.STAFF), null),
    LEECH      ("leech",     "Leech",     0xB41E3C, EnumSet.of(GearCategory.MELEE), null),
    POTENCY    ("potency",   "Potency",   0x5AFF96, EnumSet.of(GearCategory.STAFF), null),

    // ── Elemental damage runes (weapons + armour) ─────────────────────────
    FIRE       ("fire",      "Fire",      0xFF7828, EnumSet.allOf(GearCategory.class), Element.FIRE),
    ICE        ("ice",       "Ice",       0x96DCFF, EnumSet.allOf(GearCategory.class), Element.ICE),
    ECHO       ("echo",      "Echo",      0x28DCDC, EnumSet.allOf(GearCategory.class), Element.ECHO),
    FOREST     ("forest",    "Forest",    0x5AD25A, EnumSet.allOf(GearCategory.class), Element.FOREST),

    // ── Advanced auxiliary runes (weapons + armour) ───────────────────────
    MAGMA      ("magma",     "Magma",     0xFF5014, EnumSet.allOf(GearCategory.class), Element.FIRE),
    PHOENIX    ("phoenix",  "Phoenix",    0xFFC83C, EnumSet.allOf(GearCategory.class), Element.FIRE),
    FROSTBITE  ("frostbite", "Frostbite", 0xE6F5FF, EnumSet.allOf(GearCategory.class), Element.ICE),
    GLACIER    ("glacier",   "Glacier",   0x468CFF, EnumSet.allOf(GearCategory.class), Element.ICE),
    RESONANCE  ("resonance", "Resonance", 0x5AFFF0, EnumSet.allOf(GearCategory.class), Element.ECHO),
    WRATH      ("wrath",     "Warden's Wrath", 0x14A0A0, EnumSet.allOf(GearCategory.class), Element.ECHO),
    THORN      ("thorn",     "Thorn",     0x3CA032, EnumSet.allOf(GearCategory.class), Element.FOREST),
    BLOOM      ("bloom",     "Bloom",     0xFF96C8, EnumSet.allOf(GearCategory.class), Element.FOREST);

    /**
     * Lower-case key used in names such as titan_rune_fire_2 and matched by byId. byId returns the
     * first match, so ids must stay distinct.
     */
    public final String id;
    public final String displayName;
    /**
     * Packed 0xRRGGBB colour, applied to the effect line of the rune tooltip.
     */
    public final int color;
    /**
     * Iterated in GearCategory declaration order, so fitsText lists categories in that order, not
     * the order written here.
     */
    public final EnumSet<GearCategory> fits;
    /**
     * Null for the eight category runes and set for all twelve elemental and advanced runes.
     */
    public final Element element;

    RuneType(String id, String displayName, int color,
             EnumSet<GearCategory> fits, Element element) {
        this.id = id;
        this.displayName = displayName;
        this.color = color;
        this.fits = fits;
        this.element = element;
    }

    /** Tooltip text for one rune of the given tier. */
    public String describe(int tier) {
        // An exhaustive switch over the constants with no default, so a new constant needs a case
        // here or the enum will not compile.
        return switch (this) {
            // Tier 2 gives "+4 max health". Int tiers multiplied by doubles print a decimal, so
            // BULWARK tier 3 reads "+3 armour, +1.5 toughness".
            case VITALITY   -> "+" + (2 * tier) + " max health";
            case BULWARK    -> "+" + tier + " armour, +" + (0.5d * tier) + " toughness";
            case SWIFTNESS  -> "+" + (4 * tier) + "% movement speed";
            case MIGHT      -> "+" + (1.5d * tier) + " melee damage";
            case REACH      -> "+" + (0.5d * tier) + " melee reach / +" + (10 * tier) + "% ability range";
            case HASTE      -> "-" + (8 * tier) + "% ability cooldowns";
            case LEECH      -> "Heal " + (3 * tier) + "% of melee damage dealt";
            case POTENCY    -> "+" + (10 * tier) + "% ability healing & damage";
            // Multiplication binds tighter than concatenation, so tier 2 gives "burn 4s", not
            // "22s".
            case FIRE       -> "Weapons: +" + tier + " fire damage, burn " + tier * 2 + "s | "
                             + "Armour: -" + (10 * tier) + "% fire damage";
            case ICE        -> "Weapons: chill (Slowness " + roman(tier) + ") | "
                             + "Armour: attackers are chilled";
            case ECHO       -> "Weapons: +" + tier + " sonic damage | "
                             + "Armour: " + (6 * tier) + "% chance to sonic-pulse attackers";
            case FOREST     -> "Weapons: heal " + (0.5d * tier) + " HP per hit | "
                             + "Armour: slow regeneration";
            case MAGMA      -> "Weapons: hits erupt, " + (2 * tier) + " splash fire damage | "
                             + "Armour: ignites attackers";
            // The cooldown shrinks with tier: 5 min at tier 1, 3 min at tier 3.
            case PHOENIX    -> "Weapons: kills heal " + (2 * tier) + " HP | "
                             + "Armour: cheat death once per " + (6 - tier) + " min";
            case FROSTBITE  -> "Weapons: +" + (15 * tier) + "% damage to slowed targets | "
                             + "Armour: -" + (5 * tier) + "% damage taken";
            case GLACIER    -> "Weapons: " + (8 * tier) + "% chance to freeze solid (1s) | "
                             + "Armour: +" + (10 * tier) + "% knockback resist";
            case RESONANCE  -> "Weapons: every 4th hit sonic-booms nearby foes (" + (4 * tier) + ") | "
                             + "Armour: mobs notice you " + (10 * tier) + "% later";
            case WRATH      -> "Weapons: +" + (10 * tier) + "% damage to mobs, Darkness on hit | "
                             + "Armour: Strength when below 30% HP";
            case THORN      -> "Weapons: Poison " + roman(tier) + " on hit | "
                             + "Armour: reflect " + (10 * tier) + "% of damage taken";
            case BLOOM      -> "Weapons: kills release a healing bloom | "
                             + "Armour: " + (10 * tier) + "% chance a hit blooms, healing you & allies";
        };
    }

    /**
     * Any tier other than 2 or 3, including 0 or out-of-range values, prints I.
     */
    private static String roman(int tier) {
        return tier == 3 ? "III" : (tier == 2 ? "II" : "I");
    }

    public String fitsText() {
        // Element-bound runes ignore fits and report the element's label instead.
        if (element != null)
            return element.label + " weapons & armour only";
        StringBuilder b = new StringBuilder();
        for (GearCategory c : fits)
            b.append(b.length() == 0 ? "" : ", ").append(c.label);
        return b.toString();
    }

    public static RuneType byId(String id) {
        // Linear scan over values(). An unknown or null id falls through and returns null, so
        // callers must handle a missing rune.
        for (RuneType t : values())
            if (t.id.equals(id)) return t;
        return null;
    }
}
