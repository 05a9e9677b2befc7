/*
 * Shows one esport region as an expandable list: a banner, a short block of live matches with a
 * link to the rest, and one group per league holding that league's matches. The RegionItem passed
 * in as context data is the shared state. The load action fills its league list and each league's
 * match list, and the nested Adapter rebuilds its groups from it. Loading runs as an action when
 * the view is shown or the match filter changes, with a progress dialog opened at start and closed
 * at finish. The inner holders draw league headers and match rows with their odds, and tapping a
 * match opens its live or prematch detail.
 */
package cz.teldedex.sts.esports;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrevan.core.anticorruption.BottomNavigationItem;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityExpandAdapter;
import cz.teldedex.lib.base.EntityExpandItem;
import cz.teldedex.lib.base.EntityExpandList;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.LeagueList;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.MatchList;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.model.RegionItem;
import cz.teldedex.lib.ui.UIExpListView;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.fragment.DetailLiveFragment;
import cz.teldedex.sts.fragment.DetailPremFragment;
import cz.teldedex.sts.holder.DashboardLeagueGroupHolder;
import cz.teldedex.sts.holder.DashboardMatchHolder;
import cz.teldedex.sts.holder.DataListEmptyHolder;
import cz.teldedex.sts.holder.HeaderHolder;
import cz.teldedex.sts.holder.OddItemHolder;
import cz.teldedex.sts.holder.SportDetailHeaderListHolder;
import cz.teldedex.sts.holder.SportDetailLiveLinkHolder;
import cz.teldedex.sts.holder.SportDetailLiveSectionHolder;
import cz.teldedex.sts.model.SportLiveMoreItem;
import cz.teldedex.sts.tool.UITool;

/**
 * The fragment is the child-click listener of its own list, so every tap on a row goes to
 * onChildClick, while group taps go to the Adapter.
 */
public class EsportRegionDetailFragment extends AppFragment implements ExpandableListView.OnChildClickListener {

    //VIEW TYPES
    public static final int HOLDER_VIEW_TYPE_LIVE_MATCH = 0;
    /**
     * Child view types returned by getChildType, with LIVE_MATCH being 0; each must stay below
     * HOLDER_VIEW_TYPE_COUNT, which the adapter reports as the number of child types.
     */
    public static final int HOLDER_VIEW_TYPE_LIVE_SECTION = 1;
    public static final int HOLDER_VIEW_TYPE_LIVE_MORE = 2;
    public static final int HOLDER_VIEW_TYPE_LEAUGE_ITEM = 3;
    //HOLDER COUNT
    public static final int HOLDER_VIEW_TYPE_COUNT = 4;
    //GROUP TYPES
    private static final int HOLDER_GROUP_LEAGUE = 2;
    /**
     * getGroupType returns 0, LIST_HEADER 1 or LEAGUE 2, so this count of 3 must grow if another
     * group type is added.
     */
    private static final int HOLDER_GROUP_TYPE_COUNT = 3;
    private static final int HOLDER_GROUP_TYPE_LIST_HEADER = 1;
    //BUNDLE CODES
    public static final int BUNDLE_LIVE_ITEM = 0;
    /**
     * Values stored in EntityExpandItem.id to tag a group: onRefreshData marks league groups with
     * BUNDLE_LEAGUE_ITEM and the live-now group with BUNDLE_LIVE_ITEM, and EsportLagueHolder draws
     * only the former.
     */
    public static final int BUNDLE_LEAGUE_ITEM = 1;
    public static final int BUNDLE_LEAGUE_FAVOURITE = 2;

    /**
     * Action ids passed to startAction and matched again in onActionStart, onActionExec and
     * onActionFinish.
     */
    private static final int ACTION_ESPORT_LEAGUE_LOAD = 10128;
    private static final int ACTION_HEADER_FAVOURITE_CLICK = 10129;

