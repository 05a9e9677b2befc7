/*
 * Shows the virtual sports offer: a scrolling list of league matches under a header with league
 * tabs, season tabs, filters, an optional video web view, and a chat panel that can replace the
 * whole screen. Work runs through the AppFragment action pipeline. Each startAction id passes
 * through onActionStart, then onActionExec, where the offer is loaded into virtualLeagues and
 * leagueItem is chosen, then onActionFinish, where holders and adapters redraw. While the view is
 * shown, a 500 ms timer refreshes the header and season tabs. In kiosk mode a remote config is
 * fetched first, and it supplies the offer URL used by the first offer load.
 */
package cz.teldedex.sts.vsport;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.selrevan.core.anticorruption.BottomNavigationItem;
import com.selrevan.core.domain.firebase.Analytics;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.LeagueList;
import cz.teldedex.lib.model.OpptyFilterBundle;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.adapter.DetailPremOpptyAdapter;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.dialog.TutorialVsportDialog;
import cz.teldedex.sts.fragment.ChatTabFragment;
import cz.teldedex.sts.holder.DataListEmptyVirtualHolder;
import cz.teldedex.sts.shop.Api.ApiClient;
import cz.teldedex.sts.shop.Api.ConfService;
import cz.teldedex.sts.shop.Api.VsportConfResponse;
import cz.teldedex.sts.shop.util.KioskTool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VsportFragment extends AppFragment {

    /**
     * Default offer endpoint. It is static, so when onCreateView switches it to the UAT endpoint,
     * the change lasts for every later instance in the process.
     */
    static String VIRTUAL_URL = "https://vsapi.betting.example/v2/virtual-sports/mobile/offer";
    /**
     * URL actually passed to loadVirtualOffer. It is chosen in onCreateView and replaced by the
     * kiosk config URL once that config is applied.
     */
    String vsport_url;
    ExpandableListView mExpandableListView;
    LinearLayout layoutSwictWebview;
    LinearLayout layoutSeassonTab;
    LinearLayout layoutProgressWebview;
    LinearLayout layoutShowWebview;
    RelativeLayout layoutRootWebView;
    TextView textVideo;
    LinearLayout mFilterLayout;

    public DataListEmptyVirtualHolder mDataListEmpty;
    VsportHeaderHolder mVirtualHeader;
    public VsportSeassonHolder mVsportSeassonHolder;
    public VsportFilterHolder mVsportFilterHolder;
    ChatTabFragment chatTabFragment;

    WebView webView;
    View mHeaderPanel;
    View frameRoot;
    View frameChat;
    LinearLayout mLayoutListViews;
    ListView mListView;
    TextView noNetworkInfoText;

    int width;
    int height;
    int sizeDimension;
    /**
     * True until the first offer load returns at least one league. Several branches use it to tell
     * the initial load apart from later refreshes.
     */
    boolean isFirstOpen = true;
    boolean isWebViewStartLoad = false;
    /**
     * Remembers that chat was open, so NETWORK_ATTACHED can reopen it after a disconnect closed
     * it.
     */
    boolean isShowChat = false;
    public boolean isTabSelected;
    /**
     * Holds the chosen filter bundle, or null when no filter is chosen.
     */
    public OpptyFilterBundle selectedFilter = null;
    public String lastMatchDateTime = "";
    public String viedeoUrl = "";

    public LeagueItem leagueItem;
    public VsportAdapter mAdapter;
    public DetailPremOpptyAdapter singleTennisAdapter;
    public boolean isFilterSelected = false;
    public boolean isUrlSet = false;

    /**
     * Filled by loadVirtualOffer together with virtualLeagues on each offer load.
     */
    public HashMap<String, Integer> leaguesOpptyFilters = new HashMap<>();
    public LeagueList virtualLeagues = new LeagueList();
    private Analytics analytics = KoinJavaComponent.get(Analytics.class);

    /**
     * Minimum gap of 60,000 ms between kiosk config requests. It is compared with the static
     * lastTimeVsportConf, so the limit is shared by all instances.
     */
    private static final long VSPORT_CONF_TIME_INTERVAL = 60 * 1000;
    /**
     * Zero means no successful config request yet, so the first check always passes. It is updated
     * only on a successful response, so a failed request is retried on the next call.
     */
    private static long lastTimeVsportConf = 0L;

    @Override
    public boolean allowFilterPanel() {
        return App.isHybridDashboardAllowed();
    }

    @Override
    public int getLayerId() {
        return R.layout._new_league_virtual_detail_fragment;
    }

    @Override
    protected void onCreateView() {
        // Runs for every view creation and records the same fixed user property value each time.
        analytics.setUserProperty("exp_vs_dash_app25", "A");
        // Outside production, a server whose info name contains "UAT" switches the shared static
        // endpoint to its UAT counterpart.
        if(!App.envrs.isPROD() && Dev.util.getServerInfoItem().name.contains("UAT")) {
            VIRTUAL_URL = "https://vsapi-uat.betting.example/v2/virtual-sports/mobile/offer";
        }

        // Kept hidden until the first VIRTUAL_LEAGUE_DATA_LOAD finishes, so the user never sees
        // empty holders.
        contentView.setVisibility(View.INVISIBLE);
        isFirstOpen = true;
        // Assumed to keep onAppEvent receiving events even while the fragment is hidden. It is set
        // here before any event handling is needed.
        listenEvenetsAlways = true;
        // A kiosk build uses the URL from the kiosk config, unless the UAT server is active. Every
        // other case uses VIRTUAL_URL. In kiosk mode the value is replaced again once the config
        // has loaded.
        vsport_url = (App.envrs.isKioskMode && !Dev.util.isUAT()) ? KioskTool.vsport_url : VIRTUAL_URL;
        frameRoot = findView(R.id.frame_vsprot_root);
        mVirtualHeader = new VsportHeaderHolder(this, contentView);
        mLayoutListViews = findView(R.id.VspotListViewLayouts);
        mListView = findView(R.id.listView);

        noNetworkInfoText = findView(R.id.data_list_empty_info_text);
        mExpandableListView = findView(R.id.expandableListView);
        mFilterLayout = findView(R.id.opptyFilterPanel);
        // The header is inflated against mListView without being attached, then added as a list
        // header. This lets it scroll together with the match rows. The views below it are looked
        // up through mHeaderPanel rather than findView.
        mHeaderPanel = LayoutInflater.from(App.context).inflate(R.layout._new_league_virtual_header_item, mListView, false);
        mDataListEmpty = new DataListEmptyVirtualHolder(contentView, findView(R.id.header_panel_virtual_sports), mHeaderPanel);

        mListView.addHeaderView(mHeaderPanel);
        layoutSeassonTab = mHeaderPanel.findViewById(R.id.layout_virtual_seassons_tab);
        mVsportFilterHolder = new VsportFilterHolder(mHeaderPanel, this);
        frameChat = findView(R.id.frame_vsprot_chat);
        mVsportSeassonHolder = new VsportSeassonHolder(this, contentView, layoutSeassonTab);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        App.screen.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        width = displaymetrics.widthPixels;
        height = displaymetrics.heightPixels;

        // The reference length for sizing is the screen height on tablets and the width on phones.
        // Both the web view reveal threshold and the switch height depend on it.
        sizeDimension = App.envrs.isTablet ? height : width;

        layoutRootWebView = mHeaderPanel.findViewById(R.id.root_layout_virtual_webview);
        if (App.envrs.isKioskMode) {
            layoutRootWebView.setVisibility(View.GONE);
        }
        layoutShowWebview = mHeaderPanel.findViewById(R.id.layout_show_webview);
        textVideo = mHeaderPanel.findViewById(R.id.vsport_video_text);

        layoutSwictWebview = mHeaderPanel.findViewById(R.id.layout_switch_webview);
        layoutProgressWebview = mHeaderPanel.findViewById(R.id.layout_progress_switch_webview);
        ViewGroup.LayoutParams param = layoutSwictWebview.getLayoutParams();

        // The video switch area is a quarter of the reference length. For example, a phone 1080 px
        // wide gets a height of 270 px.
        param.height = (App.envrs.isTablet ? height : width) / 4;
        layoutSwictWebview.setLayoutParams(param);


        // Tapping the placeholder builds and loads the video web view on demand. No web view
        // exists before this.
        layoutShowWebview.setOnClickListener(view -> setWebView());

        mAdapter = new VsportAdapter(this);
        singleTennisAdapter = new DetailPremOpptyAdapter(this, mExpandableListView);
        mListView.setAdapter(mAdapter);
        mExpandableListView.setAdapter(singleTennisAdapter);

        // Kiosk mode needs the remote config before the offer URL is known. onResume therefore
        // skips the direct offer load in kiosk mode and lets finishVsportConfig start it.
        if (App.envrs.isKioskMode)
            startAction(Const.Action.VIRTUAL_CONFIG_LOAD);

        // isFirstOpen was just set to true, so the loading dialog always opens here. It is closed
        // when the first offer load or config check finishes.
        if (isFirstOpen)
            ProgressDialog.open(R.string.loading);

        TutorialVsportDialog.open();

        OldTrackTool.sendScreen("NOT_HS - Ekran po wybraniu: Sporty wirtualne");
        OldTrackTool.reportXtremePushEvent(Const.XTREMEPUSH.EVENT_VISIT_V_SPORT);

    }

    @Override
    public boolean allowCouponCircle() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // Stops the self-rescheduling timer, so it no longer posts to a view that is being torn
        // down.
        contentView.removeCallbacks(timer);
        super.onDestroyView();
    }

    @Override
    public void onShowView() {
        super.onShowView();

        if (App.isHybridDashboardAllowed()) {
            // With the hybrid dashboard enabled, the Games item is marked as selected in the
            // bottom navigation.
            App.screen.bottomNavigation.select(new BottomNavigationItem.Games(true));
        }

        onRefreshView();
        // Starts the 500 ms refresh loop. Because run() first removes pending posts, repeated
        // onShowView calls do not stack extra timers.
        timer.run();
        if (App.envrs.isKioskMode && App.screen.tabKioskPanelHolder != null) {
            // Marks the kiosk tab panel selection for this screen and redraws it. onHideView sets
            // a different index when the screen leaves.
            App.screen.tabKioskPanelHolder.buttonSelect = 2;
            App.screen.tabKioskPanelHolder.refreshView();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("place_of_bet", "regular");
        App.getTracking().logPageviewEvent("match_visit", "Match", params);
    }

    @Override
    public void onHideView() {
        super.onHideView();
        if (App.envrs.isKioskMode && App.screen.tabKioskPanelHolder != null) {
            App.screen.tabKioskPanelHolder.buttonSelect = 4;
            App.screen.tabKioskPanelHolder.refreshView();
        }
    }

    /**
     * Refresh loop. Each run first cancels any pending post, then reposts itself 500 ms later
     * while the fragment is attached, then refreshes the tabs. It runs header tabs whose league
     * has matches and every season tab. A season tab may ask to be removed through the callback.
     */
    final Runnable timer = new Runnable() {
        @Override
        public void run() {
            contentView.removeCallbacks(timer);
            if (!isDetached()) contentView.postDelayed(timer, 500L);

            try {
                for (final Long id : mVirtualHeader.tabViews.keySet()) {
                    // Tabs whose virtual league has no matches are skipped.
                    if (!mVirtualHeader.tabViews.get(id).virtualLeague.matches.isEmpty())
                        mVirtualHeader.tabViews.get(id).resfresh();
                }
                for (VsportSeassonTabHolder tab : mVsportSeassonHolder.leagueDetailSeasonHolders) {
                    tab.refresh(new VsportSeassonTabHolder.Remove() {
                        @Override
                        public void onRemove() {
                            // Removes the tab from the list that the enclosing loop is iterating.
                            // The catch below absorbs the resulting
                            // ConcurrentModificationException, which ends this run early. The next
                            // tick 500 ms later continues.
                            mVsportSeassonHolder.leagueDetailSeasonHolders.remove(tab);
                        }
                    });
                }
            } catch (ConcurrentModificationException e) {
            }
        }
    };

    @Override
    public void onRefreshView() {
        super.onRefreshView();
        // After the first open, a missing or empty offer, or an empty adapter, triggers a full
        // offer reload instead of a refresh of the selected league. During the first open, nothing
        // beyond super happens here because onResume drives the load.
        if (!isFirstOpen && (virtualLeagues == null || virtualLeagues.isEmpty() || mAdapter.isEmpty())) {
            startVirtualLeagueDataLoad("onRefreshView");
            return;
        }

        if (!isFirstOpen)
            startAction(Const.Action.LEAGUE_DATA_LOAD);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first open, non-kiosk builds start the offer load directly. Kiosk builds wait for the
        // config chain started in onCreateView. Later resumes reload only the selected league, and
        // only when it has no matches.
        if (isFirstOpen) {
            if (!App.envrs.isKioskMode)
                startVirtualLeagueDataLoad("onResume");
        } else if (leagueItem != null && leagueItem.matches.size() < 1) {
            startAction(Const.Action.LEAGUE_DATA_LOAD);
        }

        if (webView != null)
            webView.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
        // Stores the selected league's region id under the key that setLastUsedLeague reads on the
        // next first open.
        if (leagueItem != null)
            App.setting.saveLong("lastleagueesportid", leagueItem.region.id);
    }

    @Override
    public void onAppEvent(int event) {
        super.onAppEvent(event);
        switch (event) {
            case Const.Event.COUPON_ITEM_CHANGE:
                // Betting slip changes only need the rows redrawn, with no data reload.
                mAdapter.refreshView();
                break;
            case Const.Event.NETWORK_ATTACHED: // network attached
                setNoNetworkLayout(false);
                if (isShowChat)
                    showChat();
                // After the first successful load, reconnecting reloads the whole offer. Before
                // that, a reload happens only when the selected league is the empty placeholder,
                // which has id -1.
                if (!isFirstOpen) {
                    ProgressDialog.open(R.string.loading);
                    startVirtualLeagueDataLoad("onAppEvent - NETWORK_ATTACHED_1");
                } else if (leagueItem != null && leagueItem.id == -1) {
                    ProgressDialog.open(R.string.loading);
                    startVirtualLeagueDataLoad("onAppEvent - NETWORK_ATTACHED_2");
                }
                break;
            case Const.Event.NETWORK_DETACHED: // network detached
                setNoNetworkLayout(true);
                if (isShowChat) {
                    // hideChat clears isShowChat, so the flag is set again. The NETWORK_ATTACHED
                    // branch can then reopen the chat when the connection returns.
                    hideChat();
                    isShowChat = true;
                }
                break;
            case Const.Event.VIRTUAL_SPORT_REFRESH:
                startAction(Const.Action.LEAGUE_DATA_LOAD);
                break;
            case Const.Event.HEADER_FAVOURITE_CLICK: // favourite league changed
                // Toggles the favourite state of the currently selected league. leagueItem must be
                // set by the time the header is clicked.
                leagueItem.favouriteInvert();
                OldTrackTool.sendEvent("click_hs_favorite_league");

                break;
        }
    }

    /**
     * Guards against overlapping offer loads. It is set in startVirtualLeagueDataLoad and cleared
     * at the end of onActionFinish for VIRTUAL_LEAGUE_DATA_LOAD.
     */
    public volatile boolean isVirtualLeagueDataLoad = false;

    /**
     * Several callers, including the NETWORK_ATTACHED branch, the config callback and
     * setNoNetworkLayout, may ask for a load at once. The synchronized check-and-set starts the
     * action only when no load is pending, so extra requests are dropped rather than queued.
     */
    public synchronized void startVirtualLeagueDataLoad(String from) {
        if (!isVirtualLeagueDataLoad) {
            isVirtualLeagueDataLoad = true;
            startAction(Const.Action.VIRTUAL_LEAGUE_DATA_LOAD);
        }
    }

    @Override
    protected void onActionStart(int action) {
        super.onActionStart(action);
        switch (action) {
            case Const.Action.VIRTUAL_LEAGUE_DATA_LOAD: // load virtual offer
                // Hides the empty-state panel while a load is in progress.
                mDataListEmpty.show(false);
                break;
            case Const.Action.VIRTUAL_CONFIG_LOAD: // load kiosk vsport config
                ProgressDialog.open(R.string.loading);
                break;
            case Const.Action.LEAGUE_DATA_LOAD: // refresh selected league
                mDataListEmpty.show(false);
                break;

        }
    }

    @Override
    protected void onActionExec(int action) {
        super.onActionExec(action);
        switch (action) {
            case Const.Action.VIRTUAL_LEAGUE_DATA_LOAD:
                // Only a successful load re-selects the league. The fallbacks below still make
                // sure leagueItem is never null afterwards.
                if (App.server.prem.loadVirtualOffer(virtualLeagues, leaguesOpptyFilters, vsport_url, KioskTool.getVsportHidesList())) {

                    // First open with data: a String in contextData names the league to open. If
                    // that lookup throws, the first league is used. If it returns null, or no
                    // String was given, the last saved league is used.
                    if (isFirstOpen && virtualLeagues.size() > 0) {
                        if (contextData != null && contextData instanceof String) {
                            String contextDataToSearch = (String) contextData;
                            try {
                                leagueItem = virtualLeagues.getLeague(contextDataToSearch);
                            } catch (Exception ex) {
                                leagueItem = virtualLeagues.get(0);
                            }
                            if (leagueItem == null) setLastUsedLeague();
                        } else {
                            setLastUsedLeague();
                        }
                    } else {
                        // On later loads the current league is looked up again by region id in the
                        // fresh list. If it is no longer offered, the lookup can yield null, and
                        // the fallback below then takes the first league.
                        if (leagueItem == null && virtualLeagues.size() > 0) {
                            leagueItem = virtualLeagues.get(0);
                        } else if (leagueItem != null) {
                            leagueItem = virtualLeagues.getLeague(leagueItem.region.id);
                        }
                    }
                }
                if (leagueItem == null) {
                    if (virtualLeagues != null && !virtualLeagues.isEmpty()) {
                        leagueItem = virtualLeagues.get(0);
                    }
                }

                // An empty LeagueItem stands in when the offer has no leagues, so the code below
                // and the finish phase can read its fields without null checks.
                if (leagueItem == null)
                    leagueItem = new LeagueItem();

                Log.i("TEST_VSPORT", "[DATA_SHOW] onActionExec 2");
                // Season, filter and adapter data are rebuilt only when the selected league's id
                // is in the refresh cache filled by this load. The cache is cleared in
                // onActionFinish.
                if (virtualLeagues.refreshCache.isExistId(leagueItem.id)) {
                    mVsportSeassonHolder.refreshData(leagueItem);
                    mVsportFilterHolder.refreshData();
                    mAdapter.refreshData();
                }
                // A league holding exactly one virtual tennis match also loads that match's detail
                // markets for the expandable list.
                if (isSingleMatchAndTennis()) {
                    loadSingleMatchTennisData();
                }
                Log.i("TEST_VSPORT", "[DATA_SHOW] onActionExec end");

                break;
            case Const.Action.VIRTUAL_CONFIG_LOAD:
                // Starts an asynchronous request, or a cached shortcut, that ends in
                // finishVsportConfig. That method, rather than this action's finish step, starts
                // the offer load.
                getVsportConfig();
                break;
            case Const.Action.LEAGUE_DATA_LOAD:
                mVsportSeassonHolder.refreshData(leagueItem);
                mVsportFilterHolder.refreshData();
                mAdapter.refreshData();
                if (isSingleMatchAndTennis()) {
                    loadSingleMatchTennisData();
                }
                break;

            // Changing the group rebuilds the filters as well as the rows. Changing only the
            // filter rebuilds the rows alone.
            case Const.Action.VSPORT_GROUP_CHANGE:
                mVsportFilterHolder.refreshData();
                mAdapter.refreshData();
                break;
            case Const.Action.VSPORT_FILTER_CHANGE:
                mAdapter.refreshData();
                break;

        }
    }

    @Override
    protected void onActionFinish(int action) {
        super.onActionFinish(action);
        switch (action) {
            case Const.Action.VIRTUAL_LEAGUE_DATA_LOAD:
                Log.i("TEST_VSPORT", "[DATA_SHOW] onActionFinish start");
                contentView.setVisibility(View.VISIBLE);
                // isFirstOpen is cleared only when leagues arrived. An empty first load therefore
                // leaves the first-open selection logic in place for the next attempt.
                if (!virtualLeagues.isEmpty() && isFirstOpen) {
                    isFirstOpen = false;
                    setLayoutSwitchWebViewBg(leagueItem.region.code);
                    OldTrackTool.sendScreen("NOT_HS - Widok ligi w zakładach prematch: ", "League", leagueItem.region.name + " : " + leagueItem.name);

                    // Scrolls the list to its top when the first league is shown.
                    mListView.smoothScrollToPosition(0);
                }
                mVirtualHeader.refreshView();
                // Uses the same refresh-cache check as the exec phase, so views are redrawn only
                // when their data was rebuilt.
                if (virtualLeagues.refreshCache.isExistId(leagueItem.id)) {
                    mVsportSeassonHolder.refreshView();
                    mVsportFilterHolder.refreshView();
                    mAdapter.refreshView();
                }
                virtualLeagues.refreshCache.clear();
                showSingleMatchTennisDetails();
                ProgressDialog.close();
                // The flag is cleared after setNoNetworkLayout, so an empty adapter there does not
                // start a new offer load.
                setNoNetworkLayout(mAdapter.isEmpty());
                isVirtualLeagueDataLoad = false;

                Log.i("TEST_VSPORT", "[DATA_SHOW] onActionFinish end");
                break;
            case Const.Action.VIRTUAL_CONFIG_LOAD:
                // Applies the kiosk URL as it stands when the action finishes. finishVsportConfig
                // sets it again once the asynchronous response has been handled.
                vsport_url = KioskTool.vsport_url;
                break;
            case Const.Action.LEAGUE_DATA_LOAD:
                mVsportSeassonHolder.refreshView();
                mVsportFilterHolder.refreshView();
                mVirtualHeader.refreshView();
                mAdapter.refreshView();
                setNoNetworkLayout(mAdapter.isEmpty());
                showSingleMatchTennisDetails();
                ProgressDialog.close();
                break;

            case Const.Action.VSPORT_GROUP_CHANGE:
                mVsportFilterHolder.refreshView();
                mAdapter.refreshView();
                setNoNetworkLayout(mAdapter.isEmpty());
                break;
            case Const.Action.VSPORT_FILTER_CHANGE:
                mAdapter.refreshView();
                setNoNetworkLayout(mAdapter.isEmpty());
                break;

        }
    }

    private void getVsportConfig() {
        // Requests the config only if more than 60,000 ms have passed since the last success. For
        // example, with the last success at 100,000 ms, a call at 150,000 ms gives 90,000, which
        // is not greater, so it reuses the stored values. A call at 170,000 ms gives 110,000 and
        // fetches again.
        if (System.currentTimeMillis() - VSPORT_CONF_TIME_INTERVAL > lastTimeVsportConf) {
            ApiClient.setClientKiosk().postVsportConf(new ConfService(true).getVsportConfRequest()).enqueue(new Callback<VsportConfResponse>() {
                @Override
                public void onResponse(Call<VsportConfResponse> call, Response<VsportConfResponse> response) {
                    if (response.isSuccessful()) {
                        // The timestamp moves only on success. Error responses and failures fall
                        // through to finishVsportConfig with the previous KioskTool values.
                        lastTimeVsportConf = System.currentTimeMillis();
                        // A value of 1 means enabled. Any other value disables virtual sports, and
                        // finishVsportConfig then shows the unavailable layout.
                        KioskTool.vsport_enabled = response.body().getResult().getApplication().getVsportConfig().getVsportEnabled() == 1;
                        KioskTool.vsport_url_stat = response.body().getResult().getApplication().getVsportConfig().getVsport_url_stat();
                        KioskTool.vsport_url = response.body().getResult().getApplication().getVsportConfig().getVsportUrl();
                        KioskTool.vsport_hides = response.body().getResult().getApplication().getVsportConfig().getVsportHides();
                        finishVsportConfig();
                    } else {
                        finishVsportConfig();
                    }
                }

                @Override
                public void onFailure(Call<VsportConfResponse> call, Throwable t) {
                    finishVsportConfig();
                }
            });
        } else
            finishVsportConfig();
    }

    public void finishVsportConfig() {
        // Retrofit callbacks and the cached path can both reach here, so view and state changes
        // are moved to the UI thread.
        App.screen.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                vsport_url = KioskTool.vsport_url;
                if (!KioskTool.vsport_enabled) {
                    // When disabled, the loading dialog opened in onActionStart is closed here.
                    // Otherwise the offer load closes it when it finishes.
                    ProgressDialog.close();
                    setNoNetworkLayout(true);
                } else {
                    startVirtualLeagueDataLoad("finishVsportConfig");
                }
            }
        });

    }

    public void initWebView(String url) {
        // URLs containing "/vhc/" or "/vdr/" get extra handling: a changed user agent, a
        // JavaScript height bridge and a page-finished client. Other URLs get only the base
        // settings.
        boolean isStatVirtual = url.contains("/vhc/") || url.contains("/vdr/");
        webView = new WebView(App.screen);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        webView.setLayoutParams(param);
        // Inserted at index 0, so the web view sits ahead of the other children of the root
        // layout.
        layoutRootWebView.addView(webView, 0);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (isStatVirtual) {
            String mobileUserAgent = webView.getSettings().getUserAgentString();

            // Replaces the tokens "Mobile" and "Android" with reversed spellings, so neither word
            // appears in the user agent string sent by this web view.
            String desktopUserAgent = mobileUserAgent.replace("Mobile", "eliboM").replace("Android", "diordnA");
            webView.getSettings().setUserAgentString(desktopUserAgent);
        }
        webView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The placeholder and progress views are hidden once the web view is taller than
                // 40% of the reference length. For example, on a phone 1080 px wide the web view
                // must exceed 432 px.
                if (webView.getHeight() > sizeDimension * 0.4) {
                    layoutProgressWebview.setVisibility(View.GONE);
                    layoutSwictWebview.setVisibility(View.GONE);
                }
            }
        });
        if (isStatVirtual) {
            // Exposes processHeight to page scripts under the name WebViewResizer. onPageFinished
            // calls it to size the view to the page body.
            webView.addJavascriptInterface(new WebViewResizer(), "WebViewResizer");
            webView.setWebViewClient(webViewClient);
        }
    }

    public void disableWebView() {
        isWebViewStartLoad = false;
        if (webView != null) {
            // Cancels the delayed reveal from setWebView before the view is destroyed.
            webView.removeCallbacks(webviewRunnable);
            layoutRootWebView.removeView(webView);
            webView.destroy();
        }
        // Restores the placeholder with its show button, so setWebView can be triggered again.
        layoutSwictWebview.setVisibility(View.VISIBLE);
        layoutProgressWebview.setVisibility(View.GONE);
        layoutShowWebview.setVisibility(View.VISIBLE);
    }

    private void setLastUsedLeague() {
        // 0 means no league was saved, and the first league is used. Callers reach this only when
        // virtualLeagues is non-empty, so get(0) has an element.
        int lastEsportId = App.setting.loadInteger("lastleagueesportid", 0);
        if (lastEsportId == 0) {
            leagueItem = virtualLeagues.get(0);
        } else {
            try {
                leagueItem = virtualLeagues.getLeague(lastEsportId);
                // The chat league is never restored as the starting league. Any lookup failure
                // also falls back to the first league.
                if (leagueItem.region.id == LeagueItem.VSPORT_CHAT_CODE) {
                    leagueItem = virtualLeagues.get(0);
                }
            } catch (Exception ex) {
                leagueItem = virtualLeagues.get(0);
            }
        }
    }

    public void setWebView() {
        // The video loads only when a URL is present and the stream is allowed for the selected
        // league's region code. Each call builds a new web view through initWebView.
        if (Func.isNoEmpty(viedeoUrl) && App.data.appInfo.sportConf.isStreamShow(leagueItem.region.code)) {
            initWebView(viedeoUrl);
            webView.onResume();
            layoutShowWebview.setVisibility(View.GONE);
            layoutProgressWebview.setVisibility(View.VISIBLE);
            webView.loadUrl(viedeoUrl);
            isUrlSet = true;
            // The web view is revealed 2,000 ms after loading starts. disableWebView cancels this
            // pending reveal.
            webView.postDelayed(webviewRunnable, 2000);
        } else {
            UIHolder.showView(webView, false);
        }
    }

    Runnable webviewRunnable = new Runnable() {
        @Override
        public void run() {
            isWebViewStartLoad = true;
            UIHolder.showView(webView, true);
        }
    };

    public void setLayoutSwitchWebViewBg(String code) {
        layoutSwictWebview.setBackgroundColor(App.getColorRes(R.color._new_primary_ultradark));
    }

    final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs script in the loaded page that reports the body's offsetHeight to
            // WebViewResizer.processHeight, which resizes the view to fit.
            view.loadUrl("javascript:window.WebViewResizer.processHeight(document.querySelector('body').offsetHeight);");
            super.onPageFinished(view, url);
            layoutProgressWebview.setVisibility(View.GONE);
            layoutSwictWebview.setVisibility(View.GONE);
        }
    };

    /**
     * JavaScript bridge object. Its annotated method is called by page script on a thread other
     * than the UI thread.
     */
    private class WebViewResizer {

        @JavascriptInterface
        public void processHeight(final float height) {

            // Layout params may only be changed on the UI thread, so the resize is posted there.
            App.screen.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    float paddind = getResources().getDimension(R.dimen.vsport_video_space);

                    ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                    // Converts the page height from CSS pixels to device pixels and subtracts the
                    // video spacing. For example, a 300 px body at density 3.0 gives 900 px minus
                    // the vsport_video_space dimension.
                    layoutParams.height = (int) ((height * getResources().getDisplayMetrics().density) - paddind);
                    webView.setLayoutParams(layoutParams);
                }
            });
        }
    }

    public void hideChat() {
        App.runOnUiThread(() -> {
            // Does nothing if chat is already hidden. Otherwise it closes the keyboard, turns off
            // layout resizing for the soft input, shows the offer again and restores the betting
            // slip dialog.
            if (frameChat.getVisibility() == View.VISIBLE) {
                isShowChat = false;
                App.keyboardClose(frameChat);
                App.screen.softInputOpenResizeLayout(false);
                frameChat.setVisibility(View.GONE);
                frameRoot.setVisibility(View.VISIBLE);
                App.screen.couponDialogNew.onVisible(true, true);
            }
        });
    }

    public void showChat() {
        // Replaces the offer frame with the chat frame and hides the betting slip dialog while
        // chat is shown.
        isShowChat = true;
        frameRoot.setVisibility(View.GONE);
        frameChat.setVisibility(View.VISIBLE);
        App.screen.softInputOpenResizeLayout(true);
        App.screen.couponDialogNew.onVisible(false, false);
        // The chat fragment is created and added to the chat frame only once. Later calls just
        // toggle frame visibility.
        if (chatTabFragment == null) {
            chatTabFragment = new ChatTabFragment("sporty_wirtualne");
            FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
            transaction.add(R.id.frame_vsprot_chat, chatTabFragment);
            transaction.commit();
        }
    }

    public void setNoNetworkLayout(boolean showNonetworkLayout) {
        if (showNonetworkLayout) {
            // Showing the unavailable layout also starts a reload of the offer. The pending-load
            // flag prevents duplicates.
            startVirtualLeagueDataLoad("setNoNetworkLayout");
        }

        // A single virtual tennis match keeps the lists visible even when asked to hide them,
        // because its content lives in the expandable list.
        boolean isListHide = isSingleMatchAndTennis() ? false : showNonetworkLayout;
        App.runOnUiThread(() -> {
            try {
                Log.i("TEST_TABLET", "[DATA_LOAD] showNoNetworkLayout " + isListHide);
                // The message depends on leagueItem and virtualLeagues at the time this runs on
                // the UI thread.
                noNetworkInfoText.setText(noNetworkLayoutInfo());
                mHeaderPanel.setVisibility(isListHide ? View.GONE : View.VISIBLE);
                mExpandableListView.setVisibility(isListHide ? View.GONE : View.VISIBLE);
                mListView.setVisibility(isListHide ? View.GONE : View.VISIBLE);
                mLayoutListViews.setVisibility(isListHide ? View.GONE : View.VISIBLE);
                mDataListEmpty.show(isListHide);
                layoutSeassonTab.setVisibility(isListHide ? View.GONE : View.VISIBLE);
            } catch (Exception e) {
                Log.i("TEST_TABLET", "[DATA_LOAD] showNoNetworkLayout " + e);
            }
        });
    }

    public boolean isSingleMatchAndTennis() {
        // True only when the selected league has exactly one match and is virtual tennis. This
        // switches the screen from the match list to that match's detail markets.
        return leagueItem != null && leagueItem.matches != null && leagueItem.matches.size() == 1 && leagueItem.isVirtualTennis();
    }

    public void loadSingleMatchTennisData() {
        // Requires the single-match state checked by isSingleMatchAndTennis, because it reads the
        // first and only match.
        singleTennisAdapter.matchItem = leagueItem.matches.get(0);
        App.server.prem.loadDetailData(singleTennisAdapter.matchItem);
        singleTennisAdapter.refreshData();
    }

    private void showSingleMatchTennisDetails() {
        if (isSingleMatchAndTennis()) {
            // Tennis detail mode hides the filter panel and shows the expandable list. Otherwise
            // the filters return, the expandable list is hidden and, outside kiosk mode, the video
            // area follows the stream setting for the league's region.
            UIHolder.showView(mFilterLayout, false);
            mExpandableListView.setVisibility(View.VISIBLE);
            singleTennisAdapter.refreshView(mExpandableListView);
        } else {
            UIHolder.showView(mFilterLayout, true);
            mExpandableListView.setVisibility(View.GONE);
            if (!App.envrs.isKioskMode)
                UIHolder.showView(layoutRootWebView, App.data.appInfo.sportConf.isStreamShow(leagueItem.region.code));
        }
    }

    public String noNetworkLayoutInfo() {
        String leagueTypeInfo = App.getStringRes(R.string.nedostupne_virtial_sporty);
        // A league-specific message is used only when more than one league is offered and the
        // network is up. Otherwise the generic unavailable text stays. The region id is narrowed
        // to int for the switch.
        if (virtualLeagues.size() > 1 && App.server.isNetwork) {
            switch ((int) leagueItem.region.id) {
                case LeagueItem.VSPORT_HORSE_CODE:
                    leagueTypeInfo = App.getStringRes(R.string.nedostupny_virtual_kone);
                    break;
                case LeagueItem.VSPORT_DOGS_CODE:
                    leagueTypeInfo = App.getStringRes(R.string.nedostupny_virtual_psi);
                    break;
                case LeagueItem.VSPORT_FOOTBALL_CODE:
                    leagueTypeInfo = App.getStringRes(R.string.nedostupny_virtual_fotbal);
                    break;
                case LeagueItem.VSPORT_BUNDESLIGA_CODE:
                    leagueTypeInfo = App.getStringRes(R.string.nedostupny_virtual_bundesliga);
                    break;
                case LeagueItem.VSPORT_BASKET_CODE:
                    leagueTypeInfo = App.getStringRes(R.string.nedostupny_virtual_basket);
                    break;
                case LeagueItem.VSPORT_TENNIS_CODE:
                    leagueTypeInfo = App.getStringRes(R.string.nedostupny_virtual_tenis);
                    break;
            }
        }
        return leagueTypeInfo;
    }

    @Override
    public String getSectionName() {
        return "VSport";
    }
}
