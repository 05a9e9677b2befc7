/*
 * Holds one day cell of the calendar header. It shows a day label and a short date, passes clicks
 * to an optional listener, and recolours itself when selected or deselected.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.TextView;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;

public class CalendarDayHolder extends UIHolder implements View.OnClickListener {

    private TextView textViewDay;
    private TextView textViewDate;
    private View divider;
    private OnDayClickListener listener;

    public CalendarDayHolder(View view, CalendarHeaderDayHolder.Day  day, OnDayClickListener listener) {
        super();

        this.listener = listener;
        contentView = view;
        contentView.setOnClickListener(this);

        divider = findView(R.id.day_divider);
        textViewDay = (TextView) findView(R.id.textview_day);
        textViewDay.setText(day.day);
        textViewDate = (TextView) findView(R.id.textview_date);

        // Line breaks in the short date become spaces, and only the text before the first space is
        // kept. The date must contain a space or line break; otherwise indexOf returns -1 and
        // substring throws.
        String date = day.date.getDateShort();
        date = date.replaceAll("\n"," ");
        date = date.substring(0, date.indexOf(" "));

        textViewDate.setText(date);
    }

    @Override
    public void onClick(View v) {
        // With a null listener, clicks do nothing.
        if(listener != null) {
            listener.onDayClick();
        }
    }

    /**
     * Selection turns text and divider orange; setDeselected restores the light primary colours.
     */
    public void setSelected() {
        textViewDate.setTextColor(App.getColorRes(R.color._new_accent_orange));
        textViewDay.setTextColor(App.getColorRes(R.color._new_accent_orange));
        divider.setBackgroundColor(App.getColorRes(R.color._new_accent_orange));
    }

    public void setDeselected() {
        textViewDate.setTextColor(App.getColorRes(R.color._new_primary_ultralight));
        textViewDay.setTextColor(App.getColorRes(R.color._new_primary_ultralight));
        divider.setBackgroundColor(App.getColorRes(R.color._new_primary_light));
    }

    public interface OnDayClickListener {
        void onDayClick();
    }
}
