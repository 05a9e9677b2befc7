/*
 * Wraps a layout whose only bound view is its LinearLayout root. No children are looked up, so
 * bind succeeds for any LinearLayout.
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

public final class NewSkeletonLivePopularneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewSkeletonLivePopularneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSkeletonLivePopularneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSkeletonLivePopularneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_skeleton_live_popularne, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSkeletonLivePopularneBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the child lookups that would otherwise fail on a null
    // root; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new NewSkeletonLivePopularneBinding((LinearLayout) rootView);
  }
}
