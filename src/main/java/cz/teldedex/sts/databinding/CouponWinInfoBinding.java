/*
 * Wraps the root of the coupon_win_info layout with direct references to its two shadow views, its
 * button and its recycler, so callers use fields instead of repeated id lookups. Instances come
 * only from the static factories: inflate builds the view tree and passes it to bind, and bind can
 * also wrap a tree that is already inflated. bind resolves all four children before it constructs,
 * so a returned object never holds a null field, and any absent view ends in a
 * NullPointerException naming its id.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponWinInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View couponContentBottomShadow;

  @NonNull
  public final View couponContentTopShadow;

  @NonNull
  public final AppCompatButton couponInfoBtn;

  @NonNull
  public final RecyclerView couponInfoRecycler;

  private CouponWinInfoBinding(@NonNull FrameLayout rootView,
      @NonNull View couponContentBottomShadow, @NonNull View couponContentTopShadow,
      @NonNull AppCompatButton couponInfoBtn, @NonNull RecyclerView couponInfoRecycler) {
    this.rootView = rootView;
    this.couponContentBottomShadow = couponContentBottomShadow;
    this.couponContentTopShadow = couponContentTopShadow;
    this.couponInfoBtn = couponInfoBtn;
    this.couponInfoRecycler = couponInfoRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponWinInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponWinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, though a non-null parent still supplies
    // layout params; attachment happens below only on request, and then parent must not be null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.coupon_win_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponWinInfoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups run in this order and the first null breaks out, so with both the top shadow and the
    // button absent the message names coupon_content_top_shadow.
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

      id = R.id.coupon_info_btn;
      AppCompatButton couponInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoBtn == null) {
        break missingId;
      }

      id = R.id.coupon_info_recycler;
      RecyclerView couponInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoRecycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException even when every child was found.
      return new CouponWinInfoBinding((FrameLayout) rootView, couponContentBottomShadow,
          couponContentTopShadow, couponInfoBtn, couponInfoRecycler);
    }
    // Reached only through a break; getResourceName turns the int id into a full name of the form
    // package:id/coupon_info_btn for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
