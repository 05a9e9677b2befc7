/*
 * Binds the coupon_dialog_panel layout, whose LinearLayoutCompat root holds a RelativeLayout used
 * as the coupon content area. Only that one child is looked up. couponDialogPanel is the root cast
 * to its own type, so it and getRoot() are the same object.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponDialogPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout couponContent;

  @NonNull
  public final LinearLayoutCompat couponDialogPanel;

  /**
   * Private, so instances come only from bind, after the content lookup has succeeded.
   */
  private CouponDialogPanelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout couponContent, @NonNull LinearLayoutCompat couponDialogPanel) {
    this.rootView = rootView;
    this.couponContent = couponContent;
    this.couponDialogPanel = couponDialogPanel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDialogPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDialogPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.coupon_dialog_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDialogPanelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.coupon_content;
      // This is the only required child. If it is absent, the exception names coupon_content.
      RelativeLayout couponContent = ViewBindings.findChildViewById(rootView, id);
      if (couponContent == null) {
        break missingId;
      }

      // The cast runs after the lookup. A root of another type that also lacks coupon_content
      // therefore gets the missing-view error, not ClassCastException.
      LinearLayoutCompat couponDialogPanel = (LinearLayoutCompat) rootView;

      return new CouponDialogPanelBinding((LinearLayoutCompat) rootView, couponContent,
          couponDialogPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
