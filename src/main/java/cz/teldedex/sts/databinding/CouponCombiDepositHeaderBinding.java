/*
 * Binds the coupon_combi_deposit_header layout; bind looks up no children, and the LinearLayout
 * root is the only view it exposes, both through getRoot and as depositHeaderWrapper. inflate
 * builds the view, optionally adds it to the given parent, and passes it to bind.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.teldedex.sts.R;

public final class CouponCombiDepositHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout depositHeaderWrapper;

  private CouponCombiDepositHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout depositHeaderWrapper) {
    this.rootView = rootView;
    this.depositHeaderWrapper = depositHeaderWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCombiDepositHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCombiDepositHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_combi_deposit_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCombiDepositHeaderBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, because casting null never
    // throws; the exception message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout depositHeaderWrapper = (LinearLayout) rootView;

    return new CouponCombiDepositHeaderBinding((LinearLayout) rootView, depositHeaderWrapper);
  }
}
