/*
 * Turns an incoming Android intent into a single pending navigation request and later dispatches
 * it to the matching screen, dialog or action. onStart and onNewIntent pass the intent to
 * intentPrepare, which builds a NotifyItem from the view-URI query and the notification extras and
 * keeps it in the static notifyItem while a progress dialog shows. onAppEvent runs the dispatch
 * once live matches are loaded or a refresh or deeplink-check event arrives. parseNotifyItem takes
 * the pending item, clears the static slot and walks an ordered list of checks, most of which open
 * one target and return.
 */
package cz.teldedex.sts.tool;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.SideCategoryMenu;
import cz.teldedex.lib.model.SideItemMenu;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.lib.model.TicketItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.dialog.BetMethodDialog;
import cz.teldedex.sts.dialog.BettingDialog;
import cz.teldedex.sts.dialog.BonusSerieDialog;
import cz.teldedex.sts.dialog.PayWallDialog;
import cz.teldedex.sts.dialog.PayoutDialog;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.dialog.VoucherSlideDialog;
import cz.teldedex.sts.esports.EsportFragment;
import cz.teldedex.sts.fragment.BetGamesFragment;
import cz.teldedex.sts.fragment.DashBoardFragment;
import cz.teldedex.sts.fragment.DetailLiveFragment;
import cz.teldedex.sts.fragment.DetailPremFragment;
import cz.teldedex.sts.fragment.LeagueDetailFragment;
import cz.teldedex.sts.fragment.LoginFragmentRouterKt;
import cz.teldedex.sts.fragment.PrivateMessagesFragment;
import cz.teldedex.sts.fragment.SideMenuFragment;
import cz.teldedex.sts.fragment.SportDetailFragment;
import cz.teldedex.sts.fragment.WebViewFragment;
import cz.teldedex.sts.gui.virtualSports.VirtualSportFragment;
import cz.teldedex.sts.tool.tracking.OldTrackTool;
import cz.teldedex.sts.vsport.VsportFragment;

