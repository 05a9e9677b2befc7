/*
 * Binds a LinearLayout root that contains one TextView looked up by id, and exposes the root a
 * second time under its own public field. The inflate overloads build the layout and call bind.
 * bind throws a NullPointerException naming the id when the text view is absent.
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

public final class NewCouponBetFailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponBetFailDialogContent;

  /**
   * Same object as the private rootView, obtained by casting the root instead of by a lookup, so
   * it is never a separate child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private NewCouponBetFailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponBetFailDialogContent, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.couponBetFailDialogContent = couponBetFailDialogContent;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCouponBetFailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCouponBetFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_coupon_bet_fail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCouponBetFailDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coupon_bet_fail_dialog_content;
      TextView couponBetFailDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (couponBetFailDialogContent == null) {
        break missingId;
      }

      // This cast comes after the lookup, so a missing content view is reported before a root of
      // the wrong type would throw ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new NewCouponBetFailDialogBinding((LinearLayout) rootView, couponBetFailDialogContent,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
