/*
 * Shows either a paged list of coming matches or, when the context flag is false, a top list with
 * a tab bar that switches between the match list and an offered-items panel. All loading runs
 * through the fragment's action cycle: loadData starts ACTION_DATA_REFRESH, either directly or
 * after PremTool calls back finishLoadTopItems. onActionExec then has the adapter fetch and build
 * rows, and onActionFinish redraws them and shows the empty state. The adapter inserts a league
 * section row before each change of league, and the scroll listener asks for further pages along
 * the same path while isAddData and isLoadData allow it. Offered items are fetched once through
 * ACTION_OFFERED_REFRESH and kept in itemsOffered.
 */
package cz.teldedex.sts.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import cz.teldedex.lib.api.DataApiItem;
import cz.teldedex.lib.api.DataApiList;
import cz.teldedex.lib.base.EntityAdapter;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.MatchList;
import cz.teldedex.lib.model.OfferedInfo;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.holder.DataListEmptyHolder;
import cz.teldedex.sts.holder.HeaderHolder;
import cz.teldedex.sts.holder.LeagueDetailItemHolder;
import cz.teldedex.sts.holder.OfferedHolder;
import cz.teldedex.sts.holder.SportDetailLiveSectionHolder;
import cz.teldedex.sts.model.SportSectionItem;
import cz.teldedex.sts.tool.PremTool;
import cz.teldedex.sts.ui.UIListView;

import java.util.ArrayList;
import java.util.List;

public class MatchsComingFragment extends AppFragment {

    /**
     * Ids handed to startAction and matched in onActionStart, onActionExec and onActionFinish.
     */
    static final int ACTION_DATA_REFRESH = 10130;
    static final int ACTION_OFFERED_REFRESH = 10131;

    /**
     * Adapter type ids returned by getItemViewType; they must stay below HOLDER_VIEW_TYPE_COUNT
     * for the list view's row recycling.
     */
    static final int HOLDER_VIEW_TYPE_PREM_MATCH = 0;
    static final int HOLDER_VIEW_TYPE_PREM_SECTION = 1;
    static final int HOLDER_VIEW_TYPE_COUNT = 2;

    HeaderHolder mHeader;

    UIListView mListView;
    ListAdapter mAdapter;

    DataListEmptyHolder mDataListEmpty;
    TextView mDataTextEmpty;

    View mTopPopualPanel,mOfferedPanel,mListPanel;
    OfferedHolder offeredHolder = null;

    /**
     * isShowComingData picks the mode, isAddData stays true while the last page came back full,
     * and isLoadData blocks the scroll listener from starting a load while one is running.
     */
    boolean isShowComingData = false;
    boolean isAddData = false;
    boolean isLoadData = false;


    /**
     * Match ids for top mode, replaced by finishLoadTopItems or fetched inside onRefreshData.
     */
    ArrayList<Long> mTopListItems = new ArrayList<>();
    /**
     * Null until the first offered fetch; null also makes the offered action show the progress
     * dialog and fetch.
     */
    ArrayList<OfferedInfo.OfferedInfoItem> itemsOffered;

    @Override
    public int getLayerId() {
        return R.layout._new_matchs_coming_fragment;
    }


    @Override
    public void onCreateView() {
        // A non-null contextData must be a Boolean or this cast throws; null keeps top mode.
        if (contextData != null)
            isShowComingData = (boolean) contextData;

        mTopPopualPanel = findView(R.id.layout_popular_top_panel);
        mListPanel = findView(R.id.my_account_panel);
        mOfferedPanel = findView(R.id.layout_popular_offered);


        mHeader = new HeaderHolder(this,contentView,false);
        // In coming mode the tab bar and offered panel stay hidden and offeredHolder stays null.
        if (isShowComingData){
            mHeader.setTitle(R.string.coming);
            mHeader.setIcon(R.drawable.icon_coming_64);
            mTopPopualPanel.setVisibility(View.GONE);
            mOfferedPanel.setVisibility(View.GONE);
        }else {
            mHeader.setTitle(R.string.top_25L);
            mHeader.setIcon(R.drawable.icon_top_25_64);
            mTopPopualPanel.setVisibility(View.VISIBLE);
            mOfferedPanel.setVisibility(View.GONE);
            // The holder is not stored; the click listeners it registers on the tab texts keep it
            // reachable.
            new PopularTopBarHolder(mTopPopualPanel);
            offeredHolder = new OfferedHolder(findView(R.id.layout_popular_offered));
        }
        mHeader.setDescript("");
        mHeader.setFavouriteButton(false);
        mHeader.setAction1Button(false, -1);
        mHeader.setAction2Button(false, -1);
        mAdapter = new ListAdapter();
        mListView = (UIListView) findView(R.id.dataListView);
        mListView.setOnItemClickListener(itemClick);
        mListView.setOnScrollListener(scrollListener);
        mListView.setAdapter(mAdapter);

        mDataListEmpty = new DataListEmptyHolder(contentView, R.string.list_is_empty1);
        mDataTextEmpty = (TextView)findView(R.id.data_list_empty_text);
    }

