/*
 * Binds the coupon_win_info_item layout: a ConstraintLayout root holding title, description and
 * value text views. The factories inflate the layout and pass its root to bind, which looks up the
 * three text views by id in order and throws a NullPointerException naming the first one missing.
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

public final class CouponWinInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextview;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final TextView valueTextview;

  /**
   * Refers to the same object as rootView; bind assigns the cast root to both, so it is exposed
   * publicly under this name while getRoot returns it too.
   */
  @NonNull
  public final ConstraintLayout wrapper;

  private CouponWinInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextview, @NonNull TextView titleTextview,
      @NonNull TextView valueTextview, @NonNull ConstraintLayout wrapper) {
    this.rootView = rootView;
    this.descriptionTextview = descriptionTextview;
    this.titleTextview = titleTextview;
    this.valueTextview = valueTextview;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponWinInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponWinInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here leaves attachment to the explicit addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_win_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponWinInfoItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.description_textview;
      TextView descriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.value_textview;
      TextView valueTextview = ViewBindings.findChildViewById(rootView, id);
      if (valueTextview == null) {
        break missingId;
      }

      // No lookup is done for wrapper because it is the root itself, so it can never be missing; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout wrapper = (ConstraintLayout) rootView;

      return new CouponWinInfoItemBinding((ConstraintLayout) rootView, descriptionTextview,
          titleTextview, valueTextview, wrapper);
    }
    // id still holds the value of the lookup that failed, e.g. R.id.value_textview when only the
    // value view is absent, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
