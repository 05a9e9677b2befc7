/*
 * Wraps the coupon_multiwin_info layout, whose FrameLayout root holds a button, a description
 * text, a RecyclerView and two shadow views, and exposes those children as final fields. Both
 * inflate overloads lead into bind, which finds each child by id once, so callers can reuse the
 * references instead of searching the hierarchy again. A binding is built only when all five
 * children are present; otherwise bind throws a NullPointerException that names the missing id.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponMultiwinInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so bind checks only that a view with this id exists, not what class it
   * is; the same holds for the top shadow.
   */
  @NonNull
  public final View couponContentBottomShadow;

  @NonNull
  public final View couponContentTopShadow;

  @NonNull
  public final AppCompatButton couponInfoBtn;

  @NonNull
  public final TextView couponInfoDesc;

  @NonNull
  public final RecyclerView couponInfoRecycler;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private CouponMultiwinInfoBinding(@NonNull FrameLayout rootView,
      @NonNull View couponContentBottomShadow, @NonNull View couponContentTopShadow,
      @NonNull AppCompatButton couponInfoBtn, @NonNull TextView couponInfoDesc,
      @NonNull RecyclerView couponInfoRecycler) {
    this.rootView = rootView;
    this.couponContentBottomShadow = couponContentBottomShadow;
    this.couponContentTopShadow = couponContentTopShadow;
    this.couponInfoBtn = couponInfoBtn;
    this.couponInfoDesc = couponInfoDesc;
    this.couponInfoRecycler = couponInfoRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponMultiwinInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponMultiwinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attach is false, so the inflater can build layout params
    // for the root from that container. Attaching is then done by hand, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_multiwin_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponMultiwinInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in `id` for the error message.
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

      id = R.id.coupon_info_btn;
      AppCompatButton couponInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoBtn == null) {
        break missingId;
      }

      id = R.id.coupon_info_desc;
      TextView couponInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoDesc == null) {
        break missingId;
      }

      id = R.id.coupon_info_recycler;
      RecyclerView couponInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and it runs only
      // after all five child lookups have succeeded.
      return new CouponMultiwinInfoBinding((FrameLayout) rootView, couponContentBottomShadow,
          couponContentTopShadow, couponInfoBtn, couponInfoDesc, couponInfoRecycler);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
