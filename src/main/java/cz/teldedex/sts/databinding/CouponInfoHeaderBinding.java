/*
 * Binds the four required children of the coupon info header layout: inflate builds the layout,
 * bind finds the children, and the private constructor stores them. bind checks the views in the
 * order grip, open-coupon text, count, name. It throws at the first one that is missing, naming
 * its id. The panel binding also calls bind on its nested info header root.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View couponHeaderBarGrip;

  @NonNull
  public final TextView couponHeaderBarOpenCoupon;

  /**
   * The count and name ids also occur in the header bar layout. Lookups here are scoped to this
   * root, so inside the panel they resolve to this layout's views.
   */
  @NonNull
  public final TextView couponHeaderCount;

  @NonNull
  public final TextView couponHeaderName;

  private CouponInfoHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull View couponHeaderBarGrip, @NonNull TextView couponHeaderBarOpenCoupon,
      @NonNull TextView couponHeaderCount, @NonNull TextView couponHeaderName) {
    this.rootView = rootView;
    this.couponHeaderBarGrip = couponHeaderBarGrip;
    this.couponHeaderBarOpenCoupon = couponHeaderBarOpenCoupon;
    this.couponHeaderCount = couponHeaderCount;
    this.couponHeaderName = couponHeaderName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is this layout's own root; attaching is done below
    // only on request.
    View root = inflater.inflate(R.layout.coupon_info_header, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponInfoHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.coupon_header_bar_grip;
      View couponHeaderBarGrip = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderBarGrip == null) {
        break missingId;
      }

      id = R.id.coupon_header_bar_open_coupon;
      TextView couponHeaderBarOpenCoupon = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderBarOpenCoupon == null) {
        break missingId;
      }

      id = R.id.coupon_header_count;
      TextView couponHeaderCount = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderCount == null) {
        break missingId;
      }

      id = R.id.coupon_header_name;
      TextView couponHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderName == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of the wrong class
      // surfaces as ClassCastException only then.
      return new CouponInfoHeaderBinding((FrameLayout) rootView, couponHeaderBarGrip,
          couponHeaderBarOpenCoupon, couponHeaderCount, couponHeaderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
