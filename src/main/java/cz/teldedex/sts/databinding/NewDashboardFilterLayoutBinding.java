/*
 * Binds the dashboard filter layout: a LinearLayout root with a kind TextView and a name TextView.
 * It uses the same two child ids as NewDashboardCalendarFilterLayoutBinding but inflates its own
 * layout. The inflate methods create the tree and delegate to bind, which resolves both children
 * before constructing the object.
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

public final class NewDashboardFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDashboardFilterKind;

  @NonNull
  public final TextView textDashboardFilterName;

  private NewDashboardFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textDashboardFilterKind, @NonNull TextView textDashboardFilterName) {
    this.rootView = rootView;
    this.textDashboardFilterKind = textDashboardFilterKind;
    this.textDashboardFilterName = textDashboardFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDashboardFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDashboardFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout._new_dashboard_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDashboardFilterLayoutBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // The search stops at the first absent view. If only text_dashboard_filter_name is missing,
    // the kind lookup succeeds and the error names the name view.
    missingId: {
      id = R.id.text_dashboard_filter_kind;
      TextView textDashboardFilterKind = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardFilterKind == null) {
        break missingId;
      }

      id = R.id.text_dashboard_filter_name;
      TextView textDashboardFilterName = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardFilterName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new NewDashboardFilterLayoutBinding((LinearLayout) rootView, textDashboardFilterKind,
          textDashboardFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
