/*
 * Shows an esport dashboard as a grid of tiles: one fixed "all sports" tile followed by one tile
 * per esport region. getRegionList collects prematch leagues, and live leagues when the filter
 * allows, and groups them under their regions. It then tops the list up from a bundled JSON asset
 * and stores a sorted copy in eSportList, which addTiles lays out in rows of rowRatio tiles. Work
 * runs through the action cycle, where onActionStart clears the list, onActionExec fetches, and
 * onActionFinish updates the views. A layout change listener rebuilds the tiles once per reset of
 * isLayoutChangeFinish. OPEN_LIVE_ESPORT looks for the first live esport and opens the dashboard
 * for it, or shows the empty panel.
 */
package cz.teldedex.sts.esports;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selrevan.core.anticorruption.BottomNavigationItem;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.api.DataApiItem;
import cz.teldedex.lib.api.DataApiList;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.LeagueList;
import cz.teldedex.lib.model.RegionItem;
import cz.teldedex.lib.model.RegionList;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.lib.model.SportList;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.fragment.DashBoardFragment;
import cz.teldedex.sts.holder.BannersHolder;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;
import cz.teldedex.sts.ui.HomeScrollView;

import java.util.ArrayList;

import org.codehaus.jackson.JsonFactory;

public class EsportFragment extends AppFragment {

    /////////////////////////////////////////////////////////////////////////////////
    /// CONSTANTS
    /////////////////////////////////////////////////////////////////////////////////
    private static final int ACTION_TILES_REFRESH = 10124;
    /**
     * First load: onActionStart opens a progress dialog, exec adds a 500 ms wait after fetching,
     * and finish closes the dialog without building tiles.
     */
    private static final int ACTION_START_REFRESH = 10125;
    /**
     * Exec searches the live sport list for the first esport entry, and finish either opens
     * DashBoardFragment with it or shows the empty panel.
     */
    public static final int OPEN_LIVE_ESPORT = 10126;
    /**
     * Asset esports are only added while the list holds fewer than 14 regions; regions that came
     * with leagues are never dropped, so the list can grow past 14.
     */
    private static final int MINIMAL_ESPORT_COUNT = 14;

    /////////////////////////////////////////////////////////////////////////////////
    /// VARIABLES
    /////////////////////////////////////////////////////////////////////////////////
    //Root content layout/////////
    private LinearLayout rootLayout;
    //Scrollview  fro vertical scroll//////////
    private HomeScrollView rootScrollView;
    //Layout for tiles//////////
    private LinearLayout tilesLayout;
    /**
     * Shown instead of the scroll view only when OPEN_LIVE_ESPORT finds no live esport.
     */
    private View mEmptyList;
    /**
     * Written during OPEN_LIVE_ESPORT exec and read in its finish step; it may hold either a
     * RegionItem or a SportItem.
     */
    private EntityItem firstEsportInOffer;

    /**
     * Tiles per row and the row weight sum: it starts at 3 and only the tablet layout listener
     * raises it to 4.
     */
    private int rowRatio = 3;
    /**
     * Taken from contextData; when null, no leagues are fetched and the grid holds only asset
     * esports.
     */
    private SportItem sportItem;
    /**
     * Saved before tiles are rebuilt so the scroll offset survives removing and re-adding every
     * row.
     */
    private int scrollPosition = 0;
    /**
     * Guard flag: once tiles are built from a layout callback it blocks further rebuilds until the
     * phone listener clears it on a height change.
     */
    private boolean isLayoutChangeFinish = false;
    /**
     * Holders for the tiles now on screen; index 0 is always the all-sports tile.
     */
    private ArrayList<EsportTileHolder> sportTiles = new ArrayList<>();
    /**
     * Cleared at the start of each refresh action and replaced with a sorted copy after each
     * fetch.
     */
    private RegionList eSportList = new RegionList();
    private int width = 0;
    /**
     * Kept so the previous listener can be removed before a new one is added on each onShowView,
     * which stops listeners from stacking.
     */
    private View.OnLayoutChangeListener layoutChangeListener;

