/*
 * Shows one sport's leagues and matches in an expandable list driven by SportDetailAdapter, under
 * a header, an optional banner header view and an optional top time filter. onCreateView resolves
 * the SportItem from contextData and wires the list. onShowView starts the adapter timer and
 * broadcasts MATCH_FILTER_CHANGE, and onAppEvent turns that event into a SPORT_DATA_LOAD action.
 * That action runs in phases: onActionExec reloads adapter data and the live match count, then
 * onActionFinish redraws the list and toggles the empty state. Child clicks open a league or match
 * screen, chosen by item type and by whether the sport is virtual.
 */
package cz.teldedex.sts.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.selrevan.core.anticorruption.BottomNavigationItem;
import com.selrevan.tool.tracking.TrackTool;

import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.lib.ui.UIExpListView;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.adapter.SportDetailAdapter;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.gui.timefilter.TimeFilterWrapper;
import cz.teldedex.sts.gui.virtualSports.VirtualSportFragment;
import cz.teldedex.sts.holder.BannersHolder;
import cz.teldedex.sts.holder.DataListEmptyHolder;
import cz.teldedex.sts.holder.HeaderHolder;
import cz.teldedex.sts.holder.TrackToolUtils;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;
import cz.teldedex.sts.vsport.VsportFragment;

import java.util.HashMap;
import java.util.Map;

public class SportDetailFragment extends AppFragment implements ExpandableListView.OnChildClickListener {
    /**
     * Defaults to StsTool.sportEmpty, so reads made before contextData is applied
     * (allowFilterPanel, the banner setup) still get an item rather than an unset field.
     */
    private SportItem sportItem = StsTool.sportEmpty;
    private TimeFilterWrapper topTimeFilter;
    private View layoutList;
    private View propagView;

    private HeaderHolder mHeader;
    public UIExpListView listView;

    @Override
    public boolean allowFilterPanel() {
        // Besides answering, this stores contextData into sportItem, so it can be the first place
        // the field is set. Virtual sports hide the filter panel; every other case, including
        // missing contextData, shows it.
        if (contextData != null && contextData instanceof SportItem) {
            sportItem = (SportItem) contextData;
            return !StsTool.isVirtual(sportItem);
        }
        return true;
    }

    @Override
    public boolean allowCouponCircle() {
        return true;
    }

    public SportDetailAdapter adapter;

    /**
     * Overwritten on every SPORT_DATA_LOAD with the live server's visible match count for
     * sportItem.
     */
    private int liveMatchesCount = 0;

    private DataListEmptyHolder mDataListEmpty;

    @Override
    public int getLayerId() {
        return R.layout._new_sport_detail_fragment;
    }

