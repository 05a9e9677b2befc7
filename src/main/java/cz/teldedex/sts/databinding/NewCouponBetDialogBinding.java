/*
 * Holds typed references to a FrameLayout root plus twenty-three children found by id: five
 * LinearLayouts, fourteen TextViews, a FrameLayout, a RelativeLayout, a ProgresWheel and an
 * AppCompatImageView. A caller gets an instance from inflate, which builds the tree and passes it
 * to bind, or by calling bind on an existing tree. bind checks each child in a fixed order and
 * throws as soon as one is missing, so an object exists only when every field is set. The root is
 * also exposed publicly as couponBetDialog.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.ProgresWheel;

public final class NewCouponBetDialogBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it, and couponBetDialog holds the same reference.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a child: bind assigns it by casting the root, so it is the same FrameLayout as rootView
   * and getRoot().
   */
  @NonNull
  public final FrameLayout couponBetDialog;

  /**
   * Two TextViews with separate ids, coupon_bet_ecoupon_close and coupon_bet_ecoupon_close2, and
   * bind requires both, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final TextView couponBetEcouponClose;

  @NonNull
  public final TextView couponBetEcouponClose2;

  @NonNull
  public final TextView couponBetEcouponInfoText;

  @NonNull
  public final TextView couponBetEcouponNumberText;

  @NonNull
  public final LinearLayout couponBetEcouponPanel;

  @NonNull
  public final TextView couponBetEcouponShowlist;

  @NonNull
  public final TextView couponBetEcouponShowlist2;

  @NonNull
  public final FrameLayout couponBetEmptyPanel;

  @NonNull
  public final RelativeLayout couponBetProgressPanel;

  @NonNull
  public final TextView couponBetProgressText;

  /**
   * ProgresWheel comes from the app's ui package, and the lookup result is cast on assignment, so
   * the view with id coupon_bet_progress_whell must be of that type or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ProgresWheel couponBetProgressWhell;

  @NonNull
  public final TextView couponBetRestrictCancel;

  @NonNull
  public final TextView couponBetRestrictConfirm;

  @NonNull
  public final LinearLayout couponBetRestrictPanel;

  @NonNull
  public final TextView couponBetRestrictSum;

  @NonNull
  public final TextView couponBetRestrictText;

  @NonNull
  public final AppCompatImageView couponBetResultIcon;

  @NonNull
  public final LinearLayout couponBetResultPanel;

  @NonNull
  public final TextView couponBetResultText;

  @NonNull
  public final TextView couponBetResultTextRgSetting;

  @NonNull
  public final TextView couponBetResultTitle;

  /**
   * Paired with ecouponBetDialogButtons2 under a separate id; both are LinearLayouts and both are
   * required.
   */
  @NonNull
  public final LinearLayout ecouponBetDialogButtons;

  @NonNull
  public final LinearLayout ecouponBetDialogButtons2;

  /**
   * Private, reached only from bind after every lookup has succeeded, so no field is ever null.
   * Fourteen parameters are TextViews and five are LinearLayouts, so swapping two in this list or
   * in the call inside bind would compile and bind the wrong views. The assignments below follow
   * the parameter order one for one.
   */
  private NewCouponBetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout couponBetDialog, @NonNull TextView couponBetEcouponClose,
      @NonNull TextView couponBetEcouponClose2, @NonNull TextView couponBetEcouponInfoText,
      @NonNull TextView couponBetEcouponNumberText, @NonNull LinearLayout couponBetEcouponPanel,
      @NonNull TextView couponBetEcouponShowlist, @NonNull TextView couponBetEcouponShowlist2,
      @NonNull FrameLayout couponBetEmptyPanel, @NonNull RelativeLayout couponBetProgressPanel,
      @NonNull TextView couponBetProgressText, @NonNull ProgresWheel couponBetProgressWhell,
      @NonNull TextView couponBetRestrictCancel, @NonNull TextView couponBetRestrictConfirm,
      @NonNull LinearLayout couponBetRestrictPanel, @NonNull TextView couponBetRestrictSum,
      @NonNull TextView couponBetRestrictText, @NonNull AppCompatImageView couponBetResultIcon,
      @NonNull LinearLayout couponBetResultPanel, @NonNull TextView couponBetResultText,
      @NonNull TextView couponBetResultTextRgSetting, @NonNull TextView couponBetResultTitle,
      @NonNull LinearLayout ecouponBetDialogButtons,
      @NonNull LinearLayout ecouponBetDialogButtons2) {
    this.rootView = rootView;
    this.couponBetDialog = couponBetDialog;
    this.couponBetEcouponClose = couponBetEcouponClose;
    this.couponBetEcouponClose2 = couponBetEcouponClose2;
    this.couponBetEcouponInfoText = couponBetEcouponInfoText;
    this.couponBetEcouponNumberText = couponBetEcouponNumberText;
    this.couponBetEcouponPanel = couponBetEcouponPanel;
    this.couponBetEcouponShowlist = couponBetEcouponShowlist;
    this.couponBetEcouponShowlist2 = couponBetEcouponShowlist2;
    this.couponBetEmptyPanel = couponBetEmptyPanel;
    this.couponBetProgressPanel = couponBetProgressPanel;
    this.couponBetProgressText = couponBetProgressText;
    this.couponBetProgressWhell = couponBetProgressWhell;
    this.couponBetRestrictCancel = couponBetRestrictCancel;
    this.couponBetRestrictConfirm = couponBetRestrictConfirm;
    this.couponBetRestrictPanel = couponBetRestrictPanel;
    this.couponBetRestrictSum = couponBetRestrictSum;
    this.couponBetRestrictText = couponBetRestrictText;
    this.couponBetResultIcon = couponBetResultIcon;
    this.couponBetResultPanel = couponBetResultPanel;
    this.couponBetResultText = couponBetResultText;
    this.couponBetResultTextRgSetting = couponBetResultTextRgSetting;
    this.couponBetResultTitle = couponBetResultTitle;
    this.ecouponBetDialogButtons = ecouponBetDialogButtons;
    this.ecouponBetDialogButtons2 = ecouponBetDialogButtons2;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCouponBetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot create LayoutParams for the root, so its layout
    // attributes wait until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCouponBetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is fixed at false, and attachToParent is handled by addView
    // below, so the inflater can still build LayoutParams from parent; a true flag therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout._new_coupon_bet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so an inflated layout is checked exactly like one bound later.
    return bind(root);
  }

  @NonNull
  public static NewCouponBetDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException without reaching the missing-id message.
      FrameLayout couponBetDialog = (FrameLayout) rootView;

      // Lookups run in declaration order; if both coupon_bet_ecoupon_close and
      // coupon_bet_result_title are absent, the break at the first ends the block and only that id
      // is reported.
      id = R.id.coupon_bet_ecoupon_close;
      // findChildViewById looks among the views under rootView, not at rootView itself; the root
      // is taken by the cast above instead.
      TextView couponBetEcouponClose = ViewBindings.findChildViewById(rootView, id);
      if (couponBetEcouponClose == null) {
        break missingId;
      }

      id = R.id.coupon_bet_ecoupon_close2;
      TextView couponBetEcouponClose2 = ViewBindings.findChildViewById(rootView, id);
      if (couponBetEcouponClose2 == null) {
        break missingId;
      }

      id = R.id.coupon_bet_ecoupon_info_text;
      TextView couponBetEcouponInfoText = ViewBindings.findChildViewById(rootView, id);
      if (couponBetEcouponInfoText == null) {
        break missingId;
      }

      id = R.id.coupon_bet_ecoupon_number_text;
      TextView couponBetEcouponNumberText = ViewBindings.findChildViewById(rootView, id);
      if (couponBetEcouponNumberText == null) {
        break missingId;
      }

      id = R.id.coupon_bet_ecoupon_panel;
      LinearLayout couponBetEcouponPanel = ViewBindings.findChildViewById(rootView, id);
      if (couponBetEcouponPanel == null) {
        break missingId;
      }

      id = R.id.coupon_bet_ecoupon_showlist;
      TextView couponBetEcouponShowlist = ViewBindings.findChildViewById(rootView, id);
      if (couponBetEcouponShowlist == null) {
        break missingId;
      }

      id = R.id.coupon_bet_ecoupon_showlist2;
      TextView couponBetEcouponShowlist2 = ViewBindings.findChildViewById(rootView, id);
      if (couponBetEcouponShowlist2 == null) {
        break missingId;
      }

      id = R.id.coupon_bet_empty_panel;
      FrameLayout couponBetEmptyPanel = ViewBindings.findChildViewById(rootView, id);
      if (couponBetEmptyPanel == null) {
        break missingId;
      }

      id = R.id.coupon_bet_progress_panel;
      RelativeLayout couponBetProgressPanel = ViewBindings.findChildViewById(rootView, id);
      if (couponBetProgressPanel == null) {
        break missingId;
      }

      id = R.id.coupon_bet_progress_text;
      TextView couponBetProgressText = ViewBindings.findChildViewById(rootView, id);
      if (couponBetProgressText == null) {
        break missingId;
      }

      id = R.id.coupon_bet_progress_whell;
      ProgresWheel couponBetProgressWhell = ViewBindings.findChildViewById(rootView, id);
      if (couponBetProgressWhell == null) {
        break missingId;
      }

      id = R.id.coupon_bet_restrict_cancel;
      TextView couponBetRestrictCancel = ViewBindings.findChildViewById(rootView, id);
      if (couponBetRestrictCancel == null) {
        break missingId;
      }

      id = R.id.coupon_bet_restrict_confirm;
      TextView couponBetRestrictConfirm = ViewBindings.findChildViewById(rootView, id);
      if (couponBetRestrictConfirm == null) {
        break missingId;
      }

      id = R.id.coupon_bet_restrict_panel;
      LinearLayout couponBetRestrictPanel = ViewBindings.findChildViewById(rootView, id);
      if (couponBetRestrictPanel == null) {
        break missingId;
      }

      id = R.id.coupon_bet_restrict_sum;
      TextView couponBetRestrictSum = ViewBindings.findChildViewById(rootView, id);
      if (couponBetRestrictSum == null) {
        break missingId;
      }

      id = R.id.coupon_bet_restrict_text;
      TextView couponBetRestrictText = ViewBindings.findChildViewById(rootView, id);
      if (couponBetRestrictText == null) {
        break missingId;
      }

      id = R.id.coupon_bet_result_icon;
      AppCompatImageView couponBetResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponBetResultIcon == null) {
        break missingId;
      }

      id = R.id.coupon_bet_result_panel;
      LinearLayout couponBetResultPanel = ViewBindings.findChildViewById(rootView, id);
      if (couponBetResultPanel == null) {
        break missingId;
      }

      id = R.id.coupon_bet_result_text;
      TextView couponBetResultText = ViewBindings.findChildViewById(rootView, id);
      if (couponBetResultText == null) {
        break missingId;
      }

      id = R.id.coupon_bet_result_text_rg_setting;
      TextView couponBetResultTextRgSetting = ViewBindings.findChildViewById(rootView, id);
      if (couponBetResultTextRgSetting == null) {
        break missingId;
      }

      id = R.id.coupon_bet_result_title;
      TextView couponBetResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponBetResultTitle == null) {
        break missingId;
      }

      id = R.id.ecoupon_bet_dialog_buttons;
      LinearLayout ecouponBetDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (ecouponBetDialogButtons == null) {
        break missingId;
      }

      id = R.id.ecoupon_bet_dialog_buttons2;
      LinearLayout ecouponBetDialogButtons2 = ViewBindings.findChildViewById(rootView, id);
      if (ecouponBetDialogButtons2 == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as couponBetDialog, so the binding's first two
      // references are the same object.
      return new NewCouponBetDialogBinding((FrameLayout) rootView, couponBetDialog,
          couponBetEcouponClose, couponBetEcouponClose2, couponBetEcouponInfoText,
          couponBetEcouponNumberText, couponBetEcouponPanel, couponBetEcouponShowlist,
          couponBetEcouponShowlist2, couponBetEmptyPanel, couponBetProgressPanel,
          couponBetProgressText, couponBetProgressWhell, couponBetRestrictCancel,
          couponBetRestrictConfirm, couponBetRestrictPanel, couponBetRestrictSum,
          couponBetRestrictText, couponBetResultIcon, couponBetResultPanel, couponBetResultText,
          couponBetResultTextRgSetting, couponBetResultTitle, ecouponBetDialogButtons,
          ecouponBetDialogButtons2);
    }
    // Reached only via a break; getResourceName turns the stored integer into a name of the form
    // package:id/entry, so a missing result title is reported by a name ending in
    // id/coupon_bet_result_title rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
