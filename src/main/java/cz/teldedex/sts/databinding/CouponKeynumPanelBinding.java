/*
 * Gives typed access to the views of the coupon_keynum_panel layout: the root LinearLayout and
 * twenty of its descendants found by ID. Both inflate overloads inflate the layout and hand it to
 * bind, and callers that already hold an inflated view call bind directly. bind is the one place
 * that builds an instance. It looks up each child in a fixed order and constructs the object only
 * when all twenty are present; otherwise it throws a NullPointerException naming the first absent
 * ID, so an instance never holds a null view.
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

public final class CouponKeynumPanelBinding implements ViewBinding {
  /**
   * Same object as couponKeynumPanel; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID: bind assigns the root view itself here, so this equals getRoot().
   */
  @NonNull
  public final LinearLayout couponKeynumPanel;

  @NonNull
  public final TextView keyAll;

  @NonNull
  public final TextView keyComma;

  @NonNull
  public final LinearLayout keyGroupCombiLay;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View keyGroupCombiSep;

  @NonNull
  public final TextView keyItem;

  @NonNull
  public final TextView keyNum0;

  @NonNull
  public final TextView keyNum1;

  @NonNull
  public final TextView keyNum2;

  @NonNull
  public final TextView keyNum3;

  @NonNull
  public final TextView keyNum4;

  @NonNull
  public final TextView keyNum5;

  @NonNull
  public final TextView keyNum6;

  @NonNull
  public final TextView keyNum7;

  @NonNull
  public final TextView keyNum8;

  @NonNull
  public final TextView keyNum9;

  @NonNull
  public final TextView keyOk;

  @NonNull
  public final TextView keyPredefinedValue1;

  @NonNull
  public final TextView keyPredefinedValue2;

  @NonNull
  public final TextView keyPredefinedValue3;

  @NonNull
  public final LinearLayout keyRemove;

  /**
   * Private so that bind is the only caller; it passes the root twice, once as rootView and once
   * as couponKeynumPanel.
   */
  private CouponKeynumPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout couponKeynumPanel, @NonNull TextView keyAll, @NonNull TextView keyComma,
      @NonNull LinearLayout keyGroupCombiLay, @NonNull View keyGroupCombiSep,
      @NonNull TextView keyItem, @NonNull TextView keyNum0, @NonNull TextView keyNum1,
      @NonNull TextView keyNum2, @NonNull TextView keyNum3, @NonNull TextView keyNum4,
      @NonNull TextView keyNum5, @NonNull TextView keyNum6, @NonNull TextView keyNum7,
      @NonNull TextView keyNum8, @NonNull TextView keyNum9, @NonNull TextView keyOk,
      @NonNull TextView keyPredefinedValue1, @NonNull TextView keyPredefinedValue2,
      @NonNull TextView keyPredefinedValue3, @NonNull LinearLayout keyRemove) {
    this.rootView = rootView;
    this.couponKeynumPanel = couponKeynumPanel;
    this.keyAll = keyAll;
    this.keyComma = keyComma;
    this.keyGroupCombiLay = keyGroupCombiLay;
    this.keyGroupCombiSep = keyGroupCombiSep;
    this.keyItem = keyItem;
    this.keyNum0 = keyNum0;
    this.keyNum1 = keyNum1;
    this.keyNum2 = keyNum2;
    this.keyNum3 = keyNum3;
    this.keyNum4 = keyNum4;
    this.keyNum5 = keyNum5;
    this.keyNum6 = keyNum6;
    this.keyNum7 = keyNum7;
    this.keyNum8 = keyNum8;
    this.keyNum9 = keyNum9;
    this.keyOk = keyOk;
    this.keyPredefinedValue1 = keyPredefinedValue1;
    this.keyPredefinedValue2 = keyPredefinedValue2;
    this.keyPredefinedValue3 = keyPredefinedValue3;
    this.keyRemove = keyRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attachment, so the returned root
   * carries no layout parameters until it is added to a parent.
   */
  @NonNull
  public static CouponKeynumPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponKeynumPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than the
    // parent, which bind needs for its cast; a non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.coupon_keynum_panel, parent, false);
    // Attachment is done here by addView; passing true with a null parent throws a
    // NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the LinearLayout root of coupon_keynum_panel; any other root type
   * fails the cast with ClassCastException before any lookup.
   */
  @NonNull
  public static CouponKeynumPanelBinding bind(@NonNull View rootView) {
    LinearLayout couponKeynumPanel = (LinearLayout) rootView;
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup writes its ID into id before searching, so at a break id holds the failed one;
    // for example, if key_all and key_comma exist but key_group_combi_lay does not, the third
    // check breaks with id = R.id.key_group_combi_lay.
    missingId: {
      id = R.id.key_all;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself; the assignment casts the result, so a view of another class under this ID throws
      // ClassCastException.
      TextView keyAll = ViewBindings.findChildViewById(rootView, id);
      if (keyAll == null) {
        break missingId;
      }

      id = R.id.key_comma;
      TextView keyComma = ViewBindings.findChildViewById(rootView, id);
      if (keyComma == null) {
        break missingId;
      }

      id = R.id.key_group_combi_lay;
      LinearLayout keyGroupCombiLay = ViewBindings.findChildViewById(rootView, id);
      if (keyGroupCombiLay == null) {
        break missingId;
      }

      id = R.id.key_group_combi_sep;
      View keyGroupCombiSep = ViewBindings.findChildViewById(rootView, id);
      if (keyGroupCombiSep == null) {
        break missingId;
      }

      id = R.id.key_item;
      TextView keyItem = ViewBindings.findChildViewById(rootView, id);
      if (keyItem == null) {
        break missingId;
      }

      // The ten digit keys are checked from 0 to 9, so when several are missing the message names
      // the lowest-numbered one.
      id = R.id.key_num_0;
      TextView keyNum0 = ViewBindings.findChildViewById(rootView, id);
      if (keyNum0 == null) {
        break missingId;
      }

      id = R.id.key_num_1;
      TextView keyNum1 = ViewBindings.findChildViewById(rootView, id);
      if (keyNum1 == null) {
        break missingId;
      }

      id = R.id.key_num_2;
      TextView keyNum2 = ViewBindings.findChildViewById(rootView, id);
      if (keyNum2 == null) {
        break missingId;
      }

      id = R.id.key_num_3;
      TextView keyNum3 = ViewBindings.findChildViewById(rootView, id);
      if (keyNum3 == null) {
        break missingId;
      }

      id = R.id.key_num_4;
      TextView keyNum4 = ViewBindings.findChildViewById(rootView, id);
      if (keyNum4 == null) {
        break missingId;
      }

      id = R.id.key_num_5;
      TextView keyNum5 = ViewBindings.findChildViewById(rootView, id);
      if (keyNum5 == null) {
        break missingId;
      }

      id = R.id.key_num_6;
      TextView keyNum6 = ViewBindings.findChildViewById(rootView, id);
      if (keyNum6 == null) {
        break missingId;
      }

      id = R.id.key_num_7;
      TextView keyNum7 = ViewBindings.findChildViewById(rootView, id);
      if (keyNum7 == null) {
        break missingId;
      }

      id = R.id.key_num_8;
      TextView keyNum8 = ViewBindings.findChildViewById(rootView, id);
      if (keyNum8 == null) {
        break missingId;
      }

      id = R.id.key_num_9;
      TextView keyNum9 = ViewBindings.findChildViewById(rootView, id);
      if (keyNum9 == null) {
        break missingId;
      }

      id = R.id.key_ok;
      TextView keyOk = ViewBindings.findChildViewById(rootView, id);
      if (keyOk == null) {
        break missingId;
      }

      id = R.id.key_predefined_value_1;
      TextView keyPredefinedValue1 = ViewBindings.findChildViewById(rootView, id);
      if (keyPredefinedValue1 == null) {
        break missingId;
      }

      id = R.id.key_predefined_value_2;
      TextView keyPredefinedValue2 = ViewBindings.findChildViewById(rootView, id);
      if (keyPredefinedValue2 == null) {
        break missingId;
      }

      id = R.id.key_predefined_value_3;
      TextView keyPredefinedValue3 = ViewBindings.findChildViewById(rootView, id);
      if (keyPredefinedValue3 == null) {
        break missingId;
      }

      id = R.id.key_remove;
      LinearLayout keyRemove = ViewBindings.findChildViewById(rootView, id);
      if (keyRemove == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView was already cast at the start, so this
      // cast cannot fail here.
      return new CouponKeynumPanelBinding((LinearLayout) rootView, couponKeynumPanel, keyAll,
          keyComma, keyGroupCombiLay, keyGroupCombiSep, keyItem, keyNum0, keyNum1, keyNum2, keyNum3,
          keyNum4, keyNum5, keyNum6, keyNum7, keyNum8, keyNum9, keyOk, keyPredefinedValue1,
          keyPredefinedValue2, keyPredefinedValue3, keyRemove);
    }
    // Reached only through a break; getResourceName turns the integer ID into its full name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that name, e.g. one ending in id/key_ok when only the keyOk lookup
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