    private UIExpListView listView;
    private Adapter mAdapter;
    /**
     * Region on screen; the load action refills its leagues and their matches, and the Adapter and
     * the click handler read them.
     */
    private RegionItem regionItem;

    private HeaderHolder mHeader;
    private DataListEmptyHolder mDataListEmpty;
    private SportDetailLiveLinkHolder mSportDetailLiveLinkHolder;

    private int liveMatchesCount = 0;

    @Override
    public int getLayerId() {
        return R.layout._new_esport_regiondetail_fragment;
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

    @Override
    protected void onCreateView() {
        // The region arrives as the fragment's context data; when it is missing, an empty
        // RegionItem is used so the setup below still has an object to read.
        regionItem = (RegionItem)contextData;

        if (regionItem == null)
            regionItem = new RegionItem();

        mHeader = new HeaderHolder(this, contentView, true);
        mHeader.setIcon(null);
        mHeader.setTitle("");
        mHeader.setDescript("");
        mHeader.setFavouriteButton(true);
        mHeader.setFavouriteButtonEsport();
        mHeader.setWhiteBackButton();
        mHeader.setAction1Button(false, -1);
        mHeader.setAction2Button(false, -1);
        // The background follows the region code, and unknown codes fall back to the default
        // esport image.
        contentView.setBackgroundResource(getBgByRegionCode(regionItem.code));
        mDataListEmpty = new DataListEmptyHolder(contentView, -1);
        mDataListEmpty.setEsport();
        // The empty-state view stays hidden until onActionFinish knows whether the adapter has any
        // data.
        mDataListEmpty.show(false);

        mAdapter = new Adapter(App.screen);
        listView = findView(R.id.leagueListView);
        // The banner is added as a non-selectable list header, so it scrolls with the groups but
        // does not react to taps.
        listView.addHeaderView(getImageBanner(regionItem), null, false);
        listView.setAdapter(mAdapter);
        listView.setOnChildClickListener(this);
        // Group taps go to the adapter, whose onGroupClick only passes them on to
        // EntityExpandAdapter.
        listView.setOnGroupClickListener(mAdapter);
    }

    @Override
    public void onShowView() {
        super.onShowView();
        if (App.isHybridDashboardAllowed())
            App.screen.bottomNavigation.select(new BottomNavigationItem.Sports(true));

        // Data is reloaded every time the view is shown, so returning to this screen picks up new
        // matches.
        startAction(ACTION_ESPORT_LEAGUE_LOAD);
    }

    /**
     * Builds the banner at the top of the list from the region's name and the icon from
     * getIconByRegionCode; it is static, so it needs no fragment instance.
     */
    public static View getImageBanner(RegionItem region) {
        View bannerView = App.getLayoutRes(R.layout._new_esport_header_view, null);
        ((TextView)bannerView.findViewById(R.id.textview_esport_tittle)).setText(region.name);
        ((ImageView)bannerView.findViewById(R.id.imageview_esport_icon)).setImageResource(getIconByRegionCode(region.code));
        bannerView.setClickable(false);
        return bannerView;
    }

    /**
     * Sorts the loaded matches into the leagues of regionItem by league id, after emptying every
     * league's list so only matches from this load remain. For example, a match whose
     * league.idLeague is 7 lands in league 7's list; if the region has no league 7, the match is
     * dropped and never shown.
     */
    private void fillRegion(EntityList<MatchItem> matches) {
        for (LeagueItem league : regionItem.leagues)
            league.matches.clear();
        for (MatchItem matchItem : matches) {
            // shown with the league item holder
            matchItem.viewType = 3;
            LeagueItem findLeague = regionItem.leagues.getIdLeague(matchItem.league.idLeague);
            // A match is added only when its league exists in this region and that league has a
            // match list.
            if (findLeague!=null && findLeague.matches != null)
                regionItem.leagues.getIdLeague(matchItem.league.idLeague).matches.add(matchItem);
        }
    }

    @Override
    public void onAppEvent(int codeEvent) {
        super.onAppEvent(codeEvent);
        switch (codeEvent) {
            // A filter change reruns the whole load, because both the match query and the
            // adapter's live block depend on the current filter.
            case Const.Event.MATCH_FILTER_CHANGE:
                startAction(ACTION_ESPORT_LEAGUE_LOAD);
                break;

            case Const.Event.HEADER_FAVOURITE_CLICK:
                // The favourite flag is flipped on the region at once; the action then only
                // refreshes the header's favourite button from that flag.
                regionItem.favouriteInvert();
                startAction(ACTION_HEADER_FAVOURITE_CLICK);
                break;
        }
    }

    @Override
    protected void onActionStart(int action) {
        super.onActionStart(action);

        switch (action) {

            case ACTION_ESPORT_LEAGUE_LOAD:
                // The dialog is opened here and closed in onActionFinish, so it spans the whole
                // load.
                ProgressDialog.open(R.string.loading);
                break;
            case ACTION_HEADER_FAVOURITE_CLICK:
                refreshFavorite();
                break;
        }
    }

    @Override
    protected void onActionExec(int action) {
        super.onActionExec(action);

        switch (action) {
            case ACTION_ESPORT_LEAGUE_LOAD:
                EntityList sportMatchList = new EntityList<>();

                int bottomNavigationState = App.screen.bottomNavigation.getCurrentFilter();
                // The match query follows the bottom navigation filter, except that every active
                // match is requested when the hybrid dashboard is allowed.
                if (App.data.appInfo.allowedHybridDashboard)
                    bottomNavigationState = Const.MatchFilter.ALL_ACTIVE;

                LeagueList _leagueList = new LeagueList();
                // Leagues are always fetched for the whole sport with ALL_ACTIVE and then narrowed
                // to this region by region id; leagues left without matches under the current
                // filter are skipped later in onRefreshData.
                App.server.prem.selectLeagues(_leagueList, regionItem.sport, Const.MatchFilter.ALL_ACTIVE);
                // Cleared before refilling so that a reload does not duplicate leagues.
                regionItem.leagues.clear();
                for (LeagueItem _item : _leagueList) {
                    if (_item.region.id == regionItem.id)
                        regionItem.leagues.add(_item);
                }
                App.server.prem.selectMatches(sportMatchList, regionItem, bottomNavigationState, "");
                // fillRegion needs the league list built above, so it must run after that list is
                // built.
                fillRegion(sportMatchList);
                liveMatchesCount = App.server.live.selectVisibleMatchCount(regionItem);
                // Adapter data is rebuilt from regionItem only once its leagues and matches are in
                // place; the list view itself is updated in onActionFinish.
                mAdapter.refreshData();
                break;
        }
    }

    @Override
    protected void onActionFinish(int action) {
        super.onActionFinish(action);
        switch (action) {
            case ACTION_ESPORT_LEAGUE_LOAD:
                mAdapter.refreshView(listView);
                mDataListEmpty.show(mAdapter.isEmpty());
                ProgressDialog.close();
                // The favourite state is read again after loading so that the header matches the
                // region.
                refreshFavorite();
                break;
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        MatchItem matchItem = (MatchItem)mAdapter.getChild(groupPosition, childPosition);

        // Live matches get this region set on their league before the live detail opens. The
        // tracking call below reads that region's name, while prematch matches keep the region
        // they already carry.
        if (matchItem.isLive) {
            matchItem.league.region = regionItem;
            App.screen.contentAdd(DetailLiveFragment.class, matchItem);
        }
        else
            App.screen.contentAdd(DetailPremFragment.class, matchItem);

        // The list's scroll offset is logged with the match and contestant names and a fixed
        // ESport label.
        App.getTracking().logMatchClick(matchItem.name, matchItem.contestant1Name, matchItem.contestant2Name, matchItem.displayType, matchItem.league.region.name, "ESport", listView.getScrollY());
        // Returning true marks the tap as handled.
        return true;
    }

    private void refreshFavorite() {
        mHeader.setFavourite(regionItem.isFavourite());
    }

    /**
     * Maps an esport region code to a background drawable. Several codes share an image:
     * starcraft_broodwar uses the starcraft 2 image and warcraft_3 the world_of_warcraft one.
     * team_fortress_2, home_screen_esport and any unlisted code get the default. Matching is
     * case-sensitive, so nba_2K18 needs the capital K.
     */
    public static int getBgByRegionCode(String code) {

        switch (code) {
            case "esport":return R.drawable._new_bg_esport_default;
            case "league_of_legends":return R.drawable._new_bg_esport_league_of_legends;
            case "heroes_of_the_storm":return R.drawable._new_bg_esport_heroes_of_the_storm;
            case "warcraft_3":return R.drawable._new_bg_esport_world_of_warcraft;
            case "starcraft_2":return R.drawable._new_bg_esport_starcraft2;
            case "starcraft_broodwar":return R.drawable._new_bg_esport_starcraft2;
            case "world_of_warcraft":return R.drawable._new_bg_esport_world_of_warcraft;
            case "halo":return R.drawable._new_bg_esport_halo;
            case "counter_strike":return R.drawable._new_bg_esport_counter_strike;
            case "pub_g":return R.drawable._new_bg_esport_pubg;
            case "hearthstone":return R.drawable._new_bg_esport_heartstone;
            case "dota_2":return R.drawable._new_bg_esport_dota2;
            case "king_of_glory":return R.drawable._new_bg_esport_king_of_glory;
            case "overwatch":return R.drawable._new_bg_esport_overwatch;
            case "crossfire":return R.drawable._new_bg_esport_crossfire;
            case "world_of_tanks":return R.drawable._new_bg_esport_world_of_tanks;
            case "team_fortress_2":return R.drawable._new_bg_esport_default;
            case "smite":return R.drawable._new_bg_esport_smite;
            case "fifa_18":return R.drawable._new_bg_esport_fifa18;
            case "clash_royale":return R.drawable._new_bg_esport_clash_royale;
            case "vainglory":return R.drawable._new_bg_esport_vainglory;
            case "nba_2K18":return R.drawable._new_bg_esport_nba_2k18;
            case "call_of_duty":return R.drawable._new_bg_esport_call_of_duty;
            case "rocket_league":return R.drawable._new_bg_esport_rocket_league;
            case "quake":return R.drawable._new_bg_esport_quake;
            case "home_screen_esport":return R.drawable._new_bg_esport_default;
            case "street_fighter_v":return R.drawable._new_bg_esport_streetfighter;
            case "rainbow_6":return R.drawable._new_bg_esport_rainbow_six;
            case "fortnite":return R.drawable._new_bg_esport_fortnite;
        }

        return R.drawable._new_bg_esport_default;
    }

    /**
     * Maps the same region codes to their icons; any code not listed, home_screen_esport included,
     * gets the generic others icon.
     */
    public static int getIconByRegionCode(String code) {

        switch (code) {
            case "esport":return R.drawable.icon_esport_esport;
            case "league_of_legends":return R.drawable.icon_esport_league_of_legends;
            case "heroes_of_the_storm":return R.drawable.icon_esport_heroes_of_the_storm;
            case "warcraft_3":return R.drawable.icon_esport_warcraft_3;
            case "starcraft_2":return R.drawable.icon_esport_starcraft_2;
            case "starcraft_broodwar":return R.drawable.icon_esport_starcraft_broodwar;
            case "world_of_warcraft":return R.drawable.icon_esport_world_of_warcraft;
            case "halo":return R.drawable.icon_esport_halo;
            case "counter_strike":return R.drawable.icon_esport_counter_strike;
            case "pub_g":return R.drawable.icon_esport_pub_g;
            case "dota_2":return R.drawable.icon_esport_dota_2;
            case "hearthstone":return R.drawable.icon_esport_hearthstone;
            case "king_of_glory":return R.drawable.icon_esport_king_of_glory;
            case "overwatch":return R.drawable.icon_esport_overwatch;
            case "crossfire":return R.drawable.icon_esport_crossfire;
            case "world_of_tanks":return R.drawable.icon_esport_world_of_tanks;
            case "team_fortress_2":return R.drawable.icon_esport_team_fortress_2;
            case "smite":return R.drawable.icon_esport_smite;
            case "fifa_18":return R.drawable.icon_esport_fifa_18;
            case "clash_royale":return R.drawable.icon_esport_clash_royal;
            case "vainglory":return R.drawable.icon_esport_vainglory;
            case "nba_2K18":return R.drawable.icon_esport_nba_2k18;
            case "call_of_duty":return R.drawable.icon_esport_call_of_duty;
            case "rocket_league":return R.drawable.icon_esport_rocket_league;
            case "quake":return R.drawable.icon_esport_quake;
            case "street_fighter_v":return R.drawable.icon_esport_street_fighter;
            case "rainbow_6":return R.drawable.icon_esport_rainbow_six;
            case "fortnite":return R.drawable.icon_esport_fortnite;
        }

        return R.drawable.icon_esport_others;
    }

    /**
     * Group header for a league: shows the league name, the region icon and one label per odd of
     * the league's first match, so the labels sit as column titles above the match rows.
     */
    class EsportLagueHolder extends ViewHolder<EntityExpandItem> {

        private ImageView bundleExpand;
        private TextView textViewLeagueName;
        private ImageView imageViewIcon;
        private LinearLayout layoutOdd;
        private int bundleHeight = 0;

        public EsportLagueHolder(View view) {
            contentView = view;
            bundleExpand = findView(R.id.bundleExpand);
            textViewLeagueName = findView(R.id.bundleText);
            imageViewIcon = findView(R.id.bundleIcon);
            layoutOdd = findView(R.id.bundleOddLayout);
            bundleHeight = App.getDimenRes(R.dimen.height_list_item);
        }

        @Override
        public void fillView(EntityExpandItem data, int groupPosition) {

            // Only groups tagged BUNDLE_LEAGUE_ITEM are drawn here; any other group that reaches
            // this holder is collapsed in the else branch.
            if (data.id == BUNDLE_LEAGUE_ITEM) {
                LeagueItem leagueItem = (LeagueItem)data.child;
                // The first match's main opportunity sets the column labels, so the league must
                // hold at least one match; onRefreshData builds league groups only from non-empty
                // match lists.
                MatchItem main_oppty = leagueItem.matches.get(0);

                // Old labels are removed first because the holder's view may be reused for another
                // league.
                layoutOdd.removeAllViews();

                for (OddItem oddItem : main_oppty.mainOppty.odds) {
                    View oddView = App.getLayoutRes(R.layout._new_odds_text_idendificator, layoutOdd);
                    TextView textViewOddName = oddView.findViewById(R.id.text_odds_idendificator);

                    // A single odd gets a label twice the normal width plus one spacing, so it
                    // covers two columns; for example, a 40 px label with a 4 px gap becomes 84
                    // px.
                    if (main_oppty.mainOppty.odds.size() < 2) {
                        int defaultWidth = textViewOddName.getLayoutParams().width;
                        textViewOddName.getLayoutParams().width = defaultWidth*2 + App.screen.getResources().getDimensionPixelSize(cz.teldedex.sts.R.dimen._new_space_2);
                    }
                    textViewOddName.setText(oddItem.name);

                    layoutOdd.addView(oddView);
                }

                contentView.setVisibility(View.VISIBLE);
                // Height is set back to wrap content because a reused view may still carry the 1
                // px height from the else branch.
                contentView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                textViewLeagueName.setText(leagueItem.name);
                // The icon comes from the region, not the league, and uses the white color
                // resource.
                regionItem.setEsportNewIcon(imageViewIcon, App.getColorRes(R.color._new_white));
            }
            else {
                // A group that is not a league is hidden and shrunk to 1 px, so only its children
                // show when it is open.
                contentView.setVisibility(View.GONE);
                contentView.getLayoutParams().height = 1;
            }
            // The expand arrow is shown for every group and follows its isOpen state.
            bundleExpand.setVisibility(View.VISIBLE);
            bundleExpand.setImageResource(UITool.getArrowForExpandEsport(data.isOpen));
        }
    }

    /**
     * Child row for a match inside a league group: contestant names, time text, side-bet count and
     * one odd button per odd of the main opportunity.
     */
    class EsportMatchHolder extends ViewHolder<EntityItem> {

        private TextView textViewLeagueName;
        private TextView matchDataText;
        private TextView sideBetsText;
        private LinearLayout layoutOdd;

        public EsportMatchHolder(View view) {
            contentView = view;
            textViewLeagueName = findView(R.id.bundleText);
            matchDataText = findView(R.id.matchDataText);
            sideBetsText = findView(R.id.sideBetsText);
            layoutOdd = findView(R.id.layout_league_odds);
        }

        @Override
        public void fillView(EntityItem data, int position) {
            MatchItem matchItem = (MatchItem)data;
            // Odd views are rebuilt on every bind because the row view may be reused for another
            // match.
            layoutOdd.removeAllViews();

            for (OddItem oddItem : matchItem.mainOppty.odds) {
                View oddView = App.getLayoutRes(R.layout._new_odd_item_esport_league, layoutOdd);
                // As in the league header, a lone odd is widened to two columns plus one gap so it
                // lines up with the single header label.
                if (matchItem.mainOppty.odds.size() < 2) {
                    int defaultWidth = oddView.getLayoutParams().width;
                    oddView.getLayoutParams().width = defaultWidth*2 + App.screen.getResources().getDimensionPixelSize(cz.teldedex.sts.R.dimen._new_space_2);
                }

                LinearLayout.LayoutParams oddLayoutParams = (LinearLayout.LayoutParams) oddView.getLayoutParams();
                oddLayoutParams.setMargins(
                    App.screen.getResources().getDimensionPixelSize(R.dimen._new_space_2),
                    App.screen.getResources().getDimensionPixelSize(R.dimen.league_odds_item_space_6),
                    App.screen.getResources().getDimensionPixelSize(R.dimen._new_space_2),
                    App.screen.getResources().getDimensionPixelSize(R.dimen.league_odds_item_space_6));
                oddView.setLayoutParams(oddLayoutParams);

                // Each odd gets its own OddItemHolder, which receives the adapter and list view; 0
                // is passed as its position.
                OddItemHolder oddItemHolder = new OddItemHolder(oddView, mAdapter, listView);
                oddItemHolder.fillView(oddItem, 0);
                layoutOdd.addView(oddView);
            }
            // Single-contestant events show only the first name; otherwise the two names are
            // joined with a dash, so A and B give "A - B".
            if(Func.isEmpty(matchItem.contestant2Name)) {
                textViewLeagueName.setText(matchItem.contestant1Name);
            }
            else {
                textViewLeagueName.setText(matchItem.contestant1Name+" - "+matchItem.contestant2Name);
            }

            // Side bets show as "+N", so 12 gives "+12"; with none, the text is INVISIBLE rather
            // than GONE, so the row keeps its layout.
            if (matchItem.countOfSidebets > 0) {
                sideBetsText.setVisibility(View.VISIBLE);
                sideBetsText.setText("+" + matchItem.countOfSidebets);
            }
            else {
                sideBetsText.setVisibility(View.INVISIBLE);
            }

            matchDataText.setText(matchItem.timeName);
        }
    }

    /**
     * Builds the list's groups from regionItem and the live server data, and chooses the holder
     * for each group and child by type.
     */
    class Adapter extends EntityExpandAdapter {

        public boolean showAllLive = true;

        public Adapter(LibActivity activity) {
            super(activity);
        }

        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            return super.onGroupClick(parent, v, groupPosition, id);
        }

        /**
         * Appends in order a live group with at most two live matches, a live-now link group under
         * ALL_ACTIVE, and one group per league that has matches. For example, with five live
         * matches and leagues holding 3, 0 and 2 matches, it adds the two-match live group, a
         * live-now group counting 5 and two league groups.
         */
        @Override
        protected boolean onRefreshData(EntityExpandList<EntityExpandItem> dataList) {

            MatchList masterSortedList = new MatchList();
            int bottomNavigationState;
            // With the hybrid dashboard allowed, the live block always uses ALL_ACTIVE.
            if (App.isHybridDashboardAllowed()) {
                bottomNavigationState = Const.MatchFilter.ALL_ACTIVE;
            } else {
                bottomNavigationState = App.screen.bottomNavigation.getCurrentFilter();
            }

            // Live matches are fetched only for these three filters, PREM_ALL_ACTIVE among them;
            // any other filter leaves the list empty and skips both live groups.
            if (bottomNavigationState == Const.MatchFilter.LIVE_ALL_ACTIVE || bottomNavigationState == Const.MatchFilter.ALL_ACTIVE || bottomNavigationState == Const.MatchFilter.PREM_ALL_ACTIVE) {
                App.server.live.selectMatches(masterSortedList, regionItem);
                App.server.live.sortLiveMatches(masterSortedList);
                App.data.appInfo.setMainOpptyLive(masterSortedList);
            }

            int sizeOfMatchesTemp;

            if (!masterSortedList.isEmpty()) {
                EntityExpandItem groupExpItem = new EntityExpandItem();
                groupExpItem.id = 0;
                // viewType 0 sends this group to DashboardLeagueGroupHolder through getGroupType.
                groupExpItem.viewType = 0;
                groupExpItem.isAlone = true;
                sizeOfMatchesTemp = 0;
                // Only the first two sorted live matches are shown inline; the rest are reached
                // through the live-now link.
                int maxSize = 2;
                for (MatchItem matchItem : masterSortedList) {
                    if (sizeOfMatchesTemp == maxSize) {
                        break;
                    }
                    groupExpItem.items.add(matchItem);
                    sizeOfMatchesTemp += 1;
                }

                if (!groupExpItem.items.isEmpty()) {
                    dataList.add(groupExpItem);
                }

                // From here on the value is the full number of live matches, not the two shown,
                // and it becomes the link's countMatch.
                sizeOfMatchesTemp = masterSortedList.size();

                if (bottomNavigationState == Const.MatchFilter.ALL_ACTIVE && sizeOfMatchesTemp > 0) {
                    EntityExpandItem groupExpandItem = new EntityExpandItem();
                    groupExpandItem.id = BUNDLE_LIVE_ITEM;
                    groupExpandItem.isAlone = true;
                    groupExpandItem.isOpen = true;
                    // The group's own child item carries id 1 and the localized live-now title.
                    groupExpandItem.child.id = 1L;
                    groupExpandItem.child.name = App.getStringRes(R.string.live_now);

                    SportLiveMoreItem moreBets = new SportLiveMoreItem();
                    moreBets.sportItem = regionItem;
                    moreBets.countMatch = sizeOfMatchesTemp;
                    groupExpandItem.items.add(moreBets);
                    dataList.add(groupExpandItem);
                }
            }

            // League groups follow the order of regionItem.leagues; leagues without matches are
            // skipped, which EsportLagueHolder relies on when it reads the first match.
            for (LeagueItem leagueItem : regionItem.leagues) {
                if (!leagueItem.matches.isEmpty()) {
                    EntityExpandItem groupExpandItem = new EntityExpandItem();
                    groupExpandItem.id = BUNDLE_LEAGUE_ITEM;
                    groupExpandItem.child = leagueItem;
                    groupExpandItem.items.addAll(leagueItem.matches);
                    dataList.add(groupExpandItem);
                }
            }
            return true;
        }

        /**
         * Group viewType 15 selects the list-header holder and 0 the dashboard league holder;
         * anything else returns 0, which reaches the default branch of onCreateGroup and gets
         * EsportLagueHolder.
         */
        @Override
        public int getGroupType(int pos) {

            EntityExpandItem expand = getGroup(pos);
            if (expand.viewType == 15)
                return HOLDER_GROUP_TYPE_LIST_HEADER;
            else if (expand.viewType == 0)
                return HOLDER_GROUP_LEAGUE;
            else
                return 0;
        }

        @Override
        public int getGroupTypeCount() {
            return HOLDER_GROUP_TYPE_COUNT;
        }

        @Override
        protected ViewHolder<?> onCreateGroup(int viewType, EntityExpandItem data, ViewGroup group) {
            ViewHolder<?> holder;
            switch (viewType) {
                case HOLDER_GROUP_LEAGUE: {
                    View view = inflater.inflate(R.layout._new_dashboard_league_group, group, false);
                    holder = new DashboardLeagueGroupHolder(view, false);
                    break;
                }
                case HOLDER_GROUP_TYPE_LIST_HEADER: {
                    View view = inflater.inflate(R.layout._new_esport_detial_list_header, group, false);
                    holder = new SportDetailHeaderListHolder(view);
                    break;
                }
                default: {
                    View view = inflater.inflate(R.layout._new_esport_league_group, group, false);
                    holder = new EsportLagueHolder(view);
                    break;
                }
            }
            return holder;
        }

        @Override
        public int getChildType(int gctypePos, int pos) {
            EntityItem child = getChild(gctypePos, pos);
            switch (child.viewType) {
                case 13:
                    return HOLDER_VIEW_TYPE_LIVE_MORE;
                case 0:
                    return HOLDER_VIEW_TYPE_LIVE_SECTION;
                case 3:
                    return HOLDER_VIEW_TYPE_LEAUGE_ITEM;
                case 1:
                    return HOLDER_VIEW_TYPE_LIVE_MATCH;
                default:
                    return -1;
            }
        }

        @Override
        public int getChildTypeCount() {
            return HOLDER_VIEW_TYPE_COUNT;
        }



        @Override
        protected ViewHolder<?> onCreateView(int type, EntityItem data, ViewGroup group) {
            ViewHolder<?> holder;
            switch (type) {
                case HOLDER_VIEW_TYPE_LIVE_MATCH: {
                    View view = this.inflater.inflate(R.layout._new_sportdetail_live_macth_item, group, false);
                    holder = new DashboardMatchHolder(view, null, listView, null, "ESport");
                    break;
                }
                case HOLDER_VIEW_TYPE_LIVE_SECTION: {
                    View view = this.inflater.inflate(R.layout._new_esport_detail_live_section, group, false);
                    holder = new SportDetailLiveSectionHolder(view, true);
                    break;
                }
                case HOLDER_VIEW_TYPE_LIVE_MORE: {
                    View view = this.inflater.inflate(R.layout._new_sport_detail_live_link, listView, false);
                    holder = new SportDetailLiveLinkHolder(view);
                    break;
                }
                case HOLDER_VIEW_TYPE_LEAUGE_ITEM: {
                    View view = this.inflater.inflate(R.layout._new_esport_league_child, group, false);
                    holder = new EsportMatchHolder(view);
                    break;
                }

                default:
                    return null;
            }
            return holder;
        }
    }


}
