/*
 * Lists every sport for the current bottom-navigation match filter and opens the chosen sport's
 * screen. Showing the fragment, a favourite-sport change or a filter change all start
 * ACTION_SPORTS_LIST_REFRESH. Its start phase hides the empty state and opens a progress dialog.
 * Its exec phase has ListAdapter rebuild its data from the prematch and live servers, and its
 * finish phase redraws, closes the dialog and shows the empty state when nothing came back.
 * setSportIndexesAndPremOrderFromPrematch copies index and premOrder from a prematch list onto
 * matching sports by code before the list is sorted.
 */
package cz.teldedex.sts.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cz.teldedex.lib.base.EntityAdapter;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.lib.model.SportList;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.gui.virtualSports.VirtualSportFragment;
import cz.teldedex.sts.holder.DataListEmptyHolder;
import cz.teldedex.sts.holder.HeaderHolder;
import cz.teldedex.sts.holder.SportItemHolder;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;
import cz.teldedex.sts.vsport.VsportFragment;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ConstantConditions")
public class SportsListFragment extends AppFragment {

    /**
     * Identifies this fragment's refresh in the start, exec and finish action callbacks.
     */
    private static final int ACTION_SPORTS_LIST_REFRESH = 10124;

    DataListEmptyHolder mDataListEmpty;
    HeaderHolder mHeader;
    ListView mList;
    ListAdapter mAdapter;

    @Override
    public int getLayerId() {
        return R.layout.sports_list_fragment;
    }

    @Override
    protected void onCreateView() {
        mHeader = new HeaderHolder(this, contentView, false);
        mHeader.setIcon(R.drawable.tile_all);
        mHeader.setTitle(R.string.all_sports);
        mHeader.setDescript("");
        mHeader.setFavouriteButton(false);
        mHeader.setAction1Button(false, -1);
        mHeader.setAction2Button(false, -1);

        mDataListEmpty = new DataListEmptyHolder(contentView, -1);
        mAdapter = new ListAdapter();

        mList = (ListView) findView(R.id.dataListView);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(itemClick);
    }

    @Override
    public void onShowView() {
        super.onShowView();

        startAction(ACTION_SPORTS_LIST_REFRESH);

        OldTrackTool.sendScreen("NOT_HS - Lista wszystkich sportów");
    }

    @Override
    public void onAppEvent(int event) {
        super.onAppEvent(event);

        // Both events trigger the same full refresh.
        if (event == Const.Event.FAVOURITE_SPORT_CHANGE) {
            startAction(ACTION_SPORTS_LIST_REFRESH);
        }
        if (event == Const.Event.MATCH_FILTER_CHANGE) {
            startAction(ACTION_SPORTS_LIST_REFRESH);
        }
    }

    @Override
    protected void onActionStart(int action) {
        super.onActionStart(action);

        // Hides any previous empty message before the progress dialog opens, so the two never show
        // together.
        if (action == ACTION_SPORTS_LIST_REFRESH) {
            mDataListEmpty.show(false);
            ProgressDialog.open(R.string.loading);
        }
    }

    @Override
    protected void onActionExec(int action) {
        super.onActionExec(action);

        if (action == ACTION_SPORTS_LIST_REFRESH) {
            mAdapter.refreshData();
        }
    }

    @Override
    protected void onActionFinish(int action) {
        super.onActionFinish(action);

        if (action == ACTION_SPORTS_LIST_REFRESH) {
            mAdapter.refreshView();
            ProgressDialog.close();
            mDataListEmpty.show(mAdapter.isEmpty());
        }
    }

    AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Clicks at positions at or beyond the adapter's count are ignored.
            if (position < mAdapter.getCount()) {
                SportItem sport = (SportItem) mAdapter.getItem(position);
                // Virtual sports open VirtualSportFragment when vSport3Enabled is set, otherwise
                // VsportFragment. All other sports open SportDetailFragment.
                if (StsTool.isVirtual(sport)) {
                    if (App.data.appInfo.vSport3Enabled) {
                        App.screen.contentAdd(VirtualSportFragment.class, sport);
                    } else {
                        App.screen.contentAdd(VsportFragment.class, sport);
                    }
                } else {
                    App.screen.contentAdd(SportDetailFragment.class, sport);
                }
            }
        }
    };

    /**
     * Inflates a SportItemHolder per row. onRefreshData fills and counts the sports for the filter
     * current at refresh time.
     */
    class ListAdapter extends EntityAdapter {

        public ListAdapter() {
            super(SportsListFragment.this.getLibActivity());
        }

        @Override
        protected ViewHolder<?> onCreateView(LibActivity context, LayoutInflater inflater, int view, int pos, ViewGroup parent) {
            View vi = inflater.inflate(R.layout.sport_list_item, parent, false);
            return new SportItemHolder(vi);
        }

        @Override
        protected boolean onRefreshData(EntityList<EntityItem> data) {
            // The filter is read once, so sport selection and match counts all use the same value.
            int filter = App.screen.bottomNavigation.getCurrentFilter();
            App.server.prem.selectSport(data, filter);

            // For the three listed filters, sports with active live matches are added to the data
            // (second argument false). A separate list of all-active prematch sports plus live
            // sports is then built only to supply ordering values.
            if (filter == Const.MatchFilter.LIVE_ALL_ACTIVE || filter == Const.MatchFilter.ALL_TODAY || filter == Const.MatchFilter.ALL_ACTIVE) {
                App.server.live.selectSportsForActiveMatch(data, false);
                // for correct order sports by index
                SportList liveSportList = new SportList();
                App.server.prem.selectSport(liveSportList, Const.MatchFilter.ALL_ACTIVE);
                App.server.live.selectSports(liveSportList);
                setSportIndexesAndPremOrderFromPrematch(data, liveSportList);
            }

            for (EntityItem item : data) {
                SportItem sport = (SportItem) item;
                // premCount always follows the filter. liveCount is refreshed for every filter
                // except PREM_TOMORROW, where each sport keeps whatever liveCount it already had.
                sport.premCount = App.server.prem.selectMatchCount(sport, filter);
                if (filter != Const.MatchFilter.PREM_TOMORROW) {
                    sport.liveCount = App.server.live.selectVisibleMatchCount(sport);
                }
            }

            // Sorting happens after all counts are set; returning true reports the refresh as
            // done.
            StsTool.sortSportList(data);
            return true;
        }
    }

    /**
     * Works in two passes. The first maps each prematch sport by code, and a sport still at
     * premOrder 0 gets a value from the fixed table below, changing the prematch item in place.
     * Codes not in the table stay at 0, and with duplicate codes the later entry wins the map. The
     * second pass copies index and premOrder onto each live SportItem whose code is in the map.
     * Example: a prematch "tenis" with premOrder 0 becomes 5, and a live "tenis" then receives
     * premOrder 5 plus the prematch index.
     */
    public static void setSportIndexesAndPremOrderFromPrematch(EntityList<? extends EntityItem> liveDataList, SportList prematchList) {
        // for correct order sports by index
        Map<String, SportItem> prematchSportMap = new HashMap<>();
        for (SportItem prematchSport : prematchList) {
            prematchSportMap.put(prematchSport.code, prematchSport);

            if (prematchSport.premOrder == 0) {
                if (prematchSport.code.equals("pilka_nozna")) {
                    prematchSport.premOrder = 4;
                } else if (prematchSport.code.equals("efifa")) {
                    prematchSport.premOrder = 2;
                } else if (prematchSport.code.equals("virtual_tenis")) {
                    prematchSport.premOrder = 3;
                } else if (prematchSport.code.equals("tenis")) {
                    prematchSport.premOrder = 5;
                } else if (prematchSport.code.equals("hokej_na_lodzie")) {
                    prematchSport.premOrder = 6;
                } else if (prematchSport.code.equals("siatkowka")) {
                    prematchSport.premOrder = 7;
                } else if (prematchSport.code.equals("koszykowka")) {
                    prematchSport.premOrder = 8;
                } else if (prematchSport.code.equals("pilka_reczna")) {
                    prematchSport.premOrder = 9;
                } else if (prematchSport.code.equals("zuzel")) {
                    prematchSport.premOrder = 10;
                } else if (prematchSport.code.equals("skoki_narciarskie")) {
                    prematchSport.premOrder = 11;
                } else if (prematchSport.code.equals("badminton")) {
                    prematchSport.premOrder = 12;
                } else if (prematchSport.code.equals("bandy")) {
                    prematchSport.premOrder = 13;
                } else if (prematchSport.code.equals("baseball")) {
                    prematchSport.premOrder = 14;
                } else if (prematchSport.code.equals("darts")) {
                    prematchSport.premOrder = 23;
                } else if (prematchSport.code.equals("esport")) {
                    prematchSport.premOrder = 24;
                } else if (prematchSport.code.equals("futbol_amerykanski")) {
                    prematchSport.premOrder = 26;
                } else if (prematchSport.code.equals("football_australijski")) {
                    prematchSport.premOrder = 27;
                } else if (prematchSport.code.equals("golf")) {
                    prematchSport.premOrder = 29;
                } else if (prematchSport.code.equals("hokej_na_trawie")) {
                    prematchSport.premOrder = 32;
                } else if (prematchSport.code.equals("sporty_wirtualne")) {
                    prematchSport.premOrder = 34;
                }
            }
        }

        // Non-SportItem entries, null codes and codes missing from the prematch map are left
        // untouched.
        for (EntityItem liveDataItem : liveDataList) {
            if (liveDataItem instanceof SportItem) {
                SportItem liveDataSport = (SportItem) liveDataItem;
                if (liveDataSport.code != null) {
                    SportItem prematchListSport = prematchSportMap.get(liveDataSport.code);
                    if (prematchListSport != null) {
                        liveDataSport.index = prematchListSport.index;
                        liveDataSport.premOrder = prematchListSport.premOrder;
                    }
                }
            }
        }
    }

    @Override
    public boolean allowFilterPanel() {
        return true;
    }

    @Override
    public String getSectionName() {
        return "Sports List";
    }
}
