/*
 * Binds the views of the coupon_page_settings_num_item layout to typed fields. inflate builds the
 * view tree and passes its root to bind. bind finds each required child by id and stops with the
 * resource name of the first one that is absent. The finished object holds the root, a TextView
 * and an AppCompatEditText, and it exposes the root a second time as the wrapper field.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponPageSettingsNumItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currency;

  @NonNull
  public final AppCompatEditText settingsPresetValue;

  /**
   * This is the same object as rootView. bind casts the root into this field instead of searching
   * for it among the children.
   */
  @NonNull
  public final ConstraintLayout settingsPresetWrapper;

  private CouponPageSettingsNumItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currency, @NonNull AppCompatEditText settingsPresetValue,
      @NonNull ConstraintLayout settingsPresetWrapper) {
    this.rootView = rootView;
    this.currency = currency;
    this.settingsPresetValue = settingsPresetValue;
    this.settingsPresetWrapper = settingsPresetWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponPageSettingsNumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form inflates with default layout parameters and does not attach the result
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponPageSettingsNumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, so
    // bind always receives that root; a non-null parent still supplies the layout parameters.
    // Attaching happens by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_page_settings_num_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponPageSettingsNumItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block and skips the return. id still holds the
    // id that was not found.
    missingId: {
      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.settings_preset_value;
      AppCompatEditText settingsPresetValue = ViewBindings.findChildViewById(rootView, id);
      if (settingsPresetValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the NullPointerException below, if the inflated
      // root is not a ConstraintLayout.
      ConstraintLayout settingsPresetWrapper = (ConstraintLayout) rootView;

      return new CouponPageSettingsNumItemBinding((ConstraintLayout) rootView, currency,
          settingsPresetValue, settingsPresetWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
