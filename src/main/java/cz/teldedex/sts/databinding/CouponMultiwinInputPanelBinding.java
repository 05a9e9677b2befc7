/*
 * Binds the coupon_multiwin_input_panel layout, whose LinearLayout root holds two ConstraintLayout
 * groups, each with its own TextViews for info, value and currency. inflate creates the hierarchy
 * and passes it to bind, which finds the eight children in a fixed order and also exposes the root
 * a second time as couponMultiwinInputPanelLay. Callers get either a binding in which every field
 * is non-null or an exception. A missing id stops the search at that view, so the ids after it are
 * never checked.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponMultiwinInputPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponMaxSplitCurrency;

  /**
   * Refers to the same LinearLayout as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout couponMultiwinInputPanelLay;

  /**
   * A ConstraintLayout group. Its info and value TextViews are separate fields found by searching
   * from the root, not from this group.
   */
  @NonNull
  public final ConstraintLayout couponMultiwinMaxSplitButton;

  @NonNull
  public final TextView couponMultiwinMaxSplitInfo;

  @NonNull
  public final TextView couponMultiwinMaxSplitValue;

  @NonNull
  public final ConstraintLayout couponMultiwinTotalBetButton;

  @NonNull
  public final TextView couponMultiwinTotalBetCurrency;

  @NonNull
  public final TextView couponMultiwinTotalBetInfo;

  @NonNull
  public final TextView couponMultiwinTotalBetValue;

  /**
   * Private, and bind is its only caller; bind passes rootView twice, once as the root and once as
   * couponMultiwinInputPanelLay.
   */
  private CouponMultiwinInputPanelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponMaxSplitCurrency, @NonNull LinearLayout couponMultiwinInputPanelLay,
      @NonNull ConstraintLayout couponMultiwinMaxSplitButton,
      @NonNull TextView couponMultiwinMaxSplitInfo, @NonNull TextView couponMultiwinMaxSplitValue,
      @NonNull ConstraintLayout couponMultiwinTotalBetButton,
      @NonNull TextView couponMultiwinTotalBetCurrency,
      @NonNull TextView couponMultiwinTotalBetInfo,
      @NonNull TextView couponMultiwinTotalBetValue) {
    this.rootView = rootView;
    this.couponMaxSplitCurrency = couponMaxSplitCurrency;
    this.couponMultiwinInputPanelLay = couponMultiwinInputPanelLay;
    this.couponMultiwinMaxSplitButton = couponMultiwinMaxSplitButton;
    this.couponMultiwinMaxSplitInfo = couponMultiwinMaxSplitInfo;
    this.couponMultiwinMaxSplitValue = couponMultiwinMaxSplitValue;
    this.couponMultiwinTotalBetButton = couponMultiwinTotalBetButton;
    this.couponMultiwinTotalBetCurrency = couponMultiwinTotalBetCurrency;
    this.couponMultiwinTotalBetInfo = couponMultiwinTotalBetInfo;
    this.couponMultiwinTotalBetValue = couponMultiwinTotalBetValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponMultiwinInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root stays detached until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponMultiwinInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root.
    // Attaching happens by hand below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.coupon_multiwin_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponMultiwinInputPanelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. If coupon_max_split_currency is missing,
      // the method stops here and the other seven ids are never checked.
      id = R.id.coupon_max_split_currency;
      TextView couponMaxSplitCurrency = ViewBindings.findChildViewById(rootView, id);
      if (couponMaxSplitCurrency == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a LinearLayout but does contain the
      // currency view throws ClassCastException here, while a root that lacks that view throws the
      // missing-view exception first.
      LinearLayout couponMultiwinInputPanelLay = (LinearLayout) rootView;

      id = R.id.coupon_multiwin_max_split_button;
      ConstraintLayout couponMultiwinMaxSplitButton = ViewBindings.findChildViewById(rootView, id);
      if (couponMultiwinMaxSplitButton == null) {
        break missingId;
      }

      id = R.id.coupon_multiwin_max_split_info;
      TextView couponMultiwinMaxSplitInfo = ViewBindings.findChildViewById(rootView, id);
      if (couponMultiwinMaxSplitInfo == null) {
        break missingId;
      }

      id = R.id.coupon_multiwin_max_split_value;
      TextView couponMultiwinMaxSplitValue = ViewBindings.findChildViewById(rootView, id);
      if (couponMultiwinMaxSplitValue == null) {
        break missingId;
      }

      id = R.id.coupon_multiwin_total_bet_button;
      ConstraintLayout couponMultiwinTotalBetButton = ViewBindings.findChildViewById(rootView, id);
      if (couponMultiwinTotalBetButton == null) {
        break missingId;
      }

      id = R.id.coupon_multiwin_total_bet_currency;
      TextView couponMultiwinTotalBetCurrency = ViewBindings.findChildViewById(rootView, id);
      if (couponMultiwinTotalBetCurrency == null) {
        break missingId;
      }

      id = R.id.coupon_multiwin_total_bet_info;
      TextView couponMultiwinTotalBetInfo = ViewBindings.findChildViewById(rootView, id);
      if (couponMultiwinTotalBetInfo == null) {
        break missingId;
      }

      id = R.id.coupon_multiwin_total_bet_value;
      TextView couponMultiwinTotalBetValue = ViewBindings.findChildViewById(rootView, id);
      if (couponMultiwinTotalBetValue == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every @NonNull field holds a
      // real view.
      return new CouponMultiwinInputPanelBinding((LinearLayout) rootView, couponMaxSplitCurrency,
          couponMultiwinInputPanelLay, couponMultiwinMaxSplitButton, couponMultiwinMaxSplitInfo,
          couponMultiwinMaxSplitValue, couponMultiwinTotalBetButton, couponMultiwinTotalBetCurrency,
          couponMultiwinTotalBetInfo, couponMultiwinTotalBetValue);
    }
    // id still holds the id of the lookup that failed, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
