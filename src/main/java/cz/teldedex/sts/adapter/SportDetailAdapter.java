/*
 * Builds the grouped rows of a sport's detail list and keeps a one-second tick running for live
 * rows. onRefreshData asks App.server for the leagues and live matches of sportItem under the
 * current time filter. It then fills the output list in a fixed order: up to two live matches
 * grouped by league, an optional live-now link group, a favourites group, then one collapsible
 * group per region. getGroupType, getChildType and the two onCreate methods turn those groups and
 * children into holder types and inflated views. The league query result is cached in leagueList
 * until resetLeagueList clears it, and the timer runs from construction until invalidateTimer
 * stops it.
 */
package cz.teldedex.sts.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.teldedex.lib.base.EntityExpandAdapter;
import cz.teldedex.lib.base.EntityExpandItem;
import cz.teldedex.lib.base.EntityExpandList;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.LeagueList;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.MatchList;
import cz.teldedex.lib.model.OpptyLiveFilterItem;
import cz.teldedex.lib.model.RegionItem;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.lib.ui.UIExpListView;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.SportDetailFragment;
import cz.teldedex.sts.gui.timefilter.TopTimeFilter;
import cz.teldedex.sts.holder.DashboardLeagueGroupHolder;
import cz.teldedex.sts.holder.DashboardMatchHolder;
import cz.teldedex.sts.holder.SportDetailBundleHolder;
import cz.teldedex.sts.holder.SportDetailHeaderListHolder;
import cz.teldedex.sts.holder.SportDetailLeagueHolder;
import cz.teldedex.sts.holder.SportDetailLiveItemHolder;
import cz.teldedex.sts.holder.SportDetailLiveLinkHolder;
import cz.teldedex.sts.holder.SportDetailLiveSectionHolder;
import cz.teldedex.sts.model.SportLiveMoreItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SportDetailAdapter extends EntityExpandAdapter {
    /**
     * Group types returned by getGroupType and used by onCreateGroup; 0 is the bundle fallback, so
     * the count of 3 covers 0, 1 and 2. HOLDER_GROUP_TYPE_LIST_HEADER is also the id given to
     * region groups, which is how the open-all loop in onRefreshData finds them.
     */
    private static final int HOLDER_GROUP_TYPE_LIST_HEADER = 1;
    private static final int HOLDER_GROUP_LEAGUE = 2;
    private static final int HOLDER_GROUP_TYPE_COUNT = 3;

    /**
     * Child holder types for getChildType and onCreateView; HOLDER_VIEW_TYPE_COUNT is returned by
     * getChildTypeCount, so every type must stay below it.
     */
    public static final int HOLDER_VIEW_TYPE_LIVE_MATCH = 0;
    public static final int HOLDER_VIEW_TYPE_LIVE_SECTION = 1;
    public static final int HOLDER_VIEW_TYPE_LIVE_MORE = 2;
    public static final int HOLDER_VIEW_TYPE_LEAUGE_ITEM = 3;
    public static final int HOLDER_VIEW_TYPE_COUNT = 4;

    /**
     * Group ids set in onRefreshData: the live-now group uses BULDER_LIVE_ITEM and the favourites
     * group BULDER_LEAGUE_FAVOURITE. Neither equals HOLDER_GROUP_TYPE_LIST_HEADER, so the open-all
     * loop leaves both as they were set.
     */
    public static final int BULDER_LIVE_ITEM = 0;
    public static final int BULDER_LEAGUE_ITEM = 1;
    public static final int BULDER_LEAGUE_FAVOURITE = 2;
    public static final int BULDER_LEAGUE_FAVOURITE_LIVE = 3;


    /**
     * Delay in milliseconds between timer ticks.
     */
    public static final int TIMER_REFRESH_INTERVAL = 1000;

    /**
     * Total cap on live matches shown across all live league groups, not a per-league limit.
     */
    public static final int LIVE_MATCH_COUNT = 2;


    public boolean showAllLive = false;
    /**
     * Sport passed to every server query in onRefreshData.
     */
    public SportItem sportItem = null;
    SportDetailFragment mFragment;
    /**
     * Holders whose time labels refreshSeconds updates on each tick.
     */
    protected ArrayList<SportDetailLiveItemHolder> liveItemHoldersList = new ArrayList<SportDetailLiveItemHolder>();
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * adapter.
     */
    private Handler handler = new Handler();
    /**
     * Set by invalidateTimer; while it is true, tryToSetupTimer schedules nothing and the tick
     * chain stops.
     */
    private boolean invalidateTimer = false;
    private UIExpListView listView;
    /**
     * Cached league query result reused by onRefreshData. It is not keyed by period, time filter
     * or sportItem, so a change to any of them is only picked up after resetLeagueList.
     */
    private LeagueList leagueList = null;

    /**
     * The timer starts here, so the first tick is posted as soon as the adapter exists.
     */
    public SportDetailAdapter(SportDetailFragment fragment, UIExpListView listView) {
        super(fragment.getLibActivity());
        this.listView = listView;
        this.mFragment = fragment;
        tryToSetupTimer();
    }

    /**
     * Forces the next onRefreshData to query and sort the leagues again.
     */
    public void resetLeagueList() {
        leagueList = null;
    }

    @Override
    protected boolean onRefreshData(EntityExpandList<EntityExpandItem> out) {
        LeagueList regionList = new LeagueList();
        MatchList matchList = new MatchList();
        // The bottom navigation filter is the default period. In hybrid dashboard mode the top
        // time filter replaces it and also supplies the date string, which is empty otherwise.
        int period = App.screen.bottomNavigation.getCurrentFilter();

        if (App.data.appInfo.allowedHybridDashboard) {
            period = TopTimeFilter.INSTANCE.getSelectedFilter();
        }

        String timeFilter = App.data.appInfo.allowedHybridDashboard ? TopTimeFilter.INSTANCE.getSelectedDate() : "";

        // The live-only period skips leagues entirely: regionList stays the empty list created
        // above, so no region groups are built. Every other period reuses the cache, or loads it
        // and sorts it once by region order.
        if (period != Const.MatchFilter.LIVE_ALL_ACTIVE) {
            regionList = leagueList;
            if (regionList == null) {
                regionList = new LeagueList();
                App.server.prem.selectLeagues(regionList, sportItem, period, timeFilter);
                sortLeague(regionList);
                leagueList = regionList;

            }
        }

        // Live matches are loaded only to decide whether the live league groups appear; matchList
        // itself is never added to the output.
        if (period == Const.MatchFilter.LIVE_ALL_ACTIVE || period == Const.MatchFilter.ALL_ACTIVE || period == Const.MatchFilter.PREM_ALL_ACTIVE || period == Const.MatchFilter.PREM_TODAY || period == Const.MatchFilter.ALL_TODAY){
            App.server.live.selectMatches(matchList, sportItem);
            App.server.live.sortLiveMatches(matchList);
        }

        // Built up front, but inserted only at the end and only if region processing moved at
        // least one favourite league into it.
        EntityExpandItem favouriteGroup = new EntityExpandItem();
        favouriteGroup.id = BULDER_LEAGUE_FAVOURITE;
        favouriteGroup.isOpen = true;
        favouriteGroup.child.id = BULDER_LEAGUE_FAVOURITE;
        favouriteGroup.child.name = App.getStringRes(R.string.favorites);

        int favoriteLiveGroupPosition = 0;
        if (!matchList.isEmpty()) {

            LeagueList favoriteLiveLeagues = new LeagueList();
            // Live leagues are queried separately. When the sport has live filters, only the first
            // one is applied to this list.
            App.server.live.selectLeagues(favoriteLiveLeagues, sportItem);

            ArrayList<OpptyLiveFilterItem> opptyLiveFilters = App.data.appInfo.getOpptyLiveFilters(sportItem);
            if (opptyLiveFilters != null && !opptyLiveFilters.isEmpty()) {
                App.data.appInfo.setOpptyLiveFiltersLeagues(opptyLiveFilters.get(0), favoriteLiveLeagues);
            }

            // Collections.sort is stable, so favourite leagues move to the front while both parts
            // keep the server's order.
            Collections.sort(favoriteLiveLeagues, new Comparator<LeagueItem>() {
                @Override
                public int compare(LeagueItem o1, LeagueItem o2) {
                    if (o1.isFavourite() && !o2.isFavourite()) return -1;
                    if (!o1.isFavourite() && o2.isFavourite()) return 1;
                    return 0;
                }
            });

            // Takes active matches league by league until LIVE_MATCH_COUNT is reached in total.
            // Example: league A with one active match and league B with three give A one match and
            // B one, then the outer loop stops before a third league.
            int countMatch = 0;
            for (LeagueItem leagueItem : favoriteLiveLeagues) {
                if (countMatch == SportDetailAdapter.LIVE_MATCH_COUNT) {
                    break;
                }

                MatchList matchList1 = new MatchList();
                for (MatchItem matchItem : leagueItem.matches) {
                    if (!matchItem.isActive()) continue;

                    matchList1.add(matchItem);
                    countMatch++;

                    if (countMatch == SportDetailAdapter.LIVE_MATCH_COUNT) {
                        break;
                    }
                }
                // A league with no active matches gets no group.
                if (!matchList1.isEmpty()) {
                    EntityExpandItem liveLeagueGroup = new EntityExpandItem();
                    liveLeagueGroup.child = leagueItem;
                    liveLeagueGroup.isAlone = true;
                    liveLeagueGroup.viewType = HOLDER_VIEW_TYPE_LEAUGE_ITEM;
                    liveLeagueGroup.items.addAll(matchList1);
                    out.add(liveLeagueGroup);
                }
            }
            // Favourites are placed right after the live league groups; the live-now group below
            // shifts this position by one.
            favoriteLiveGroupPosition = out.size();
        }

        // The live-now link needs a period other than live-only and at least one visible live
        // match. It holds a single item carrying that count.
        int liveCount = App.server.live.selectVisibleMatchCount(sportItem);

        boolean isLivePeriod = (period == Const.MatchFilter.ALL_ACTIVE || period == Const.MatchFilter.PREM_ALL_ACTIVE || period == Const.MatchFilter.PREM_TODAY || period == Const.MatchFilter.ALL_TODAY) && liveCount > 0;
        if (isLivePeriod) {

            EntityExpandItem liveGroup = new EntityExpandItem();
            liveGroup.id = BULDER_LIVE_ITEM;
            liveGroup.isAlone = true;
            liveGroup.isOpen = true;
            liveGroup.child.id = HOLDER_GROUP_TYPE_LIST_HEADER;
            liveGroup.child.name = App.getStringRes(R.string.live_now);

            SportLiveMoreItem liveMoreItem = new SportLiveMoreItem();
            liveMoreItem.sportItem = sportItem;
            liveMoreItem.countMatch = liveCount;


            liveGroup.items.add(liveMoreItem);
            out.add(liveGroup);

            favoriteLiveGroupPosition++;

        }


        // A new region group starts each time the region id differs from the previous league's,
        // and regionGroupStart marks where region groups begin in out.
        long regionId = -1;
        int regionGroupPosition = 0;
        int regionGroupStart = out.size();
        EntityExpandItem regionGroup = null;
        for (LeagueItem leagueItem : regionList) {
            if (regionId != leagueItem.region.id) {
                // regionGroupPosition counts the region groups added minus those removed. Offset
                // by regionGroupStart, it also gives the index passed to out.remove.
                if (regionGroup != null && regionGroup.items.isEmpty()) {
                    // Removes a region whose leagues all went to favourites before the next region
                    // starts. Example: with regionGroupStart 3 and one region group added,
                    // regionGroupPosition is 1 and index 3 is removed.
                    if (out.size() > regionGroupStart + regionGroupPosition - 1) {
                        out.remove(regionGroupStart + regionGroupPosition - 1);
                        regionGroupPosition--;
                    }
                }

                regionId = leagueItem.region.id;
                regionGroup = new EntityExpandItem();
                regionGroup.id = HOLDER_GROUP_TYPE_LIST_HEADER;
                regionGroup.isOpen = false;
                // The region object itself becomes the group's child, so its name and id label the
                // header.
                regionGroup.child = leagueItem.region;
                regionGroup.child.id = leagueItem.region.id;
                out.add(regionGroup);

                regionGroupPosition++;
            }

            // Favourite leagues leave their region and join the favourites group instead.
            if (leagueItem.isFavourite()) {
                favouriteGroup.items.add(leagueItem);
            } else if (regionGroup != null) {
                regionGroup.items.add(leagueItem);
            }
            // On the last league the same empty-region check runs, because no further region
            // change would trigger it.
            if (regionList.indexOf(leagueItem) == regionList.size() - 1) {
                if (regionGroup != null && regionGroup.items.isEmpty()) {
                    if (out.size() > regionGroupStart + regionGroupPosition - 1) {
                        out.remove(regionGroupStart + regionGroupPosition - 1);
                        regionGroupPosition--;
                    }
                }
            }
        }

        // With five or fewer region groups left, every region group is expanded; live and
        // favourite groups have other ids and keep their own setting.
        if (regionGroupPosition <= 5) {
            for (EntityExpandItem entityExpandItem : out) {
                if (entityExpandItem.id == HOLDER_GROUP_TYPE_LIST_HEADER) entityExpandItem.isOpen = true;
            }
        }

        if (!favouriteGroup.items.isEmpty()) {

            // Inserting at favoriteLiveGroupPosition puts favourites after the live groups and
            // before the first region group.
            out.add(favoriteLiveGroupPosition, favouriteGroup);
        }

        return true;
    }

    @Override
    public int getGroupTypeCount() {
        return HOLDER_GROUP_TYPE_COUNT;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // A group viewType of 15 selects the list header holder and the live league viewType
        // selects the league holder. Every other value falls back to type 0, the bundle holder.
        EntityExpandItem group = getGroup(groupPosition);

        if (group.viewType == 15) {
            return HOLDER_GROUP_TYPE_LIST_HEADER;

        } else if (group.viewType == HOLDER_VIEW_TYPE_LEAUGE_ITEM) {
            return HOLDER_GROUP_LEAGUE;

        } else {
            return 0;
        }
    }


    @Override
    public int getChildTypeCount() {
        return HOLDER_VIEW_TYPE_COUNT;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Maps the child's viewType to the holder type that onCreateView builds. viewType 13
        // selects the live-more link, and unknown values give -1, for which onCreateView returns
        // null.
        switch (getChild(groupPosition, childPosition).viewType) {
            case HOLDER_VIEW_TYPE_LIVE_MATCH:
                return HOLDER_VIEW_TYPE_LIVE_SECTION;

            case HOLDER_VIEW_TYPE_LIVE_SECTION:
                return HOLDER_VIEW_TYPE_LIVE_MATCH;

            case HOLDER_VIEW_TYPE_LEAUGE_ITEM:
                return HOLDER_VIEW_TYPE_LEAUGE_ITEM;

            case 13:
                return HOLDER_VIEW_TYPE_LIVE_MORE;

            default:
                return -1;
        }
    }

    @Override
    protected ViewHolder<?> onCreateGroup(int groupType, EntityExpandItem group, ViewGroup parent) {
        ViewHolder<?> result;
        View v;

        // Type 0 and any unknown type get the bundle layout.
        if (groupType == HOLDER_GROUP_LEAGUE) {
            v = LayoutInflater.from(mFragment.getLibActivity()).inflate(R.layout._new_dashboard_league_group, parent, false);
            result = new DashboardLeagueGroupHolder(v, false);

        } else if (groupType == HOLDER_GROUP_TYPE_LIST_HEADER) {
            v = inflater.inflate(R.layout._new_sport_detial_list_header, parent, false);
            result = new SportDetailHeaderListHolder(v);
        } else {
            v = inflater.inflate(R.layout._new_sport_detail_bundle, parent, false);
            result = new SportDetailBundleHolder(v);
        }

        return result;
    }

    @Override
    protected ViewHolder<?> onCreateView(int viewType, EntityItem child, ViewGroup parent) {
        // Stays null for any viewType outside the four cases below.
        ViewHolder<?> result = null;
        View v;

        switch (viewType) {
            case HOLDER_VIEW_TYPE_LIVE_MATCH:
                v = LayoutInflater.from(mFragment.getLibActivity()).inflate(R.layout._new_sportdetail_live_macth_item, parent, false);
                result = new DashboardMatchHolder(v, this, listView, null, "Sport Detail");
                break;
            case HOLDER_VIEW_TYPE_LIVE_SECTION:
                v = inflater.inflate(R.layout._new_sport_detail_live_section, parent, false);
                result = new SportDetailLiveSectionHolder(v, false);
                break;
            case HOLDER_VIEW_TYPE_LIVE_MORE:
                v = App.getLayoutRes(R.layout._new_sport_detail_live_link, listView);
                result = new SportDetailLiveLinkHolder(v);
                break;

            case HOLDER_VIEW_TYPE_LEAUGE_ITEM:
                v = inflater.inflate(R.layout._new_sport_detail_league, parent, false);
                result = new SportDetailLeagueHolder(v);
                break;
        }

        return result;
    }


    //**************************************************************************
    //* TIMER
    //**************************************************************************

    public void invalidateTimer() {
        // Cancels the pending tick and blocks rescheduling until startTimer is called.
        handler.removeCallbacksAndMessages(null);
        invalidateTimer = true;
    }

    protected void tryToSetupTimer() {
        // Clearing pending callbacks first keeps a single tick chain alive even when this runs
        // repeatedly.
        handler.removeCallbacksAndMessages(null);
        if (!invalidateTimer) {
            handler.postDelayed(timerFired, TIMER_REFRESH_INTERVAL);
        }
    }

    public void startTimer() {
        // Does nothing unless the timer was invalidated, so calling it while the timer is running
        // cannot add a second chain.
        if (invalidateTimer) {
            invalidateTimer = false;
            tryToSetupTimer();
        }
    }

    protected void refreshSeconds() {
        for (SportDetailLiveItemHolder holder : liveItemHoldersList) {
            holder.updateTimeLabel();
        }
    }

    /**
     * Each tick updates the labels first and then schedules the next tick, giving about one update
     * per second.
     */
    private Runnable timerFired = new Runnable() {
        @Override
        public void run() {
            refreshSeconds();
            tryToSetupTimer();
        }
    };

    private void sortLeague(LeagueList regionList) {
        // Sorts ascending by region order. Integer comparison avoids subtraction overflow, and a
        // pair that is not two leagues compares as equal.
        Collections.sort(regionList, new Comparator<EntityItem>() {
            @Override
            public int compare(EntityItem o1, EntityItem o2) {
                if (o1 instanceof LeagueItem && o2 instanceof LeagueItem) {
                    LeagueItem item1 = (LeagueItem) o1;
                    LeagueItem item2 = (LeagueItem) o2;

                    return Integer.valueOf(item1.region.order).compareTo(item2.region.order);
                }
                return 0;
            }
        });
    }


}
