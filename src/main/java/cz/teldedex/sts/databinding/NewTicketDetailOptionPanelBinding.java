/*
 * Binds the _new_ticket_detail_option_panel layout: a LinearLayout root and five required
 * children, namely three LinearLayout containers, an icon and a text view, exposed as final public
 * fields. Both inflate overloads end in bind, which looks up the five ids in order. It stops at
 * the first missing id and throws a NullPointerException carrying that id's resource name;
 * otherwise it passes the views to the private constructor.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewTicketDetailOptionPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout couponOptionBarcodeButton;

  @NonNull
  public final LinearLayout couponOptionCopyButton;

  /**
   * couponOptionSharedButton, couponOptionSharedIcon and couponOptionSharedText are three separate
   * required ids, and each must be present in the layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout couponOptionSharedButton;

  @NonNull
  public final AppCompatImageView couponOptionSharedIcon;

  @NonNull
  public final TextView couponOptionSharedText;

  private NewTicketDetailOptionPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout couponOptionBarcodeButton,
      @NonNull LinearLayout couponOptionCopyButton, @NonNull LinearLayout couponOptionSharedButton,
      @NonNull AppCompatImageView couponOptionSharedIcon, @NonNull TextView couponOptionSharedText) {
    this.rootView = rootView;
    this.couponOptionBarcodeButton = couponOptionBarcodeButton;
    this.couponOptionCopyButton = couponOptionCopyButton;
    this.couponOptionSharedButton = couponOptionSharedButton;
    this.couponOptionSharedIcon = couponOptionSharedIcon;
    this.couponOptionSharedText = couponOptionSharedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTicketDetailOptionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTicketDetailOptionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off returns the panel root itself, which bind needs. The parent
    // only supplies layout params, and addView attaches the root afterwards when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout._new_ticket_detail_option_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTicketDetailOptionPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it identifies the missing view. For
    // example, with the copy button absent, the barcode lookup succeeds, id becomes
    // R.id.coupon_option_copy_button, and that name is reported.
    missingId: {
      id = R.id.coupon_option_barcode_button;
      LinearLayout couponOptionBarcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (couponOptionBarcodeButton == null) {
        break missingId;
      }

      id = R.id.coupon_option_copy_button;
      LinearLayout couponOptionCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (couponOptionCopyButton == null) {
        break missingId;
      }

      id = R.id.coupon_option_shared_button;
      LinearLayout couponOptionSharedButton = ViewBindings.findChildViewById(rootView, id);
      if (couponOptionSharedButton == null) {
        break missingId;
      }

      id = R.id.coupon_option_shared_icon;
      AppCompatImageView couponOptionSharedIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponOptionSharedIcon == null) {
        break missingId;
      }

      id = R.id.coupon_option_shared_text;
      TextView couponOptionSharedText = ViewBindings.findChildViewById(rootView, id);
      if (couponOptionSharedText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the panel's root is not a LinearLayout.
      return new NewTicketDetailOptionPanelBinding((LinearLayout) rootView,
          couponOptionBarcodeButton, couponOptionCopyButton, couponOptionSharedButton,
          couponOptionSharedIcon, couponOptionSharedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
