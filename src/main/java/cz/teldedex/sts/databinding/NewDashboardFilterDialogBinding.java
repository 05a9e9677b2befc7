/*
 * Binds the dashboard filter dialog layout: a FrameLayout root containing a LinearLayout slider, a
 * ListView and a title TextView. Unlike the other bindings here, one public field,
 * layoutDashboardFilterDialogRoot, is the root view itself, so it and getRoot() return the same
 * FrameLayout. The inflate overloads create the tree and delegate to bind, which resolves the
 * three children and builds the object.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewDashboardFilterDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutDashboardFilterDialogRoot;

  @NonNull
  public final LinearLayout layoutDashboardFilterDialogSlider;

  @NonNull
  public final ListView listviewDashboardFilterDialog;

  @NonNull
  public final TextView textviewDashboardFilterDialogTitle;

  private NewDashboardFilterDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutDashboardFilterDialogRoot,
      @NonNull LinearLayout layoutDashboardFilterDialogSlider,
      @NonNull ListView listviewDashboardFilterDialog,
      @NonNull TextView textviewDashboardFilterDialogTitle) {
    this.rootView = rootView;
    this.layoutDashboardFilterDialogRoot = layoutDashboardFilterDialogRoot;
    this.layoutDashboardFilterDialogSlider = layoutDashboardFilterDialogSlider;
    this.listviewDashboardFilterDialog = listviewDashboardFilterDialog;
    this.textviewDashboardFilterDialogTitle = textviewDashboardFilterDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDashboardFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params, so
    // whoever shows the dialog must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDashboardFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching follows when requested. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout._new_dashboard_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDashboardFilterDialogBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root field is taken by casting rootView instead of by a lookup, because
      // findChildViewById searches only below the root and would never find it. This cast happens
      // before any lookup, so a non-FrameLayout root throws ClassCastException instead of
      // reporting a missing id.
      FrameLayout layoutDashboardFilterDialogRoot = (FrameLayout) rootView;

      // The first id assignment is here, and every break comes after it. That guarantees id is set
      // whenever the code after the block runs.
      id = R.id.layout_dashboard_filter_dialog_slider;
      LinearLayout layoutDashboardFilterDialogSlider = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashboardFilterDialogSlider == null) {
        break missingId;
      }

      id = R.id.listview_dashboard_filter_dialog;
      ListView listviewDashboardFilterDialog = ViewBindings.findChildViewById(rootView, id);
      if (listviewDashboardFilterDialog == null) {
        break missingId;
      }

      id = R.id.textview_dashboard_filter_dialog_title;
      TextView textviewDashboardFilterDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewDashboardFilterDialogTitle == null) {
        break missingId;
      }

      // The same FrameLayout is passed twice, as the private root and as
      // layoutDashboardFilterDialogRoot.
      return new NewDashboardFilterDialogBinding((FrameLayout) rootView,
          layoutDashboardFilterDialogRoot, layoutDashboardFilterDialogSlider,
          listviewDashboardFilterDialog, textviewDashboardFilterDialogTitle);
    }
    // Only the three looked-up children can reach this point. If the ListView is absent, the
    // message names R.id.listview_dashboard_filter_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
