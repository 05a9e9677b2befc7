/*
 * Binds the coupon_odds_accept_dialog layout, two AppCompatButtons and two TextViews under a
 * LinearLayout root, into final public fields. inflate creates the layout and delegates to bind.
 * bind resolves the four IDs in order and builds the object only when every one is found;
 * otherwise it throws for the first one missing.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponOddsAcceptDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton couponAcceptClose;

  @NonNull
  public final AppCompatButton couponAcceptConfirm;

  @NonNull
  public final TextView couponAcceptDesc;

  @NonNull
  public final TextView couponAcceptTitle;

  private CouponOddsAcceptDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton couponAcceptClose, @NonNull AppCompatButton couponAcceptConfirm,
      @NonNull TextView couponAcceptDesc, @NonNull TextView couponAcceptTitle) {
    this.rootView = rootView;
    this.couponAcceptClose = couponAcceptClose;
    this.couponAcceptConfirm = couponAcceptConfirm;
    this.couponAcceptDesc = couponAcceptDesc;
    this.couponAcceptTitle = couponAcceptTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponOddsAcceptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponOddsAcceptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the inflated view, not the parent, which
    // bind needs. Attaching is then done by hand, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.coupon_odds_accept_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponOddsAcceptDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.coupon_accept_close;
      // findChildViewById is generic, so its result is cast to AppCompatButton at this assignment.
      // A view with this ID but of another class throws ClassCastException here and never reaches
      // the null check.
      AppCompatButton couponAcceptClose = ViewBindings.findChildViewById(rootView, id);
      if (couponAcceptClose == null) {
        break missingId;
      }

      id = R.id.coupon_accept_confirm;
      AppCompatButton couponAcceptConfirm = ViewBindings.findChildViewById(rootView, id);
      if (couponAcceptConfirm == null) {
        break missingId;
      }

      id = R.id.coupon_accept_desc;
      TextView couponAcceptDesc = ViewBindings.findChildViewById(rootView, id);
      if (couponAcceptDesc == null) {
        break missingId;
      }

      id = R.id.coupon_accept_title;
      TextView couponAcceptTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponAcceptTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException only after all four children were found.
      return new CouponOddsAcceptDialogBinding((LinearLayout) rootView, couponAcceptClose,
          couponAcceptConfirm, couponAcceptDesc, couponAcceptTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full name from getResourceName, so the failure
    // reads as a resource name rather than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
