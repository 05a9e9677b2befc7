/*
 * Binds the coupon input layout: a root ConstraintLayout holding title, value and currency texts
 * and a horizontal scroll view. inflate builds the layout and passes its root to bind, which casts
 * the root and then finds each child by id. bind throws at the first missing child, naming its id;
 * otherwise it passes all views to the private constructor.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind fills both with the cast root.
   */
  @NonNull
  public final ConstraintLayout couponInputWrapper;

  @NonNull
  public final TextView currency;

  @NonNull
  public final HorizontalScrollView scrollview;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private CouponInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout couponInputWrapper, @NonNull TextView currency,
      @NonNull HorizontalScrollView scrollview, @NonNull TextView title,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.couponInputWrapper = couponInputWrapper;
    this.currency = currency;
    this.scrollview = scrollview;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, which keeps root as the layout's own root; a non-null parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.coupon_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The root cast happens before any child lookup, so a root of the wrong class fails with
      // ClassCastException before any missing-id check. In the header bar binding, this cast comes
      // last.
      ConstraintLayout couponInputWrapper = (ConstraintLayout) rootView;

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.scrollview;
      HorizontalScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Example: if currency, scrollview and title are found but value is absent, id holds the
      // value id at the break, and the message names that resource.
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new CouponInputBinding((ConstraintLayout) rootView, couponInputWrapper, currency,
          scrollview, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
