/*
 * Binds the coupon_multiwin_v2_input_panel layout, a LinearLayout root that holds a bet-per-coupon
 * group, texts for bet per split, and a split counter group with increase and decrease images and
 * info and value texts. inflate builds the hierarchy and passes it to bind, which looks up the
 * nine children in the order the fields are declared and casts the root last. The private
 * constructor is called only when every lookup succeeds. A missing child ends in a
 * NullPointerException that carries its resource name, so callers never get a binding with a null
 * field.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponMultiwinV2InputPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout couponMultiwinBetPerCouponButton;

  @NonNull
  public final TextView couponMultiwinBetPerCouponValue;

  @NonNull
  public final TextView couponMultiwinBetPerSplitCurrency;

  @NonNull
  public final TextView couponMultiwinBetPerSplitInfo;

  /**
   * A container for the counter. The decrease and increase images and the info and value texts are
   * found by searching from the root, not from this group, so they only need to sit somewhere
   * under the root.
   */
  @NonNull
  public final ConstraintLayout couponMultiwinSplitCounterButton;

  /**
   * Exposed as plain ImageViews; this class attaches no click handling to them.
   */
  @NonNull
  public final ImageView couponMultiwinSplitCounterDecrease;

  @NonNull
  public final ImageView couponMultiwinSplitCounterIncrease;

  @NonNull
  public final TextView couponMultiwinSplitCounterInfo;

  @NonNull
  public final TextView couponMultiwinSplitCounterValue;

  /**
   * The same object as rootView, because bind casts the root instead of looking up an id.
   */
  @NonNull
  public final LinearLayout couponMultiwinV2InputPanelLay;

  /**
   * Takes eleven parameters in declaration order; bind passes the root twice, once as rootView and
   * once as couponMultiwinV2InputPanelLay.
   */
  private CouponMultiwinV2InputPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout couponMultiwinBetPerCouponButton,
      @NonNull TextView couponMultiwinBetPerCouponValue,
      @NonNull TextView couponMultiwinBetPerSplitCurrency,
      @NonNull TextView couponMultiwinBetPerSplitInfo,
      @NonNull ConstraintLayout couponMultiwinSplitCounterButton,
      @NonNull ImageView couponMultiwinSplitCounterDecrease,
      @NonNull ImageView couponMultiwinSplitCounterIncrease,
      @NonNull TextView couponMultiwinSplitCounterInfo,
      @NonNull TextView couponMultiwinSplitCounterValue,
      @NonNull LinearLayout couponMultiwinV2InputPanelLay) {
    this.rootView = rootView;
    this.couponMultiwinBetPerCouponButton = couponMultiwinBetPerCouponButton;
    this.couponMultiwinBetPerCouponValue = couponMultiwinBetPerCouponValue;
    this.couponMultiwinBetPerSplitCurrency = couponMultiwinBetPerSplitCurrency;
    this.couponMultiwinBetPerSplitInfo = couponMultiwinBetPerSplitInfo;
    this.couponMultiwinSplitCounterButton = couponMultiwinSplitCounterButton;
    this.couponMultiwinSplitCounterDecrease = couponMultiwinSplitCounterDecrease;
    this.couponMultiwinSplitCounterIncrease = couponMultiwinSplitCounterIncrease;
    this.couponMultiwinSplitCounterInfo = couponMultiwinSplitCounterInfo;
    this.couponMultiwinSplitCounterValue = couponMultiwinSplitCounterValue;
    this.couponMultiwinV2InputPanelLay = couponMultiwinV2InputPanelLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponMultiwinV2InputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponMultiwinV2InputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachToParent set to true
    // requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.coupon_multiwin_v2_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponMultiwinV2InputPanelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      // Each step assigns id before searching, so a break leaves the failing id in place. For
      // example, a missing decrease image stops the search at the sixth lookup, and the last three
      // lookups are skipped.
      id = R.id.coupon_multiwin_bet_per_coupon_button;
      ConstraintLayout couponMultiwinBetPerCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (couponMultiwinBetPerCouponButton == null) {
        break missingId;
      }

      id = R.id.coupon_multiwin_bet_per_coupon_value;
      TextView couponMultiwinBetPerCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (couponMultiwinBetPerCouponValue == null) {
        break missingId;
      }

      id = R.id.coupon_multiwin_bet_per_split_currency;
      TextView couponMultiwinBetPerSplitCurrency = ViewBindings.findChildViewById(rootView, id);
      if (couponMultiwinBetPerSplitCurrency == null) {
        break missingId;
      }

      id = R.id.coupon_multiwin_bet_per_split_info;
      TextView couponMultiwinBetPerSplitInfo = ViewBindings.findChildViewById(rootView, id);
      if (couponMultiwinBetPerSplitInfo == null) {
        break missingId;
      }

      id = R.id.coupon_multiwin_split_counter_button;
      ConstraintLayout couponMultiwinSplitCounterButton = ViewBindings.findChildViewById(rootView, id);
      if (couponMultiwinSplitCounterButton == null) {
        break missingId;
      }

      id = R.id.coupon_multiwin_split_counter_decrease;
      ImageView couponMultiwinSplitCounterDecrease = ViewBindings.findChildViewById(rootView, id);
      if (couponMultiwinSplitCounterDecrease == null) {
        break missingId;
      }

      id = R.id.coupon_multiwin_split_counter_increase;
      ImageView couponMultiwinSplitCounterIncrease = ViewBindings.findChildViewById(rootView, id);
      if (couponMultiwinSplitCounterIncrease == null) {
        break missingId;
      }

      id = R.id.coupon_multiwin_split_counter_info;
      TextView couponMultiwinSplitCounterInfo = ViewBindings.findChildViewById(rootView, id);
      if (couponMultiwinSplitCounterInfo == null) {
        break missingId;
      }

      id = R.id.coupon_multiwin_split_counter_value;
      TextView couponMultiwinSplitCounterValue = ViewBindings.findChildViewById(rootView, id);
      if (couponMultiwinSplitCounterValue == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of the wrong type fails with
      // ClassCastException only when all nine children exist.
      LinearLayout couponMultiwinV2InputPanelLay = (LinearLayout) rootView;

      return new CouponMultiwinV2InputPanelBinding((LinearLayout) rootView,
          couponMultiwinBetPerCouponButton, couponMultiwinBetPerCouponValue,
          couponMultiwinBetPerSplitCurrency, couponMultiwinBetPerSplitInfo,
          couponMultiwinSplitCounterButton, couponMultiwinSplitCounterDecrease,
          couponMultiwinSplitCounterIncrease, couponMultiwinSplitCounterInfo,
          couponMultiwinSplitCounterValue, couponMultiwinV2InputPanelLay);
    }
    // getResourceName turns the id into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
