/*
 * Shows live matches on a calendar: it downloads the live offer, lists the matches for a chosen
 * day, filters them by sport and refreshes the running-time labels of active matches every second.
 * Work runs through the fragment's action phases. The download action loads the offer in exec,
 * then in finish it shows the next 24 hours and sets which days the picker allows. The
 * offer-change action replaces the list with the selected day's matches, and the filter-change
 * action narrows mMatchItems into mTempMatchItems by sportId. The adapter displays mTempMatchItems
 * and rebuilds the sport filter choices. Its Handler timer is started and stopped by the view's
 * show and hide callbacks.
 */
package cz.teldedex.sts.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.holder.DataListEmptyHolder;
import cz.teldedex.sts.holder.SportDetailLiveItemHolder;
import cz.teldedex.sts.tool.StsTool;

import java.util.ArrayList;

public class CalendarLiveFragment extends CalendarFragment {

    /**
     * Full match set for the current day or 24-hour window; filtering reads from this list.
     */
    private MatchList mMatchItems = new MatchList();
    /**
     * The set the adapter displays: a copy of mMatchItems, or the subset matching sportId.
     */
    private MatchList mTempMatchItems = new MatchList();

    private CalendarMatchAdapter mAdapter;
    private DataListEmptyHolder mDataListEmpty;

    /**
     * Every holder the adapter creates is appended here, and each timer tick refreshes all of
     * them.
     */
    protected ArrayList<CalendarLiveFragment.CalendarItemHolder> liveItemHoldersList = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * When true, the tick loop stops rescheduling itself; startTimer clears it.
     */
    private boolean invalidateTimer = false;


    @Override
    protected void onCreateView() {
        super.onCreateView();

        mHeader.setIcon(R.drawable.tittle_calednar_blue_48);
        mHeader.setTitle(App.getStringRes(R.string.calendar));

        // Hides the day header row, leaving the date picker as the only way to choose a day.
        findView(R.id.calendar_day_header).setVisibility(View.GONE);

        mAdapter = new CalendarMatchAdapter(this);
        mCalendarItemList.setAdapter(mAdapter);

        mDataListEmpty = new DataListEmptyHolder(contentView, -1);

        mCalendarItemList.setScrollToUpButton(scrollUpButton);

        // Initial load; onActionStart opens the progress dialog for this action and onActionFinish
        // closes it.
        startAction(Const.action.CALENDAR_OFFER_DOWNLOAD_ACTION);
    }

    @Override
    public void onShowView() {
        super.onShowView();
        mAdapter.startTimer();
    }

