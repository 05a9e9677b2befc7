/*
 * Binds the twenty-two views of the layout _new_keynum_popup to typed fields under one
 * LinearLayout root: eight LinearLayout panels, eleven TextView fields, the two AppCompatButton
 * controls keynumClearButton and keynumConfirmButton, and one RelativeLayout. inflate creates the
 * view and passes it to bind, which resolves every id beneath the root in a fixed order. It builds
 * the object only when all of them are present; otherwise it throws a NullPointerException naming
 * the first missing id. Several fields are bound to snake_case ids, for example keynumForallButton
 * to keynum_forall_button, so a field's name does not always show how its id is spelled.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

/**
 * The private constructor leaves bind, directly or through inflate, as the only way to create an
 * instance, which ensures all twenty-two fields are filled.
 */
public final class NewKeynumPopupBinding implements ViewBinding {
  /**
   * The popup's top view; bind casts the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a LinearLayout, not a button type, so only View and LinearLayout methods are
   * available on it; keynumDepositButton, keynumForallButton and keynumForoneButton are typed the
   * same way.
   */
  @NonNull
  public final LinearLayout keynumBonusButton;

  @NonNull
  public final TextView keynumBonusText1;

  @NonNull
  public final TextView keynumBonusText2;

  @NonNull
  public final AppCompatButton keynumClearButton;

  @NonNull
  public final AppCompatButton keynumConfirmButton;

  /**
   * Bound to id keynum_deposit_bonus_panel, so renaming that id in the layout means changing the
   * constant bind looks up.
   */
  @NonNull
  public final LinearLayout keynumDepositBonusPanel;

  @NonNull
  public final LinearLayout keynumDepositButton;

  @NonNull
  public final TextView keynumDepositText1;

  @NonNull
  public final TextView keynumDepositText2;

  /**
   * Bound to id keynum_forall_button; its two text fields come from keynum_forall_text1 and
   * keynum_forall_text2, each looked up on its own beneath the root.
   */
  @NonNull
  public final LinearLayout keynumForallButton;

  @NonNull
  public final TextView keynumForallText1;

  @NonNull
  public final TextView keynumForallText2;

  /**
   * Bound to id keynum_forone_button; keynumForoneText1 and keynumForoneText2 come from
   * keynum_forone_text1 and keynum_forone_text2.
   */
  @NonNull
  public final LinearLayout keynumForoneButton;

  @NonNull
  public final TextView keynumForoneText1;

  @NonNull
  public final TextView keynumForoneText2;

  /**
   * Bound to id keynum_isforall_panel.
   */
  @NonNull
  public final LinearLayout keynumIsforallPanel;

  @NonNull
  public final TextView keynumLabelText;

  /**
   * Bound to id keynum_setbutons_panel; the field keeps that spelling.
   */
  @NonNull
  public final LinearLayout keynumSetbutonsPanel;

  @NonNull
  public final TextView keynumValueCurrency;

  @NonNull
  public final TextView keynumValueText;

  /**
   * popupContext and popupGround come from popup_context and popup_ground; popupGround is the only
   * RelativeLayout in this binding.
   */
  @NonNull
  public final LinearLayout popupContext;

  @NonNull
  public final RelativeLayout popupGround;

