/*
 * Binds the coupon_x_filter_panel layout, a LinearLayout root with a BottomNavigationWrapper and a
 * second view named for the panel without system navigation. bind looks both up by id, exposes the
 * root again as newCouponFilterPanel, and throws a NullPointerException naming the first id not
 * found.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.holder.BottomNavigationWrapper;

public final class CouponXFilterPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationWrapper bottomNavigation;

  /**
   * Same object as the root; bind casts rootView and stores it both here and in rootView.
   */
  @NonNull
  public final LinearLayout newCouponFilterPanel;

  @NonNull
  public final View newCouponFilterPanelWithoutSysNavig;

  private CouponXFilterPanelBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationWrapper bottomNavigation,
      @NonNull LinearLayout newCouponFilterPanel,
      @NonNull View newCouponFilterPanelWithoutSysNavig) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.newCouponFilterPanel = newCouponFilterPanel;
    this.newCouponFilterPanelWithoutSysNavig = newCouponFilterPanelWithoutSysNavig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponXFilterPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponXFilterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to the addView below, which runs only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.coupon_x_filter_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponXFilterPanelBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationWrapper bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it cannot be missing, though a root that is not a
      // LinearLayout throws ClassCastException here; if the bottom navigation is found but the
      // next view is not, id has moved on to new_coupon_filter_panel_without_sys_navig by the time
      // of the throw.
      LinearLayout newCouponFilterPanel = (LinearLayout) rootView;

      id = R.id.new_coupon_filter_panel_without_sys_navig;
      View newCouponFilterPanelWithoutSysNavig = ViewBindings.findChildViewById(rootView, id);
      if (newCouponFilterPanelWithoutSysNavig == null) {
        break missingId;
      }

      return new CouponXFilterPanelBinding((LinearLayout) rootView, bottomNavigation,
          newCouponFilterPanel, newCouponFilterPanelWithoutSysNavig);
    }
    // The message carries the full resource name of id, for instance package:id/bottomNavigation
    // when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
