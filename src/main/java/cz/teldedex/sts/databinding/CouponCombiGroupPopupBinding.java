/*
 * Binds the coupon_combi_group_popup layout, exposing its ListView listviewCouponCombiGroupOdd;
 * the LinearLayout root is kept only for getRoot. inflate builds the view and hands it to bind.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponCombiGroupPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listviewCouponCombiGroupOdd;

  private CouponCombiGroupPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listviewCouponCombiGroupOdd) {
    this.rootView = rootView;
    this.listviewCouponCombiGroupOdd = listviewCouponCombiGroupOdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCombiGroupPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCombiGroupPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_combi_group_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCombiGroupPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list view is looked up before the root is cast, so a missing list produces the
      // missing-view NPE even if the root also has the wrong type.
      id = R.id.listview_coupon_combi_group_odd;
      ListView listviewCouponCombiGroupOdd = ViewBindings.findChildViewById(rootView, id);
      if (listviewCouponCombiGroupOdd == null) {
        break missingId;
      }

      return new CouponCombiGroupPopupBinding((LinearLayout) rootView, listviewCouponCombiGroupOdd);
    }
    // The message carries the full resource name of the list view id, the only id that can be
    // pending here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
