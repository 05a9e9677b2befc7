/*
 * Binds the coupon_combi_info_err_layout layout: a LinearLayout root, also exposed as
 * couponCombiInfoErrLay, containing the LinearLayout layoutCombiInfoContent and a
 * NonScrollListView listviewCombiInfo from this app's ui package. inflate creates the view and
 * delegates to bind, which finds both children by id and throws if either is absent.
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
import cz.teldedex.sts.ui.NonScrollListView;

public final class CouponCombiInfoErrLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout couponCombiInfoErrLay;

  @NonNull
  public final LinearLayout layoutCombiInfoContent;

  @NonNull
  public final NonScrollListView listviewCombiInfo;

  private CouponCombiInfoErrLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout couponCombiInfoErrLay,
      @NonNull LinearLayout layoutCombiInfoContent, @NonNull NonScrollListView listviewCombiInfo) {
    this.rootView = rootView;
    this.couponCombiInfoErrLay = couponCombiInfoErrLay;
    this.layoutCombiInfoContent = layoutCombiInfoContent;
    this.listviewCombiInfo = listviewCombiInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCombiInfoErrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCombiInfoErrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachToParent decides whether addView attaches
    // the result.
    View root = inflater.inflate(R.layout.coupon_combi_info_err_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCombiInfoErrLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root first means a root of another type fails with ClassCastException before
      // either child is searched for.
      LinearLayout couponCombiInfoErrLay = (LinearLayout) rootView;

      id = R.id.layout_combi_info_content;
      LinearLayout layoutCombiInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCombiInfoContent == null) {
        break missingId;
      }

      id = R.id.listview_combi_info;
      // The found view is assigned to NonScrollListView, so a view with this id of another class
      // fails with ClassCastException rather than the missing-view error.
      NonScrollListView listviewCombiInfo = ViewBindings.findChildViewById(rootView, id);
      if (listviewCombiInfo == null) {
        break missingId;
      }

      return new CouponCombiInfoErrLayoutBinding((LinearLayout) rootView, couponCombiInfoErrLay,
          layoutCombiInfoContent, listviewCombiInfo);
    }
    // id holds whichever of the two ids failed, for example R.id.listview_combi_info when only the
    // list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
