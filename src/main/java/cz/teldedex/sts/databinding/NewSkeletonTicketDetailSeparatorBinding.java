/*
 * Wraps the _new_skeleton_ticket_detail_separator layout and exposes its root as a plain View with
 * no child lookups, so bind only checks for null and accepts any root type.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.teldedex.sts.R;

public final class NewSkeletonTicketDetailSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NewSkeletonTicketDetailSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSkeletonTicketDetailSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSkeletonTicketDetailSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root. Attaching, when asked, is done by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout._new_skeleton_ticket_detail_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSkeletonTicketDetailSeparatorBinding bind(@NonNull View rootView) {
    // Nothing inside the root is required, so a null root is the only way bind can fail, and it is
    // reported under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewSkeletonTicketDetailSeparatorBinding(rootView);
  }
}
