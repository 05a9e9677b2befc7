/*
 * Answers read-only queries over the match list mMatchList, the calendar list mCalendarList and
 * the sport list mSportList inherited from Live_Load. The queries are counts, lookups by id, name
 * or code, and filtered, sorted selections for dashboard, search, league and stream views. Most
 * selections copy or iterate a list and filter by isActive, by the tile-hide setting in
 * LibMain.data.appInfo and by fields such as gameHidden, displayType and hasStream, then add the
 * results to an EntityList the caller supplies. sortLiveMatches is a shared league ordering reused
 * by the popular, league and dashboard-stream selections, while selectMatches sorts with its own
 * comparator. Several lookups check through Dev.check that they are not running on the UI thread.
 */
package cz.teldedex.lib.api;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.MatchList;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.model.RegionItem;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.lib.tool.CzechComparator;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

class Live_Select extends Live_Load {

    //---------------------------------------------------------------------------------------------- Init sort


    public void sortLiveMatches(final MatchList pList) {
        // Sorts in place by league order group, then by league and region name, then by match id.
        // Negative orders come first, the more negative earlier, then orders 0 to 99, then 100 and
        // above. Orders -5, -2, 40 and 150 end up in that sequence. Orders 40 and 7 are not ranked
        // against each other by value and go on to the name comparison.
        Collections.sort(pList, (match1, match2) -> {

            int order1 = match1.league.order;
            int order2 = match2.league.order;
            // Two equal negative orders fall through to the name step.
            if (order1 < 0 && order2 < 0) {
                if (order1 < order2) {
                    return -1;
                } else if (order1 > order2) {
                    return 1;
                }

            } else if (order1 < 0 && order2 >= 0) {
                return -1;

            } else if (order1 >= 0 && order2 < 0) {
                return 1;

            } else { // both >= 0

                // Among non-negative orders only the 100 boundary matters; two orders on the same
                // side continue to the name step.
                if (order1 < 100 && order2 >= 100) {
                    return -1;

                } else if (order1 >= 100 && order2 < 100) {
                    return 1;
                }
            }


            // Names are compared as "league, region" with the Czech comparator. Only a result of
            // exactly -1 or 1 decides; any other value falls through to the id tie-break.
            if (match1.league.name != null && match2.league.name != null){
                String nameA = match1.league.name + ", " + match1.league.region.name;
                String nameB = match2.league.name + ", " + match2.league.region.name;
                int compare = CzechComparator.get().compare(nameA, nameB);
                if (compare == -1 || compare == 1){
                    return compare;
                }
            }

            if (match1.id < match2.id) {
                return -1;

            } else {
                return 1;
            }
        });
    }


    //---------------------------------------------------------------------------------------------- Get match count


    public final int selectVisibleMatchCount(SportItem pSport) {
        // Returns 0 for a null sport. Otherwise counts active matches whose sport id equals
        // pSport.id, skipping matches that have no sport.
        Dev.check.notUIThread(this, "selectMatch");

        int count = 0;

        if (pSport != null) {
            for (MatchItem matchItem : mMatchList) {
                if (matchItem.isActive()) {
                    SportItem sport = matchItem.getSport();
                    if (sport != null && pSport.id == sport.id) {
                        count++;
                    }
                }
            }
        }
        return count;
    }


    /**
     * Counts active matches whose league region code equals pRegion.code through Func.isEquals.
     * pRegion is read for each match, so a null region fails unless the list is empty.
     */
    public final int selectVisibleMatchCount(RegionItem pRegion) {
        int count = 0;

        for (MatchItem matchItem : mMatchList) {
            if (Func.isEquals(pRegion.code, matchItem.league.region.code) && matchItem.isActive()) {
                count++;
            }
        }

        return count;
    }


    /**
     * Counts only active matches across all sports, whereas countMatches counts every match.
     */
    public final int countVisibleMatches() {
        int count = 0;
        for (MatchItem matchItem : mMatchList) {
            if (matchItem.isActive()) {
                count++;
            }
        }

        return count;
    }


    public MatchItem selectMatch(long pMatchId) {
        Dev.check.notUIThread(this, "getMatch");
        // The lookup is delegated to MatchList.getId; selectOdds treats a null result as not
        // found.
        return mMatchList.getId(pMatchId);
    }


