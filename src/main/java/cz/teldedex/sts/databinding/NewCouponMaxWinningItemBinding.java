/*
 * Gives typed access to the root LinearLayout of the max-winning item layout, which exposes no
 * child views. inflate builds the layout and optionally attaches it, and bind only checks for null
 * and casts.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.teldedex.sts.R;

public final class NewCouponMaxWinningItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewCouponMaxWinningItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCouponMaxWinningItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCouponMaxWinningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_coupon_max_winning_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCouponMaxWinningItemBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with a NullPointerException carrying
    // "rootView" instead of putting null into the holder; a root of another type fails at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewCouponMaxWinningItemBinding((LinearLayout) rootView);
  }
}