    @Override
    @SuppressWarnings({"ConstantConditions", "SetTextI18n"})
    protected void onCreateView() {
        if (contextData != null && contextData instanceof SportItem) {
            sportItem = (SportItem) contextData;
        }

        mHeader = new HeaderHolder(this, contentView, true);
        mHeader.setDescript("");
        mHeader.setFavouriteButton(true);
        mHeader.setAction1Button(false, -1);
        mHeader.setAction2Button(false, -1);

        mDataListEmpty = new DataListEmptyHolder(contentView, -1);
        // Starts with the empty-state holder hidden and the list layout shown until the first load
        // finishes.
        showEmptyList(false);

        layoutList = findView(R.id.layout_calendar_list);

        View scrollUpView = findView(R.id.layout_button_scroll_up);
        listView = (UIExpListView) findView(R.id.sportListView);
        adapter = new SportDetailAdapter(this, listView);

        // The adapter's copy is cast straight from contextData and then normalised by correctItem.
        // The prematch sport id, header, favourites and click routing all use this copy, not the
        // sportItem field.
        adapter.sportItem = (SportItem) contextData;
        adapter.sportItem = StsTool.correctItem(adapter.sportItem);

        // Tells the prematch server which sport is active before any SPORT_DATA_LOAD runs.
        App.server.prem.setIdSport(adapter.sportItem);
        adapter.sportItem.setNewIcon(mHeader.getImageIcon(), App.getColorRes(R.color._new_white));
        mHeader.setTitle(adapter.sportItem.name);

        listView.setAdapter(adapter);
        listView.setOnGroupClickListener(adapter);
        // Group clicks go to the adapter; child clicks come to onChildClick here.
        listView.setOnChildClickListener(this);
        listView.setScrollToUpButton(scrollUpView);

        if (!App.envrs.isKioskMode) {
            propagView = App.getLayoutRes(R.layout._new_banners_layout, listView);
            // A sport id of -1 is passed to the banners as -2; every other id passes unchanged.
            long idSport = sportItem.idSport == -1L ? -2L : sportItem.idSport;
            bannersHolder = new BannersHolder(propagView, "MOBILE,SPORT_SECTION", false, -1L, idSport, -1L, false, true, "Sport Detail");
            bannersHolder.setListView(listView);
            listView.addHeaderView(propagView);
        }

        // Puts the sport code in place of the offer-name placeholder in the event template before
        // reporting the visit.
        OldTrackTool.reportXtremePushEvent(Const.XTREMEPUSH.EVENT_VISIT_OFFER.replace(Const.XTREMEPUSH.EVENT_REGEX_OFFER_NAME, sportItem.code));
    }

    /**
     * Keeps the two views opposite: true shows the empty holder and hides the list layout, and
     * false does the reverse.
     */
    void showEmptyList(boolean show) {
        mDataListEmpty.show(show);
        UIHolder.showView(layoutList, !show);
    }

    @Override
    public void onShowView() {
        super.onShowView();
        App.screen.bottomNavigation.select(new BottomNavigationItem.Sports(true));

        // Started on each show and invalidated in onHideView and onDestroy, so the timer runs only
        // while the fragment is shown.
        adapter.startTimer();

        refreshBanners();
        refreshFavorite();

        showTopTimeFilter();

        // onAppEvent handles this event by clearing showAllLive, resetting the league list and
        // starting SPORT_DATA_LOAD.
        App.eventCall(Const.Event.MATCH_FILTER_CHANGE);

        OldTrackTool.setAttrb("last_visited_category", adapter.sportItem.code);
    }

    /**
     * Only active when the hybrid dashboard is allowed. The wrapper is built once and reused. The
     * holder is cleared before re-adding it, so repeated shows never stack a second copy.
     */
    private void showTopTimeFilter() {
        if (App.data.appInfo.allowedHybridDashboard) {
            ViewGroup layout = (ViewGroup) findView(R.id.topTimeFilterHolder);
            if (topTimeFilter == null) {
                topTimeFilter = new TimeFilterWrapper(layout.getContext());
            }
            layout.removeAllViews();
            layout.addView(topTimeFilter);
        }
    }

