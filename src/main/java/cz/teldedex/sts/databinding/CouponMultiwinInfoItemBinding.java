/*
 * Binds one row of the coupon_multiwin_info_item layout, exposing three TextViews and the
 * ConstraintLayout root. inflate hands the new hierarchy to bind, which finds the bet, count and
 * win text views by id, in that order, and then reuses the root itself as the wrapper field. If
 * any of the three text views is missing, bind throws a NullPointerException that names its id.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponMultiwinInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView betTextview;

  @NonNull
  public final TextView countTextview;

  @NonNull
  public final TextView winTextview;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * looking up a child id.
   */
  @NonNull
  public final ConstraintLayout wrapper;

  private CouponMultiwinInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView betTextview, @NonNull TextView countTextview,
      @NonNull TextView winTextview, @NonNull ConstraintLayout wrapper) {
    this.rootView = rootView;
    this.betTextview = betTextview;
    this.countTextview = countTextview;
    this.winTextview = winTextview;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponMultiwinInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponMultiwinInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // root from that container. The manual addView below then needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_multiwin_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponMultiwinInfoItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.bet_textview;
      TextView betTextview = ViewBindings.findChildViewById(rootView, id);
      if (betTextview == null) {
        break missingId;
      }

      id = R.id.count_textview;
      TextView countTextview = ViewBindings.findChildViewById(rootView, id);
      if (countTextview == null) {
        break missingId;
      }

      id = R.id.win_textview;
      TextView winTextview = ViewBindings.findChildViewById(rootView, id);
      if (winTextview == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated. A root of another type fails this cast with
      // ClassCastException rather than with the missing-view exception.
      ConstraintLayout wrapper = (ConstraintLayout) rootView;

      return new CouponMultiwinInfoItemBinding((ConstraintLayout) rootView, betTextview,
          countTextview, winTextview, wrapper);
    }
    // This line is reached only through a break, so id holds the last id tried; for example, it is
    // R.id.win_textview when the first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
