/*
 * Binds the NewSkeletonLivePopularne header layout, made of a ConstraintLayout root and one child
 * held as a plain View. bind looks up R.id._new_skeleton_popularne_header1 and throws
 * NullPointerException naming that ID when it is absent; otherwise it returns the binding.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewSkeletonLivePopularneHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View NewSkeletonPopularneHeader1;

  private NewSkeletonLivePopularneHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View NewSkeletonPopularneHeader1) {
    this.rootView = rootView;
    this.NewSkeletonPopularneHeader1 = NewSkeletonPopularneHeader1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSkeletonLivePopularneHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSkeletonLivePopularneHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added, so the returned root is the header itself. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout._new_skeleton_live_popularne_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSkeletonLivePopularneHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View NewSkeletonPopularneHeader1 = ViewBindings.findChildViewById(rootView, R.id._new_skeleton_popularne_header1);
      if (NewSkeletonPopularneHeader1 == null) {
        id = R.id._new_skeleton_popularne_header1;
        break missingId;
      }

      return new NewSkeletonLivePopularneHeaderBinding((ConstraintLayout) rootView,
          NewSkeletonPopularneHeader1);
    }
    // id always holds the ID whose lookup failed, because every break assigns it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
