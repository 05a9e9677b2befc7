/*
 * Wraps one cash-out dialog layout so callers reach each child view through a typed, non-null
 * field instead of repeated id lookups. Callers get an instance from inflate, which builds the
 * layout and hands its root to bind, or they call bind on a view that is already built. bind
 * resolves the required children by id in a fixed order and either returns a fully filled binding
 * or throws. As a result, an instance never holds a missing field. All fields are final and are
 * set once in the private constructor.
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
import cz.teldedex.sts.ui.ProgresWheel;

public final class NewCouponCashoutDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout couponCashoutDialog;

  @NonNull
  public final AppCompatImageView couponCashoutFinishIcon;

  @NonNull
  public final LinearLayout couponCashoutFinishPanel;

  @NonNull
  public final TextView couponCashoutFinishText;

  @NonNull
  public final LinearLayout couponCashoutProgressPanel;

  @NonNull
  public final AppCompatImageView couponCashoutSummaryCheck;

  @NonNull
  public final TextView couponCashoutSummaryCheckText;

  @NonNull
  public final LinearLayout couponCashoutSummaryPanel;

  @NonNull
  public final TextView couponCashoutSummaryText;

  @NonNull
  public final TextView dialogCancelButton;

  @NonNull
  public final LinearLayout dialogConfirmButton;

  @NonNull
  public final ProgresWheel progresWheel;

  @NonNull
  public final TextView textSumDialogConfirmButton;

  /**
   * Private, so instances come only from bind, which has already found every argument in the
   * layout.
   */
  private NewCouponCashoutDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout couponCashoutDialog, @NonNull AppCompatImageView couponCashoutFinishIcon,
      @NonNull LinearLayout couponCashoutFinishPanel, @NonNull TextView couponCashoutFinishText,
      @NonNull LinearLayout couponCashoutProgressPanel,
      @NonNull AppCompatImageView couponCashoutSummaryCheck,
      @NonNull TextView couponCashoutSummaryCheckText,
      @NonNull LinearLayout couponCashoutSummaryPanel, @NonNull TextView couponCashoutSummaryText,
      @NonNull TextView dialogCancelButton, @NonNull LinearLayout dialogConfirmButton,
      @NonNull ProgresWheel progresWheel, @NonNull TextView textSumDialogConfirmButton) {
    this.rootView = rootView;
    this.couponCashoutDialog = couponCashoutDialog;
    this.couponCashoutFinishIcon = couponCashoutFinishIcon;
    this.couponCashoutFinishPanel = couponCashoutFinishPanel;
    this.couponCashoutFinishText = couponCashoutFinishText;
    this.couponCashoutProgressPanel = couponCashoutProgressPanel;
    this.couponCashoutSummaryCheck = couponCashoutSummaryCheck;
    this.couponCashoutSummaryCheckText = couponCashoutSummaryCheckText;
    this.couponCashoutSummaryPanel = couponCashoutSummaryPanel;
    this.couponCashoutSummaryText = couponCashoutSummaryText;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogConfirmButton = dialogConfirmButton;
    this.progresWheel = progresWheel;
    this.textSumDialogConfirmButton = textSumDialogConfirmButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCouponCashoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCouponCashoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_coupon_cashout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCouponCashoutDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // The block can only be left by break, since it ends in return, and break leads to the error
    // path.
    missingId: {
      // The root is not looked up by id; the cast alone supplies the couponCashoutDialog field.
      FrameLayout couponCashoutDialog = (FrameLayout) rootView;

      id = R.id.coupon_cashout_finish_icon;
      // Example: if the layout lacks this icon, the lookup returns null and the break fires with
      // id still equal to R.id.coupon_cashout_finish_icon. None of the eleven later ids is
      // checked.
      AppCompatImageView couponCashoutFinishIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponCashoutFinishIcon == null) {
        break missingId;
      }

      id = R.id.coupon_cashout_finish_panel;
      LinearLayout couponCashoutFinishPanel = ViewBindings.findChildViewById(rootView, id);
      if (couponCashoutFinishPanel == null) {
        break missingId;
      }

      id = R.id.coupon_cashout_finish_text;
      TextView couponCashoutFinishText = ViewBindings.findChildViewById(rootView, id);
      if (couponCashoutFinishText == null) {
        break missingId;
      }

      id = R.id.coupon_cashout_progress_panel;
      LinearLayout couponCashoutProgressPanel = ViewBindings.findChildViewById(rootView, id);
      if (couponCashoutProgressPanel == null) {
        break missingId;
      }

      id = R.id.coupon_cashout_summary_check;
      AppCompatImageView couponCashoutSummaryCheck = ViewBindings.findChildViewById(rootView, id);
      if (couponCashoutSummaryCheck == null) {
        break missingId;
      }

      id = R.id.coupon_cashout_summary_check_text;
      TextView couponCashoutSummaryCheckText = ViewBindings.findChildViewById(rootView, id);
      if (couponCashoutSummaryCheckText == null) {
        break missingId;
      }

      id = R.id.coupon_cashout_summary_panel;
      LinearLayout couponCashoutSummaryPanel = ViewBindings.findChildViewById(rootView, id);
      if (couponCashoutSummaryPanel == null) {
        break missingId;
      }

      id = R.id.coupon_cashout_summary_text;
      TextView couponCashoutSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (couponCashoutSummaryText == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_button;
      TextView dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_button;
      LinearLayout dialogConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmButton == null) {
        break missingId;
      }

      id = R.id.progresWheel;
      ProgresWheel progresWheel = ViewBindings.findChildViewById(rootView, id);
      if (progresWheel == null) {
        break missingId;
      }

      id = R.id.text_sum_dialog_confirm_button;
      TextView textSumDialogConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (textSumDialogConfirmButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. rootView is passed twice, once as the
      // root and once as couponCashoutDialog.
      return new NewCouponCashoutDialogBinding((FrameLayout) rootView, couponCashoutDialog,
          couponCashoutFinishIcon, couponCashoutFinishPanel, couponCashoutFinishText,
          couponCashoutProgressPanel, couponCashoutSummaryCheck, couponCashoutSummaryCheckText,
          couponCashoutSummaryPanel, couponCashoutSummaryText, dialogCancelButton,
          dialogConfirmButton, progresWheel, textSumDialogConfirmButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
