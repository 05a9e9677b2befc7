/*
 * Binds the coupon_combi_odd layout: a LinearLayout root, also exposed as couponCombiOddLay, with
 * an anchor View, a LinearLayout group button, a TextView for the group text and an
 * AppCompatImageView named drag. inflate creates the view and passes it to bind, which resolves
 * the four children by id in order and constructs the holder only when every one is found.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponCombiOddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout couponCombiOddLay;

  @NonNull
  public final View couponItemGroupAnchor;

  @NonNull
  public final LinearLayout couponItemGroupButton;

  @NonNull
  public final TextView couponItemGroupText;

  @NonNull
  public final AppCompatImageView drag;

  private CouponCombiOddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout couponCombiOddLay, @NonNull View couponItemGroupAnchor,
      @NonNull LinearLayout couponItemGroupButton, @NonNull TextView couponItemGroupText,
      @NonNull AppCompatImageView drag) {
    this.rootView = rootView;
    this.couponCombiOddLay = couponCombiOddLay;
    this.couponItemGroupAnchor = couponItemGroupAnchor;
    this.couponItemGroupButton = couponItemGroupButton;
    this.couponItemGroupText = couponItemGroupText;
    this.drag = drag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCombiOddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCombiOddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_combi_odd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCombiOddBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw with id still set to that child's id; for example a
    // layout lacking coupon_item_group_text reports that id, and drag is not looked up.
    missingId: {
      LinearLayout couponCombiOddLay = (LinearLayout) rootView;

      id = R.id.coupon_item_group_anchor;
      // The anchor is typed as View, so any view class with this id is accepted.
      View couponItemGroupAnchor = ViewBindings.findChildViewById(rootView, id);
      if (couponItemGroupAnchor == null) {
        break missingId;
      }

      id = R.id.coupon_item_group_button;
      LinearLayout couponItemGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (couponItemGroupButton == null) {
        break missingId;
      }

      id = R.id.coupon_item_group_text;
      TextView couponItemGroupText = ViewBindings.findChildViewById(rootView, id);
      if (couponItemGroupText == null) {
        break missingId;
      }

      id = R.id.drag;
      // The result is assigned to AppCompatImageView, so a view with this id of another class
      // fails with ClassCastException instead of the missing-view error.
      AppCompatImageView drag = ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
        break missingId;
      }

      return new CouponCombiOddBinding((LinearLayout) rootView, couponCombiOddLay,
          couponItemGroupAnchor, couponItemGroupButton, couponItemGroupText, drag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
