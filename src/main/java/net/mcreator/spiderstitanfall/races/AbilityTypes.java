/*
 * Sorts ability ids into three types, each with two packed colour ints and a label. of checks in
 * order. First, an id found in Abilities.ALL whose kind is not ACTIVE is ULTIMATE. Next, an id
 * with recipe steps is POWER when any step is a power step or an aoe step with a positive third
 * field, and EFFECT otherwise. Any other id falls back to substring matching of its skill
 * description against POWER_WORDS.
 */
package net.mcreator.spiderstitanfall.races;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/** The ability type tags shown in the skill tree. of() classifies an ability id
 *  from its kind, its recipe steps or its skill description. */
public final class AbilityTypes {
    private AbilityTypes() {
    }

    public enum Type {
        EFFECT(0xFF4FB8FF, 0xFF1C4E78, "Effect"),
        POWER(0xFFFF5A3C, 0xFF7A2216, "Power"),
        ULTIMATE(0xFFFFD24A, 0xFF7A5A10, "Ultimate");

        public final int color, dark;
        public final String label;

        Type(int c, int d, String l) {
            color = c;
            dark = d;
            label = l;
        }
    }

    /**
     * Matched exactly against the first element of each step array.
     */
    private static final Set<String> POWER_STEPS = Set.of("arrows", "barrage", "bolt", "cone", "pierce",
            "pull", "launch", "summon", "fire", "channel", "lifesteal_hit", "taunt");
    /**
     * Word stems matched as lowercase substrings, so "damag" catches both "damage" and "damaging".
     */
    private static final String[] POWER_WORDS = {"damag", "bolt", "strike", "slam", "blast", "burn",
            "explod", "lance", "arrow", "volley", "summon", "pull", "smite", "lightning", "hurl",
            "shatter", "erupt", "beam", "breath", "scorch", "wither", "devour", "crush", "implode",
            "hound", "spear", "slash", "lunge", "hits"};

    public static Type of(String id) {
        Abilities.Ability a = Abilities.ALL.get(id);
        // An id missing from Abilities.ALL is not sent to ULTIMATE and goes on to the step and
        // description checks.
        if (a != null && a.kind() != Abilities.Kind.ACTIVE)
            return Type.ULTIMATE;
        List<String[]> steps = Recipes.STEPS.get(id);
        if (steps != null) {
            for (String[] s : steps) {
                if (POWER_STEPS.contains(s[0]))
                    return Type.POWER;
                // The length guard keeps s[2] in range. For example, {"aoe", r, "4"} is POWER,
                // while "0" or an unparsable value lets the loop continue.
                if (s[0].equals("aoe") && s.length > 2)
                    try {
                        if (Float.parseFloat(s[2]) > 0)
                            return Type.POWER;
                    } catch (NumberFormatException ignored) {
                    }
            }
            // Once recipe steps exist their verdict is final, so description words are never
            // consulted for such ids.
            return Type.EFFECT;
        }
        var n = Skills.nodeForAbility(id);
        // An id with no skill node gets an empty description and ends as EFFECT.
        String d = n == null ? "" : n.desc().toLowerCase(Locale.ROOT);
        for (String w : POWER_WORDS)
            if (d.contains(w))
                return Type.POWER;
        return Type.EFFECT;
    }
}
