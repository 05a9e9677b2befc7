/*
 * Keeps the dashboard's row of sport tabs. It loads sports with active live matches, places
 * special tabs around them, picks a default selection, and draws one item view per entry straight
 * into a given container rather than through a list view. The arranged list lives in the
 * fragment's mSportList. The fragment's sportListHascode skips rearranging when the loaded list's
 * hash has not changed. A tab click updates the fragment's selected sport, redraws the selection
 * state and asks the fragment to change the current sport.
 */
package cz.teldedex.sts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.teldedex.lib.base.EntityAdapter;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.RegionItem;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.lib.model.SportList;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.DashBoardFragment;
import cz.teldedex.sts.holder.DashboardSportItemHolder;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;
import cz.teldedex.sts.util.DashboardSportAdapterUtils;

import java.util.HashMap;
import java.util.Map;

public class DashboardSportAdapter extends EntityAdapter {

    private final ViewGroup parentView;
    private final DashBoardFragment mFragment;
    /**
     * Position of the last clicked tab, set in onItemClick.
     */
    public int chosenPosition = 0;



    public DashboardSportAdapter(DashBoardFragment mFragment, ViewGroup parentView) {
        super(mFragment.getLibActivity());
        this.mFragment = mFragment;
        this.parentView = parentView;
    }

    @Override
    protected boolean onRefreshData(EntityList<EntityItem> items) {

        SportList dataT = new SportList();
        App.server.live.selectSportsForActiveMatch(dataT, true);
        // The list is rearranged and copied into the fragment only when its hash differs from the
        // stored one; otherwise the previous arrangement is shown again. The hash is taken before
        // the special tabs are inserted, so it compares the raw server list.
        if (mFragment.sportListHascode != dataT.hashCode()) {
            mFragment.sportListHascode = dataT.hashCode();
            StsTool.sortSportListLive(dataT);
                prepareSportsForDashBoard(dataT);
                // A default sport is chosen only when none is selected yet, so a refresh keeps the
                // user's choice.
                if (!dataT.isEmpty() && mFragment.mSelectedSport == null) {
                    mFragment.mSelectedSport = App.data.appInfo.liveFavouriteSectionVariant.getUpdatedRefreshHandling()
                            ? DashboardSportAdapterUtils.getDefaultItem(dataT) : dataT.get(0);
                }
                mFragment.mSportList.clear();
                mFragment.mSportList.addAll(dataT);
        }

        items.clear();
        items.addAll(mFragment.mSportList);

        return true;
    }



    @Override
    protected ViewHolder<?> onCreateView(LibActivity activity, LayoutInflater inflater,
                                          int viewType, int position, ViewGroup parent) {
        // Item views are built in refreshView, not through this factory.
        return null;
    }

    @Override
    public void refreshView() {
        super.refreshView();
        deselectSports(mFragment.mSelectedSport);

        int widgetsCount = parentView.getChildCount();
        int repeaterCount = mData.size();
        // Child views are reused in place when the counts match. Any difference removes all
        // children and inflates a new view for each entry.
        boolean shouldRebuild = widgetsCount != repeaterCount;

        if (shouldRebuild)
            parentView.removeAllViews();

        for (int i = 0; i < repeaterCount; i++) {

            View currentConvertView;
            if (shouldRebuild) {
                currentConvertView = getItemView();
                parentView.addView(currentConvertView);
            } else {
                currentConvertView = parentView.getChildAt(i);
            }

            DashboardSportItemHolder holder;
            // A holder is attached to each view's tag on first use and reused on later redraws.
            if (currentConvertView.getTag() instanceof DashboardSportItemHolder) {
                holder = (DashboardSportItemHolder) currentConvertView.getTag();
            } else {
                holder = new DashboardSportItemHolder(currentConvertView, this);
                currentConvertView.setTag(holder);
            }

            holder.fillView(mData.get(i), i);
        }
    }

