/*
 * Drives the live dashboard screen: a horizontal strip of sports above either an expandable live
 * match list or a calendar match list, with filter headers, banners and shimmer placeholders.
 * onCreateView works out the selected sport from contextData, builds the adapters, header and
 * footer views, then starts OPEN_DASHBOARD. Work runs as numbered actions: startAction begins one,
 * onActionExec reloads adapter data, and onActionFinish refreshes the views. When OPEN_DASHBOARD
 * finishes it starts REFRESH_SPORT_DASHBOARD, which applies filters and banners, positions the
 * strip on first open and hides the shimmer. App events and onResume are turned into these same
 * actions, and the selected sport, filter holders and last-used filter maps are shared state in
 * public fields.
 */
package cz.teldedex.sts.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import com.selrevan.core.anticorruption.BottomNavigationItem;
import com.selrevan.sportsbook.choice.gui.live.components.EmptyPinnedSectionWrapper;
import com.facebook.shimmer.ShimmerFrameLayout;

import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.MatchList;
import cz.teldedex.lib.model.OpptyLiveFilterItem;
import cz.teldedex.lib.model.RegionItem;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.lib.model.SportList;
import cz.teldedex.lib.ui.UIExpListView;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.adapter.DashboardCalendarMatchAdapter;
import cz.teldedex.sts.adapter.DashboardMatchAdapter;
import cz.teldedex.sts.adapter.DashboardSportAdapter;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.gui.view.TooltipWrapper;
import cz.teldedex.sts.holder.BannersHolder;
import cz.teldedex.sts.holder.DashboardFilterHolder;
import cz.teldedex.sts.holder.SnackBarHolder;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.util.DashboardSportAdapterUtils;
import cz.teldedex.sts.util.NoBetStopUtil;

import java.util.HashMap;

public class DashBoardFragment extends AppFragment {

	/**
	 * Action ids given to startAction; each is handled once in onActionExec for data and again in
	 * onActionFinish for views. The public ones can also be referenced from outside this class.
	 */
	public final static int CHANGE_CURRENT_SPORT = 101;
	public static final int REFRESH_SPORT_DASHBOARD = 98;
	public static final int CHANGE_FILTER_DASHBOARD = 99;
	private static final int REFRESH_SPORT_OFFER = 96;
	private static final int OPEN_DASHBOARD = 97;
	private static final int REFRESH_OFFER = 100;
	private DashboardSportAdapter mSportAdapter;
	private DashboardMatchAdapter mMatchAdapter;
	private DashboardCalendarMatchAdapter mMatchCalendarAdapter;
	private UIExpListView mMatchListView;
	private ListView mCalendarMatchListView;
	private View titleHolder;
	public SnackBarHolder snackBarHolder;
	public DashboardFilterHolder mFilterHolder;
	public DashboardFilterHolder mCalendarFilterHolder;
	/**
	 * Stays true until the first REFRESH_SPORT_DASHBOARD or CHANGE_CURRENT_SPORT finishes with a
	 * selected sport; it gates the shimmer start and the one-time scroll of the sport strip.
	 */
	private boolean firstOpen = true;
	public final SportList mSportList = new SportList();
	private HorizontalScrollView scrollView;
	public EntityItem mSelectedSport;
	/**
	 * Cleared in onResume unless the fragment is coming back from a live match detail.
	 */
	public HashMap<String, OpptyLiveFilterItem> mLastOpptyFiltersUsed = new HashMap<>();
	/**
	 * Read with getSelectedSportCode as the key; a missing entry makes TV and calendar filters
	 * fall back to "all".
	 */
	public HashMap<String, String> mLastSportFiltersUsed = new HashMap<>(); // sportCode - selected filter sport code
	/**
	 * Set back to 0 when favourite sports or regions change, just before REFRESH_SPORT_OFFER.
	 */
	public int sportListHascode = 0;
	/**
	 * Set on a match click and consumed once by the next onResume, so filters survive the trip to
	 * the detail and back.
	 */
	public boolean isLiveDetailOpen = false;
	/**
	 * True when contextData was supplied; it picks which shimmer placeholder is shown.
	 */
	private boolean dataPassed = false;
	/**
	 * Time of the last onPause in milliseconds; 0 means the fragment has not been paused yet.
	 */
	private long closedAt = 0;
	private ViewGroup sportsGroupLayout;
	private ShimmerFrameLayout mShimmerFrameLayout;
	private EmptyPinnedSectionWrapper emptyPinnedSection;
	public View mShimmerSport;
	public View mShimmerPopularne;

