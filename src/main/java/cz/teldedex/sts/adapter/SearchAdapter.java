package cz.teldedex.sts.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import cz.teldedex.lib.Convert;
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
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.lib.model.SportList;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.DetailLiveFragment;
import cz.teldedex.sts.fragment.DetailPremFragment;
import cz.teldedex.sts.fragment.LeagueDetailFragment;
import cz.teldedex.sts.fragment.SearchFragment;
import cz.teldedex.sts.fragment.SportDetailFragment;
import cz.teldedex.sts.gui.virtualSports.VirtualSportFragment;
import cz.teldedex.sts.holder.SearchDetailBundleHolder;
import cz.teldedex.sts.holder.SearchItemHolder;
import cz.teldedex.sts.holder.SportDetailLiveSectionHolder;
import cz.teldedex.sts.model.SportSectionItem;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.vsport.VsportFragment;

/**
 * Implementation for search functionality.
 * This functionality is used for two purposes - providing search suggestions and full search result screen
 */
public class SearchAdapter extends EntityExpandAdapter implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {
    /**
     * Value used for validation if field is Sport in full search result screen or suggestion results
     */
    public static final int BULDER_SPORT_ITEM = 1;
    /**
     * Value used for validation if field is League in full search result screen or suggestion results
     */
    public static final int BULDER_LEAGUE_ITEM = 2;
    /**
     * Value used for validation if field is Live in full search result screen or suggestion results
     */
    public static final int BULDER_LIVE_ITEM = 3;
    /**
     * Value used for validation if field is Prematch in full search result screen or suggestion results
     */
    public static final int BULDER_PREMATCH_ITEM = 4;
    /**
     * Minimum length of search value inserted to search in the database
     */
    public static final int MINIMAL_SEARCH_SUGGESTIONS_TEXT_LENGHT = 3;
    /**
     * Minimum length of search value inserted to Search screen
     */
    public static final int MINIMAL_SEARCH_TEXT_LENGHT = 1;

    /**
     * These must stay 0 and 1 and match HOLDER_VIEW_TYPE_COUNT. getChildType only ever returns
     * these two values.
     */
    static final int HOLDER_VIEW_TYPE_SECTION = 0;
    static final int HOLDER_VIEW_TYPE_CELL = 1;
    static final int HOLDER_VIEW_TYPE_COUNT = 2;

    private boolean isForSuggestions;
    /**
     * Minimum length of search field
     */
    int minimalSearchTextLenght;
    /**
     * Search input value by the user
     */
    public String searchText = "";

    /**
     * Constructor of new adapter instance for the Search screen
     *
     * @param mSearchFragment fragment on which the adapter will be linked
     */
    public SearchAdapter(SearchFragment mSearchFragment) {
        super(mSearchFragment.getLibActivity());
        isForSuggestions = false;
        minimalSearchTextLenght = MINIMAL_SEARCH_TEXT_LENGHT;
    }

    /**
     * Constructor of new adapter instance for the search suggestions
     */
    public SearchAdapter() {
        super(App.screen);
        isForSuggestions = true;
        minimalSearchTextLenght = MINIMAL_SEARCH_SUGGESTIONS_TEXT_LENGHT;
    }

