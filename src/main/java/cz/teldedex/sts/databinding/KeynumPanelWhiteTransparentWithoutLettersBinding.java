/*
 * Binds keynum_panel_white_transparent_without_letters, a keypad with a LinearLayout root. The
 * root holds ten digit panels, a delete panel, a clear panel that is a FrameLayout, a TextView for
 * clear and an AppCompatImageView named textDialogSwitchToFingerptintDialog. Inflation goes
 * through bind, which resolves all fourteen children in order. It returns a binding only when
 * every one is present and otherwise throws a NullPointerException naming the first missing ID.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

/**
 * Fields carry the layout's own view types, so panelDigitClear is a FrameLayout here, while the
 * other keypad binding types it as a LinearLayout. Code that handles both keypads cannot hold
 * their clear panels in one LinearLayout variable.
 */
public final class KeynumPanelWhiteTransparentWithoutLettersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout panelDigit0;

  @NonNull
  public final LinearLayout panelDigit1;

  @NonNull
  public final LinearLayout panelDigit2;

  @NonNull
  public final LinearLayout panelDigit3;

  @NonNull
  public final LinearLayout panelDigit4;

  @NonNull
  public final LinearLayout panelDigit5;

  @NonNull
  public final LinearLayout panelDigit6;

  @NonNull
  public final LinearLayout panelDigit7;

  @NonNull
  public final LinearLayout panelDigit8;

  @NonNull
  public final LinearLayout panelDigit9;

  @NonNull
  public final FrameLayout panelDigitClear;

  @NonNull
  public final LinearLayout panelDigitDel;

  /**
   * Despite its text prefix, this view is typed AppCompatImageView, and bind requires it like
   * every other child.
   */
  @NonNull
  public final AppCompatImageView textDialogSwitchToFingerptintDialog;

  @NonNull
  public final TextView textDigitClear;

  private KeynumPanelWhiteTransparentWithoutLettersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelDigit0, @NonNull LinearLayout panelDigit1,
      @NonNull LinearLayout panelDigit2, @NonNull LinearLayout panelDigit3,
      @NonNull LinearLayout panelDigit4, @NonNull LinearLayout panelDigit5,
      @NonNull LinearLayout panelDigit6, @NonNull LinearLayout panelDigit7,
      @NonNull LinearLayout panelDigit8, @NonNull LinearLayout panelDigit9,
      @NonNull FrameLayout panelDigitClear, @NonNull LinearLayout panelDigitDel,
      @NonNull AppCompatImageView textDialogSwitchToFingerptintDialog,
      @NonNull TextView textDigitClear) {
    this.rootView = rootView;
    this.panelDigit0 = panelDigit0;
    this.panelDigit1 = panelDigit1;
    this.panelDigit2 = panelDigit2;
    this.panelDigit3 = panelDigit3;
    this.panelDigit4 = panelDigit4;
    this.panelDigit5 = panelDigit5;
    this.panelDigit6 = panelDigit6;
    this.panelDigit7 = panelDigit7;
    this.panelDigit8 = panelDigit8;
    this.panelDigit9 = panelDigit9;
    this.panelDigitClear = panelDigitClear;
    this.panelDigitDel = panelDigitDel;
    this.textDialogSwitchToFingerptintDialog = textDialogSwitchToFingerptintDialog;
    this.textDigitClear = textDigitClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeynumPanelWhiteTransparentWithoutLettersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached keypad whose layout params the
    // caller must supply when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeynumPanelWhiteTransparentWithoutLettersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from it without
    // attaching. The attach happens by hand afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.keynum_panel_white_transparent_without_letters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeynumPanelWhiteTransparentWithoutLettersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its resource into id before searching, so a break leaves id on the first
    // missing view. For instance, if the image view is missing, all twelve panels were found,
    // text_digit_clear is never searched, and the exception names
    // text_dialog_switch_to_fingerptint_dialog.
    missingId: {
      id = R.id.panel_digit_0;
      LinearLayout panelDigit0 = ViewBindings.findChildViewById(rootView, id);
      if (panelDigit0 == null) {
        break missingId;
      }

      id = R.id.panel_digit_1;
      LinearLayout panelDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (panelDigit1 == null) {
        break missingId;
      }

      id = R.id.panel_digit_2;
      LinearLayout panelDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (panelDigit2 == null) {
        break missingId;
      }

      id = R.id.panel_digit_3;
      LinearLayout panelDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (panelDigit3 == null) {
        break missingId;
      }

      id = R.id.panel_digit_4;
      LinearLayout panelDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (panelDigit4 == null) {
        break missingId;
      }

      id = R.id.panel_digit_5;
      LinearLayout panelDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (panelDigit5 == null) {
        break missingId;
      }

      id = R.id.panel_digit_6;
      LinearLayout panelDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (panelDigit6 == null) {
        break missingId;
      }

      id = R.id.panel_digit_7;
      LinearLayout panelDigit7 = ViewBindings.findChildViewById(rootView, id);
      if (panelDigit7 == null) {
        break missingId;
      }

      id = R.id.panel_digit_8;
      LinearLayout panelDigit8 = ViewBindings.findChildViewById(rootView, id);
      if (panelDigit8 == null) {
        break missingId;
      }

      id = R.id.panel_digit_9;
      LinearLayout panelDigit9 = ViewBindings.findChildViewById(rootView, id);
      if (panelDigit9 == null) {
        break missingId;
      }

      id = R.id.panel_digit_clear;
      // The generic lookup result is cast to FrameLayout on assignment. A clear view of another
      // class throws ClassCastException here rather than reaching the missing-ID message.
      FrameLayout panelDigitClear = ViewBindings.findChildViewById(rootView, id);
      if (panelDigitClear == null) {
        break missingId;
      }

      id = R.id.panel_digit_del;
      LinearLayout panelDigitDel = ViewBindings.findChildViewById(rootView, id);
      if (panelDigitDel == null) {
        break missingId;
      }

      id = R.id.text_dialog_switch_to_fingerptint_dialog;
      AppCompatImageView textDialogSwitchToFingerptintDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialogSwitchToFingerptintDialog == null) {
        break missingId;
      }

      id = R.id.text_digit_clear;
      TextView textDigitClear = ViewBindings.findChildViewById(rootView, id);
      if (textDigitClear == null) {
        break missingId;
      }

      // The root goes through a LinearLayout cast. A root of another type throws
      // ClassCastException only after all fourteen lookups have succeeded.
      return new KeynumPanelWhiteTransparentWithoutLettersBinding((LinearLayout) rootView, panelDigit0,
          panelDigit1, panelDigit2, panelDigit3, panelDigit4, panelDigit5, panelDigit6, panelDigit7,
          panelDigit8, panelDigit9, panelDigitClear, panelDigitDel,
          textDialogSwitchToFingerptintDialog, textDigitClear);
    }
    // getResourceName supplies a package:type/entry name for the message and throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