    /**
     * Resolves an odds code of the form "gameId%opptyId#data", so "812%3051#..." means match 812
     * and odds 3051. Odds already in the match's main opportunity are returned as they are.
     * Otherwise a new OddItem is built from the text after "#".
     */
    public OddItem selectOdds(String pCodeId) {
        String[] split = pCodeId.split("#");
        // Exactly one "#" is required; a code with none or with several gives null.
        if (split.length != 2) {
            return null;
        }

        String[] idstr = split[0].split("%");
        // A missing part is converted as an empty string, with -1 passed as the fallback, and any
        // id of zero or below is rejected.
        long gameId = Convert.stringToLong((idstr.length > 0) ? idstr[0] : "", -1L);
        long opptyId = Convert.stringToLong((idstr.length > 1) ? idstr[1] : "", -1L);
        if (gameId <= 0L || opptyId <= 0L) {
            return null;
        }

        MatchItem match = selectMatch(gameId);
        // Without a known match or a main opportunity there is nothing to search and nothing to
        // link new odds to.
        if (match == null || match.mainOppty == null) {
            return null;
        }

        OddItem odds = null;
        for (OddItem oddItem : match.mainOppty.odds) {
            if (oddItem.id == opptyId) {
                odds = oddItem;
                break;
            }
        }

        // Created odds are parsed from the payload and, on success, linked to the found match
        // through their oppty; a parse failure gives null.
        if (odds == null) {
            odds = OddItem.create(opptyId);
            if (!odds.parseFromString(split[1])) {
                return null;
            }

            odds.oppty.match = match;
            return odds;

        } else {
            return odds;
        }
    }



    //---------------------------------------------------------------------------------------------- Get match count


    public int countMatches() {
        return this.mMatchList.size();
    }


    //---------------------------------------------------------------------------------------------- Date match list


    public MatchList selectDayMatchList(String pDate) {
        // Keeps calendar matches whose date text from getDate(false) equals pDate exactly, so
        // pDate must use that same format. A date with no matches gives an empty list.
        MatchList matchList = new MatchList();

        for (MatchItem matchItem : mCalendarList) {
            if (matchItem.dateStart.getDate(false).equals(pDate)) {
                matchList.add(matchItem);
            }
        }

        return matchList;
    }


    public MatchList selectDashBoardCalendarMatchList() {
        // Works on a copy of the calendar list. It keeps matches that are visible for the
        // calendar, not hidden, have displayType 0 and a sport tile that is not force-hidden.
        MatchList calendarList = mCalendarList.copy();
        MatchList matchList = new MatchList();

        for (MatchItem matchItem : calendarList) {

            if (matchItem.isVisibleForCalendar()) {
                if (!matchItem.gameHidden && matchItem.displayType == 0) {
                    if (!LibMain.data.appInfo.isTileForceHide(matchItem.getSport().code)) {
                        matchList.add(matchItem);
                    }
                }
            }
        }

        // Orders by start time, then by the sport's liveOrder, then by id.
        Collections.sort(matchList, new Comparator<MatchItem>() {
            @Override
            public int compare(MatchItem matchItem, MatchItem matchItem2) {
                if (matchItem.dateStart.compareTo(matchItem2.dateStart) != 0) {
                    return matchItem.dateStart.compareTo(matchItem2.dateStart);
                }

                int orderA = matchItem.getSport().liveOrder;
                int orderB = matchItem2.getSport().liveOrder;

                if (orderA < orderB) {
                    return -1;
                } else if (orderA > orderB) {
                    return 1;
                }

                return (matchItem.id < matchItem2.id) ? -1 : 1;
            }
        });

        return matchList;
    }


    public MatchList selectDayMatchList24h() {
        MatchList arr = new MatchList();

        long now = System.currentTimeMillis();
        // 86400000 ms is 24 hours. There is no lower bound, so matches that started earlier are
        // also kept.
        long mils = now + 86400000;

        for (MatchItem matchItem : mCalendarList){
            if (LibMain.data.appInfo.isTileForceHide(matchItem.getSport().code)) {
                continue;
            }

            if (matchItem.dateStart.getMillis() <= mils && !LibMain.data.appInfo.isTileForceHide(matchItem.getSport().code)){
                arr.add(matchItem);
            }
        }
        return arr;
    }


    //---------------------------------------------------------------------------------------------- Get calendar items


    public HashMap<String, Calendar> selectCalendarDays() {
        // Returns the held map itself rather than a copy, so callers see and can change the same
        // instance.
        return daysCalendarList;
    }


