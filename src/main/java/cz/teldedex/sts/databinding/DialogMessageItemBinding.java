/*
 * Binds the dialog_message_item layout, a LinearLayout root with one TextView, couponMsgItem. The
 * root also doubles as the couponMsgLay field. Inflation passes the tree to bind, which looks up
 * only the TextView by id. bind throws a NullPointerException naming that id if it is missing.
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

public final class DialogMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponMsgItem;

  /**
   * The same object as rootView, exposed as a public field; changes made through either reference
   * affect the same layout.
   */
  @NonNull
  public final LinearLayout couponMsgLay;

  private DialogMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponMsgItem, @NonNull LinearLayout couponMsgLay) {
    this.rootView = rootView;
    this.couponMsgItem = couponMsgItem;
    this.couponMsgLay = couponMsgLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, giving a detached item with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the item's own LinearLayout, which bind needs. Adding it to the parent
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.coupon_msg_item;
      TextView couponMsgItem = ViewBindings.findChildViewById(rootView, id);
      if (couponMsgItem == null) {
        break missingId;
      }

      // Not looked up by id: this is the root itself, so it can never be missing. A
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout couponMsgLay = (LinearLayout) rootView;

      return new DialogMessageItemBinding((LinearLayout) rootView, couponMsgItem, couponMsgLay);
    }
    // Only reachable when coupon_msg_item was not found, since the root cast cannot produce null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
