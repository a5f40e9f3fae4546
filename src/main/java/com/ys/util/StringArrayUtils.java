package com.ys.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class StringArrayUtils {

    /**
     * Returns the elements of a that are not in b, in the order of a.
     */
    public static String[] removeSame(String[] a, String[] b) {
        // Neither array may be null. Duplicates in a are kept, and each element costs a linear
        // scan of b.
        List<String> others = Arrays.asList(b);
        List<String> result = new ArrayList<String>();
        for (String s : a) {
            if (!others.contains(s)) {
                result.add(s);
            }
        }
        return result.toArray(new String[result.size()]);
    }

    /**
     * Returns every distinct element found in any of the arrays.
     */
    public static String[] union(List<String[]> arrays) {
        // Keeps first-seen order and drops repeats, e.g. [a,b] and [b,c] give [a,b,c].
        Set<String> result = new LinkedHashSet<String>();
        for (String[] array : arrays) {
            result.addAll(Arrays.asList(array));
        }
        return result.toArray(new String[result.size()]);
    }
}
