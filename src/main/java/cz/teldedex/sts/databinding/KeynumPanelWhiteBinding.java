/*
 * Binds keynum_panel_white, a numeric keypad whose LinearLayout root holds one LinearLayout per
 * digit 0 to 9, plus clear and delete panels and a TextView for the clear key. Both inflate
 * overloads inflate detached, optionally attach by hand, and pass the new root to bind. bind looks
 * up all thirteen children in a fixed order. It either returns a binding holding every one of them
 * or throws a NullPointerException naming the first absent ID.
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

/**
 * The private constructor is reached only from bind after every lookup has succeeded, so every
 * final field is non-null once an instance exists.
 */
public final class KeynumPanelWhiteBinding implements ViewBinding {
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
  public final LinearLayout panelDigitClear;

  @NonNull
  public final LinearLayout panelDigitDel;

  @NonNull
  public final TextView textDigitClear;

  private KeynumPanelWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelDigit0, @NonNull LinearLayout panelDigit1,
      @NonNull LinearLayout panelDigit2, @NonNull LinearLayout panelDigit3,
      @NonNull LinearLayout panelDigit4, @NonNull LinearLayout panelDigit5,
      @NonNull LinearLayout panelDigit6, @NonNull LinearLayout panelDigit7,
      @NonNull LinearLayout panelDigit8, @NonNull LinearLayout panelDigit9,
      @NonNull LinearLayout panelDigitClear, @NonNull LinearLayout panelDigitDel,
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
    this.textDigitClear = textDigitClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeynumPanelWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached. The
    // caller must set params when adding the keypad.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeynumPanelWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it while leaving
    // the view detached. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.keynum_panel_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeynumPanelWhiteBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the error path with id still set to that lookup's resource. For
    // example, if panel_digit_3 is missing, digits 0 to 2 were found, digit 4 onward is never
    // searched, and the message names panel_digit_3.
    missingId: {
      id = R.id.panel_digit_0;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // child of the wrong class throws ClassCastException instead of taking the missing-ID path.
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
      LinearLayout panelDigitClear = ViewBindings.findChildViewById(rootView, id);
      if (panelDigitClear == null) {
        break missingId;
      }

      id = R.id.panel_digit_del;
      LinearLayout panelDigitDel = ViewBindings.findChildViewById(rootView, id);
      if (panelDigitDel == null) {
        break missingId;
      }

      id = R.id.text_digit_clear;
      TextView textDigitClear = ViewBindings.findChildViewById(rootView, id);
      if (textDigitClear == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A layout whose root is another type throws
      // ClassCastException even when all thirteen children were found.
      return new KeynumPanelWhiteBinding((LinearLayout) rootView, panelDigit0, panelDigit1,
          panelDigit2, panelDigit3, panelDigit4, panelDigit5, panelDigit6, panelDigit7, panelDigit8,
          panelDigit9, panelDigitClear, panelDigitDel, textDigitClear);
    }
    // getResourceName yields a package:type/entry name for the message and throws
    // Resources.NotFoundException for an id with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