    /////////////////////////////////////////////////////////////////////////////////
    /// START OPTION METHODS
    /////////////////////////////////////////////////////////////////////////////////
    @Override
    public int getLayerId() {
        return R.layout._new_esport_fragment;
    }
    
    @Override
    protected void onCreateView() {
        //Get all variables/////////////////////////////////////////////////////////
        sportItem = (SportItem) contextData;
        rootLayout = (LinearLayout) findView(R.id.layout_home_main);
        rootScrollView = (HomeScrollView) findView(R.id.square_scrollview_title);
        tilesLayout = (LinearLayout) findView(R.id.layout_tiles);
        mEmptyList = findView(R.id.data_list_empty_panel);

        /////////////////////////////////////////////////////////////////////////////
        /// SET WIDTH FOR TABLET TO SCREEN WIDTH * 0.66///////////////////////////////////////////////
        /////////////////////////////////////////////////////////////////////////////
        DisplayMetrics display = new DisplayMetrics();
        App.screen.getWindowManager().getDefaultDisplay().getMetrics(display);
        width = display.widthPixels;
        // On tablets the grid uses 66% of the screen width, e.g. 1200 px becomes 792 px.
        if (App.envrs.isTablet) width = (int) (display.widthPixels * 0.66);

        //Banner panel, hidden in kiosk mode/////////////////////////////////////////////////////////
        View v = findView(R.id.layout_banner_panel);
        if (App.envrs.isKioskMode) {
            UIHolder.showView(v, false);
        } else {
            UIHolder.showView(v, true);
            bannersHolder = new BannersHolder(v, "MOBILE,DASHBOARD_ESPORT", true, -1L, -1L, -1L, true, true, "ESport");
        }

        // Opens the progress dialog and fetches the first data; the tiles themselves come later
        // from the layout listener or ACTION_TILES_REFRESH.
        startAction(ACTION_START_REFRESH);
        String sportReport = Const.XTREMEPUSH.EVENT_VISIT_OFFER;
        // The event name template has its offer-name placeholder replaced with "esport" before it
        // is reported.
        sportReport = sportReport.replace(Const.XTREMEPUSH.EVENT_REGEX_OFFER_NAME,"esport");
        OldTrackTool.reportXtremePushEvent(sportReport);
    }

    @Override
    public void onShowView() {
        super.onShowView();
        // With the hybrid dashboard, the bottom navigation marks the Sports item as selected
        // whenever this view shows.
        if (App.isHybridDashboardAllowed()) {
            App.screen.bottomNavigation.select(new BottomNavigationItem.Sports(true));
        }

        //Refresh ad panel//////////
        refreshBanners();
        //Set view layout changing listeners////////////
        setLayoutChanges();
        //Start action for update filter tiles and content events/////////
        startAction(ACTION_TILES_REFRESH);
    }

    @Override
    public void onAppEvent(int event) {
        super.onAppEvent(event);
        // Filter, favourite region and prematch offer changes can change which leagues qualify, so
        // data is fetched again and the tiles are rebuilt.
        switch (event) {
            case Const.Event.PREM_OFFER_FINISH:
            case Const.Event.FAVOURITE_REGION_CHANGE:
            case Const.Event.MATCH_FILTER_CHANGE: {
                startAction(ACTION_TILES_REFRESH);
                break;
            }
            case Const.Event.SPORT_IMAGE_DOWNLOAD_TASK_FINISH: {
                // A finished image download only needs a redraw, not a new fetch.
                onRefreshView();
                break;
            }
            case Const.Event.CLIENT_LOGIN:
            case Const.Event.CLIENT_LOGOUT:
            // Login and network changes affect only the banners, so the tiles stay as they are.
            case Const.Event.NETWORK_ATTACHED:
            case Const.Event.NETWORK_DETACHED: {
                //Refresh ad  banner panel////////
                refreshBanners();
                break;
            }
        }
    }
    /////////////////////////////////////////////////////////////////////////////////
    /// END OPTION METHODS
    /////////////////////////////////////////////////////////////////////////////////

