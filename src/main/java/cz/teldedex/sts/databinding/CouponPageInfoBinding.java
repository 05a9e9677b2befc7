/*
 * Binds the coupon_page_info layout, whose LinearLayout root holds text, buttons, an icon, an
 * included message item and a PinTicketMessageWrapper, into final fields. inflate creates the
 * layout and delegates to bind. bind looks up each ID in a fixed order and wraps the included
 * message view in its own CouponMessageItemBinding. It builds the object once every lookup
 * succeeds, and otherwise throws naming the first missing ID.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.gui.betting.PinTicketMessageWrapper;

public final class CouponPageInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds a nested binding rather than a View; the included view found by
   * coupon_message_item_lay becomes that binding's input.
   */
  @NonNull
  public final CouponMessageItemBinding couponMessageItemLay;

  @NonNull
  public final AppCompatImageView couponPageIcon;

  @NonNull
  public final LinearLayout couponPageInfo;

  @NonNull
  public final AppCompatButton couponPageInfoButtonMaster;

  @NonNull
  public final TextView couponPageInfoDesc;

  @NonNull
  public final AppCompatButton couponPageInfoOpenEcoupon;

  @NonNull
  public final TextView couponPageInfoTitle;

  @NonNull
  public final PinTicketMessageWrapper couponPinTicketMessage;

  private CouponPageInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CouponMessageItemBinding couponMessageItemLay,
      @NonNull AppCompatImageView couponPageIcon, @NonNull LinearLayout couponPageInfo,
      @NonNull AppCompatButton couponPageInfoButtonMaster, @NonNull TextView couponPageInfoDesc,
      @NonNull AppCompatButton couponPageInfoOpenEcoupon, @NonNull TextView couponPageInfoTitle,
      @NonNull PinTicketMessageWrapper couponPinTicketMessage) {
    this.rootView = rootView;
    this.couponMessageItemLay = couponMessageItemLay;
    this.couponPageIcon = couponPageIcon;
    this.couponPageInfo = couponPageInfo;
    this.couponPageInfoButtonMaster = couponPageInfoButtonMaster;
    this.couponPageInfoDesc = couponPageInfoDesc;
    this.couponPageInfoOpenEcoupon = couponPageInfoOpenEcoupon;
    this.couponPageInfoTitle = couponPageInfoTitle;
    this.couponPinTicketMessage = couponPinTicketMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponPageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponPageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout for bind instead of the parent. Attaching happens
    // explicitly below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_page_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponPageInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.coupon_message_item_lay;
      // This is fetched as a plain View because only the nested binding needs its concrete type.
      View couponMessageItemLay = ViewBindings.findChildViewById(rootView, id);
      if (couponMessageItemLay == null) {
        break missingId;
      }
      // This runs right after the null check, so the nested bind only ever receives a non-null
      // view. Any exception it raises leaves this method before the later IDs are checked.
      CouponMessageItemBinding binding_couponMessageItemLay = CouponMessageItemBinding.bind(couponMessageItemLay);

      id = R.id.coupon_page_icon;
      AppCompatImageView couponPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponPageIcon == null) {
        break missingId;
      }

      // The root is reused for this field, so couponPageInfo and getRoot are the same object, and
      // a non-LinearLayout root throws ClassCastException here.
      LinearLayout couponPageInfo = (LinearLayout) rootView;

      id = R.id.coupon_page_info_button_master;
      AppCompatButton couponPageInfoButtonMaster = ViewBindings.findChildViewById(rootView, id);
      if (couponPageInfoButtonMaster == null) {
        break missingId;
      }

      id = R.id.coupon_page_info_desc;
      TextView couponPageInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (couponPageInfoDesc == null) {
        break missingId;
      }

      id = R.id.coupon_page_info_open_ecoupon;
      AppCompatButton couponPageInfoOpenEcoupon = ViewBindings.findChildViewById(rootView, id);
      if (couponPageInfoOpenEcoupon == null) {
        break missingId;
      }

      id = R.id.coupon_page_info_title;
      TextView couponPageInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponPageInfoTitle == null) {
        break missingId;
      }

      id = R.id.coupon_pin_ticket_message;
      // The generic lookup casts to PinTicketMessageWrapper at this assignment, so a view with
      // this ID but another class fails with ClassCastException rather than null.
      PinTicketMessageWrapper couponPinTicketMessage = ViewBindings.findChildViewById(rootView, id);
      if (couponPinTicketMessage == null) {
        break missingId;
      }

      return new CouponPageInfoBinding((LinearLayout) rootView, binding_couponMessageItemLay,
          couponPageIcon, couponPageInfo, couponPageInfoButtonMaster, couponPageInfoDesc,
          couponPageInfoOpenEcoupon, couponPageInfoTitle, couponPinTicketMessage);
    }
    // id still holds the ID that broke out of the block. For example, a missing coupon_page_icon
    // is reported by name even though coupon_message_item_lay was found and bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
