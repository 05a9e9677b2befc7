/*
 * Binds the calendar day item layout, a LinearLayout root, to a divider view and two TextViews:
 * inflate builds the tree and bind looks up the three IDs in order, returning the binding or
 * throwing with the first missing ID's resource name.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewCalendarDayItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a plain View, so bind accepts any view type under this ID.
     */
    @NonNull
    public final View dayDivider;

    @NonNull
    public final TextView textviewDate;

    @NonNull
    public final TextView textviewDay;

    private NewCalendarDayItemBinding(@NonNull LinearLayout rootView, @NonNull View dayDivider,
            @NonNull TextView textviewDate, @NonNull TextView textviewDay) {
        this.rootView = rootView;
        this.dayDivider = dayDivider;
        this.textviewDate = textviewDate;
        this.textviewDay = textviewDay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. Attaching is the explicit step below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout._new_calendar_day_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewCalendarDayItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID below.
        int id;
        missingId: {
            // id is assigned before each lookup so the failure path knows which ID was missing.
            // With the divider and date present but the day TextView absent, id ends as
            // R.id.textview_day.
            id = R.id.day_divider;
            View dayDivider = ViewBindings.findChildViewById(rootView, id);
            if (dayDivider == null) {
                break missingId;
            }

            id = R.id.textview_date;
            TextView textviewDate = ViewBindings.findChildViewById(rootView, id);
            if (textviewDate == null) {
                break missingId;
            }

            id = R.id.textview_day;
            TextView textviewDay = ViewBindings.findChildViewById(rootView, id);
            if (textviewDay == null) {
                break missingId;
            }

            return new NewCalendarDayItemBinding((LinearLayout) rootView, dayDivider, textviewDate,
                    textviewDay);
        }
        // getResourceName gives the full resource name of that ID, which becomes the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
