/*
 * Holds typed references to the views of the empty-coupon panel layout, whose root is a
 * ConstraintLayout. Callers inflate the layout or pass an existing root to bind. bind checks four
 * children in turn, stops at the first one missing and throws with its resource name; otherwise it
 * builds the holder. couponEmptyPanel and rootView are the same object, because the panel's own
 * view is the root rather than a child.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewCouponEmptyPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView NewCouponEmptyPanelPicture;

  @NonNull
  public final TextView NewCouponEmptyPanelSmallText;

  /**
   * Same instance as rootView, set from the cast in bind rather than found by a child lookup.
   */
  @NonNull
  public final ConstraintLayout couponEmptyPanel;

  @NonNull
  public final LinearLayout couponEmptyPanelItems;

  @NonNull
  public final TextView textEmptyCoupon;

  private NewCouponEmptyPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView NewCouponEmptyPanelPicture,
      @NonNull TextView NewCouponEmptyPanelSmallText,
      @NonNull ConstraintLayout couponEmptyPanel, @NonNull LinearLayout couponEmptyPanelItems,
      @NonNull TextView textEmptyCoupon) {
    this.rootView = rootView;
    this.NewCouponEmptyPanelPicture = NewCouponEmptyPanelPicture;
    this.NewCouponEmptyPanelSmallText = NewCouponEmptyPanelSmallText;
    this.couponEmptyPanel = couponEmptyPanel;
    this.couponEmptyPanelItems = couponEmptyPanelItems;
    this.textEmptyCoupon = textEmptyCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCouponEmptyPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCouponEmptyPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which is what bind
    // expects; parent is used only for layout params until the optional addView below.
    View root = inflater.inflate(R.layout._new_coupon_empty_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCouponEmptyPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id._new_coupon_empty_panel_picture;
      AppCompatImageView NewCouponEmptyPanelPicture = ViewBindings.findChildViewById(rootView, id);
      if (NewCouponEmptyPanelPicture == null) {
        break missingId;
      }

      id = R.id._new_coupon_empty_panel_small_text;
      TextView NewCouponEmptyPanelSmallText = ViewBindings.findChildViewById(rootView, id);
      if (NewCouponEmptyPanelSmallText == null) {
        break missingId;
      }

      // The root itself plays this role, so no lookup or id assignment happens here; a root of
      // another type fails with ClassCastException, not with the missing-view exception.
      ConstraintLayout couponEmptyPanel = (ConstraintLayout) rootView;

      id = R.id.coupon_empty_panel_items;
      LinearLayout couponEmptyPanelItems = ViewBindings.findChildViewById(rootView, id);
      if (couponEmptyPanelItems == null) {
        break missingId;
      }

      id = R.id.text_empty_coupon;
      TextView textEmptyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyCoupon == null) {
        break missingId;
      }

      return new NewCouponEmptyPanelBinding((ConstraintLayout) rootView,
          NewCouponEmptyPanelPicture, NewCouponEmptyPanelSmallText, couponEmptyPanel,
          couponEmptyPanelItems, textEmptyCoupon);
    }
    // Reached only by a break, with id holding the failed lookup; for example, if the chain fails
    // at its last step, the message names text_empty_coupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