    //---------------------------------------------------------------------------------------------- Get sport list by name


    public SportItem selectSport(String pName) {
        Dev.check.notUIThread(this, "selectSport");

        return this.mSportList.getNameSport(pName);
    }


    //---------------------------------------------------------------------------------------------- Get sport list by code


    public SportItem selectSportByCode(String pName) {
        Dev.check.notUIThread(this, "selectSport");
        return this.mSportList.getCodeSport(pName);
    }


    //---------------------------------------------------------------------------------------------- Get all sport


    public boolean selectSports(final EntityList<? extends EntityItem> pList) {
        // Appends every sport from a copy of the sport list. The raw EntityList cast lets sports
        // be added whatever the list's declared element type. Returns true in all cases.
        for (SportItem s : mSportList.copy()) {
            ((EntityList) pList).add(s);
        }

        return true;
    }


    //---------------------------------------------------------------------------------------------- Get main sports for active match


    public boolean selectSportsForActiveMatch(final EntityList<? extends EntityItem> pList, boolean sportEsportByRegion) {
        // Adds one entry per active match whose sport tile is shown: its sport, or its league
        // region for "esport" matches when sportEsportByRegion is set. A region is added only if
        // no RegionItem already in the list has the same sportName. Sports are added for every
        // match with no such check.
        EntityList<EntityItem> sportOrRegionList = pList.cast();

        for (MatchItem matchItem : this.mMatchList) {

            if (matchItem.isActive()) {
                if (!LibMain.data.appInfo.isTileForceHide(matchItem.getSport().code)) {

                    if ("esport".equals(matchItem.getSport().code) && sportEsportByRegion) {
                        boolean exists = false;
                        for (EntityItem item : sportOrRegionList) {
                            if (item instanceof RegionItem) {
                                if (((RegionItem) item).sportName.equals(matchItem.league.region.sportName)) {
                                    exists = true;
                                    break;
                                }
                            }
                        }

                        if (!exists) {
                            sportOrRegionList.add(matchItem.league.region);
                        }

                    } else {
                        sportOrRegionList.add(matchItem.getSport());
                    }
                }
            }
        }

        return true;
    }


    //---------------------------------------------------------------------------------------------- Popular matches


    public boolean selectMatchForPopular(MatchList list) {

        // Groups active, shown matches by sport id in league order and keeps at most five per
        // group. The first match of a group creates it, and later ones are added while the group
        // holds fewer than five.
        HashMap<Long, MatchList> sportMatchs = new HashMap<>();
        MatchList match = mMatchList.copy();

        sortLiveMatches(match);
        for (MatchItem matchItem : match) {
            if (!matchItem.isActive()) {
                continue;
            }
            if (LibMain.data.appInfo.isTileForceHide(matchItem.getSport().code)) {
                continue;
            }
            if (!matchItem.opptyItems.isEmpty()) {
                // Each match kept past the filters gets its first opportunity as its main
                // opportunity before it is grouped.
                matchItem.mainOppty = matchItem.opptyItems.get(0);
            }
            long id = matchItem.getSport().id;

            if (matchItem.getSport().code.equals("esport")){ // e-sport is grouped by the region sport name
                // E-sport matches are grouped by an id derived from the region's sport name, so
                // each e-sport title gets its own group of up to five.
                id = Convert.stringToId(matchItem.league.region.sportName);
            }

            if (sportMatchs.containsKey(id)) {
                if (sportMatchs.get(id).size() < 5){
                    sportMatchs.get(id).add(matchItem);
                }
            } else {
                MatchList matchList = new MatchList();
                matchList.add(matchItem);
                sportMatchs.put(id, matchList);
            }
        }

        // Groups are appended in HashMap key order, so league order holds within a group but not
        // between groups.
        for (Long id : sportMatchs.keySet()) {
            list.addAll(sportMatchs.get(id));
        }

        return true;
    }


    //---------------------------------------------------------------------------------------------- Get match sports by text


    public boolean selectSports(final EntityList<? extends EntityItem> pList, String pText) {
        // The search text is converted with Convert.textToAscii before each sport is tested with
        // isContainsText; every sport that matches is appended.
        String name = Convert.textToAscii(pText, true);

        for (SportItem item : this.mSportList) {
            if (item.isContainsText(name)) {
                ((EntityList) pList).add(item);
            }
        }

        return true;
    }


    //---------------------------------------------------------------------------------------------- Search match by text


