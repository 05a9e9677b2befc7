/*
 * Provides typed access to the views of the coupon_stake_change layout: a close image button,
 * cancel and confirm buttons, and two TextViews inside a FrameLayout root. Callers either inflate
 * the layout through one of the two inflate overloads or pass an existing root to bind. Both
 * routes end in bind, which checks every child by id before building the object. All five child
 * fields are therefore non-null on any returned instance.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponStakeChangeBinding implements ViewBinding {
  /**
   * This field is kept private and exposed only through getRoot, which narrows the return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton couponSettingsCloseButton;

  @NonNull
  public final AppCompatButton settingsCancelButton;

  @NonNull
  public final AppCompatButton settingsConfirmButton;

  @NonNull
  public final TextView stakeChangedDescription;

  @NonNull
  public final TextView stakeChangedTitle;

  /**
   * The constructor only stores references. All checking happens in bind before it is called.
   */
  private CouponStakeChangeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton couponSettingsCloseButton,
      @NonNull AppCompatButton settingsCancelButton, @NonNull AppCompatButton settingsConfirmButton,
      @NonNull TextView stakeChangedDescription, @NonNull TextView stakeChangedTitle) {
    this.rootView = rootView;
    this.couponSettingsCloseButton = couponSettingsCloseButton;
    this.settingsCancelButton = settingsCancelButton;
    this.settingsConfirmButton = settingsConfirmButton;
    this.stakeChangedDescription = stakeChangedDescription;
    this.stakeChangedTitle = stakeChangedTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponStakeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as calling inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponStakeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root instead of parent. The optional
    // addView that follows attaches it, and it requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.coupon_stake_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponStakeChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so execution reaches the throw below with
    // id naming the first absent view.
    missingId: {
      id = R.id.coupon_settings_close_button;
      AppCompatImageButton couponSettingsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (couponSettingsCloseButton == null) {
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

      // Example: if the close, cancel and confirm buttons exist but this description does not, the
      // break happens here. The exception then names stake_changed_description, and the title is
      // never searched for.
      id = R.id.stake_changed_description;
      TextView stakeChangedDescription = ViewBindings.findChildViewById(rootView, id);
      if (stakeChangedDescription == null) {
        break missingId;
      }

      id = R.id.stake_changed_title;
      TextView stakeChangedTitle = ViewBindings.findChildViewById(rootView, id);
      if (stakeChangedTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a lookup, so a layout whose root has another type
      // fails here with a ClassCastException.
      return new CouponStakeChangeBinding((FrameLayout) rootView, couponSettingsCloseButton,
          settingsCancelButton, settingsConfirmButton, stakeChangedDescription, stakeChangedTitle);
    }
    // This line runs only after a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
