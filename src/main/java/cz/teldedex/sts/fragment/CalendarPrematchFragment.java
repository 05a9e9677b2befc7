/*
 * Shows the coming (prematch) matches of the selected calendar day as a paged list, with odds, bet
 * builder badges and links to match detail. Work is driven by action ids that pass through
 * onActionStart, onActionExec and onActionFinish. The download action loads the day's sports and
 * first page, the change and filter actions reload for a new date or sport, and ACTION_DATA_UPDATE
 * appends the next page. PrematchAdapter pages through matches with a running offset, while the
 * scroll listener asks for more rows near the end of the list. The isAddData and isLoadData flags
 * are shared between the two so that only one page load runs at a time and none runs once the day
 * is exhausted.
 */
package cz.teldedex.sts.fragment;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityAdapter;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.MatchList;
import cz.teldedex.lib.model.OpptyItem;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.betBuilder.BetBuilderTool;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.gui.view.TooltipWrapper;
import cz.teldedex.sts.holder.DataListEmptyHolder;
import cz.teldedex.sts.holder.OddItemHolder;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

import java.util.ArrayList;
import java.util.HashMap;

public class CalendarPrematchFragment extends CalendarFragment {

    /**
     * Fragment-local action id for loading the next page; it is handled beside the shared
     * Const.action ids in every action callback.
     */
    private static final int ACTION_DATA_UPDATE = 10150;
    private PrematchAdapter mAdapter;
    private DataListEmptyHolder mDataListEmpty;

    /**
     * True when the last page came back full (LIMIT rows), meaning more matches may follow; the
     * scroll listener only pages while it is set.
     */
    private boolean isAddData = false;
    /**
     * Set at the start of a page load and cleared when it finishes, so scrolling during a load
     * cannot start a second one.
     */
    private boolean isLoadData = false;

    /**
     * Maps a prematch id to a live match id; filled once in non-production builds and used to set
     * each match's linkedLiveId.
     */
    private HashMap<Long, Long> mLinkedMatches = new HashMap<>();

    @Override
    protected void onCreateView() {
        // The parent must build the header, list and buttons first, because every line below uses
        // views it creates.
        super.onCreateView();
        mHeader.setTitle(R.string.coming);
        mHeader.setIcon(R.drawable.icon_coming_64);
        mHeader.setAction1Button(true, R.drawable._new_ic_calendar);

        mAdapter = new PrematchAdapter(this);

        mCalendarItemList.setOnScrollListener(scrollListener);
        mCalendarItemList.setAdapter(mAdapter);

        // Empty-state view; showEmptyList switches between it and the list layout.
        mDataListEmpty = new DataListEmptyHolder(contentView, -1);

        scrollUpButton.setOnClickListener(view -> {
            CrashlyticsHelper.INSTANCE.buttonClicked("CalendarPrematchFragmetn_scrollUpButton");
            mCalendarItemList.setSelection(0);
        });

        // The first download also opens the progress dialog and fills the calendar days and sport
        // spinner when it finishes.
        startAction(Const.action.CALENDAR_OFFER_DOWNLOAD_ACTION);
    }

    @Override
    public void onAppEvent(int id) {
        super.onAppEvent(id);
        if (id == Const.Event.HEADER_ACTION1_CLICK) {
            onCalendarClick();
        }
        // A date change from the calendar becomes a change action, which reloads the sports map
        // and the first page for the new day.
        if (id == Const.Event.CALENDAR_OFFER_DATE_CHANGE) {
            startAction(Const.action.CALENDAR_OFFER_CHANGE_ACTION);
        }
        // Only redraws rows, so odds already on the coupon show their new state without reloading
        // data.
        if (id == Const.Event.COUPON_ITEM_CHANGE) {
            if (mAdapter != null) mAdapter.refreshView();
        }
    }

    @Override
    protected void onActionStart(int id) {
        super.onActionStart(id);

        // The dialog is closed in onActionFinish when this action ends.
        if (id == Const.action.CALENDAR_OFFER_DOWNLOAD_ACTION) {
            ProgressDialog.open(R.string.loading);
        }

        if (id == ACTION_DATA_UPDATE) {
            isLoadData = true;
        }
    }

