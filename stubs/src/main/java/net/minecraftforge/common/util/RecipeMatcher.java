// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.common.util;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/** Forge's matcher of inputs to tests, each test used once (a bipartite matching). */
public class RecipeMatcher {
    /**
     * Matches every input to a distinct test. Returns, for each input, the index of the test it
     * took, or null when no complete matching exists.
     */
    public static <T> int[] findMatches(List<T> inputs, List<? extends Predicate<T>> tests) {
        int n = inputs.size();
        if (n != tests.size())
            return null;
        boolean[][] fits = new boolean[n][n];
        for (int i = 0; i < n; i++)
            for (int t = 0; t < n; t++)
                fits[i][t] = tests.get(t).test(inputs.get(i));
        int[] testToInput = new int[n];
        Arrays.fill(testToInput, -1);
        for (int i = 0; i < n; i++)
            if (!augment(i, fits, testToInput, new boolean[n]))
                return null;
        int[] ret = new int[n];
        for (int t = 0; t < n; t++)
            ret[testToInput[t]] = t;
        return ret;
    }

    private static boolean augment(int input, boolean[][] fits, int[] testToInput, boolean[] seen) {
        for (int t = 0; t < fits.length; t++) {
            if (!fits[input][t] || seen[t])
                continue;
            seen[t] = true;
            if (testToInput[t] < 0 || augment(testToInput[t], fits, testToInput, seen)) {
                testToInput[t] = input;
                return true;
            }
        }
        return false;
    }
}
