/*
 * Binds one row of the coupon_page_settings_item layout, a description TextView, a check image and
 * a text TextView under a LinearLayout root, into final fields. It is used on its own through
 * inflate, and also through bind on rows included in CouponPageSettingsBinding. bind throws for
 * the first of the three IDs it cannot find.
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

public final class CouponPageSettingsItemBinding implements ViewBinding {
  /**
   * This is the row's root, and the three child views are all looked up beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponPageSettingsItemDescription;

  @NonNull
  public final AppCompatImageView couponPageSettingsItemImageCheck;

  @NonNull
  public final TextView couponPageSettingsItemText;

  private CouponPageSettingsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponPageSettingsItemDescription,
      @NonNull AppCompatImageView couponPageSettingsItemImageCheck,
      @NonNull TextView couponPageSettingsItemText) {
    this.rootView = rootView;
    this.couponPageSettingsItemDescription = couponPageSettingsItemDescription;
    this.couponPageSettingsItemImageCheck = couponPageSettingsItemImageCheck;
    this.couponPageSettingsItemText = couponPageSettingsItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponPageSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponPageSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as this row's LinearLayout rather than the parent. The add below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_page_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponPageSettingsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run description, image check, then text, so if several are missing the
      // description ID is reported first.
      id = R.id.coupon_page_settings_item_description;
      TextView couponPageSettingsItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (couponPageSettingsItemDescription == null) {
        break missingId;
      }

      id = R.id.coupon_page_settings_item_image_check;
      AppCompatImageView couponPageSettingsItemImageCheck = ViewBindings.findChildViewById(rootView, id);
      if (couponPageSettingsItemImageCheck == null) {
        break missingId;
      }

      id = R.id.coupon_page_settings_item_text;
      TextView couponPageSettingsItemText = ViewBindings.findChildViewById(rootView, id);
      if (couponPageSettingsItemText == null) {
        break missingId;
      }

      // The root is cast only here, after the three children are found, so a root that is not a
      // LinearLayout fails with ClassCastException at this point.
      return new CouponPageSettingsItemBinding((LinearLayout) rootView,
          couponPageSettingsItemDescription, couponPageSettingsItemImageCheck,
          couponPageSettingsItemText);
    }
    // When this row is included elsewhere, the exception names the missing inner ID and propagates
    // out of the caller's bind as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
