/*
 * Builds the side menu as an expandable list backed by a single adapter and routes taps on its
 * entries to content screens, dialogs, external intents or web pages. onCreateView wires up the
 * list, a version footer, and this fragment as the child-click and app-event listener, then starts
 * the open action. The action callbacks and app events then reload the adapter's data or repaint
 * the list. Sport rows are handled here; every other row goes through the static openMenuItem
 * dispatcher, which can also be called from outside the fragment. Each accepted child tap is
 * logged as a pageview.
 */
package cz.teldedex.sts.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.selrevan.core.anticorruption.BottomNavigationItem;

import cz.teldedex.lib.Data;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.AppEvent;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.SideItemMenu;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.Convert;
import cz.teldedex.sts.R;
import cz.teldedex.sts.adapter.SideMenuAdapter;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.BonusSerieDialog;
import cz.teldedex.sts.dialog.NewVersionDialog;
import cz.teldedex.sts.dialog.VoucherSlideDialog;
import cz.teldedex.sts.esports.EsportFragment;
import cz.teldedex.sts.gui.virtualSports.VirtualSportFragment;
import cz.teldedex.sts.tool.InsiderKeeper;
import cz.teldedex.sts.tool.RGLimitsNavigator;
import cz.teldedex.sts.tool.SettingsNavigator;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;
import cz.teldedex.sts.updateChangelog.UpdateChangelogDialog;
import cz.teldedex.sts.vsport.VsportFragment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Only child rows are handled here; group clicks are passed to the adapter in onCreateView.
 */
public class SideMenuFragment extends  AppFragment implements ExpandableListView.OnChildClickListener, AppEvent {

    public ExpandableListView mListView;
    /**
     * Built in the constructor from App.screen, so the screen must already exist when this
     * fragment is instantiated.
     */
    private final SideMenuAdapter mSideMenuAdapter;
    /**
     * Stays null until onCreateView finds the footer, so a language-change event that arrives
     * earlier leaves the text untouched.
     */
    private TextView versionText;

    public SideMenuFragment() {
        this.mSideMenuAdapter = new SideMenuAdapter(App.screen);
    }


    @Override
    public boolean allowFilterPanel() {
        return false;
    }

    @Override
    public int getLayerId() {
        return R.layout.side_menu_fragment;
    }

    @Override
    public void onShowView() {
        super.onShowView();
        // Switches the menu button to its inverted look while the menu is visible; onHideView
        // switches it back.
        App.screen.invertMenuButton(true);
    }

    @Override
    public void onHideView() {
        super.onHideView();
        App.screen.invertMenuButton(false);
    }

    @Override
    protected void onCreateView() {
        super.onCreateView();
        mListView = (ExpandableListView) findView(R.id.listView);
        View footer = App.getLayoutRes(R.layout._new_side_menu_version, mListView);
        versionText = (TextView) footer.findViewById(R.id.sideMenuVersionText);
        setVersionText();
        // The footer is added before setAdapter because older Android ListViews reject
        // addFooterView once an adapter is set.
        mListView.addFooterView(footer);
        mListView.setAdapter(mSideMenuAdapter);
        mListView.setOnGroupClickListener(mSideMenuAdapter);
        mListView.setOnChildClickListener(this);
        App.eventListenerAdd(this);
        // When this action finishes, onActionFinish repaints the list from the adapter.
        startAction(Const.Action.SIDE_MENU_OPEN);
    }

    public void refreshView() {
        mSideMenuAdapter.refreshView(mListView);
    }

    public void refreshData() {
        mSideMenuAdapter.refreshData();
    }

    @Override
    protected void onActionStart(int actionId) {
        super.onActionStart(actionId);
    }

    @Override
    protected void onActionExec(int actionId) {
        super.onActionExec(actionId);
        switch (actionId) {
            case Const.Action.SIDE_MENU_START:
                mSideMenuAdapter.refreshData();
                break;
        }
    }

    @Override
    protected void onActionFinish(int actionId) {
        super.onActionFinish(actionId);
        switch (actionId) {
            case Const.Action.SIDE_MENU_OPEN:
                mSideMenuAdapter.refreshView(mListView);
                break;
            case Const.Action.SIDE_MENU_START:
                mSideMenuAdapter.refreshView(mListView);
                break;
        }
    }