    public boolean selectActiveMatches(final EntityList<? extends EntityItem> pList, String pText) {
        Dev.check.notNull(this, pList, "selectMatch", "pList");
        Dev.check.notUIThread(this, "selectMatch");

        String name = Convert.textToAscii(pText, true);
        // Text that is empty after conversion adds nothing and still returns true.
        if (!Func.isNoEmpty(name)) {
            return true;
        }

        for (MatchItem matchItem : this.mMatchList) {
            if (matchItem.isActive() && matchItem.isContainsText(name)) {
                ((EntityList) pList).add(matchItem);
            }
        }

        return true;
    }


    //---------------------------------------------------------------------------------------------- Active Leagues for sport


    public void selectLeagues(final EntityList<? extends EntityItem> pList, SportItem pSport) {
        // Appends the league of each active match once, in sortLiveMatches order; a null pSport
        // means every sport. A league whose id is already in pList is skipped, including one that
        // was there before the call.
        EntityList<EntityItem> entityItems = pList.cast();

        MatchList matchList = mMatchList.copy();
        sortLiveMatches(matchList);

        for (MatchItem m : matchList) {
            if (pSport != null){
                if (!Func.isEquals(pSport.code, m.getSport().code)){
                    continue;
                }
            }

            if (pList.isExistId(m.league.id)) {
                continue;
            }

            if (m.isActive()) {
                entityItems.add(m.league);
            }
        }
    }


    //---------------------------------------------------------------------------------------------- Active Leagues for object


    public boolean selectLeagues(final EntityList<? extends EntityItem> pList, EntityItem pObject) {
        // A SportItem delegates to the sport variant, and a RegionItem collects leagues by region
        // code in the same way. Any other object, including null, adds nothing. Always returns
        // true.
        if (pObject instanceof SportItem) {
            selectLeagues(pList, (SportItem) pObject);

        } else if (pObject instanceof RegionItem) {
            RegionItem region = (RegionItem) pObject;
            MatchList matchList = mMatchList.copy();
            sortLiveMatches(matchList);

            for (MatchItem m : matchList) {
                if (!Func.isEquals(region.code, m.league.region.code)) {
                    continue;
                }

                if (pList.isExistId(m.league.id)) {
                    continue;
                }

                if (m.isActive()) {
                    ((EntityList) pList).add(m.league);
                }
            }
        }

        return true;
    }


    //---------------------------------------------------------------------------------------------- Active Matches for region or sport


