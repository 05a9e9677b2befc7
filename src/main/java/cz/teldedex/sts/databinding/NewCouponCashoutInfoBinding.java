/*
 * Binds a layout whose LinearLayout root holds one required TextView. inflate builds the layout
 * and passes its root to bind, which either fills both fields or throws.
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

public final class NewCouponCashoutInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashoutInfoButton;

  private NewCouponCashoutInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cashoutInfoButton) {
    this.rootView = rootView;
    this.cashoutInfoButton = cashoutInfoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCouponCashoutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCouponCashoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching through addView keeps root as the layout's own top view. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout._new_coupon_cashout_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCouponCashoutInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cashout_info_button;
      TextView cashoutInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (cashoutInfoButton == null) {
        break missingId;
      }

      return new NewCouponCashoutInfoBinding((LinearLayout) rootView, cashoutInfoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