	@Override
	public int getLayerId() {
		// In kiosk mode the shimmer views and banners are never looked up or created below, so
		// those fields stay null.
		return App.envrs.isKioskMode ? R.layout._new_dashboard_fragment_kiosk : R.layout._new_dashboard_fragment;
	}

	@Override
	public String getSectionName() {
		return "Dashboard";
	}

	@Override
	public int getYPosSwipeToCoupon() {
		return App.getDimenRes(R.dimen._new_height_dashboard_top_bar);
	}

	@Override
	protected void onCreateView() {
		// An EntityItem is used as is; the strings popular, calendar and transmisje map to fixed
		// StsTool entries, and any other string is matched against codes of sports and regions
		// that have active live matches. If nothing matches, mSelectedSport stays null.
		if(contextData != null) {
			dataPassed = true;
			if(contextData instanceof EntityItem) {
				mSelectedSport = (EntityItem) contextData;
			}
			else if(contextData instanceof String) {
				String tmpCtx = (String) contextData;
				if(tmpCtx.equals("popular")) {
					mSelectedSport = StsTool.popularSport;
				}
				else if(tmpCtx.equals("calendar")) {
					mSelectedSport = StsTool.calendarSport;
				}
				else if(tmpCtx.equals("transmisje")) {
					mSelectedSport = StsTool.tvSport;
				}
				else {
					EntityList<SportItem> liveSports = new EntityList<>();
					// The filled list can hold both SportItem and RegionItem entries, which is why
					// the loop checks each type.
					App.server.live.selectSportsForActiveMatch(liveSports, true);
					// The loop has no break, so if several entries share the code the last one
					// wins.
					for(Object o : liveSports) {
						if(o instanceof SportItem) {
							SportItem sportItem = (SportItem) o;
							if(sportItem.code.equals(tmpCtx)) {
								mSelectedSport = sportItem;
							}
						} else if(o instanceof RegionItem) {
							RegionItem regionItem = (RegionItem) o;
							if(regionItem.code.equals(tmpCtx)) {
								mSelectedSport = regionItem;
							}
						}
					}
				}
			}
		}
		mMatchListView = findView(R.id.dashboard_match_listview);
		emptyPinnedSection = findView(R.id.emptyPinnedSection);
		mCalendarMatchListView = findView(R.id.dashboard_matchCalendar_listview);
		if(!App.envrs.isKioskMode) {
			mShimmerFrameLayout = findView(R.id.shimmer_view_container);
			mShimmerPopularne = findView(R.id.dashboard_shimmerview_popularne);
			mShimmerSport = findView(R.id.dashboard_shimmerview_sport);
		}
		scrollView = findView(R.id.dashboard_scrollview);
		TooltipWrapper pinnedTooltip = this.findView(R.id.pinnedTooltip);
		sportsGroupLayout = findView(R.id.layout_scroll_sport_list);
		mSportAdapter = new DashboardSportAdapter(DashBoardFragment.this,sportsGroupLayout);

		mMatchAdapter = new DashboardMatchAdapter(this, mMatchListView);
		mMatchCalendarAdapter = new DashboardCalendarMatchAdapter(this);

		mMatchListView.setAdapter(mMatchAdapter);
		mMatchListView.setHeaderDividersEnabled(false);
		mMatchListView.setOnGroupClickListener(mMatchAdapter);
		// Only MatchItem children open a detail: the click is logged with the list's scroll
		// position, and isLiveDetailOpen is set before DetailLiveFragment is added so onResume
		// keeps the filters. Returning false leaves the click unconsumed.
		mMatchListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				EntityItem childItem = mMatchAdapter.getChild(groupPosition, childPosition);
				if(childItem instanceof MatchItem) {
					MatchItem mItem = (MatchItem) childItem;
					App.getTracking().logMatchClick(childItem.name, mItem.contestant1Name, mItem.contestant2Name, mItem.displayType, mItem.league.region.name, "Dashboard", mMatchListView.getScrollY());
					isLiveDetailOpen = true;
					App.screen.contentAdd(DetailLiveFragment.class, childItem);
				}
				return false;
			}
		});

		mCalendarMatchListView.setAdapter(mMatchCalendarAdapter);

		// The snack bar's action scrolls the live match list back to its first row.
		snackBarHolder = new SnackBarHolder(findView(R.id.layout_info_snack_bar),
				() -> mMatchListView.smoothScrollToPosition(0));

		// Inflated against the list for layout params but not attached; it becomes the first
		// header, and toggleHeaderTitle later shows, hides and resizes it.
		titleHolder = getLayoutInflater().inflate(R.layout._new_header_title, mMatchListView, false);
		int padding = App.getDimenRes(R.dimen._new_space_16);
		// Keeps the top padding, sets equal side padding and removes the bottom padding.
		titleHolder.setPadding(padding, titleHolder.getPaddingTop(), padding, 0);
		((TextView) titleHolder.findViewById(R.id.new_title)).setText(R.string.liveL);
		mMatchListView.addHeaderView(titleHolder);

		View headerView = LayoutInflater.from(getLibActivity()).inflate(R.layout._new_dashboard_filter_layout, mMatchListView, false);
		mFilterHolder = new DashboardFilterHolder(headerView, this);

		View calendarFilterView = LayoutInflater.from(getLibActivity()).inflate(R.layout._new_dashboard_calendar_filter_layout, mCalendarMatchListView, false);
		mCalendarFilterHolder = new DashboardFilterHolder(calendarFilterView, this);

		// Header order on the live list is title, then banners outside kiosk mode, then the filter
		// header; the calendar list gets its filter header followed by a small spacer.
		if(!App.envrs.isKioskMode) {
			View bannersView = App.getLayoutRes(R.layout._new_banners_layout, mMatchListView);
			bannersHolder = new BannersHolder(bannersView, "MOBILE,LIVE_TV", true, -1, -1, -1, false, false, getSectionName());
			bannersHolder.setListView(mMatchListView);
			mMatchListView.addHeaderView(bannersView);
		}

		mMatchListView.addHeaderView(headerView);
		mCalendarMatchListView.addHeaderView(calendarFilterView);
		View space = new View(getContext());
		space.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, App.getDimenRes(R.dimen._new_space_6)));
		mCalendarMatchListView.addHeaderView(space);

		// Each list gets its own footer instance because one view can only have a single parent.
		View footerView = LayoutInflater.from(getLibActivity()).inflate(R.layout._new_dashboard_live_matchlist_footer, mMatchListView, false);
		mMatchListView.addFooterView(footerView);
		View calendarFooter = LayoutInflater.from(getLibActivity()).inflate(R.layout._new_dashboard_live_matchlist_footer, mCalendarMatchListView, false);
		mCalendarMatchListView.addFooterView(calendarFooter);

		DashboardSportAdapterUtils.refreshTooltip(App.data.appInfo.liveFavouriteSectionVariant, pinnedTooltip, scrollView);

		// Loads sports and matches and, on first open, shows the shimmer placeholder.
		startAction(OPEN_DASHBOARD);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Compose wrappers are disposed on every resume, whatever path follows.
		resetComposeWrappers();
		// Coming back from a live detail only clears the flag. Otherwise filter names and
		// last-used maps are reset, the default filter is chosen ("all" for TV or calendar, the
		// first oppty filter if any, blank otherwise) and the offer is reloaded.
		if(isLiveDetailOpen) {
			isLiveDetailOpen = false;
		} else {
			mFilterHolder.selectedSportFilterName = "";
			mFilterHolder.selectedFilterName = "";
			mCalendarFilterHolder.selectedSportFilterName = "";
			mLastOpptyFiltersUsed.clear();
			mLastSportFiltersUsed.clear();
			if (StsTool.isTv(mSelectedSport)) {
				mFilterHolder.setFilterChoose(App.getStringRes(R.string.all));
			} else if (StsTool.isCalendar(mSelectedSport)) {
				mCalendarFilterHolder.setFilterChoose(App.getStringRes(R.string.all));
			} else if (mFilterHolder.opptyFilters != null && !mFilterHolder.opptyFilters.isEmpty()) {
				mFilterHolder.selectedFilter = mFilterHolder.opptyFilters.get(0);
				mFilterHolder.setFilterChoose(mFilterHolder.selectedFilter.name);
			} else {
				mFilterHolder.setFilterChoose("");
			}
			startAction(REFRESH_OFFER);
		}

		// Scrolls both lists to the top after a pause longer than 300000 ms; for example, paused
		// at t and resumed at t + 301000 scrolls, while a first resume with closedAt 0 does not.
		if (closedAt != 0 && System.currentTimeMillis() - closedAt > 5 * 60 * 1000) {
			scrollUp();
		}
	}

	/**
	 * Disposes the empty pinned section's composition when that view exists and has the sport
	 * adapter reset its own wrappers.
	 */
	private void resetComposeWrappers() {
		if (emptyPinnedSection != null) {
			emptyPinnedSection.disposeComposition();
		}
		mSportAdapter.resetComposeWrappers();
	}

	@Override
	public boolean allowCouponCircle() {
		return true;
	}

	/**
	 * Each time the view is shown, banners are refreshed, NoBetStopUtil is reset and the Live tab
	 * is marked in the bottom navigation.
	 */
	@Override
	public void onShowView() {
		super.onShowView();
		refreshBanners();
		NoBetStopUtil.reset();
		App.screen.bottomNavigation.select(new BottomNavigationItem.Live(true, null));
	}

	@Override
	public void onHideView() {
		super.onHideView();
		NoBetStopUtil.reset();
	}

	@Override
	public boolean allowFilterPanel() {
		return true;
	}

	@Override
	public boolean allowSwipeLeftBack() {
		return false;
	}

	/**
	 * Maps app events onto actions: a finished live offer reopens the dashboard, favourite league
	 * or match changes refresh the dashboard, live notifications reload the offer, and favourite
	 * sport or region changes reload sports.
	 */
	@Override
	public void onAppEvent(int event) {
		super.onAppEvent(event);
		switch(event) {
			case Const.Event.LIVE_OFFER_FINISH:
				startAction(OPEN_DASHBOARD);
				break;
			case Const.Event.FAVOURITE_LEAGUE_CHANGE:
			case Const.Event.FAVOURITE_MATCH_CHANGE:
				startAction(REFRESH_SPORT_DASHBOARD);
				break;
			case Const.Event.LIVE_NOTIFY_OFFER_FINISH:
			case Const.Event.LIVE_NOTIFY_DETAIL_FINISH:
				startAction(REFRESH_OFFER);
				break;
			case Const.Event.FAVOURITE_SPORT_CHANGE:
			case Const.Event.FAVOURITE_REGION_CHANGE:
				// The list jumps to its first row before sports and matches are reloaded.
				sportListHascode = 0;
				mMatchListView.setSelection(0);
				startAction(REFRESH_SPORT_OFFER);
				break;
			case Const.Event.CLIENT_LOGOUT:
				refreshBanners();
				break;
			case Const.Event.BETTING_ACCEPTED_FINISHED:
				refreshBannersHolder();
				break;
		}
	}

	/**
	 * On top of the base behaviour, OPEN_DASHBOARD shows the popular placeholder when the popular
	 * entry is selected or no context data was passed, and the sport placeholder otherwise;
	 * showStartShimmer only acts on first open.
	 */
	@Override
	public void startAction(int actionId) {
		super.startAction(actionId);
		if (actionId == OPEN_DASHBOARD) {
			if ((StsTool.isPopular(mSelectedSport) || !dataPassed)) {
				showStartShimmer(mShimmerPopularne, mShimmerSport);
			} else {
				showStartShimmer(mShimmerSport, mShimmerPopularne);
			}
		}
	}

	@Override
	protected void onActionExec(int actionId) {
		super.onActionExec(actionId);
		switch(actionId) {
			case REFRESH_SPORT_OFFER:
			case OPEN_DASHBOARD:
				refreshDataMatchAdapters();
				mSportAdapter.refreshData();
			break;

			case REFRESH_SPORT_DASHBOARD:
			case CHANGE_CURRENT_SPORT:
				// For TV and calendar, the filter last used for this sport code is restored into
				// both holders, or both are reset to "all"; only the live holder is set by code.
				if (StsTool.isTv(mSelectedSport) || StsTool.isCalendar(mSelectedSport)) {
					String selectedFilterCode = mLastSportFiltersUsed.get(getSelectedSportCode());
					if (selectedFilterCode == null) {
						mFilterHolder.selectedSportFilter = "";
						mCalendarFilterHolder.selectedSportFilter = "";
						mFilterHolder.setFilterChoose(App.getStringRes(R.string.all));
						mCalendarFilterHolder.setFilterChoose(App.getStringRes(R.string.all));
					} else {
						mFilterHolder.selectedSportFilter = selectedFilterCode;
						mCalendarFilterHolder.selectedSportFilter = selectedFilterCode;
						mFilterHolder.setFilterChooseByCode(selectedFilterCode);
					}
				}
				refreshDataMatchAdapters();
			break;

			case CHANGE_FILTER_DASHBOARD:
				refreshDataMatchAdapters();
			break;

			case REFRESH_OFFER:
				mSportAdapter.refreshData();
				refreshDataMatchAdapters();
			break;
		}
	}

	@Override
	protected void onActionFinish(int actionId) {
		super.onActionFinish(actionId);
		switch(actionId) {
			case OPEN_DASHBOARD:
				mMatchAdapter.refreshView(mMatchListView);
				mSportAdapter.refreshView();
				// Chaining into REFRESH_SPORT_DASHBOARD applies filters, banners and strip
				// position once the first load is done.
				startAction(REFRESH_SPORT_DASHBOARD);
			break;

			case REFRESH_SPORT_OFFER:
			case CHANGE_FILTER_DASHBOARD:
			case REFRESH_OFFER:
				mSportAdapter.refreshView();
				refreshViewMatchAdapters();
			break;

			case CHANGE_CURRENT_SPORT:
			case REFRESH_SPORT_DASHBOARD:
				toggleHeaderTitle();
				// With no selected sport the layout steps are skipped, but the shimmer is still
				// stopped below.
				if(mSelectedSport != null) {
					if(StsTool.isPinned(mSelectedSport)) {
						refreshViewMatchAdapters();
					}

					// The filter is hidden for the popular and pinned entries.
					mFilterHolder.showFilter(!(StsTool.isPopular(mSelectedSport) || StsTool.isPinned(mSelectedSport)));
					mFilterHolder.setFilterNew();

					if (!App.envrs.isKioskMode) {
						bannersHolder.showBanners(StsTool.isTv(mSelectedSport));
					}

					mCalendarFilterHolder.setFilterNew();
					// One-time scroll of the sport strip. For e-sports the position is recomputed
					// by walking the list until the code matches (the list size if none does). The
					// offset uses integer division first: width 1000, 10 sports, pos 5 gives 100 *
					// 3.22 = 322. Positions 2 or below, including -1 when the sport is not in the
					// list, do not scroll.
					if (firstOpen) {
						int width = sportsGroupLayout.getMeasuredWidth();
						int pos = mSportList.indexOf(mSelectedSport);
						String activeEsport;
						if(mSelectedSport instanceof RegionItem)
							activeEsport = ((RegionItem) mSelectedSport).code;
						else
							activeEsport = ((SportItem)mSelectedSport).code;
						if(StsTool.isEsportCode(activeEsport)) {
							pos = 0;
							for(EntityItem sport:mSportList) {
								String esportCode;
								if(sport instanceof RegionItem)
									esportCode = ((RegionItem) sport).code;
								else
									esportCode = ((SportItem)sport).code;
								if(StsTool.isEsportCode(esportCode) && esportCode.equals(activeEsport))
									break;
								pos++;
							}
						}
						if(pos > 2) {
							int offset = (int) (width / mSportList.size() * (pos - 2 + 0.22));
							scrollView.scrollTo(offset, 0);
						}
						firstOpen = false;
					}
					refreshViewMatchAdapters();
					mSportAdapter.deselectSports(mSelectedSport);
				}
				stopHideShimmer();
				// Only an explicit sport change moves both lists back to the first row.
				if(actionId == CHANGE_CURRENT_SPORT) {
					mMatchListView.setSelection(0);
					mCalendarMatchListView.setSelection(0);
				}
				// Extra strip refresh behind the liveFavouriteSectionVariant setting.
				if (App.data.appInfo.liveFavouriteSectionVariant.getUpdatedRefreshHandling()) {
					mSportAdapter.refreshView();
				}
			break;
		}
	}

	/**
	 * Shows the calendar list, the live list or, for a pinned selection whose adapter is empty,
	 * the empty pinned section, hiding the other views and refreshing the visible adapter.
	 */
	private void refreshViewMatchAdapters() {
		if (StsTool.isCalendar(mSelectedSport)) {
			mCalendarMatchListView.setVisibility(View.VISIBLE);
			mMatchListView.setVisibility(View.GONE);
			toggleEmptyPinnedSection(false);
			mMatchCalendarAdapter.refreshView();
		} else if (StsTool.isPinned(mSelectedSport)) {
			if (mMatchAdapter.isEmpty()) {
				mMatchListView.setVisibility(View.GONE);
				toggleEmptyPinnedSection(true);
			} else {
				mMatchListView.setVisibility(View.VISIBLE);
				toggleEmptyPinnedSection(false);
			}
			mCalendarMatchListView.setVisibility(View.GONE);
			mMatchAdapter.refreshView(mMatchListView);
		} else {
			mMatchListView.setVisibility(View.VISIBLE);
			mCalendarMatchListView.setVisibility(View.GONE);
			toggleEmptyPinnedSection(false);
			mMatchAdapter.refreshView(mMatchListView);
		}
	}

	private void toggleHeaderTitle() {
		// The title shows only for the popular entry when the hybrid dashboard is allowed; its
		// height is the sum of two space dimens, or 1 px while hidden.
		boolean state = App.data.appInfo.allowedHybridDashboard && StsTool.isPopular(mSelectedSport);
		UIHolder.showView(titleHolder, state);
		titleHolder.getLayoutParams().height = state ? App.getDimenRes(R.dimen._new_space_56) + App.getDimenRes(R.dimen._new_space_48) : 1;
	}

	private void toggleEmptyPinnedSection(boolean state) {
		// Does nothing when the empty pinned section view is absent.
		if (emptyPinnedSection != null) {
			emptyPinnedSection.setVisibility(state ? View.VISIBLE : View.GONE);
		}
	}

	private void refreshDataMatchAdapters() {
		// Reloads only the adapter that matches the selected sport: the calendar one for calendar,
		// the live one otherwise.
		if (StsTool.isCalendar(mSelectedSport)) {
			mMatchCalendarAdapter.refreshData();
		} else {
			mMatchAdapter.refreshData();
		}
	}

	/**
	 * Builds sport filter choices keyed by sport name; e-sport matches use their region's sport
	 * name with the region as the value and go into both holders, other matches only into the live
	 * holder.
	 */
	public void fillSportFiltres(MatchList matchList) {
		for (MatchItem matchItem : matchList) {
			if (matchItem.isEsport()) {
				mFilterHolder.sportItemsMap.put(matchItem.league.region.sportName, matchItem.league.region);
				mCalendarFilterHolder.sportItemsMap.put(matchItem.league.region.sportName, matchItem.league.region);
			} else {
				mFilterHolder.sportItemsMap.put(matchItem.getSport().name, matchItem.getSport());
			}
		}
	}

	/**
	 * Same keying as fillSportFiltres, but only the calendar holder is filled.
	 */
	public void fillSportCalendarFiltres(MatchList matchList) {
		for (MatchItem matchItem : matchList) {
			if (matchItem.isEsport()) {
				mCalendarFilterHolder.sportItemsMap.put(matchItem.league.region.sportName, matchItem.league.region);
			} else {
				mCalendarFilterHolder.sportItemsMap.put(matchItem.getSport().name, matchItem.getSport());
			}
		}
	}

	/**
	 * Does nothing in kiosk mode (no shimmer view), after first open, or while the shimmer is
	 * already running.
	 */
	public void showStartShimmer(View viewToSHow, View viewToToggleVisibility) {
		if (mShimmerFrameLayout != null) {
			if (firstOpen && !mShimmerFrameLayout.isShimmerStarted()) {
				mShimmerFrameLayout.setVisibility(View.VISIBLE);
				viewToToggleVisibility.setVisibility(View.GONE);
				viewToSHow.setVisibility(View.VISIBLE);
				mShimmerFrameLayout.startShimmer();
			}
		}
	}

	/**
	 * Hides the container even when the shimmer was not running.
	 */
	private void stopHideShimmer() {
		if (mShimmerFrameLayout != null) {
			if (mShimmerFrameLayout.isShimmerStarted()) {
				mShimmerFrameLayout.stopShimmer();
			}
			mShimmerFrameLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns the code used as the key into mLastSportFiltersUsed; empty when no sport is selected
	 * or it is neither a SportItem nor a RegionItem.
	 */
	public String getSelectedSportCode() {
		if(mSelectedSport != null) {
			String activeSportCode = "";
			if (mSelectedSport instanceof SportItem) {
				activeSportCode = ((SportItem) mSelectedSport).code;
			}
			else if (mSelectedSport instanceof RegionItem) {
				activeSportCode = ((RegionItem) mSelectedSport).code;
			}
			return activeSportCode;
		}
		return "";
	}

	@Override
	public void onPause() {
		super.onPause();
		// Records the pause time that onResume compares against the five-minute limit.
		closedAt = System.currentTimeMillis();
	}

	private void scrollUp() {
		mMatchListView.smoothScrollToPosition(0);
		mCalendarMatchListView.smoothScrollToPosition(0);
	}
}
