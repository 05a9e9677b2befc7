/*
 * Provides typed access to a LinearLayout root holding a RelativeLayout, a UIListView and a
 * FrameLayout, each found by ID. Inflation and binding both converge on bind, which checks the
 * three children in a fixed order and throws naming the first one missing. Only a fully resolved
 * set reaches the private constructor.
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

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.UIListView;

public final class NewLeagueDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutCalendarList;

  @NonNull
  public final UIListView listView;

  @NonNull
  public final FrameLayout topTimeFilterHolder;

  private NewLeagueDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutCalendarList, @NonNull UIListView listView,
      @NonNull FrameLayout topTimeFilterHolder) {
    this.rootView = rootView;
    this.layoutCalendarList = layoutCalendarList;
    this.listView = listView;
    this.topTimeFilterHolder = topTimeFilterHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLeagueDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLeagueDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own. Attaching is a separate addView step, so bind
    // receives the root view rather than parent.
    View root = inflater.inflate(R.layout._new_league_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLeagueDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are resolved in the order layout_calendar_list, listView, topTimeFilterHolder. If
      // both listView and topTimeFilterHolder are missing, only listView is reported, because the
      // block exits at the first failure.
      id = R.id.layout_calendar_list;
      RelativeLayout layoutCalendarList = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendarList == null) {
        break missingId;
      }

      id = R.id.listView;
      UIListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.topTimeFilterHolder;
      FrameLayout topTimeFilterHolder = ViewBindings.findChildViewById(rootView, id);
      if (topTimeFilterHolder == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new NewLeagueDetailFragmentBinding((LinearLayout) rootView, layoutCalendarList,
          listView, topTimeFilterHolder);
    }
    // Turns the int ID left by the failing step into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
