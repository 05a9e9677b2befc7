/*
 * Binds the coupon_sum_panel layout, whose root is a LinearLayout. The root holds a
 * ConstraintLayout used as the betting button, its text, a progress View and a TextView for the
 * total win value. inflate creates the tree and calls bind. bind resolves the four children by id
 * and reuses the root for the panel field. Any missing child ends in a NullPointerException that
 * names its resource id.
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

public final class CouponSumPanelBinding implements ViewBinding {
  /**
   * The root and couponSumPanelLay hold the same LinearLayout instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout couponBettingButton;

  @NonNull
  public final TextView couponBettingButtonText;

  /**
   * bind fills this field by casting the root, so it is never searched for among the children.
   */
  @NonNull
  public final LinearLayout couponSumPanelLay;

  @NonNull
  public final View couponTotalProgress;

  @NonNull
  public final TextView couponTotalWinValue;

  /**
   * The constructor is reachable only from bind, which guarantees that every argument was found.
   */
  private CouponSumPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout couponBettingButton, @NonNull TextView couponBettingButtonText,
      @NonNull LinearLayout couponSumPanelLay, @NonNull View couponTotalProgress,
      @NonNull TextView couponTotalWinValue) {
    this.rootView = rootView;
    this.couponBettingButton = couponBettingButton;
    this.couponBettingButtonText = couponBettingButtonText;
    this.couponSumPanelLay = couponSumPanelLay;
    this.couponTotalProgress = couponTotalProgress;
    this.couponTotalWinValue = couponTotalWinValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponSumPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponSumPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, root is the inflated LinearLayout itself and not parent, and
    // bind expects exactly that. Attaching is done by hand afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_sum_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponSumPanelBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps to the throw with id still set to the missing view's id.
    missingId: {
      id = R.id.coupon_betting_button;
      ConstraintLayout couponBettingButton = ViewBindings.findChildViewById(rootView, id);
      if (couponBettingButton == null) {
        break missingId;
      }

      id = R.id.coupon_betting_button_text;
      TextView couponBettingButtonText = ViewBindings.findChildViewById(rootView, id);
      if (couponBettingButtonText == null) {
        break missingId;
      }

      // The cast sits between lookups but does not change id, and a root of another type fails
      // here with ClassCastException instead of the missing-view error.
      LinearLayout couponSumPanelLay = (LinearLayout) rootView;

      id = R.id.coupon_total_progress;
      View couponTotalProgress = ViewBindings.findChildViewById(rootView, id);
      if (couponTotalProgress == null) {
        break missingId;
      }

      // Example: if the button, its text and the progress view are all found but this TextView is
      // not, id equals R.id.coupon_total_win_value when the break reaches the throw.
      id = R.id.coupon_total_win_value;
      TextView couponTotalWinValue = ViewBindings.findChildViewById(rootView, id);
      if (couponTotalWinValue == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as couponSumPanelLay.
      return new CouponSumPanelBinding((LinearLayout) rootView, couponBettingButton,
          couponBettingButtonText, couponSumPanelLay, couponTotalProgress, couponTotalWinValue);
    }
    // getResourceName converts the failing int id into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
