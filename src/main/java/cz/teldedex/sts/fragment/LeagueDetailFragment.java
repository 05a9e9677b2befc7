/*
 * Shows one league's offer as a list, taking the league from the context data and filling a
 * header, an optional banner header and the filter panel around a LeagueDetailAdapter. Loading
 * always goes through the LEAGUE_DATA_LOAD action. onActionStart opens the progress dialog and
 * shows the list, onActionExec asks the adapter to reload, and onActionFinish redraws, closes the
 * dialog and picks the empty state or the list. App events such as a restored network, a changed
 * match filter or coupon changes restart the load or redraw the adapter. The filter label and
 * button depend on counts the adapter holds after loading.
 */
package cz.teldedex.sts.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selrevan.core.anticorruption.BottomNavigationItem;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.OpptyFilterBundle;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.adapter.LeagueDetailAdapter;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.gui.timefilter.TimeFilterWrapper;
import cz.teldedex.sts.holder.BannersHolder;
import cz.teldedex.sts.holder.DataListEmptyHolder;
import cz.teldedex.sts.holder.HeaderHolder;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;
import cz.teldedex.sts.ui.UIListView;

import java.util.HashMap;
import java.util.Map;

public class LeagueDetailFragment extends AppFragment {

    /**
     * League being shown, set from contextData when the view is created; every header, tracking
     * and banner call below reads it.
     */
    public LeagueItem leagueItem;
    public OpptyFilterBundle selectedFilter = null;

    private HeaderHolder mHeader;
    private UIListView mListView;
    private DataListEmptyHolder mDataListEmpty;
    private View layoutList;

    private LeagueDetailAdapter mAdapter;
    private View mFilterArrow;
    private Button mFilterButton;
    private View mFilterPanel;
    private TextView opptyFilterText;

    /**
     * Opens the opportunity-type picker with this fragment as its context data; a changed choice
     * comes back as MATCH_FILTER_CHANGE, which reloads the league.
     */
    View.OnClickListener filterClick = v -> {
        App.screen.contentAdd(OpportunityTypeFragment.class, this);
    };

    private TimeFilterWrapper topTimeFilter;
    private View scrollUpButton;
    private View propagView;

    @Override
    public int getLayerId() {
        return R.layout._new_league_detail_fragment;
    }

    @Override
    protected void onCreateView() {
        // Casts the context data to LeagueItem and replaces it with the item StsTool.correctItem
        // returns, so later code works on the corrected item.
        leagueItem = StsTool.correctItem(leagueItem = (LeagueItem) contextData);
        mHeader = new HeaderHolder(this, contentView, true);
        mHeader.setNewIcon(leagueItem.region.sport.getNewIcon(App.getColorRes(R.color._new_white), true));
        mHeader.setTitle(leagueItem.name);
        mHeader.setDescript(leagueItem.region.name);
        mHeader.setFavouriteButton(true);
        mHeader.setAction1Button(false, -1);
        mHeader.setAction2Button(false, -1);

        layoutList = findView(R.id.layout_calendar_list);
        scrollUpButton = findView(R.id.layout_button_scroll_up);
        mDataListEmpty = new DataListEmptyHolder(contentView, -1);
        mListView = (UIListView) findView(R.id.listView);

        // Filter header inflated against the list but not attached, then added as the list's first
        // header.
        View preatchView = LayoutInflater.from(getLibActivity()).inflate(R.layout._new_filter_preatch, mListView, false);
        mListView.addHeaderView(preatchView);

        mFilterPanel = findView(R.id.opptyFilterPanel);
        opptyFilterText = (TextView) findView(R.id.opptyFilterText);
        mFilterButton = (Button) findView(R.id.filterButton);
        mFilterArrow = findView(R.id._new_league_detail_filter_arrow);

        mFilterButton.setOnClickListener(filterClick);

        mAdapter = new LeagueDetailAdapter(this);
        mListView.setAdapter(mAdapter);

        mListView.setScrollToUpButton(scrollUpButton);

        // Banners are built only outside kiosk mode; the holder is filtered by this league's id
        // and is given the list view.
        if (!App.envrs.isKioskMode) {
            propagView = App.getLayoutRes(R.layout._new_banners_layout, mListView);
            bannersHolder = new BannersHolder(propagView, "MOBILE,LEAGUE_SECTION", false, leagueItem.idLeague, -1L, -1L, false, true, "League Detail");
            bannersHolder.setListView(mListView);
            mListView.addHeaderView(propagView);
        }

        // Two event names are built from one template: the first puts "<sport code>_<league name>"
        // in the placeholder, the second only the league name. For sport code "F" and league "Cup"
        // they hold "F_Cup" and "Cup".
        String eventTemplate = Const.XTREMEPUSH.EVENT_VISIT_OFFER.replace(Const.XTREMEPUSH.EVENT_REGEX_OFFER_NAME, leagueItem.region.sport.code + "_" + leagueItem.name);
        String eventTemplate2 = Const.XTREMEPUSH.EVENT_VISIT_OFFER.replace(Const.XTREMEPUSH.EVENT_REGEX_OFFER_NAME, leagueItem.name);
        OldTrackTool.reportXtremePushEvent(eventTemplate, eventTemplate2);

        refreshData();
    }

    /**
     * True shows the empty-data holder and hides the list layout; false does the reverse, so
     * exactly one of them is visible.
     */
    void showEmptyList(boolean possition) {
        mDataListEmpty.show(possition);
        UIHolder.showView(layoutList, !possition);
    }

