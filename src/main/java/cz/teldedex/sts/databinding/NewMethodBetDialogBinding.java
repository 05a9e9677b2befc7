/*
 * Binds the bet-method dialog layout, which has a LinearLayout root, to typed public references
 * for its twenty-four named children: buttons, text views, image views, nested LinearLayouts and a
 * ScrollView. Callers inflate it through either inflate overload or pass an existing view to bind.
 * Both paths end in bind, which resolves every child by id before the private constructor runs.
 * The fields are final and set once, so they keep pointing at the views found at bind time. A
 * missing child aborts binding with a NullPointerException that names the absent id, and no
 * partial binding is returned.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewMethodBetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Paired with buttonBetmethodKeyboradOk. Both are looked up apart from buttonCancal and
   * buttonOk, so the layout must contain all four buttons under their own ids.
   */
  @NonNull
  public final AppCompatButton buttonBetmethodKeyboradCnacal;

  @NonNull
  public final AppCompatButton buttonBetmethodKeyboradOk;

  @NonNull
  public final AppCompatButton buttonCancal;

  @NonNull
  public final AppCompatButton buttonOk;

  @NonNull
  public final TextView couponSumInfoMax;

  @NonNull
  public final TextView couponSumInfoTax;

  @NonNull
  public final AppCompatImageView imageFast;

  @NonNull
  public final AppCompatImageView imageLight;

  @NonNull
  public final AppCompatImageView imageStandart;

  /**
   * Its resource id is keynumValueCurrency in camelCase, unlike the snake_case ids of the other
   * children, so a layout edit must keep that exact spelling.
   */
  @NonNull
  public final TextView keynumValueCurrency;

  @NonNull
  public final LinearLayout layoutBetMethodKeyboard;

  @NonNull
  public final LinearLayout layoutBetmethodDialogButtons;

  @NonNull
  public final LinearLayout layoutFast;

  @NonNull
  public final LinearLayout layoutFastbetInput;

  @NonNull
  public final LinearLayout layoutLight;

  @NonNull
  public final LinearLayout layoutStandart;

  /**
   * Declared as AppCompatImageView, not a RadioButton, so it carries no checked state. Nothing in
   * this class links the three radioButton fields to each other.
   */
  @NonNull
  public final AppCompatImageView radioButtonFast;

  @NonNull
  public final AppCompatImageView radioButtonLight;

  @NonNull
  public final AppCompatImageView radioButtonStandart;

  /**
   * Children inside this ScrollView are still found from the root, because the lookup in bind
   * searches the whole subtree, not just the direct children.
   */
  @NonNull
  public final ScrollView scrollviewMethodBetDialog;

  @NonNull
  public final TextView textviewFast;

  @NonNull
  public final TextView textviewFastbet;

  @NonNull
  public final TextView textviewLight;

  @NonNull
  public final TextView textviewStandart;

  /**
   * Called only from bind, after every argument has passed its null check. It stores the
   * references and does no work on the views.
   */
  private NewMethodBetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonBetmethodKeyboradCnacal,
      @NonNull AppCompatButton buttonBetmethodKeyboradOk, @NonNull AppCompatButton buttonCancal,
      @NonNull AppCompatButton buttonOk, @NonNull TextView couponSumInfoMax,
      @NonNull TextView couponSumInfoTax, @NonNull AppCompatImageView imageFast,
      @NonNull AppCompatImageView imageLight, @NonNull AppCompatImageView imageStandart,
      @NonNull TextView keynumValueCurrency, @NonNull LinearLayout layoutBetMethodKeyboard,
      @NonNull LinearLayout layoutBetmethodDialogButtons, @NonNull LinearLayout layoutFast,
      @NonNull LinearLayout layoutFastbetInput, @NonNull LinearLayout layoutLight,
      @NonNull LinearLayout layoutStandart, @NonNull AppCompatImageView radioButtonFast,
      @NonNull AppCompatImageView radioButtonLight,
      @NonNull AppCompatImageView radioButtonStandart,
      @NonNull ScrollView scrollviewMethodBetDialog, @NonNull TextView textviewFast,
      @NonNull TextView textviewFastbet, @NonNull TextView textviewLight,
      @NonNull TextView textviewStandart) {
    this.rootView = rootView;
    this.buttonBetmethodKeyboradCnacal = buttonBetmethodKeyboradCnacal;
    this.buttonBetmethodKeyboradOk = buttonBetmethodKeyboradOk;
    this.buttonCancal = buttonCancal;
    this.buttonOk = buttonOk;
    this.couponSumInfoMax = couponSumInfoMax;
    this.couponSumInfoTax = couponSumInfoTax;
    this.imageFast = imageFast;
    this.imageLight = imageLight;
    this.imageStandart = imageStandart;
    this.keynumValueCurrency = keynumValueCurrency;
    this.layoutBetMethodKeyboard = layoutBetMethodKeyboard;
    this.layoutBetmethodDialogButtons = layoutBetmethodDialogButtons;
    this.layoutFast = layoutFast;
    this.layoutFastbetInput = layoutFastbetInput;
    this.layoutLight = layoutLight;
    this.layoutStandart = layoutStandart;
    this.radioButtonFast = radioButtonFast;
    this.radioButtonLight = radioButtonLight;
    this.radioButtonStandart = radioButtonStandart;
    this.scrollviewMethodBetDialog = scrollviewMethodBetDialog;
    this.textviewFast = textviewFast;
    this.textviewFastbet = textviewFastbet;
    this.textviewLight = textviewLight;
    this.textviewStandart = textviewStandart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind. After inflate with attachToParent true, this root is also
    // already a child of the given parent.
    return rootView;
  }

  @NonNull
  public static NewMethodBetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to resolve against, and the
    // root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMethodBetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the dialog's root, not the parent; attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout._new_method_bet_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMethodBetDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order fixes which id an error names. If both button_cancal and textview_standart
      // are missing, only button_cancal is reported, because the break happens at the first
      // failure.
      id = R.id.button_betmethod_keyborad_cnacal;
      // findChildViewById infers the view type from the variable, so a view that has this id but a
      // different class fails with ClassCastException rather than returning null.
      AppCompatButton buttonBetmethodKeyboradCnacal = ViewBindings.findChildViewById(rootView, id);
      if (buttonBetmethodKeyboradCnacal == null) {
        break missingId;
      }

      id = R.id.button_betmethod_keyborad_ok;
      AppCompatButton buttonBetmethodKeyboradOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonBetmethodKeyboradOk == null) {
        break missingId;
      }

      id = R.id.button_cancal;
      AppCompatButton buttonCancal = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancal == null) {
        break missingId;
      }

      id = R.id.button_ok;
      AppCompatButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.coupon_sum_info_max;
      TextView couponSumInfoMax = ViewBindings.findChildViewById(rootView, id);
      if (couponSumInfoMax == null) {
        break missingId;
      }

      id = R.id.coupon_sum_info_tax;
      TextView couponSumInfoTax = ViewBindings.findChildViewById(rootView, id);
      if (couponSumInfoTax == null) {
        break missingId;
      }

      id = R.id.image_fast;
      AppCompatImageView imageFast = ViewBindings.findChildViewById(rootView, id);
      if (imageFast == null) {
        break missingId;
      }

      id = R.id.image_light;
      AppCompatImageView imageLight = ViewBindings.findChildViewById(rootView, id);
      if (imageLight == null) {
        break missingId;
      }

      id = R.id.image_standart;
      AppCompatImageView imageStandart = ViewBindings.findChildViewById(rootView, id);
      if (imageStandart == null) {
        break missingId;
      }

      id = R.id.keynumValueCurrency;
      TextView keynumValueCurrency = ViewBindings.findChildViewById(rootView, id);
      if (keynumValueCurrency == null) {
        break missingId;
      }

      id = R.id.layout_bet_method_keyboard;
      // Nested layouts are bound alongside their own children. Finding a container does not count
      // as finding the views inside it; each one is checked on its own.
      LinearLayout layoutBetMethodKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetMethodKeyboard == null) {
        break missingId;
      }

      id = R.id.layout_betmethod_dialog_buttons;
      LinearLayout layoutBetmethodDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetmethodDialogButtons == null) {
        break missingId;
      }

      id = R.id.layout_fast;
      LinearLayout layoutFast = ViewBindings.findChildViewById(rootView, id);
      if (layoutFast == null) {
        break missingId;
      }

      id = R.id.layout_fastbet_input;
      LinearLayout layoutFastbetInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastbetInput == null) {
        break missingId;
      }

      id = R.id.layout_light;
      LinearLayout layoutLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutLight == null) {
        break missingId;
      }

      id = R.id.layout_standart;
      LinearLayout layoutStandart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStandart == null) {
        break missingId;
      }

      id = R.id.radio_button_fast;
      AppCompatImageView radioButtonFast = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFast == null) {
        break missingId;
      }

      id = R.id.radio_button_light;
      AppCompatImageView radioButtonLight = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLight == null) {
        break missingId;
      }

      id = R.id.radio_button_standart;
      AppCompatImageView radioButtonStandart = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonStandart == null) {
        break missingId;
      }

      id = R.id.scrollview_method_bet_dialog;
      ScrollView scrollviewMethodBetDialog = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewMethodBetDialog == null) {
        break missingId;
      }

      id = R.id.textview_fast;
      TextView textviewFast = ViewBindings.findChildViewById(rootView, id);
      if (textviewFast == null) {
        break missingId;
      }

      id = R.id.textview_fastbet;
      TextView textviewFastbet = ViewBindings.findChildViewById(rootView, id);
      if (textviewFastbet == null) {
        break missingId;
      }

      id = R.id.textview_light;
      TextView textviewLight = ViewBindings.findChildViewById(rootView, id);
      if (textviewLight == null) {
        break missingId;
      }

      id = R.id.textview_standart;
      TextView textviewStandart = ViewBindings.findChildViewById(rootView, id);
      if (textviewStandart == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. It runs only after all
      // twenty-four children were found, so a wrong root type is noticed only once no id is
      // missing.
      return new NewMethodBetDialogBinding((LinearLayout) rootView, buttonBetmethodKeyboradCnacal,
          buttonBetmethodKeyboradOk, buttonCancal, buttonOk, couponSumInfoMax, couponSumInfoTax,
          imageFast, imageLight, imageStandart, keynumValueCurrency, layoutBetMethodKeyboard,
          layoutBetmethodDialogButtons, layoutFast, layoutFastbetInput, layoutLight, layoutStandart,
          radioButtonFast, radioButtonLight, radioButtonStandart, scrollviewMethodBetDialog,
          textviewFast, textviewFastbet, textviewLight, textviewStandart);
    }
    // id is still the value set before the failed lookup, and getResourceName turns it into the
    // full package:type/entry name. For example, for button_ok the text ends in id/button_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