    @Override
    protected void onActionExec(int id) {
        super.onActionExec(id);

        if (id == Const.action.CALENDAR_OFFER_DOWNLOAD_ACTION) {
            // Linked matches are fetched only outside production and only while the map is empty,
            // so later downloads reuse the first result.
            if(!App.envrs.isPROD() && mLinkedMatches.isEmpty()){
                App.server.prem.loadLinkedMatches(mLinkedMatches);
            }

            // Cleared before refilling so sports from a previous day do not stay in the filter.
            sportItemsMap.clear();
            sportItemsMap.putAll(App.server.prem.selectSportsInDay(selectedDate.getDateUni()));
            mAdapter.refreshData();
        }
        if (id == Const.action.CALENDAR_OFFER_CHANGE_ACTION) {
            sportItemsMap.clear();
            sportItemsMap.putAll(App.server.prem.selectSportsInDay(selectedDate.getDateUni()));
            mAdapter.refreshData();
        }
        if (id == Const.action.CALENDAR_FILTER_CHANGE_ACTION) {
            mAdapter.refreshData();
        }
        if (id == ACTION_DATA_UPDATE) {
            mAdapter.refreshData();
        }
    }

    @Override
    protected void onActionFinish(int id) {
        super.onActionFinish(id);
        // Finishes the first download: redraws the rows, marks the days that have matches,
        // rebuilds the sport filter and chooses between list and empty view.
        if (id == Const.action.CALENDAR_OFFER_DOWNLOAD_ACTION) {
            mAdapter.refreshView();
            setCalenaderDays(App.server.prem.selectActiveDays());

            setSportFilterSpinner();

            showEmptyList(mAdapter.isEmpty());
            ProgressDialog.close();

            // Set by onCalendarClick when it had to download data first; the date picker opens
            // only now that active days are known, and the flag is reset so it opens once.
            if(onEmptyCalendarClick){
                onEmptyCalendarClick = false;

                dpd.show(App.screen.getSupportFragmentManager(), "Datepickerdialog");
            }

        }
        if (id == Const.action.CALENDAR_OFFER_CHANGE_ACTION) {
            // The sport filter is dropped on a day change, since the sports of the new day may
            // differ from the one that was chosen.
            sportId = "";
            mAdapter.refreshView();
            setSportFilterSpinner();
            // A non-empty new day scrolls back to the top; an empty one shows the empty view.
            if (!mAdapter.isEmpty()) {
                mCalendarItemList.setSelection(0);
            } else {
                showEmptyList(true);
            }
        }
        if (id == Const.action.CALENDAR_FILTER_CHANGE_ACTION) {
            mAdapter.refreshView();
            showEmptyList(mAdapter.isEmpty());
        }
        if (id == ACTION_DATA_UPDATE) {
            // Clearing isLoadData here, after the rows are redrawn, lets the scroll listener
            // request the following page.
            mAdapter.refreshView();
            isLoadData = false;
            showEmptyList(mAdapter.isEmpty());
        }
    }

    @Override
    public void onShowView() {
        super.onShowView();
        if (mAdapter != null) mAdapter.refreshView();
    }

    /**
     * With no data yet a full download runs; otherwise the date change event leads through
     * onAppEvent to the lighter change action.
     */
    @Override
    public void onDayClick(long dateClick) {
        super.onDayClick(dateClick);

        if (mAdapter.isEmpty()) startAction(Const.action.CALENDAR_OFFER_DOWNLOAD_ACTION);
        else App.eventCall(Const.Event.CALENDAR_OFFER_DATE_CHANGE);
    }

    @Override
    public void onCalendarClick() {

        // The picker needs loaded data, so an empty adapter triggers a download and the picker is
        // opened when that download finishes.
        if (mAdapter.isEmpty()) {
            onEmptyCalendarClick = true;
            startAction(Const.action.CALENDAR_OFFER_DOWNLOAD_ACTION);
        } else super.onCalendarClick();
    }

    /**
     * A true argument means the list is empty: it shows the empty holder and hides the list
     * layout, and false does the opposite.
     */
    void showEmptyList(boolean isList) {
        mDataListEmpty.show(isList);
        UIHolder.showView(layoutList, !isList);
    }


    // === ADAPTER ===
    class PrematchAdapter extends EntityAdapter {
        /**
         * Offset into the day's matches for the next request; grows by the size of each page
         * returned.
         */
        private int countMatches = 0;

        /**
         * Page size; a page of exactly this many rows means another request may return more.
         */
        private static final int LIMIT = 20;

        PrematchAdapter(CalendarPrematchFragment activity) {
            super(activity.getLibActivity());
        }

