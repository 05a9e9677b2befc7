/*
 * Binds the coupon_combi_group_divider layout, a LinearLayout root, also exposed as
 * couponGroupDividerLay, holding a single plain View found as couponGroupFooterDiv. inflate
 * creates the view and passes it to bind, which performs the one lookup and throws if it fails.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponCombiGroupDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout couponGroupDividerLay;

  @NonNull
  public final View couponGroupFooterDiv;

  private CouponCombiGroupDividerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout couponGroupDividerLay, @NonNull View couponGroupFooterDiv) {
    this.rootView = rootView;
    this.couponGroupDividerLay = couponGroupDividerLay;
    this.couponGroupFooterDiv = couponGroupFooterDiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCombiGroupDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCombiGroupDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_combi_group_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCombiGroupDividerBinding bind(@NonNull View rootView) {
    // The root is cast before the labeled block, so a root of the wrong type raises
    // ClassCastException before the divider is searched for.
    LinearLayout couponGroupDividerLay = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.coupon_group_footer_div;
      // The divider is typed as a bare View, so any view class carrying this id is accepted.
      View couponGroupFooterDiv = ViewBindings.findChildViewById(rootView, id);
      if (couponGroupFooterDiv == null) {
        break missingId;
      }

      return new CouponCombiGroupDividerBinding((LinearLayout) rootView, couponGroupDividerLay,
          couponGroupFooterDiv);
    }
    // Reached only when the divider lookup broke out, so id here is R.id.coupon_group_footer_div,
    // the only value it can hold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
