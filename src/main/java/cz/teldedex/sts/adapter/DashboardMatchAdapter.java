/*
 * Builds the grouped live-match list on the dashboard for the sport tab the fragment has selected,
 * using one of four layouts. The popular tab groups matches by sport with league headers. The TV
 * tab puts filtered stream matches into one sport group, and the pinned tab uses favourites
 * prepared by a helper. Any other sport lists its leagues under one sport group after choosing the
 * remembered or first live filter. Favourite matches can be split into a separate group with view
 * type 16 placed first; isFavoritOpen carries its open state across refreshes. Group and child
 * view types choose among three group layouts and two child layouts.
 */
package cz.teldedex.sts.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityExpandAdapter;
import cz.teldedex.lib.base.EntityExpandItem;
import cz.teldedex.lib.base.EntityExpandList;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.LeagueList;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.MatchList;
import cz.teldedex.lib.model.OpptyLiveFilterItem;
import cz.teldedex.lib.ui.UIExpListView;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Convert;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.DashBoardFragment;
import cz.teldedex.sts.holder.DashboardFavoriteGroupHolder;
import cz.teldedex.sts.holder.DashboardLeagueGroupHolder;
import cz.teldedex.sts.holder.DashboardLeagueSectionHolder;
import cz.teldedex.sts.holder.DashboardMatchHolder;
import cz.teldedex.sts.holder.DashboardSportGroupHolder;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.util.DashboardSportAdapterUtils;
import cz.teldedex.sts.util.NoBetStopUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DashboardMatchAdapter extends EntityExpandAdapter {
	
	/**
	 * Indices returned by getGroupType; COUNT_VIEW_GROUP must equal their number so recycled group
	 * views match their layouts.
	 */
	private static final int VIEW_GROUP_SPORT = 0;
	private static final int VIEW_GROUP_LEAGUE = 1;
	private static final int VIEW_GROUP_FAVORITE = 2;
	private static final int COUNT_VIEW_GROUP = 3;

	/**
	 * Indices returned by getChildType; COUNT_VIEW_ITEM must equal their number.
	 */
	private static final int VIEW_ITEM_MATCH = 0;
	private static final int VIEW_ITEM_LEAGUE = 1;
	private static final int COUNT_VIEW_ITEM = 2;
	
	public DashBoardFragment mFragment;
	/**
	 * Group that collects favourite matches when they are split out; the popular and sport
	 * branches replace it on each refresh.
	 */
	private EntityExpandItem expandItemFavorit = new EntityExpandItem();
	/**
	 * Open state of the favourites group, kept here because the group object itself is replaced on
	 * refresh.
	 */
	boolean isFavoritOpen = true;
	private UIExpListView mListView;
	
	public DashboardMatchAdapter(DashBoardFragment mFragment, UIExpListView listView) {
		super(mFragment.getLibActivity());
		this.mFragment = mFragment;
		mListView = listView;
	}
	
	@Override
	protected boolean onRefreshData(EntityExpandList<EntityExpandItem> items) {
		items.clear();
		if(StsTool.isPopular(mFragment.mSelectedSport)){
			expandItemFavorit = new EntityExpandItem();
			expandItemFavorit.items.clear();
			expandItemFavorit.viewType = 16;
			MatchList dataT = new MatchList();
			App.server.live.selectMatchForPopular(dataT);
			App.data.appInfo.setMainOpptyLive(dataT);
			EntityExpandList<EntityExpandItem> expandAdapterData = new EntityExpandList<>();
			NoBetStopUtil.reset(dataT);
			for (MatchItem match : dataT) {
				// A match goes under its sport group when new favourites are included or it is not
				// a favourite; otherwise it goes to the favourites group.
				if(App.data.appInfo.liveFavouriteSectionVariant.getIncludeNewFavourites() || !match.isFavourite()) {
					long sportId = match.getSport().id;
					long leagueId = match.league.id;
					// Esports matches are grouped by their region's sport name converted to an id,
					// with the region as the group header, so different esports get separate
					// groups.
					if(match.isEsport()) {
						sportId = Convert.stringToId(match.league.region.sportName);
					}
					EntityExpandItem sportItem;
					if(expandAdapterData.isItemExistId(sportId)) {
						sportItem = expandAdapterData.getItemId(sportId);
					} else {
						sportItem = new EntityExpandItem();
						if(match.isEsport()) {
							sportItem.child = match.league.region;
						} else {
							sportItem.child = match.getSport();
						}
						sportItem.id = sportId;
						sportItem.viewType = VIEW_GROUP_SPORT;
						expandAdapterData.add(sportItem);
					}
					// A league header with viewType 3 is added once per league within the group,
					// before that league's first match; matches get viewType 1.
					if(!sportItem.items.isExistId(leagueId)) {
						match.league.viewType = 3;
						sportItem.items.add(match.league);
					}
					match.viewType = 1;
					sportItem.items.add(match);
				} else {
					long leagueId = match.league.id;
					if(!expandItemFavorit.items.isExistId(leagueId)) {
						match.league.viewType = 3;
						expandItemFavorit.items.add(match.league);
					}
					expandItemFavorit.items.add(match);
				}
			}
			StsTool.sortSportList(expandAdapterData);
			// In each sport group, favourite leagues rank first in order of first appearance, then
			// the others. Example: headers A (not favourite) and B (favourite) give B=0, A=1, so
			// [A, mA, B, mB] sorts to [B, mB, A, mA]. Collections.sort is stable, so matches keep
			// their order within a league.
			for(EntityExpandItem sportItem : expandAdapterData) {
				final Map<Long, Integer> leagueOrder = new HashMap<>();
				for (EntityItem entity : sportItem.items) {
					if (!(entity instanceof MatchItem) && ((LeagueItem) entity).isFavourite()) {
						leagueOrder.put(((LeagueItem) entity).id, leagueOrder.size());
					}
				}
				for (EntityItem entity : sportItem.items) {
					if (!(entity instanceof MatchItem) && !((LeagueItem) entity).isFavourite()) {
						leagueOrder.put(((LeagueItem) entity).id, leagueOrder.size());
					}
				}
				Collections.sort(sportItem.items, new Comparator<EntityItem>() {
					@Override
					public int compare(EntityItem lhs, EntityItem rhs) {
						boolean lhsIsMatch = lhs instanceof MatchItem;
						LeagueItem mLeagueLhs = lhsIsMatch ? ((MatchItem) lhs).league : (LeagueItem) lhs;
						boolean rhsIsMatch = rhs instanceof MatchItem;
						LeagueItem mLeagueRhs = rhsIsMatch ? ((MatchItem) rhs).league : (LeagueItem) rhs;
						// Every match's league header sits in the same group, so its id is always
						// in leagueOrder.
						int lhsOrder = leagueOrder.get(mLeagueLhs.id);
						int rhsOrder = leagueOrder.get(mLeagueRhs.id);
						if (lhsOrder != rhsOrder) {
							return lhsOrder < rhsOrder ? -1 : 1;
						} else if (lhsIsMatch != rhsIsMatch) {
							return lhsIsMatch ? 1 : -1;
						} else {
							return 0;
						}
					}
				});
			}
			items.addAll(expandAdapterData);
			// The favourites group goes first, and only when it has entries.
			if(!expandItemFavorit.items.isEmpty()) {
				items.add(0, expandItemFavorit);
			}
		} else if(StsTool.isTv(mFragment.mSelectedSport)) {

			MatchList dataT = new MatchList();
			App.server.live.selectDashBoardMatchesStream(dataT);
			App.data.appInfo.setMainOpptyLive(dataT);



			// The filter options are rebuilt from this load before the selected filter is applied
			// below.
			mFragment.mFilterHolder.sportItemsMap.clear();
			mFragment.fillSportFiltres(dataT);

			EntityExpandItem expandAdapterData = new EntityExpandItem();
			expandAdapterData.child = mFragment.mSelectedSport;
			expandAdapterData.id = mFragment.mSelectedSport.id;
			expandAdapterData.viewType = VIEW_GROUP_SPORT;
			expandAdapterData.isAlone = true;

			NoBetStopUtil.reset(dataT);

			// When favourites are not folded into the normal list, a stable sort moves favourite
			// matches ahead of the rest without reordering either part. Any exception from the
			// sort is only logged.
			if(!App.data.appInfo.liveFavouriteSectionVariant.getIncludeNewFavourites()) {
				try {
					Collections.sort(dataT, (lhs, rhs) -> {
						if (lhs.isFavourite() && !rhs.isFavourite()) {
							return -1;
						} else if (!lhs.isFavourite() && rhs.isFavourite()) {
							return 1;
						} else {
							return 0;
						}
					});
				} catch (Exception e) {
					Log.e("DashboardMatchAdapter", String.format("%s, %s", e.toString(), e.getMessage()));
				}
			}
			// Same filter rule as the calendar: an empty filter keeps every match, esports compare
			// by region code, and other matches by sport code.
			for (MatchItem match : dataT) {
				if(Func.isEmpty(mFragment.mFilterHolder.selectedSportFilter)) {
					expandAdapterData.items.add(match);
				} else {
					if(match.isEsport()){
						if(match.league.region.code.equals(mFragment.mFilterHolder.selectedSportFilter)){
							expandAdapterData.items.add(match);
						}
					} else {
						if(match.getSport().code.equals(mFragment.mFilterHolder.selectedSportFilter)) {
							expandAdapterData.items.add(match);
						}
					}
				}
			}
			items.add(expandAdapterData);
		} else if(StsTool.isPinned(mFragment.mSelectedSport)) {
			// The helper loads and groups the favourites, so this branch builds no favourites
			// group and applies no filter.
			List<MatchItem> dataT = DashboardSportAdapterUtils.loadLiveFavourites();
			NoBetStopUtil.reset(dataT);
			List<EntityExpandItem> mappedItems = DashboardSportAdapterUtils.mapToExpandItems(dataT);
			items.addAll(mappedItems);

		} else {
			expandItemFavorit = new EntityExpandItem();
			expandItemFavorit.items.clear();
			LeagueList dataT = new LeagueList();
			App.server.live.selectLeagues(dataT, mFragment.mSelectedSport);


			// The filter list for this sport is reloaded. The filter last used for this sport code
			// wins; failing that, the first available filter; failing that, none, with an empty
			// label.
			mFragment.mFilterHolder.opptyFilters = App.data.appInfo.getOpptyLiveFilters(mFragment.mSelectedSport);
			OpptyLiveFilterItem opptyLiveFilterItem = mFragment.mLastOpptyFiltersUsed.get(mFragment.getSelectedSportCode());
			if (opptyLiveFilterItem == null) {
				mFragment.mFilterHolder.selectedFilter = null;
				if(mFragment.mFilterHolder.opptyFilters != null && !mFragment.mFilterHolder.opptyFilters.isEmpty()) {
					mFragment.mFilterHolder.selectedFilter = mFragment.mFilterHolder.opptyFilters.get(0);
					mFragment.mFilterHolder.setFilterChoose(mFragment.mFilterHolder.selectedFilter.name);
				} else {
					mFragment.mFilterHolder.setFilterChoose("");
				}
			} else {
				mFragment.mFilterHolder.selectedFilter = opptyLiveFilterItem;
				mFragment.mFilterHolder.setFilterChoose(opptyLiveFilterItem.name);
			}

			App.data.appInfo.setOpptyLiveFiltersLeagues(mFragment.mFilterHolder.selectedFilter, dataT);


			// A stable sort puts favourite leagues first and keeps the server order otherwise.
			Collections.sort(dataT, (lhs, rhs) -> {
                if (lhs.isFavourite() && !rhs.isFavourite()) {
                    return -1;
                } else if (!lhs.isFavourite() && rhs.isFavourite()) {
                    return 1;
                } else {
                    return 0;
                }
            });


			EntityExpandItem expandAdapterData = new EntityExpandItem();
			expandAdapterData.viewType = VIEW_GROUP_SPORT;
			expandAdapterData.child = mFragment.mSelectedSport;
			expandItemFavorit.viewType = 16;

			MatchList cleanData = new MatchList();

			// Only active matches are shown. Each active match also goes into cleanData, so
			// NoBetStopUtil.reset covers both the sport group and the favourites group.
			for (LeagueItem league : dataT) {
				if (league != null) {
					league.viewType = 3;
					MatchList matches = new MatchList();
					for (MatchItem match : league.matches) {
						if(match.isActive()) {
							match.viewType = 1;
							cleanData.add(match);
							if (App.data.appInfo.liveFavouriteSectionVariant.getIncludeNewFavourites() || !match.isFavourite()) {
								matches.add(match);
							} else {
								if(!expandItemFavorit.items.isExistId(league.id)) {
									expandItemFavorit.items.add(league);
								}
								expandItemFavorit.items.add(match);
							}
						}
					}
					// A league header enters the sport group only if at least one of its active
					// matches stays there, so a league whose matches all moved to favourites shows
					// no empty header.
					if(!matches.isEmpty()){
						if(league != null) {
							expandAdapterData.items.add(league);
						}
						for (MatchItem match : matches) {
							if(match != null) {
								expandAdapterData.items.add(match);
							}
						}
					}
				}
			}
			NoBetStopUtil.reset(cleanData);
			// The favourites group is placed at index 0 with the sport group after it; an empty
			// group is never added.
			if(!expandItemFavorit.items.isEmpty()){
				items.add(0, expandItemFavorit);
				if(!expandAdapterData.items.isEmpty()){
					items.add(1, expandAdapterData);
				}
			} else {
				if(!expandAdapterData.items.isEmpty()) {
					items.add(0, expandAdapterData);
				}
			}
		}
		return true;
	}
	
	

	/**
	 * Re-applies the stored open state to the current favourites group before the base redraws,
	 * since a refresh may have created a new group object.
	 */
	@Override
	public void refreshView(ExpandableListView list) { 
		expandItemFavorit.isOpen = isFavoritOpen;
		super.refreshView(list);
	}

	/**
	 * Only the favourites group toggles. The flag is set to the opposite of its current open state
	 * before the base handles the click. Any other group returns true without calling the base, so
	 * the click counts as handled.
	 */
	@Override
	public boolean onGroupClick(ExpandableListView parent, View view,
			int groupPosition, long id) {
		if(getGroup(groupPosition).viewType == 16) {
			isFavoritOpen = !getGroup(groupPosition).isOpen;
			return super.onGroupClick(parent, view, groupPosition, id);
		}
		return true;
	}
	
	/**
	 * Children with viewType 3 are league headers and use the league layout; all others, such as
	 * matches with viewType 1, use the match layout.
	 */
	@Override
	public int getChildType(int groupPosition, int childPosition) {
		int viewType = getChild(groupPosition, childPosition).viewType;
		switch (viewType) {
		case 3:
			return VIEW_ITEM_LEAGUE;
		default:
			return VIEW_ITEM_MATCH;
		}
	}

	@Override
	public int getChildTypeCount() {
		return COUNT_VIEW_ITEM;
	}

	/**
	 * Group viewType 0 maps to the sport layout and 3 to the league layout; any other value, such
	 * as 16 for favourites, maps to the favourites layout.
	 */
	@Override
	public int getGroupType(int groupPosition) {
		int viewType = getGroup(groupPosition).viewType;
		switch (viewType) {
		case 0:
			return VIEW_GROUP_SPORT;
		case 3:
			return VIEW_GROUP_LEAGUE;
		default:
			return VIEW_GROUP_FAVORITE;
		}
	}

	@Override
	public int getGroupTypeCount() {
		return COUNT_VIEW_GROUP;
	}

	@Override
	protected ViewHolder<?> onCreateGroup(int viewType, EntityExpandItem item, ViewGroup parent) {
		ViewHolder<?> holder;
		View convertView;
		switch (viewType) {
		case VIEW_GROUP_SPORT:
			convertView = LayoutInflater.from(mFragment.getLibActivity()).inflate(R.layout._new_dashboard_sport_group, parent, false);
			holder = new DashboardSportGroupHolder(convertView);
			break;
		case VIEW_GROUP_LEAGUE:
			convertView = LayoutInflater.from(mFragment.getLibActivity()).inflate(R.layout._new_dashboard_league_group_no_arrow, parent, false);
			holder = new DashboardLeagueGroupHolder(convertView, true);
			break;
		default:
			convertView = LayoutInflater.from(mFragment.getLibActivity()).inflate(R.layout._new_dashboard_favorite_group, parent, false);
			holder = new DashboardFavoriteGroupHolder(convertView);
			break;
		}
		return holder;
	}
	
	@Override
	protected ViewHolder<?> onCreateView(int viewType, EntityItem item, ViewGroup parent) {
		ViewHolder<?> holder;
		View convertView;
		switch (viewType) {
			case VIEW_ITEM_LEAGUE:
				convertView = LayoutInflater.from(mFragment.getLibActivity()).inflate(R.layout._new_dashboard_league_item, parent, false);
				holder = new DashboardLeagueSectionHolder(convertView, true);
				break;
		
			default:
				convertView = LayoutInflater.from(mFragment.getLibActivity()).inflate(R.layout._new_dashboard_macth_item, parent, false);
				holder = new DashboardMatchHolder(convertView, this, mListView, mFragment, "Dashboard");
				break;
		}
		
		return holder;
	}
}
