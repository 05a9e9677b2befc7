/*
 * Binds a LinearLayout list header that holds a text view and a spacer view. inflate passes the
 * new root to bind. bind looks up the text first and then the spacer, and builds the binding only
 * when both are found. Otherwise it throws a NullPointerException naming the first missing
 * resource.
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

public final class NewSportDetialListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewSportDetailListHeader;

  /**
   * Typed as plain View, so any widget class given this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View viewSpaceSportDetailListHeader;

  private NewSportDetialListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewSportDetailListHeader, @NonNull View viewSpaceSportDetailListHeader) {
    this.rootView = rootView;
    this.textviewSportDetailListHeader = textviewSportDetailListHeader;
    this.viewSpaceSportDetailListHeader = viewSpaceSportDetailListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSportDetialListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSportDetialListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root parent-specific layout parameters; the
    // separate addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout._new_sport_detial_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSportDetialListHeaderBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.textview_sport_detail_list_header;
      TextView textviewSportDetailListHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewSportDetailListHeader == null) {
        break missingId;
      }

      // The ID has a double underscore, view_space__sport_detail_list_header, which the field name
      // collapses; search for the exact spelling when editing the layout.
      id = R.id.view_space__sport_detail_list_header;
      View viewSpaceSportDetailListHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceSportDetailListHeader == null) {
        break missingId;
      }

      // The header's root must be a LinearLayout, or the cast throws ClassCastException.
      return new NewSportDetialListHeaderBinding((LinearLayout) rootView,
          textviewSportDetailListHeader, viewSpaceSportDetailListHeader);
    }
    // With the spacer absent, the message ends with
    // cz.teldedex.sts:id/view_space__sport_detail_list_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
