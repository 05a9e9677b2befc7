/*
 * Holds typed references to the three TextViews of the coupon combi group layout and to its
 * LinearLayout root, so callers can fill them without looking them up again. Both inflate
 * overloads end in bind, which finds each child by id and builds the object through the private
 * constructor. Since the fields are final, an instance stays tied to the one view tree it was
 * bound to.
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

public final class NewCouponShareCombiGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponGroupName;

  @NonNull
  public final TextView couponGroupSumCourse;

  @NonNull
  public final TextView couponGroupSumItems;

  private NewCouponShareCombiGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponGroupName, @NonNull TextView couponGroupSumCourse,
      @NonNull TextView couponGroupSumItems) {
    this.rootView = rootView;
    this.couponGroupName = couponGroupName;
    this.couponGroupSumCourse = couponGroupSumCourse;
    this.couponGroupSumItems = couponGroupSumItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCouponShareCombiGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached,
    // so the caller must add it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCouponShareCombiGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false so the inflater can build matching layout params,
    // while attaching is done just below. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout._new_coupon_share_combi_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCouponShareCombiGroupBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order and stop at the first view that is absent, with id still
    // holding that view's id. If coupon_group_sum_course is absent, the break carries
    // R.id.coupon_group_sum_course to the throw, and coupon_group_sum_items is never searched.
    missingId: {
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

      id = R.id.coupon_group_sum_items;
      TextView couponGroupSumItems = ViewBindings.findChildViewById(rootView, id);
      if (couponGroupSumItems == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new NewCouponShareCombiGroupBinding((LinearLayout) rootView, couponGroupName,
          couponGroupSumCourse, couponGroupSumItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
