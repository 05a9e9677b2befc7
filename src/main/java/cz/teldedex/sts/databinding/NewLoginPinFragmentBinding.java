/*
 * Holds typed references to the views of the login PIN layout, created either by inflating that
 * layout or by binding an existing view tree. Both inflate overloads end in bind. bind looks up
 * each required child by id in a fixed order and hands the two PIN input blocks and the keypad to
 * their own binding classes. Only after every lookup succeeds does it build the instance through
 * the private constructor, so a returned binding has every field set. The first missing view stops
 * the lookup and raises a NullPointerException naming that id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

/**
 * Only bind calls the private constructor, so callers never see a half-filled binding; all fields
 * point into one view tree.
 */
public final class NewLoginPinFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonFinish;

  @NonNull
  public final AppCompatImageView imageButtonClose;

  /**
   * inputPin1 and inputPin2 are two separate nested bindings, each wrapping its own input block
   * with its own dots, cursor and error views.
   */
  @NonNull
  public final NewLoginPinInputBinding inputPin1;

  @NonNull
  public final NewLoginPinInputBinding inputPin2;

  @NonNull
  public final LinearLayout layoutFingerprintInfo;

  /**
   * Nested binding of the keypad panel, built by KeynumPanelWhiteBinding.bind while this class
   * binds.
   */
  @NonNull
  public final KeynumPanelWhiteBinding layoutKeynum;

  @NonNull
  public final LinearLayout layoutTabletRoot;

  @NonNull
  public final SwitchCompat switchUseFingerprint;

  @NonNull
  public final TextView textPinFingerprint;

  private NewLoginPinFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonFinish, @NonNull AppCompatImageView imageButtonClose,
      @NonNull NewLoginPinInputBinding inputPin1, @NonNull NewLoginPinInputBinding inputPin2,
      @NonNull LinearLayout layoutFingerprintInfo, @NonNull KeynumPanelWhiteBinding layoutKeynum,
      @NonNull LinearLayout layoutTabletRoot, @NonNull SwitchCompat switchUseFingerprint,
      @NonNull TextView textPinFingerprint) {
    this.rootView = rootView;
    this.buttonFinish = buttonFinish;
    this.imageButtonClose = imageButtonClose;
    this.inputPin1 = inputPin1;
    this.inputPin2 = inputPin2;
    this.layoutFingerprintInfo = layoutFingerprintInfo;
    this.layoutKeynum = layoutKeynum;
    this.layoutTabletRoot = layoutTabletRoot;
    this.switchUseFingerprint = switchUseFingerprint;
    this.textPinFingerprint = textPinFingerprint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLoginPinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static NewLoginPinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so root gets layout params suited to parent without
    // being added; the add happens below only on request.
    View root = inflater.inflate(R.layout._new_login_pin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLoginPinFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view, which is named in the error when it is missing
    int id;
    // Any null lookup leaves this labelled block by break, skipping the return and falling through
    // to the exception with id still set to that view's id.
    missingId: {
      id = R.id.button_finish;
      AppCompatButton buttonFinish = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinish == null) {
        break missingId;
      }

      id = R.id.image_button_close;
      AppCompatImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.input_pin_1;
      View inputPin1 = ViewBindings.findChildViewById(rootView, id);
      if (inputPin1 == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups here, so a missing view inside the first
      // input block is reported ahead of any missing view further down, such as
      // layout_fingerprint_info.
      NewLoginPinInputBinding binding_inputPin1 = NewLoginPinInputBinding.bind(inputPin1);

      id = R.id.input_pin_2;
      View inputPin2 = ViewBindings.findChildViewById(rootView, id);
      if (inputPin2 == null) {
        break missingId;
      }
      NewLoginPinInputBinding binding_inputPin2 = NewLoginPinInputBinding.bind(inputPin2);

      id = R.id.layout_fingerprint_info;
      LinearLayout layoutFingerprintInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFingerprintInfo == null) {
        break missingId;
      }

      id = R.id.layout_keynum;
      View layoutKeynum = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeynum == null) {
        break missingId;
      }
      KeynumPanelWhiteBinding binding_layoutKeynum = KeynumPanelWhiteBinding.bind(layoutKeynum);

      id = R.id.layout_tablet_root;
      LinearLayout layoutTabletRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabletRoot == null) {
        break missingId;
      }

      id = R.id.switch_use_fingerprint;
      SwitchCompat switchUseFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (switchUseFingerprint == null) {
        break missingId;
      }

      id = R.id.text_pin_fingerprint;
      TextView textPinFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (textPinFingerprint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even though every lookup succeeded.
      return new NewLoginPinFragmentBinding((LinearLayout) rootView, buttonFinish,
          imageButtonClose, binding_inputPin1, binding_inputPin2, layoutFingerprintInfo,
          binding_layoutKeynum, layoutTabletRoot, switchUseFingerprint, textPinFingerprint);
    }
    // For example, if button_finish is found but image_button_close is not, id holds
    // image_button_close and getResourceName returns a full name ending in id/image_button_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
