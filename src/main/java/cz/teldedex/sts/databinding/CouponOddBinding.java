/*
 * Binds the coupon_odd layout, a LinearLayout root that holds an anchor view, a group button with
 * its text, and a drag image. inflate creates the views, and bind finds the four children by id in
 * declaration order while also exposing the root as couponOddLay. The binding is built only when
 * each lookup succeeds; otherwise a NullPointerException names the missing id.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponOddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only its presence under the root is checked, not its class.
   */
  @NonNull
  public final View couponItemGroupAnchor;

  @NonNull
  public final LinearLayout couponItemGroupButton;

  @NonNull
  public final TextView couponItemGroupText;

  @NonNull
  public final LinearLayout couponOddLay;

  /**
   * The generic lookup result is assigned to AppCompatImageView, so a view of another class under
   * R.id.drag fails with ClassCastException at that assignment.
   */
  @NonNull
  public final AppCompatImageView drag;

  private CouponOddBinding(@NonNull LinearLayout rootView, @NonNull View couponItemGroupAnchor,
      @NonNull LinearLayout couponItemGroupButton, @NonNull TextView couponItemGroupText,
      @NonNull LinearLayout couponOddLay, @NonNull AppCompatImageView drag) {
    this.rootView = rootView;
    this.couponItemGroupAnchor = couponItemGroupAnchor;
    this.couponItemGroupButton = couponItemGroupButton;
    this.couponItemGroupText = couponItemGroupText;
    this.couponOddLay = couponOddLay;
    this.drag = drag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponOddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponOddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching is
    // manual, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_odd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponOddBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.coupon_item_group_anchor;
      View couponItemGroupAnchor = ViewBindings.findChildViewById(rootView, id);
      if (couponItemGroupAnchor == null) {
        break missingId;
      }

      id = R.id.coupon_item_group_button;
      LinearLayout couponItemGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (couponItemGroupButton == null) {
        break missingId;
      }

      id = R.id.coupon_item_group_text;
      TextView couponItemGroupText = ViewBindings.findChildViewById(rootView, id);
      if (couponItemGroupText == null) {
        break missingId;
      }

      // This cast comes before the drag lookup, so a root of the wrong type throws
      // ClassCastException even when the drag view is also missing.
      LinearLayout couponOddLay = (LinearLayout) rootView;

      id = R.id.drag;
      AppCompatImageView drag = ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
        break missingId;
      }

      return new CouponOddBinding((LinearLayout) rootView, couponItemGroupAnchor,
          couponItemGroupButton, couponItemGroupText, couponOddLay, drag);
    }
    // id holds the last id assigned; for example, it is R.id.drag when the three earlier views
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
