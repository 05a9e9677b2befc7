/*
 * Binds the coupon_dialog_header layout: a LinearLayout root with a close image button and a title
 * text view. bind finds the two children by id. dialogHeader is not looked up; it is set to the
 * root itself, so it and getRoot() return the same view. inflate builds the tree and delegates to
 * bind.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponDialogHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton dialogCloseButton;

  /**
   * Holds the same object as rootView; it is set by a cast in bind, not by a lookup.
   */
  @NonNull
  public final LinearLayout dialogHeader;

  @NonNull
  public final TextView dialogTitle;

  private CouponDialogHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton dialogCloseButton, @NonNull LinearLayout dialogHeader,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCloseButton = dialogCloseButton;
    this.dialogHeader = dialogHeader;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.coupon_dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDialogHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.dialog_close_button;
      AppCompatImageButton dialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseButton == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is taken by
      // casting. A root that is not a LinearLayout throws ClassCastException here, after the close
      // button was found but before the title lookup runs.
      LinearLayout dialogHeader = (LinearLayout) rootView;

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new CouponDialogHeaderBinding((LinearLayout) rootView, dialogCloseButton, dialogHeader,
          dialogTitle);
    }
    // id still holds the last id tried, so the message names the first missing child in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
