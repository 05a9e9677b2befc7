/*
 * Binds the ecoupon_footer layout: a LinearLayout root with two inner LinearLayouts and two
 * NonScrollListViews, one set for errors and one for wagers. The inflate overloads create the tree
 * and call bind. bind resolves the four views by id in order and throws a NullPointerException
 * naming the first missing one. The finished binding holds all four with the root.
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

public final class EcouponFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container for the error list; it is found separately from listviewEcouponFooterErr, so the
   * layout and the list can be used independently.
   */
  @NonNull
  public final LinearLayout layoutErr;

  /**
   * Container for the wager list, found independently of listviewEcouponFooterWager.
   */
  @NonNull
  public final LinearLayout layoutWagers;

  /**
   * A NonScrollListView, the cz.teldedex.sts.ui widget, that holds the error entries.
   */
  @NonNull
  public final NonScrollListView listviewEcouponFooterErr;

  @NonNull
  public final NonScrollListView listviewEcouponFooterWager;

  private EcouponFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutErr, @NonNull LinearLayout layoutWagers,
      @NonNull NonScrollListView listviewEcouponFooterErr,
      @NonNull NonScrollListView listviewEcouponFooterWager) {
    this.rootView = rootView;
    this.layoutErr = layoutErr;
    this.layoutWagers = layoutWagers;
    this.listviewEcouponFooterErr = listviewEcouponFooterErr;
    this.listviewEcouponFooterWager = listviewEcouponFooterWager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcouponFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcouponFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view stays the footer's own LinearLayout because attach is false. A true
    // attachToParent relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.ecoupon_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcouponFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order layout_err, layout_wagers, then the two lists. If only
      // listview_ecoupon_footer_wager were absent, the first three would bind and the message
      // would name that list.
      id = R.id.layout_err;
      LinearLayout layoutErr = ViewBindings.findChildViewById(rootView, id);
      if (layoutErr == null) {
        break missingId;
      }

      id = R.id.layout_wagers;
      LinearLayout layoutWagers = ViewBindings.findChildViewById(rootView, id);
      if (layoutWagers == null) {
        break missingId;
      }

      id = R.id.listview_ecoupon_footer_err;
      NonScrollListView listviewEcouponFooterErr = ViewBindings.findChildViewById(rootView, id);
      if (listviewEcouponFooterErr == null) {
        break missingId;
      }

      id = R.id.listview_ecoupon_footer_wager;
      NonScrollListView listviewEcouponFooterWager = ViewBindings.findChildViewById(rootView, id);
      if (listviewEcouponFooterWager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new EcouponFooterBinding((LinearLayout) rootView, layoutErr, layoutWagers,
          listviewEcouponFooterErr, listviewEcouponFooterWager);
    }
    // id holds the first failed lookup, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
