/*
 * Wraps the root of the coupon_win_info_separator layout, which has no child views bound, so the
 * binding holds only the root. inflate builds the view and bind wraps whatever view it is given,
 * of any type.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.teldedex.sts.R;

public final class CouponWinInfoSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CouponWinInfoSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponWinInfoSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponWinInfoSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_win_info_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponWinInfoSeparatorBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, yet a null from a caller is still caught here and
    // reported with the message rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CouponWinInfoSeparatorBinding(rootView);
  }
}
