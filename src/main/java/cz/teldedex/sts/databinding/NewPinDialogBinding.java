/*
 * Wraps the PIN dialog layout, whose RelativeLayout root holds fingerprint and PIN sections, a
 * logo, a guideline, several texts and two included sub-layouts. bind makes thirteen lookups in
 * field order; two of the found views, the PIN input and the keypad, are passed to their own
 * binding classes and stored as those bindings. Any missing view ends the walk with a
 * NullPointerException naming its ID, and rootDialogLayout is simply the root again.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.FingerPrintImage;

public final class NewPinDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FingerPrintImage fingerprintIcon;

  @NonNull
  public final Guideline guidelineVerticalTop;

  @NonNull
  public final AppCompatImageView imageSplashLogo;

  /**
   * Holds the binding built by passing the view found under R.id.input_pin to
   * NewLoginPinInputBinding.bind, not the view itself.
   */
  @NonNull
  public final NewLoginPinInputBinding inputPin;

  @NonNull
  public final LinearLayout layoutFingerprint;

  /**
   * Like inputPin, this is a nested binding built from the view found under R.id.layout_keynum.
   */
  @NonNull
  public final KeynumPanelWhiteTransparentWithoutLettersBinding layoutKeynum;

  @NonNull
  public final LinearLayout layoutPin;

  @NonNull
  public final LinearLayout layoutPinButtons;

  /**
   * The same object as rootView, taken by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout rootDialogLayout;

  @NonNull
  public final TextView textFingerprintDesc;

  @NonNull
  public final TextView textFingerprintTitle;

  @NonNull
  public final TextView textviewEnterPin;

  @NonNull
  public final TextView textviewFingerprintLogout;

  @NonNull
  public final TextView textviewPinLogout;

  private NewPinDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FingerPrintImage fingerprintIcon, @NonNull Guideline guidelineVerticalTop,
      @NonNull AppCompatImageView imageSplashLogo, @NonNull NewLoginPinInputBinding inputPin,
      @NonNull LinearLayout layoutFingerprint,
      @NonNull KeynumPanelWhiteTransparentWithoutLettersBinding layoutKeynum,
      @NonNull LinearLayout layoutPin, @NonNull LinearLayout layoutPinButtons,
      @NonNull RelativeLayout rootDialogLayout, @NonNull TextView textFingerprintDesc,
      @NonNull TextView textFingerprintTitle, @NonNull TextView textviewEnterPin,
      @NonNull TextView textviewFingerprintLogout, @NonNull TextView textviewPinLogout) {
    this.rootView = rootView;
    this.fingerprintIcon = fingerprintIcon;
    this.guidelineVerticalTop = guidelineVerticalTop;
    this.imageSplashLogo = imageSplashLogo;
    this.inputPin = inputPin;
    this.layoutFingerprint = layoutFingerprint;
    this.layoutKeynum = layoutKeynum;
    this.layoutPin = layoutPin;
    this.layoutPinButtons = layoutPinButtons;
    this.rootDialogLayout = rootDialogLayout;
    this.textFingerprintDesc = textFingerprintDesc;
    this.textFingerprintTitle = textFingerprintTitle;
    this.textviewEnterPin = textviewEnterPin;
    this.textviewFingerprintLogout = textviewFingerprintLogout;
    this.textviewPinLogout = textviewPinLogout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the RelativeLayout itself, which bind casts; a supplied parent
    // only lends layout parameters, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout._new_pin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPinDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are missing, the first one in this
      // sequence, starting with fingerprint_icon, is the one named.
      id = R.id.fingerprint_icon;
      FingerPrintImage fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_top;
      Guideline guidelineVerticalTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalTop == null) {
        break missingId;
      }

      id = R.id.image_splash_logo;
      AppCompatImageView imageSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageSplashLogo == null) {
        break missingId;
      }

      id = R.id.input_pin;
      // Fetched as a plain View because it is bound through another binding class instead of being
      // stored directly.
      View inputPin = ViewBindings.findChildViewById(rootView, id);
      if (inputPin == null) {
        break missingId;
      }
      // This runs before the later lookups, so any exception from this bind call propagates ahead
      // of a missing-view error for views further down.
      NewLoginPinInputBinding binding_inputPin = NewLoginPinInputBinding.bind(inputPin);

      id = R.id.layout_fingerprint;
      LinearLayout layoutFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (layoutFingerprint == null) {
        break missingId;
      }

      id = R.id.layout_keynum;
      // Same pattern as input_pin: a null result breaks out with layout_keynum as the reported ID
      // before any nested binding is attempted.
      View layoutKeynum = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeynum == null) {
        break missingId;
      }
      KeynumPanelWhiteTransparentWithoutLettersBinding binding_layoutKeynum = KeynumPanelWhiteTransparentWithoutLettersBinding.bind(layoutKeynum);

      id = R.id.layout_pin;
      LinearLayout layoutPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPin == null) {
        break missingId;
      }

      id = R.id.layout_pin_buttons;
      LinearLayout layoutPinButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinButtons == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after the first eight views are found and before the text views
      // are checked.
      RelativeLayout rootDialogLayout = (RelativeLayout) rootView;

      id = R.id.text_fingerprint_desc;
      TextView textFingerprintDesc = ViewBindings.findChildViewById(rootView, id);
      if (textFingerprintDesc == null) {
        break missingId;
      }

      id = R.id.text_fingerprint_title;
      TextView textFingerprintTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFingerprintTitle == null) {
        break missingId;
      }

      id = R.id.textview_enter_pin;
      TextView textviewEnterPin = ViewBindings.findChildViewById(rootView, id);
      if (textviewEnterPin == null) {
        break missingId;
      }

      id = R.id.textview_fingerprint_logout;
      TextView textviewFingerprintLogout = ViewBindings.findChildViewById(rootView, id);
      if (textviewFingerprintLogout == null) {
        break missingId;
      }

      id = R.id.textview_pin_logout;
      TextView textviewPinLogout = ViewBindings.findChildViewById(rootView, id);
      if (textviewPinLogout == null) {
        break missingId;
      }

      // Passes the nested bindings rather than the raw include views, and casts the root a second
      // time for rootView, so rootView and rootDialogLayout hold the same object.
      return new NewPinDialogBinding((RelativeLayout) rootView, fingerprintIcon,
          guidelineVerticalTop, imageSplashLogo, binding_inputPin, layoutFingerprint,
          binding_layoutKeynum, layoutPin, layoutPinButtons, rootDialogLayout, textFingerprintDesc,
          textFingerprintTitle, textviewEnterPin, textviewFingerprintLogout, textviewPinLogout);
    }
    // Example: if only textview_pin_logout is absent, all earlier lookups succeed, id still holds
    // R.id.textview_pin_logout, and the message ends with id/textview_pin_logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
