/*
 * Binds the coupon_odds layout, whose FrameLayout root holds a RecyclerView and two shadow views,
 * into final fields. The inflate methods inflate the layout and hand it to bind. bind finds the
 * three children by ID, reuses the root as couponOdds, and throws for the first ID that is
 * missing.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponOddsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View couponContentBottomShadow;

  @NonNull
  public final View couponContentTopShadow;

  @NonNull
  public final FrameLayout couponOdds;

  @NonNull
  public final RecyclerView oddsRecyclerView;

  private CouponOddsBinding(@NonNull FrameLayout rootView, @NonNull View couponContentBottomShadow,
      @NonNull View couponContentTopShadow, @NonNull FrameLayout couponOdds,
      @NonNull RecyclerView oddsRecyclerView) {
    this.rootView = rootView;
    this.couponContentBottomShadow = couponContentBottomShadow;
    this.couponContentTopShadow = couponContentTopShadow;
    this.couponOdds = couponOdds;
    this.oddsRecyclerView = oddsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponOddsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout for bind, while parent still supplies layout params.
    // The explicit addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.coupon_odds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponOddsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.coupon_content_bottom_shadow;
      View couponContentBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (couponContentBottomShadow == null) {
        break missingId;
      }

      id = R.id.coupon_content_top_shadow;
      View couponContentTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (couponContentTopShadow == null) {
        break missingId;
      }

      // The root doubles as couponOdds, so getRoot and this field return the same object. id is
      // left unchanged here, so it still holds coupon_content_top_shadow until the next lookup
      // sets it.
      FrameLayout couponOdds = (FrameLayout) rootView;

      id = R.id.odds_recycler_view;
      RecyclerView oddsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (oddsRecyclerView == null) {
        break missingId;
      }

      return new CouponOddsBinding((FrameLayout) rootView, couponContentBottomShadow,
          couponContentTopShadow, couponOdds, oddsRecyclerView);
    }
    // For example, if both shadows exist but odds_recycler_view does not, id holds
    // odds_recycler_view and its resource name goes into the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