    @Override
    public void onHideView() {
        super.onHideView();
        mAdapter.invalidateTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null){
            mAdapter.invalidateTimer();
        }
    }

    @Override
    public void onAppEvent(int code) {
        super.onAppEvent(code);
        // onDayClick posts this event when matches are already loaded, and the selected day is
        // reloaded here.
        if (code == Const.Event.CALENDAR_OFFER_DATE_CHANGE) {
            startAction(Const.action.CALENDAR_OFFER_CHANGE_ACTION);
        }
    }

    @Override
    protected void onActionStart(int code) {
        super.onActionStart(code);

        if (code == Const.action.CALENDAR_OFFER_DOWNLOAD_ACTION) {
            ProgressDialog.open(R.string.loading);

        }
    }

    @Override
    protected void onActionExec(int code) {
        super.onActionExec(code);
        if (code == Const.action.CALENDAR_OFFER_DOWNLOAD_ACTION) {
            // Only loads the offer; selecting matches from it happens in onActionFinish.
            App.server.live.loadOffer(true);
        }

        if(code == Const.action.CALENDAR_OFFER_CHANGE_ACTION) {
            // Cleared first so the adapter shows only the newly selected day's matches.
            mTempMatchItems.clear();
            mMatchItems = App.server.live.selectDayMatchList(selectedDate.getDate(false));
            mTempMatchItems.addAll(mMatchItems);

        }

        if(code == Const.action.CALENDAR_FILTER_CHANGE_ACTION) {
            mTempMatchItems.clear();
            // Always filters the unfiltered day list, so switching from one sport to another does
            // not compound the filters.
            for (MatchItem tempItem : mMatchItems) {
                if (tempItem.getSport().code.equals(sportId)) {
                    mTempMatchItems.add(tempItem);
                }
            }

        }
    }

    @Override
    protected void onActionFinish(int code) {
        super.onActionFinish(code);

        if (code == Const.action.CALENDAR_OFFER_DOWNLOAD_ACTION) {
            // After a download the list covers the next 24 hours rather than selectedDate.
            mMatchItems = App.server.live.selectDayMatchList24h();
            mTempMatchItems.addAll(mMatchItems);
            setCalenaderDays(App.server.live.selectCalendarDays());

            mAdapter.refreshData();
            mAdapter.refreshView();

            showEmptyList(mAdapter.isEmpty());
            ProgressDialog.close();
            // Set by a calendar tap on an empty list; the picker opens only once the download has
            // finished.
            if (onEmptyCalendarClick) {
                onEmptyCalendarClick = false;
                dpd.show(App.screen.getSupportFragmentManager(), "Datepickerdialog");
            }
        }

        if(code == Const.action.CALENDAR_OFFER_CHANGE_ACTION) {
            mAdapter.refreshData();
            mAdapter.refreshView();
            // A non-empty day scrolls back to the top; an empty day shows the placeholder.
            if (!mAdapter.isEmpty()) {
                mCalendarItemList.setSelection(0);
            } else {
                showEmptyList(true);
            }
        }

        if (code == Const.action.CALENDAR_FILTER_CHANGE_ACTION) {
            mAdapter.refreshData();
            mAdapter.refreshView();
            showEmptyList(mAdapter.isEmpty());
        }
    }

    @Override
    public void onCalendarClick() {
        // An empty adapter means nothing is loaded to pick from, so it downloads first and lets
        // the finish step open the picker.
        if (mAdapter.isEmpty()) {
            onEmptyCalendarClick = true;
            startAction(Const.action.CALENDAR_OFFER_DOWNLOAD_ACTION);
        } else {
            super.onCalendarClick();
        }
    }

    @Override
    public void onDayClick(long timeStamp) {
        super.onDayClick(timeStamp);
        // The tapped day is stored first. With nothing shown, a fresh download runs instead of the
        // date-change event.
        if (mAdapter.isEmpty()) {
            startAction(Const.action.CALENDAR_OFFER_DOWNLOAD_ACTION);
        } else {
            App.eventCall(Const.Event.CALENDAR_OFFER_DATE_CHANGE);
        }
    }

    /**
     * Shows either the empty placeholder or the list, never both.
     */
    void showEmptyList(boolean visible) {
        mDataListEmpty.show(visible);
        UIHolder.showView(layoutList, !visible);
    }

    @Override
    public String getSectionName() {
        return "Calendar Live";
    }

    public class CalendarMatchAdapter extends EntityAdapter {

        public CalendarMatchAdapter(CalendarLiveFragment activity) {
            super(activity.getLibActivity());
            // The first tick is scheduled as soon as the adapter exists, before onShowView runs.
            tryToSetupTimer();
        }

        @Override
        protected ViewHolder<?> onCreateView(LibActivity libActivity, LayoutInflater inflater,
                                                int itemType, int position, ViewGroup parent) {
            View view = inflater.inflate(R.layout._new_calendar_item_layout, parent, false);
            CalendarLiveFragment.CalendarItemHolder calendarItemHolder = new CalendarLiveFragment.CalendarItemHolder(view);
            // Registered so the one-second timer can refresh this holder's time label.
            liveItemHoldersList.add(calendarItemHolder);
            return calendarItemHolder;

        }

        /**
         * Copies mTempMatchItems into the adapter's items. It rebuilds sportItemsMap from the
         * shown matches only when no sport filter is active, so a filtered list keeps the full set
         * of filter choices. Example: after choosing a sport, isFilterSelected is true, the map is
         * kept, and the flag is cleared at the end so the next unfiltered refresh rebuilds it.
         */
        @Override
        protected boolean onRefreshData(EntityList<EntityItem> items) {

            items.clear();

            if (!isFilterSelected) {
                sportItemsMap.clear();
            }

            for(MatchItem item : mTempMatchItems) {

                items.add(item);
                if (!isFilterSelected)
                    sportItemsMap.put(item.getSport().name, item.getSport());
            }
            if (!isFilterSelected) {
                setSportFilterSpinner();
            }
            isFilterSelected = false;
            return true;
        }

        /**
         * Each tick refreshes the labels, then schedules the next tick, forming a one-second loop
         * until invalidateTimer stops it.
         */
        private Runnable timerFired = new Runnable() {
            @Override
            public void run() {
                refreshSeconds();
                tryToSetupTimer();
            }
        };

        public void invalidateTimer(){
            // Drops every pending callback on the fragment's handler, not only timerFired.
            handler.removeCallbacksAndMessages(null);
            invalidateTimer = true;
        }

        /**
         * Clearing first keeps at most one pending tick, even when this is called repeatedly.
         */
        protected void tryToSetupTimer(){
            // First cancel current handler
            handler.removeCallbacksAndMessages(null);
            if(!invalidateTimer){
                // Schedule the next tick
                handler.postDelayed(timerFired, 1000L);
            }
        }

        /**
         * Restarts only a stopped timer, so repeated show events do not add extra ticks.
         */
        public void startTimer() {
            if(invalidateTimer){
                invalidateTimer = false;
                tryToSetupTimer();
            }
        }

        protected void refreshSeconds() {
            for(CalendarItemHolder holder : liveItemHoldersList){
                holder.updateTimeLabel();
            }
        }

    }

    public class CalendarItemHolder extends ViewHolder<MatchItem> {

        private TextView textViewTime;
        private TextView textViewLeagueName;
        private TextView textViewMatchName;
        private ImageView imageViewIcon;
        private ImageView imageViewArrow;
        private ImageView imageTvStream;
        private View viewLiveIndicator;
        private MatchItem mItem;

        /**
         * With a null view, all child views stay null.
         */
        public CalendarItemHolder(View view) {
            contentView = view;
            if (contentView != null) {
                textViewTime = (TextView) findView(R.id.textview_calendar_item_time);
                textViewLeagueName = (TextView) findView(R.id.textview_calendar_item_leaguename);
                textViewMatchName = (TextView) findView(R.id.textview_calendar_item_matchname);
                imageViewIcon = (ImageView) findView(R.id.imageview_calendar_item_icon);
                imageViewArrow = (ImageView) findView(R.id.imageview_calendar_arrow);
                imageTvStream = (ImageView) findView(R.id.imageview_calendar_tvstream);
                viewLiveIndicator = findView(R.id.view_live_indicator);
            }
        }

        @Override
        public void fillView(MatchItem item, int position) {
            super.fillView(item, position);
            mItem = item;
            if (textViewTime != null) {
                // Active matches show the running match-time label; the others show their start
                // time.
                if (mItem.isActive()) {
                    textViewTime.setTextColor(App.getColorRes(R.color._new_primary_mediumdark));
                    textViewTime.setText(SportDetailLiveItemHolder.getTimeLabel(mItem));
                } else {
                    textViewTime.setTextColor(App.getColorRes(R.color._new_white));
                    textViewTime.setText(item.dateStart.getTime());
                }

                textViewTime.setBackgroundResource(mItem.isActive() ?
                        R.drawable._new_bg_normal_orange :
                        R.drawable._new_bg_normal_primary_light);
            }

            if(viewLiveIndicator != null) {
                UIHolder.show1View(viewLiveIndicator, item.isActive());
            }

            if (imageViewIcon != null) {
                SportItem sportItem = item.getSport();
                if(StsTool.isEsport(sportItem)) {
                    imageViewIcon.setImageBitmap(item.league.region.getIcon());
                } else {
                    sportItem.setNewIcon(imageViewIcon,
                            App.getColorRes(R.color._new_white));
                }
            }
            if (textViewLeagueName != null) {
                textViewLeagueName.setText(item.league.region.name + ", " + item.league.name);
            }
            if (textViewMatchName != null) {
                textViewMatchName.setText(item.contestant1Name + " - " + item.contestant2Name);
            }

            if(item.hasStream) {
                imageTvStream.setVisibility(View.VISIBLE);
                imageTvStream.setImageResource(R.drawable._new_icon_live_tv_white);
            } else {
                imageTvStream.setVisibility(View.GONE);
            }

            // Only active matches show the arrow and respond to taps. The listener is cleared for
            // the others because holders are reused for other rows. A tap opens DetailLiveFragment
            // and logs the click with the list's scroll offset.
            if (item == null || !item.isActive()) {
                imageViewArrow.setVisibility(View.INVISIBLE);
                contentView.setOnClickListener(null);
            } else {
                imageViewArrow.setVisibility(View.VISIBLE);
                contentView.setOnClickListener(v -> {
                    CrashlyticsHelper.INSTANCE.buttonClicked("CalendarLiveFragment_contentView");
                    App.screen.contentAdd(DetailLiveFragment.class, item);
                    App.getTracking().logMatchClick(item.name, item.contestant1Name, item.contestant2Name, item.displayType, item.league.region.name,
                            "Calendar Live", mCalendarItemList.getScrollY());
                });

            }

        }

        /**
         * Called on every timer tick; inactive matches keep their start time and are skipped.
         */
        public void updateTimeLabel() {
            if (!mItem.isActive()) {
                return;
            }

            if (textViewTime == null) {
                return;
            }

            String partOfMatch = SportDetailLiveItemHolder.getTimeLabel(mItem);
            // An empty label clears the field instead of leaving the previous tick's text.
            if(Func.isEmpty(partOfMatch)) {
                textViewTime.setText("");
            } else {
                textViewTime.setText(partOfMatch);
            }
        }
    }
}
