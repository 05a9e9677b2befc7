/*
 * Gives typed access to the coupon_tab_panel layout. That layout has a FrameLayout root and
 * twenty-two public view fields, grouped by name into master, mini, refresh and slave sets plus
 * the root itself. Both inflate overloads end in bind. bind searches for twenty-one children one
 * by one in the written order and assigns the remaining field, couponTabPanel, by casting the
 * root. A binding is built only when all twenty-one lookups succeed; otherwise a
 * NullPointerException names the first id that was not found. Callers can therefore use any field
 * without null checks.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponTabPanelBinding implements ViewBinding {
  /**
   * This field is returned by getRoot and is the same instance as couponTabPanel.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The twelve fields prefixed couponTabMaster are all resolved by id under the root, like every
   * other field except couponTabPanel.
   */
  @NonNull
  public final AppCompatImageView couponTabMasterBack;

  @NonNull
  public final AppCompatImageButton couponTabMasterEcoupon;

  @NonNull
  public final View couponTabMasterGrip;

  @NonNull
  public final AppCompatImageView couponTabMasterIcon;

  @NonNull
  public final AppCompatImageButton couponTabMasterNotifi;

  @NonNull
  public final FrameLayout couponTabMasterPanel;

  @NonNull
  public final AppCompatImageButton couponTabMasterRemove;

  @NonNull
  public final AppCompatImageButton couponTabMasterScan;

  @NonNull
  public final AppCompatImageButton couponTabMasterSetting;

  @NonNull
  public final AppCompatImageButton couponTabMasterShare;

  @NonNull
  public final TextView couponTabMasterText;

  @NonNull
  public final TextView couponTabMasterValue;

  /**
   * The two mini fields, a grip View and a FrameLayout panel, are looked up right after the master
   * group.
   */
  @NonNull
  public final View couponTabMiniGrip;

  @NonNull
  public final FrameLayout couponTabMiniPanel;

  /**
   * bind fills this field from the root itself, so it always equals rootView.
   */
  @NonNull
  public final FrameLayout couponTabPanel;

  /**
   * The refresh image button and its TextView are looked up after the root cast.
   */
  @NonNull
  public final AppCompatImageButton couponTabRefreshCoupon;

  @NonNull
  public final TextView couponTabRefreshCouponText;

  /**
   * The five slave fields mirror the master group's grip, icon, panel, text and value, and they
   * are searched for last.
   */
  @NonNull
  public final View couponTabSlaveGrip;

  @NonNull
  public final AppCompatImageView couponTabSlaveIcon;

  @NonNull
  public final FrameLayout couponTabSlavePanel;

  @NonNull
  public final TextView couponTabSlaveText;

  @NonNull
  public final TextView couponTabSlaveValue;

  private CouponTabPanelBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView couponTabMasterBack,
      @NonNull AppCompatImageButton couponTabMasterEcoupon, @NonNull View couponTabMasterGrip,
      @NonNull AppCompatImageView couponTabMasterIcon,
      @NonNull AppCompatImageButton couponTabMasterNotifi,
      @NonNull FrameLayout couponTabMasterPanel, @NonNull AppCompatImageButton couponTabMasterRemove,
      @NonNull AppCompatImageButton couponTabMasterScan,
      @NonNull AppCompatImageButton couponTabMasterSetting,
      @NonNull AppCompatImageButton couponTabMasterShare, @NonNull TextView couponTabMasterText,
      @NonNull TextView couponTabMasterValue, @NonNull View couponTabMiniGrip,
      @NonNull FrameLayout couponTabMiniPanel, @NonNull FrameLayout couponTabPanel,
      @NonNull AppCompatImageButton couponTabRefreshCoupon,
      @NonNull TextView couponTabRefreshCouponText, @NonNull View couponTabSlaveGrip,
      @NonNull AppCompatImageView couponTabSlaveIcon, @NonNull FrameLayout couponTabSlavePanel,
      @NonNull TextView couponTabSlaveText, @NonNull TextView couponTabSlaveValue) {
    this.rootView = rootView;
    this.couponTabMasterBack = couponTabMasterBack;
    this.couponTabMasterEcoupon = couponTabMasterEcoupon;
    this.couponTabMasterGrip = couponTabMasterGrip;
    this.couponTabMasterIcon = couponTabMasterIcon;
    this.couponTabMasterNotifi = couponTabMasterNotifi;
    this.couponTabMasterPanel = couponTabMasterPanel;
    this.couponTabMasterRemove = couponTabMasterRemove;
    this.couponTabMasterScan = couponTabMasterScan;
    this.couponTabMasterSetting = couponTabMasterSetting;
    this.couponTabMasterShare = couponTabMasterShare;
    this.couponTabMasterText = couponTabMasterText;
    this.couponTabMasterValue = couponTabMasterValue;
    this.couponTabMiniGrip = couponTabMiniGrip;
    this.couponTabMiniPanel = couponTabMiniPanel;
    this.couponTabPanel = couponTabPanel;
    this.couponTabRefreshCoupon = couponTabRefreshCoupon;
    this.couponTabRefreshCouponText = couponTabRefreshCouponText;
    this.couponTabSlaveGrip = couponTabSlaveGrip;
    this.couponTabSlaveIcon = couponTabSlaveIcon;
    this.couponTabSlavePanel = couponTabSlavePanel;
    this.couponTabSlaveText = couponTabSlaveText;
    this.couponTabSlaveValue = couponTabSlaveValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is narrowed to FrameLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static CouponTabPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and without attaching, and it yields default layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponTabPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the FrameLayout root instead of
    // parent, which bind depends on. A non-null parent still provides layout parameters. When
    // attachToParent is true, the later addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_tab_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponTabPanelBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into the shared variable before the null check, so a break leaves
    // id on the failing view. Because lookups run in source order, a layout missing several views
    // reports only the earliest one listed here.
    missingId: {
      id = R.id.coupon_tab_master_back;
      AppCompatImageView couponTabMasterBack = ViewBindings.findChildViewById(rootView, id);
      if (couponTabMasterBack == null) {
        break missingId;
      }

      id = R.id.coupon_tab_master_ecoupon;
      AppCompatImageButton couponTabMasterEcoupon = ViewBindings.findChildViewById(rootView, id);
      if (couponTabMasterEcoupon == null) {
        break missingId;
      }

      // Grip fields are typed as plain View, so any view type with this id is accepted.
      id = R.id.coupon_tab_master_grip;
      View couponTabMasterGrip = ViewBindings.findChildViewById(rootView, id);
      if (couponTabMasterGrip == null) {
        break missingId;
      }

      id = R.id.coupon_tab_master_icon;
      AppCompatImageView couponTabMasterIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponTabMasterIcon == null) {
        break missingId;
      }

      id = R.id.coupon_tab_master_notifi;
      AppCompatImageButton couponTabMasterNotifi = ViewBindings.findChildViewById(rootView, id);
      if (couponTabMasterNotifi == null) {
        break missingId;
      }

      // The panel lookups ask for FrameLayout. ViewBindings.findChildViewById infers that type
      // from the assignment, so a view of another class with this id fails with ClassCastException
      // instead of the missing-view error.
      id = R.id.coupon_tab_master_panel;
      FrameLayout couponTabMasterPanel = ViewBindings.findChildViewById(rootView, id);
      if (couponTabMasterPanel == null) {
        break missingId;
      }

      id = R.id.coupon_tab_master_remove;
      AppCompatImageButton couponTabMasterRemove = ViewBindings.findChildViewById(rootView, id);
      if (couponTabMasterRemove == null) {
        break missingId;
      }

      id = R.id.coupon_tab_master_scan;
      AppCompatImageButton couponTabMasterScan = ViewBindings.findChildViewById(rootView, id);
      if (couponTabMasterScan == null) {
        break missingId;
      }

      id = R.id.coupon_tab_master_setting;
      AppCompatImageButton couponTabMasterSetting = ViewBindings.findChildViewById(rootView, id);
      if (couponTabMasterSetting == null) {
        break missingId;
      }

      id = R.id.coupon_tab_master_share;
      AppCompatImageButton couponTabMasterShare = ViewBindings.findChildViewById(rootView, id);
      if (couponTabMasterShare == null) {
        break missingId;
      }

      id = R.id.coupon_tab_master_text;
      TextView couponTabMasterText = ViewBindings.findChildViewById(rootView, id);
      if (couponTabMasterText == null) {
        break missingId;
      }

      id = R.id.coupon_tab_master_value;
      TextView couponTabMasterValue = ViewBindings.findChildViewById(rootView, id);
      if (couponTabMasterValue == null) {
        break missingId;
      }

      id = R.id.coupon_tab_mini_grip;
      View couponTabMiniGrip = ViewBindings.findChildViewById(rootView, id);
      if (couponTabMiniGrip == null) {
        break missingId;
      }

      id = R.id.coupon_tab_mini_panel;
      FrameLayout couponTabMiniPanel = ViewBindings.findChildViewById(rootView, id);
      if (couponTabMiniPanel == null) {
        break missingId;
      }

      // This cast does not touch id, and it fails with ClassCastException if the layout root is
      // not a FrameLayout.
      FrameLayout couponTabPanel = (FrameLayout) rootView;

      id = R.id.coupon_tab_refresh_coupon;
      AppCompatImageButton couponTabRefreshCoupon = ViewBindings.findChildViewById(rootView, id);
      if (couponTabRefreshCoupon == null) {
        break missingId;
      }

      id = R.id.coupon_tab_refresh_coupon_text;
      TextView couponTabRefreshCouponText = ViewBindings.findChildViewById(rootView, id);
      if (couponTabRefreshCouponText == null) {
        break missingId;
      }

      id = R.id.coupon_tab_slave_grip;
      View couponTabSlaveGrip = ViewBindings.findChildViewById(rootView, id);
      if (couponTabSlaveGrip == null) {
        break missingId;
      }

      id = R.id.coupon_tab_slave_icon;
      AppCompatImageView couponTabSlaveIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponTabSlaveIcon == null) {
        break missingId;
      }

      id = R.id.coupon_tab_slave_panel;
      FrameLayout couponTabSlavePanel = ViewBindings.findChildViewById(rootView, id);
      if (couponTabSlavePanel == null) {
        break missingId;
      }

      id = R.id.coupon_tab_slave_text;
      TextView couponTabSlaveText = ViewBindings.findChildViewById(rootView, id);
      if (couponTabSlaveText == null) {
        break missingId;
      }

      // Example: if the first twenty lookups succeed and only this value TextView is missing, id
      // is R.id.coupon_tab_slave_value at the break, and the exception names that resource.
      id = R.id.coupon_tab_slave_value;
      TextView couponTabSlaveValue = ViewBindings.findChildViewById(rootView, id);
      if (couponTabSlaveValue == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as couponTabPanel. The other
      // twenty-one arguments follow the constructor's parameter order, which any reordering of
      // fields must keep.
      return new CouponTabPanelBinding((FrameLayout) rootView, couponTabMasterBack,
          couponTabMasterEcoupon, couponTabMasterGrip, couponTabMasterIcon, couponTabMasterNotifi,
          couponTabMasterPanel, couponTabMasterRemove, couponTabMasterScan, couponTabMasterSetting,
          couponTabMasterShare, couponTabMasterText, couponTabMasterValue, couponTabMiniGrip,
          couponTabMiniPanel, couponTabPanel, couponTabRefreshCoupon, couponTabRefreshCouponText,
          couponTabSlaveGrip, couponTabSlaveIcon, couponTabSlavePanel, couponTabSlaveText,
          couponTabSlaveValue);
    }
    // This is reached only through a break, and it turns the int id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
