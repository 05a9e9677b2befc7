/*
 * Runs the home dashboard screen: a product tile menu, a banner strip, a search panel, a footer
 * web view, a temporary-account notice, a sports tooltip and a child area that swaps between the
 * recommendations and popular tabs. onCreateView finds and wires the views and starts the first
 * tile refresh, then onViewCreated sets up the tabs with the popular tab shown first. App events
 * then decide which parts are refreshed: tiles through the ACTION_TILES_REFRESH action, and
 * banners and the notice directly. Kiosk mode hides the product menu, the banners and the footer,
 * so the fields backing them stay null there and are null-checked before use.
 */
package cz.teldedex.sts.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HorizontalScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant;
import com.selrevan.design.components.layout.ArrowDirection;
import com.selrevan.design.components.layout.ArrowPosition;
import com.selrevan.design.components.layout.TooltipWrapper;

import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.activity.MainActivity;
import cz.teldedex.sts.adapter.ProductMenuAdapter;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.OpenPdfDialog;
import cz.teldedex.sts.dialog.PayWallDialog;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.gui.view.tabs.HybridDashboardTabsWrapper;
import cz.teldedex.sts.holder.BannersHolder;
import cz.teldedex.sts.holder.PrivateMessageHeaderHolder;
import cz.teldedex.sts.holder.SearchPanelHolder;
import cz.teldedex.sts.tool.DashboardNotificationData;
import cz.teldedex.sts.tool.InsiderKeeper;
import cz.teldedex.sts.tool.LinkTool;
import cz.teldedex.sts.tool.TemporaryAccountHelper;
import cz.teldedex.sts.tool.VerificationNavigator;
import cz.teldedex.sts.tool.tracking.OldTrackTool;
import cz.teldedex.sts.ui.HomePageNestedScrollView;
import cz.teldedex.sts.ui.TempAccountNotificationView;

