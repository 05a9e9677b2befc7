/*
 * Binds the NewSkeletonLiveSport item layout, made of a ConstraintLayout root and one
 * AppCompatImageView. bind looks up R.id.skeleton_live_sport_circle and either returns the binding
 * or throws NullPointerException naming that ID. The one child is exposed as a public final field.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewSkeletonLiveSportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by the constructor, from the lookup in bind.
   */
  @NonNull
  public final AppCompatImageView skeletonLiveSportCircle;

  private NewSkeletonLiveSportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView skeletonLiveSportCircle) {
    this.rootView = rootView;
    this.skeletonLiveSportCircle = skeletonLiveSportCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSkeletonLiveSportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSkeletonLiveSportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_skeleton_live_sport_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSkeletonLiveSportItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast expects an AppCompatImageView under this ID; another view type fails with
      // ClassCastException, not with the missing-ID message.
      AppCompatImageView skeletonLiveSportCircle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.skeleton_live_sport_circle);
      if (skeletonLiveSportCircle == null) {
        id = R.id.skeleton_live_sport_circle;
        break missingId;
      }

      return new NewSkeletonLiveSportItemBinding((ConstraintLayout) rootView, skeletonLiveSportCircle);
    }
    // Reached only when the circle lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
