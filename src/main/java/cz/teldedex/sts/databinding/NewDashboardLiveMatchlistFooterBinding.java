/*
 * Binds R.layout._new_dashboard_live_matchlist_footer, whose root is itself a TextView with no
 * children to look up, so the binding only holds that view.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.teldedex.sts.R;

public final class NewDashboardLiveMatchlistFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private NewDashboardLiveMatchlistFooterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDashboardLiveMatchlistFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDashboardLiveMatchlistFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_dashboard_live_matchlist_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDashboardLiveMatchlistFooterBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected directly with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a TextView; otherwise a ClassCastException is
    // thrown.
    return new NewDashboardLiveMatchlistFooterBinding((TextView) rootView);
  }
}
