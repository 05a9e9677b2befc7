/*
 * Runs the live bet games screen: it keeps one selected league in the shared
 * App.server.betGames.selected and shows that league's video stream with a per-game odds overlay,
 * a list of odds, a chat and a results web page, or a full-screen lobby web page when the league
 * is web-view-only. Work passes through the AppFragment action cycle: startAction leads to
 * onActionStart, then onActionExec where data is loaded, then onActionFinish where views are
 * updated. App events such as offer refresh, login or audio change are mapped onto those actions.
 * The tab chosen in BetGamesOptionsHolder switches between bets, chat and results, and each switch
 * animates the video area between a full and a collapsed size. onPause saves the selected league
 * and a timestamp, and onCreateView reads them back to restore that league.
 */
package cz.teldedex.sts.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.selrevan.choice.betgames.BetGamesVideo;
import com.selrevan.core.WebViewUtils;
import com.selrevan.core.anticorruption.BottomNavigationItem;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.base.EntityAdapter;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.model.OddList;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.betgames.BetGamesBaccaratVideoHolder;
import cz.teldedex.sts.betgames.BetGamesEmptyListHolder;
import cz.teldedex.sts.betgames.BetGamesGroupHolder;
import cz.teldedex.sts.betgames.BetGamesGroupItemHolder;
import cz.teldedex.sts.betgames.BetGamesHeaderHolder;
import cz.teldedex.sts.betgames.BetGamesItemHolder;
import cz.teldedex.sts.betgames.BetGamesOptionsHolder;
import cz.teldedex.sts.betgames.BetGamesOtherBetHolder;
import cz.teldedex.sts.betgames.BetGamesPoker6PlusVideoHolder;
import cz.teldedex.sts.betgames.BetGamesPokerVideoHolder;
import cz.teldedex.sts.betgames.BetGamesSoundMessageHolder;
import cz.teldedex.sts.betgames.BetGamesVideoInfoHolder;
import cz.teldedex.sts.betgames.BetGamesWarOfBetsVideoHolder;
import cz.teldedex.sts.dialog.OpenPdfDialog;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.holder.VideoHolder;
import cz.teldedex.sts.tool.CookieConsentTool;
import cz.teldedex.sts.tool.InsiderKeeper;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;
import cz.teldedex.sts.ui.ChatView;
import cz.teldedex.sts.ui.NonScrollListView;
import cz.teldedex.sts.ui.ScrollViewEx;
import cz.teldedex.sts.ui.UIFullScreenWebView;
import cz.teldedex.sts.ui.UIVideo;

import timber.log.Timber;

public class BetGamesFragment extends AppFragment {

    private final EntityList<EntityItem> otherBets = new EntityList<>();
    /**
     * On tablets the content uses three fifths of the screen width. The division runs first in
     * integers: a 1000 px screen gives (1000 / 5) * 3 = 600, and a 1001 px screen also gives 600.
     */
    private final int width = App.envrs.isTablet ? (App.screen.width / 5) * 3 : App.screen.width;
    /**
     * Set by reloadData while a delayed BET_GAMES_RELAOD_DATA is pending. Cleared again when that
     * action finishes.
     */
    public boolean isReloadData = false;
    /**
     * Time window in milliseconds during which the league saved in onPause is restored. In
     * production it is 43200000 ms (12 hours). Because the field is static, onCreateView
     * overwrites the non-production value with 300000 (5 minutes) before it is read, so the 60000
     * set here is replaced.
     */
    private static long SAVE_LEAGUE_DELAY = App.envrs.isPROD() ? 43200000L : 60000;
    /**
     * Tutorial pages shown under the odds list. The PL poker and 6-plus poker addresses use a
     * fixed language path, while the later ones insert App.envrs.lang when the class loads.
     * loadWebViewTutorial uses the PREP variants outside production.
     */
    private static final String BET_GAMES_TUTORIAL_URL_POKER_PL = "https://content.bookmaker.example/devices/android/pl/betgames/pokerPL-webview/index-short.html";
    private static final String BET_GAMES_TUTORIAL_PREP_URL_POKER_PL = "https://content.bookmaker.example/devices/android/pl/betgames/prep-pokerPL-webview/index-short.html";
    private static final String BET_GAMES_TUTORIAL_URL_POKER_6 = "https://content.bookmaker.example/devices/android/pl/betgames/6-plus-poker";
    private static final String BET_GAMES_TUTORIAL_PREP_URL_POKER_6 = "https://content.bookmaker.example/devices/android/pl/betgames/prep-6-plus-poker";
    private static final String BET_GAMES_TUTORIAL_URL_POKER = "https://content.bookmaker.example/devices/android/" + App.envrs.lang + "/betgames/poker/";
    private static final String BET_GAMES_TUTORIAL_URL_BACCARAT = "https://content.bookmaker.example/devices/android/" + App.envrs.lang + "/betgames/bakarat/";
    private static final String BET_GAMES_TUTORIAL_URL_WAROFBETS = "https://content.bookmaker.example/devices/android/" + App.envrs.lang + "/betgames/war/";
    private static final String BET_GAMES_TUTORIAL_PREP_URL_POKER = "https://content.bookmaker.example/devices/android/" + App.envrs.lang + "/betgames/prep-poker/";
    private static final String BET_GAMES_TUTORIAL_PREP_URL_BACCARAT = "https://content.bookmaker.example/devices/android/" + App.envrs.lang + "/betgames/prep-bakarat/";
    private static final String BET_GAMES_TUTORIAL_PREP_URL_WAROFBETS = "https://content.bookmaker.example/devices/android/" + App.envrs.lang + "/betgames/prep-war/";
    public Adapter mAdapter;
    /**
     * Pixel height of the expanded video section. It is first computed in onCreateView and
     * recomputed in showBets with a game-specific margin. Collapsed sizes are this value divided
     * by VideoHolder.VIDEO_HEIGHT_COEFICIENT.
     */
    public int heightLayoutVideo = 0;
    public VideoHolder mVideoHolder;
    /**
     * Its selectedOption may be null. Most callers check for null before asking isBets, isChat or
     * isWiniki, which choose the visible tab.
     */
    public BetGamesOptionsHolder betGamesOptionsHolder;
    /**
     * Computed once in onCreateView. setChatHeight subtracts the navigation panel height from it
     * before applying it.
     */
    private int heightLayoutChat = 0;
    private View layoutVideoCardSection;
    private View layoutBetMenu;
    private View layoutVideoProgressView;
    private View layoutGroup;
    private View layoutOptions;
    private View layoutChatList;
    private NonScrollListView mListView;
    private ScrollViewEx mScrollViewRoot;
    private UIFullScreenWebView mWebViewLobby;
    private UIFullScreenWebView mWebViewTutorial;
    private View footerEnterListView;
    private BetGamesHeaderHolder betGamesHeaderHolder;
    private BetGamesGroupHolder betGamesGroupHolder;
    private BetGamesPokerVideoHolder betGamesPokerVideoHolder;
    private BetGamesPokerVideoHolder betGamesPokerPlVideoHolder;
    private BetGamesPoker6PlusVideoHolder betGamesPoker6PlusVideoHolder;
    private BetGamesWarOfBetsVideoHolder betGamesWarOfBetsVideoHolder;
    private BetGamesBaccaratVideoHolder betGamesBaccaratVideoHolder;
    private BetGamesVideoInfoHolder betGamesVideoInfoHolder;
    private ChatView frameChat;
    private WebView mWebviewResults;
    private BetGamesEmptyListHolder emptyListHolder;
    private TextView textInfoState;
    private TextView textInfoCounter;
    private ProgressBar barInfo;
    /**
     * Throttle pair for detail refreshes. Work is true while BET_GAMES_DETAIL_REFRESH is running.
     * Next records a request that arrived while one was running or too soon after the last one,
     * and onActionFinish replays it.
     */
    boolean refreshDetailWork = false;
    boolean refreshDetailNext = false;
    /**
     * Time of the last started detail refresh, in the LibMain.envrs.getTM() timebase; -1 means
     * none has started yet. detailRefreshAsyn checks it with DateTime.isTimeWorking(..., 1).
     */
    public long mDetailRefreshLastTime = -1;
    /**
     * True while the empty/break panel is shown. showEmptyListRefresh restores the content only on
     * the change from true to false, so repeated calls in the normal state do nothing.
     */
    private boolean mIsShowVisible = false;
    private View viewDownVideoBg;
    private View scrollUpButton;
    /**
     * Activity-level frame, not part of this fragment's layout. Both the lobby and the tutorial
     * web views use it as their full-screen container.
     */
    private FrameLayout frameWebViewContainer;
    private BetGamesSoundMessageHolder betGamesSoundMessageHolder;