    @Override
    public void onShowView() {
        super.onShowView();
        // With the hybrid dashboard on, the bottom bar marks Games for virtual sports and Sports
        // for all others.
        if (App.isHybridDashboardAllowed()) {
            if (StsTool.isVirtual(leagueItem.region.sport)) {
                App.screen.bottomNavigation.select(new BottomNavigationItem.Games(true));
            } else {
                App.screen.bottomNavigation.select(new BottomNavigationItem.Sports(true));
            }
        }
        onRefreshView();
        refreshFavorite();
        refreshBanners();
        showTopTimeFilter();
        OldTrackTool.sendScreen("NOT_HS - Widok ligi w zakładach prematch: ", "League", leagueItem.region.name + " : " + leagueItem.name);

        Map<String, Object> params = new HashMap<>();
        params.put("place_of_bet", "regular");
        App.getTracking().logPageviewEvent("match_visit", "Match", params);
    }

    /**
     * The wrapper is created once and reused on every show. The holder is emptied first, because a
     * view that already has a parent cannot be added again.
     */
    private void showTopTimeFilter() {
        if (App.data.appInfo.allowedHybridDashboard) {
            final ViewGroup topTimeFilterHolder = (ViewGroup) findView(R.id.topTimeFilterHolder);
            if (topTimeFilter == null) {
                topTimeFilter = new TimeFilterWrapper(topTimeFilterHolder.getContext());
            }

            topTimeFilterHolder.removeAllViews();
            topTimeFilterHolder.addView(topTimeFilter);
        }
    }

    @Override
    public void onRefreshView() {
        super.onRefreshView();
        mAdapter.refreshView();

        updateFilterButtonText();
    }

    public void refreshData() {
        startAction(Const.Action.LEAGUE_DATA_LOAD);
    }

    private void refreshFavorite() {
        mHeader.setFavourite(leagueItem.isFavourite());
    }

    /**
     * Returns early while the fragment is not attached. With side bets and at least one adapter
     * row, it shows the button, arrow and stroked panel, with the type name on the button.
     * Otherwise it hides the button and arrow, clears the background and puts the type name in the
     * label.
     */
    protected void updateFilterButtonText() {
        if (!isAdded()) return;
        if (mAdapter.sideBetsCount > 0 && mAdapter.getCount() > 0) {
            UIHolder.showView(mFilterButton, true);
            mFilterPanel.setBackgroundResource(R.drawable._new_bg_normal_stroke_light);
            UIHolder.showView(mFilterArrow, true);
            UIHolder.setText(opptyFilterText, R.string.fun_filter);
            mFilterButton.setText(mAdapter.opptyTypeName);
        } else {
            UIHolder.showView(mFilterArrow, false);
            UIHolder.show1View(mFilterButton, false);
            mFilterPanel.setBackground(null);
            opptyFilterText.setText(mAdapter.opptyTypeName);
        }
    }

    @Override
    public void onAppEvent(int event) {
        super.onAppEvent(event);
        switch (event) {
            // Login, logout and loss of network change only which banners apply, so the list is
            // left as it is.
            case Const.Event.CLIENT_LOGIN:
            case Const.Event.CLIENT_LOGOUT:
            case Const.Event.NETWORK_DETACHED:
                refreshBanners();
                return;
            case Const.Event.NETWORK_ATTACHED:
                // A restored network reloads only when nothing has been loaded yet, so an existing
                // list is not thrown away.
                if (mAdapter.isEmpty()) {
                    startAction(Const.Action.LEAGUE_DATA_LOAD);
                }
                refreshBanners();
                return;
            // Coupon changes alter only how rows look, so the adapter redraws without reloading.
            case Const.Event.COUPON_ITEM_CHANGE:
            case Const.Event.BETTING_ACCEPTED_FINISHED:
                mAdapter.refreshView();
                refreshBannersHolder();
                return;
            case Const.Event.MATCH_FILTER_CHANGE:
                startAction(Const.Action.LEAGUE_DATA_LOAD);
                return;
            // The header star flips the league's favourite flag locally, records the click and
            // redraws the star.
            case Const.Event.HEADER_FAVOURITE_CLICK:
                leagueItem.favouriteInvert();
                OldTrackTool.sendEvent("click_hs_favorite_league");
                refreshFavorite();
                return;
            case Const.Event.FAVOURITE_LEAGUE_CHANGE:
                refreshFavorite();
                return;
        }
    }

    @Override
    protected void onActionStart(int action) {
        super.onActionStart(action);
        switch (action) {
            case Const.Action.LEAGUE_DATA_LOAD:
                // The list is shown while loading, so the empty-state holder from a previous load
                // is hidden until the result is known.
                ProgressDialog.open(R.string.loading);
                showEmptyList(false);
                break;
        }
    }

    @Override
    protected void onActionExec(int action) {
        super.onActionExec(action);
        switch (action) {
            case Const.Action.LEAGUE_DATA_LOAD:
                mAdapter.refreshData();
                break;
        }
    }

    @Override
    protected void onActionFinish(int action) {
        super.onActionFinish(action);
        switch (action) {
            case Const.Action.LEAGUE_DATA_LOAD:
                mAdapter.refreshView();
                ProgressDialog.close();
                // The empty state is chosen from the adapter after the reload, and the filter text
                // is recomputed from the new counts.
                showEmptyList(mAdapter.isEmpty());
                updateFilterButtonText();
                break;
        }
    }

    @Override
    public boolean allowCouponCircle() {
        return true;
    }

    @Override
    public boolean allowFilterPanel() {
        return true;
    }

    @Override
    public String getSectionName() {
        return "League Detail";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the banner header from the list when the view is destroyed, in production builds
        // outside kiosk mode.
        if (App.envrs.isPROD() && !App.envrs.isKioskMode) {
            mListView.removeHeaderView(propagView);
        }
    }
}
