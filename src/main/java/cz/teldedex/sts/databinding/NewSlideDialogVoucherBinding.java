/*
 * Binds the _new_slide_dialog_voucher layout, a LinearLayout root with an input EditText, a
 * Button, an error TextView, a number TextView and three nested LinearLayouts, and exposes them as
 * final fields. inflate passes the inflated root to bind, which resolves the views one at a time
 * in field order and hands them to the private constructor. The root is exposed a second time as
 * layoutSlideDialogRoot, and any absent child stops bind with an exception naming its id.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewSlideDialogVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonVoucherDialogSlide;

  @NonNull
  public final EditText edittextVoucherDialogSlideInput;

  @NonNull
  public final LinearLayout layCouponVoucherSuccessInfo;

  /**
   * This panel and layoutSlideDialogPanel come from two different ids, lay_slide_dialog_panel and
   * layout_slide_dialog_panel. The names differ by one word, but they refer to two distinct views.
   */
  @NonNull
  public final LinearLayout laySlideDialogPanel;

  @NonNull
  public final LinearLayout layoutSlideDialogPanel;

  /**
   * This is the same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final LinearLayout layoutSlideDialogRoot;

  @NonNull
  public final TextView textviewVoucherError;

  @NonNull
  public final TextView voucherInfoNum;

  private NewSlideDialogVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonVoucherDialogSlide,
      @NonNull EditText edittextVoucherDialogSlideInput,
      @NonNull LinearLayout layCouponVoucherSuccessInfo,
      @NonNull LinearLayout laySlideDialogPanel, @NonNull LinearLayout layoutSlideDialogPanel,
      @NonNull LinearLayout layoutSlideDialogRoot, @NonNull TextView textviewVoucherError,
      @NonNull TextView voucherInfoNum) {
    this.rootView = rootView;
    this.buttonVoucherDialogSlide = buttonVoucherDialogSlide;
    this.edittextVoucherDialogSlideInput = edittextVoucherDialogSlideInput;
    this.layCouponVoucherSuccessInfo = layCouponVoucherSuccessInfo;
    this.laySlideDialogPanel = laySlideDialogPanel;
    this.layoutSlideDialogPanel = layoutSlideDialogPanel;
    this.layoutSlideDialogRoot = layoutSlideDialogRoot;
    this.textviewVoucherError = textviewVoucherError;
    this.voucherInfoNum = voucherInfoNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSlideDialogVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSlideDialogVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives LayoutParams only. Attaching is left to the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout._new_slide_dialog_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSlideDialogVoucherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If the button and the input
      // exist but lay_coupon_voucher_success_info does not, the exception names that id and the
      // remaining four are never searched.
      id = R.id.button_voucher_dialog_slide;
      Button buttonVoucherDialogSlide = ViewBindings.findChildViewById(rootView, id);
      if (buttonVoucherDialogSlide == null) {
        break missingId;
      }

      id = R.id.edittext_voucher_dialog_slide_input;
      EditText edittextVoucherDialogSlideInput = ViewBindings.findChildViewById(rootView, id);
      if (edittextVoucherDialogSlideInput == null) {
        break missingId;
      }

      id = R.id.lay_coupon_voucher_success_info;
      LinearLayout layCouponVoucherSuccessInfo = ViewBindings.findChildViewById(rootView, id);
      if (layCouponVoucherSuccessInfo == null) {
        break missingId;
      }

      id = R.id.lay_slide_dialog_panel;
      LinearLayout laySlideDialogPanel = ViewBindings.findChildViewById(rootView, id);
      if (laySlideDialogPanel == null) {
        break missingId;
      }

      id = R.id.layout_slide_dialog_panel;
      LinearLayout layoutSlideDialogPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlideDialogPanel == null) {
        break missingId;
      }

      // The root carries this id, and findChildViewById looks only below the root, so the root is
      // taken by cast. Because the cast sits after five lookups, a wrong root type together with a
      // missing earlier child throws the NullPointerException, not ClassCastException.
      LinearLayout layoutSlideDialogRoot = (LinearLayout) rootView;

      id = R.id.textview_voucher_error;
      TextView textviewVoucherError = ViewBindings.findChildViewById(rootView, id);
      if (textviewVoucherError == null) {
        break missingId;
      }

      id = R.id.voucher_info_num;
      TextView voucherInfoNum = ViewBindings.findChildViewById(rootView, id);
      if (voucherInfoNum == null) {
        break missingId;
      }

      // rootView and layoutSlideDialogRoot are passed as the same reference. The second cast
      // cannot fail, because the one above already succeeded.
      return new NewSlideDialogVoucherBinding((LinearLayout) rootView, buttonVoucherDialogSlide,
          edittextVoucherDialogSlideInput, layCouponVoucherSuccessInfo, laySlideDialogPanel,
          layoutSlideDialogPanel, layoutSlideDialogRoot, textviewVoucherError, voucherInfoNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
