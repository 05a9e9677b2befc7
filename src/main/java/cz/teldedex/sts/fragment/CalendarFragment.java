/*
 * Base calendar screen that keeps the chosen day and sport filter in public fields for subclasses
 * to read. onCreateView wires up the header, the day-pick button, the filter label and a
 * DatePickerDialog that opens on today. Picking a date resets the filter to "all" and starts the
 * offer-change action. setFilterPosition updates the filter and starts the filter-change action
 * for a known sport. setSportFilterSpinner builds the filter choices from sportItemsMap, so a
 * subclass must fill that map first, and setCalenaderDays limits which dates the picker allows.
 */
package cz.teldedex.sts.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import cz.teldedex.lib.model.SportItem;
import cz.teldedex.lib.model.SportList;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.CalendarFilterDialog;
import cz.teldedex.sts.holder.CalendarHeaderDayHolder;
import cz.teldedex.sts.holder.HeaderHolder;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.ui.UIListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

public class CalendarFragment extends AppFragment implements View.OnClickListener,
                                                    DatePickerDialog.OnDateSetListener {

    public HeaderHolder mHeader;
    private View mSpinnerSportFilter;
    /**
     * True only while sportId holds a specific sport's code; every fallback to "all" clears it.
     */
    public boolean isFilterSelected = false;
    private TextView selectedFilterTextView;
    public DatePickerDialog dpd;
    public boolean isDateChange = false;
    public boolean onEmptyCalendarClick = false;
    private TextView selectedDateTV;
    private ImageView buttonDayPick;
    private CalendarHeaderDayHolder calendarHeaderDayHolder;
    public UIListView mCalendarItemList;
    public DateTime selectedDate;
    private View dayPickDivider;
    /**
     * An empty string means no sport filter; otherwise it holds the code of the sport chosen in
     * setFilterPosition.
     */
    public String sportId = "";
    /**
     * Scratch list that setSportFilterSpinner rebuilds and sorts on each call.
     */
    SportList sportItems = new SportList();
    /**
     * Display text of the current filter, also used as the lookup key into sportItemsMap.
     */
    public String selectedFilter = App.getStringRes(R.string.all);
    /**
     * Keyed by sport name; setFilterPosition treats a name missing from it as "all".
     */
    public HashMap<String, SportItem> sportItemsMap = new HashMap<>();
    public View layoutList;
    public View scrollUpButton;


    @Override
    public int getLayerId() {
        return R.layout._new_calendar_fragment;
    }

    @Override
    protected void onCreateView() {

        mHeader = new HeaderHolder(this, contentView, true);
        mHeader.setDescript("");
        mHeader.setFavouriteButton(false);
        mHeader.setAction1Button(false, -1);
        mHeader.setAction2Button(false, -1);

        mCalendarItemList = (UIListView) findView(R.id.calendar_item_list);

        buttonDayPick = (ImageView) findView(R.id.button_day_pick);
        buttonDayPick.setOnClickListener(this);

        selectedDateTV = (TextView) findView(R.id.calendar_fragment_date);

        dayPickDivider = findView(R.id.day_picker_divider);

        TextView titleFilterName = (TextView)findView(R.id.text_dashboard_filter_kind);
        if (titleFilterName != null)
            titleFilterName.setText(R.string.sport_filterL);
        selectedFilterTextView = (TextView)findView(R.id.text_dashboard_filter_name);
        selectedFilterTextView.setText(selectedFilter);
        calendarHeaderDayHolder = new CalendarHeaderDayHolder(findView(R.id.layout_calendar_day_header),
                this);

        layoutList = findView(R.id.layout_calendar_list);
        scrollUpButton = findView(R.id.layout_button_scroll_up);

        // Calendar.MONTH is zero-based, which is the form the dialog takes here and hands back in
        // onDateSet.
        Calendar calendar = Calendar.getInstance();
        dpd = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        dpd.setAccentColor(App.getColorRes(R.color.blue_dark_03_gradient_end));

        // today selected
        selectedDate = new DateTime().setDateNow();

    }

    @Override
    public String getSectionName() {
        return "Calendar";
    }

    @Override
    public void onClick(View view) {
        if (view == buttonDayPick) {
            onCalendarClick();
        }
    }

    /**
     * Only records the tapped day and marks the change; subclasses override this to reload data.
     */
    public void onDayClick(long timeStamp) {
        selectedDate.setMillis(timeStamp);
        isDateChange = true;
    }

    public void onCalendarClick() {
        dpd.show(App.screen.getSupportFragmentManager(), "Datepickerdialog");
    }

    /**
     * Resets the filter before starting the offer-change action, so the reloaded day is
     * unfiltered.
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        calendarHeaderDayHolder.deselectedAll();
        selectDayPicker();
        // The month arrives zero-based and is written without padding: month 0 with day 5 becomes
        // "year-1-5".
        selectedDate.setDate(year+"-"+(month+1)+"-"+day);
        isDateChange = true;
        selectedFilter = App.getStringRes(R.string.all);
        sportId = "";
        isFilterSelected = false;
        selectedFilterTextView.setText(selectedFilter);
        startAction(Const.action.CALENDAR_OFFER_CHANGE_ACTION);
        selectedDateTV.setVisibility(View.VISIBLE);
        selectedDateTV.setText(selectedDate.getDayMonth());
    }

    public void selectDayPicker() {
        buttonDayPick.setImageResource(R.drawable.tittle_calednar_orange_48);
        dayPickDivider.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the filter through setFilterPosition, which falls back to "all" without starting an
     * action when no sport is keyed by that label.
     */
    public void deselectDayPicker() {
        buttonDayPick.setImageResource(R.drawable.tittle_calednar_white_48);
        selectedDateTV.setVisibility(View.GONE);
        dayPickDivider.setVisibility(View.INVISIBLE);
        setFilterPosition(App.getStringRes(R.string.all));
    }

    /**
     * Copies only the map's values into an array, in the map's iteration order; an empty map gives
     * an empty array.
     */
    public void setCalenaderDays(HashMap<String, Calendar> list) {
        Calendar[] tempList = new Calendar[list.size()];
        Iterator<String> it = list.keySet().iterator();
        int i = 0;
        while (it.hasNext()) {
            String key = it.next();
            tempList[i] = list.get(key);
            i++;
        }
        dpd.setSelectableDays(tempList);
    }

    /**
     * "All" is always the first choice, followed by sport names sorted by StsTool.sortSportList.
     * The list is captured by the new click listener, so each call replaces the previous choices.
     */
    public void setSportFilterSpinner() {
        ArrayList<String> sportListStrings = new ArrayList<>();
        sportListStrings.add(App.getStringRes(R.string.all));
        sportItems.clear();
        for (String key : sportItemsMap.keySet()) {
            sportItems.add(sportItemsMap.get(key));
        }
        StsTool.sortSportList(sportItems);
        for (SportItem sportItem : sportItems) {
            sportListStrings.add(sportItem.name);
        }
        mSpinnerSportFilter = findView(R.id._new_calendar_fragment_filter);
        mSpinnerSportFilter.setOnClickListener(v -> CalendarFilterDialog.open(sportListStrings, CalendarFragment.this));
    }

    /**
     * Looks the name up in sportItemsMap. A missing name resets to "all" without starting any
     * action. The "all" entry clears sportId, and any other sport stores its code and starts the
     * filter-change action. If the sport branch throws, the filter reverts to "all".
     */
    public void setFilterPosition(String filterName) {
        selectedFilter = filterName;
        if (sportItemsMap.get(selectedFilter) == null) {
            isFilterSelected = false;
            selectedFilter = App.getStringRes(R.string.all);
            sportId = "";
        } else {
            SportItem selectedItem = sportItemsMap.get(selectedFilter);
            if (selectedFilter.equals(App.getStringRes(R.string.all))) {
                sportId = "";
                isDateChange = true;
                startAction(Const.action.CALENDAR_FILTER_CHANGE_ACTION);
            } else {
                isDateChange = true;
                try {
                    sportId = selectedItem.code;
                    isFilterSelected = true;
                    startAction(Const.action.CALENDAR_FILTER_CHANGE_ACTION);
                } catch (Exception e) {
                    isFilterSelected = false;
                    selectedFilter = App.getStringRes(R.string.all);
                    sportId = "";
                }
            }
        }
        // Runs on every path, so the label always shows the filter that was finally kept.
        selectedFilterTextView.setText(selectedFilter);
    }

}