    /////////////////////////////////////////////////////////////////////////////////
    /// START ACTION METHODS
    /////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onActionStart(int actionCode) {
        super.onActionStart(actionCode);
        //First time load data action start
        if(actionCode == ACTION_START_REFRESH) {
            ProgressDialog.open(R.string.loading);
            // Both refresh actions clear the list first, because getRegionList only appends to it;
            // the progress dialog opened here is closed in onActionFinish.
            eSportList.clear();
        }

        if(actionCode == ACTION_TILES_REFRESH) {
            eSportList.clear();
        }

    }

    @Override
    protected void onActionExec(int actionCode) {
        super.onActionExec(actionCode);
        switch (actionCode) {
            case ACTION_START_REFRESH : {
                getRegionList();
                //Extra 500 ms wait function
                Dev.tool.sleep(500L, false);
                break;
            }
            case ACTION_TILES_REFRESH: {
                getRegionList();
                break;
            }
            case OPEN_LIVE_ESPORT: {
                SportList list = new SportList();
                App.server.live.selectSportsForActiveMatch(list, true);
                // Entries are sorted first, so "first" means the first in StsTool's sort order,
                // not the server order.
                StsTool.sortSportList(list);

                firstEsportInOffer = null;
                // The list can mix regions and sports, so both types are tested for an esport
                // code; the first match ends the search and null means none was found.
                for (EntityItem item: list) {
                    if(item instanceof RegionItem) {
                        if(StsTool.isEsportCode(((RegionItem)item).code)) {
                            firstEsportInOffer = item;
                            break;
                        }
                    }
                    if(item instanceof  SportItem) {
                        if(StsTool.isEsportCode(((SportItem)item).code)) {
                            firstEsportInOffer = item;
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onActionFinish(int actionCode) {
        super.onActionFinish(actionCode);
        //Switching prematch/live modes
        int currentFilter = App.screen.bottomNavigation.getCurrentFilter();
        switch (actionCode) {
            case ACTION_START_REFRESH: {
                // In LIVE_ALL_ACTIVE mode the panels keep their current visibility, so an empty
                // panel shown by OPEN_LIVE_ESPORT is not hidden by a refresh.
                if(currentFilter != Const.MatchFilter.LIVE_ALL_ACTIVE) {
                    showEmptyList(false);
                }
                ProgressDialog.close();
                break;
            }
            case ACTION_TILES_REFRESH: {
                if(currentFilter != Const.MatchFilter.LIVE_ALL_ACTIVE) {
                    showEmptyList(false);
                }
                // Rebuilds the grid straight away, without waiting for a layout change and without
                // checking isLayoutChangeFinish.
                addTiles();
                break;
            }
            case OPEN_LIVE_ESPORT: {
                //No live esport found: show the empty list panel
                if (firstEsportInOffer == null) {
                    showEmptyList(true);
                } else {
                    // The found sport or region becomes the context data of the opened dashboard.
                    App.screen.contentSet(DashBoardFragment.class, firstEsportInOffer);
                }
                break;
            }
        }
    }

    /**
     * True shows the empty panel and hides the scroll view; false does the reverse, so exactly one
     * of the two is visible.
     */
    private void showEmptyList(boolean b) {

        rootScrollView.setVisibility(b ? View.GONE : View.VISIBLE);
        mEmptyList.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /////////////////////////////////////////////////////////////////////////////////
    /// END ACTION METHODS
    /////////////////////////////////////////////////////////////////////////////////
    private void setLayoutChanges() {
        if (layoutChangeListener != null) rootLayout.removeOnLayoutChangeListener(layoutChangeListener);
        if (App.envrs.isTablet) {
            // Tablet: the first callback switches to 4 tiles per row and builds them. This
            // listener never clears the flag, so later layout changes do not rebuild.
            layoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                //When action refresh event occurs and  landscape / portrait mode
                if (!isLayoutChangeFinish) {
                    //Set that are changes in progress and create tiles from eSports
                    //and create tiles/update only if size of new screen requires it
                    isLayoutChangeFinish = true;
                    rowRatio = 4;
                    addTiles();
                }
            };
        }
        else {
            // Phone: a change of bottom, such as a rotation, clears the flag. The next callback
            // then rebuilds once, whichever side of the 0.61 width-to-height ratio the layout
            // falls on, e.g. 600/1000 = 0.6. The row count stays 3.
            layoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                //Allow rebuilding tiles again
                //if there are changes in layout size (when landscape / portrait mode)
                if (oldBottom != bottom) {
                    if (isLayoutChangeFinish){
                        isLayoutChangeFinish = false;
                    }
                }
                //If layout ratio bellow 0.61 and it not finished yet
                //than  create tiles
                if (((double) rootLayout.getWidth() / (double) rootLayout.getHeight() < 0.61)) {
                    //When action refresh event occurs and  landscape / portrait mode
                    if (!isLayoutChangeFinish) {
                        //Set that are changes in progress and create tiles from eSports
                        //and create tiles/update only if size of new screen requires it
                        isLayoutChangeFinish = true;
                        addTiles();
                    }
                } else {
                    if(!isLayoutChangeFinish) {
                        //Set that are changes in progress and create tiles from eSports
                        //and create tiles/update only if size of new screen requires it
                        isLayoutChangeFinish = true;
                        addTiles();
                    }
                }
            };
        }
        rootLayout.addOnLayoutChangeListener(layoutChangeListener);
    }

    /////////////////////////////////////////////////////////////////////////////////
    /// METHOD FOR FETCHING AND SORTING ESPORT REGIONS
    /////////////////////////////////////////////////////////////////////////////////
    private void getRegionList() {
        LeagueList list = new LeagueList();
        int currentFilter = App.screen.bottomNavigation.getCurrentFilter();
        // The hybrid dashboard forces ALL_ACTIVE, so both prematch and live leagues are collected.
        if (App.data.appInfo.allowedHybridDashboard)  currentFilter = Const.MatchFilter.ALL_ACTIVE;
        if (sportItem != null) {
            App.server.prem.selectLeagues(list, sportItem, currentFilter, "");
            if (currentFilter == Const.MatchFilter.ALL_ACTIVE) {
                // Live leagues go into the same list, so one region can gather leagues from both
                // sources.
                App.server.live.selectLeagues(list, sportItem);
            }
        }
        //Group leagues under their regions, adding each region only once
        for (LeagueItem item: list) {
            // A region is matched by id or by code, and the league joins the stored region object.
            // A new region is stored as it comes from the league, with the league added to its own
            // list.
            if(eSportList.isExistId(item.region.id) || eSportList.isExistCode(item.region.code))
                eSportList.getIdorCode(item.region).leagues.add(item);
            else {
                eSportList.add(item.region);
                item.region.leagues.add(item);
            }
        }

        //Up to the minimal count, fill the list with esports from esport_json.json///
        for (RegionItem item: getAllEsports()) {
            // Example: 10 regions from leagues and 20 asset entries with no shared codes gives 4
            // added, 14 in total. An asset entry whose code is already present only renames that
            // region.
            if(!eSportList.isExistCode(item.code) && eSportList.size() < MINIMAL_ESPORT_COUNT)
                eSportList.add(item);
            else if (eSportList.isExistCode(item.code)){
                eSportList.getCode(item.code).name = item.name;
            }
        }
        RegionList regionListTemp = new RegionList();
        // The sort works on a copy, and the sorted copy then replaces eSportList; the current
        // filter decides the order.
        eSportList.copyTo(regionListTemp);

        StsTool.sortEsportList(regionListTemp, currentFilter);
        eSportList = regionListTemp;

    }

    /////////////////////////////////////////////////////////////////////////////////
    /// METHOD FOR ADDING TILES INTO COLUMN GRID
    /////////////////////////////////////////////////////////////////////////////////
    private void addTiles() {
        View tileView;
        // The scroll offset is read before the rows are removed, because clearing tilesLayout can
        // reset it.
        scrollPosition = rootScrollView.getScrollY();
        tilesLayout.removeAllViews();
        sportTiles.clear();

        int index = 0;
        int index2;
        LinearLayout rowLayout = createRowLayout();

        // sportTiles was just cleared, so allItemSize is regions + 1 and filterItemSize is 1, the
        // all-sports tile.
        int allItemSize = eSportList.size() + sportTiles.size() + 1;
        int filterItemSize = sportTiles.size() + 1;

        tileView = createTileView(rowLayout);
        EsportTileHolder sportTileHolder = new EsportTileHolder(tileView);

        RegionItem allsports = new RegionItem();
        allsports.code = EsportTileHolder.ALL_SPORT_CODE;
        allsports.name = App.getStringRes(R.string.sport_offer);
        // The all-sports tile is built first with a fixed code and the localized sport_offer name,
        // so it always takes the first slot.
        sportTileHolder.setAllsportsValues(allsports, true);

        sportTiles.add(sportTileHolder);

        for (int i = 0; i < allItemSize; i++) {
            // A full row is added before the next tile is placed. Example with rowRatio 3 and 7
            // regions: 8 items make rows [all, r0, r1], [r2, r3, r4], [r5, r6].
            if(index == rowRatio) {
                tilesLayout.addView(rowLayout);
                rowLayout = createRowLayout();
                index = 0;
            }

            if(i < filterItemSize) {
                tileView = sportTiles.get(i).getContentView();
            } else {
                tileView = createTileView(rowLayout);
                EsportTileHolder sportTile = new EsportTileHolder(tileView);
                index2 = i - filterItemSize;
                // Item i maps to region i − 1; the flag is true when the region has at least one
                // league.
                sportTile.setValues(eSportList.get(index2), !eSportList.get(index2).leagues.isEmpty());
                sportTiles.add(sportTile);
            }

            rowLayout.addView(tileView);
            index++;

            // index is reset before it can pass rowRatio, so this always holds on the last item,
            // and the final row, full or partial, is always added.
            if ((i == allItemSize - 1) && (index <= rowRatio)){
                tilesLayout.addView(rowLayout);
            }
        }
        rootScrollView.setScrollY(scrollPosition);
    }

    private View createTileView(ViewGroup parent) {
        return App.getLayoutRes(R.layout._new_sport_tile_item2, parent);
    }

    private LinearLayout createRowLayout() {
        int tileSize;
        // Outer margins on both sides and six tile margins are taken from the width. Each tile
        // gets a third, or a quarter on tablets, scaled by 48/53. Example: 1000 px gives
        // 1000/3/53×48 ≈ 301 px on phones and 226 px on tablets.
        float tilesRowWidth = width - (2 * App.getDimenRes(R.dimen._new_sport_tile_layout_margin)) - (6 * App.getDimenRes(R.dimen._new_sport_tile_margin));
        if(App.envrs.isTablet) {
            tileSize = (int) (tilesRowWidth / 4f  / 53 * 48);
        } else {
            tileSize = (int) (tilesRowWidth / 3f  / 53 * 48);
        }

        LinearLayout row = new LinearLayout(App.screen);
        LinearLayout.LayoutParams rowLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, tileSize);
        row.setLayoutParams(rowLayout);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The weight sum equals rowRatio, so a short last row keeps the same slot widths when its
        // tiles use weight 1.
        row.setWeightSum(rowRatio);
        return row;
    }


    private RegionList getAllEsports() {
        DataApiList list = new DataApiList();
        JsonFactory json = new JsonFactory();
        try {
            // Parse errors are caught and printed, and regions are then built from whatever the
            // list holds.
            list.fillFrom(json.createJsonParser(Func.loadFromAsset("esport_json.json")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RegionList rl = new RegionList();
        for (DataApiItem item : list) {
            RegionItem ri = new RegionItem();
            // The asset's "id" becomes the region code, which getRegionList matches by code;
            // missing fields become empty strings.
            ri.code = item.getString("id", "");
            ri.name = item.getString("name", "");
            rl.add(ri);
        }
        return rl;
    }

    @Override
    public String getSectionName() {
        // The same "ESport" label is passed to the banner holder in onCreateView.
        return "ESport";
    }

    @Override
    public boolean allowFilterPanel() {
        return true;
    }
    @Override
    public boolean allowCouponCircle() {
        return true;
    }

    @Override
    public boolean isEsport() {
        return true;
    }

}