    @Override
    public void onAppEvent(int eventId) {
        switch (eventId) {
            case Const.Event.FAVOURITE_SPORT_CHANGE:
                // Reruns the start action, so a favourite change goes through a data reload and
                // then a repaint.
                startAction(Const.Action.SIDE_MENU_START);
                break;
            case Const.Event.SPORT_IMAGE_DOWNLOAD_TASK_FINISH:
                mSideMenuAdapter.refreshView(mListView);
                break;
            case Const.Event.PREM_OFFER_FINISH:
                // Clears the adapter's prematch list before repainting, so the list reflects the
                // newly finished prematch offer.
                mSideMenuAdapter.resetPrematchList();
                mSideMenuAdapter.refreshView(mListView);
                break;
            case Const.Event.CHANGE_LANG_FINISH:
                // The footer text contains a localized label, so it is rebuilt in the new
                // language.
                setVersionText();
                break;
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long idBase) {
        // A null child returns false, which leaves the click unconsumed by this listener and skips
        // tracking.
        EntityItem item = mSideMenuAdapter.getChild(groupPosition, childPosition);
        if (item == null)
            return false;
        if (item instanceof SportItem) {
            final SportItem sportItem = (SportItem) item;
            // The virtual check runs before the esport check, so a sport matching both opens the
            // virtual screen.
            if (StsTool.isVirtual(sportItem)) {
                // The same vSport3Enabled flag chooses between the two virtual-sport screens in
                // openVsport.
                if (App.data.appInfo.vSport3Enabled) {
                    App.screen.contentOpen(VirtualSportFragment.class, item);
                } else {
                    App.screen.contentOpen(VsportFragment.class, item);
                }
            } else if (StsTool.isEsport(sportItem)) {
                App.screen.contentOpen(EsportFragment.class, item);
            } else {
                // Selects the All bottom tab before opening sport detail, the same step openEsport
                // takes.
                App.screen.bottomNavigation.select(new BottomNavigationItem.All(true));
                App.screen.contentOpen(SportDetailFragment.class, item);
                if (sportItem.isFavourite()) {
                    OldTrackTool.sendEvent("click_lm_favorite_sport");
                }
            }
        } else {
            // Every child that is not a SportItem is expected to be a SideItemMenu, because the
            // cast throws for any other EntityItem.
            openMenuItem((SideItemMenu) item);
        }

        // Runs after the item has been opened, with the item's toString value as the event detail.
        trackClickOnMenuItem(item.toString());
        return true;
    }

    private void trackClickOnMenuItem(String id) {

        final String eventype = "menu_hamburger_item_click";
        Map<String, Object> params = new HashMap<>();
        params.put("event_click","hamburger_menu");
        params.put("event_details",id);

        // The section name is read from whatever content is current after the tap has been
        // handled.
        App.getTracking().logPageviewEvent(eventype,
                App.screen.contentGetCurrent().getSectionName(), params);
    }

    /**
     * Returns the review email subject when isSubj is true and the body otherwise. Both use a
     * "name.code" version, e.g. name 5.2 and code 310 give "5.2.310".
     */
    private static String setSubjectBodyEmail(boolean isSubj) {
        String values = App.envrs.getVersionName() + "." + App.envrs.getVersionCode();
        if (isSubj) {
            return App.getStringRes(R.string.review_subject) + " " + values;
        }

        // The user id is computed only for the body; the subject returns before reaching this
        // line.
        String userId = CrashlyticsHelper.INSTANCE.getUserIdCrashlytics(LibMain.envrs.appId, LibMain.data.clientInfo.getClientHashSTS());

        // The body template is filled with the platform label, the version, the Android version,
        // "manufacturer - model" and the user id, in that order.
        return App.getStringRes(R.string.review_body,
                "ANDROID",
                values,
                App.env.getAndroidVersion(),
                (Build.MANUFACTURER + " - " + Build.MODEL),
                userId);
    }

    /**
     * Builds "year label version[.code][ 'iso']". For example, an empty changelog version, version
     * name 5.2 and code 310 give the current year, the label, then "5.2.310".
     */
    private void setVersionText() {
        if (versionText != null) {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            String versionTxt = year + " " + App.getStringRes(R.string.version_text) + " ";
            // A version present in the changelog takes priority over the installed version name.
            String changeLogVersion = Data.changeLog.getObject("application").getString("version", "");
            if (Func.isEmpty(changeLogVersion)) {
                versionTxt += App.envrs.getVersionName();
            } else {
                versionTxt += changeLogVersion;
            }

            int buildCode = App.envrs.getVersionCode();
            // A code of -1 means there is no code to show, so the ".code" suffix is left off.
            if (buildCode != -1) {
                versionTxt += "." + buildCode;
            }

            // Only test builds append the geolocation ISO code in quotes.
            if (App.envrs.isTestVersion) {
                versionTxt += " '" + App.data.appInfo.geolocationIsoCode + "'";
            }


            // trim removes the trailing space when the chosen version string is empty.
            versionText.setText(versionTxt.trim());
        }
    }

    /**
     * Dispatches on item.type. Types 0 and 8 are matched by idText. Type 4 opens a login or logout
     * URL. Types 5 and 6 open a prematch sport, and 10 opens a league by its numeric id. Any other
     * type opens the item in a web view. An idText with no match under types 0 and 8 does nothing.
     */
    public static void openMenuItem(SideItemMenu item) {
        if (item.type == 0 || item.type == 8) {
            if (item.idText.equals("matchStatisticPage")) {
                openStatistic();
            } else if (item.idText.equals("tvPage")) {
                openTvStream();
            } else if (item.idText.equals("scanCouponPage")) {
                openScanCoupon();
            } else if (item.idText.equals("liveCalendarPage")) {
                openCalendar();
            } else if (item.idText.equals("chatGlobalPage")) {
                openChat();
            } else if (item.idText.equals("popularMatchesPage")) {
                openTop25();
            } else if (item.idText.equals("soonMatchesPage")) {
                openComing();
            } else if (item.idText.equals("shareOpinionPage")) {
                openReview();
            } else if (item.idText.equals("vsportPage")) {
                openVsport();
            } else if (item.idText.equals("esportPage")) {
                openEsport();
            } else if (item.idText.equals("newDashboard")) {
                openNewDashboard();
            } else if (item.idText.equals("betGamesPage")) {
                openBetGames();
            } else if (item.idText.equals("allSportPage")) {
                App.screen.contentAdd(SportsListFragment.class, null);
            } else if (item.idText.equals("chatHelpPage")) {
                openHelpChat();
            } else if (item.idText.equals("updateInfoPage")) {
                // Kiosk mode suppresses both update dialogs. Otherwise allowedNewUpdate picks the
                // changelog dialog over the older new-version dialog.
                if (!App.envrs.isKioskMode) {
                    if (App.data.appInfo.allowedNewUpdate) {
                        UpdateChangelogDialog.Factory.open(App.envrs.isOldVersion,
                                null,
                                App.screen.getSupportFragmentManager());
                    } else {
                        NewVersionDialog.open(App.screen, App.envrs.isOldVersion, null);
                    }
                }
            } else if (item.idText.equals("settingsPage")) {
                SettingsNavigator.INSTANCE.openSettings();
            } else if (item.idText.equals("bonusSeriePage")) {
                // Opens home first so the bonus dialog appears over the home screen.
                App.screen.contentOpenHome();
                BonusSerieDialog.Companion.open();
            } else if (item.idText.equals("myCouponsPage")) {
                // The tracking event is sent even when the client is logged out, although nothing
                // opens in that case.
                OldTrackTool.sendEvent("click_lm_my_bets");
                if (App.server.isClientLoggedOnLocal()) {
                    App.screen.contentOpen(MyAccountFragment.class, null);
                }
            } else if (item.idText.equals("myAcountPage")) {
                // When the client is logged out, this entry does nothing.
                if (App.server.isClientLoggedOnLocal()) {
                    App.screen.contentOpen(FinancialOperationFragment.class, null);
                }
            } else if (item.idText.equals("watchedCouponsPage")) {
                App.screen.contentOpen(ECouponFragment.class, null);
                OldTrackTool.sendEvent("LM – Lista e-kuponów", "click_lm_ekupon");
                OldTrackTool.sendScreen("NOT_ma_obserwowane_kupony_2");
            } else if (item.idText.equals("voucherPage")) {
                VoucherSlideDialog.Factory.open();
            } else if (item.idText.equals("findNearestStsPage")) {
                App.screen.contentOpen(BranchOfficeMapFragment.class, null);
            } else if (item.idText.equals("myCartStsPage")) {
                OldTrackTool.sendScreen("ma_moja_karta_sts_2");
                App.screen.contentOpen(ClubCardFragment.class, null);
            } else if (item.idText.equals("settingsPage")) {
                SettingsNavigator.INSTANCE.openSettings();
            } else if (item.idText.equals("RGlimitsPage")) {
                if (App.server.isClientLoggedOnLocal()) {
                    RGLimitsNavigator.INSTANCE.openRGLimits();
                } else {
                    // When logged out, the login fragment is added with the limits fragment passed
                    // as its argument instead of opening the limits directly.
                    App.screen.contentAdd(LoginFragmentRouterKt.getLoginFragment(),
                            RGLimitsNavigator.INSTANCE.getRGLimitsFragment());
                }
            }
        } else if (item.type == 4) {
            // The intent is handed to InsiderKeeper.onStart rather than started here. Which URL it
            // carries depends on the local login state when the tap happens.
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            if (App.server.isClientLoggedOnLocal()) {
                i.setData(Uri.parse(item.urlLogin));
            } else {
                i.setData(Uri.parse(item.urlLogout));
            }
            InsiderKeeper.onStart(i);
        } else if (item.type == 5 || item.type == 6) {
            // idText is used directly as the sport key for the prematch lookup.
            SportItem sport = App.server.prem.selectSport(item.idText);
            App.screen.contentOpen(SportDetailFragment.class, sport);
        } else if (item.type == 10) {
            // idText is parsed as a long. A non-numeric value becomes -1, and that is what
            // selectLeague receives.
            LeagueItem league = App.server.prem.selectLeague(Convert.stringToLong(item.idText, -1L));
            App.screen.contentOpen(LeagueDetailFragment.class, league);
        } else {
            // specialOffer gets extra tracking events but still falls through to the same web view
            // as the other items.
            if (item.idText.equals("specialOffer")) {
                OldTrackTool.reportXtremePushEvent(Const.XTREMEPUSH.EVENT_VISIT_PROMOTIONS);
                App.getTracking().logPageviewEvent("bonus_visit",
                        "Bonus");
            }

            WebViewFragment.openAdd(item);
        }
    }

    public static void openBetGames() {
        // The flag chooses between the BetGamesFragment in the betgames package and the one in
        // this package. The pageview below is logged in both cases.
        if(App.data.appInfo.betGames30Enabled){
            App.screen.contentAdd(cz.teldedex.sts.gui.betgames.BetGamesFragment.class,null);
        }
        else {
            App.screen.contentAdd(BetGamesFragment.class,null);
        }
        App.getTracking().logPageviewEvent("betgames_visit",
                "Betgames");
    }

    public static void openHelpChat(){
        OldTrackTool.sendEvent("LM – Czat z pomocą online", "");
        App.screen.contentAdd(HelpOnLineFragment.class,null);
    }

    public static void openNewDashboard() {
        App.screen.contentAdd(DashBoardFragment.class, null);
    }

    public static void openVsport() {
        // This uses the same flag as the sport-row tap in onChildClick, so both paths agree on
        // which virtual screen to show.
        if (App.data.appInfo.vSport3Enabled) {
            App.screen.contentAdd(VirtualSportFragment.class, StsTool.virtualSport);
        } else {
            App.screen.contentAdd(VsportFragment.class, StsTool.virtualSport);
        }
        OldTrackTool.sendScreen("NOT_HS - Ekran po wybraniu: Sporty wirtualne");
    }

    public static void openRegistration() {
        // The query string begins with "?", so the configured registration link is expected to
        // carry no query of its own. The result is the link followed by platform, build code and
        // app id parameters.
        String endURL = App.data.appInfo.links.getRegistration().getLink() + "?platform=android";
        endURL = endURL + "&platform_app_build=" + App.envrs.getVersionCode();
        endURL = endURL + "&platform_app_id=" + App.envrs.appId;
        Timber.i("REGISTRATION URL: %s", endURL);
        RegistrationFragment.openAdd(R.string.registration, R.drawable.ic_user_white_48, endURL);
        OldTrackTool.sendEvent("click_tm_register");
    }

    public static void openPayoutInfoUrl() {
        WebViewFragment.openAdd(R.string.payoutL_x, -1, App.data.appInfo.links.getPayoutInfo().getLink());
    }

    public static void openStatistic() {
        WebViewFragment.open(R.string.statistic, R.drawable.tile_statistic_white, App.data.appInfo.links.getStatistics().getLink());
    }

    public static void openComing() {
        App.screen.contentAdd(CalendarPrematchFragment.class, null);
        OldTrackTool.sendScreen("HS - Ekran po wybraniu: NADCHODZĄCE");

        Map<String, Object> params = new HashMap<>();
        params.put("place_of_bet", "regular");
        params.put("filter_tab", "Dzisiaj");

        App.getTracking().logPageviewEvent("soon_visit",
                "Match", params);
    }

    public static void openTop25() {
        // Passes the boolean false as the fragment argument rather than an item.
        App.screen.contentAdd(MatchsComingFragment.class, false);
        OldTrackTool.sendScreen("HS - Ekran po wybraniu: TOP 25");
    }

    public static void openTvStream() {
        App.screen.contentAdd(DashBoardFragment.class, StsTool.tvSport);
        OldTrackTool.sendScreen("NOT_HS - Ekran po wybraniu: STS TV");
        OldTrackTool.reportXtremePushEvent(Const.XTREMEPUSH.EVENT_VISIT_STS_TV);
    }

    public static void openCalendar() {
        App.screen.contentAdd(DashBoardFragment.class, StsTool.calendarSport);
        OldTrackTool.sendScreen("NOT_HS - Ekran po wybraniu: STS Calendar");
    }

    public static void openChat() {
        // Sets the chat dual-tab flag on its companion before the chat fragment is added.
        ChatDualTabFragment.Companion.setFisrtSelected(true);
        App.screen.contentAdd(ChatFragment.class, null);
        OldTrackTool.sendScreen("click_lm_chat_general");
    }

    public static void openReview() {
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle email.
        Intent send = new Intent(Intent.ACTION_SENDTO);
        String uriText = "mailto:";
        Uri uri = Uri.parse(uriText);

        send.setData(uri);

        // Production builds use a different recipient list from other builds.
        if(App.envrs.isPROD()){
            send.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@support.example", "mobile@support.example"});
        } else {
            send.putExtra(Intent.EXTRA_EMAIL, new String[]{"mobile@support.example", "apps@vendor.example"});
        }
        send.putExtra(Intent.EXTRA_SUBJECT, setSubjectBodyEmail(true));
        send.putExtra(Intent.EXTRA_TEXT, setSubjectBodyEmail(false));
        try {
            App.screen.startActivity(Intent.createChooser(send, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            String title = App.getStringRes(R.string.ups),
                   msg = App.getStringRes(R.string.cant_send_email);
            App.screen.showAlertWithMessage(title, msg);
        }
    }

    public static void openScanCoupon() {
        App.screen.contentAdd(ScanCouponFragment.class, "");
    }

    public static void openEsport() {
        App.screen.bottomNavigation.select(new BottomNavigationItem.All(true));
        // The tracked screen name here is the same string that openVsport sends.
        App.screen.contentAdd(EsportFragment.class, StsTool.eSport);
        OldTrackTool.sendScreen("NOT_HS - Ekran po wybraniu: Sporty wirtualne");
    }

    @Override
    public String getSectionName() {
        return "Side Menu";
    }

    /**
     * Reloads the data now and calls notifyDataSetChanged on the UI thread after a 2000 ms delay,
     * so the list redraws only once that delay has passed.
     */
    public void refreshViewAdapter() {
        mSideMenuAdapter.refreshData();
        LibMain.runOnUiPost(mSideMenuAdapter::notifyDataSetChanged, 2000);
    }

}
