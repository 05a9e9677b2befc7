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

/**
 * A view binding class for the layout file
 * <code>_new_ecoupon_clear_pane.xml</code>.
 * <p>
 * Provides access to the views within the layout.  Instances of this class can
 * be retrieved using one of the different {@code inflate} methods, or
 * {@code bind} can be called on an already-inflated view.  When bound to
 * a newly-inflated view, {@link ViewBinding#getRoot()} can be used to get the LinearLayout
 * reference.
 * <p>
 * Do not retain references to instances of this class.  These reference can
 * have short lifetimes and improper use can lead to leaks and crashes.
 */
@SuppressWarnings("unused")
public final class NewEcouponClearPaneBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a layout with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearEcoupons;

  private NewEcouponClearPaneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearEcoupons) {
    this.rootView = rootView;
    this.clearEcoupons = clearEcoupons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewEcouponClearPaneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEcouponClearPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The attach happens below, only when requested.
    View root = inflater.inflate(R.layout._new_ecoupon_clear_pane, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEcouponClearPaneBinding bind(@NonNull View rootView) {
    // A single required view is checked inline rather than in a labeled block. The error message
    // is the same as in the other bindings.
    int id = R.id.clear_ecoupons;
    TextView clearEcoupons = ViewBindings.findChildViewById(rootView, id);
    if (clearEcoupons == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NewEcouponClearPaneBinding((LinearLayout) rootView, clearEcoupons);
  }
}
