/*
 * Keeps vsport filters, each built from a MatchItem and keyed by round, finish time, bundle and
 * whether it is an order filter. The list methods select filters by round time or bundle id and
 * produce display names with a capitalised first letter. Filter.isMatchInFilter tests a match
 * against all four keys.
 */
package cz.teldedex.lib.model;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"SameParameterValue"})
public class VsportFilters extends ArrayList<VsportFilters.Filter> {

    // True if any non-order filter has a roundTime equal to date.
    public boolean hasStartList(String date) {
        for (Filter filter : this) {
            if (!filter.isOrder && filter.roundTime.equals(date))
                return true;
        }

        return false;
    }

    // Compares the argument with roundTime and returns a new list holding the same Filter
    // instances.
    public VsportFilters getFiltersByRound(String round) {
        VsportFilters list = new VsportFilters();

        for (int i = 0; i < size(); i++) {
            Filter filter = get(i);
            if (filter.roundTime.equals(round))
                list.add(filter);
        }

        return list;
    }

    public VsportFilters getFiltersByBundleId(int bundleid) {
        VsportFilters list = new VsportFilters();

        for (int i = 0; i < size(); i++) {
            Filter filter = get(i);
            if (filter.bundleId == bundleid)
                list.add(filter);
        }

        return list;
    }


    public List<String> getFiltersByRoundNames(String round) {
        List<String> list = new ArrayList<>();

        for (Filter filter : getFiltersByRound(round)) {
            String s = filter.name;
            if (s.length()> 1)
                s = s.substring(0,1).toUpperCase()+s.substring(1);
            list.add(s);
        }

        return list;
    }

    // Returns only the first filter with this bundle id, or null, whereas getFiltersByBundleId
    // collects every match.
    public Filter getFilterByBundleId(long bundleId) {
        for (Filter filter: this) {
            if (filter.bundleId == bundleId)
                return filter;
        }
        return null;
    }

    // Applies the same capitalisation as getFiltersByRoundNames to the whole list, e.g. "total"
    // becomes "Total"; one-character and empty names stay unchanged.
    public List<String> getFiltersNames() {
        List<String> list = new ArrayList<>();

        for (Filter filter : this) {
            String s = filter.name;
            if (s.length()> 1)
                s = s.substring(0,1).toUpperCase()+s.substring(1);
            list.add(s);
        }

        return list;
    }

    public static class Filter {
        public String name = "";
        public long oportunity = 0;
        public long bundleId = 0;
        public String round = "";
        public String roundTime = "";
        public boolean isOrder = false;

        /**
         * mainOppty and dateFinish of the match are dereferenced, so both must be set.
         */
        public Filter(MatchItem match, boolean isOrder) {
            this.name = match.mainOppty.name;
            this.oportunity = match.mainOppty.id;
            this.bundleId = match.bundleId;
            this.round = match.virtual_round;
            this.roundTime = match.dateFinish.getDateTimeUni();
            this.isOrder = isOrder;
        }

        /**
         * A match belongs to the filter only when its order flag, virtual round, finish time
         * string and bundle id all equal the filter's; the first difference returns false.
         */
        public boolean isMatchInFilter(MatchItem matchItem) {
            if (matchItem.isVsportOrder() != this.isOrder)
                return false;

            if (!matchItem.virtual_round.equals(this.round))
                return false;

            if (!matchItem.dateFinish.getDateTimeUni().equals(this.roundTime))
                return false;

            if (matchItem.bundleId != this.bundleId)
                return false;

            return true;
        }
    }
}