        /**
         * Builds the rows for the adapter from the next page. Example: with countMatches 20 the
         * request asks for matches 20 to 39; 20 returned sets isAddData and moves the offset to
         * 40, while 13 returned clears isAddData and moves it to 33.
         */
        @Override
        protected boolean onRefreshData(EntityList<EntityItem> listData) {
            MatchList matches = new MatchList();
            matches.clear();
            // A date change resets the offset and drops the rows shown (mData, left to the UI thread
            // that shows it), so the next page starts at the first match of the new day.
            boolean dateChanged = isDateChange;
            if(isDateChange){
                countMatches = 0;
                isDateChange = false;
                listData.clear();
            }

            // sportId is passed to the query, and matches are filtered by sport code again below
            // before being added.
            App.server.prem.selectComingMatchesCalendar(matches, selectedDate.getDateUni(), countMatches, LIMIT, sportId);

            int size = matches.size();
            isAddData = size == LIMIT;

            if (size > 0) {
                // The offset counts every match returned, including ones the sport filter drops
                // below, so the next page does not repeat them.
                countMatches += size;

                // When the date is unchanged, mData is added before the new page, so the new
                // matches follow the rows already shown.
                if (!dateChanged) listData.add(mData);

                for (MatchItem match : matches) {

                    // Only a positive live id counts as a link; a missing or non-positive one
                    // becomes -1.
                    Long liveId = mLinkedMatches.get(match.id);
                    if (liveId != null && liveId > 0L) {
                        match.linkedLiveId = liveId;
                    } else {
                        match.linkedLiveId = -1L;
                    }

                    // With a sport chosen, only matches whose sport code equals sportId are added;
                    // with none, every match is added.
                    if (Func.isNoEmpty(sportId)) {
                        if (match.getSport().code.equals(sportId)) listData.add(match);
                    } else listData.add(match);
                }
            } else if (!dateChanged) listData.add(mData);

            return true;
        }

        @Override
        protected ViewHolder<?> onCreateView(LibActivity context, LayoutInflater inflater, int type, int subType, ViewGroup parent) {
            // Every row uses the same layout, so type and subType are not consulted.
            View v = inflater.inflate(R.layout._new_calendar_prematch_item, parent, false);
            return (new PrematchDetailItemHolder(v, inflater, this));
        }
    }


    //===PrematchDetailItemHolder===
    class PrematchDetailItemHolder extends ViewHolder<MatchItem> implements View.OnClickListener {

        MatchItem mItem;

        private LayoutInflater mInflater;


        EntityAdapter mAdapter;

        private ViewGroup oddPanel;

        private TextView contestantName;
        private TextView contestantName2;
        private Button countOfSidebetsButton;
        private ImageButton statisticButton;

        private ImageView mIcon;
        private ImageView mRegionIcon;
        private View matchInfoPanel;

        private TextView matchDataText;
        private TextView matchLeagueTex;

        private TextView infoNumberText;
        private View betBuilderBadge;
        private ViewGroup tooltipHolder;

        /**
         * Holders for the odd cells of all inflated odd rows, in display order; index i here shows
         * odd i of the displayed opportunity.
         */
        private ArrayList<OddItemHolder> oddHolderList = new ArrayList<>();

        /**
         * The views are looked up and click listeners set only when a view is given; with a null
         * view the holder keeps no views.
         */
        public PrematchDetailItemHolder(View view, LayoutInflater inflater, EntityAdapter adapter) {
            this.contentView = view;
            mInflater = inflater;

            if (contentView != null) {
                mAdapter = adapter;

                mIcon = (ImageView) findView(R.id.itemIconImage);
                mRegionIcon = (ImageView) findView(R.id.regionItemImage);

                contestantName = (TextView) findView(R.id.contestantText);
                contestantName2 = (TextView) findView(R.id.contestantText2);

                matchDataText = (TextView) findView(R.id.matchDataText);

                matchLeagueTex = (TextView) findView(R.id.matchNoteText);

                countOfSidebetsButton = (Button) findView(R.id.sideBetsButton);
                countOfSidebetsButton.setOnClickListener(this);

                statisticButton = (ImageButton) findView(R.id.statisticsButton);
                statisticButton.setOnClickListener(this);

                oddPanel = (ViewGroup) findView(R.id.oddPanel);

                matchInfoPanel = findView(R.id.matchInfoPanel);
                matchInfoPanel.setOnClickListener(this);

                infoNumberText = (TextView)findView(R.id.textview_info_number);
                betBuilderBadge = findView(R.id.betBuilderBadge);
                betBuilderBadge.setOnClickListener(this);

                tooltipHolder = (ViewGroup)findView(R.id.tooltipContainer);
            }
        }

