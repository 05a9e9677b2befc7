/*
 * Binds the coupon_message_item layout: a ConstraintLayout root, exposed through getRoot and as
 * couponMsgLay, with three TextViews and an ImageView found by ID. Both inflate overloads inflate
 * the layout without attaching it, optionally add it to a parent, and pass it to bind, the only
 * code that creates an instance. bind checks coupon_msg_btn, coupon_msg_item, coupon_msg_link and
 * messageIcon in that order and throws a NullPointerException naming the first one absent.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponMsgBtn;

  @NonNull
  public final TextView couponMsgItem;

  /**
   * Not looked up: bind stores the root view itself, so this equals getRoot().
   */
  @NonNull
  public final ConstraintLayout couponMsgLay;

  @NonNull
  public final TextView couponMsgLink;

  @NonNull
  public final ImageView messageIcon;

  /**
   * Private; bind passes the root twice, as rootView and as couponMsgLay.
   */
  private CouponMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView couponMsgBtn, @NonNull TextView couponMsgItem,
      @NonNull ConstraintLayout couponMsgLay, @NonNull TextView couponMsgLink,
      @NonNull ImageView messageIcon) {
    this.rootView = rootView;
    this.couponMsgBtn = couponMsgBtn;
    this.couponMsgItem = couponMsgItem;
    this.couponMsgLay = couponMsgLay;
    this.couponMsgLink = couponMsgLink;
    this.messageIcon = messageIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the returned root has no layout parameters until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attachment happens below and
    // throws with a null parent.
    View root = inflater.inflate(R.layout.coupon_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponMessageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.coupon_msg_btn;
      // The search covers the root's children and their subtrees, not the root; the assignment
      // casts the result, so another class under this ID throws ClassCastException.
      TextView couponMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (couponMsgBtn == null) {
        break missingId;
      }

      id = R.id.coupon_msg_item;
      TextView couponMsgItem = ViewBindings.findChildViewById(rootView, id);
      if (couponMsgItem == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the first two
      // lookups succeed.
      ConstraintLayout couponMsgLay = (ConstraintLayout) rootView;

      id = R.id.coupon_msg_link;
      TextView couponMsgLink = ViewBindings.findChildViewById(rootView, id);
      if (couponMsgLink == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      return new CouponMessageItemBinding((ConstraintLayout) rootView, couponMsgBtn, couponMsgItem,
          couponMsgLay, couponMsgLink, messageIcon);
    }
    // Reached only by a break, e.g. with id = R.id.coupon_msg_link when only that view is absent;
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