    @Override
    public boolean allowCouponCircle() {
        return true;
    }

    @Override
    public void onShowView() {
        super.onShowView();
        // Runs on every show; countMatches is not reset here, so in coming mode the next fetch
        // uses the count already reached as its offset.
        loadData();
        // offeredHolder exists only in top mode.
        if (offeredHolder != null)offeredHolder.refreshView();
    }

    @Override
    protected void onActionStart(int id) {
        super.onActionStart(id);
        if (id == ACTION_DATA_REFRESH) {
            isLoadData = true;
            // The dialog only covers the first load, while no matches have been counted; later
            // pages load without it.
            if (mAdapter.countMatches == 0)
                ProgressDialog.open(R.string.loading);
        }
        if (id == ACTION_OFFERED_REFRESH) {
            if (itemsOffered == null)
                ProgressDialog.open(R.string.loading);
        }
    }

    @Override
    protected void onActionExec(int id) {
        super.onActionExec(id);
        // refreshData leads to onRefreshData below, which fetches the rows and builds the list.
        if (id == ACTION_DATA_REFRESH)
            mAdapter.refreshData();
        if (id == ACTION_OFFERED_REFRESH) {
            // Fetched once per fragment instance; later offered actions only redraw in
            // onActionFinish. offeredHolder is set here because this action is started only from
            // the top-mode tab bar.
            if (itemsOffered == null) {
                itemsOffered = parseOffered(App.server.applicationOffered("https://www.sportsbook.example/appinfo"));
                offeredHolder.refreshData(itemsOffered);
            }
        }
    }

    @Override
    protected void onActionFinish(int id) {
        super.onActionFinish(id);
        if (id == ACTION_DATA_REFRESH) {
            ProgressDialog.close();
            mAdapter.refreshView();
            mDataListEmpty.show(mAdapter.isEmpty());
            // Cleared last, so the scroll listener can request the next page only after the list
            // has been redrawn.
            isLoadData = false;
        }
        if (id == ACTION_OFFERED_REFRESH){
            offeredHolder.refreshView();
            ProgressDialog.close();
        }
    }

    /**
     * Entry point for every data load, called from onShowView and from the scroll listener.
     */
    void loadData() {
        if (!isShowComingData) {
            if (App.data.appInfo.allowedNewTopListItems) {
                // top items are fetched first, the refresh starts in finishLoadTopItems
                PremTool.getTopListItems(this);
            }else {
                startAction(ACTION_DATA_REFRESH);
            }
        } else
            startAction(ACTION_DATA_REFRESH);
    }

    public void finishLoadTopItems(List<Long> topListItems) {
        // The caller must pass an ArrayList; any other List type makes this cast throw.
        mTopListItems = (ArrayList<Long>) topListItems;
        startAction(MatchsComingFragment.ACTION_DATA_REFRESH);
    }

