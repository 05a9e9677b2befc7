/*
 * Shows the sports dashboard as a grid of tiles. The grid holds fixed feature tiles picked by the
 * current match filter, then the sports that have matches under that filter, then greyed-out
 * default sports that pad a short grid. Events and lifecycle callbacks start ACTION_TILES_REFRESH.
 * onActionStart clears filteredSportsListCache. onActionExec queries the prematch and live offers
 * into a temporary list and copies it into the cache through runOnUiThread. onActionFinish
 * rebuilds sportTiles with addTiles and hands them to the adapter through listSpotCache. The
 * filter comes from the bottom navigation, or from TopTimeFilter when the hybrid dashboard is on;
 * banners or a footer page, search, messages, a temporary-account notice and a tooltip are managed
 * around the grid.
 */
package cz.teldedex.sts.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevan.core.anticorruption.BottomNavigationItem;
import com.selrevan.design.components.layout.ArrowDirection;
import com.selrevan.design.components.layout.ArrowPosition;
import com.selrevan.design.components.layout.TooltipWrapper;

import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.lib.model.SportList;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.adapter.HomePageTilesAdapter;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.OpenPdfDialog;
import cz.teldedex.sts.dialog.PayWallDialog;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.gui.timefilter.TimeFilterWrapper;
import cz.teldedex.sts.gui.timefilter.TopTimeFilter;
import cz.teldedex.sts.holder.BannersHolder;
import cz.teldedex.sts.holder.DataListEmptyHolder;
import cz.teldedex.sts.holder.PrivateMessageHeaderHolder;
import cz.teldedex.sts.holder.SearchPanelHolder;
import cz.teldedex.sts.model.SportHomePageTile;
import cz.teldedex.sts.shop.util.KioskTool;
import cz.teldedex.sts.tool.DashboardNotificationData;
import cz.teldedex.sts.tool.InsiderKeeper;
import cz.teldedex.sts.tool.LinkTool;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.tool.TemporaryAccountHelper;
import cz.teldedex.sts.tool.VerificationNavigator;
import cz.teldedex.sts.tool.tracking.OldTrackTool;
import cz.teldedex.sts.ui.HomePageNestedScrollView;
import cz.teldedex.sts.ui.TempAccountNotificationView;

