/*
 * Binds the coupon_combi_info_err_item layout: three TextViews, couponCombiInfoErrFrom,
 * couponCombiInfoErrId and couponCombiInfoErrTo, plus a plain View separator, inside a
 * LinearLayout root that is reachable only through getRoot. inflate creates the view and delegates
 * to bind, which resolves the four children in a fixed order and builds the holder only when all
 * are found.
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

public final class CouponCombiInfoErrItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponCombiInfoErrFrom;

  @NonNull
  public final TextView couponCombiInfoErrId;

  @NonNull
  public final View couponCombiInfoErrSeparator;

  @NonNull
  public final TextView couponCombiInfoErrTo;

  private CouponCombiInfoErrItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponCombiInfoErrFrom, @NonNull TextView couponCombiInfoErrId,
      @NonNull View couponCombiInfoErrSeparator, @NonNull TextView couponCombiInfoErrTo) {
    this.rootView = rootView;
    this.couponCombiInfoErrFrom = couponCombiInfoErrFrom;
    this.couponCombiInfoErrId = couponCombiInfoErrId;
    this.couponCombiInfoErrSeparator = couponCombiInfoErrSeparator;
    this.couponCombiInfoErrTo = couponCombiInfoErrTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCombiInfoErrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCombiInfoErrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root take the parent's layout params
    // while addView controls whether it is attached.
    View root = inflater.inflate(R.layout.coupon_combi_info_err_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCombiInfoErrItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order from, id, separator, to, and the first null breaks out with id
    // still set to that view's id; for example, a layout lacking both the separator and the to
    // text reports only the separator.
    missingId: {
      id = R.id.coupon_combi_info_err_from;
      TextView couponCombiInfoErrFrom = ViewBindings.findChildViewById(rootView, id);
      if (couponCombiInfoErrFrom == null) {
        break missingId;
      }

      id = R.id.coupon_combi_info_err_id;
      TextView couponCombiInfoErrId = ViewBindings.findChildViewById(rootView, id);
      if (couponCombiInfoErrId == null) {
        break missingId;
      }

      id = R.id.coupon_combi_info_err_separator;
      // Typed as View, the separator accepts any view class with this id.
      View couponCombiInfoErrSeparator = ViewBindings.findChildViewById(rootView, id);
      if (couponCombiInfoErrSeparator == null) {
        break missingId;
      }

      id = R.id.coupon_combi_info_err_to;
      TextView couponCombiInfoErrTo = ViewBindings.findChildViewById(rootView, id);
      if (couponCombiInfoErrTo == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // wrong root type.
      return new CouponCombiInfoErrItemBinding((LinearLayout) rootView, couponCombiInfoErrFrom,
          couponCombiInfoErrId, couponCombiInfoErrSeparator, couponCombiInfoErrTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
