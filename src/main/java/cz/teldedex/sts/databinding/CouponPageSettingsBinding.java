/*
 * Binds the coupon_page_settings layout, a NestedScrollView root with a LinearLayout inside it,
 * into final fields. Six included rows are wrapped in CouponPageSettingsItemBinding and three in
 * CouponPageSettingsNumItemBinding. Both inflate methods create the layout and delegate to bind.
 * bind resolves every ID in a fixed order, binding each included row as soon as it is found. The
 * first missing ID, whether here or inside a nested bind, ends the call with an exception. On
 * success the private constructor stores the references, and nothing is changed on the views.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponPageSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This and the five fields below it each wrap one included row by ID. They fall into the
   * change_of_betvalue all/high/none trio and the notification all/off/win trio, and every one
   * exposes that row's description, check image and text.
   */
  @NonNull
  public final CouponPageSettingsItemBinding couponChangeOfBetvalueAll;

  @NonNull
  public final CouponPageSettingsItemBinding couponChangeOfBetvalueHigh;

  @NonNull
  public final CouponPageSettingsItemBinding couponChangeOfBetvalueNone;

  @NonNull
  public final CouponPageSettingsItemBinding couponNotificationAll;

  @NonNull
  public final CouponPageSettingsItemBinding couponNotificationOff;

  @NonNull
  public final CouponPageSettingsItemBinding couponNotificationWin;

  /**
   * Unlike couponSettingsScroll, this is found by ID beneath the root rather than being the root
   * itself.
   */
  @NonNull
  public final LinearLayout couponPageSetting;

  @NonNull
  public final NestedScrollView couponSettingsScroll;

  /**
   * These three fields wrap the value_content_1 to value_content_3 rows in
   * CouponPageSettingsNumItemBinding.
   */
  @NonNull
  public final CouponPageSettingsNumItemBinding couponSettingsValueContent1;

  @NonNull
  public final CouponPageSettingsNumItemBinding couponSettingsValueContent2;

  @NonNull
  public final CouponPageSettingsNumItemBinding couponSettingsValueContent3;

  private CouponPageSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull CouponPageSettingsItemBinding couponChangeOfBetvalueAll,
      @NonNull CouponPageSettingsItemBinding couponChangeOfBetvalueHigh,
      @NonNull CouponPageSettingsItemBinding couponChangeOfBetvalueNone,
      @NonNull CouponPageSettingsItemBinding couponNotificationAll,
      @NonNull CouponPageSettingsItemBinding couponNotificationOff,
      @NonNull CouponPageSettingsItemBinding couponNotificationWin,
      @NonNull LinearLayout couponPageSetting, @NonNull NestedScrollView couponSettingsScroll,
      @NonNull CouponPageSettingsNumItemBinding couponSettingsValueContent1,
      @NonNull CouponPageSettingsNumItemBinding couponSettingsValueContent2,
      @NonNull CouponPageSettingsNumItemBinding couponSettingsValueContent3) {
    this.rootView = rootView;
    this.couponChangeOfBetvalueAll = couponChangeOfBetvalueAll;
    this.couponChangeOfBetvalueHigh = couponChangeOfBetvalueHigh;
    this.couponChangeOfBetvalueNone = couponChangeOfBetvalueNone;
    this.couponNotificationAll = couponNotificationAll;
    this.couponNotificationOff = couponNotificationOff;
    this.couponNotificationWin = couponNotificationWin;
    this.couponPageSetting = couponPageSetting;
    this.couponSettingsScroll = couponSettingsScroll;
    this.couponSettingsValueContent1 = couponSettingsValueContent1;
    this.couponSettingsValueContent2 = couponSettingsValueContent2;
    this.couponSettingsValueContent3 = couponSettingsValueContent3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponPageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponPageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the NestedScrollView for bind, while a non-null parent
    // still supplies layout params. The addView below attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.coupon_page_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponPageSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these blocks decides which ID is reported when several are missing; only the
      // first one hit is named.
      id = R.id.coupon_change_of_betvalue_all;
      View couponChangeOfBetvalueAll = ViewBindings.findChildViewById(rootView, id);
      if (couponChangeOfBetvalueAll == null) {
        break missingId;
      }
      // The nested bind requires description, image check and text views inside this row. If one
      // is absent, it throws naming that inner ID, not coupon_change_of_betvalue_all, and this
      // method ends there.
      CouponPageSettingsItemBinding binding_couponChangeOfBetvalueAll = CouponPageSettingsItemBinding.bind(couponChangeOfBetvalueAll);

      id = R.id.coupon_change_of_betvalue_high;
      View couponChangeOfBetvalueHigh = ViewBindings.findChildViewById(rootView, id);
      if (couponChangeOfBetvalueHigh == null) {
        break missingId;
      }
      CouponPageSettingsItemBinding binding_couponChangeOfBetvalueHigh = CouponPageSettingsItemBinding.bind(couponChangeOfBetvalueHigh);

      id = R.id.coupon_change_of_betvalue_none;
      View couponChangeOfBetvalueNone = ViewBindings.findChildViewById(rootView, id);
      if (couponChangeOfBetvalueNone == null) {
        break missingId;
      }
      CouponPageSettingsItemBinding binding_couponChangeOfBetvalueNone = CouponPageSettingsItemBinding.bind(couponChangeOfBetvalueNone);

      id = R.id.coupon_notification_all;
      View couponNotificationAll = ViewBindings.findChildViewById(rootView, id);
      if (couponNotificationAll == null) {
        break missingId;
      }
      CouponPageSettingsItemBinding binding_couponNotificationAll = CouponPageSettingsItemBinding.bind(couponNotificationAll);

      id = R.id.coupon_notification_off;
      View couponNotificationOff = ViewBindings.findChildViewById(rootView, id);
      if (couponNotificationOff == null) {
        break missingId;
      }
      CouponPageSettingsItemBinding binding_couponNotificationOff = CouponPageSettingsItemBinding.bind(couponNotificationOff);

      id = R.id.coupon_notification_win;
      View couponNotificationWin = ViewBindings.findChildViewById(rootView, id);
      if (couponNotificationWin == null) {
        break missingId;
      }
      CouponPageSettingsItemBinding binding_couponNotificationWin = CouponPageSettingsItemBinding.bind(couponNotificationWin);

      id = R.id.coupon_page_setting;
      // Found by ID beneath the root; a view with this ID that is not a LinearLayout fails the
      // generic cast at this assignment.
      LinearLayout couponPageSetting = ViewBindings.findChildViewById(rootView, id);
      if (couponPageSetting == null) {
        break missingId;
      }

      // No lookup is made here because the root itself fills couponSettingsScroll. id keeps
      // coupon_page_setting until the next block sets it.
      NestedScrollView couponSettingsScroll = (NestedScrollView) rootView;

      id = R.id.coupon_settings_value_content_1;
      View couponSettingsValueContent1 = ViewBindings.findChildViewById(rootView, id);
      if (couponSettingsValueContent1 == null) {
        break missingId;
      }
      // Each of the three numeric rows is wrapped right after its null check, so later IDs are
      // never examined if one of these binds throws.
      CouponPageSettingsNumItemBinding binding_couponSettingsValueContent1 = CouponPageSettingsNumItemBinding.bind(couponSettingsValueContent1);

      id = R.id.coupon_settings_value_content_2;
      View couponSettingsValueContent2 = ViewBindings.findChildViewById(rootView, id);
      if (couponSettingsValueContent2 == null) {
        break missingId;
      }
      CouponPageSettingsNumItemBinding binding_couponSettingsValueContent2 = CouponPageSettingsNumItemBinding.bind(couponSettingsValueContent2);

      id = R.id.coupon_settings_value_content_3;
      View couponSettingsValueContent3 = ViewBindings.findChildViewById(rootView, id);
      if (couponSettingsValueContent3 == null) {
        break missingId;
      }
      CouponPageSettingsNumItemBinding binding_couponSettingsValueContent3 = CouponPageSettingsNumItemBinding.bind(couponSettingsValueContent3);

      // The six CouponPageSettingsItemBinding arguments share one type, so swapping two of them
      // still compiles but mislabels the rows. Their order must match the constructor's parameter
      // order.
      return new CouponPageSettingsBinding((NestedScrollView) rootView,
          binding_couponChangeOfBetvalueAll, binding_couponChangeOfBetvalueHigh,
          binding_couponChangeOfBetvalueNone, binding_couponNotificationAll,
          binding_couponNotificationOff, binding_couponNotificationWin, couponPageSetting,
          couponSettingsScroll, binding_couponSettingsValueContent1,
          binding_couponSettingsValueContent2, binding_couponSettingsValueContent3);
    }
    // For example, if every ID up to coupon_settings_value_content_2 is found but that one is not,
    // id holds coupon_settings_value_content_2, and its resource name goes into the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