        /**
         * Fills a recycled row, so every optional view is shown or hidden explicitly and colors
         * are reset, otherwise state from the previous match would remain.
         */
        @Override
        public void fillView(MatchItem obj, int position) {
            mItem = obj;

            if (mItem != null) {
                mItem.getSport().setNewIcon(mIcon, App.getColorRes(R.color._new_white));
                mRegionIcon.setImageBitmap(mItem.league.region.getIcon());

                UIHolder.showView(statisticButton, Func.isNoEmpty(obj.statisticUrl));

                // The info number is shown only when the app setting allows it and the main
                // opportunity has one; kiosk mode also sets a fixed text size.
                if(App.properts.showOpptyInfoNumber() && Func.isNoEmpty(mItem.mainOppty.infoNumber)){
                    infoNumberText.setVisibility(View.VISIBLE);
                    infoNumberText.setText("#" + mItem.mainOppty.infoNumber);

                    if(App.envrs.isKioskMode){
                        infoNumberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getDimenRes(R.dimen._new_text_17));
                    }
                } else {
                    infoNumberText.setVisibility(View.GONE);
                }

                UIHolder.showView(betBuilderBadge, BetBuilderTool.Companion.isEnabled(mItem));

                // Runs on every bind because the tooltip holder is reused across matches.
                showBetBuilderTooltip(mItem);

                UIHolder.showView(contestantName, Func.isNoEmpty(mItem.contestant1Name));
                UIHolder.showView(contestantName2, Func.isNoEmpty(mItem.contestant2Name));

                contestantName.setText(mItem.contestant1Name);
                contestantName2.setText(mItem.contestant2Name);

                // Outside production, rows with a linked live match are drawn orange; other rows
                // are set back to white since the text view is recycled.
                if(!App.envrs.isPROD()) {
                    if(Func.isNoEmpty(mItem.linkedLiveId)){
                        contestantName.setTextColor(App.getColorRes(R.color.orange));
                        contestantName2.setTextColor(App.getColorRes(R.color.orange));
                    } else {
                        contestantName.setTextColor(App.getColorRes(R.color.white));
                        contestantName2.setTextColor(App.getColorRes(R.color.white));
                    }
                }

                // The side bets button shows the count as "+n" and is hidden when the count is
                // zero or less.
                if (mItem.countOfSidebets > 0) {
                    countOfSidebetsButton.setVisibility(View.VISIBLE);
                    countOfSidebetsButton.setText("+" + mItem.countOfSidebets);
                } else countOfSidebetsButton.setVisibility(View.GONE);

                matchDataText.setText(mItem.timeOnlyName);



                matchLeagueTex.setText(
                        mItem.league.region.name + ", "
                        + mItem.league.name
                );
                //=========ODD ROW=========
                if (oddPanel.getChildCount() != getNeedOddRow()) {
                    // Odd rows are rebuilt only when their number differs from getNeedOddRow;
                    // otherwise the existing holders are reused.
                    oddHolderList.clear();
                    oddPanel.removeAllViews();

                    for (int i = 0; i < getNeedOddRow(); i++) {
                        ViewGroup oddRow = (ViewGroup) mInflater.inflate(R.layout._new_odd_row, oddPanel, false);
                        for (int p = 0; p < oddRow.getChildCount(); p++) {
                            OddItemHolder mItemholder = new OddItemHolder(oddRow.getChildAt(p), mAdapter);
                            oddHolderList.add(mItemholder);
                        }
                        oddPanel.addView(oddRow);
                    }
                }

                // Holders past the number of odds are hidden. Example: with 5 odds and two rows of
                // three cells, holders 0 to 4 are filled and holder 5 is hidden.
                int countOfOddItems = getOpptyToDisplay().odds.size();
                for (int i = 0; i < oddHolderList.size(); i++) {
                    OddItemHolder itemholder = oddHolderList.get(i);
                    if (i < countOfOddItems) {
                        itemholder.contentView.setVisibility(View.VISIBLE);
                        itemholder.fillView(getOpptyToDisplay().odds.get(i), i);
                    } else {
                        itemholder.contentView.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {
            // The info panel and the side bets button both log the click, with the list's scroll
            // offset, and open the match detail.
            if(v == matchInfoPanel || v == countOfSidebetsButton){
                App.getTracking().logMatchClick(mItem.name, mItem.contestant1Name, mItem.contestant2Name, mItem.displayType, mItem.league.region.name, "Calendar Prematch", mCalendarItemList.getScrollY());
                App.screen.contentAdd(DetailPremFragment.class, mItem);
            }

            if(v == statisticButton) {
                WebViewFragment.openAdd(R.string.statistic, R.drawable.tile_statistic_white, mItem.statisticUrl);
            }

            // The badge opens the same detail screen, through a target definition whose second
            // argument is true.
            if (v == betBuilderBadge) {
                logBadgeClick(mItem);
                App.screen.contentAdd(DetailPremFragment.class, new DetailFragment.TargetDefinition(mItem, true));
            }


        }

        /**
         * Sends a bet builder badge event with the match name, or the contestants' names when the
         * name is empty, plus the match id, product, sport code and the user parameters.
         */
        private void logBadgeClick(MatchItem item) {
            HashMap<String, Object> eventParams = new HashMap<>();

            eventParams.put("event_details", (item.name.isEmpty() ? item.getContestantsName() : item.name));
            eventParams.put("id_opportunity", item.id);
            eventParams.put("bets_product", OldTrackTool.getProduct(item));
            eventParams.put("products_category", item.league.region.sport.code);

            eventParams.putAll(App.getTracking().getUserParams());

            App.getTracking().logPageviewEvent("bet_builder_badge_click", "Calendar Prematch", eventParams);
        }

        /**
         * Number of odd rows needed for the displayed opportunity. Fewer than 4 odds use one row
         * and exactly 4 use two; above that it is the count divided by 3, rounded up, so 5 gives 2
         * and 7 gives 3.
         */
        private int getNeedOddRow() {
            int maxOddInRow = 3;
            int countOfOdds = getOpptyToDisplay().odds.size();
            if (countOfOdds < 4) return 1;
            else if (countOfOdds == 4) return 2;

            int mod = countOfOdds % maxOddInRow;
            return countOfOdds / maxOddInRow + (mod == 0 ? 0 : 1);
        }

        /**
         * Every odd in a row comes from the match's main opportunity.
         */
        private OpptyItem getOpptyToDisplay() {
            return mItem.mainOppty;
        }

        /**
         * Shows the tooltip only when bet builder is enabled for the match and its match tile
         * tooltip is due, and otherwise clears the holder so a recycled row shows no stale
         * tooltip.
         */
        private void showBetBuilderTooltip(MatchItem item) {
            boolean show = BetBuilderTool.Companion.isEnabled(item) && BetBuilderTool.Companion.showMatchtileTooltip(item.id);

            if (show) {
                // Posted so the measurement runs later on the UI thread, when layout can have
                // given the badge and the info panel their sizes.
                betBuilderBadge.post(() -> {
                    Rect rect = new Rect();
                    betBuilderBadge.getGlobalVisibleRect(rect);
                    // Badge center relative to the info panel width, mapped to the range -1..1
                    double position = ((double) rect.centerX() / matchInfoPanel.getWidth() * 2.0) - 1.0;
                    // Example: a badge center at half the panel width gives 0, one at the right
                    // edge gives 1. Closing the tooltip marks the match tile tooltip as hidden.
                    TooltipWrapper wrapper = new TooltipWrapper(contentView.getContext());
                    wrapper.setup(true, App.getStringRes(R.string.prematch_matchtile_betbuilder_tooltip), position, () -> {
                        BetBuilderTool.Companion.setMatchtileTooltipHidden(true);
                        return null;
                    });
                    // The holder is emptied before adding, so rebinding the same row never stacks
                    // two tooltips.
                    tooltipHolder.removeAllViews();
                    tooltipHolder.addView(wrapper);
                });
            } else {
                tooltipHolder.removeAllViews();
            }
        }
    }

    @Override
    public boolean allowCouponCircle() {
        return true;
    }

    final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
        }
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // A page is requested only when none is loading and the last page was full. The
            // threshold is nine rows from the end: with 40 rows, first visible 25 and 6 visible,
            // 31 >= 31 starts the load.
            if (!isLoadData && isAddData) {
                if (firstVisibleItem + visibleItemCount >= totalItemCount  - 9) {
                    startAction(ACTION_DATA_UPDATE);
                }
            }

            // The scroll-up button appears once the first row has scrolled out of view and hides
            // again at the top.
            if(view.getFirstVisiblePosition() > 0){
                scrollUpButton.setVisibility(View.VISIBLE);
            } else {
                scrollUpButton.setVisibility(View.GONE);
            }

        }

    };

    @Override
    public String getSectionName() {
        // Same label that the holder passes to tracking for match clicks and badge events.
        return "Calendar Prematch";
    }

}
