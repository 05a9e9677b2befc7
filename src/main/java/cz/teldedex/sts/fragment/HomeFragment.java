/*
 * Builds the home dashboard. It holds a grid of shortcut and sport tiles, a product menu, banners,
 * a search panel, a footer WebView, a temporary-account notice and a tooltip. A tiles refresh runs
 * as the ACTION_TILES_REFRESH action. onActionStart clears the sport cache. onActionExec collects
 * sports for the bottom-navigation filter and posts a copy into filteredSportsListCache on the UI
 * thread. onActionFinish then calls addTiles, which rebuilds sportTiles and copies it into
 * listSpotCache, the list the grid adapter reads. onAppEvent maps app-wide events onto that
 * refresh and onto banner, header, notice and tooltip updates.
 */
package cz.teldedex.sts.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HorizontalScrollView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import cz.teldedex.sts.adapter.ProductMenuAdapter;
import cz.teldedex.sts.dialog.OpenPdfDialog;
import cz.teldedex.sts.dialog.PayWallDialog;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.holder.BannersHolder;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HomeFragment extends DefaultFragment {
	/**
	 * Set to true while a tiles refresh is running, and by the sport-image event; every
	 * onActionFinish resets it to false.
	 */
	private boolean onLoadData = false;
	private static final int HEIGHT_RATIO = 4;
	/**
	 * Columns in the tile grid; multiplied by HEIGHT_RATIO it gives the number of slots the
	 * dashboard tries to fill (3 × 4 = 12 on phones, 4 × 4 = 16 on tablets).
	 */
	public static final int ROW_RATIO = App.envrs.isTablet ? 4 : 3;
	/**
	 * Applied to the outer scroll view after each tile rebuild in addTiles.
	 */
	private int scrollPosition = 0;
	/**
	 * Working list that addTiles rebuilds from scratch before publishing it to listSpotCache.
	 */
	private final ArrayList<SportHomePageTile> sportTiles = new ArrayList();
	/**
	 * The same list instance is given to the grid adapter in onCreateView, so it is only cleared
	 * and refilled, never reassigned.
	 */
	private final ArrayList<SportHomePageTile> listSpotCache = new ArrayList();
	/**
	 * Sports offered under the current filter, filled by the copy that onActionExec posts to the
	 * UI thread; prepareSportCache replaces it with a filtered list.
	 */
	private SportList filteredSportsListCache = new SportList();
	/**
	 * Ids passed to startAction and checked in the onAction callbacks to tell the tile refresh
	 * from the filter-change scroll reset.
	 */
	private static final int ACTION_TILES_REFRESH = 10124;
	private static final int ACTION_FILTER_CHANGE = 10125;
	private HomePageTilesAdapter mRecycleAdapter;
	private PrivateMessageHeaderHolder mPrivateMessageHeaderHolder;
	private HomePageNestedScrollView homePageNestedScrollView;
	private HorizontalScrollView productMenuScrollView;
	private ProductMenuAdapter mProductMenAdapter;
	public SearchPanelHolder mSearchPanelHolder;
	private boolean viewInitialized = false;
	private TemporaryAccountHelper tempAccountHelper;
	private TempAccountNotificationView tempAccountNotificationView;
	private TooltipWrapper tooltip;
	/**
	 * Built when the field is initialised, with its own TemporaryAccountHelper separate from
	 * tempAccountHelper; used by the notice's action button.
	 */
	private final VerificationNavigator verificationNavigator = new VerificationNavigator(
			App.data.appInfo,
			App.data.clientInfo,
			new TemporaryAccountHelper(App.data.clientInfo, Clock.systemDefaultZone(), App.bsLib.getSetting())
	);

	public int getLayerId() {
		return R.layout._new_home_fragment;
	}

	/**
	 * Wires all views before the first tile refresh, which is started last because onActionFinish
	 * uses homePageNestedScrollView and mSearchPanelHolder.
	 */
	protected void onCreateView() {
		// A pending icon-menu request is processed once here; iconMenuClickProcess resets it to
		// -1.
		if (LibActivity.iconMenuIntent != -1) {
			iconMenuClickProcess(LibActivity.iconMenuIntent);
		}
		ViewGroup menuLayout = (ViewGroup)findView(R.id.layout_scroll_productmenu_list);
		inicializeFooterWebView();
		RecyclerView recyclerView = (RecyclerView)findView(R.id.tilesRecycleView);
		// The grid does not scroll on its own, so it moves with the outer
		// HomePageNestedScrollView.
		recyclerView.setNestedScrollingEnabled(false);
		// Column count matches ROW_RATIO: 4 on tablets, 3 otherwise.
		recyclerView.setLayoutManager(new GridLayoutManager(App.screen, App.envrs.isTablet ? 4 : 3));
		productMenuScrollView = (HorizontalScrollView) findView(R.id.homescreen_scrollview);
		homePageNestedScrollView = (HomePageNestedScrollView) findView(R.id.homePageNestedScrollView);
		mPrivateMessageHeaderHolder = new PrivateMessageHeaderHolder(contentView);
		mRecycleAdapter = new HomePageTilesAdapter(listSpotCache);
		recyclerView.setAdapter(mRecycleAdapter);
		if (!App.envrs.isKioskMode) {
			// In kiosk mode no product menu adapter exists, which is why the refresh callbacks
			// check it for null.
			this.mProductMenAdapter = new ProductMenuAdapter(this.productMenuScrollView, menuLayout);
		}
		UIHolder.showView(menuLayout, !App.envrs.isKioskMode);
		View bannerPanel = this.findView(R.id.layout_banner_panel);
		if (App.envrs.isKioskMode) {
			UIHolder.showView(bannerPanel, false);
		} else {
			UIHolder.showView(bannerPanel, true);
			// bannersHolder is only created outside kiosk mode, so later uses guard against null.
			bannersHolder = new BannersHolder(bannerPanel, "MOBILE,DASHBOARD_MAIN", true, -1L, -1L, -1L, false, true, "Home");
		}
		mSearchPanelHolder = new SearchPanelHolder(contentView);
		this.tempAccountNotificationView = (TempAccountNotificationView) this.findView(R.id.temp_account_notification);
		this.tempAccountHelper = new TemporaryAccountHelper(App.data.clientInfo, Clock.systemDefaultZone(), App.bsLib.getSetting());
		// The action button opens verification with the home-dashboard source and a fixed tracking
		// query string.
		this.tempAccountNotificationView.setOnActionButtonClickListener((View view) -> verificationNavigator.openVerification(VerificationNavigator.Source.HOME_DASHBOARD, "?utm_source=onpage_notification&utm_medium=app&utm_campaign=na"));
		// Dismissal is stored by the helper first, so the refresh that follows reads the dismissed
		// state and hides the notice.
		this.tempAccountNotificationView.setOnDismissClickListener((View view) -> {
			this.tempAccountHelper.setDashboardNotificationDismissed();
			this.refreshTempAccountNotification();
		});
		this.setupSportsTooltip();
		this.startAction(ACTION_TILES_REFRESH);
	}


	/**
	 * Cancels any search in progress, hides the search panel and scrolls to the top, so the page
	 * reopens in its initial state.
	 */
	public void onPauseActivity() {
		if (this.mSearchPanelHolder != null) {
			this.mSearchPanelHolder.cancel();
		}
		if (this.homePageNestedScrollView != null) {
			this.homePageNestedScrollView.searchPanelShow(false, true);
			this.homePageNestedScrollView.scrollTo(0, 0);
		}
	}

	/**
	 * Runs each time the page becomes visible; it re-selects Home in the navigation, refreshes the
	 * banners, notice and tooltip inputs, and logs a dashboard view.
	 */
	public void onShowView() {
		super.onShowView();
		App.screen.bottomNavigation.selectHome();
		if (App.envrs.isKioskMode && App.screen.tabKioskPanelHolder != null) {
			App.screen.tabKioskPanelHolder.buttonSelect = 0;
			App.screen.tabKioskPanelHolder.refreshView();
		}
		refreshBanners();
		
		// viewInitialized is only set at the end of this method, so the banner advances on the
		// second and later showings, not the first.
		if (bannersHolder != null && this.viewInitialized) {
			bannersHolder.scrollToNextBanner();
		}

		// Broadcasts a filter change; when onAppEvent receives it, it hides the search panel and
		// restarts the tiles refresh.
		if (!App.envrs.isKioskMode) {
			App.eventCall(Const.Event.MATCH_FILTER_CHANGE);
		}

		// Resets the horizontal product menu to its left edge on every showing.
		this.productMenuScrollView.fullScroll(View.FOCUS_LEFT);
        this.productMenuScrollView.scrollTo(0, 0);

		this.mPrivateMessageHeaderHolder.show(true);
		this.refreshTempAccountNotification();
		this.viewInitialized = true;
		this.trackScreenView();
	}
	

	public void onHideView() {
		super.onHideView();
		if (App.envrs.isKioskMode && App.screen.tabKioskPanelHolder != null) {
			App.screen.tabKioskPanelHolder.buttonSelect = 4;
			App.screen.tabKioskPanelHolder.refreshView();
		}
	}

	public boolean allowCouponCircle() {
		return true;
	}

	public boolean allowFilterPanel() {
		return true;
	}

	/**
	 * Runs before the background step; clearing the cache here means addTiles never mixes sports
	 * from an earlier refresh with new ones.
	 */
	protected void onActionStart(int action) {
		super.onActionStart(action);
		if (action == ACTION_TILES_REFRESH) {
			onLoadData = true;
			filteredSportsListCache.clear();
		}

	}

	/**
	 * Collects sports for the current filter into selectedSportsForDashboard and builds
	 * premSportList, the full set of active prematch and live sports, as the reference for
	 * ordering.
	 */
	protected void onActionExec(int action) {
		super.onActionExec(action);
		if (action == ACTION_TILES_REFRESH) {
			if (mProductMenAdapter!= null) {
				mProductMenAdapter.refreshData();
			}
			final SportList selectedSportsForDashboard = new SportList();
			final SportList premSportList = new SportList();
			int filter = App.screen.bottomNavigation.getCurrentFilter();
			// For LIVE_ALL_ACTIVE the prematch selection is skipped, so only live sports are
			// listed.
			if (filter != Const.MatchFilter.LIVE_ALL_ACTIVE) {
				App.server.prem.selectSport(selectedSportsForDashboard, filter);
			}

			// Live sports with active matches are added on top of the prematch ones for
			// ALL_ACTIVE, and are the only source for LIVE_ALL_ACTIVE.
			if (filter == Const.MatchFilter.LIVE_ALL_ACTIVE || filter == Const.MatchFilter.ALL_ACTIVE) {
				App.server.live.selectSportsForActiveMatch(selectedSportsForDashboard, false);
			}
			App.server.prem.selectSport(premSportList, Const.MatchFilter.ALL_ACTIVE);
			App.server.live.selectSports(premSportList);

			// For these filters the sports take their indexes and order from the prematch
			// reference list before the final sort.
			if (filter == Const.MatchFilter.LIVE_ALL_ACTIVE || filter == Const.MatchFilter.ALL_TODAY || filter == Const.MatchFilter.ALL_ACTIVE) {
				SportsListFragment.setSportIndexesAndPremOrderFromPrematch(selectedSportsForDashboard, premSportList);
			}

			StsTool.sortSportList(selectedSportsForDashboard);

			// The copy into the shared cache runs on the UI thread, where addTiles also reads that
			// cache.
			Runnable task = new Runnable() {
				@Override
				public void run() {
					selectedSportsForDashboard.copyTo(filteredSportsListCache);
				}
			};
			App.context.runOnUiThread(task);
		}

	}

	/**
	 * Runs after the background step for both actions; onLoadData is cleared whichever action
	 * finished.
	 */
	protected void onActionFinish(int action) {
		super.onActionFinish(action);
		if (action == ACTION_TILES_REFRESH) {
			if (mProductMenAdapter!= null) {
				mProductMenAdapter.refreshView();
			}
			addTiles();
			// Re-initialised after each rebuild with the search panel view, since the tile content
			// height may have changed.
			homePageNestedScrollView.init(mSearchPanelHolder.mSearchPanel);
		}

		// Posted so the scroll to the top happens after pending layout of the rebuilt tiles.
		if (action == ACTION_FILTER_CHANGE) {
			homePageNestedScrollView.post(() -> homePageNestedScrollView.scrollTo(0, 0));
		}
		onLoadData = false;
	}

	/**
	 * The WebView client is set even when the footer is hidden, so any page it loads routes its
	 * links through webViewClient.
	 */
	private void inicializeFooterWebView() {
		WebView webViewFooter = (WebView)findView(R.id.webview_footer);
		webViewFooter.setWebViewClient(webViewClient);
		webViewFooter.getSettings().setSupportZoom(false);
		if (!App.envrs.isKioskMode && LinkTool.getHomeFooterUrl() != null) {
			webViewFooter.setVisibility(View.VISIBLE);
			webViewFooter.getSettings().setJavaScriptEnabled(true);
			// Cache mode 2 is WebSettings.LOAD_NO_CACHE; together with clearCache the footer page
			// is fetched fresh on each creation.
			webViewFooter.getSettings().setCacheMode(2);
			webViewFooter.clearCache(true);
			webViewFooter.loadUrl(LinkTool.getHomeFooterUrl());
		} else {
			webViewFooter.setVisibility(View.GONE);
		}
	}

	public int getYPosSwipeToCoupon() {
		return App.getDimenRes(R.dimen._new_product_item_height);
	}

	/**
	 * A swipe that starts on the banner panel is left to the banners and does not open the coupon.
	 */
	public boolean allowSwipeToCoupon(MotionEvent event) {
		return super.allowSwipeToCoupon(event) && (bannersHolder == null || !bannersHolder.isTouchSource());
	}

	/**
	 * Dispatches app events; events not matched below only get the superclass handling.
	 */
	public void onAppEvent(int eventId) {
		super.onAppEvent(eventId);
		// Live offer finished: only the tiles are rebuilt.
		if (eventId != Const.Event.LIVE_OFFER_FINISH) {
			if (eventId != Const.Event.NETWORK_ATTACHED && eventId != Const.Event.NETWORK_DETACHED) {
				if (eventId != Const.Event.MATCH_FILTER_CHANGE) {
					if (eventId == Const.Event.COUPON_ITEM_CHANGE) {
						refreshBannersHolder();
						refreshTempAccountNotification();
						this.refreshSportsTooltipVisibility();
					} else if (eventId != Const.Event.PREM_OFFER_FINISH) {
						if (eventId == Const.Event.SPORT_IMAGE_DOWNLOAD_TASK_FINISH) {
							onLoadData = true;
							onRefreshView();
						} else if (eventId == Const.Event.BETTING_ACCEPTED_FINISHED) {
							App.bsLib.getSetting().setBetFinished(true);
							refreshBannersHolder();
							refreshTempAccountNotification();
							this.refreshSportsTooltipVisibility();
						} else if (eventId != Const.Event.SIDE_MENU_CLOSED && eventId != Const.Event.ESPORT_CONFIG_CHANGE) {
							if (eventId != Const.Event.NEW_PRIVATE_MESSAGE) {
								if (eventId != Const.Event.CHANGE_LANG_FINISH) {
									if (eventId != Const.Event.CLIENT_LOGIN && eventId != Const.Event.CLIENT_LOGOUT) {
										if (eventId == Const.Event.CLIENT_INFO_CHANGE) {
											this.refreshTempAccountNotification();
										}
									} else {
										this.refreshBanners();
										mPrivateMessageHeaderHolder.show(true);
										startAction(ACTION_TILES_REFRESH);
									}
								} else {
									startAction(ACTION_TILES_REFRESH);
								}
							} else {
								mPrivateMessageHeaderHolder.show(true);
							}
						} else {
							startAction(ACTION_TILES_REFRESH);
						}
					} else {
						startAction(ACTION_TILES_REFRESH);
						this.refreshBanners();
					}
				} else {
					// Filter change: the search is closed and cancelled, a pageview is logged only
					// for ALL_ACTIVE, then the tiles refresh and the filter-change action queue a
					// scroll to the top.
					this.homePageNestedScrollView.searchPanelShow(false, true);
					this.mSearchPanelHolder.cancel();
					if (App.screen.bottomNavigation.getCurrentFilter() == Const.MatchFilter.ALL_ACTIVE) {
						Map<String, Object> customProps = new HashMap<>();
						customProps.put("filter_tab", "Wszystko");
						App.getTracking().logPageviewEvent("dashboard_visit", "Dashboard", customProps);
					}
					startAction(ACTION_TILES_REFRESH);
					startAction(ACTION_FILTER_CHANGE);
				}
			} else {
				refreshBanners();
			}
		} else {
			startAction(ACTION_TILES_REFRESH);
		}

	}

	/**
	 * Rebuilds the grid. Custom tiles come first, then the sports allowed for the filter, then
	 * greyed-out default sports to fill spare slots. Example on a phone with 3 custom tiles and 5
	 * sports: pos is 3 and tilesSize is 8, up to 4 inactive sports make it 12, indexes 3–7 add the
	 * sports and 8–11 the inactive ones.
	 */
	private void addTiles() {
		sportTiles.clear();
		this.putCustomOrderTiles();
		this.prepareSportCache();
		// Counted after prepareSportCache so sports removed by isTileAllowed do not take slots.
		int tilesSize = sportTiles.size() + filteredSportsListCache.size();
		int pos = sportTiles.size();
		int filter = App.screen.bottomNavigation.getCurrentFilter();
		SportList inactiveSportList;
		// Kiosk mode with the live filter shows no inactive filler tiles.
		if (filter == Const.MatchFilter.LIVE_ALL_ACTIVE && App.envrs.isKioskMode) {
			inactiveSportList = new SportList();
		} else {
			inactiveSportList = this.getDisabledSportList(tilesSize);
		}
		tilesSize += inactiveSportList.size();
		int cyclus = 0;

		int index;
		// Indexes are counted from pos, so index − pos addresses filteredSportsListCache and
		// cyclus separately walks the inactive list.
		for(index = pos; index < tilesSize; ++index) {
			if (index >= pos && index < filteredSportsListCache.size() + pos) {
				this.addToTiles(-1, filteredSportsListCache.get(index - pos));
			} else if (inactiveSportList.get(cyclus) != null) {
				SportHomePageTile tile = new SportHomePageTile();
				tile.setValues(inactiveSportList.get(cyclus), false);
				tile.setAlpha(0.4F);
				// cyclus only advances when the tile was accepted, so a rejected inactive sport is
				// tried again on the next index.
				if (this.addToTiles(-1, tile)) {
					++cyclus;
				}
			}
		}

		// The adapter's own list is refilled in place so notifyDataSetChanged sees the new tiles.
		this.listSpotCache.clear();
		this.listSpotCache.addAll(this.sportTiles);
		this.mRecycleAdapter.notifyDataSetChanged();
		this.homePageNestedScrollView.setScrollY(this.scrollPosition);
	}

	private void addToTiles(int insertIndex, SportItem sportItem) {
		SportHomePageTile sportTile = new SportHomePageTile();
		sportTile.setValues(sportItem, true);
		this.addToTiles(insertIndex, sportTile);
	}

	// Fills the free grid slots with default sports that currently have no offer
	private SportList getDisabledSportList(int tilesSize) {
		// Returns default sports not in the current sport cache, only while the grid has fewer
		// than ROW_RATIO × HEIGHT_RATIO tiles, and at most enough to reach that count.
		SportList filteredSportList = new SportList();
		if (tilesSize < ROW_RATIO * HEIGHT_RATIO) {
			Map<String, SportItem> filteredSportsMap = new HashMap<>();
			Iterator iterator;
			// The cache is read under the fragment's monitor while a name-keyed map of active
			// sports is built for lookups.
			synchronized(this) {
				iterator = this.filteredSportsListCache.iterator();

				while(iterator.hasNext()) {
					SportItem activeSportItem = (SportItem)iterator.next();

					if (activeSportItem.name != null) {
						filteredSportsMap.put(activeSportItem.name, activeSportItem);
					}
				}
			}

			iterator = this.defaultSportNames().iterator();

			while(iterator.hasNext()) {
				String disabledSportName = (String) iterator.next();
				// A default sport is skipped if it is already active by name or its code is not an
				// allowed tile.
				if (filteredSportsMap.get(disabledSportName) == null && App.data.appInfo.isTileAllowed(this.sportCodeForSportName(disabledSportName))) {
					SportItem disabledSportItem = new SportItem();
					disabledSportItem.name = disabledSportName;
					disabledSportItem.code = this.sportCodeForSportName(disabledSportName);
					filteredSportList.add(disabledSportItem);
				}
				// Example: with 12 slots and tilesSize 8, the loop stops once 4 sports are
				// collected.
				if (filteredSportList.size() >= ROW_RATIO * HEIGHT_RATIO - tilesSize) {
					break;
				}
			}
		}

		return filteredSportList;
	}

	/**
	 * Order here sets the order of the greyed-out filler tiles; the names are localised resources
	 * matched again in sportCodeForSportName.
	 */
	private List<String> defaultSportNames() {
		List<String> sportNames = Arrays.asList(App.getStringRes(R.string.sport_name_pilka_nozna), App.getStringRes(R.string.sport_name_tenis), App.getStringRes(R.string.sport_name_koszykowka), App.getStringRes(R.string.sport_name_siatkowka), App.getStringRes(R.string.sport_name_hokej_na_lodzie), App.getStringRes(R.string.sport_name_pilka_reczna), App.getStringRes(R.string.sport_name_siatkowka_plazowa), App.getStringRes(R.string.sport_name_baseball), App.getStringRes(R.string.sport_name_rugby), App.getStringRes(R.string.sport_name_futsal), App.getStringRes(R.string.sport_name_badminton), App.getStringRes(R.string.sport_name_zuzel), App.getStringRes(R.string.sport_name_darts), App.getStringRes(R.string.sport_name_futbol_amerykanski));
		return sportNames;
	}

	/**
	 * Maps a localised default sport name back to its code by comparing with the same string
	 * resources used in defaultSportNames; a name not in that set keeps the initial value.
	 */
	private String sportCodeForSportName(String sportName) {
		String code = "";
		if (sportName.equals(App.getStringRes(R.string.sport_name_pilka_nozna))) {
			code = "pilka_nozna";
		} else if (sportName.equals(App.getStringRes(R.string.sport_name_tenis))) {
			code = "tenis";
		} else if (sportName.equals(App.getStringRes(R.string.sport_name_koszykowka))) {
			code = "koszykowka";
		} else if (sportName.equals(App.getStringRes(R.string.sport_name_siatkowka))) {
			code = "siatkowka";
		} else if (sportName.equals(App.getStringRes(R.string.sport_name_hokej_na_lodzie))) {
			code = "hokej_na_lodzie";
		} else if (sportName.equals(App.getStringRes(R.string.sport_name_pilka_reczna))) {
			code = "pilka_reczna";
		} else if (sportName.equals(App.getStringRes(R.string.sport_name_siatkowka_plazowa))) {
			code = "siatkowka_plazowa";
		} else if (sportName.equals(App.getStringRes(R.string.sport_name_baseball))) {
			code = "baseball";
		} else if (sportName.equals(App.getStringRes(R.string.sport_name_rugby))) {
			code = "rugby";
		} else if (sportName.equals(App.getStringRes(R.string.sport_name_futsal))) {
			code = "futsal";
		} else if (sportName.equals(App.getStringRes(R.string.sport_name_badminton))) {
			code = "badminton";
		} else if (sportName.equals(App.getStringRes(R.string.sport_name_zuzel))) {
			code = "zuzel";
		} else if (sportName.equals(App.getStringRes(R.string.sport_name_darts))) {
			code = "darts";
		} else if (sportName.equals(App.getStringRes(R.string.sport_name_futbol_amerykanski))) {
			code = "futbol_amerykanski";
		}

		return code;
	}

	/**
	 * Adds the shortcut tiles for the current filter at fixed indexes. addToTiles appends when an
	 * index is past the end, so a hidden earlier tile does not break the later inserts.
	 */
	private void putCustomOrderTiles() {
		switch(App.screen.bottomNavigation.getCurrentFilter()) {
			case Const.MatchFilter.LIVE_ALL_ACTIVE:
				if (App.server.live.isMatchesStream()) {
					this.addToTiles(0, this.createCustomTile(R.string.tv_stream, R.drawable._new_icon_tv_stream_64, "tvPage"));
					this.addToTiles(1, this.createCustomTile(R.string.calendar, R.drawable._new_icon_calendar_137_orange, "liveCalendarPage"));
					this.addToTiles(2, this.createBetGamesTile());

				} else {
					this.addToTiles(0, this.createCustomTile(R.string.calendar, R.drawable._new_icon_calendar_137_orange, "liveCalendarPage"));
					this.addToTiles(1, this.createBetGamesTile());
				}
				break;
			case Const.MatchFilter.ALL_ACTIVE:
				if (App.server.live.isMatchesStream()) {
					this.addToTiles(0, this.createCustomTile(R.string.tv_stream, R.drawable._new_icon_tv_stream_64, "tvPage"));
					this.addToTiles(1, this.createCustomTile(R.string.top_25L, R.drawable._new_icon_top_25_64, "popularMatchesPage"));
					if (!App.data.appInfo.vSportEnabled && !App.data.appInfo.vSport3Enabled && !App.envrs.isKioskMode) {
						this.addToTiles(2, this.createCustomTile(R.string.coming, R.drawable._new_icon_coming_64, "soonMatchesPage"));
					} else {
						this.addToTiles(2, this.createVSportTile());
						this.addToTiles(3, this.createCustomTile(R.string.coming, R.drawable._new_icon_coming_64, "soonMatchesPage"));
					}
				} else {
					this.addToTiles(0, this.createCustomTile(R.string.top_25L, R.drawable._new_icon_top_25_64, "popularMatchesPage"));
					this.addToTiles(1, this.createCustomTile(R.string.coming, R.drawable._new_icon_coming_64, "soonMatchesPage"));
					if (App.data.appInfo.vSportEnabled || App.data.appInfo.vSport3Enabled || App.envrs.isKioskMode) {
						this.addToTiles(2, this.createVSportTile());
					}
				}

				// Appended rather than inserted, so under ALL_ACTIVE the bet-games tile follows
				// the other shortcuts.
				this.addToTiles(-1, this.createBetGamesTile());
				break;
			case Const.MatchFilter.ALL_TODAY:
				this.addToTiles(0, this.createCustomTile(R.string.top_25L, R.drawable._new_icon_top_25_64, "popularMatchesPage"));
				this.addToTiles(1, this.createCustomTile(R.string.coming, R.drawable._new_icon_coming_64, "soonMatchesPage"));
				if (App.data.appInfo.vSportEnabled || App.data.appInfo.vSport3Enabled || App.envrs.isKioskMode) {
					this.addToTiles(2, this.createVSportTile());
				}
				break;
		}
		// Inserted at 0 after the other shortcuts, so when allowed it becomes the first tile.
		if (App.data.appInfo.allowedRecommendationForYou) {
			this.addToTiles(0, StsTool.recommendationForYou);
		}

	}

	/**
	 * Keeps only sports whose code is an allowed tile, and stores them in a new list object rather
	 * than filtering in place.
	 */
	private void prepareSportCache() {
		SportList newSportList = new SportList();
		Iterator iterator = this.filteredSportsListCache.iterator();

		while(iterator.hasNext()) {
			SportItem item = (SportItem)iterator.next();
			if (App.data.appInfo.isTileAllowed(item.code)) {
				newSportList.add(item);
			}
		}

		this.filteredSportsListCache.clear();
		this.filteredSportsListCache = newSportList;
	}

	/**
	 * Handles a shortcut chosen from the launcher icon menu: 1 opens the TV stream, 2 opens the
	 * pay wall for a logged-in client or the login screen with a toast, 3 opens coming matches.
	 */
	private void iconMenuClickProcess(int what) {
		switch(what) {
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
		}
		// Cleared whatever the value, so the same request is not processed again on the next view
		// creation.
		LibActivity.iconMenuIntent = -1;

	}

	private SportHomePageTile createCustomTile(int titleResID, int iconResID, String targetView) {
		SportHomePageTile tile = new SportHomePageTile();
		tile.setValues(titleResID, iconResID, targetView);
		return tile;
	}

	private SportHomePageTile createVSportTile() {
		SportHomePageTile tile = new SportHomePageTile();
		tile.setValues(StsTool.virtualSport, true);
		return tile;
	}

	/**
	 * Returns null in kiosk mode when kiosk bet games are off; addToTiles treats null as rejected.
	 */
	private SportHomePageTile createBetGamesTile() {
		if (App.envrs.isKioskMode && !KioskTool.betgames_enabled) {
			return null;
		} else {
			SportHomePageTile tile = new SportHomePageTile();
			tile.setValues(StsTool.betGamesSport, true);
			return tile;
		}
	}

	/**
	 * Adds a tile unless it is null, force-hidden by type, or not allowed, and reports whether it
	 * was added. -1 always means append.
	 */
	private boolean addToTiles(int insertIndex, SportHomePageTile tile) {
		if (tile == null) {
			return false;
		} else if (App.data.appInfo.isTileForceHide(tile.mType)) {
			return false;
		} else if (tile.mType.equals("openSportPage")) {
			if (App.data.appInfo.isTileAllowed(tile.sportItem.code)) {
				if (insertIndex == -1) {
					this.sportTiles.add(tile);
				} else {
					this.sportTiles.add(insertIndex, tile);
				}
				return true;
			}
			return false;
		} else if (App.data.appInfo.isTileAllowed(tile.mType)) {
			// Non-sport tiles fall back to appending when the index is past the end of the list.
			if (insertIndex == -1 || insertIndex >= this.sportTiles.size()) {
				this.sportTiles.add(tile);
			} else {
				this.sportTiles.add(insertIndex, tile);
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Shows the notice with the remaining days only when the helper returns data, otherwise hides
	 * it.
	 */
	private void refreshTempAccountNotification() {
		DashboardNotificationData data = this.tempAccountHelper.getDashboardNotificationData();
		if (data != null) {
			this.tempAccountNotificationView.setVisibility(View.VISIBLE);
			this.tempAccountNotificationView.setDaysRemaining(data.getDaysRemaining());
		} else {
			this.tempAccountNotificationView.setVisibility(View.GONE);
		}

	}

	/**
	 * The close callback hides the tooltip and stores the flag as false, so
	 * refreshSportsTooltipVisibility keeps it hidden afterwards.
	 */
	private void setupSportsTooltip() {
		this.tooltip = (TooltipWrapper) this.findView(R.id.bottom_menu_tooltip);
		this.tooltip.setup(
				App.getStringRes(com.selrevan.shared.localization.R.string.tooltip_sports_bottom_menu_title),
				App.getStringRes(com.selrevan.shared.localization.R.string.tooltip_sports_bottom_menu_description),
				ArrowDirection.Down,
				ArrowPosition.Center,
				() -> {
					this.tooltip.setVisibility(View.GONE);
					App.setting.saveBoolean("showSportsBottomMenuTooltip", false);
					return null;
				});
		refreshSportsTooltipVisibility();
	}

	/**
	 * Visible only when the hybrid dashboard is allowed, all coupons are empty and the tooltip was
	 * never closed; otherwise hidden.
	 */
	private void refreshSportsTooltipVisibility() {
		if (App.data.appInfo.allowedHybridDashboard
				&& App.data.couponAllIsEmpty()
				&& App.setting.loadBoolean("showSportsBottomMenuTooltip", true)) {
			this.tooltip.setVisibility(View.VISIBLE);
		} else {
			this.tooltip.setVisibility(View.GONE);
		}
	}

	/**
	 * Logs a dashboard view carrying the dashboard variant's log value and a fixed project name.
	 */
	private void trackScreenView() {
		Map<String, Object> properties = new HashMap<>();
		properties.put("exp_new_dash_tab", App.data.appInfo.dashboardVariant.getLogValue());
		properties.put("project_name", "app25");
		App.getTracking().logEvent("dashboard_view", properties);

	}

	public SearchPanelHolder getSearchPanelHolder() {
		return this.mSearchPanelHolder;
	}

	public String getSectionName() {
		return "Home";
	}

	/**
	 * Handles link clicks in the footer WebView; every branch returns true, so the WebView itself
	 * never navigates away from the footer page.
	 */
	final WebViewClient webViewClient = new WebViewClient() {
		public void onPageFinished(WebView wv, String url) {}

		public boolean shouldOverrideUrlLoading(WebView webview, String url) {
			// Links with this prefix are handled inside the app as a new intent, followed by a
			// refresh event and a screen-tracking call.
			if (url.startsWith(Const.PL_STS_BETAPP)) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				InsiderKeeper.onNewIntent(intent);
				App.eventCall(Const.Event.PROPAG_REFRESH);
				OldTrackTool.sendScreen("NOT_HS - Ekran po wybraniu: Marketing Box");
				return true;
			} else {
				// This specific PDF is checked before the generic ".pdf" case, which would also
				// match it; its viewer mode depends on oneTrustEnabled.
				if (url.contains("polityka-prywatnosci.pdf")) {
					ProgressDialog.open(R.string.loading);
					OpenPdfDialog.Factory.open(HomeFragment.this.getContext(), url, App.data.appInfo.oneTrustEnabled ? OpenPdfDialog.Mode.Gdpr.INSTANCE : OpenPdfDialog.Mode.Standard.INSTANCE);
				} else  if (url.contains(".pdf")) {
					ProgressDialog.open(R.string.loading);
					OpenPdfDialog.Factory.open(getContext(), url);
					return true;
				} else {
					// Any other link is handed to the system as an ACTION_VIEW intent.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					App.screen.startActivity(intent);
				}

				return true;
			}
		}
	};
}
