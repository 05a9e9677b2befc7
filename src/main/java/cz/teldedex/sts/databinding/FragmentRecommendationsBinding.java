/*
 * Holds typed references into fragment_recommendations: a progress bar, its overlay and a
 * RecommendationsWrapper, under a ConstraintLayout root. inflate builds the tree and calls bind.
 * bind checks the three ids in order and either creates the binding or throws with the resource
 * name of the first missing view.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.recommendations.RecommendationsWrapper;

public final class FragmentRecommendationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several layouts in this package use the secondaryProgress id; bind resolves it only within the
   * root it is given.
   */
  @NonNull
  public final ProgressBar secondaryProgress;

  @NonNull
  public final View secondaryProgressOverlay;

  @NonNull
  public final RecommendationsWrapper wrapper;

  private FragmentRecommendationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar secondaryProgress, @NonNull View secondaryProgressOverlay,
      @NonNull RecommendationsWrapper wrapper) {
    this.rootView = rootView;
    this.secondaryProgress = secondaryProgress;
    this.secondaryProgressOverlay = secondaryProgressOverlay;
    this.wrapper = wrapper;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets this layout's root; when attachToParent is
    // true, a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.fragment_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    missingId: {
      id = R.id.secondaryProgress;
      ProgressBar secondaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondaryProgress == null) {
        break missingId;
      }

      id = R.id.secondaryProgressOverlay;
      // Any view class is accepted for the overlay, because the local is typed View.
      View secondaryProgressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (secondaryProgressOverlay == null) {
        break missingId;
      }

      id = R.id.wrapper;
      RecommendationsWrapper wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a ConstraintLayout.
      return new FragmentRecommendationsBinding((ConstraintLayout) rootView, secondaryProgress,
          secondaryProgressOverlay, wrapper);
    }
    // Example: if only wrapper is missing, both progress lookups pass and the message names
    // R.id.wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
