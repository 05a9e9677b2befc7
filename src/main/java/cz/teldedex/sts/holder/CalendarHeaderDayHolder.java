/*
 * Fills the calendar header with three day cells for today, tomorrow and the day after, with the
 * first one selected. A click deselects all cells, selects the clicked one and passes that day's
 * millis to the fragment. contentView must be a ViewGroup, since the cells are added to it.
 */
package cz.teldedex.sts.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.CalendarFragment;

import java.util.ArrayList;
import java.util.List;

public class CalendarHeaderDayHolder extends UIHolder {
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000; the second and third days are today's millis
     * plus one and two of these.
     */
    private final long DAY_LENGHT_MILLIS = 86400000L;
    private CalendarFragment mFragment;
    private ArrayList<CalendarDayHolder> calendarDayHolders = new ArrayList<>();
    private int dayItemWidth = 0;

    public CalendarHeaderDayHolder(View view, CalendarFragment mFragment) {
        super();
        this.contentView = view;
        this.mFragment = mFragment;

        List<Day> days = new ArrayList<>();

        DateTime today = new DateTime().setDateNow();
        days.add(new Day(today,App.getStringRes(R.string.on_todayL)));

        DateTime tomorrow = new DateTime().setMillis(today.getMillis() + DAY_LENGHT_MILLIS);
        days.add(new Day(tomorrow,App.getStringRes(R.string.on_tomorrowL)));

        DateTime tomorrow2 = new DateTime().setMillis(today.getMillis() + (2 * DAY_LENGHT_MILLIS));
        days.add(new Day(tomorrow2,tomorrow2.getDayName().toUpperCase()));

        for(int i = 0; i < days.size(); i++)
        {
            // Inflating against the parent without attaching gives v layout params of the parent's
            // type, so getLayoutParams below is non-null; addView then attaches the view.
            View v = LayoutInflater.from(App.screen).inflate(R.layout._new_calendar_day_item, (ViewGroup) contentView, false);

            ((ViewGroup) contentView).addView(v);

            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.width = dayItemWidth;
            v.setLayoutParams(params);

            final int index = i;
            CalendarDayHolder calendarDayHolder = new CalendarDayHolder(v, days.get(i), new CalendarDayHolder.OnDayClickListener() {
                @Override
                public void onDayClick() {
                    deselectedAll();
                    // index finds the matching holder because holders are added in the same order
                    // as days, and clicks arrive only after the loop has filled the list.
                    calendarDayHolders.get(index).setSelected();
                    mFragment.onDayClick(days.get(index).date.getMillis());
                }
            });
            if(i == 0) {
                calendarDayHolder.setSelected();
            }

            calendarDayHolders.add(calendarDayHolder);
        }
    }

    public void deselectedAll() {
        for(CalendarDayHolder day : calendarDayHolders) {
            day.setDeselected();
        }

        // Also clears the fragment's day picker, so every click on a day cell does the same.
        mFragment.deselectDayPicker();
    }

    public static class Day {
        public DateTime date;
        public String day;

        public Day(DateTime date, String day) {
            this.date = date;
            this.day = day;
        }
    }
}
