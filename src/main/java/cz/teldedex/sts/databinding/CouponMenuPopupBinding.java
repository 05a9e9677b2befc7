/*
 * Binds the coupon_menu_popup layout: a FrameLayout root with one LinearLayout child,
 * itemsWrapper, found by ID. Both inflate overloads end in bind, which builds the instance only
 * when itemsWrapper is present and otherwise throws a NullPointerException naming the ID.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponMenuPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemsWrapper;

  /**
   * Private; instances come only from bind, so itemsWrapper is never null.
   */
  private CouponMenuPopupBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemsWrapper) {
    this.rootView = rootView;
    this.itemsWrapper = itemsWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind; attachment is done
    // by addView, which throws with a null parent.
    View root = inflater.inflate(R.layout.coupon_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout; the cast at construction fails otherwise, after the child
   * lookup.
   */
  @NonNull
  public static CouponMenuPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.itemsWrapper;
      // Searches the root's children and their subtrees; a view under this ID that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout itemsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemsWrapper == null) {
        break missingId;
      }

      return new CouponMenuPopupBinding((FrameLayout) rootView, itemsWrapper);
    }
    // Reached only when the lookup failed; getResourceName gives the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