    public void selectMatches(final EntityList<? extends EntityItem> pList, EntityItem pObject) {

        Dev.check.notNull(this, pList, "selectMatch", "pList");
        Dev.check.notUIThread(this, "selectMatch");

        // Collects active matches of the given sport, matched by code, or of the given region,
        // matched by a non-empty code. It then sorts the whole list, including items it held
        // before, with the comparator below. Any other object adds nothing, but the list is still
        // sorted.
        EntityList<EntityItem> matchList = pList.cast();

        if (pObject instanceof SportItem) {
            // sport
            SportItem sport = (SportItem) pObject;
            for (MatchItem matchItem : this.mMatchList) {
                if (Func.isEquals(sport.code, matchItem.getSport().code)) {
                    if (matchItem.isActive()) {
                        matchList.add(matchItem);
                    }
                }
            }
        }

        if (pObject instanceof RegionItem) {
            // region
            RegionItem region = (RegionItem) pObject;
            for (MatchItem matchItem : this.mMatchList) {
                if (Func.isNoEmpty(region.code) && Func.isEquals(region.code, matchItem.league.region.code)) {
                    if (matchItem.isActive()) {
                        matchList.add(matchItem);
                    }
                }
            }
        }

        // Orders by sport liveOrder, then gameIsTop, region order, region name, start time, league
        // order, league name and id. Items are cast to MatchItem, so the list must hold only
        // matches.
        Comparator<EntityItem> comparator = new Comparator<EntityItem>() {
            @Override
            public int compare(EntityItem item1, EntityItem item2) {

                MatchItem match1 = (MatchItem) item1;
                MatchItem match2 = (MatchItem) item2;

                if (match1 == null && match2 == null) {
                    return 0;

                } else if (match1 == null) {
                    return -1;

                } else if (match2 == null) {
                    return 1;

                } else {
                    CzechComparator comparator = new CzechComparator();

                    SportItem sport1 = match1.league.region.sport;
                    SportItem sport2 = match2.league.region.sport;

                    if (sport1.liveOrder < sport2.liveOrder) {
                        return -1;

                    } else if (sport1.liveOrder > sport2.liveOrder) {
                        return 1;
                    }


                    // lower gameIsTop value first
                    if (match1.gameIsTop < match2.gameIsTop){
                        return -1;
                    } else if (match1.gameIsTop > match2.gameIsTop) {
                        return 1;
                    }


                    // Positive orders are clamped to 0, so only negative orders rank ahead. Region
                    // orders -3, 0 and 7 become -3, 0 and 0: -3 comes first and the other two go
                    // on to the name comparison.
                    int order1 = match1.league.region.order;
                    int order2 = match2.league.region.order;

                    if (order1 > 0) {
                        order1 = 0;
                    }

                    if (order2 > 0) {
                        order2 = 0;
                    }

                    if (order1 < order2) {
                        return -1;

                    } else if (order1 > order2) {
                        return 1;
                    }


                    int com = comparator.compare(match1.league.region.name, match2.league.region.name);
                    if (com != 0) {
                        return com;
                    }

                    // Start times are compared only when both are present.
                    if (match1.dateStart != null && match2.dateStart != null) {
                        com = match1.dateStart.compareTo(match2.dateStart);
                        if (com != 0) {
                            return com;
                        }
                    }

                    // League order is clamped in the same way as region order.
                    order1 = match1.league.order;
                    order2 = match2.league.order;

                    if (order1 > 0) {
                        order1 = 0;
                    }

                    if (order2 > 0) {
                        order2 = 0;
                    }

                    if (order1 < order2) {
                        return -1;

                    } else if (order1 > order2) {
                        return 1;
                    }


                    com = comparator.compare(match1.league.name, match2.league.name);
                    if (com != 0) {
                        return com;
                    }

                    return Func.compare(match1.id, match2.id);
                }

            }
        };

        // A failure while sorting is logged under LiveApi and swallowed, and the list is not
        // reset.
        try {
            Collections.sort(matchList, comparator);

        } catch (Exception e) {
            Dev.log.err(LiveApi.class, e);
        }
    }


    //---------------------------------------------------------------------------------------------- Is exists match stream


    public boolean isMatchesStream() {

        // Returns true as soon as one active match in a copy of the list has a stream.
        MatchList matchList = this.mMatchList.copy();

        for (MatchItem matchItem : matchList) {

            if (matchItem.isActive()) {
                if (matchItem.hasStream) {
                    return true;
                }
            }
        }

        return false;
    }


    //---------------------------------------------------------------------------------------------- Select dashboard matches with stream


    public void selectDashBoardMatchesStream(final EntityList<? extends EntityItem> list) {

        // The list is cast to MatchList, so callers must pass one. Active matches with a stream,
        // not hidden, with displayType other than 2 and a shown sport tile are added first and
        // sorted by league. Calendar matches with a stream, not hidden and with displayType 0 are
        // appended after them in calendar order.
        MatchList matchList = (MatchList) list;
        for (MatchItem matchItem : this.mMatchList) {
            if (!LibMain.data.appInfo.isTileForceHide(matchItem.getSport().code)) {
                if (matchItem.hasStream && !matchItem.gameHidden && matchItem.displayType != 2) {

                    if (matchItem.isActive()) {
                        matchList.add(matchItem);
                    }
                }
            }
        }

        sortLiveMatches(matchList);

        for (MatchItem matchItem : mCalendarList) {

            if (!LibMain.data.appInfo.isTileForceHide(matchItem.getSport().code)) {

                if (matchItem.hasStream && !matchItem.gameHidden) {

                    if (matchItem.displayType == 0) {

                        matchList.add(matchItem);
                    }
                }
            }
        }
    }


    //---------------------------------------------------------------------------------------------- Select active matches with stream


    public void selectMatchesStream(final EntityList<? extends EntityItem> list) {

        selectMatches(new MatchList(), null);
        // Appends active matches with a stream, displayType other than 2 and a shown sport tile.
        // gameHidden is not checked here, unlike in the dashboard variant.
        for (MatchItem matchItem : this.mMatchList) {

            if (!LibMain.data.appInfo.isTileForceHide(matchItem.getSport().code)) {

                if (matchItem.hasStream && matchItem.displayType != 2) {
                    if (matchItem.isActive()) {
                        ((EntityList) list).add(matchItem);
                    }
                }
            }
        }
    }

}