import java.time.Clock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class InsiderKeeper {

    /**
     * When false, NotifyItem.create skips the URI query and reads only the intent extras.
     */
    public static boolean on = true;
    /**
     * Set from a boolean intent extra at the end of parseFromHtml, and consumed and cleared by
     * onCreate, which then fires the deeplink-check event.
     */
    public static boolean isAppsFlyerAvailable = false;

    /**
     * The one pending request, shared by intentPrepare, onAppEvent and parseNotifyItem; null when
     * nothing waits to be dispatched.
     */
    static NotifyItem notifyItem = null;

    /**
     * Fires the deeplink-check event at most once per flag set; clearing the flag right after
     * means a later onCreate does not fire it again unless another intent sets it.
     */
    public static void onCreate() {
        if (InsiderKeeper.isAppsFlyerAvailable) {
            App.eventCall(Const.Event.APPSFLYER_DEEPLINK_CHECK);
            InsiderKeeper.isAppsFlyerAvailable = false;
        }
    }

    /**
     * Intents arriving at start are marked closed=true, those via onNewIntent closed=false; in the
     * code shown the flag is read only by NotifyItem.toString.
     */
    public static void onStart(Intent intent) {
        intentPrepare(intent, true);
    }

    public static void onNewIntent(Intent intent) {
        intentPrepare(intent, false);
    }

    /**
     * Only builds a new item when none is pending, so a second intent arriving before dispatch is
     * ignored. An item with no selectors set is dropped at once and no progress dialog opens;
     * otherwise the loading dialog stays up until onAppEvent closes it.
     */
    public static void intentPrepare(Intent intent, boolean closed) {
        if (notifyItem == null) {
            notifyItem = NotifyItem.create(intent);
            notifyItem.closed = closed;
            if (notifyItem.isEmpty()) {
                notifyItem = null;
            } else {
                ProgressDialog.open(R.string.loading);
            }
        }
    }

    public static void onStop() {
    }

    /**
     * The three checks are independent, so one event can reach parseNotifyItem twice; the second
     * call is harmless because parseNotifyItem clears notifyItem first and does nothing when it is
     * null.
     */
    public static void onAppEvent(int eventID) {
        // Any event triggers dispatch once a pending item exists and the live server holds at
        // least one match, since live-match lookups need that data.
        if (notifyItem != null && App.server.live.countMatches() > 0) {
            ProgressDialog.close();
            parseNotifyItem();
        }
        // A refresh event closes the dialog and dispatches even when no live matches are loaded.
        if (eventID == Const.Event.PROPAG_REFRESH) {
            ProgressDialog.close();
            parseNotifyItem();
        }
        // The deeplink-check event dispatches without closing the progress dialog.
        if (eventID == Const.Event.APPSFLYER_DEEPLINK_CHECK) {
            parseNotifyItem();
        }
    }

    /**
     * Checks run in a fixed order and the first one that handles the item usually returns, so
     * order decides which target wins when an item carries several selectors. The sport, league
     * and chat blocks do not return, so after them the later page checks, the side-menu scan and
     * the personal-data checks still run.
     */
    public static void parseNotifyItem() {
        if (notifyItem != null) {
            // The item is taken and the static slot cleared before anything is opened, so events
            // raised by the opened screens cannot dispatch the same item again.
            NotifyItem ni = notifyItem;
            notifyItem = null;

            // Campaign tracking is sent whenever utm values were collected and does not stop the
            // rest of the dispatch.
            if (ni.isFirebaseEvent()) {
                OldTrackTool.sendFbCampaignEvent(ni.firebaseEvent);
            }
            // Adding an odd to the coupon takes priority over every page; the live id is
            // preferred, and the prem id is used only when no live id is set.
            if (ni.isAddOddOnCoupon()) {
                if (ni.isLiveId()) {
                    App.server.live.addOddOnCoupon(ni.betslipAddOddsId, ni.liveId);
                } else {
                    App.server.prem.addOddOnCoupon(ni.betslipAddOddsId, ni.premId);
                }
                return;
            }

            if (ni.isMenuItem()) {
                WebViewFragment.openAdd(ni.menuItem);
                return;
            }
            if (ni.isOpenPage(NotifyItem.REGISTRATION_PAGE)) {
                SideMenuFragment.openRegistration();
                return;
            }
            if (ni.isOpenPage(NotifyItem.WITHDRAWINFO_PAGE)) {
                SideMenuFragment.openPayoutInfoUrl();
                return;
            }
            if (ni.isOpenPage(NotifyItem.SETTING_PAGE)) {
                SettingsNavigator.INSTANCE.openSettings();
                return;
            }
            if (ni.isOpenPage(NotifyItem.VOUCHER_PAGE)) {
                VoucherSlideDialog.Factory.open();
                return;
            }
            if (ni.isOpenPage(NotifyItem.PAYMENTS_PAGE)) {
                PayWallDialog.Companion.open();
                return;
            }
            if (ni.isOpenPage(NotifyItem.PAYOUT_PAGE)) {
                PayoutDialog.Companion.open(App.screen.getSupportFragmentManager());
                return;
            }
            if (ni.isOpenPage(NotifyItem.HOME_PAGE)) {
                App.screen.contentOpenHome();
                return;
            }
            if (ni.isOpenPage(NotifyItem.LOGIN_PAGE)) {
                App.screen.contentAdd(LoginFragmentRouterKt.getLoginFragment(), null);
                return;
            }
            if (ni.isOpenPage(NotifyItem.BONUS_SERIE_PAGE)) {
                BonusSerieDialog.Companion.open();
                return;
            }
            if (ni.isOpenPage(NotifyItem.BETGAMES_PAGE)) {
                BetGamesFragment.open(StsTool.getLeagueItemByCode(ni.param));
                return;
            }
            if (ni.isOpenPage(NotifyItem.LIVE_DASHBOARD)) {
                App.screen.contentAdd(DashBoardFragment.class, ni.param);
                return;
            }
            if (ni.isOpenPage(NotifyItem.WEBVIEW_PAGE)) {
                WebViewFragment.open(ni.param);
                return;
            }
            // Chooses the newest enabled virtual sport screen; with neither enabled, a configured
            // message is shown instead, and with no message nothing opens, but the item is still
            // consumed.
            if (ni.isOpenPage(NotifyItem.VSPORT_PAGE)) {
                if (App.data.appInfo.vSport3Enabled) {
                    App.screen.contentAdd(VirtualSportFragment.class, ni.sportCode);
                } else if (App.data.appInfo.vSportEnabled) {
                    App.screen.contentAdd(VsportFragment.class, ni.sportCode);
                } else if (Func.isNoEmpty(App.data.appInfo.vSportMessage)) {
                    BettingDialog.open(4, 10000, App.data.appInfo.vSportMessage, true);
                }
                return;
            }
            // The voucher id is stored under the "lastrecievevoucher" setting before the voucher
            // dialog opens.
            if (ni.isVoucherId()) {
                App.setting.saveString("lastrecievevoucher", ni.voucherId, false);
                VoucherSlideDialog.Factory.open(ni.voucherId);
                return;
            }
            // A ticket id from the URI or extras opens the ticket detail; when the notification's
            // source URL contains the community host string, the detail opens by id with the
            // "social" source instead of with the built TicketItem.
            if (ni.isTickedId()) {
                final TicketItem ticketItem = new TicketItem();
                ticketItem.isLive = ni.ticketLive;
                ticketItem.ticketID = "" + ni.ticketId;
                OldTrackTool.sendEventFB("visit_ticket_detail_from_push");
                if (ni.sourceUrl != null && ni.sourceUrl.contains("community.example")) {
                    TicketTool.openTicketDetail(ticketItem.ticketID, "social");
                } else {
                    TicketTool.openTicketDetail(ticketItem, "");
                }
                return;
            }
            // A live match opens only if it exists and is active; otherwise control falls through
            // to the prem, sport and later checks rather than returning.
            if (ni.isLiveId()) {
                MatchItem matchItem = App.server.live.selectMatch(ni.liveId);
                if (matchItem != null && matchItem.isActive()) {
                    App.screen.contentAdd(DetailLiveFragment.class, matchItem);
                    return;
                }
            }
            if (ni.isPremId()) {
                MatchItem matchItem = App.server.prem.selectMatch(ni.premId);
                if (matchItem != null) {
                    App.screen.contentAdd(DetailPremFragment.class, matchItem);
                    return;
                }
            }
            // A numeric sport code is looked up as a sport id and any other code as a sport code,
            // for example "12" by id and "tennis" by code. The sport then opens in the virtual,
            // esport or plain sport detail screen, checked in that order.
            if (ni.isSportCode()) {
                SportItem s = null;
                if (Func.isNumeric(ni.sportCode)) {
                    s = App.server.prem.selectSportById(ni.sportCode);
                } else {
                    s = App.server.prem.selectSport(ni.sportCode);
                }
                if (s != null) {
                    if (StsTool.isVirtual(s)) {
                        if (App.data.appInfo.vSport3Enabled) {
                            App.screen.contentOpen(VirtualSportFragment.class, s);
                        } else {
                            App.screen.contentOpen(VsportFragment.class, s);
                        }
                    } else if (StsTool.isEsport(s)) {
                        App.screen.contentOpen(EsportFragment.class, s);
                    } else {
                        App.screen.contentOpen(SportDetailFragment.class, s);
                    }
                }
            }
            if (ni.isLeagueId()) {
                LeagueItem league = App.server.prem.selectLeague(ni.leagueId);
                if (league != null) {
                    App.screen.contentOpen(LeagueDetailFragment.class, league);
                }
            }

            // Marks the live match so its detail screen opens on the chat.
            if (ni.isChatMatchId()) {
                MatchItem matchItem = App.server.live.selectMatch(ni.chatMatchId);
                if (matchItem != null) {
                    matchItem.openChat = true;
                    App.screen.contentOpen(DetailLiveFragment.class, matchItem);
                }
            }

            if (ni.isOpenPage(NotifyItem.BETMETHOD_CHANGE)) {
                BetMethodDialog.open();
                return;
            }

            if (ni.isOpenPage(NotifyItem.PRIVATE_MSG_PAGE)) {
                PrivateMessagesFragment.open(ni);
                return;
            }
            // Falls back to the app's side menu: the first SideItemMenu whose idText equals
            // openPage is opened. An empty openPage reaches this loop too and would match only an
            // item with an empty idText.
            for (SideCategoryMenu side : App.data.appInfo.sideCategory) {
                for (EntityItem item : side.items) {
                    if (item instanceof SideItemMenu) {
                        SideItemMenu menu = (SideItemMenu) item;
                        if (ni.openPage.equals(menu.idText)) {
                            SideMenuFragment.openMenuItem(menu);
                            return;
                        }
                    }
                }
            }

            // A non-empty param becomes the verification query, so param "utm_source=x" gives
            // "?utm_source=x"; an empty param uses the default CRM campaign query.
            if (ni.isOpenPage(NotifyItem.PERSONAL_DATA_PAGE)) {
                if (!ni.param.isEmpty())
                    openVerificationData("?"+ni.param);
                else
                    openVerificationData("?utm_source=CRM&utm_medium=app&utm_campaign=TBC");
                return;
            }
            if (ni.isOpenPage(NotifyItem.PERSONAL_DATA_PAGE_WITHDRAWAL)) {
                openVerificationData("?utm_source=withdrawal&utm_medium=app&utm_campaign=na");
                return;
            }
            if (ni.isOpenPage(NotifyItem.PERSONAL_DATA_PAGE_DEPOSIT)) {
                openVerificationData("?utm_source=deposit&utm_medium=app&utm_campaign=na");
            }
        }
    }

    /**
     * A locally logged-on client goes straight to verification with the deeplink source; a
     * logged-off client gets the login screen with the "personal_data" argument instead, and the
     * params are not used on that path.
     */
    private static void openVerificationData(String params) {
        if(App.server.isClientLoggedOnLocal()) {
            VerificationNavigator verificationNavigator = new VerificationNavigator(App.data.appInfo, App.data.clientInfo, new TemporaryAccountHelper(App.data.clientInfo, Clock.systemDefaultZone(), App.bsLib.getSetting()));
            verificationNavigator.openVerification(VerificationNavigator.Source.DEEPLINK, params);

        } else {
            App.screen.contentAdd(LoginFragmentRouterKt.getLoginFragment(), "personal_data");
        }
    }

    /**
     * Holds what one intent asks for: an optional page name with its param, match, ticket, league,
     * sport, voucher and chat ids, a coupon odd and campaign values. Numeric ids use -1 and
     * strings use "" for "not set", and each isXxx method tests one of these against its unset
     * value.
     */
    public static class NotifyItem {
        /**
         * The extra keys below are read by parseFromSelrevan from the intent extras; the page
         * names and id keys after them are query parameter names read by parseFromHtml.
         */
        public final static String TAG_SOURCE_URL = "TAG_SOURCE_URL";
        public static final String BS_NOTIFY_TYPE = "type";
        public static final String BS_NOTIFY_TYPE_MATCH = "match";
        public static final String BS_NOTIFY_TYPE_TICKET = "ticket";
        public static final String BS_NOTIFY_TYPE_HOME = "home";
        public static final String BS_NOTIFY_TYPE_REFRESH_CHECK = "refresh_check";
        public static final String BS_NOTIFY_PRIVATE_MSG = "private_msg";
        public static final String BS_ID_VALUE = "id";
        public static final String BS_DB_VALUE = "db";
        public static final String BS_DB_VALUE_LIVE = "live";
        public static final String BS_TICKET_ID_VALUE = "id_ticket";

        public static final String HOME_PAGE = "homePage";
        public static final String NEAREST_PAGE = "nearestStsPage";
        public static final String LOGIN_PAGE = "loginPage";
        public static final String FACEBOOK_PAGE = "facebookPage";
        public static final String BONUS_SERIE_PAGE = "bonusSeriePage";
        public static final String REGISTRATION_PAGE = "registrationPage";
        public static final String WITHDRAWINFO_PAGE = "withdrawInfoPage";
        public static final String SETTING_PAGE = "settingsPage";
        public static final String TWITTER_PAGE = "twitterPage";
        public static final String INSTAGRAM_PAGE = "instagramPage";
        public static final String VOUCHER_PAGE = "voucherPage";
        public static final String PAYMENTS_PAGE = "paymentPage";
        public static final String PAYOUT_PAGE = "payoutPage";
        public static final String SURVEY_PAGE = "surveyPage";
        public static final String WEBVIEW_PAGE = "webViewPage";
        public static final String BETGAMES_PAGE = "betGamesPage";
        public static final String VSPORT_PAGE = "vsportPage";
        public static final String LIVE_DASHBOARD = "liveDashboard";

        public static final String CLUB_STS_2018_PAGE = "clubSts2018Page";
        public static final String WIN_MUNDIAL = "win_world_cup";
        public static final String SPECIAL_OFFER_PAGE = "specialOffer";

        public static final String BETMETHOD_CHANGE = "typeOfBet";

        public static final String CHAT_GLOBAL_PAGE = "chatGlobalPage";
        public static final String CHAT_HELP_PAGE = "chatHelpPage";
        public static final String CHAT_MATCH_PAGE = "chatMatchPage";

        public static final String FIREBASE_EVENT = "firebase_event";
        public static final String UTM_CAMPAIGN = "utm_campaign";
        public static final String UTM_MEDIUM = "utm_medium";
        public static final String UTM_SOURCE = "utm_source";

        public static final String PLAYERS_BETTING_PAGE = "players-betting";
        public static final String PLAYERS_PROFILE_PAGE = "Profil gracza";
        public static final String POPULAR_COUPONS_PAGE = "popularne_kupony";
        public static final String PRIVATE_MSG_PAGE = "privateMsgPage";
        public static final String MY_USER_PROFILE_PAGE = "myUserProfile";

        public static final String PREM_MAIN_OPPTY_ID = "prematchMainOpportunityId";

        public static final String BETSLIP_ADD_ODDS_ID = "betslipAddOddsId";
        public static final String PREM_ID = "premId";
        public static final String LIVE_ID = "liveId";
        public static final String TICKET_PREM_ID = "ticketPremId";
        public static final String TICKET_LIVE_ID = "ticketLiveId";
        public static final String LEAGUE_ID = "leagueId";
        public static final String LIVE_MATCH_ID = "liveMatchId";
        public static final String VOUCHER_CODE = "voucherCode";
        public static final String SPORT_CODE = "sportCode";
        public static final String PERSONAL_DATA_PAGE = "personalDataPage";
        public static final String PERSONAL_DATA_PAGE_DEPOSIT = "personalDataPageFromDeposit";
        public static final String PERSONAL_DATA_PAGE_WITHDRAWAL = "personalDataPageFromWithdrawal";

        /**
         * Stays "" when only the URI is parsed; parseFromSelrevan overwrites it whenever extras
         * exist, possibly with null, which is why the ticket branch checks it for null.
         */
        String sourceUrl = "";
        boolean closed = true;
        long betslipAddOddsId = -1;
        String openPage = "";
        HashMap<String, String> firebaseEvent = new HashMap<>();
        SideItemMenu menuItem = null;
        long premId = -1;
        long liveId = -1;
        boolean ticketLive = false;
        String ticketId = "";
        String sportCode = "";
        /**
         * Extra data for the chosen page, such as the URL query for the web view, a league code, a
         * message id or the verification query.
         */
        public String param = "";
        long leagueId = -1;
        long chatMatchId = -1;
        String voucherId = "";


        boolean isOpenPage() {
            return Func.isNoEmpty(openPage);
        }

        boolean isFirebaseEvent() {
            return !firebaseEvent.isEmpty();
        }

        /**
         * Requires a non-empty openPage before comparing, so an unset page matches no name.
         */
        boolean isOpenPage(String page) {
            return isOpenPage() && openPage.equals(page);
        }

        /**
         * True only when Func.isNoEmpty accepts the odd id and a prem or live match id is also
         * set.
         */
        boolean isAddOddOnCoupon() {
            return Func.isNoEmpty(betslipAddOddsId) && (premId > -1 || liveId > -1);
        }

        boolean isPremId() {
            return premId > -1;
        }

        boolean isLiveId() {
            return liveId > -1;
        }

        boolean isTickedId() {
            return Func.isNoEmpty(ticketId);
        }

        boolean isVoucherId() {
            return Func.isNoEmpty(voucherId);
        }

        boolean isLeagueId() {
            return leagueId > -1;
        }

        boolean isChatMatchId() {
            return chatMatchId > -1;
        }

        boolean isSportCode() {
            return Func.isNoEmpty(sportCode);
        }

        boolean isMenuItem() {
            return menuItem != null;
        }

        /**
         * True when no selector is set; param, sourceUrl and closed alone do not make an item
         * non-empty.
         */
        boolean isEmpty() {
            return !isOpenPage() &&
                    !isLiveId() &&
                    !isPremId() &&
                    !isTickedId() &&
                    !isSportCode() &&
                    !isLeagueId() &&
                    !isVoucherId() &&
                    !isMenuItem() &&
                    !isChatMatchId() &&
                    !isFirebaseEvent() &&
                    !isAddOddOnCoupon()
                    ;
        }

        /**
         * The URI is parsed first and the extras second, so values from notification extras
         * overwrite the same fields set from the query.
         */
        public static NotifyItem create(Intent intent) {
            NotifyItem notifyItem = new NotifyItem();
            if (on) parseFromHtml(intent, notifyItem);
            parseFromSelrevan(intent, notifyItem);
            return notifyItem;
        }

        /**
         * Each query key is checked against every rule and later keys overwrite earlier ones, so
         * with two page keys the one iterated last sets openPage. An opaque URI throws
         * UnsupportedOperationException on getQueryParameterNames and the item is left unchanged
         * from the query.
         */
        static void parseFromHtml(Intent intent, NotifyItem ni) {
            // link from html page
            if (intent != null && Func.isEquals(intent.getAction(), Intent.ACTION_VIEW)) {
                Uri uri = intent.getData();
                Set<String> queryParameterNames = null;
                try {
                    queryParameterNames = uri.getQueryParameterNames();
                } catch ( UnsupportedOperationException e ) {}

                if (queryParameterNames == null) {
                    return;
                }

                // Collects the key=value pairs that accompany a registration page request; they
                // are joined into param after the loop.
                List<String> registration = new ArrayList<>();
                for (String key : queryParameterNames) {
                    String value = uri.getQueryParameter(key);
                    // Any key equal to a side-menu idText selects that menu page; standard flags
                    // checked later in the same pass can still overwrite openPage.
                    for (SideCategoryMenu menuCategory : App.data.appInfo.sideCategory) {
                        for (EntityItem e: menuCategory.items) {
                            if(e instanceof SideItemMenu){
                                SideItemMenu sim = (SideItemMenu)e;
                                if(Func.isEquals(key, sim.idText)){
                                    ni.openPage = sim.idText;
                                }
                            }
                        }
                    }

                    // The test is on the whole URI string, so once it contains the campaign marker
                    // every key skips the rules below, and only the side-menu match above and the
                    // three utm values are kept.
                    if (uri.toString().contains(FIREBASE_EVENT)) {
                        switch (key) {
                            case UTM_SOURCE:
                                ni.firebaseEvent.put("source", value);
                                break;
                            case UTM_MEDIUM:
                                ni.firebaseEvent.put("medium", value);
                                break;
                            case UTM_CAMPAIGN:
                                ni.firebaseEvent.put("campaign", value);
                                break;
                        }
                        // with a firebase event the keys are used for campaign tracking only
                        continue;
                    }

                    // An unparseable value becomes -1, which leaves the odd unset.
                    if (Func.isEquals(key, BETSLIP_ADD_ODDS_ID)) {
                        ni.betslipAddOddsId = Convert.stringToLong(value, -1);
                    }
                    // These two keys exclude each other: each clears the other id, so the one
                    // iterated last decides whether the match is live or prematch.
                    if (Func.isEquals(key, LIVE_MATCH_ID)) {
                        ni.liveId = Convert.stringToLong(value, -1);
                        ni.premId = -1;
                    }
                    if (Func.isEquals(key, PREM_MAIN_OPPTY_ID)) {
                        ni.premId = Convert.stringToLong(value, -1);
                        ni.liveId = -1;
                    }

// STANDARD FLAGS
                    if (Func.isEquals(key, WEBVIEW_PAGE)) {
                        ni.openPage = WEBVIEW_PAGE;
                        // The whole URI string becomes param with the scheme-and-page prefix
                        // replaced by "url", so a URI of that prefix plus "=x&y=1" gives param
                        // "url=x&y=1", a query the web view can read.
                        ni.param = uri.toString().replace(Const.PL_STS_BETAPP + "://open_page?" + WEBVIEW_PAGE, "url");
                    }

                    if (Func.isEquals(key, BETGAMES_PAGE)) {
                        ni.openPage = BETGAMES_PAGE;
                        ni.param = value;
                    }
                    if (Func.isEquals(key, LIVE_DASHBOARD)) {
                        ni.openPage = LIVE_DASHBOARD;
                        ni.param = value;
                    }

                    if (Func.isEquals(key, SPECIAL_OFFER_PAGE)) {
                        ni.openPage = SPECIAL_OFFER_PAGE;
                    }

                    if (Func.isEquals(key, SETTING_PAGE)) {
                        ni.openPage = SETTING_PAGE;
                    }
                    if (Func.isEquals(key, VOUCHER_PAGE)) {
                        ni.openPage = VOUCHER_PAGE;
                    }
                    if (Func.isEquals(key, VSPORT_PAGE)) {
                        ni.openPage = VSPORT_PAGE;
                        ni.sportCode = value;
                    }

                    if (Func.isEquals(key, CHAT_HELP_PAGE)) {
                        ni.openPage = CHAT_HELP_PAGE;
                    }
                    if (Func.isEquals(key, CHAT_GLOBAL_PAGE)) {
                        ni.openPage = CHAT_GLOBAL_PAGE;
                    }
                    if (Func.isEquals(key, PAYMENTS_PAGE)) {
                        ni.openPage = PAYMENTS_PAGE;
                    }
                    if (Func.isEquals(key, PAYOUT_PAGE)) {
                        ni.openPage = PAYOUT_PAGE;
                    }
                    if (Func.isEquals(key, NEAREST_PAGE)) {
                        ni.openPage = NEAREST_PAGE;
                    }
                    if (Func.isEquals(key, SURVEY_PAGE)) {
                        ni.openPage = SURVEY_PAGE;
                    }
                    if (Func.isEquals(key, HOME_PAGE)) {
                        ni.openPage = HOME_PAGE;
                    }
                    if (Func.isEquals(key, LOGIN_PAGE)) {
                        ni.openPage = LOGIN_PAGE;
                    }

                    if (Func.isEquals(key, BONUS_SERIE_PAGE)) {
                        ni.openPage = BONUS_SERIE_PAGE;
                    }
                    if (Func.isEquals(key, FACEBOOK_PAGE)) {
                        ni.openPage = FACEBOOK_PAGE;
                    }
                    if (Func.isEquals(key, CLUB_STS_2018_PAGE)) {
                        ni.openPage = CLUB_STS_2018_PAGE;
                    }
                    // When the query holds the registration key and the URI has more than one
                    // parameter, every key of the pass sets the registration page and every other
                    // key is kept as key=value, so for "registrationPage&a=1&b=2" the pairs a=1
                    // and b=2 are collected. Rules after this one can still overwrite openPage for
                    // their own key.
                    if (queryParameterNames.contains(REGISTRATION_PAGE) && uri.toString().contains("&")) {
                        ni.openPage = REGISTRATION_PAGE;
                        if (!key.equals(REGISTRATION_PAGE)) registration.add(key + "=" + value);
                    } else if (Func.isEquals(key, REGISTRATION_PAGE)) {
                        ni.openPage = REGISTRATION_PAGE;
                    }

                    if (Func.isEquals(key, WITHDRAWINFO_PAGE)) {
                        ni.openPage = WITHDRAWINFO_PAGE;
                    }
                    if (Func.isEquals(key, TWITTER_PAGE)) {
                        ni.openPage = TWITTER_PAGE;
                    }
                    if (Func.isEquals(key, INSTAGRAM_PAGE)) {
                        ni.openPage = INSTAGRAM_PAGE;
                    }
                    if (Func.isEquals(key, BETMETHOD_CHANGE)) {
                        ni.openPage = BETMETHOD_CHANGE;
                    }


                    // Unlike the main-opportunity and live-match keys, these id keys do not clear
                    // each other, so both ids can end up set.
                    if (Func.isEquals(key, PREM_ID)) {
                        ni.premId = Convert.stringToLong(value, -1);
                    }
                    if (Func.isEquals(key, VOUCHER_CODE)) {
                        ni.voucherId = value;
                    }
                    if (Func.isEquals(key, LIVE_ID)) {
                        ni.liveId = Convert.stringToLong(value, -1);
                    }
                    if (Func.isEquals(key, CHAT_MATCH_PAGE)) {
                        ni.chatMatchId = Convert.stringToLong(value, -1);
                    }
                    if (Func.isEquals(key, SPORT_CODE)) {
                        ni.sportCode = value;
                    }
                    if (Func.isEquals(key, LEAGUE_ID)) {
                        ni.leagueId = Convert.stringToLong(value, -1);
                    }
                    // Both ticket keys share ticketId; the one iterated last decides the id and
                    // whether it is a live ticket.
                    if (Func.isEquals(key, TICKET_PREM_ID)) {
                        ni.ticketId = value;
                        ni.ticketLive = false;
                    }
                    if (Func.isEquals(key, TICKET_LIVE_ID)) {
                        ni.ticketId = value;
                        ni.ticketLive = true;
                    }
                    if (Func.isEquals(key, PRIVATE_MSG_PAGE)) {
                        ni.openPage = PRIVATE_MSG_PAGE;
                        ni.param = value;
                    }
                    // the query after "personalDataPage&" is passed on as parameters
                    if (Func.isEquals(key, PERSONAL_DATA_PAGE)) {
                        // "personalDataPage&" is 17 characters, so for the encoded query
                        // "personalDataPage&utm_source=x" param becomes "utm_source=x"; a query of
                        // 17 characters or fewer leaves param unchanged.
                        String params = uri.getEncodedQuery();
                        if (params.length() > 17)
                            ni.param = params.substring(17);
                        ni.openPage = PERSONAL_DATA_PAGE;
                    }

                    if (Func.isEquals(key, PERSONAL_DATA_PAGE_DEPOSIT)) {
                        ni.openPage = PERSONAL_DATA_PAGE_DEPOSIT;
                    }

                    if (Func.isEquals(key, PERSONAL_DATA_PAGE_WITHDRAWAL)) {
                        ni.openPage = PERSONAL_DATA_PAGE_WITHDRAWAL;
                    }
                }

                // Each pair is appended with a trailing "&" and param is rewritten after every
                // append, so pairs a=1 and b=2 give "a=1&b=2&"; with no pairs param keeps any
                // earlier value.
                StringBuilder sb = new StringBuilder();
                for (String each : registration) {
                    sb.append(each).append("&");
                    ni.param = String.valueOf(sb);
                }
                // AppsFlyer deeplink
                isAppsFlyerAvailable = intent.getBooleanExtra(Const.APPS_FLYER_EXTRA_KEY, false);
            }
        }

        /**
         * Reads notification extras and does nothing when the intent or its extras are null.
         */
        static void parseFromSelrevan(Intent intent, NotifyItem ni) {
            Bundle extra = null;
            if (intent != null) {
                extra = intent.getExtras();
            }
            if (extra != null) {
                String url = extra.getString(TAG_SOURCE_URL);
                String type = extra.getString(BS_NOTIFY_TYPE, "");
                // The db extra is compared without case, so "LIVE" and "live" both mark a live
                // match or ticket.
                boolean live = extra.getString(BS_DB_VALUE, "").equalsIgnoreCase(BS_DB_VALUE_LIVE);

                /*
                 *  Notification with id (prematchMainOpportunityId / liveMatchId)
                 */
                if (Func.isEquals(type, BS_NOTIFY_TYPE_MATCH)) {
                    // A missing or non-numeric id gives -1, which leaves the chosen match id
                    // unset.
                    long id = Convert.stringToLong(extra.getString(BS_ID_VALUE, ""), -1);
                    if (live) {
                        ni.liveId = id;
                    } else {
                        ni.premId = id;
                    }
                }

                ni.sourceUrl = url;

                /*
                 *  Notification with idTicket
                 */
                if (Func.isEquals(type, BS_NOTIFY_TYPE_TICKET)) {
                    // The ticket id comes from the ticket-id extra and falls back to the generic
                    // id extra when that is empty.
                    ni.ticketLive = live;
                    ni.ticketId = extra.getString(BS_TICKET_ID_VALUE, "");
                    if (Func.isEmpty(ni.ticketId)) {
                        ni.ticketId = extra.getString(BS_ID_VALUE, "");
                    }
                }

                /*
                 *  Notification of private message
                 *  messageId=8913&type=private_msg
                 */
                if (Func.isEquals(type, BS_NOTIFY_PRIVATE_MSG)) {
                    ni.openPage = PRIVATE_MSG_PAGE;
                    ni.param = extra.getString("messageId", "");
                }

                // A home notification overrides any page taken from the URI.
                if (Func.isEquals(type, BS_NOTIFY_TYPE_HOME)) {
                    ni.openPage = HOME_PAGE;
                }
            }
        }

        /**
         * Builds a compact log line with the open or closed flag and each set selector; " EMPTY"
         * is appended when no selector is set.
         */
        @Override
        public String toString() {
            String txt = closed ? "[CLOSED]" : "[OPENED]";
            if (isPremId()) txt += " prematchId:" + premId;
            if (isLiveId()) txt += " liveId:" + liveId;
            if (isOpenPage()) txt += " openPage:" + openPage;
            if (isSportCode()) txt += " sportCode:" + sportCode;
            if (isLeagueId()) txt += " leagueCode:" + leagueId;
            if (isTickedId()) txt += " ticket" + (ticketLive ? "Live:" : "Prem:") + ticketId;

            if (isEmpty()) txt += " EMPTY";
            return txt;
        }
    }
}