import java.time.Clock;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class HybridDashboardFragment extends DefaultFragment implements HybridDashboardTabsWrapper.Listener {
    public SearchPanelHolder mSearchPanelHolder;
    private ProductMenuAdapter mProductMenAdapter;
    private HybridDashboardTabsWrapper tabWrapper;
    /**
     * Tab positions accepted by showRelevantTab; switchToTab passes the same values as the
     * literals 0 and 1.
     */
    private final static int TAB_TARGET_RECOMMENDATIONS = 0;
    private final static int TAB_TARGET_POPULAR = 1;
    private HorizontalScrollView productMenuScrollView;
    private HomePageNestedScrollView homePageNestedScrollView;
    private RecommendationsFragment recommendationsFragment;
    private EmbeddedPopularFragment popularFragment;
    /**
     * Action id passed to startAction. Its data refresh is handled in onActionExec and its view
     * refresh in onActionFinish.
     */
    private final static int ACTION_TILES_REFRESH = 10124;
    private PrivateMessageHeaderHolder mPrivateMessageHeaderHolder;
    private TooltipWrapper tooltip;
    private TemporaryAccountHelper tempAccountHelper;
    private TempAccountNotificationView tempAccountNotificationView;
    /**
     * Builds its own TemporaryAccountHelper from the same inputs as tempAccountHelper, so the two
     * helpers are separate objects.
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
    /**
     * Becomes true at the end of the first onShowView. Until then onViewCreated still runs
     * setupContent, and onShowView skips advancing the banners.
     */
    private boolean viewInitialized = false;

    @Override
    public int getLayerId() {
        return R.layout.fragment_hybrid_dashboard;
    }

    @Override
    public int getYPosSwipeToCoupon() {
        return App.getDimenRes(R.dimen._new_product_item_height);
    }

    @Override
    public boolean allowSwipeToCoupon(MotionEvent event) {
        // Swiping to the coupon is refused while a touch comes from the banner strip.
        // bannersHolder is null in kiosk mode, and then only the parent rule applies.
        return super.allowSwipeToCoupon(event) && (bannersHolder == null || !bannersHolder.isTouchSource());
    }

    @Override
    protected void onCreateView() {
        // -1 means no icon-menu request is pending; iconMenuClickProcess handles the request and
        // resets the field to -1.
        if (LibActivity.iconMenuIntent != -1) {
            iconMenuClickProcess(LibActivity.iconMenuIntent);
        }
        ViewGroup productMenuListLayout = (ViewGroup) findView(R.id.layout_scroll_productmenu_list);
        inicializeFooterWebView();
        productMenuScrollView = (HorizontalScrollView) findView(R.id.homescreen_scrollview);
        homePageNestedScrollView = (HomePageNestedScrollView) findView(R.id.homePageNestedScrollView);

        tabWrapper = (HybridDashboardTabsWrapper) findView(R.id.tabs);
        mPrivateMessageHeaderHolder = new PrivateMessageHeaderHolder(contentView);
        if (!App.envrs.isKioskMode) {
            // The adapter is created only outside kiosk mode; the action handlers check it for
            // null.
            mProductMenAdapter = new ProductMenuAdapter(productMenuScrollView, productMenuListLayout);
        }

        UIHolder.showView(productMenuListLayout, !App.envrs.isKioskMode);
        View bannersHolderLayout = findView(R.id.layout_banner_panel);

        if (App.envrs.isKioskMode) {
            UIHolder.showView(bannersHolderLayout, false);
        } else {
            UIHolder.showView(bannersHolderLayout, true);
            // Outside kiosk mode only; in kiosk mode bannersHolder keeps whatever the parent class
            // holds.
            bannersHolder = new BannersHolder(bannersHolderLayout, "MOBILE,DASHBOARD_MAIN", true, -1, -1, -1, false, true, "Home");
        }

        // Must exist before the tile refresh finishes, because onActionFinish passes its search
        // panel to homePageNestedScrollView.init.
        mSearchPanelHolder = new SearchPanelHolder(contentView);
        tempAccountNotificationView = (TempAccountNotificationView) findView(R.id.temp_account_notification);
        tempAccountHelper = new TemporaryAccountHelper(
                App.data.clientInfo,
                Clock.systemDefaultZone(),
                App.bsLib.getSetting()
        );
        tempAccountNotificationView.setOnActionButtonClickListener(view ->
                verificationNavigator.openVerification(
                        VerificationNavigator.Source.HOME_DASHBOARD,
                        "?utm_source=onpage_notification&utm_medium=app&utm_campaign=na"));
        // The dismissal is stored first, so the refresh that follows can read it and hide the
        // notice when the helper returns no data.
        tempAccountNotificationView.setOnDismissClickListener(view -> {
            tempAccountHelper.setDashboardNotificationDismissed();
            refreshTempAccountNotification();
        });
        setupSportsTooltip();
        // The first tile refresh; the same action is started again from onAppEvent on language,
        // login, filter and offer events.
        startAction(ACTION_TILES_REFRESH);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!viewInitialized) setupContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab wrapper's composition is disposed on every resume.
        tabWrapper.disposeComposition();
    }

    private void setupContent() {
        tabWrapper.setVisibility(View.VISIBLE);
        // PopularFirst mode goes with showing TAB_TARGET_POPULAR on the next line, so the selected
        // tab and the shown content agree at start.
        tabWrapper.setup(HybridDashboardTabsWrapper.Mode.PopularFirst, this);
        showRelevantTab(TAB_TARGET_POPULAR);
    }

    @Override
    public void switchToTab(HybridDashboardTabsWrapper.TabDefinition tabDefinition) {
        // A null tab is ignored and is not tracked.
        if (tabDefinition == null) return;
        switch (tabDefinition) {
            case Recommendations:
                showRelevantTab(0);
                break;
            case Popular:
                showRelevantTab(1);
                break;
            default:
                // An unsupported tab only logs an error, but the click is still tracked below.
                Timber.e("Attempting to switch to unsupported fragment");
                break;
        }
        trackTabClick(tabDefinition);
    }

    /**
     * Maps the dashboard variant to a layout: A or B give variant 1 and the child fragments get a
     * header, while any other value, null included, gives variant 0. For example, variant B with
     * position 1 creates popularFragment as EMBEDDED_WITH_HEADER. Each fragment is created once
     * and then reused, so a later variant change does not affect an existing instance.
     */
    private void showRelevantTab(int position) {
        int variant;
        DashboardVariant usedVariant = App.data.appInfo.dashboardVariant;
        if (usedVariant == DashboardVariant.A || usedVariant == DashboardVariant.B) {
            variant = 1;
        } else {
            variant = 0;
        }
        AppFragment fragment = null;

        if (position == TAB_TARGET_RECOMMENDATIONS) {
            if (recommendationsFragment == null)
                recommendationsFragment = RecommendationsFragment.newInstance(
                        variant == 0
                                ? RecommendationsFragment.Variant.EMBEDDED
                                : RecommendationsFragment.Variant.EMBEDDED_WITH_HEADER
                );
            fragment = recommendationsFragment;
        }

        if (position == TAB_TARGET_POPULAR) {
            if (popularFragment == null)
                popularFragment = EmbeddedPopularFragment.newInstance(
                        variant == 0
                                ? EmbeddedPopularFragment.Variant.EMBEDDED
                                : EmbeddedPopularFragment.Variant.EMBEDDED_WITH_HEADER
                );
            fragment = popularFragment;
        }

        // Any position other than the two tab constants leaves the content unchanged.
        if (fragment == null) return;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(MainActivity.ANIM_FADE[0], MainActivity.ANIM_NONE[1]);
        ft.replace(R.id.dashContent, fragment);
        // Lets the replace commit even after state has been saved, at the price that it may not
        // survive state restoration.
        ft.commitAllowingStateLoss();
    }

    /**
     * Cancels any search in progress, hides the search panel and scrolls the page back to the top,
     * so the dashboard reopens in its initial state.
     */
    public void onPauseActivity() {
        if (mSearchPanelHolder != null) mSearchPanelHolder.cancel();
        if (homePageNestedScrollView != null) {
            homePageNestedScrollView.searchPanelShow(false, true);
            homePageNestedScrollView.scrollTo(0, 0);
        }
    }

    @Override
    public void onShowView() {
        super.onShowView();
        App.screen.bottomNavigation.selectHome();
        // The kiosk side panel marks button 0 while home is shown; onHideView sets it to 4.
        if (App.envrs.isKioskMode && App.screen.tabKioskPanelHolder != null) {
            App.screen.tabKioskPanelHolder.buttonSelect = 0;
            App.screen.tabKioskPanelHolder.refreshView();
        }
        refreshBanners();
        // Not done on the first show, because viewInitialized is set true only further below.
        if (bannersHolder != null && viewInitialized) {
            bannersHolder.scrollToNextBanner();
        }

        // Raising this event comes back to onAppEvent, which hides the search panel and refreshes
        // the tiles.
        if (!App.envrs.isKioskMode) App.eventCall(Const.Event.MATCH_FILTER_CHANGE);
        // Both calls reset the horizontal product menu to its leftmost position.
        productMenuScrollView.fullScroll(View.FOCUS_LEFT);
        productMenuScrollView.scrollTo(0, 0);
        mPrivateMessageHeaderHolder.show(true);
        refreshTempAccountNotification();
        viewInitialized = true;
        trackScreenView();
    }

    @Override
    public void onHideView() {
        super.onHideView();
        if (App.envrs.isKioskMode && App.screen.tabKioskPanelHolder != null) {
            App.screen.tabKioskPanelHolder.buttonSelect = 4;
            App.screen.tabKioskPanelHolder.refreshView();
        }
    }

    @Override
    public void onAppEvent(int eventCode) {
        super.onAppEvent(eventCode);
        switch (eventCode) {
            case Const.Event.LIVE_OFFER_FINISH:
            case Const.Event.CHANGE_LANG_FINISH:
            case Const.Event.SIDE_MENU_CLOSED:
            case Const.Event.ESPORT_CONFIG_CHANGE:
                startAction(ACTION_TILES_REFRESH);
                break;

            case Const.Event.PREM_OFFER_FINISH:
                startAction(ACTION_TILES_REFRESH);
                refreshBanners();
                break;

            // A filter change closes the search panel and cancels the search before the tiles
            // reload; a page view is logged only for the ALL_ACTIVE filter.
            case Const.Event.MATCH_FILTER_CHANGE:
                homePageNestedScrollView.searchPanelShow(false, true);
                mSearchPanelHolder.cancel();
                if (App.screen.bottomNavigation.getCurrentFilter() == Const.MatchFilter.ALL_ACTIVE) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("filter_tab", "Wszystko");
                    App.getTracking().logPageviewEvent("dashboard_visit", "Dashboard", params);
                }
                startAction(ACTION_TILES_REFRESH);
                break;

            case Const.Event.CLIENT_LOGIN:
            case Const.Event.CLIENT_LOGOUT:
                refreshBanners();
                mPrivateMessageHeaderHolder.show(true);
                startAction(ACTION_TILES_REFRESH);
                break;

            case Const.Event.NETWORK_ATTACHED:
            case Const.Event.NETWORK_DETACHED:
                refreshBanners();
                break;

            case Const.Event.SPORT_IMAGE_DOWNLOAD_TASK_FINISH:
                onRefreshView();
                break;
            case Const.Event.COUPON_ITEM_CHANGE:
                refreshBannersHolder();
                refreshTempAccountNotification();
                break;
            case Const.Event.BETTING_ACCEPTED_FINISHED:
                // The bet-finished setting is written before the banners holder is refreshed, so
                // the refresh reads the new value.
                App.bsLib.getSetting().setBetFinished(true);
                refreshBannersHolder();
                refreshTempAccountNotification();
                break;
            case Const.Event.NEW_PRIVATE_MESSAGE:
                mPrivateMessageHeaderHolder.show(true);
                break;
            case Const.Event.CLIENT_INFO_CHANGE:
                refreshTempAccountNotification();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActionExec(int actionId) {
        super.onActionExec(actionId);
        switch (actionId) {
            case ACTION_TILES_REFRESH:
                // Reloads the tile data; the view is rebuilt from it in onActionFinish.
                if (mProductMenAdapter != null) mProductMenAdapter.refreshData();
                break;
        }
    }

    @Override
    protected void onActionFinish(int actionId) {
        super.onActionFinish(actionId);
        switch (actionId) {
            case ACTION_TILES_REFRESH:
                if (mProductMenAdapter != null) mProductMenAdapter.refreshView();
                // Runs after every tile refresh, so the nested scroll view is re-initialised with
                // the current search panel each time.
                homePageNestedScrollView.init(mSearchPanelHolder.mSearchPanel);
                break;
        }
    }

    /**
     * Handles every link tapped in the footer. Each branch returns true, so the footer web view
     * never navigates away from its own page.
     */
    final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // App deep links are not opened as pages. They go to InsiderKeeper as a VIEW intent, a
            // refresh event is raised and the screen is tracked.
            if (url.startsWith(Const.PL_STS_BETAPP)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                InsiderKeeper.onNewIntent(intent);
                App.eventCall(Const.Event.PROPAG_REFRESH);
                OldTrackTool.sendScreen("NOT_HS - Ekran po wybraniu: Marketing Box");
                return true;
            }
            // This one file name opens in the PDF dialog in GDPR mode when oneTrustEnabled is set,
            // and in standard mode otherwise; a loading dialog is shown first.
            if (url.contains("polityka-prywatnosci.pdf")) {
                ProgressDialog.open(R.string.loading);
                OpenPdfDialog.Factory.open(getContext(), url, App.data.appInfo.oneTrustEnabled
                        ? OpenPdfDialog.Mode.Gdpr.INSTANCE
                        : OpenPdfDialog.Mode.Standard.INSTANCE
                );
                return true;
            } else if (url.contains(".pdf")) {
                ProgressDialog.open(R.string.loading);
                OpenPdfDialog.Factory.open(getContext(), url);
                return true;
            } else {
                // Every remaining URL is handed to another app through a VIEW intent.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                App.screen.startActivity(intent);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    };

    /**
     * The footer loads only outside kiosk mode and only when a footer URL exists; otherwise it is
     * hidden. Caching is turned off and the cache cleared before loading, so the footer is fetched
     * fresh each time the view is created.
     */
    private void inicializeFooterWebView() {
        WebView webViewFooter = (WebView) findView(R.id.webview_footer);
        webViewFooter.setWebViewClient(webViewClient);
        webViewFooter.getSettings().setSupportZoom(false);

        String link = LinkTool.getHomeFooterUrl();
        if (!App.envrs.isKioskMode && link != null) {
            webViewFooter.getSettings().setJavaScriptEnabled(true);
            webViewFooter.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webViewFooter.clearCache(true);

            webViewFooter.loadUrl(link);

        } else
            webViewFooter.setVisibility(View.GONE);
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
        return "Home";
    }

    @Override
    public SearchPanelHolder getSearchPanelHolder() {
        return mSearchPanelHolder;
    }

    /**
     * Codes 1, 2 and 3 open the TV stream, the deposit paywall and the coming section; any other
     * code does nothing. Code 2 needs a local login, or it opens the login screen with a toast.
     * The reset at the end makes each request run once.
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
     * Shows the notice with its remaining days when the helper returns data, and hides it when the
     * result is null.
     */
    private void refreshTempAccountNotification() {
        DashboardNotificationData data = tempAccountHelper.getDashboardNotificationData();
        if (data != null) {
            tempAccountNotificationView.setVisibility(View.VISIBLE);
            tempAccountNotificationView.setDaysRemaining(data.getDaysRemaining());
        } else {
            tempAccountNotificationView.setVisibility(View.GONE);
        }
    }

    /**
     * The close callback hides the tooltip and stores false under the same key that
     * refreshSportsTooltipVisibility reads, so a dismissed tooltip stays hidden later. It returns
     * null because the callback type expects a return value.
     */
    private void setupSportsTooltip() {
        tooltip = (TooltipWrapper) findView(R.id.bottom_menu_tooltip);
        tooltip.setup(
                App.getStringRes(com.selrevan.shared.localization.R.string.tooltip_sports_bottom_menu_title),
                App.getStringRes(com.selrevan.shared.localization.R.string.tooltip_sports_bottom_menu_description),
                ArrowDirection.Down,
                ArrowPosition.Center,
                () -> {
                    tooltip.setVisibility(View.GONE);
                    App.setting.saveBoolean("showSportsBottomMenuTooltip", false);
                    return null;
                }
        );
        refreshSportsTooltipVisibility();
    }

    private void refreshSportsTooltipVisibility() {
        // Visible only when all three hold: the hybrid dashboard is allowed, all coupons are
        // empty, and the stored flag, which defaults to true, has not been cleared.
        if (App.data.appInfo.allowedHybridDashboard
                && App.data.couponAllIsEmpty()
                && App.setting.loadBoolean("showSportsBottomMenuTooltip", true)) {
            tooltip.setVisibility(View.VISIBLE);
        } else {
            tooltip.setVisibility(View.GONE);
        }
    }

    private void trackScreenView() {
        // Without a dashboard variant no view event is logged.
        if (App.data.appInfo.dashboardVariant != null) {
            final var metadata = new HashMap<String, Object>();
            metadata.put("exp_new_dash_tab", App.data.appInfo.dashboardVariant.getLogValue());
            metadata.put("project_name", "app25");
            App.getTracking().logEvent("dashboard_view", metadata);
        }
    }

    private void trackTabClick(HybridDashboardTabsWrapper.TabDefinition tabDefinition) {
        // Unlike the view event, a click is always logged; the variant is added only when present.
        final var metadata = new HashMap<String, Object>();
        metadata.put("project_name", "app25");
        metadata.put("element_name", tabDefinition.getText());
        metadata.put("element_type", "tab");
        if (App.data.appInfo.dashboardVariant != null) {
            metadata.put("exp_new_dash_tab", App.data.appInfo.dashboardVariant.getLogValue());
        }
        App.getTracking().logEvent("dashboard_click", metadata);
    }
}
