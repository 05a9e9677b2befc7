/*
 * Binds the coupon_combi_group layout: a LinearLayout root, also exposed as couponCombiGroupLay,
 * with two TextViews found by id, couponGroupName and couponGroupSumCourse. inflate creates the
 * view and delegates to bind, which resolves both children in that order and constructs the holder
 * only when both are present.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponCombiGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout couponCombiGroupLay;

  @NonNull
  public final TextView couponGroupName;

  @NonNull
  public final TextView couponGroupSumCourse;

  private CouponCombiGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout couponCombiGroupLay, @NonNull TextView couponGroupName,
      @NonNull TextView couponGroupSumCourse) {
    this.rootView = rootView;
    this.couponCombiGroupLay = couponCombiGroupLay;
    this.couponGroupName = couponGroupName;
    this.couponGroupSumCourse = couponGroupSumCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCombiGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCombiGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root its layout params but does not attach it; addView
    // below attaches only on request.
    View root = inflater.inflate(R.layout.coupon_combi_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCombiGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the return; id then still names the
    // child that was not found, so if coupon_group_name is missing the message reports it and
    // coupon_group_sum_course is never searched.
    missingId: {
      LinearLayout couponCombiGroupLay = (LinearLayout) rootView;

      id = R.id.coupon_group_name;
      TextView couponGroupName = ViewBindings.findChildViewById(rootView, id);
      if (couponGroupName == null) {
        break missingId;
      }

      id = R.id.coupon_group_sum_course;
      TextView couponGroupSumCourse = ViewBindings.findChildViewById(rootView, id);
      if (couponGroupSumCourse == null) {
        break missingId;
      }

      return new CouponCombiGroupBinding((LinearLayout) rootView, couponCombiGroupLay,
          couponGroupName, couponGroupSumCourse);
    }
    // Resolves the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
