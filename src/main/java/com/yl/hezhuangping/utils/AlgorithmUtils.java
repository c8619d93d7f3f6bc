package com.yl.hezhuangping.utils;

import com.yl.hezhuangping.data.entity.TownStreet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Finds a region by its name in a list of regions.
 */
public class AlgorithmUtils {

    /**
     * Binary search over the regions sorted by name. A region matches when its name starts with
     * the given one, so the short name a user's region path holds ("河庄坪") finds the full name
     * ("河庄坪镇"). Returns the region's code, or "" when none matches.
     */
    public static String recursivebinarySearch(List<TownStreet> list, String name) {
        if (list == null || name == null || name.isEmpty()) {
            return "";
        }
        List<TownStreet> sorted = new ArrayList<>(list);
        Collections.sort(sorted, new Comparator<TownStreet>() {
            @Override
            public int compare(TownStreet a, TownStreet b) {
                return String.valueOf(a.getName()).compareTo(String.valueOf(b.getName()));
            }
        });
        return search(sorted, name, 0, sorted.size() - 1);
    }

    private static String search(List<TownStreet> sorted, String name, int low, int high) {
        if (low > high) {
            return "";
        }
        int middle = (low + high) >>> 1;
        String candidate = String.valueOf(sorted.get(middle).getName());
        int compare = name.compareTo(candidate.substring(0, Math.min(name.length(), candidate.length())));
        if (compare == 0) {
            return sorted.get(middle).getCode();
        }
        return compare < 0 ? search(sorted, name, low, middle - 1) : search(sorted, name, middle + 1, high);
    }
}
