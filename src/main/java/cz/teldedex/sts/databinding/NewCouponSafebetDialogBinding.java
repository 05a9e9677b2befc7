/*
 * Binds the safebet dialog layout to typed fields: three check icons with their texts, close and
 * confirm buttons, and an included message item, all under a FrameLayout root. inflate creates the
 * layout and passes its root to bind. bind looks up nine children in a fixed order and throws
 * naming the first one it cannot find. The message item is found as a plain View and wrapped in
 * its own DialogMessageItemBinding, so its children are reached through couponMessageItemLay.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewCouponSafebetDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; none of the public fields refers to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView check1Txt;

  @NonNull
  public final TextView check2Txt;

  @NonNull
  public final TextView check3Txt;

  /**
   * A nested holder built from the view found under coupon_message_item_lay, not that view itself.
   */
  @NonNull
  public final DialogMessageItemBinding couponMessageItemLay;

  @NonNull
  public final AppCompatImageView couponSafebetCheck1;

  @NonNull
  public final AppCompatImageView couponSafebetCheck2;

  @NonNull
  public final AppCompatImageView couponSafebetCheck3;

  @NonNull
  public final AppCompatButton couponSafebetCloseBtn;

  @NonNull
  public final AppCompatButton couponSafebetConfirmBtn;

  /**
   * Private, so each instance comes from bind after all nine lookups succeed.
   */
  private NewCouponSafebetDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView check1Txt,
      @NonNull TextView check2Txt, @NonNull TextView check3Txt,
      @NonNull DialogMessageItemBinding couponMessageItemLay,
      @NonNull AppCompatImageView couponSafebetCheck1,
      @NonNull AppCompatImageView couponSafebetCheck2,
      @NonNull AppCompatImageView couponSafebetCheck3,
      @NonNull AppCompatButton couponSafebetCloseBtn,
      @NonNull AppCompatButton couponSafebetConfirmBtn) {
    this.rootView = rootView;
    this.check1Txt = check1Txt;
    this.check2Txt = check2Txt;
    this.check3Txt = check3Txt;
    this.couponMessageItemLay = couponMessageItemLay;
    this.couponSafebetCheck1 = couponSafebetCheck1;
    this.couponSafebetCheck2 = couponSafebetCheck2;
    this.couponSafebetCheck3 = couponSafebetCheck3;
    this.couponSafebetCloseBtn = couponSafebetCloseBtn;
    this.couponSafebetConfirmBtn = couponSafebetConfirmBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCouponSafebetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCouponSafebetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root suitable layout params. It is
    // added to parent only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout._new_coupon_safebet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCouponSafebetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check1_txt;
      TextView check1Txt = ViewBindings.findChildViewById(rootView, id);
      if (check1Txt == null) {
        break missingId;
      }

      id = R.id.check2_txt;
      TextView check2Txt = ViewBindings.findChildViewById(rootView, id);
      if (check2Txt == null) {
        break missingId;
      }

      id = R.id.check3_txt;
      TextView check3Txt = ViewBindings.findChildViewById(rootView, id);
      if (check3Txt == null) {
        break missingId;
      }

      id = R.id.coupon_message_item_lay;
      // Typed only as View because it is handed on to DialogMessageItemBinding.bind rather than
      // stored directly.
      View couponMessageItemLay = ViewBindings.findChildViewById(rootView, id);
      if (couponMessageItemLay == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so anything it throws comes before the
      // check icons and buttons are searched.
      DialogMessageItemBinding binding_couponMessageItemLay = DialogMessageItemBinding.bind(couponMessageItemLay);

      id = R.id.coupon_safebet_check1;
      AppCompatImageView couponSafebetCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (couponSafebetCheck1 == null) {
        break missingId;
      }

      id = R.id.coupon_safebet_check2;
      AppCompatImageView couponSafebetCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (couponSafebetCheck2 == null) {
        break missingId;
      }

      id = R.id.coupon_safebet_check3;
      AppCompatImageView couponSafebetCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (couponSafebetCheck3 == null) {
        break missingId;
      }

      id = R.id.coupon_safebet_close_btn;
      AppCompatButton couponSafebetCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (couponSafebetCloseBtn == null) {
        break missingId;
      }

      id = R.id.coupon_safebet_confirm_btn;
      AppCompatButton couponSafebetConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (couponSafebetConfirmBtn == null) {
        break missingId;
      }

      return new NewCouponSafebetDialogBinding((FrameLayout) rootView, check1Txt, check2Txt,
          check3Txt, binding_couponMessageItemLay, couponSafebetCheck1, couponSafebetCheck2,
          couponSafebetCheck3, couponSafebetCloseBtn, couponSafebetConfirmBtn);
    }
    // Reached only through a break, with id set to the lookup that returned null; for example, a
    // layout lacking coupon_safebet_confirm_btn passes eight lookups and then reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
