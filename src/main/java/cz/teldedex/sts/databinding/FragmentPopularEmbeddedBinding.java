/*
 * Binds the fragment_popular_embedded layout, whose root is a ConstraintLayout, to four required
 * descendants plus the root itself. The inflate overloads build the tree and delegate to bind,
 * which checks each id in order and then either constructs the binding or throws, naming the first
 * missing view.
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
import cz.teldedex.sts.popular.PopularWrapper;

public final class FragmentPopularEmbeddedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup, so it gives
   * public access to the root under the name root.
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
  public final PopularWrapper wrapper;

  private FragmentPopularEmbeddedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ProgressBar secondaryProgress,
      @NonNull View secondaryProgressOverlay, @NonNull TextView title,
      @NonNull PopularWrapper wrapper) {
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
  public static FragmentPopularEmbeddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularEmbeddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps bind working on the layout's own root. Attaching is
    // done afterwards by addView, so a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_popular_embedded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularEmbeddedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing id could be reported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.secondaryProgress;
      ProgressBar secondaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondaryProgress == null) {
        break missingId;
      }

      id = R.id.secondaryProgressOverlay;
      // Typed as plain View, so any view class under this id is accepted.
      View secondaryProgressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (secondaryProgressOverlay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wrapper;
      PopularWrapper wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      return new FragmentPopularEmbeddedBinding((ConstraintLayout) rootView, root, secondaryProgress,
          secondaryProgressOverlay, title, wrapper);
    }
    // Runs only after a break; for example, a layout lacking title passes the first two lookups
    // and reports the resource name of R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
