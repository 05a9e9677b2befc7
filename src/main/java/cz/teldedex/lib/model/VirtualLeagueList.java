/*
 * Holds the virtual-sport leagues as a list, with lookups by region id and sport code and a
 * reordering step driven by LibMain.data.appInfo.vSportOrder. Each VirtualLeague owns its match,
 * start and order lists plus a Filters list. Filters are built from MatchItem objects and selected
 * by round time or bundle id. Times are matched as strings from getDateTimeUni(), so two times
 * match only when those strings are equal.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.util.DateTime;

import java.util.ArrayList;
import java.util.List;

public class VirtualLeagueList extends ArrayList<VirtualLeagueList.VirtualLeague> {
    private final ArrayList<VirtualLeague> mData = new ArrayList<>();

    /**
     * Returns the first non-null league whose idRegion equals id, skipping null entries, or null
     * when none matches.
     */
    public VirtualLeague getByRegionId(int id) {
        for(int i = 0; i < size(); i++) {
            if(get(i) != null) {
                if(get(i).idRegion == id) {
                    return get(i);
                }
            }
        }
        return null;
    }

    /**
     * Returns the first non-null league whose code equals the given code, or null;
     * sortByVsportOrder uses this lookup for each order entry.
     */
    public VirtualLeague getBySportCode(String code) {
        for(int i = 0; i < size(); i++) {
            if(get(i) != null) {
                if(get(i).code.equals(code)) {
                    return get(i);
                }
            }
        }
        return null;
    }

    // Moves leagues with a positive sort value to the front, in the order given by the app info
    public void sortByVsportOrder() {
        // Order comes from the position in vSportOrder, not from the sort value, which only
        // decides whether a league moves. Example: leagues [A, B, C] and order entries C (sort 2),
        // A (sort 1), B (sort 0) give sorted [C, A], leave [B] behind, and end as [C, A, B].
        // Leagues not named in the order list keep their relative order behind the moved ones.
        VirtualLeagueList sorted = new VirtualLeagueList();
        LibMain.data.appInfo.vSportOrder.isEmpty();
        for (VsportRegionSortList.VsportRegionSort sort : LibMain.data.appInfo.vSportOrder) {
            VirtualLeague league = getBySportCode(sort.code);
            if (league != null && sort.sort > 0) {
                sorted.add(league);
                // Each found league is removed before the next lookup, so a code repeated in
                // vSportOrder picks up the next league with that code, if there is one.
                remove(league);
            }
        }
        // Inserting at index 0 keeps the moved leagues in the order they were collected.
        addAll(0, sorted);
    }

    public static class VirtualLeague {
        public int id;
        public String code;
        public String name;
        public EntityList<MatchItem> matches;
        public EntityList<MatchItem> startList;
        public EntityList<MatchItem> orderList;
        public Filters filters;
        public String opptyFilterName;
        public boolean sideBetsCountShow = false;
        public int sumRoundCount = -1;
        public String virtualVideoUrl;
        public String date;
        public String time;
        public int idRegion;

        /**
         * Starts with empty collections so callers can add matches and filters without null
         * checks.
         */
        public VirtualLeague() {
            matches = new EntityList<>();
            startList = new EntityList<>();
            orderList = new EntityList<>();
            filters = new Filters();
        }

        /**
         * Counts start-list entries whose dateFinish, as a universal date-time string, equals that
         * of dt; an empty start list gives 0.
         */
        public int getCountOfContestantByTime(DateTime dt) {
            int ret = 0;
            for (MatchItem matchItem : startList) {
                if (matchItem.dateFinish.getDateTimeUni().equals(dt.getDateTimeUni()))
                    ret++;
            }
            return ret;
        }

        @Override
        public String toString() {
            return this.name;
        }



    }

    public static class Filters extends ArrayList<Filters.Filter> {

        /**
         * True when any filter that is not an order filter has a roundTime equal to date, so the
         * argument must use the getDateTimeUni() format to match.
         */
        public boolean hasStartList(String date) {
            for (Filter filter : this) {
                if (!filter.isOrder && filter.roundTime.equals(date))
                    return true;
            }

            return false;
        }

        /**
         * Compares the argument with roundTime, not with the round field, and returns a new
         * Filters that shares the same Filter objects.
         */
        public Filters getFiltersByRound(String round) {
            Filters list = new Filters();

            for (int i = 0; i < size(); i++) {
                Filter filter = get(i);
                if (filter.roundTime.equals(round))
                    list.add(filter);
            }

            return list;
        }

        /**
         * Collects the filters whose long bundleId equals the int argument after widening.
         */
        public Filters getFiltersByBundleId(int bundleid) {
            Filters list = new Filters();

            for (int i = 0; i < size(); i++) {
                Filter filter = get(i);
                if (filter.bundleId == bundleid)
                    list.add(filter);
            }

            return list;
        }

        @SuppressWarnings("SameParameterValue")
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


        public static class Filter {
            public String name = "";
            public long oportunity = 0;
            public long bundleId = 0;
            public String round = "";
            public String roundTime = "";
            public boolean isOrder = false;

            /**
             * Copies the name and id of the match's main opportunity, its bundle, round and finish
             * time; mainOppty and dateFinish are dereferenced, so both must be set.
             */
            public Filter(MatchItem match, boolean isOrder) {
                name = match.mainOppty.name;
                oportunity = match.mainOppty.id;
                bundleId = match.bundleId;
                round = match.virtual_round;
                roundTime = match.dateFinish.getDateTimeUni();
                this.isOrder = isOrder;
            }
        }
    }
}
