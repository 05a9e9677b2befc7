/*
 * Binds the scan-fragment layout to final typed fields: title, description, image, a card edit
 * field, and back, scan and confirm buttons, under a ConstraintLayout root. inflate builds the
 * layout and hands its root to bind. bind looks up seven children in order, stops at the first
 * missing one and throws naming it; otherwise it returns the filled holder through the private
 * constructor. contentView needs no lookup because it is the root itself.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewCouponScanFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView NewCouponScanDescription;

  @NonNull
  public final AppCompatImageView NewCouponScanImg;

  @NonNull
  public final TextView NewCouponScanTitle;

  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * Same object as rootView, taken from a cast in bind.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatEditText editCard;

  @NonNull
  public final AppCompatImageView headerBackButton;

  @NonNull
  public final AppCompatButton scanButton;

  /**
   * Private, so every instance comes from bind with all its views found and non-null.
   */
  private NewCouponScanFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView NewCouponScanDescription, @NonNull AppCompatImageView NewCouponScanImg,
      @NonNull TextView NewCouponScanTitle, @NonNull AppCompatButton confirmButton,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatEditText editCard,
      @NonNull AppCompatImageView headerBackButton, @NonNull AppCompatButton scanButton) {
    this.rootView = rootView;
    this.NewCouponScanDescription = NewCouponScanDescription;
    this.NewCouponScanImg = NewCouponScanImg;
    this.NewCouponScanTitle = NewCouponScanTitle;
    this.confirmButton = confirmButton;
    this.contentView = contentView;
    this.editCard = editCard;
    this.headerBackButton = headerBackButton;
    this.scanButton = scanButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCouponScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCouponScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. attachToRoot stays false so the inflated root itself
    // comes back for bind, and attaching happens below only on request, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout._new_coupon_scan_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCouponScanFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id._new_coupon_scan_description;
      TextView NewCouponScanDescription = ViewBindings.findChildViewById(rootView, id);
      if (NewCouponScanDescription == null) {
        break missingId;
      }

      id = R.id._new_coupon_scan_img;
      AppCompatImageView NewCouponScanImg = ViewBindings.findChildViewById(rootView, id);
      if (NewCouponScanImg == null) {
        break missingId;
      }

      id = R.id._new_coupon_scan_title;
      TextView NewCouponScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (NewCouponScanTitle == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast sits between lookups and sets no id; a root that is not a ConstraintLayout fails
      // here with ClassCastException before edit_card is searched.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      // If this lookup fails, id has already moved past confirmButton, so the message names
      // edit_card rather than an earlier view.
      id = R.id.edit_card;
      AppCompatEditText editCard = ViewBindings.findChildViewById(rootView, id);
      if (editCard == null) {
        break missingId;
      }

      id = R.id.headerBackButton;
      AppCompatImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.scanButton;
      AppCompatButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      return new NewCouponScanFragmentBinding((ConstraintLayout) rootView,
          NewCouponScanDescription, NewCouponScanImg, NewCouponScanTitle, confirmButton,
          contentView, editCard, headerBackButton, scanButton);
    }
    // id keeps the value set just before the failed lookup, and the resource name replaces the
    // bare number in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
