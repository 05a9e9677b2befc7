/*
 * Binds the coupon header panel layout, which nests an info header and two header bars, each bound
 * by its own binding class. bind finds the root of each nested layout by id and immediately calls
 * that class's bind on it. Each nested bind searches only its own subtree, so the two bars can
 * share child ids without resolving to each other's views. A missing nested root throws here,
 * naming its id. A view missing inside a nested layout throws from the nested bind, naming the
 * inner id.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponHeaderPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding, not a view; its views are reached through its fields and its root
   * through its getRoot().
   */
  @NonNull
  public final CouponInfoHeaderBinding couponHeaderInfo;

  /**
   * The live and prem bars use the same binding class, but bind creates a separate instance for
   * each, over separate subtrees.
   */
  @NonNull
  public final CouponHeaderBarBinding couponHeaderLiveBar;

  /**
   * Set by bind to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout couponHeaderPanel;

  @NonNull
  public final CouponHeaderBarBinding couponHeaderPremBar;

  @NonNull
  public final View couponHeaderShadow;

  private CouponHeaderPanelBinding(@NonNull FrameLayout rootView,
      @NonNull CouponInfoHeaderBinding couponHeaderInfo,
      @NonNull CouponHeaderBarBinding couponHeaderLiveBar,
      @NonNull FrameLayout couponHeaderPanel,
      @NonNull CouponHeaderBarBinding couponHeaderPremBar, @NonNull View couponHeaderShadow) {
    this.rootView = rootView;
    this.couponHeaderInfo = couponHeaderInfo;
    this.couponHeaderLiveBar = couponHeaderLiveBar;
    this.couponHeaderPanel = couponHeaderPanel;
    this.couponHeaderPremBar = couponHeaderPremBar;
    this.couponHeaderShadow = couponHeaderShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponHeaderPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponHeaderPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the inflater is never asked to attach, so the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.coupon_header_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponHeaderPanelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.coupon_header_info;
      View couponHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderInfo == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, so a failure inside the info header
      // aborts before the bar ids are checked.
      CouponInfoHeaderBinding binding_couponHeaderInfo = CouponInfoHeaderBinding.bind(couponHeaderInfo);

      id = R.id.coupon_header_live_bar;
      View couponHeaderLiveBar = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderLiveBar == null) {
        break missingId;
      }
      CouponHeaderBarBinding binding_couponHeaderLiveBar = CouponHeaderBarBinding.bind(couponHeaderLiveBar);

      // A cast, not a lookup, because the root's own id is not among its children. A
      // non-FrameLayout root fails with ClassCastException before the prem bar and shadow are
      // checked.
      FrameLayout couponHeaderPanel = (FrameLayout) rootView;

      id = R.id.coupon_header_prem_bar;
      View couponHeaderPremBar = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderPremBar == null) {
        break missingId;
      }
      CouponHeaderBarBinding binding_couponHeaderPremBar = CouponHeaderBarBinding.bind(couponHeaderPremBar);

      id = R.id.coupon_header_shadow;
      View couponHeaderShadow = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderShadow == null) {
        break missingId;
      }

      return new CouponHeaderPanelBinding((FrameLayout) rootView, binding_couponHeaderInfo,
          binding_couponHeaderLiveBar, couponHeaderPanel, binding_couponHeaderPremBar,
          couponHeaderShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