    @Override
    protected boolean onRefreshData(EntityExpandList<EntityExpandItem> mainList) {
        // if search input text is null or is empty or is smaller than the minimum length, we dont search
        if (Func.isNoEmpty(searchText) && searchText.length() >= minimalSearchTextLenght) {
            // Every source is queried with this converted text, not the raw input.
            String searchText2 = Convert.textToAscii(searchText, true);

            EntityExpandItem section;

            //
            // sports
            //
            SportList sports = new SportList();
            // Live sports are matched by the query itself. Prematch sports are loaded in full and
            // filtered here, skipping force-hidden ones.
            App.server.live.selectSports(sports, searchText2);

            SportList premSport = new SportList();
            App.server.prem.selectSport(premSport, Const.MatchFilter.ALL_ACTIVE);
            //selectSport vraci uplny list vcetne disable sportu, proto tento list projedu, zjistim, jestli obsahuje dany
            // sport, ktery zadal uzivatel jako filtr a pokud ano, pridam ten podle idsport, ktery mi vraci
            for (SportItem sport : premSport) {
                if (sport.isContainsText(searchText2) && !App.data.appInfo.isTileForceHide(sport.code)) {
                    sports.add(sport);
                }
            }

            // The header is added before filtering. If every matched sport is force-hidden, the
            // section still shows with no items.
            if (!sports.isEmpty()) {
                section = new EntityExpandItem();
                // The section ids reuse the BULDER_* constants, so the group and its child header
                // share one id.
                section.id = BULDER_SPORT_ITEM;
                section.isOpen = true;
                section.child.id = BULDER_SPORT_ITEM;
                section.child.name = App.getStringRes(R.string.sports);
                mainList.add(section);
                for (SportItem obj : sports) {
                    if (!App.data.appInfo.isTileForceHide(obj.code)) {
                        section.items.add(obj);
                    }
                }
            }

            //
            // leagues
            //
            LeagueList leagues = new LeagueList();
            App.server.prem.selectLeagues(leagues, searchText2);

            // Sections appear in a fixed order: sports, leagues, live, prematch. A source with no
            // matches adds no section.
            if (!leagues.isEmpty()) {
                section = new EntityExpandItem();
                section.id = BULDER_LEAGUE_ITEM;
                section.isOpen = true;
                section.child.id = BULDER_LEAGUE_ITEM;
                section.child.name = App.getStringRes(R.string.leagues);
                mainList.add(section);
                for (LeagueItem obj : leagues) {
                    section.items.add(obj);
                }
            }

            //
            // live sport matches
            //
            MatchList live = new MatchList();
            App.server.live.selectActiveMatches(live, searchText2);

            if (!live.isEmpty()) {
                section = new EntityExpandItem();
                section.id = BULDER_LIVE_ITEM;
                section.isOpen = true;
                section.child.id = BULDER_LIVE_ITEM;
                section.child.name = App.getStringRes(R.string.search_live_bet);
                mainList.add(section);
                for (MatchItem obj : live) {
                    section.items.add(obj);
                }
            }

            //
            // prematch sport matches
            //
            MatchList prematch = new MatchList();
            App.server.prem.selectMatches(prematch, searchText2);

            if (!prematch.isEmpty()) {
                section = new EntityExpandItem();
                section.id = BULDER_PREMATCH_ITEM;
                section.isOpen = true;
                section.child.id = BULDER_PREMATCH_ITEM;
                section.child.name = App.getStringRes(R.string.search_prematch_bet);
                mainList.add(section);

                long idSport = -1;
                for (MatchItem match : prematch) {
                    SportSectionItem obj = new SportSectionItem(match);
                    if (obj.id != idSport) {
                        idSport = obj.id;
                        section.items.add(obj);
                    }
                    section.items.add(match);
                }
            }
        }

        return true;
    }

    /**
     * Clear the search results
     */
    public void clear() {
        mData.clear();
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        EntityItem item = getChild(groupPosition, childPosition);
        // Any viewType other than HOLDER_VIEW_TYPE_SECTION is drawn as a plain cell.
        if (item.viewType == HOLDER_VIEW_TYPE_SECTION)
            return HOLDER_VIEW_TYPE_SECTION;
        else
            return HOLDER_VIEW_TYPE_CELL;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ViewHolder<?> onCreateGroup(int groupPosition, EntityExpandItem groupData, ViewGroup parentView) {
        // Suggestions and the full screen share the data but use different layouts.
        View view = inflater.inflate(isForSuggestions ? R.layout._new_search_suggestion_bundle : R.layout._new_sport_detail_bundle, parentView, false);
        return new SearchDetailBundleHolder(view, isForSuggestions);
    }

    @Override
    protected ViewHolder<?> onCreateView(int itemViewType, EntityItem itemData, ViewGroup parentView) {
        ViewHolder<?> holder = null;

        if (itemViewType == HOLDER_VIEW_TYPE_CELL) {
            View view = inflater.inflate(isForSuggestions ? R.layout._new_search_suggestion_item : R.layout._new_search_item, parentView, false);
            holder = new SearchItemHolder(view, this);
        }

        if (itemViewType == HOLDER_VIEW_TYPE_SECTION) {
            View view = inflater.inflate(isForSuggestions ? R.layout._new_search_suggestion_live_section : R.layout._new_sport_detail_live_section, parentView, false);
            holder = new SportDetailLiveSectionHolder(view, false);
        }

        return holder;
    }

    @Override
    public int getChildTypeCount() {
        return HOLDER_VIEW_TYPE_COUNT;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        EntityItem item = getChild(groupPosition, childPosition);
        // The keyboard is hidden before any navigation so it does not cover the opened screen.
        App.screen.hideSoftKeyboard();

        if (item instanceof SportItem) {
            // Virtual sports open the newer screen only when vSport3Enabled is set.
            if (StsTool.isVirtual((SportItem) item)) {
                if (App.data.appInfo.vSport3Enabled) {
                    App.screen.contentAdd(VirtualSportFragment.class, item);
                } else {
                    App.screen.contentAdd(VsportFragment.class, item);
                }
            } else {
                App.screen.contentAdd(SportDetailFragment.class, item);
            }
            return true;
        }

        if (item instanceof LeagueItem) {
            App.screen.contentAdd(LeagueDetailFragment.class, item);
            return true;
        }

        if (item instanceof MatchItem) {
            MatchItem m = item.cast();
            if (!m.isLive) {
                App.screen.contentAdd(DetailPremFragment.class, m);
                return true;
            }
            else App.screen.contentAdd(DetailLiveFragment.class, m);
            return true;
        }

        return false;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // In suggestion mode group clicks are consumed, so sections can never be collapsed.
        if (isForSuggestions)
            return true;
        else
            return super.onGroupClick(parent, v, groupPosition, id);
    }
}
