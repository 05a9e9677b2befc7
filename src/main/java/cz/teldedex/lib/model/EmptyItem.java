/*
 * Supplies shared placeholder sport, region, league and match objects, so callers can replace null
 * links in a match's chain.
 */
package cz.teldedex.lib.model;

public class EmptyItem {


    static final SportItem sport = new SportItem();
    static final RegionItem region = new RegionItem();
    static final LeagueItem league = new LeagueItem();
    static final MatchItem  match = new MatchItem();

    /**
     * The placeholders are linked to each other only when an instance is constructed.
     */
    public EmptyItem() {
        region.sport = sport;
        league.region = region;
        match.league = league;
    }


    /**
     * Repairs the chain in place from match up to sport. A null argument returns the shared
     * placeholder, the same object for every caller.
     */
    public static MatchItem correctItem(MatchItem item) {
        if (item != null) {
            item.league = correctItem(item.league);
            return item;
        }
        return match;
    }

    public static LeagueItem correctItem(LeagueItem item) {
        if (item != null) {
            item.region = correctItem(item.region);
            return item;
        }
        return league;
    }

    public static RegionItem correctItem(RegionItem item) {
        if (item != null) {
            item.sport = correctItem(item.sport);
            return item;
        }
        return region;
    }

    public static SportItem correctItem(SportItem item) {
        if (item != null) {
            return item;
        }
        return sport;
    }

}
