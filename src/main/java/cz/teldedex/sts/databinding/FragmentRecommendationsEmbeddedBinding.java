/*
 * Binds fragment_recommendations_embedded, a ConstraintLayout-rooted layout holding a title, a
 * progress bar with its overlay and a RecommendationsWrapper. It mirrors the non-embedded
 * recommendations binding but adds title and a public root field. inflate delegates to bind, which
 * casts the root first, then resolves four ids in order and throws on the first missing one.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.recommendations.RecommendationsWrapper;

public final class FragmentRecommendationsEmbeddedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the same view as rootView; bind assigns both from one cast rather than looking root
   * up by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressBar secondaryProgress;

  @NonNull
  public final View secondaryProgressOverlay;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecommendationsWrapper wrapper;

  /**
   * Receives the root twice, once for getRoot and once for the public root field.
   */
  private FragmentRecommendationsEmbeddedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ProgressBar secondaryProgress,
      @NonNull View secondaryProgressOverlay, @NonNull TextView title,
      @NonNull RecommendationsWrapper wrapper) {
    this.rootView = rootView;
    this.root = root;
    this.secondaryProgress = secondaryProgress;
    this.secondaryProgressOverlay = secondaryProgressOverlay;
    this.title = title;
    this.wrapper = wrapper;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendationsEmbeddedBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root is in no hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendationsEmbeddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommendations_embedded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendationsEmbeddedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a wrong root type throws ClassCastException even when
      // every child id is present.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.secondaryProgress;
      ProgressBar secondaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondaryProgress == null) {
        break missingId;
      }

      id = R.id.secondaryProgressOverlay;
      View secondaryProgressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (secondaryProgressOverlay == null) {
        break missingId;
      }

      id = R.id.title;
      // The view under this id must be a TextView or subclass, or the assignment throws
      // ClassCastException.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wrapper;
      RecommendationsWrapper wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      return new FragmentRecommendationsEmbeddedBinding((ConstraintLayout) rootView, root,
          secondaryProgress, secondaryProgressOverlay, title, wrapper);
    }
    // Reached only after a break, with id set to the failed lookup; getResourceName builds the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
