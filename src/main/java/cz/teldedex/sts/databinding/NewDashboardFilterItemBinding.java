/*
 * Binds one row of the dashboard filter list: a LinearLayout root holding a check image and a
 * label TextView. The inflate overloads create the row and pass it to bind, which resolves both
 * children and builds the object. bind also accepts a row view inflated elsewhere.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewDashboardFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageDashboardFilterItemCheck;

  @NonNull
  public final TextView textviewDashboardFilterItem;

  private NewDashboardFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageDashboardFilterItemCheck,
      @NonNull TextView textviewDashboardFilterItem) {
    this.rootView = rootView;
    this.imageDashboardFilterItemCheck = imageDashboardFilterItemCheck;
    this.textviewDashboardFilterItem = textviewDashboardFilterItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDashboardFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDashboardFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while leaving attachToRoot false lets the row get layout params for its
    // container without being added. Attaching only when asked requires a non-null parent.
    View root = inflater.inflate(R.layout._new_dashboard_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDashboardFilterItemBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // The check image is searched first, so when both children are absent the error names
    // image_dashboard_filter_item_check.
    missingId: {
      id = R.id.image_dashboard_filter_item_check;
      // The view carrying this id must be an AppCompatImageView or a subclass of it. Any other
      // class makes this assignment throw ClassCastException.
      AppCompatImageView imageDashboardFilterItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageDashboardFilterItemCheck == null) {
        break missingId;
      }

      id = R.id.textview_dashboard_filter_item;
      TextView textviewDashboardFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (textviewDashboardFilterItem == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the row layout.
      return new NewDashboardFilterItemBinding((LinearLayout) rootView,
          imageDashboardFilterItemCheck, textviewDashboardFilterItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