    /**
     * Opens the given league. If this fragment is already on screen and the league id is in the
     * current league list, it switches in place: it sets the selection, marks it in the header,
     * reloads through changeLanguageRefresh and scrolls the header to the game. A listed league
     * that is hidden or disabled causes no change. A league that is not listed, a null league, or
     * any other current screen pushes a new fragment with the league as context data.
     */
    public static void open(LeagueItem league) {
        final AppFragment content = App.screen.contentGetCurrent();
        if(content instanceof BetGamesFragment && league != null) {
            // The lookup by id makes the selection use the instance from the loaded league list,
            // not the object that was passed in.
            LeagueItem l = App.server.betGames.leagues.getId(league.id);
            if(l != null) {
                if(l.betGame.visible && l.betGame.enabled) {
                    App.server.betGames.selected = l;
                    ((BetGamesFragment) content).betGamesHeaderHolder.selectItem();
                    ((BetGamesFragment) content).changeLanguageRefresh();
                    ((BetGamesFragment) content).betGamesHeaderHolder.scrollToGame();
                }
            } else {
                // When betGames30Enabled is set, the fragment in the gui.betgames package is
                // pushed instead of this class.
                if (App.data.appInfo.betGames30Enabled) {
                    App.screen.contentAdd(cz.teldedex.sts.gui.betgames.BetGamesFragment.class, league);
                }
                else {
                    App.screen.contentAdd(BetGamesFragment.class, league);
                }
            }
        } else {
            if(App.data.appInfo.betGames30Enabled) {
                App.screen.contentAdd(cz.teldedex.sts.gui.betgames.BetGamesFragment.class, league);
            }
            else {
                App.screen.contentAdd(BetGamesFragment.class, league);
            }
        }
    }

    /**
     * Clears the chat page and stops the video so neither keeps running while the screen is
     * hidden.
     */
    @Override
    public void onHideView() {
        super.onHideView();
        frameChat.clearPage();
        mVideoHolder.stopVideo();
    }

    @Override
    public void onShowView() {
        // Showing the screen re-checks the network and break state before notifying the bet games
        // dialog.
        super.onShowView();
        showEmptyListRefresh();
        App.screen.betgamesDialogNew.onVisible(true);
    }

    @Override
    public void couponClose() {
        // Undoes the sound pause set by couponOpen, then redraws the video info panel.
        mVideoHolder.pauseSound(false);
        betGamesVideoInfoHolder.refreshView();
    }

    @Override
    public boolean allowFilterPanel() {
        return App.isHybridDashboardAllowed();
    }

    @Override
    public void couponOpen() {
        mVideoHolder.pauseSound(true);
    }

    @Override
    public int getLayerId() {
        return R.layout._new_bet_games_fragment;
    }

