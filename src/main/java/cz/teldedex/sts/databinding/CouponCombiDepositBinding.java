/*
 * Binds the coupon_combi_deposit layout, a LinearLayout root holding two count texts, a count
 * panel and two included coupon input sections. inflate produces the view and hands it to bind,
 * which looks up each child by id in a fixed order and builds the holder only when every lookup
 * succeeds. The two included sections are exposed as CouponInputBinding objects obtained through
 * CouponInputBinding.bind rather than as raw views. The root also doubles as
 * couponCombiDepositLay, so that field and getRoot return the same object.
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

public final class CouponCombiDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout couponCombiDepositLay;

  @NonNull
  public final TextView couponDepositCombiCount;

  @NonNull
  public final TextView couponDepositItemCount;

  @NonNull
  public final LinearLayout couponDepositItemCountPanel;

  @NonNull
  public final CouponInputBinding couponDepositSum;

  @NonNull
  public final CouponInputBinding couponDepositSumCombi;

  private CouponCombiDepositBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout couponCombiDepositLay, @NonNull TextView couponDepositCombiCount,
      @NonNull TextView couponDepositItemCount, @NonNull LinearLayout couponDepositItemCountPanel,
      @NonNull CouponInputBinding couponDepositSum,
      @NonNull CouponInputBinding couponDepositSumCombi) {
    this.rootView = rootView;
    this.couponCombiDepositLay = couponCombiDepositLay;
    this.couponDepositCombiCount = couponDepositCombiCount;
    this.couponDepositItemCount = couponDepositItemCount;
    this.couponDepositItemCountPanel = couponDepositItemCountPanel;
    this.couponDepositSum = couponDepositSum;
    this.couponDepositSumCombi = couponDepositSumCombi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCombiDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCombiDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately by addView so
    // that the same bind path serves both attached and detached views.
    View root = inflater.inflate(R.layout.coupon_combi_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCombiDepositBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the throw below, with id still
    // holding the id that was last tried; for example, if coupon_deposit_item_count is absent, id
    // equals R.id.coupon_deposit_item_count when the break happens and the exception names that
    // view.
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before any child
      // lookup.
      LinearLayout couponCombiDepositLay = (LinearLayout) rootView;

      id = R.id.coupon_deposit_combi_count;
      TextView couponDepositCombiCount = ViewBindings.findChildViewById(rootView, id);
      if (couponDepositCombiCount == null) {
        break missingId;
      }

      id = R.id.coupon_deposit_item_count;
      TextView couponDepositItemCount = ViewBindings.findChildViewById(rootView, id);
      if (couponDepositItemCount == null) {
        break missingId;
      }

      id = R.id.coupon_deposit_item_count_panel;
      LinearLayout couponDepositItemCountPanel = ViewBindings.findChildViewById(rootView, id);
      if (couponDepositItemCountPanel == null) {
        break missingId;
      }

      id = R.id.coupon_deposit_sum;
      View couponDepositSum = ViewBindings.findChildViewById(rootView, id);
      if (couponDepositSum == null) {
        break missingId;
      }
      // The included view is replaced by its own binding; the second include below is wrapped the
      // same way.
      CouponInputBinding binding_couponDepositSum = CouponInputBinding.bind(couponDepositSum);

      id = R.id.coupon_deposit_sum_combi;
      View couponDepositSumCombi = ViewBindings.findChildViewById(rootView, id);
      if (couponDepositSumCombi == null) {
        break missingId;
      }
      CouponInputBinding binding_couponDepositSumCombi = CouponInputBinding.bind(couponDepositSumCombi);

      return new CouponCombiDepositBinding((LinearLayout) rootView, couponCombiDepositLay,
          couponDepositCombiCount, couponDepositItemCount, couponDepositItemCountPanel,
          binding_couponDepositSum, binding_couponDepositSumCombi);
    }
    // This line is only reached through a break. The name is the full resource name, for example
    // "cz.teldedex.sts:id/coupon_deposit_sum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
