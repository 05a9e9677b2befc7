/*
 * Binds the _new_skeleton_live_sport_item_orange layout, made of a ConstraintLayout root and one
 * AppCompatImageView. It uses the same R.id.skeleton_live_sport_circle as
 * NewSkeletonLiveSportItemBinding, but inflates its own layout, so the two bindings never share
 * views. bind returns the binding or throws NullPointerException naming the ID.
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

public final class NewSkeletonLiveSportItemOrangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView skeletonLiveSportCircle;

  private NewSkeletonLiveSportItemOrangeBinding(@NonNull ConstraintLayout rootView,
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
  public static NewSkeletonLiveSportItemOrangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSkeletonLiveSportItemOrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only line that differs in behavior from NewSkeletonLiveSportItemBinding: it
    // inflates the orange layout resource instead.
    View root = inflater.inflate(R.layout._new_skeleton_live_sport_item_orange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSkeletonLiveSportItemOrangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches this layout's children, so the shared ID name resolves to this
      // layout's own image view.
      AppCompatImageView skeletonLiveSportCircle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.skeleton_live_sport_circle);
      if (skeletonLiveSportCircle == null) {
        id = R.id.skeleton_live_sport_circle;
        break missingId;
      }

      return new NewSkeletonLiveSportItemOrangeBinding((ConstraintLayout) rootView,
          skeletonLiveSportCircle);
    }
    // Turns the failed numeric ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