    public void resetComposeWrappers() {
        DashboardSportAdapterUtils.resetComposeWrappers(parentView);
    }

    /**
     * Resulting order: pinned first if enabled, then popular if enabled, then TV if enabled, then
     * the sorted sports, with calendar always last. position counts the tabs already placed at the
     * front. Example with all enabled and sports [A, B]: pinned, popular, TV, A, B, calendar.
     * Removing an entry before inserting it keeps each special tab from appearing twice.
     */
    private void prepareSportsForDashBoard(SportList dataT) {
        int position = 0;
        if (App.data.appInfo.liveFavouriteSectionVariant.getIncludeNewFavourites()) {
            if (dataT.contains(StsTool.pinnedSport))
                dataT.remove(StsTool.pinnedSport);
            dataT.add(0, StsTool.pinnedSport); // At first position
            position++;
        } else {
            dataT.remove(StsTool.pinnedSport);
        }

        if (App.data.appInfo.liveFavouriteSectionVariant.getIncludePopular()) {
            if (dataT.contains(StsTool.popularSport)) {
                dataT.remove(StsTool.popularSport);
                dataT.add(position, StsTool.popularSport);
            } else {
                dataT.add(position, StsTool.popularSport);
            }
            position++;
        } else {
            dataT.remove(StsTool.popularSport);
        }
            if (dataT.contains(StsTool.calendarSport)) {//calendar at last position always
                dataT.remove(StsTool.calendarSport);
                dataT.add(dataT.size(), StsTool.calendarSport);
            } else {
                dataT.add(dataT.size(), StsTool.calendarSport);
            }

        if (App.data.appInfo.liveFavouriteSectionVariant.getIncludeSTSTV()) {
            if (dataT.contains(StsTool.tvSport)) {
                dataT.remove(StsTool.tvSport);
                dataT.add(position, StsTool.tvSport);
            } else {
                dataT.add(position, StsTool.tvSport);
            }
        } else {
            dataT.remove(StsTool.tvSport);
        }
    }

    public void onItemClick(int position, EntityItem sport) {
        chosenPosition = position;
        // Clicking the tab that is already selected only records its position.
        if (!mFragment.mSelectedSport.equals(sport)) {
            // The calendar tab is always last in the list, so the last position gets the loading
            // shimmer.
            if (position == mData.size() - 1) { //calendar
                mFragment.showStartShimmer(mFragment.mShimmerSport, mFragment.mShimmerPopularne);
            }
            mFragment.mSelectedSport = sport;
            deselectSports(sport);
            refreshView();
            if (StsTool.isTv(sport)) {
                OldTrackTool.reportXtremePushEvent(Const.XTREMEPUSH.EVENT_VISIT_STS_TV);
            }

            mFragment.startAction(DashBoardFragment.CHANGE_CURRENT_SPORT);
            logOnSportClick(sport);
        }
    }

    public void logOnSportClick(EntityItem sport) {
        Map valueMap = new HashMap<>(App.getTracking().getUserParams());
        valueMap.put("section_name", mFragment.getSectionName());
        valueMap.put("event_click", "live_product_menu");
        valueMap.put("event_details", sport.name);
        App.getTracking().logEvent("live_product_menu_click", valueMap);
    }

    /**
     * Marks only the matching entry selected. SportItem entries are matched by id. RegionItem
     * entries are matched by code when the chosen item is a region, and all are cleared when a
     * SportItem is chosen.
     */
    public void deselectSports(EntityItem sport) {
        for (EntityItem item : mData
        ) {
            if (item instanceof SportItem) {
                item.isSelected = item.id == sport.id;
            }
            if (item instanceof RegionItem) {
                if (sport instanceof SportItem) {
                    item.isSelected = false;
                } else {
                    item.isSelected = ((RegionItem) item).code.equals(((RegionItem) sport).code);
                }
            }
        }
    }

    private View getItemView() {
        return App.getLayoutRes(R.layout._new_dashboard_sport_item, parentView);
    }
}
