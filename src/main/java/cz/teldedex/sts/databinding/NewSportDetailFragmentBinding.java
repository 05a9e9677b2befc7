/*
 * Binds the _new_sport_detail_fragment layout, a LinearLayout root holding a RelativeLayout
 * calendar area, a UIExpListView and the FrameLayout topTimeFilterHolder. inflate passes the
 * inflated root to bind, which looks the three children up by id in field order and builds the
 * binding only when all of them exist.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.lib.ui.UIExpListView;
import cz.teldedex.sts.R;

public final class NewSportDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutCalendarList;

  @NonNull
  public final UIExpListView sportListView;

  @NonNull
  public final FrameLayout topTimeFilterHolder;

  private NewSportDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutCalendarList, @NonNull UIExpListView sportListView,
      @NonNull FrameLayout topTimeFilterHolder) {
    this.rootView = rootView;
    this.layoutCalendarList = layoutCalendarList;
    this.sportListView = sportListView;
    this.topTimeFilterHolder = topTimeFilterHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSportDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSportDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives LayoutParams only. The addView below attaches when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout._new_sport_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSportDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_calendar_list;
      RelativeLayout layoutCalendarList = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendarList == null) {
        break missingId;
      }

      id = R.id.sportListView;
      // findChildViewById returns its generic type through a cast at this assignment. A view of
      // another class under sportListView would therefore fail here with ClassCastException rather
      // than returning null.
      UIExpListView sportListView = ViewBindings.findChildViewById(rootView, id);
      if (sportListView == null) {
        break missingId;
      }

      id = R.id.topTimeFilterHolder;
      FrameLayout topTimeFilterHolder = ViewBindings.findChildViewById(rootView, id);
      if (topTimeFilterHolder == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A root that is not a LinearLayout, with every child
      // present, fails here with ClassCastException.
      return new NewSportDetailFragmentBinding((LinearLayout) rootView, layoutCalendarList,
          sportListView, topTimeFilterHolder);
    }
    // id names the first view not found, for example topTimeFilterHolder when the calendar layout
    // and the list view exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