    final AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Section rows are also EntityItems, so only MatchItem rows react, and only live
            // matches open the detail screen.
            EntityItem item = mAdapter.getItem(position);
            if (item instanceof MatchItem) {
                MatchItem mi = (MatchItem) item;
                if (mi.isLive) {
                    App.getTracking().logMatchClick(item.name, mi.contestant1Name, mi.contestant2Name,
                            mi.displayType, mi.league.region.name, "Popularne", mListView.getScrollY());
                    App.screen.contentAdd(DetailLiveFragment.class, item);
                }
            }
        }
    };

    final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // load the next page when the list nears its end
            if (!isLoadData && isAddData && ((firstVisibleItem + visibleItemCount) >= (totalItemCount - 15))) {
                // Example: with 100 rows, first visible 76 and 10 visible, 86 >= 85 triggers a
                // load. isAddData is set true only in coming mode, so top mode never pages.
                loadData();
            }
        }
    };

    /**
     * Builds the row list shown by the fragment; countMatches counts the matches fetched so far
     * and is the offset of the next coming-mode page.
     */
    class ListAdapter extends EntityAdapter {

        /**
         * Page size; a page of exactly LIMIT matches marks that more may exist.
         */
        final static int LIMIT = 50;
        LayoutInflater inflater = null;
        int countMatches = 0;

        ListAdapter() {
            super(App.screen);
            inflater = App.screen.getLayoutInflater();
        }

        @Override
        protected boolean onRefreshData(EntityList<EntityItem> list) {
            // Example: a coming page of 50 sets isAddData true and raises countMatches by 50; a
            // page of 37 sets it false and stops scrolling loads.
            MatchList allList = new MatchList();
            int add = 0;

            if (isShowComingData) {
                App.server.prem.selectComingMatches(allList, countMatches, LIMIT);
                add = allList.size();
                isAddData = (add == LIMIT);
            }else {
                // With the new top list turned off the ids are fetched here; otherwise the ids
                // from finishLoadTopItems are used.
                if (!App.data.appInfo.allowedNewTopListItems) {
                    mTopListItems = App.server.gameListTopItems();
                }

                App.server.prem.selectGamesTop(allList, mTopListItems);
                add = allList.size();
                // The top list comes in one request, so paging stays off.
                isAddData = false;
            }
            // Only coming mode carries mData into the new list ahead of the fetched page; top mode
            // builds it from the fetched rows alone.
            if (isShowComingData)
                list.add(mData);
            if (add > 0) {
                countMatches = countMatches + add;

                int i = 0;
                // -1 makes the first match always open a section.
                long lastLeagueId = -1;
                for (MatchItem item : allList) {
                    i++;
                    SportSectionItem section = new SportSectionItem(item,true);

                    // a section header is inserted whenever the league changes
                    if (section.id != lastLeagueId) {
                        lastLeagueId = section.id;
                        // The id is offset by the 1-based position; example with leagues 7, 7, 9,
                        // 7: headers get ids 8, 12 and 11, so the two headers of league 7 differ.
                        section.id = section.id + i;
                        list.add(section);
                    }
                    list.add(item);

                }



            }
            return true;
        }

        @Override
        protected ViewHolder<?> onCreateView(LibActivity screen, LayoutInflater inflater, int type, int position, ViewGroup parent) {
            ViewHolder<?> holder = null;

            if (type == HOLDER_VIEW_TYPE_PREM_MATCH) {
                View itemView = inflater.inflate(R.layout._new_league_detail_item, parent, false);
                holder = new LeagueDetailItemHolder(itemView, inflater, this);
            }

            if (type == HOLDER_VIEW_TYPE_PREM_SECTION) {
                View itemView = this.inflater.inflate(R.layout._new_matchs_section, parent, false);
                holder = new SportDetailLiveSectionHolder(itemView, false);
            }

            // Null when the type is neither of the two ids.
            return holder;
        }

        @Override
        public int getViewTypeCount() {
            return HOLDER_VIEW_TYPE_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            // An item's viewType 0 marks a section row and 1 a match row; these are translated
            // into the adapter's own type ids.
            switch (getItem(position).viewType) {
                case 0:
                    return HOLDER_VIEW_TYPE_PREM_SECTION;
                case 1:
                    return HOLDER_VIEW_TYPE_PREM_MATCH;
                default:
                    return -1;
            }

        }
    }
    /**
     * Tab bar of top mode that switches between the match list panel and the offered panel.
     */
    class PopularTopBarHolder extends UIHolder implements View.OnClickListener {

        private TextView textMatches;
        private TextView textOffered;
        private View dividerMatches, dividerOffered;

        public PopularTopBarHolder(View contentView){
            this.contentView = contentView;

            this.textMatches = (TextView) findView(R.id.text_matches);
            this.textOffered = (TextView) findView(R.id.text_matches_lite);

            this.textMatches.setOnClickListener(this);
            this.textOffered.setOnClickListener(this);

            this.dividerMatches = findView(R.id.view_divider);
            this.dividerOffered = findView(R.id.view_divider_lite);

            // Starts on the matches tab, matching the panel visibility set in onCreateView.
            setSelected(false);
        }

        /**
         * selected true means the offered tab is active; the active tab gets the accent colour and
         * its divider, the other tab gets the light colour and no divider.
         */
        private void setSelected(boolean selected){
            int colorSelect = App.getColorRes(R.color._new_primary_ultralight);
            int colorText = App.getColorRes(R.color._new_accent_orange);

            textMatches.setTextColor(selected ? colorSelect : colorText);
            textOffered.setTextColor(selected ? colorText : colorSelect);

            dividerMatches.setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
            dividerOffered.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onClick(View v) {
            if (v == textMatches){
                setSelected(false);
                mOfferedPanel.setVisibility(View.GONE);
                mListPanel.setVisibility(View.VISIBLE);
            }
            if (v == textOffered) {
                setSelected(true);
                mOfferedPanel.setVisibility(View.VISIBLE);
                mListPanel.setVisibility(View.GONE);
                // Started on every tap, but the fetch itself runs only while itemsOffered is still
                // null.
                MatchsComingFragment.this.startAction(MatchsComingFragment.ACTION_OFFERED_REFRESH);
            }
        }
    }

    /**
     * Turns API rows into offered items; a missing id becomes "0" and other missing fields become
     * empty strings, and the "title" key goes into the tittle field.
     */
    private ArrayList<OfferedInfo.OfferedInfoItem> parseOffered(DataApiList list){
        ArrayList<OfferedInfo.OfferedInfoItem> listResult = new ArrayList<>();
        for (DataApiItem item:list) {
            OfferedInfo.OfferedInfoItem mItem = new OfferedInfo.OfferedInfoItem();
            mItem.id = item.getString("id","0");
            mItem.dateEnd = item.getString("dateEnd","");
            mItem.dateStart = item.getString("dateStart","");
            mItem.type = item.getString("type","");
            mItem.tittle = item.getString("title","");
            listResult.add(mItem);
        }
        return listResult;
    }
}
