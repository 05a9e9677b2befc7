/*
 * Maps the coupon_settings layout onto typed fields: two plain Views and two AppCompatButtons
 * under a FrameLayout root. inflate creates the tree and calls bind. bind looks up the children in
 * a fixed order and returns a binding only when all four are present. Otherwise it throws a
 * NullPointerException whose message names the first missing id.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View couponContentBottomShadow;

  @NonNull
  public final View couponContentTopShadow;

  @NonNull
  public final AppCompatButton settingsCancelButton;

  @NonNull
  public final AppCompatButton settingsConfirmButton;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private CouponSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull View couponContentBottomShadow, @NonNull View couponContentTopShadow,
      @NonNull AppCompatButton settingsCancelButton, @NonNull AppCompatButton settingsConfirmButton) {
    this.rootView = rootView;
    this.couponContentBottomShadow = couponContentBottomShadow;
    this.couponContentTopShadow = couponContentTopShadow;
    this.settingsCancelButton = settingsCancelButton;
    this.settingsConfirmButton = settingsConfirmButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated FrameLayout itself, which bind needs.
    // When attachToParent is true, addView then runs on parent, so parent must not be null.
    View root = inflater.inflate(R.layout.coupon_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it on the id that failed. This block
    // order is the order in which missing views are reported.
    missingId: {
      id = R.id.coupon_content_bottom_shadow;
      View couponContentBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (couponContentBottomShadow == null) {
        break missingId;
      }

      id = R.id.coupon_content_top_shadow;
      View couponContentTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (couponContentTopShadow == null) {
        break missingId;
      }

      id = R.id.settings_cancel_button;
      AppCompatButton settingsCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsCancelButton == null) {
        break missingId;
      }

      id = R.id.settings_confirm_button;
      AppCompatButton settingsConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsConfirmButton == null) {
        break missingId;
      }

      // The root is cast, not looked up, and it must be a FrameLayout or the cast fails.
      return new CouponSettingsBinding((FrameLayout) rootView, couponContentBottomShadow,
          couponContentTopShadow, settingsCancelButton, settingsConfirmButton);
    }
    // For example, if the two shadows and the cancel button are found but the confirm button is
    // not, id still equals R.id.settings_confirm_button. getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