import java.time.Clock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SportsFragment extends AppFragment {
    /**
     * Columns per grid row: 4 on tablets, 3 otherwise, the same value onCreateView gives the
     * GridLayoutManager. Multiplied by HEIGHT_RATIO it gives the minimum tile count that
     * getDisabledSportList pads up to: 12 on a phone, 16 on a tablet.
     */
    public static final int ROW_RATIO = App.envrs.isTablet ? 4 : 3;
    private static final int HEIGHT_RATIO = 4;
    /**
     * Action ids passed to startAction and compared in the onAction callbacks, so the two must
     * stay distinct.
     */
    private static final int ACTION_FILTER_CHANGE = 10125;
    private static final int ACTION_TILES_REFRESH = 10124;
    public SearchPanelHolder mSearchPanelHolder;
    private PrivateMessageHeaderHolder mPrivateMessageHeaderHolder;
    private RecyclerView tilesRecycleView;
    private HomePageTilesAdapter mRecycleAdapter;
    private DataListEmptyHolder mDataListEmpty;
    private HomePageNestedScrollView homePageNestedScrollView;
    /**
     * Applied to the scroll view after every tile rebuild in addTiles; nothing in this class
     * assigns it, so each rebuild scrolls back to 0.
     */
    private int scrollPosition = 0;
    /**
     * Set when a tile refresh starts or sport images finish downloading, and cleared in
     * onActionFinish after any action.
     */
    private boolean onLoadData = false;
    /**
     * Working list that addTiles rebuilds from scratch; the adapter reads listSpotCache instead,
     * which is replaced in one step after the build, so the grid never shows a half-built list.
     */
    private final ArrayList<SportHomePageTile> sportTiles = new ArrayList<>();
    private final ArrayList<SportHomePageTile> listSpotCache = new ArrayList<>();
    /**
     * Sports with matches under the current filter: cleared when a refresh starts, filled on the
     * UI thread by onActionExec, then narrowed by prepareSportCache, which swaps in a new
     * SportList object rather than editing this one.
     */
    private SportList filteredSportsListCache = new SportList();
    private TimeFilterWrapper topTimeFilter;
    /**
     * Stays false until the first onShowView finishes, so the banner auto-advance only happens
     * when the view is shown again.
     */
    private boolean viewInitialized = false;
    private TempAccountNotificationView tempAccountNotificationView;
    private TemporaryAccountHelper tempAccountHelper;
    /**
     * Builds its own TemporaryAccountHelper, separate from the tempAccountHelper field, from the
     * same client info, system clock and settings.
     */
    private final VerificationNavigator verificationNavigator = new VerificationNavigator(
            App.data.appInfo,
            App.data.clientInfo,
            new TemporaryAccountHelper(
                    App.data.clientInfo,
                    Clock.systemDefaultZone(),
                    App.bsLib.getSetting()
            )
    );

    @Override
    public boolean allowCouponCircle() {
        return true;
    }

    @Override
    public int getLayerId() {
        return R.layout._sports_fragment;
    }

    @Override
    public boolean allowFilterPanel() {
        return true;
    }

    @Override
    public int getYPosSwipeToCoupon() {
        return App.getDimenRes(R.dimen._new_product_item_height);
    }

    @Override
    public boolean allowSwipeToCoupon(MotionEvent event) {
        // Coupon swipe is refused while the touch started on the banner carousel, so swiping
        // banners sideways does not also trigger the coupon gesture.
        return super.allowSwipeToCoupon(event)
            && (bannersHolder == null || !bannersHolder.isTouchSource());
    }

    @Override
    public String getSectionName() {
        return "Sports";
    }

    @Override
    protected void onCreateView() {
        // A menu intent left by the activity is handled before the view is built;
        // iconMenuClickProcess resets it to -1 so it runs only once.
        if (LibActivity.iconMenuIntent != -1) iconMenuClickProcess(LibActivity.iconMenuIntent);

        TextView topTitle = (TextView) findView(R.id.new_title);
        topTitle.setText(R.string.sports);
        tilesRecycleView = (RecyclerView) findView(R.id.tilesRecycleView);
        // Nested scrolling is off so the grid scrolls as part of HomePageNestedScrollView instead
        // of on its own.
        tilesRecycleView.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(App.screen, App.envrs.isTablet ? 4 : 3);
        tilesRecycleView.setLayoutManager(gridLayoutManager);

        homePageNestedScrollView = (HomePageNestedScrollView) findView(R.id.homePageNestedScrollView);

        mPrivateMessageHeaderHolder = new PrivateMessageHeaderHolder(contentView);
        // The adapter keeps this list instance; addTiles refills it in place, so the field must
        // never be reassigned.
        mRecycleAdapter = new HomePageTilesAdapter(listSpotCache);
        tilesRecycleView.setAdapter(mRecycleAdapter);

        mDataListEmpty = new DataListEmptyHolder(contentView, -1);
        // The empty-state view stays hidden until the first rebuild decides whether any tile
        // exists.
        showEmptyList(false);

        View layoutBannerPanelView = findView(R.id.layout_banner_panel);
        // Without the hybrid dashboard the footer web page is set up and, outside kiosk mode,
        // banners are created. In kiosk or hybrid mode bannersHolder stays null, which
        // allowSwipeToCoupon and onShowView check for.
        if (!App.data.appInfo.allowedHybridDashboard) {
             inicializeFooterWebView();
            if (App.envrs.isKioskMode) {
                UIHolder.showView(layoutBannerPanelView, false);
            } else {
                UIHolder.showView(layoutBannerPanelView, true);
                bannersHolder = new BannersHolder(
                    layoutBannerPanelView,
                    "MOBILE,DASHBOARD_MAIN",
                    true,
                    -1L,
                    -1L,
                    -1L,
                    false,
                    true,
                    "Home"
                );
            }
        } else {
            UIHolder.showView(layoutBannerPanelView, false);
            UIHolder.showView(findView(R.id.webview_footer), false);
        }

        mSearchPanelHolder = new SearchPanelHolder(contentView);
        tempAccountNotificationView = (TempAccountNotificationView) findView(R.id.temp_account_notification);
        // The helper the notice and its dismiss button read from; it is created after the view
        // lookups and before the listeners that use it.
        tempAccountHelper = new TemporaryAccountHelper(
            App.data.clientInfo,
            Clock.systemDefaultZone(),
            App.bsLib.getSetting()
        );

        tempAccountNotificationView.setOnActionButtonClickListener(
            view -> verificationNavigator.openVerification(
                    VerificationNavigator.Source.HOME_DASHBOARD,
                    "?utm_source=onpage_notification&utm_medium=app&utm_campaign=na"
            )
        );

        tempAccountNotificationView.setOnDismissClickListener(
                view -> {
                    // The dismissal is stored first, and then the notice is refreshed from the
                    // helper so its visibility follows the new state.
                    tempAccountHelper.setDashboardNotificationDismissed();
                    refreshTempAccountNotification();
                }
        );

        setupTimeFilterTooltip();
        // The first tile load starts as soon as the views exist.
        startAction(ACTION_TILES_REFRESH);
    }

    /**
     * On pause, any search is cancelled, the search panel is collapsed and the page goes back to
     * the top. The null checks cover a call before onCreateView has run.
     */
    public void onPauseActivity() {
        if (mSearchPanelHolder != null) {
            mSearchPanelHolder.cancel();
        }
        if (homePageNestedScrollView != null){
            homePageNestedScrollView.searchPanelShow(false, true);
            homePageNestedScrollView.scrollTo(0, 0);
        }
    }

    @Override
    public void onShowView() {
        super.onShowView();
        App.screen.bottomNavigation.select(new BottomNavigationItem.Sports(true));
        // The time filter is reattached to its holder on every show.
        showTopTimeFilter();
        if (App.envrs.isKioskMode) {
            if (App.screen.tabKioskPanelHolder != null) {
                // Kiosk tab panel highlight: button 0 while this screen is visible, and onHideView
                // sets it back to 4.
                App.screen.tabKioskPanelHolder.buttonSelect = 0;
                App.screen.tabKioskPanelHolder.refreshView();
            }
        }

        refreshBanners();

        // Only re-shows advance the banner; the first show after creation keeps the initial
        // banner.
        if (bannersHolder != null && viewInitialized) {
            bannersHolder.scrollToNextBanner();
        }
        if (!App.envrs.isKioskMode) {
            // Outside kiosk mode this raises MATCH_FILTER_CHANGE. Handled by onAppEvent below,
            // that event refreshes the tiles and scrolls to the top.
            App.eventCall(Const.Event.MATCH_FILTER_CHANGE);
        }
        mPrivateMessageHeaderHolder.show(true);
        refreshTempAccountNotification();
        viewInitialized = true;
    }

    @Override
    public void onHideView() {
        super.onHideView();
        if (App.envrs.isKioskMode) {
            if (App.screen.tabKioskPanelHolder != null) {
                App.screen.tabKioskPanelHolder.buttonSelect = 4;
                App.screen.tabKioskPanelHolder.refreshView();
            }
        }
    }

    @Override
    public void onAppEvent(int event) {
        super.onAppEvent(event);
        switch (event) {
            case Const.Event.PREM_OFFER_FINISH:
                startAction(ACTION_TILES_REFRESH);
                refreshBanners();
                break;

            case Const.Event.COUPON_ITEM_CHANGE:
                refreshBannersHolder();
                refreshTempAccountNotification();
                break;

            case Const.Event.BETTING_ACCEPTED_FINISHED:
                App.bsLib.getSetting().setBetFinished(true);
                refreshBannersHolder();
                refreshTempAccountNotification();
                break;

            case Const.Event.SPORT_IMAGE_DOWNLOAD_TASK_FINISH:
                // Images arriving need only a redraw, not a new offer query, so no refresh action
                // is started.
                onLoadData = true;
                onRefreshView();
                break;

            case Const.Event.LIVE_OFFER_FINISH:
            case Const.Event.CHANGE_LANG_FINISH:
            case Const.Event.SIDE_MENU_CLOSED:
            case Const.Event.ESPORT_CONFIG_CHANGE:
                startAction(ACTION_TILES_REFRESH);
                break;

            case Const.Event.NEW_PRIVATE_MESSAGE:
                mPrivateMessageHeaderHolder.show(true);
                break;

            case Const.Event.MATCH_FILTER_CHANGE:
                // A filter change closes the search panel and cancels any search before reloading,
                // so the results do not stay over the new grid.
                homePageNestedScrollView.searchPanelShow(false, true);
                mSearchPanelHolder.cancel();

                int filterNumber = App.screen.bottomNavigation.getCurrentFilter();
                if (App.data.appInfo.allowedHybridDashboard) {
                    filterNumber = TopTimeFilter.INSTANCE.getSelectedFilter();
                }

                // Only the ALL_ACTIVE filter logs the dashboard page view, with its filter tab
                // label.
                if (filterNumber == Const.MatchFilter.ALL_ACTIVE) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("filter_tab", "Wszystko");
                    App.getTracking().logPageviewEvent("dashboard_visit", "Dashboard", params);
                }
                // Both actions start: the refresh rebuilds the tiles, and the finish of
                // ACTION_FILTER_CHANGE posts a scroll back to the top.
                startAction(ACTION_TILES_REFRESH);
                startAction(ACTION_FILTER_CHANGE);
                break;

            case Const.Event.NETWORK_ATTACHED:
            case Const.Event.NETWORK_DETACHED:
                refreshBanners();
                break;

            case Const.Event.CLIENT_LOGIN:
            case Const.Event.CLIENT_LOGOUT:
                refreshBanners();
                mPrivateMessageHeaderHolder.show(true);
                startAction(ACTION_TILES_REFRESH);
                break;

            case Const.Event.CLIENT_INFO_CHANGE:
                refreshTempAccountNotification();
                break;
        }
    }

    @Override
    protected void onActionStart(int actionId) {
        super.onActionStart(actionId);

        // The cache is cleared as soon as a refresh starts, so no sport from the previous filter
        // lingers until the new list arrives.
        if (actionId == ACTION_TILES_REFRESH) {
            onLoadData = true;
            filteredSportsListCache.clear();
        }
    }

    @Override
    protected void onActionExec(int actionId) {
        super.onActionExec(actionId);

        // Two lists are built here. The filtered list follows the filter: LIVE_ALL_ACTIVE takes
        // only live sports, ALL_ACTIVE takes prematch plus live sports, and any other filter takes
        // prematch sports for that filter and the selected date. The reference list always holds
        // all active prematch plus live sports.
        if (actionId == ACTION_TILES_REFRESH) {
            final SportList sportsListPrematch = new SportList();
            final SportList filteredSportsListTemp = new SportList();

            int filterNumber = App.screen.bottomNavigation.getCurrentFilter();
            // Stays empty unless the hybrid dashboard supplies a selected date from the top time
            // filter.
            String selectedTimeFilterDate = "";
            if (App.data.appInfo.allowedHybridDashboard) {
                filterNumber = TopTimeFilter.INSTANCE.getSelectedFilter();
                selectedTimeFilterDate = TopTimeFilter.INSTANCE.getSelectedDate();
            }
            if (filterNumber != Const.MatchFilter.LIVE_ALL_ACTIVE) {
                App.server.prem.selectSport(filteredSportsListTemp, filterNumber, selectedTimeFilterDate);
            }
            if (filterNumber == Const.MatchFilter.LIVE_ALL_ACTIVE || filterNumber == Const.MatchFilter.ALL_ACTIVE) {
                App.server.live.selectSportsForActiveMatch(filteredSportsListTemp, false);
            }

            // Reference list covering every active sport, used below to give the filtered list
            // consistent indexes and prematch order.
            App.server.prem.selectSport(sportsListPrematch, Const.MatchFilter.ALL_ACTIVE);
            App.server.live.selectSports(sportsListPrematch);

            // Indexes and prematch order are copied for these three filters only; any other filter
            // keeps the values the server query gave.
            if (filterNumber == Const.MatchFilter.LIVE_ALL_ACTIVE ||
                    filterNumber == Const.MatchFilter.ALL_TODAY ||
                    filterNumber == Const.MatchFilter.ALL_ACTIVE) {
                SportsListFragment.setSportIndexesAndPremOrderFromPrematch(
                        filteredSportsListTemp,
                        sportsListPrematch
                );
            }

            // The list is sorted before it goes to the UI thread, so the cache only ever receives
            // the finished order.
            StsTool.sortSportList(filteredSportsListTemp);

            Runnable insertListOnUiThread = new Runnable() {
                @Override
                public void run() {
                    // Copies into the existing cache object, which onActionStart cleared.
                    filteredSportsListTemp.copyTo(filteredSportsListCache);
                }
            };

            App.context.runOnUiThread(insertListOnUiThread);
        }
    }

    @Override
    protected void onActionFinish(int actionId) {
        super.onActionFinish(actionId);

        if (actionId == ACTION_TILES_REFRESH) {
            // Tiles are rebuilt first; the scroll view is then initialised with the search panel
            // against the new content.
            addTiles();
            homePageNestedScrollView.init(mSearchPanelHolder.mSearchPanel);
        }
        if (actionId == ACTION_FILTER_CHANGE) {
            // Posted so the scroll runs after the layout pass caused by the new tiles, not before
            // it.
            homePageNestedScrollView.post(() -> homePageNestedScrollView.scrollTo(0, 0));
        }
        onLoadData = false;
    }

    private void showTopTimeFilter() {
        if (App.data.appInfo.allowedHybridDashboard) {
            ViewGroup topTimeFilterHolder = (ViewGroup) findView(R.id.topTimeFilterHolder);
            if (topTimeFilter == null) {
                // Created once and reused. removeAllViews below detaches it before it is added
                // again, since a view that still has a parent cannot be added.
                topTimeFilter = new TimeFilterWrapper(topTimeFilterHolder.getContext());
            }
            topTimeFilterHolder.removeAllViews();
            topTimeFilterHolder.addView(topTimeFilter);
        }
    }

    /**
     * Switches between the empty-state holder and the grid; exactly one of the two is visible.
     */
    void showEmptyList(boolean showEmpty) {
        mDataListEmpty.show(showEmpty);
        UIHolder.showView(tilesRecycleView, !showEmpty);
    }

    /**
     * Intercepts every link in the footer page and returns true, so the web view never navigates
     * by itself. App deep links go to InsiderKeeper with a refresh event, PDFs open in the in-app
     * PDF dialog, and anything else goes to an external ACTION_VIEW activity.
     */
    final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {}

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith(Const.PL_STS_BETAPP)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                InsiderKeeper.onNewIntent(intent);
                App.eventCall(Const.Event.PROPAG_REFRESH);
                OldTrackTool.sendScreen("NOT_HS - Ekran po wybraniu: Marketing Box");
                return true;
            }
            // The privacy-policy file is tested before the general ".pdf" case because its name
            // also contains ".pdf". It opens in GDPR mode when oneTrustEnabled is set, and in
            // standard mode otherwise.
            if (url.contains("polityka-prywatnosci.pdf")) {
                ProgressDialog.open(R.string.loading);
                OpenPdfDialog.Factory.open(
                        getContext(),
                        url,
                        App.data.appInfo.oneTrustEnabled
                                ? OpenPdfDialog.Mode.Gdpr.INSTANCE
                                : OpenPdfDialog.Mode.Standard.INSTANCE
                );
            } else if (url.contains(".pdf")) {
                ProgressDialog.open(R.string.loading);
                OpenPdfDialog.Factory.open(getContext(), url);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                App.screen.startActivity(intent);
            }

            return true;
        }
    };

    /**
     * Zoom is turned off in every case. The page loads only outside kiosk mode and when a footer
     * URL exists, with JavaScript on and caching disabled and cleared, so each load fetches fresh
     * content; otherwise the view is gone.
     */
    private void inicializeFooterWebView() {
        WebView webView = (WebView) findView(R.id.webview_footer);
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setSupportZoom(false);

        String url = LinkTool.getHomeFooterUrl();
        if (!App.envrs.isKioskMode && url != null) {
            webView.setVisibility(View.VISIBLE);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.clearCache(true);
            webView.loadUrl(url);
        } else {
            webView.setVisibility(View.GONE);
        }
    }

    /**
     * Example on a phone, filter ALL_ACTIVE, no stream and no virtual sport: custom tiles are top
     * 25, coming and bet games, so customTilesSize is 3. With 5 allowed sports, sportTilesNumber
     * is 8 and up to 4 disabled sports pad the grid to 12. The loop skips i 0 to 2, adds the
     * sports at i 3 to 7, and tries disabled sports at i 8 to 11.
     */
    private void addTiles() {
        sportTiles.clear();
        putCustomOrderTiles();
        // Custom tiles are placed first, and the cache is then filtered by allowed codes, so the
        // counts below use the sports that can actually appear.
        prepareSportCache();
        int sportTilesNumber = filteredSportsListCache.size() + sportTiles.size();
        int customTilesSize = sportTiles.size();

        int filterNumber = App.screen.bottomNavigation.getCurrentFilter();
        if (App.data.appInfo.allowedHybridDashboard) {
            filterNumber = TopTimeFilter.INSTANCE.getSelectedFilter();
        }

        // && binds tighter than ||: padding is skipped with the hybrid dashboard, or with the live
        // filter in kiosk mode, and is computed in every other case.
        SportList disabledSportList =
                App.data.appInfo.allowedHybridDashboard ||
                        filterNumber == Const.MatchFilter.LIVE_ALL_ACTIVE && App.envrs.isKioskMode
                ? new SportList()
                : getDisabledSportList(sportTilesNumber);
        int allTilesSize = sportTilesNumber + disabledSportList.size();
        int k = 0;

        // Indices from customTilesSize up to customTilesSize + filteredSportsListCache.size() take
        // active sports from the cache. Indices below customTilesSize belong to the custom tiles
        // already added. Every later index takes the next disabled sport, and k moves on only
        // when that greyed-out tile was actually added.
        for (int i = 0; i < allTilesSize; i++) {
            if (i >= customTilesSize && i < filteredSportsListCache.size() + customTilesSize) {
                addToTiles(-1, filteredSportsListCache.get(i - customTilesSize));
            } else if (i >= customTilesSize && disabledSportList.get(k) != null) {
                SportHomePageTile sportHomePageTile = new SportHomePageTile();
                sportHomePageTile.setValues(disabledSportList.get(k), false);
                sportHomePageTile.setAlpha(0.4f);
                if (addToTiles(-1, sportHomePageTile)) k++;
            }
        }

        // The adapter list is swapped only after the build is complete, and then the grid is
        // notified once.
        listSpotCache.clear();
        listSpotCache.addAll(sportTiles);
        mRecycleAdapter.notifyDataSetChanged();
        homePageNestedScrollView.setScrollY(scrollPosition);
        // The empty state appears when no custom, active or padding tile passed the allow and hide
        // checks.
        showEmptyList(listSpotCache.isEmpty());
    }

    /**
     * Wraps a sport with matches as an active tile and passes it through the same hide and allow
     * checks as every other tile.
     */
    private void addToTiles(int position, SportItem sportItem) {
        SportHomePageTile sportHomePageTile = new SportHomePageTile();
        sportHomePageTile.setValues(sportItem, true);
        addToTiles(position, sportHomePageTile);
    }

    /**
     * Returns nothing once the grid already has HEIGHT_RATIO * ROW_RATIO tiles. Otherwise it walks
     * the default sports in order and takes each one that has no active sport with the same name
     * and whose code is allowed. It stops as soon as the gap is filled: with 10 tiles on a phone,
     * at most 2 are taken.
     */
    private SportList getDisabledSportList(int sportTilesNumber) {
        SportList alphaTiles = new SportList();
        int rowNumber = HEIGHT_RATIO * ROW_RATIO;

        if (sportTilesNumber < rowNumber) {
            Map<String, SportItem> activeSportsMap = new HashMap<>();
            synchronized (this) {
                // Active sports are matched by display name, so a default sport counts as active
                // only if its localised name equals the name the server returned.
                for (SportItem sport : filteredSportsListCache) {
                    if (sport.name != null) {
                        activeSportsMap.put(sport.name, sport);
                    }
                }
            }

            for (String sportName : defaultSportNames()) {
                if (activeSportsMap.get(sportName) == null &&
                        App.data.appInfo.isTileAllowed(sportCodeForSportName(sportName))) {
                    SportItem sportItem = new SportItem();
                    sportItem.name = sportName;
                    sportItem.code = sportCodeForSportName(sportName);
                    alphaTiles.add(sportItem);
                }
                // Checked after every name, allowed or not, so the result never exceeds the gap to
                // rowNumber.
                if (alphaTiles.size() >= rowNumber - sportTilesNumber) break;
            }
        }

        return alphaTiles;
    }

    /**
     * The order of this list decides which sports fill the padding first.
     */
    private List<String> defaultSportNames() {
        return Arrays.asList(
                App.getStringRes(R.string.sport_name_pilka_nozna),
                App.getStringRes(R.string.sport_name_tenis),
                App.getStringRes(R.string.sport_name_koszykowka),
                App.getStringRes(R.string.sport_name_siatkowka),
                App.getStringRes(R.string.sport_name_hokej_na_lodzie),
                App.getStringRes(R.string.sport_name_pilka_reczna),
                App.getStringRes(R.string.sport_name_siatkowka_plazowa),
                App.getStringRes(R.string.sport_name_baseball),
                App.getStringRes(R.string.sport_name_rugby),
                App.getStringRes(R.string.sport_name_futsal),
                App.getStringRes(R.string.sport_name_badminton),
                App.getStringRes(R.string.sport_name_zuzel),
                App.getStringRes(R.string.sport_name_darts),
                App.getStringRes(R.string.sport_name_futbol_amerykanski)
        );
    }

    /**
     * Maps a localised default-sport name back to the fixed code that isTileAllowed and
     * SportItem.code use; it must list the same names as defaultSportNames.
     */
    private String sportCodeForSportName(String sportName) {
        if (sportName.equals(App.getStringRes(R.string.sport_name_pilka_nozna))) return "pilka_nozna";
        if (sportName.equals(App.getStringRes(R.string.sport_name_tenis))) return "tenis";
        if (sportName.equals(App.getStringRes(R.string.sport_name_koszykowka))) return "koszykowka";
        if (sportName.equals(App.getStringRes(R.string.sport_name_siatkowka))) return "siatkowka";
        if (sportName.equals(
                App.getStringRes(R.string.sport_name_hokej_na_lodzie))) return "hokej_na_lodzie";
        if (sportName.equals(App.getStringRes(R.string.sport_name_pilka_reczna))) return "pilka_reczna";
        if (sportName.equals(
                App.getStringRes(R.string.sport_name_siatkowka_plazowa))) return "siatkowka_plazowa";
        if (sportName.equals(App.getStringRes(R.string.sport_name_baseball))) return "baseball";
        if (sportName.equals(App.getStringRes(R.string.sport_name_rugby))) return "rugby";
        if (sportName.equals(App.getStringRes(R.string.sport_name_futsal))) return "futsal";
        if (sportName.equals(App.getStringRes(R.string.sport_name_badminton))) return "badminton";
        if (sportName.equals(App.getStringRes(R.string.sport_name_zuzel))) return "zuzel";
        if (sportName.equals(App.getStringRes(R.string.sport_name_darts))) return "darts";
        if (sportName.equals(App.getStringRes(R.string.sport_name_futbol_amerykanski))) return "futbol_amerykanski";

        return "";
    }

    /**
     * Positions are explicit, so the order is fixed: with a stream and a virtual sport, ALL_ACTIVE
     * gives tv 0, top 25 1, virtual 2, coming 3, then bet games appended. A custom tile whose
     * position is past the current size is appended, so a hidden tile does not break the later
     * placements. Filters other than these three add no custom tiles.
     */
    private void putCustomOrderTiles() {

        int filterNumber = App.screen.bottomNavigation.getCurrentFilter();
        if (App.data.appInfo.allowedHybridDashboard) {
            filterNumber = TopTimeFilter.INSTANCE.getSelectedFilter();
        }

        switch (filterNumber) {
            case Const.MatchFilter.ALL_ACTIVE:
                if (App.server.live.isMatchesStream()) {
                    addToTiles(0, createCustomTile(R.string.tv_stream,
                            R.drawable._new_icon_tv_stream_64, "tvPage"));
                    addToTiles(1, createCustomTile(R.string.top_25L,
                            R.drawable._new_icon_top_25_64, "popularMatchesPage"));
                    if (App.data.appInfo.vSportEnabled
                            || App.data.appInfo.vSport3Enabled
                            || App.envrs.isKioskMode) {
                        addToTiles(2, createVSportTile());
                        addToTiles(3, createCustomTile(R.string.coming,
                                R.drawable._new_icon_coming_64, "soonMatchesPage"));
                    } else {
                        addToTiles(2, createCustomTile(R.string.coming,
                                R.drawable._new_icon_coming_64, "soonMatchesPage"));
                    }
                } else {
                    addToTiles(0, createCustomTile(R.string.top_25L,
                            R.drawable._new_icon_top_25_64, "popularMatchesPage"));
                    addToTiles(1, createCustomTile(R.string.coming,
                            R.drawable._new_icon_coming_64, "soonMatchesPage"));
                    if (App.data.appInfo.vSportEnabled
                            || App.data.appInfo.vSport3Enabled
                            || App.envrs.isKioskMode) {
                        addToTiles(2, createVSportTile());
                    }
                }
                addToTiles(-1, createBetGamesTile());
                break;

            case Const.MatchFilter.ALL_TODAY:
                addToTiles(0, createCustomTile(R.string.top_25L,
                    R.drawable._new_icon_top_25_64, "popularMatchesPage"));
                addToTiles(1, createCustomTile(R.string.coming,
                    R.drawable._new_icon_coming_64, "soonMatchesPage"));
                if (App.data.appInfo.vSportEnabled
                        || App.data.appInfo.vSport3Enabled
                        || App.envrs.isKioskMode) {
                    addToTiles(2, createVSportTile());
                }
                break;

            case Const.MatchFilter.LIVE_ALL_ACTIVE:
                if (App.server.live.isMatchesStream()) {
                    addToTiles(0, createCustomTile(R.string.tv_stream,
                            R.drawable._new_icon_tv_stream_64, "tvPage"));
                    addToTiles(1, createCustomTile(R.string.calendar,
                            R.drawable._new_icon_calendar_137_orange, "liveCalendarPage"));
                    addToTiles(2, createBetGamesTile());
                } else {
                    addToTiles(0, createCustomTile(R.string.calendar,
                            R.drawable._new_icon_calendar_137_orange, "liveCalendarPage"));
                    addToTiles(1, createBetGamesTile());
                }
                break;
        }
    }

    /**
     * Keeps only sports whose code is allowed as a tile, preserving their order, and then swaps
     * the new list in as the cache.
     */
    private void prepareSportCache() {
        SportList temp = new SportList();
        for (SportItem s : filteredSportsListCache) {
            if (App.data.appInfo.isTileAllowed(s.code)) temp.add(s);
        }
        filteredSportsListCache.clear();
        filteredSportsListCache = temp;
    }

    /**
     * Handles a pending menu shortcut: 1 opens the TV stream, 2 opens the deposit pay wall or,
     * when logged out, the login screen with a short toast, and 3 opens the coming matches. The
     * pending value is reset to -1 for every code, including unknown ones.
     */
    private void iconMenuClickProcess(int intent) {
        switch (intent) {
            case 1:
                SideMenuFragment.openTvStream();
                break;
            case 2:
                if (App.server.isClientLoggedOnLocal()) {
                    PayWallDialog.Companion.open();
                } else {
                    App.screen.contentAdd(LoginFragmentRouterKt.getLoginFragment(), null);
                    Toast.makeText(App.screen, "You need to log in to deposit money.", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                SideMenuFragment.openComing();
                break;
        }
        LibActivity.iconMenuIntent = -1;
    }

    /**
     * Builds a non-sport tile whose type string is what addToTiles tests against isTileForceHide
     * and isTileAllowed.
     */
    private SportHomePageTile createCustomTile(int titleResId, int iconResId, String type) {
        SportHomePageTile alphaTile = new SportHomePageTile();
        alphaTile.setValues(titleResId, iconResId, type);
        return alphaTile;
    }

    private SportHomePageTile createVSportTile() {
        SportHomePageTile sportHomePageTile = new SportHomePageTile();
        sportHomePageTile.setValues(StsTool.virtualSport, true);
        return sportHomePageTile;
    }

    private SportHomePageTile createBetGamesTile() {
        // Gives no tile in kiosk mode when bet games are off; addToTiles treats null as not added.
        if (App.envrs.isKioskMode && !KioskTool.betgames_enabled) return null;
        SportHomePageTile sportHomePageTile = new SportHomePageTile();
        sportHomePageTile.setValues(StsTool.betGamesSport, true);
        return sportHomePageTile;
    }

    /**
     * Returns whether the tile went in. Forced-hidden types are rejected first. Sport tiles are
     * then checked by sport code and all other tiles by type. Position -1 appends; for non-sport
     * tiles, a position at or past the current size also appends. addTiles relies on the return
     * value to advance its disabled-sport index.
     */
    private boolean addToTiles(int position, SportHomePageTile sportHomePageTile) {
        if (sportHomePageTile == null) return false;

        if (App.data.appInfo.isTileForceHide(sportHomePageTile.mType)) {
            return false;
        }

        if (sportHomePageTile.mType.equals("openSportPage")) {
            if (App.data.appInfo.isTileAllowed(sportHomePageTile.sportItem.code)) {
                if (position == -1) sportTiles.add(sportHomePageTile);
                else {
                    sportTiles.add(position, sportHomePageTile);
                }
            } else return false;
        } else {
            if (!App.data.appInfo.isTileAllowed(sportHomePageTile.mType)) return false;
            if (position == -1 || position >= sportTiles.size()) {
                sportTiles.add(sportHomePageTile);
            } else sportTiles.add(position, sportHomePageTile);
        }
        return true;
    }

    /**
     * The notice is shown, with the remaining days, only while the helper returns notification
     * data; otherwise it is gone.
     */
    private void refreshTempAccountNotification() {
        DashboardNotificationData dashboardNotificationData =
                tempAccountHelper.getDashboardNotificationData();

        if (dashboardNotificationData != null) {
            tempAccountNotificationView.setVisibility(View.VISIBLE);
            tempAccountNotificationView.setDaysRemaining(
                    dashboardNotificationData.getDaysRemaining()
            );
        } else {
            tempAccountNotificationView.setVisibility(View.GONE);
        }
    }

    /**
     * The tooltip appears only with the hybrid dashboard and until it is closed once. Closing
     * hides it and saves false under the same key that is read below with a default of true.
     */
    private void setupTimeFilterTooltip() {
        TooltipWrapper bottomMenuTooltip = (TooltipWrapper) findView(R.id.bottom_menu_tooltip);
        bottomMenuTooltip.setup(
            App.getStringRes(com.selrevan.shared.localization.R.string.tooltip_sports_time_filter_title),
            App.getStringRes(com.selrevan.shared.localization.R.string.tooltip_sports_time_filter_description),
            ArrowDirection.Up,
            ArrowPosition.Center,
            () -> {
                bottomMenuTooltip.setVisibility(View.GONE);
                App.setting.saveBoolean("showTimeFilterTooltip", false);
                // The callback type expects a return value, so the close handler returns null
                // after doing its work.
                return null;
            }
        );

        boolean shouldShowTooltip = App.data.appInfo.allowedHybridDashboard
                                    && App.setting.loadBoolean("showTimeFilterTooltip", true);

        if (shouldShowTooltip) {
            bottomMenuTooltip.setVisibility(View.VISIBLE);
        } else {
            bottomMenuTooltip.setVisibility(View.GONE);
        }
    }
}
