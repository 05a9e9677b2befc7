/*
 * Binds the calendar fragment layout's root LinearLayout and eight required descendants into final
 * fields, one of them wrapped in its own nested binding. Both inflate overloads end in bind, and
 * bind can also be called directly on a root inflated elsewhere. bind checks the ids in a fixed
 * order and throws on the first absent one, so any instance it returns has every field non-null.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.UIListView;

public final class NewCalendarFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the filter sub-layout as its own binding object rather than as a raw View, so that
   * layout's children are reached through the nested binding's fields.
   */
  @NonNull
  public final NewDashboardCalendarFilterLayoutBinding NewCalendarFragmentFilter;

  @NonNull
  public final AppCompatImageView buttonDayPick;

  @NonNull
  public final LinearLayout calendarDayHeader;

  @NonNull
  public final TextView calendarFragmentDate;

  @NonNull
  public final UIListView calendarItemList;

  @NonNull
  public final View dayPickerDivider;

  @NonNull
  public final LinearLayout layoutCalendarDayHeader;

  @NonNull
  public final RelativeLayout layoutCalendarList;

  /**
   * Private so that instances come only from bind, after its null checks; the arguments are stored
   * as given.
   */
  private NewCalendarFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull NewDashboardCalendarFilterLayoutBinding NewCalendarFragmentFilter,
      @NonNull AppCompatImageView buttonDayPick, @NonNull LinearLayout calendarDayHeader,
      @NonNull TextView calendarFragmentDate, @NonNull UIListView calendarItemList,
      @NonNull View dayPickerDivider, @NonNull LinearLayout layoutCalendarDayHeader,
      @NonNull RelativeLayout layoutCalendarList) {
    this.rootView = rootView;
    this.NewCalendarFragmentFilter = NewCalendarFragmentFilter;
    this.buttonDayPick = buttonDayPick;
    this.calendarDayHeader = calendarDayHeader;
    this.calendarFragmentDate = calendarFragmentDate;
    this.calendarItemList = calendarItemList;
    this.dayPickerDivider = dayPickerDivider;
    this.layoutCalendarDayHeader = layoutCalendarDayHeader;
    this.layoutCalendarList = layoutCalendarList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, while a non-null parent
    // still supplies its layout params; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout._new_calendar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCalendarFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id._new_calendar_fragment_filter;
      // findChildViewById searches only below the root and returns null, not an exception, when no
      // descendant has the id.
      View NewCalendarFragmentFilter = ViewBindings.findChildViewById(rootView, id);
      if (NewCalendarFragmentFilter == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a view missing inside the filter
      // layout throws from that bind and the later ids here are never checked.
      NewDashboardCalendarFilterLayoutBinding binding_NewCalendarFragmentFilter = NewDashboardCalendarFilterLayoutBinding.bind(NewCalendarFragmentFilter);

      id = R.id.button_day_pick;
      AppCompatImageView buttonDayPick = ViewBindings.findChildViewById(rootView, id);
      if (buttonDayPick == null) {
        break missingId;
      }

      id = R.id.calendar_day_header;
      LinearLayout calendarDayHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayHeader == null) {
        break missingId;
      }

      id = R.id.calendar_fragment_date;
      TextView calendarFragmentDate = ViewBindings.findChildViewById(rootView, id);
      if (calendarFragmentDate == null) {
        break missingId;
      }

      id = R.id.calendar_item_list;
      UIListView calendarItemList = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemList == null) {
        break missingId;
      }

      id = R.id.day_picker_divider;
      View dayPickerDivider = ViewBindings.findChildViewById(rootView, id);
      if (dayPickerDivider == null) {
        break missingId;
      }

      id = R.id.layout_calendar_day_header;
      LinearLayout layoutCalendarDayHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendarDayHeader == null) {
        break missingId;
      }

      id = R.id.layout_calendar_list;
      RelativeLayout layoutCalendarList = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendarList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new NewCalendarFragmentBinding((LinearLayout) rootView, binding_NewCalendarFragmentFilter,
          buttonDayPick, calendarDayHeader, calendarFragmentDate, calendarItemList, dayPickerDivider,
          layoutCalendarDayHeader, layoutCalendarList);
    }
    // id still holds the value set just before the break, so only the first missing view is named:
    // if button_day_pick is absent, the message ends with its full resource name in
    // package:type/entry form and later ids are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
