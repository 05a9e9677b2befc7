/*
 * Wraps the coupon info bar layout, a LinearLayout root with price, course and copy-related
 * children, in a holder of final typed fields. inflate creates the layout and optionally attaches
 * it, then bind resolves six children one after another. The first absent child aborts with an
 * exception naming it, and only a complete set reaches the private constructor. couponInfoBar
 * needs no search because it is the root view itself.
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

public final class NewCouponInfoBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; both are set from one cast in bind.
   */
  @NonNull
  public final LinearLayout couponInfoBar;

  @NonNull
  public final TextView couponInfoCourse;

  @NonNull
  public final TextView couponInfoPrice;

  @NonNull
  public final LinearLayout layoutCopyInfoBar;

  @NonNull
  public final LinearLayout layoutCopyNumberInfoBar;

  @NonNull
  public final LinearLayout layoutInfoCoupon;

  @NonNull
  public final TextView textCopyInfoBar;

  /**
   * The constructor is private, so instances come only through bind, which ensures every field is
   * non-null.
   */
  private NewCouponInfoBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout couponInfoBar,
      @NonNull TextView couponInfoCourse, @NonNull TextView couponInfoPrice,
      @NonNull LinearLayout layoutCopyInfoBar, @NonNull LinearLayout layoutCopyNumberInfoBar,
      @NonNull LinearLayout layoutInfoCoupon, @NonNull TextView textCopyInfoBar) {
    this.rootView = rootView;
    this.couponInfoBar = couponInfoBar;
    this.couponInfoCourse = couponInfoCourse;
    this.couponInfoPrice = couponInfoPrice;
    this.layoutCopyInfoBar = layoutCopyInfoBar;
    this.layoutCopyNumberInfoBar = layoutCopyNumberInfoBar;
    this.layoutInfoCoupon = layoutInfoCoupon;
    this.textCopyInfoBar = textCopyInfoBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCouponInfoBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCouponInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the layout's own root, which bind needs. parent
    // supplies only layout params, and addView attaches the view only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout._new_coupon_info_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCouponInfoBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is set, so a root that is not a LinearLayout fails here with
      // ClassCastException instead of taking the missing-view path.
      LinearLayout couponInfoBar = (LinearLayout) rootView;

      id = R.id.coupon_info_course;
      TextView couponInfoCourse = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoCourse == null) {
        break missingId;
      }

      id = R.id.coupon_info_price;
      TextView couponInfoPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoPrice == null) {
        break missingId;
      }

      id = R.id.layout_copy_info_bar;
      LinearLayout layoutCopyInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyInfoBar == null) {
        break missingId;
      }

      id = R.id.layout_copy_number_info_bar;
      LinearLayout layoutCopyNumberInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyNumberInfoBar == null) {
        break missingId;
      }

      id = R.id.layout_info_coupon;
      LinearLayout layoutInfoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoCoupon == null) {
        break missingId;
      }

      id = R.id.text_copy_info_bar;
      TextView textCopyInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (textCopyInfoBar == null) {
        break missingId;
      }

      return new NewCouponInfoBarBinding((LinearLayout) rootView, couponInfoBar, couponInfoCourse,
          couponInfoPrice, layoutCopyInfoBar, layoutCopyNumberInfoBar, layoutInfoCoupon,
          textCopyInfoBar);
    }
    // The order of lookups decides which id is reported when several are absent; with both
    // coupon_info_price and text_copy_info_bar missing, the message names coupon_info_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