    @Override
    public void onHideView() {
        super.onHideView();
        adapter.invalidateTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a destroy that happens when onCreateView never built the adapter.
        if (adapter != null) {
            adapter.invalidateTimer();
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Routing by child type: a LeagueItem opens a virtual-sport screen or the league detail,
        // and a MatchItem is logged and opens DetailLiveFragment. Any other type returns false and
        // leaves the click unhandled.
        EntityItem item = adapter.getChild(groupPosition, childPosition);

        if (item instanceof LeagueItem) {
            if (StsTool.isVirtual(adapter.sportItem)) {
                // vSport3Enabled picks which of the two virtual-sport screens is opened.
                if (App.data.appInfo.vSport3Enabled) {
                    App.screen.contentAdd(VirtualSportFragment.class, item);
                } else {
                    App.screen.contentAdd(VsportFragment.class, item);
                }
            } else {
                App.screen.contentAdd(LeagueDetailFragment.class, item);
            }
            return true;
        }

        if (item instanceof MatchItem) {
            TrackTool tracking = App.getTracking();
            // Logs the match name, both contestants, display type, league region, section name and
            // the list's current vertical scroll offset.
            tracking.logMatchClick(item.name, ((MatchItem) item).contestant1Name,
                    ((MatchItem) item).contestant2Name, ((MatchItem) item).displayType, ((MatchItem) item).league.region.name, "Sport Detail", listView.getScrollY());
            App.screen.contentAdd(DetailLiveFragment.class, item);
            return true;
        }

        return false;
    }

    @Override
    public void onAppEvent(int event) {
        super.onAppEvent(event);

        // Live offer updates only reload; a finished prematch offer also resets the league list
        // first.
        if (event == Const.Event.LIVE_OFFER_FINISH || event == Const.Event.LIVE_NOTIFY_OFFER_FINISH) {
            startAction(Const.Action.SPORT_DATA_LOAD);

        } else if (event == Const.Event.PREM_OFFER_FINISH) {
            adapter.resetLeagueList();
            startAction(Const.Action.SPORT_DATA_LOAD);

        } else if (event == Const.Event.COUPON_ITEM_CHANGE || event == Const.Event.BETTING_ACCEPTED_FINISHED) {
            refreshBannersHolder();

        } else if (event == Const.Event.CLIENT_LOGIN || event == Const.Event.CLIENT_LOGOUT
                || event == Const.Event.NETWORK_ATTACHED || event == Const.Event.NETWORK_DETACHED) {
            refreshBanners();

        } else if (event == Const.Event.MATCH_FILTER_CHANGE) {
            // A filter change drops the show-all-live state and rebuilds the leagues. It also logs
            // a listing pageview with the selected bottom-navigation tab and the sport name.
            adapter.showAllLive = false;
            adapter.resetLeagueList();
            startAction(Const.Action.SPORT_DATA_LOAD);
            Map<String, Object> params = new HashMap<>();
            params.put("filter_tab", App.screen.bottomNavigation.getSelectedName());
            params.put("sport", sportItem.name);
            App.getTracking().logPageviewEvent("listing_visit", "Listing", params);
        } else if (event == Const.Event.HEADER_FAVOURITE_CLICK) {
            // Flips the favourite flag on the adapter's item, tracks the change, then syncs the
            // header button.
            adapter.sportItem.favouriteInvert();

            TrackToolUtils.trackSportItemFavouriteChange(adapter.sportItem);

            refreshFavorite();

        } else if (event == Const.Event.FAVOURITE_SPORT_CHANGE) {
            refreshFavorite();

        } else if (event == Const.Event.FAVOURITE_LEAGUE_CHANGE || event == Const.Event.FAVOURITE_MATCH_CHANGE) {
            startAction(Const.Action.SPORT_DATA_LOAD);
        }
    }

    @Override
    protected void onActionStart(int action) {
        super.onActionStart(action);
    }

    @Override
    protected void onActionExec(int action) {
        super.onActionExec(action);

        // Data work happens in the exec phase, and view updates wait for onActionFinish.
        if (action == Const.Action.SPORT_DATA_LOAD) {
            adapter.refreshData();
            liveMatchesCount = App.server.live.selectVisibleMatchCount(sportItem);
        }
    }

    @Override
    protected void onActionFinish(int action) {
        super.onActionFinish(action);

        if (action == Const.Action.SPORT_DATA_LOAD) {
            adapter.refreshView(listView);
            // The empty state is decided only after the adapter has redrawn, from
            // adapter.isEmpty().
            showEmptyList(adapter.isEmpty());
        }
    }

    private void refreshFavorite() {
        mHeader.setFavourite(adapter.sportItem.isFavourite());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The banner header view is removed only in production outside kiosk mode.
        if (App.envrs.isPROD() && !App.envrs.isKioskMode) {
            listView.removeHeaderView(propagView);
        }
    }

    @Override
    public String getSectionName() {
        return "Sport Detail";
    }
}
