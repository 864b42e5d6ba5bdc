/*
 * Keeps one static set of preferred id strings, seeded with four ids and replaceable by
 * resetPreferIds, alongside fixed comma-separated id lists.
 */
package tv.acfun.app.model;

import java.util.HashSet;
import java.util.Set;

public class PreferContent {
    private static Set<String> preferIds = new HashSet<>();

    static {
        preferIds.add("1");
        preferIds.add("2");
        preferIds.add("3");
        preferIds.add("4");
    }

    public static String joinPreferIds() {
        StringBuilder builder = new StringBuilder();
        for (String id : preferIds) {
            builder.append(id + ",");
        }
        // Drops the trailing comma, so "1,2," becomes "1,2"; the set must not be empty, and
        // HashSet fixes no order.
        return builder.substring(0, builder.length() - 1);
    }

    public static String getRangeIds() {
        return "93,96,98,100";
    }

    public static String getFirstRangeId() {
        return "93";
    }

    public static String getRemainingRangeIds() {
        return "96,98,100";
    }

    public static String getFirstId() {
        return "1";
    }

    public static String getOtherIds() {
        return "2,3,4";
    }

    public static Set<String> getPreferIds() {
        // Returns the live set, so callers' changes show in later joins.
        return preferIds;
    }

    public static Set<String> resetPreferIds() {
        // Swaps in a new set; sets fetched earlier stop tracking it.
        preferIds = new HashSet<>();
        preferIds.add("2");
        preferIds.add("3");
        return preferIds;
    }
}