    /**
     * Binds the views and builds the holders, computes the video and chat heights, and restores
     * the selected league. It then installs the scroll and layout listeners. It ends with
     * changeLanguageRefresh, which starts loading either the lobby page or the league.
     */
    @Override
    protected void onCreateView() {
        // contextData is the LeagueItem passed through open. An id of 0 means no league was
        // passed.
        long leagueId = contextData != null ? ((LeagueItem) contextData).id : 0;
        SAVE_LEAGUE_DELAY = App.envrs.isPROD() ? 43200000L : 300000;
        if (App.isHybridDashboardAllowed()) {
            App.screen.bottomNavigation.select(new BottomNavigationItem.Games(true));
        }
        // prvky
        mListView = (NonScrollListView) findView(R.id.listview_bet_games);
        betGamesHeaderHolder = new BetGamesHeaderHolder(findView(R.id.header_panel_betgames), this);
        emptyListHolder = new BetGamesEmptyListHolder(findView(R.id.data_list_empty_betgames_panel));
        mAdapter = new Adapter(this);
        mListView.setAdapter(mAdapter);

        // Empty header view, as tall as the main padding, that leaves a gap above the first odds
        // row.
        View vapp = new View(App.screen);
        vapp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, App.getDimenRes(R.dimen._new_main_padding)));
        mListView.addHeaderView(vapp);

        frameWebViewContainer = (FrameLayout) App.screen.findViewById(R.id.framelayout_fullscreen_video);
        mWebViewLobby = (UIFullScreenWebView) findView(R.id.webview_betgames);
        mWebViewLobby.setFullScreenContaimner(frameWebViewContainer);
        initWebView(mWebViewLobby);
        layoutGroup = findView(R.id.layout_betgames_group);
        layoutVideoCardSection = findView(R.id.layout_betgames);
        layoutOptions = findView(R.id.layout_betgames_options);
        layoutBetMenu = findView(R.id.layout_betgames_bet_menu);
        layoutChatList = findView(R.id.layout_list_chat_bet_games);
        betGamesOptionsHolder = new BetGamesOptionsHolder(this, layoutOptions);
        scrollUpButton = findView(R.id.image_betgames_arrow_scrollup);
        scrollUpButton.setVisibility(View.GONE);
        scrollUpButton.setOnClickListener(view -> {
            mScrollViewRoot.scrollTo(0, 0);
        });
        // width / 16 is an integer division that drops the remainder before the 9.3 factor is
        // applied. With width 1080: 1080 / 16 = 67, and 67 * 9.3 = 623.1. The margin and black bar
        // dimensions are then added and the total is cast to int.
        heightLayoutVideo = (int) ((width / 16 * 9.3)
                + App.getDimenRes(R.dimen.betg_margin)
                + App.getDimenRes(R.dimen.betg_black_bar));
        layoutVideoCardSection.getLayoutParams().height = heightLayoutVideo;
        mVideoHolder = new VideoHolder(findView(R.id.layout_video));
        mVideoHolder.initWebView(heightLayoutVideo);
        betGamesGroupHolder = new BetGamesGroupHolder(this, layoutGroup);
        viewDownVideoBg = findView(R.id.view_down_video_bg);
        layoutVideoProgressView = findView(R.id.layout_video_progress_view);
        // Each game overlay gets its own layout and the bet game config looked up for a fixed
        // league id. All of them share viewDownVideoBg, so their show calls affect one common
        // background view.
        betGamesPokerVideoHolder = new BetGamesPokerVideoHolder(this, findView(R.id.layout_betgames_poker_video), viewDownVideoBg,
                App.data.appInfo.getBetgameByLeagueId(1000002L));
        betGamesPokerPlVideoHolder = new BetGamesPokerVideoHolder(this, findView(R.id.layout_betgames_poker_pl_video), viewDownVideoBg,
                App.data.appInfo.getBetgameByLeagueId(1000004L));
        betGamesPoker6PlusVideoHolder = new BetGamesPoker6PlusVideoHolder(this, findView(R.id.new_layout_betgames_poker_6_plus_video), viewDownVideoBg,
                App.data.appInfo.getBetgameByLeagueId(1000005L));
        betGamesWarOfBetsVideoHolder = new BetGamesWarOfBetsVideoHolder(this, findView(R.id.layout_betgames_warofbets_video), viewDownVideoBg,
                App.data.appInfo.getBetgameByLeagueId(1000001L));
        betGamesBaccaratVideoHolder = new BetGamesBaccaratVideoHolder(this, findView(R.id.layout_betgames_baccarat_video), viewDownVideoBg,
                App.data.appInfo.getBetgameByLeagueId(1000003L));
        betGamesVideoInfoHolder = new BetGamesVideoInfoHolder(this, findView(R.id.layout_betgames_video_info));
        frameChat = (ChatView) findView(R.id.frame_betgames_chat);
        frameChat.setTransparentBg();
        mScrollViewRoot = (ScrollViewEx) findView(R.id.frame_betgames_root);
        mWebviewResults = (WebView) findView(R.id.webview_betgames_stats);
        //zvuky
        initWebView(mWebviewResults);
        // Links the results web view to the video info holder for sound handling, scoped to this
        // fragment's view lifecycle owner.
        BetGamesVideo.onVideoSoundPlayedInWebviewMuteLiveBetgamesSoundOrRestoreItsLastMutedState(requireContext(),
                mWebviewResults, betGamesVideoInfoHolder, getViewLifecycleOwner());
        textInfoState = (TextView) findView(R.id.text_betgames_info_state);
        textInfoCounter = (TextView) findView(R.id.text_betgames_info_counter);
        barInfo = (ProgressBar) findView(R.id.progressbar_betgames_info);
        // dialogy betgames
        betGamesSoundMessageHolder = new BetGamesSoundMessageHolder(findView(R.id.layout_betgames_sound_message),
                this.heightLayoutVideo - App.getDimenRes(R.dimen.betg_black_bar) - App.getDimenRes(R.dimen._new_space_16));

        // init
        mVideoHolder.setFocusable();
        // Chat height = container height minus the collapsed video height (heightLayoutVideo /
        // VIDEO_HEIGHT_COEFICIENT), the sports navigation size and the tab bar.
        heightLayoutChat = App.screen.getConteainerHeight() -
                (int) (heightLayoutVideo / VideoHolder.VIDEO_HEIGHT_COEFICIENT) -
                App.getDimenRes(R.dimen._new_dashboard_sports_layout_size) - // navigace
                App.getDimenRes(R.dimen._new_space_112); //taby
        // nastav ligu
        if(App.server.betGames.leagues.size() > 0) {
            LeagueItem league = App.server.betGames.leagues.get(0);

            // With no league passed, the saved id is used. If nothing was saved, the first
            // league's id is used, which makes the check below skip the lookup.
            leagueId = (leagueId == 0) ? App.setting.loadLong("lastleaguebetgamesid", league.id) : leagueId;

            // A passed league is always applied; the saved league is restored only while the
            // timestamp from onPause is within SAVE_LEAGUE_DELAY. Either applies only if it differs
            // from the first league. It must also still
            // exist and be visible and enabled; otherwise the first league stays selected.
            if ((contextData != null || App.setting.loadLong("lastleagueesporttime", 0) + SAVE_LEAGUE_DELAY > System.currentTimeMillis()) &&
                    league.id != leagueId) {
                // A missing league, or one without betGame, leaves the first league selected.
                LeagueItem l = App.server.betGames.leagues.getIdLeague(leagueId);
                if(l != null && l.betGame != null) {
                    if(l.betGame.visible && l.betGame.enabled) {
                        league = l;
                    }
                }
            }
            // Shared selection read by almost every method below and by the holders.
            App.server.betGames.selected = league;

            //nasaveni chatu
            frameChat.setLeague(App.server.betGames.selected);
        }

        // On the hybrid dashboard the chat list is padded at the bottom by the navigation panel
        // height, so its last rows stay above that panel.
        if (App.isHybridDashboardAllowed()) {
            int padding = App.getDimenRes(R.dimen._new_navig_panel_height);
            findView(R.id.layout_list_chat_bet_games).setPadding(0, 0, 0, padding);
        }
        setChatHeight();
        betGamesHeaderHolder.refreshData();
        betGamesHeaderHolder.refreshView();
        // Keeps the bet menu pinned: once scroll y passes the video section height h, the menu is
        // shifted down by y - h. For example, h = 600 and y = 750 gives a shift of 150. The shift
        // is reset to 0 whenever h differs from heightLayoutVideo, which is the case while the
        // section is collapsed or animating.
        mScrollViewRoot.setScrollListener((scrollViewRoot, x, y, oldx, oldy) -> {
            int h = layoutVideoCardSection.getHeight();
            if (y <= h || h != heightLayoutVideo) {
                layoutBetMenu.setTranslationY(0f);
            } else {
                layoutBetMenu.setTranslationY(y - h);
            }
            // The threshold is the video, options and group heights plus 72-space per row of the
            // current list. For example, 600 + 100 + 80 + 5 * 72 = 1140. Past it the button is
            // shown only for baccarat, PL poker, war of bets and poker. For other games its
            // visibility is left unchanged.
            if (y > layoutVideoCardSection.getHeight() + layoutOptions.getHeight() + layoutGroup.getHeight() +
                    betGamesGroupHolder.getCurrentList().size() * App.getDimenRes(R.dimen._new_space_72)) {
                if((App.server.betGames.selected != null) &&
                        (App.server.betGames.selected.isBaccarat() ||
                                App.server.betGames.selected.isBetOnPokerPl() ||
                                App.server.betGames.selected.isWarOfBets() ||
                                App.server.betGames.selected.isBetOnPoker())) {
                    scrollUpButton.setVisibility(View.VISIBLE);
                }
            } else {
                scrollUpButton.setVisibility(View.GONE);
            }

        });
        // On the chat tab, when the root's bottom moves up, the chat is sized to fill the root
        // below the video and options. Its own scrolling is turned off and the root scrolls to its
        // end 50 ms later. When the bottom moves down, the standard height and scrolling come
        // back. On other tabs every layout change restores the standard height. A null
        // selectedOption skips all of this.
        mScrollViewRoot.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (betGamesOptionsHolder.selectedOption == null) {
                return;
            }
            if (betGamesOptionsHolder.selectedOption.isChat()) {
                if (bottom < oldBottom) {
                    frameChat.getLayoutParams().height = mScrollViewRoot.getHeight() -
                            layoutVideoCardSection.getHeight() -
                            layoutOptions.getHeight();
                    frameChat.requestLayout();
                    frameChat.setScrollEnabled(false);
                    mScrollViewRoot.postDelayed(() -> mScrollViewRoot.fullScroll(View.FOCUS_DOWN), 50);
                }
                if (bottom > oldBottom) {
                    setChatHeight();
                    frameChat.setScrollEnabled(true);
                }
            } else {
                setChatHeight();
                frameChat.setScrollEnabled(true);
            }
        });

        OldTrackTool.reportXtremePushEvent(Const.XTREMEPUSH.EVENT_VISIT_BET_GAMES);
        // Starts the first load: either the lobby page or BET_GAMES_CHANGE_LEAGUE.
        changeLanguageRefresh();
    }

    /**
     * Throttles detail refreshes. A refresh starts only when none is running and
     * DateTime.isTimeWorking(last, 1) allows it. Otherwise the request is only recorded in
     * refreshDetailNext. For example, two offer events arriving together start one refresh, and
     * the second is replayed when the first finishes.
     */
    void detailRefreshAsyn() {
        if(!refreshDetailWork && DateTime.isTimeWorking(mDetailRefreshLastTime, 1)) {
            refreshDetailWork = true; //brzdim dalsi aktualizaci detailu
            refreshDetailNext = false;
            mDetailRefreshLastTime = LibMain.envrs.getTM();
            startAction(Const.Action.BET_GAMES_DETAIL_REFRESH);
        } else {
            refreshDetailNext = true;
        }
    }

    @Override
    public boolean allowBackPress() {
        // Back is allowed when there is no bet games dialog, or when the dialog's onBackPress
        // returns false.
        if (App.screen.betgamesDialogNew == null) {
            return true;
        }
        return !App.screen.betgamesDialogNew.onBackPress();
    }

    @Override
    public void onAppEvent(int id) {
        super.onAppEvent(id);
        switch (id) {
            case Const.Event.BETGAMES_OFFER_REFRESH:
            case Const.Event.COUPON_ITEM_CHANGE: {
                // Offer refreshes and coupon changes both go through the throttle instead of
                // starting the action directly.
                detailRefreshAsyn();
            } break;
            case Const.Event.NETWORK_ATTACHED:
            case Const.Event.NETWORK_DETACHED: {
                showEmptyListRefresh();
            } break;
            case Const.Event.CLIENT_LOGIN: {
                startAction(Const.Action.CLIENT_LOGIN);
            } break;
            case Const.Event.CLIENT_LOGOUT: {
                startAction(Const.Action.CLIENT_LOGOUT);
            } break;
            case Const.Event.FAVOURITE_ODD_CHANGE: {
                startAction(Const.Action.BET_GAMES_FAVORITE_CHANGE);
            } break;
            case Const.Event.AUDIO_CHANGE:{
                // Silent mode always mutes the video. Normal mode follows Func.isVolumeDown(). Any
                // other ringer mode leaves the mute state unchanged.
                int mode = ((AudioManager) App.screen.getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
                switch (mode) {
                    case AudioManager.RINGER_MODE_SILENT:
                        betGamesVideoInfoHolder.muteVideo(true);
                        break;

                    case AudioManager.RINGER_MODE_NORMAL:
                        betGamesVideoInfoHolder.muteVideo(Func.isVolumeDown());
                        break;
                }

                break;
            }
        }
    }

    @Override
    protected void onActionStart(int action) {
        super.onActionStart(action);
        switch (action) {
            case Const.Action.CLIENT_LOGOUT:
                App.screen.contentOpenHome();
                break;
            case Const.Action.CLIENT_LOGIN:
                loadChat();
                break;
            case Const.Action.BET_GAMES_OFFER_LOAD:
            case Const.Action.BET_GAMES_CHANGE_LEAGUE:
                contentView.requestFocus();
                mVideoHolder.stopVideo();
                mVideoHolder.setWebVideo(App.server.betGames.selected.isBetOnPoker6() || App.server.betGames.selected.isBaccarat());
                betGamesSoundMessageHolder.show(false);
                if (betGamesOptionsHolder.selectedOption != null) {
                    showBets(betGamesOptionsHolder.selectedOption.isBets());
                    showChat(betGamesOptionsHolder.selectedOption.isChat());
                    showResults(betGamesOptionsHolder.selectedOption.isWiniki());
                }
                ProgressDialog.open(R.string.loading);
                break;
            case Const.Action.BET_GAMES_OPTION_CHANGE:
                // For BET_GAMES_OPTION_CHANGE, selectedOption must be non-null; it is read without
                // a check.
                if (!betGamesOptionsHolder.selectedOption.isBets()) { // in open bet option sound_message is started already
                    betGamesSoundMessageHolder.show(false);
                }
                break;
        }
    }

    @Override
    protected void onActionExec(int action) {
        super.onActionExec(action);
        switch (action) {
            case Const.Action.BET_GAMES_OFFER_REFRESH:
                App.server.betGames.loadOffer();
                betGamesHeaderHolder.refreshData();
                break;
            case Const.Action.BET_GAMES_OFFER_LOAD: {
                // A full offer load clears the header data first, which a plain offer refresh does
                // not do.
                betGamesHeaderHolder.clearData();
                App.server.betGames.loadOffer();
                betGamesHeaderHolder.refreshData();
            } break;
            case Const.Action.BET_GAMES_CHANGE_LEAGUE: {
                // Subscribes for the selected league, then rebuilds the group, header and list
                // data from it.
                App.server.betGames.subscribe();
                betGamesGroupHolder.refreshData(App.server.betGames.selected);
                betGamesHeaderHolder.refreshData();
                mAdapter.refreshData();
            } break;
            case Const.Action.BET_GAMES_RELAOD_DATA:
                App.server.betGames.loadOffer();
                betGamesGroupHolder.refreshData(App.server.betGames.selected);
                mAdapter.refreshData();
                break;
            case Const.Action.BET_GAMES_DETAIL_REFRESH:
                betGamesHeaderHolder.refreshData();
                betGamesGroupHolder.refreshData(App.server.betGames.selected);
                mAdapter.refreshData();
                break;
            case Const.Action.BET_GAMES_FAVORITE_CHANGE:
            case Const.Action.BET_GAMES_GROUP_CHANGE:
                mAdapter.refreshData();
                break;
            case Const.Action.CLIENT_LOGIN:
                mAdapter.refreshData();
                break;
        }
    }

    @Override
    protected void onActionFinish(int action) {
        super.onActionFinish(action);
        switch (action) {
            case Const.Action.CLIENT_LOGOUT:
                break;
            case Const.Action.BET_GAMES_OFFER_REFRESH:
                betGamesHeaderHolder.refreshView();
                break;
            case Const.Action.BET_GAMES_OFFER_LOAD:
                betGamesHeaderHolder.refreshView();
                loadStream();
                ProgressDialog.close();
                break;
            case Const.Action.BET_GAMES_CHANGE_LEAGUE: {
                // Finishing a league change first sets the chat and the list footer with its
                // tutorial, and chooses between the lobby and the native content. It then starts
                // the stream and fills the video info from the active match, but only when the
                // league has matches. Next it redraws the group and list, scrolls the list to the
                // top and checks the empty state. It closes the progress dialog and loads results
                // and chat. Finally it shows the sound message only for PL poker on the bets tab
                // and updates the odds overlay.
                showChat(App.server.betGames.selected.isChat());
                createFooterForList();
                showWebview(App.server.betGames.selected.isLobby()); // zobraz WebView

                loadStream();
                if (!App.server.betGames.selected.matches.isEmpty()) {
                    betGamesVideoInfoHolder.refreshData(App.server.betGames.getActiveMatch());
                }
                betGamesGroupHolder.refreshView();
                mAdapter.refreshView();

                mListView.setSelection(0);
                showEmptyListRefresh();
                ProgressDialog.close();
                loadResults();
                frameChat.setLeague(App.server.betGames.selected);
                loadChat();
                if (betGamesOptionsHolder.selectedOption != null) {
                    betGamesSoundMessageHolder.show(App.server.betGames.selected.isBetOnPokerPl() && betGamesOptionsHolder.selectedOption.isBets());
                }
                refreshVideoOdd();
            } break;
            case Const.Action.BET_GAMES_RELAOD_DATA: {
                betGamesGroupHolder.refreshView();
                mAdapter.refreshView();
                isReloadData = false;
            } break;
            case Const.Action.BET_GAMES_GROUP_CHANGE:
                betGamesGroupHolder.refreshView();
                mAdapter.refreshView();
                break;
            case Const.Action.BET_GAMES_DETAIL_REFRESH:
                // The group, overlay and list redraw only happen once the group holder has a
                // current league.
                App.server.betGames.logEvent();
                betGamesHeaderHolder.refreshView();
                if (betGamesGroupHolder.currentBetLeague != null) {
                    betGamesGroupHolder.refreshView();
                    betGamesVideoInfoHolder.refreshData(App.server.betGames.getActiveMatch());
                    refreshVideoOdd();
                    mAdapter.refreshView();
                    showEmptyListRefresh();
                }
                // The flag must be cleared before the replay, otherwise detailRefreshAsyn would
                // only set refreshDetailNext again. The replay fires BETGAMES_OFFER_REFRESH, which
                // comes back through onAppEvent into detailRefreshAsyn.
                refreshDetailWork = false;
                if (refreshDetailNext) {
                    refreshDetailNext = false;
                    LibMain.eventCall(Const.Event.BETGAMES_OFFER_REFRESH);
                }
                break;
            case Const.Action.BET_GAMES_FAVORITE_CHANGE:
            case Const.Action.CLIENT_LOGIN:
                mAdapter.refreshView();
                break;
            case Const.Action.BET_GAMES_OPTION_CHANGE:
                // The sound message is shown only for PL poker, and only when switching to the
                // bets tab. Leaving the bets tab hides it in onActionStart.
                if (betGamesOptionsHolder.selectedOption.isBets()) {
                    betGamesSoundMessageHolder.show(App.server.betGames.selected.isBetOnPokerPl());
                }
                showBets(betGamesOptionsHolder.selectedOption.isBets());
                showChat(betGamesOptionsHolder.selectedOption.isChat());
                showResults(betGamesOptionsHolder.selectedOption.isWiniki());
                break;
        }
    }

    @Override
    public void onResume() {
        // For leagues that are not web-view-only, changeLanguageRefresh starts
        // BET_GAMES_CHANGE_LEAGUE, so resuming starts both that action and a full offer load.
        super.onResume();
        changeLanguageRefresh();
        startAction(Const.Action.BET_GAMES_OFFER_LOAD);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the selected league id and the current time, which onCreateView reads back within
        // SAVE_LEAGUE_DELAY. save() writes them out.
        if (App.server.betGames.selected != null) {
            App.setting.saveLong("lastleaguebetgamesid", App.server.betGames.selected.id);
            App.setting.saveLong("lastleagueesporttime", System.currentTimeMillis());
            App.setting.save();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Volume up, play, the mute keys and manner mode re-read the mute state after a delay and
        // hide the sound message. The event is still passed to super.
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP) ||
                (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) ||
                (keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) ||
                (keyCode == KeyEvent.KEYCODE_MUTE) ||
                (keyCode == KeyEvent.KEYCODE_MANNER_MODE)) {
            refreshSoundWithDelay();
            betGamesSoundMessageHolder.show(false);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same keys as onKeyUp but with volume down instead of volume up. The sound message is not
        // hidden here.
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) ||
                (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) ||
                (keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) ||
                (keyCode == KeyEvent.KEYCODE_MUTE) ||
                (keyCode == KeyEvent.KEYCODE_MANNER_MODE)) {
            refreshSoundWithDelay();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadChat() {
        // The page is cleared before loading so content from the previous league is not kept.
        frameChat.clearPage();
        frameChat.loadChat();
        frameChat.requestLayout();
    }

    private void refreshSoundWithDelay() {
        // Reads Func.isVolumeDown() 500 ms after the key event, posted on the video holder's view,
        // and mutes the video to match.
        mVideoHolder.postDelayed(() -> betGamesVideoInfoHolder.muteVideo(Func.isVolumeDown()), 500);
    }

    private void setChatHeight() {
        int padding = App.getDimenRes(R.dimen._new_navig_panel_height);
        // The height is set and relaid out only when it changes. The layout change listener calls
        // this on every layout pass, so an unconditional requestLayout would keep triggering it.
        // For example, 900 - 56 = 844 is written once.
        if(frameChat.getLayoutParams().height != heightLayoutChat - padding) {
            frameChat.getLayoutParams().height = heightLayoutChat - padding;
            frameChat.requestLayout();
        }
    }

    public void changeLanguageRefresh() {
        // Offline, nothing happens. A web-view-only league loads its URL, with cookie consent
        // noted, into the lobby; it hides chat, video, native content and the empty panel, and the
        // lobby's onPageFinished closes the progress dialog. Any other league starts
        // BET_GAMES_CHANGE_LEAGUE.
        if(App.envrs.isNetwork()) {
            if((App.server.betGames.selected != null) && (App.server.betGames.selected.isWebViewOnly)) {
                scrollUpButton.setVisibility(View.GONE);
                ProgressDialog.open(R.string.loading);
                String url = CookieConsentTool.noteCookieConsent(App.server.betGames.selected.getUrl());
                Timber.d("opening webview url: %s", url);
                mWebViewLobby.loadUrl(url);
                showChat(false);
                mVideoHolder.stopVideo();
                mScrollViewRoot.setVisibility(View.GONE);
                emptyListHolder.show(false, "");
            } else {
                startAction(Const.Action.BET_GAMES_CHANGE_LEAGUE);
            }
        }
    }

    private void createFooterForList() {
        // The login/account footer is created once, so repeated league changes do not stack
        // duplicate footers. The tutorial is reloaded on every call.
        if (footerEnterListView == null) {
            footerEnterListView = App.getLayoutRes(R.layout._new_betgames_footer_item, mListView);
            footerEnterListView.setOnClickListener(view -> {
                CrashlyticsHelper.INSTANCE.buttonClicked("BetGamesFragment_fotterEnterListView");
                // A click opens the account screen for a logged-in client, and the login screen
                // otherwise.
                if (App.server.isClientLoggedOnLocal()) {
                    App.screen.contentAdd(MyAccountFragment.class, null);
                } else {
                    App.screen.contentAdd(LoginFragmentRouterKt.getLoginFragment(), null);
                }
            });
            mListView.addFooterView(footerEnterListView);
        }
        createWebViewTutorial();
        loadWebViewTutorial();
    }

    private void initWebView(WebView view) {
        // Shared setup for the lobby, results and tutorial web views. loadResults later replaces
        // the client on the results view.
        setupWebView(view);
        WebViewUtils.setWebViewCommonSettings(view);
        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Every finished page in the lobby closes the progress dialog. Only web-view-only
                // leagues also switch the lobby into view.
                if (view == mWebViewLobby) {
                    if (App.server.betGames.selected.isWebViewOnly) {
                        showWebview(true);
                    }

                    ProgressDialog.close();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs containing Const.PL_STS_BETAPP leave the web view and go out as an
                // ACTION_VIEW intent prepared by InsiderKeeper. Returning true stops the web view
                // from loading them.
                if(url.contains(Const.PL_STS_BETAPP)){
                    Uri uri = Uri.parse(url);
                    Intent mapIntent = new Intent();
                    mapIntent.setAction(Intent.ACTION_VIEW);
                    mapIntent.setData(uri);
                    InsiderKeeper.intentPrepare(mapIntent, true);
                    return true;
                }
                // Any URL containing ".pdf", even in its query, opens in the PDF dialog behind a
                // progress dialog. Other URLs load in the web view (false).
                if (url.contains(".pdf")){
                    ProgressDialog.open(R.string.loading);
                    OpenPdfDialog.Factory.open(getContext(), url);
                    return true;
                }
                return false;
            }
        });
    }

    public static void setupWebView(WebView webview) {
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);

        webview.setBackgroundColor(Color.TRANSPARENT);
    }

    private void createWebViewTutorial() {
        // Built once and wrapped in a LinearLayout that blocks focus to its descendants. It is
        // added as a list footer after the login footer. JavaScript and playback without a user
        // gesture are enabled for it.
        if (mWebViewTutorial == null) {
            mWebViewTutorial = new UIFullScreenWebView(App.screen);
            mWebViewTutorial.setFullScreenContaimner(frameWebViewContainer);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mWebViewTutorial.setLayoutParams(params);
            LinearLayout mLinearWebView = new LinearLayout(App.screen);
            mLinearWebView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            initWebView(mWebViewTutorial);
            mLinearWebView.addView(mWebViewTutorial);
            mWebViewTutorial.getSettings().setLoadWithOverviewMode(true);
            // enables the audio/video on tutorial
            mWebViewTutorial.getSettings().setJavaScriptEnabled(true);
            mWebViewTutorial.getSettings().setMediaPlaybackRequiresUserGesture(false);
            mListView.addFooterView(mLinearWebView);
        }
    }

    private void loadWebViewTutorial() {
        String url = null;
        // Web-view-only leagues and games matching none of the checks load nothing, so the
        // previous tutorial page stays. Outside production the PREP address is chosen.
        if (!App.server.betGames.selected.isWebViewOnly) {
            if(App.server.betGames.selected.isWarOfBets()) {
                url = App.envrs.isPROD() ? BET_GAMES_TUTORIAL_URL_WAROFBETS : BET_GAMES_TUTORIAL_PREP_URL_WAROFBETS;
            } else if(App.server.betGames.selected.isBetOnPoker()) {
                url = App.envrs.isPROD() ? BET_GAMES_TUTORIAL_URL_POKER : BET_GAMES_TUTORIAL_PREP_URL_POKER;
            } else if(App.server.betGames.selected.isBaccarat()) {
                url = App.envrs.isPROD() ? BET_GAMES_TUTORIAL_URL_BACCARAT : BET_GAMES_TUTORIAL_PREP_URL_BACCARAT;
            } else if(App.server.betGames.selected.isBetOnPokerPl()) {
                url = App.envrs.isPROD() ? BET_GAMES_TUTORIAL_URL_POKER_PL : BET_GAMES_TUTORIAL_PREP_URL_POKER_PL;
            } else if(App.server.betGames.selected.isBetOnPoker6()) {
                url = App.envrs.isPROD() ? BET_GAMES_TUTORIAL_URL_POKER_6 : BET_GAMES_TUTORIAL_PREP_URL_POKER_6;
            }
        }
        if (url != null) {
            url = CookieConsentTool.noteCookieConsent(url);
            Timber.d("opening webview url: %s", url);
            mWebViewTutorial.loadUrl(url);
        }
    }

    void showEmptyListRefresh() {
        // Needs a selected league with a non-null betGame.
        boolean network = App.envrs.isNetwork();
        boolean isBreak = App.server.betGames.selected.betGame.isBreak();
        // The ternary binds after ||, so this reads (!enabled || isBreak) ? false : network. A
        // disabled feature or a break always hides the content, and otherwise the network state
        // decides.
        boolean visible = !App.data.appInfo.betGamesEnabled || isBreak ? false : network;
        final String EMPTY = "";

        if (visible) {
            // Content is restored only once after the panel was shown. The restore reloads through
            // changeLanguageRefresh.
            if (mIsShowVisible) {
                mIsShowVisible = false;
                emptyListHolder.show(false, EMPTY);
                showWebview(App.server.betGames.selected.isWebViewOnly);
                changeLanguageRefresh();
            }
        } else {
            mIsShowVisible = true;
            mWebViewLobby.setVisibility(View.GONE);
            scrollUpButton.setVisibility(View.GONE);
            mVideoHolder.stopVideo();
            // Online, the panel gets the break URL. Offline, it gets an empty string.
            emptyListHolder.show(true, App.envrs.isNetwork() ? App.server.betGames.selected.betGame.getBreakUrl() : EMPTY);
        }
    }

    public void showWebview(boolean isShow) {
        // Swaps the lobby web view and the native scroll content, always returning to the top.
        // While bet games are disabled it changes nothing.
        if (App.data.appInfo.betGamesEnabled) {
            if (isShow) {
                mScrollViewRoot.setVisibility(View.GONE);
                mWebViewLobby.setVisibility(View.VISIBLE);
            } else {
                mWebViewLobby.setVisibility(View.GONE);
                mScrollViewRoot.setVisibility(View.VISIBLE);
            }
            mScrollViewRoot.scrollTo(0, 0);
        }
    }

    public void loadStream() {
        // Does nothing without a selected league. When the stream is off for the game code, the
        // video section is hidden. Playback starts only when the league has a betGamesUrl or is
        // 6-plus poker or baccarat, and is not web-view-only.
        if(App.server.betGames.selected != null) {
            if (App.data.appInfo.sportConf.isStreamShow(App.server.betGames.selected.betGame.code)) {
                layoutVideoCardSection.setVisibility(View.VISIBLE);
                if ((cz.teldedex.lib.Func.isNoEmpty(App.server.betGames.selected.betGamesUrl) ||
                        App.server.betGames.selected.isBetOnPoker6() ||
                        App.server.betGames.selected.isBaccarat())
                        && (!App.server.betGames.selected.isWebViewOnly)) {
                    mVideoHolder.setVisibility(View.VISIBLE);
                    if(betGamesOptionsHolder.selectedOption != null) {
                        if (!betGamesOptionsHolder.selectedOption.isChat() && !betGamesOptionsHolder.selectedOption.isWiniki()) {
                            viewDownVideoBg.setVisibility(View.VISIBLE);
                        }
                    }
                    if(App.server.betGames.selected.isBetOnPoker6() || App.server.betGames.selected.isBaccarat()) {
                        // use webview for 6Poker and For Baccarat
                        viewDownVideoBg.setVisibility(View.INVISIBLE);
                        // UAT builds play a fixed test stream instead of the league's streamUrl.
                        if (Dev.util.isUAT()) {
                            mVideoHolder.setUrl("https://uat-api.bookmaker.example/stream-provider/betgames/sixPlusPoker?soundOn=true");
                        } else {
                            mVideoHolder.setUrl(App.server.betGames.selected.betGame.streamUrl);
                        }
                    } else {
                        mVideoHolder.setVisibility(View.VISIBLE);
                        mVideoHolder.setVideoViewListener(new UIVideo.Listener() {
                            @Override
                            public void onPrepared() {
                                refreshVideoOdd();
                            }

                            @Override
                            public void onTimeLine(Player player) {
                                // Keeps the last positive buffered position as
                                // App.server.betGames.videoDelay. Zero readings leave the earlier
                                // value in place.
                                long videoProgressMillis = player.getBufferedPosition();
                                if (videoProgressMillis > 0) {
                                    App.server.betGames.videoDelay = videoProgressMillis;
                                }
                            }
                            @Override
                            public void onError(PlaybackException error) {
                                // A playback error reloads the league through
                                // changeLanguageRefresh and hides the player and its background.
                                changeLanguageRefresh();
                                mVideoHolder.setVisibility(View.INVISIBLE);
                                viewDownVideoBg.setVisibility(View.INVISIBLE);
                                Timber.i("[ERR] %s", error);
                            }
                        });
                        mVideoHolder.setUrl(App.server.betGames.selected.betGamesUrl);
                        // An empty URL leaves the player hidden, even though startVideo is still
                        // called below.
                        if (cz.teldedex.lib.Func.isEmpty(App.server.betGames.selected.betGamesUrl)) {
                            mVideoHolder.setVisibility(View.INVISIBLE);
                            viewDownVideoBg.setVisibility(View.INVISIBLE);
                        }
                    }
                    mVideoHolder.startVideo();
                }
            } else {
                layoutVideoCardSection.setVisibility(View.GONE);
            }
        }
    }

    public void refreshVideoOdd() {
        // Overlays are shown only on the bets tab. Otherwise the overlays keep their current
        // visibility.
        if((betGamesOptionsHolder.selectedOption == null) || (!betGamesOptionsHolder.selectedOption.isBets())) return;

        if(App.server.betGames.selected != null) {
            // Each overlay is shown only when its game type matches, and only the first matching
            // branch below gets data from the group holder's video list.
            betGamesPokerVideoHolder.show(App.server.betGames.selected.isBetOnPoker());
            betGamesPokerPlVideoHolder.show(App.server.betGames.selected.isBetOnPokerPl());
            betGamesPoker6PlusVideoHolder.show(App.server.betGames.selected.isBetOnPoker6());
            betGamesWarOfBetsVideoHolder.show(App.server.betGames.selected.isWarOfBets());
            betGamesBaccaratVideoHolder.show(App.server.betGames.selected.isBaccarat());

            if(App.server.betGames.selected.isBetOnPoker()) {
                betGamesPokerVideoHolder.refreshData(betGamesGroupHolder.getCurrentListForVideo());
            } else if(App.server.betGames.selected.isBetOnPokerPl()) {
                betGamesPokerPlVideoHolder.refreshData(betGamesGroupHolder.getCurrentListForVideo());
            } else if(App.server.betGames.selected.isBetOnPoker6()) {
                betGamesPoker6PlusVideoHolder.refreshData(betGamesGroupHolder.getCurrentListForVideo());
            } else if(App.server.betGames.selected.isWarOfBets()) {
                betGamesWarOfBetsVideoHolder.refreshData(betGamesGroupHolder.getCurrentListForVideo());
            } else if(App.server.betGames.selected.isBaccarat()) {
                betGamesBaccaratVideoHolder.refreshData(betGamesGroupHolder.getCurrentListForVideo());
            }
        }
    }

    /**
     * true expands the video for the bets tab. false collapses it for chat or results: it hides
     * the overlays and info, zooms the video, widens it and shrinks the section. Both widths and
     * heights change through animations.
     */
    private void showBets(boolean isShow) {
        UIHolder.showView(layoutGroup, isShow);
        UIHolder.showView(mListView, isShow);
        UIHolder.showView(layoutVideoProgressView, !isShow);
        boolean isWarOfBets = App.server.betGames.selected.isWarOfBets();
        // War of bets adds only its own margin; the other games add the standard margin plus the
        // black bar. For width 1080 the base is 67 * 9.3 = 623.1 before those dimensions are
        // added.
        heightLayoutVideo = (int) ((width / 16 * 9.3)
                + (isWarOfBets ? App.getDimenRes(R.dimen.betg_war_of_bets_margin)
                        : App.getDimenRes(R.dimen.betg_margin) + App.getDimenRes(R.dimen.betg_black_bar)));
        if (isShow) {
            mVideoHolder.normalizeVideoSize(heightLayoutVideo, isWarOfBets);
        } else {
            UIHolder.showView(viewDownVideoBg, false);
            betGamesVideoInfoHolder.show(false, textInfoState, textInfoCounter, barInfo);
            betGamesPokerVideoHolder.show(false);
            betGamesPokerPlVideoHolder.show(false);
            betGamesPoker6PlusVideoHolder.show(false);
            betGamesWarOfBetsVideoHolder.show(false);
            betGamesBaccaratVideoHolder.show(false);

            final float translationY;
            if (App.server.betGames.selected.isBetOnPoker()) {
                // Integer division: a height of 700 gives 100 for poker (700 / 7) and 116 for the
                // other games (700 / 6).
                translationY = heightLayoutVideo / 7;
            } else {
                translationY = heightLayoutVideo / 6;
            }
            // The zoom is applied only when the view is not already shifted, so collapsing twice
            // does not restart it. A 1 ms duration makes it practically immediate.
            if (mVideoHolder.getCurrentView().getTranslationY() == 0) {
                mVideoHolder.getCurrentView().animate()
                        .scaleY(2.3f)
                        .scaleX(2.3f)
                        .translationY(translationY)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setDuration(1);
            }
            //strechnuti progress baru ve videu
        }
        // This local width hides the field; this.width is the field. The collapsed width is the
        // field divided by the coefficient, times 1.25.
        int width = !isShow ? (int) ((this.width / VideoHolder.VIDEO_HEIGHT_COEFICIENT) * 1.25) : this.width; // 1.25 -> zachovanim pomeru stran a vlastni sirkou bude videa zaplnena cela obrazovka :)
        resizeViewWidth(mVideoHolder.getCurrentView(), width);
        int height = !isShow ? (int) (heightLayoutVideo / VideoHolder.VIDEO_HEIGHT_COEFICIENT) : heightLayoutVideo;
        resizeViewHeight(layoutVideoCardSection, height, isShow);
    }

    /**
     * Animates from the measured height to the target over VIDEO_SCALE_ANIMATION_DURATION. Each
     * frame writes the layout params and relayouts the chat. If the height already matches,
     * nothing runs, including the end steps that restore the info panel and overlays.
     */
    private void resizeViewHeight(final View view, int height, boolean isShow) {
        if (view.getHeight() != height) {
            ValueAnimator heightAnimator = ValueAnimator.ofInt(view.getMeasuredHeight(), height);
            heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    view.getLayoutParams().height = value;
                    view.setLayoutParams(view.getLayoutParams());
                    frameChat.requestLayout();
                }
            });
            heightAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (isShow) {
                        if (!mVideoHolder.isWebVideo) {
                            UIHolder.showView(viewDownVideoBg, true);
                        }
                        betGamesVideoInfoHolder.show(true, textInfoState, textInfoCounter, barInfo);
                        refreshVideoOdd();
                        mScrollViewRoot.scrollTo(0, 0);
                    } else {
                        // Offset after collapsing: poker uses height / 9 and 6-plus poker height /
                        // 20, both in integers, and every other game height / 6. The 6-plus poker
                        // check runs last, so it wins if both checks match.
                        int translationY = heightLayoutVideo / 6;
                        if (App.server.betGames.selected.isBetOnPoker()) {
                            translationY = heightLayoutVideo / 9;
                        }
                        if (App.server.betGames.selected.isBetOnPoker6()) {
                            translationY = heightLayoutVideo / 20;
                        }

                        //strechnuti progress baru ve videu
                        mVideoHolder.getCurrentView().animate()
                                .scaleY(2.3f)
                                .scaleX(2.3f)
                                .translationY(translationY)
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .setDuration(1);
                    }
                }
            });
            heightAnimator.setDuration(VideoHolder.VIDEO_SCALE_ANIMATION_DURATION);
            heightAnimator.start();
        }
    }

    /**
     * Same frame-by-frame animation as resizeViewHeight, applied to the width. Its end listener
     * does nothing.
     */
    private void resizeViewWidth(final View view, int width) {
        if (view.getWidth() != width) {
            ValueAnimator heightAnimator = ValueAnimator.ofInt(view.getMeasuredWidth(), width);
            heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    view.getLayoutParams().width = value;
                    view.setLayoutParams(view.getLayoutParams());
                    frameChat.requestLayout();
                }
            });
            heightAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                }
            });
            heightAnimator.setDuration(VideoHolder.VIDEO_SCALE_ANIMATION_DURATION);
            heightAnimator.start();
        }
    }

    private void showResults(boolean isShow) {
        // The results web view replaces the chat list layout. It is sized to the root height minus
        // the collapsed video, the tab bar and, on the hybrid dashboard, the navigation panel.
        // Hiding the results shows the chat list layout again.
        if (isShow) {
            mVideoHolder.setSmallProgressBar(true);
            layoutChatList.setVisibility(View.GONE);
            mWebviewResults.setVisibility(View.VISIBLE);
            int padding = App.isHybridDashboardAllowed() ? App.getDimenRes(R.dimen._new_navig_panel_height) : 0;
            mWebviewResults.getLayoutParams().height = mScrollViewRoot.getHeight() -
                    (int) (heightLayoutVideo / VideoHolder.VIDEO_HEIGHT_COEFICIENT) - // video
                    App.getDimenRes(R.dimen._new_space_112) - // taby
                    padding;
        } else {
            mWebviewResults.setVisibility(View.GONE);
            layoutChatList.setVisibility(View.VISIBLE);
        }
    }

    public void showChat(boolean isShow) {
        // Showing the chat sizes it like the results view. Only when online does it set the league
        // and switch the soft input to resize the layout. Passing false changes nothing here.
        if (isShow) {
            mVideoHolder.setSmallProgressBar(true);
            mScrollViewRoot.requestLayout();
            int padding = App.isHybridDashboardAllowed() ? App.getDimenRes(R.dimen._new_navig_panel_height) : 0;
            frameChat.getLayoutParams().height = mScrollViewRoot.getHeight() -
                    (int) (heightLayoutVideo / VideoHolder.VIDEO_HEIGHT_COEFICIENT) - // video
                    App.getDimenRes(R.dimen._new_space_112) - // taby
                    padding;
            if(App.envrs.isNetwork()) {
                frameChat.setLeague(App.server.betGames.selected);
                App.screen.softInputOpenResizeLayout(true);
            }
        }
    }

    private void loadResults() {
        // nejdriv about:blank, po jejim nacteni se nacte stranka s vysledky
        WebViewClient mWebClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // When about:blank finishes, the selected league's results URL is loaded with
                // cookie consent noted. Any other finished page is only logged, so a later blank
                // page would trigger the load again.
                if (url.equals("about:blank")) {
                    String urls = CookieConsentTool.noteCookieConsent(App.server.betGames.selected.betGamesResultsUrl);
                    Timber.d("opening webview url: %s", urls);
                    mWebviewResults.loadUrl(urls);
                    Timber.i("onPageFinished1: %s", urls);
                } else {
                    Timber.i("onPageFinished: %s", url);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                Timber.i("onReceivedHttpError: %s", errorResponse);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Timber.i("shouldOverrideUrlLoading");
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Timber.i("onReceivedError");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Timber.i("onReceivedError");
            }
        };
        Timber.i("LoadResult");
        mWebviewResults.loadUrl("about:blank");
        // This client replaces the one from initWebView, so the app-link and PDF handling no
        // longer apply to the results view.
        mWebviewResults.setWebViewClient(mWebClient);
    }

    public void reloadData() {
        // The flag is set at once, and the reload action is posted 3000 ms later on the content
        // view.
        isReloadData = true;
        contentView.postDelayed(() -> startAction(Const.Action.BET_GAMES_RELAOD_DATA), 3000);
    }

    @Override
    public String getSectionName() {
        return "Betgames";
    }

    // ADAPTER //

    public class Adapter extends EntityAdapter {

        /**
         * Odds rows are always type 0. Other entries supply their own viewType. onCreateView maps
         * 2 to the other-bet row and any other value to a group row.
         */
        public static final int TYPE_BETGAMES_ITEM = 0;
        public static final int TYPE_BETGAMES_GROUP = 1;
        public static final int TYPE_BETGAMES_OTHERBET = 2;

        public Adapter(BetGamesFragment fragment) {
            super(fragment.getLibActivity());
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            EntityItem item = getItem(position);
            if(item instanceof OddItem) {
                return TYPE_BETGAMES_ITEM;
            } else {
                return item.viewType;
            }
        }

        @Override
        protected boolean onRefreshData(EntityList<EntityItem> entityList) {
            entityList.clear();

            if (App.server.betGames.selected != null && App.server.betGames.selected.betGame.enabled) {
                OddList currentList = betGamesGroupHolder.getCurrentList().copy();
                EntityList newList = currentList.copy();
                OddList favorites = new OddList();
                for (OddItem item : currentList) {
                    if (item.oppty != null) {
                        // Each odd that has an opportunity gets its sport overwritten with
                        // StsTool.betGamesSport.
                        item.oppty.match.league.region.sport = StsTool.betGamesSport;
                    }
                    if (item.isFavourite()) {
                        favorites.add(item);
                        // Favourites are removed from the second copy, so the loop can keep
                        // walking the first list.
                        newList.remove(item);
                    }
                }
                entityList.addAll(favorites);
                entityList.addAll(newList);
            }
            return true;
        }

        @Override
        public void refreshView() {
            super.refreshView();
        }

        @Override
        protected ViewHolder<?> onCreateView(LibActivity activity, LayoutInflater inflater, int viewType, int mode, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if(viewType == TYPE_BETGAMES_ITEM) {
                View view = inflater.inflate(R.layout._new_betgames_item, viewGroup, false);
                viewHolder = new BetGamesItemHolder(view);
            } else if(viewType == TYPE_BETGAMES_OTHERBET) {
                View view = inflater.inflate(R.layout._new_betgames_otherbet_item, viewGroup, false);
                viewHolder = new BetGamesOtherBetHolder(view);
            } else {
                View view = inflater.inflate(R.layout._new_betgames_group_item, viewGroup, false);
                viewHolder = new BetGamesGroupItemHolder(view);
            }
            return viewHolder;
        }
    }
}
