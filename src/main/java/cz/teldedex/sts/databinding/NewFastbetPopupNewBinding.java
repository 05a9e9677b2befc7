/*
 * Binds the _new_fastbet_popup_new layout, giving callers typed references to its LinearLayout
 * root, a nested NewKeynumDigitPanelNewBinding and the other views the popup's code uses. inflate
 * builds the tree and hands it to bind. bind first resolves the included digit panel and wraps it
 * in its own binding, then looks up the remaining views in a fixed order, stopping at the first
 * absent id with a NullPointerException that names it. popupGround needs no lookup: it is the root
 * itself, so it and getRoot() return the same LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewFastbetPopupNewBinding implements ViewBinding {
  /**
   * Also stored as popupGround; both fields point to one object, so a change made through either
   * shows in the other.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding over the included panel rather than a view; the panel's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final NewKeynumDigitPanelNewBinding NewKeynumDigitPanel;

  @NonNull
  public final LinearLayout disableContent1;

  /**
   * Declared as a plain View, so only View methods are available without a cast, and bind accepts
   * a view of any class under this id.
   */
  @NonNull
  public final View disableContent2;

  /**
   * Typed AppCompatButton, like keynumConfirmButton, while keynumBonusButton, keynumClearButton,
   * keynumDepositButton, keynumForallButton and keynumForoneButton are LinearLayouts, so
   * Button-specific calls work only on these two fields.
   */
  @NonNull
  public final AppCompatButton fastCouponAddCouponButton;

  /**
   * Bound to id fastbet_sum_info_max; ids written with underscores map to camel-case field names,
   * so search the layout for the underscore form.
   */
  @NonNull
  public final TextView fastbetSumInfoMax;

  @NonNull
  public final TextView fastbetSumInfoTax;

  @NonNull
  public final LinearLayout keynumBonusButton;

  @NonNull
  public final TextView keynumBonusText1;

  @NonNull
  public final TextView keynumBonusText2;

  @NonNull
  public final LinearLayout keynumClearButton;

  @NonNull
  public final AppCompatButton keynumConfirmButton;

  /**
   * A separate LinearLayout from the AppCompatButton keynumConfirmButton despite the similar name;
   * bind requires both ids to exist.
   */
  @NonNull
  public final LinearLayout keynumConfirmButton1;

  @NonNull
  public final TextView keynumConfirmText1;

  @NonNull
  public final TextView keynumConfirmText2;

  /**
   * Bound to id keynum_deposit_bonus_panel.
   */
  @NonNull
  public final LinearLayout keynumDepositBonusPanel;

  @NonNull
  public final LinearLayout keynumDepositButton;

  @NonNull
  public final TextView keynumDepositText1;

  @NonNull
  public final TextView keynumDepositText2;

  @NonNull
  public final LinearLayout keynumForallButton;

  @NonNull
  public final TextView keynumForallText1;

  @NonNull
  public final TextView keynumForallText2;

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
  public final LinearLayout keynumSumLayout;

  @NonNull
  public final TextView keynumValueText;

  /**
   * Bound to id popup_context; this is a child found by lookup, unlike popupGround.
   */
  @NonNull
  public final LinearLayout popupContext;

  /**
   * Set from rootView rather than a lookup, so it is present whenever the cast of rootView in bind
   * succeeds.
   */
  @NonNull
  public final LinearLayout popupGround;

  /**
   * Private: instances come only from bind, which checks every looked-up argument for null before
   * this runs.
   */
  private NewFastbetPopupNewBinding(@NonNull LinearLayout rootView,
      @NonNull NewKeynumDigitPanelNewBinding NewKeynumDigitPanel,
      @NonNull LinearLayout disableContent1, @NonNull View disableContent2,
      @NonNull AppCompatButton fastCouponAddCouponButton, @NonNull TextView fastbetSumInfoMax,
      @NonNull TextView fastbetSumInfoTax, @NonNull LinearLayout keynumBonusButton,
      @NonNull TextView keynumBonusText1, @NonNull TextView keynumBonusText2,
      @NonNull LinearLayout keynumClearButton, @NonNull AppCompatButton keynumConfirmButton,
      @NonNull LinearLayout keynumConfirmButton1, @NonNull TextView keynumConfirmText1,
      @NonNull TextView keynumConfirmText2, @NonNull LinearLayout keynumDepositBonusPanel,
      @NonNull LinearLayout keynumDepositButton, @NonNull TextView keynumDepositText1,
      @NonNull TextView keynumDepositText2, @NonNull LinearLayout keynumForallButton,
      @NonNull TextView keynumForallText1, @NonNull TextView keynumForallText2,
      @NonNull LinearLayout keynumForoneButton, @NonNull TextView keynumForoneText1,
      @NonNull TextView keynumForoneText2, @NonNull LinearLayout keynumIsforallPanel,
      @NonNull LinearLayout keynumSumLayout, @NonNull TextView keynumValueText,
      @NonNull LinearLayout popupContext, @NonNull LinearLayout popupGround) {
    this.rootView = rootView;
    this.NewKeynumDigitPanel = NewKeynumDigitPanel;
    this.disableContent1 = disableContent1;
    this.disableContent2 = disableContent2;
    this.fastCouponAddCouponButton = fastCouponAddCouponButton;
    this.fastbetSumInfoMax = fastbetSumInfoMax;
    this.fastbetSumInfoTax = fastbetSumInfoTax;
    this.keynumBonusButton = keynumBonusButton;
    this.keynumBonusText1 = keynumBonusText1;
    this.keynumBonusText2 = keynumBonusText2;
    this.keynumClearButton = keynumClearButton;
    this.keynumConfirmButton = keynumConfirmButton;
    this.keynumConfirmButton1 = keynumConfirmButton1;
    this.keynumConfirmText1 = keynumConfirmText1;
    this.keynumConfirmText2 = keynumConfirmText2;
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
    this.keynumSumLayout = keynumSumLayout;
    this.keynumValueText = keynumValueText;
    this.popupContext = popupContext;
    this.popupGround = popupGround;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFastbetPopupNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFastbetPopupNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; the branch below does the
    // attaching.
    View root = inflater.inflate(R.layout._new_fastbet_popup_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFastbetPopupNewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just
    // searched, so the code after the block reports the first missing view and skips every later
    // lookup.
    missingId: {
      // The included panel is checked first; if it is absent, id still equals
      // R.id._new_keynum_digit_panel and no other view is searched.
      id = R.id._new_keynum_digit_panel;
      View _new_keynum_digit_panel = ViewBindings.findChildViewById(rootView, id);
      if (_new_keynum_digit_panel == null) {
        break missingId;
      }
      // The included panel is bound before the remaining lookups, so any exception from
      // NewKeynumDigitPanelNewBinding.bind leaves this method before the other views are checked.
      NewKeynumDigitPanelNewBinding NewKeynumDigitPanel = NewKeynumDigitPanelNewBinding.bind(_new_keynum_digit_panel);

      id = R.id.disableContent1;
      LinearLayout disableContent1 = ViewBindings.findChildViewById(rootView, id);
      if (disableContent1 == null) {
        break missingId;
      }

      id = R.id.disableContent2;
      // The local is typed as View to match the field, so any view class under this id passes the
      // check.
      View disableContent2 = ViewBindings.findChildViewById(rootView, id);
      if (disableContent2 == null) {
        break missingId;
      }

      id = R.id.fastCouponAddCouponButton;
      AppCompatButton fastCouponAddCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (fastCouponAddCouponButton == null) {
        break missingId;
      }

      id = R.id.fastbet_sum_info_max;
      TextView fastbetSumInfoMax = ViewBindings.findChildViewById(rootView, id);
      if (fastbetSumInfoMax == null) {
        break missingId;
      }

      id = R.id.fastbet_sum_info_tax;
      TextView fastbetSumInfoTax = ViewBindings.findChildViewById(rootView, id);
      if (fastbetSumInfoTax == null) {
        break missingId;
      }

      id = R.id.keynumBonusButton;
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
      LinearLayout keynumClearButton = ViewBindings.findChildViewById(rootView, id);
      if (keynumClearButton == null) {
        break missingId;
      }

      id = R.id.keynumConfirmButton;
      // findChildViewById casts to the type of the variable it is assigned to, so a view of
      // another class under this id throws ClassCastException here rather than the missing-id
      // error.
      AppCompatButton keynumConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (keynumConfirmButton == null) {
        break missingId;
      }

      id = R.id.keynumConfirmButton1;
      LinearLayout keynumConfirmButton1 = ViewBindings.findChildViewById(rootView, id);
      if (keynumConfirmButton1 == null) {
        break missingId;
      }

      id = R.id.keynumConfirmText1;
      TextView keynumConfirmText1 = ViewBindings.findChildViewById(rootView, id);
      if (keynumConfirmText1 == null) {
        break missingId;
      }

      id = R.id.keynumConfirmText2;
      TextView keynumConfirmText2 = ViewBindings.findChildViewById(rootView, id);
      if (keynumConfirmText2 == null) {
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

      id = R.id.keynumSumLayout;
      LinearLayout keynumSumLayout = ViewBindings.findChildViewById(rootView, id);
      if (keynumSumLayout == null) {
        break missingId;
      }

      id = R.id.keynumValueText;
      TextView keynumValueText = ViewBindings.findChildViewById(rootView, id);
      if (keynumValueText == null) {
        break missingId;
      }

      // Last lookup; once it passes, every looked-up view has been found and the constructor can
      // run.
      id = R.id.popup_context;
      LinearLayout popupContext = ViewBindings.findChildViewById(rootView, id);
      if (popupContext == null) {
        break missingId;
      }

      // The root serves as popupGround directly instead of being searched for; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout popupGround = (LinearLayout) rootView;

      // Arguments must follow the constructor's parameter order exactly; many parameters share the
      // types TextView or LinearLayout, so a swap would still compile but put views in the wrong
      // fields.
      return new NewFastbetPopupNewBinding((LinearLayout) rootView, NewKeynumDigitPanel,
          disableContent1, disableContent2, fastCouponAddCouponButton, fastbetSumInfoMax,
          fastbetSumInfoTax, keynumBonusButton, keynumBonusText1, keynumBonusText2,
          keynumClearButton, keynumConfirmButton, keynumConfirmButton1, keynumConfirmText1,
          keynumConfirmText2, keynumDepositBonusPanel, keynumDepositButton, keynumDepositText1,
          keynumDepositText2, keynumForallButton, keynumForallText1, keynumForallText2,
          keynumForoneButton, keynumForoneText1, keynumForoneText2, keynumIsforallPanel,
          keynumSumLayout, keynumValueText, popupContext, popupGround);
    }
    // For example, if keynumValueText is missing, id holds R.id.keynumValueText and the message
    // ends with its full resource name, package:id/keynumValueText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