  /**
   * The parameters follow the order in which bind resolves the ids, alphabetical by field name.
   * Many of them share a type, so swapping two TextView or LinearLayout arguments in the call from
   * bind would still compile but store the wrong view in a field.
   */
  private NewKeynumPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout keynumBonusButton, @NonNull TextView keynumBonusText1,
      @NonNull TextView keynumBonusText2, @NonNull AppCompatButton keynumClearButton,
      @NonNull AppCompatButton keynumConfirmButton,
      @NonNull LinearLayout keynumDepositBonusPanel, @NonNull LinearLayout keynumDepositButton,
      @NonNull TextView keynumDepositText1, @NonNull TextView keynumDepositText2,
      @NonNull LinearLayout keynumForallButton, @NonNull TextView keynumForallText1,
      @NonNull TextView keynumForallText2, @NonNull LinearLayout keynumForoneButton,
      @NonNull TextView keynumForoneText1, @NonNull TextView keynumForoneText2,
      @NonNull LinearLayout keynumIsforallPanel, @NonNull TextView keynumLabelText,
      @NonNull LinearLayout keynumSetbutonsPanel, @NonNull TextView keynumValueCurrency,
      @NonNull TextView keynumValueText, @NonNull LinearLayout popupContext,
      @NonNull RelativeLayout popupGround) {
    this.rootView = rootView;
    this.keynumBonusButton = keynumBonusButton;
    this.keynumBonusText1 = keynumBonusText1;
    this.keynumBonusText2 = keynumBonusText2;
    this.keynumClearButton = keynumClearButton;
    this.keynumConfirmButton = keynumConfirmButton;
    this.keynumDepositBonusPanel = keynumDepositBonusPanel;
    this.keynumDepositButton = keynumDepositButton;
    this.keynumDepositText1 = keynumDepositText1;
    this.keynumDepositText2 = keynumDepositText2;
    this.keynumForallButton = keynumForallButton;
    this.keynumForallText1 = keynumForallText1;
    this.keynumForallText2 = keynumForallText2;
    this.keynumForoneButton = keynumForoneButton;
    this.keynumForoneText1 = keynumForoneText1;
    this.keynumForoneText2 = keynumForoneText2;
    this.keynumIsforallPanel = keynumIsforallPanel;
    this.keynumLabelText = keynumLabelText;
    this.keynumSetbutonsPanel = keynumSetbutonsPanel;
    this.keynumValueCurrency = keynumValueCurrency;
    this.keynumValueText = keynumValueText;
    this.popupContext = popupContext;
    this.popupGround = popupGround;
  }

  /**
   * Returns the same view that was passed to bind, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller places getRoot() wherever the popup
   * is shown.
   */
  @NonNull
  public static NewKeynumPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent has to be non-null, because it receives addView.
   */
  @NonNull
  public static NewKeynumPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind always receives the popup's
    // own root, while parent still supplies layout params.
    View root = inflater.inflate(R.layout._new_keynum_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes twenty-two lookups in a fixed order and stops at the first null. A layout missing both
   * keynumClearButton and popup_ground is reported as missing keynumClearButton, because that id
   * is checked earlier.
   */
  @NonNull
  public static NewKeynumPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.keynumBonusButton;
      // The declared type decides the cast, so a view with this id that is not a LinearLayout
      // throws ClassCastException here instead of yielding null.
      LinearLayout keynumBonusButton = ViewBindings.findChildViewById(rootView, id);
      if (keynumBonusButton == null) {
        break missingId;
      }

      id = R.id.keynumBonusText1;
      TextView keynumBonusText1 = ViewBindings.findChildViewById(rootView, id);
      if (keynumBonusText1 == null) {
        break missingId;
      }

      id = R.id.keynumBonusText2;
      TextView keynumBonusText2 = ViewBindings.findChildViewById(rootView, id);
      if (keynumBonusText2 == null) {
        break missingId;
      }

      id = R.id.keynumClearButton;
      AppCompatButton keynumClearButton = ViewBindings.findChildViewById(rootView, id);
      if (keynumClearButton == null) {
        break missingId;
      }

      id = R.id.keynumConfirmButton;
      AppCompatButton keynumConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (keynumConfirmButton == null) {
        break missingId;
      }

      id = R.id.keynum_deposit_bonus_panel;
      LinearLayout keynumDepositBonusPanel = ViewBindings.findChildViewById(rootView, id);
      if (keynumDepositBonusPanel == null) {
        break missingId;
      }

      id = R.id.keynumDepositButton;
      LinearLayout keynumDepositButton = ViewBindings.findChildViewById(rootView, id);
      if (keynumDepositButton == null) {
        break missingId;
      }

      id = R.id.keynumDepositText1;
      TextView keynumDepositText1 = ViewBindings.findChildViewById(rootView, id);
      if (keynumDepositText1 == null) {
        break missingId;
      }

      id = R.id.keynumDepositText2;
      TextView keynumDepositText2 = ViewBindings.findChildViewById(rootView, id);
      if (keynumDepositText2 == null) {
        break missingId;
      }

      id = R.id.keynum_forall_button;
      LinearLayout keynumForallButton = ViewBindings.findChildViewById(rootView, id);
      if (keynumForallButton == null) {
        break missingId;
      }

      id = R.id.keynum_forall_text1;
      TextView keynumForallText1 = ViewBindings.findChildViewById(rootView, id);
      if (keynumForallText1 == null) {
        break missingId;
      }

      id = R.id.keynum_forall_text2;
      TextView keynumForallText2 = ViewBindings.findChildViewById(rootView, id);
      if (keynumForallText2 == null) {
        break missingId;
      }

      id = R.id.keynum_forone_button;
      LinearLayout keynumForoneButton = ViewBindings.findChildViewById(rootView, id);
      if (keynumForoneButton == null) {
        break missingId;
      }

      id = R.id.keynum_forone_text1;
      TextView keynumForoneText1 = ViewBindings.findChildViewById(rootView, id);
      if (keynumForoneText1 == null) {
        break missingId;
      }

      id = R.id.keynum_forone_text2;
      TextView keynumForoneText2 = ViewBindings.findChildViewById(rootView, id);
      if (keynumForoneText2 == null) {
        break missingId;
      }

      id = R.id.keynum_isforall_panel;
      LinearLayout keynumIsforallPanel = ViewBindings.findChildViewById(rootView, id);
      if (keynumIsforallPanel == null) {
        break missingId;
      }

      id = R.id.keynumLabelText;
      TextView keynumLabelText = ViewBindings.findChildViewById(rootView, id);
      if (keynumLabelText == null) {
        break missingId;
      }

      id = R.id.keynum_setbutons_panel;
      LinearLayout keynumSetbutonsPanel = ViewBindings.findChildViewById(rootView, id);
      if (keynumSetbutonsPanel == null) {
        break missingId;
      }

      id = R.id.keynumValueCurrency;
      TextView keynumValueCurrency = ViewBindings.findChildViewById(rootView, id);
      if (keynumValueCurrency == null) {
        break missingId;
      }

      id = R.id.keynumValueText;
      TextView keynumValueText = ViewBindings.findChildViewById(rootView, id);
      if (keynumValueText == null) {
        break missingId;
      }

      id = R.id.popup_context;
      LinearLayout popupContext = ViewBindings.findChildViewById(rootView, id);
      if (popupContext == null) {
        break missingId;
      }

      id = R.id.popup_ground;
      RelativeLayout popupGround = ViewBindings.findChildViewById(rootView, id);
      if (popupGround == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded, so a root that is not a
      // LinearLayout fails here with ClassCastException, not with the missing-view exception.
      return new NewKeynumPopupBinding((LinearLayout) rootView, keynumBonusButton, keynumBonusText1,
          keynumBonusText2, keynumClearButton, keynumConfirmButton, keynumDepositBonusPanel,
          keynumDepositButton, keynumDepositText1, keynumDepositText2, keynumForallButton,
          keynumForallText1, keynumForallText2, keynumForoneButton, keynumForoneText1,
          keynumForoneText2, keynumIsforallPanel, keynumLabelText, keynumSetbutonsPanel,
          keynumValueCurrency, keynumValueText, popupContext, popupGround);
    }
    // The thrown NullPointerException names the resource in full, for example
    // "cz.teldedex.sts:id/popup_ground", which is easier to trace than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
