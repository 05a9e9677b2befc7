/*
 * Binds the detail_live_fragment_history layout: a LinearLayout root holding a UIListView for
 * events, plus one button to scroll down and one to scroll to the top. inflate creates the tree
 * and bind resolves all three children by id, building the binding only when none is missing.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.lib.ui.UIListView;
import cz.teldedex.sts.R;

public final class DetailLiveFragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UIListView eventList;

  @NonNull
  public final ImageButton scrollDownButton;

  @NonNull
  public final ImageButton scrollTopButton;

  private DetailLiveFragmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull UIListView eventList, @NonNull ImageButton scrollDownButton,
      @NonNull ImageButton scrollTopButton) {
    this.rootView = rootView;
    this.eventList = eventList;
    this.scrollDownButton = scrollDownButton;
    this.scrollTopButton = scrollTopButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailLiveFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailLiveFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets a non-null parent provide layout params without attaching; addView below attaches
    // only on request and then needs parent non-null.
    View root = inflater.inflate(R.layout.detail_live_fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailLiveFragmentHistoryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups go event list, scroll-down button, scroll-top button; the first null breaks to the
    // throw, so with both buttons missing the message names scrollDownButton.
    missingId: {
      id = R.id.event_list;
      UIListView eventList = ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      id = R.id.scrollDownButton;
      ImageButton scrollDownButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollDownButton == null) {
        break missingId;
      }

      id = R.id.scrollTopButton;
      ImageButton scrollTopButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollTopButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException here.
      return new DetailLiveFragmentHistoryBinding((LinearLayout) rootView, eventList,
          scrollDownButton, scrollTopButton);
    }
    // getResourceName gives the package:id/entry form of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
