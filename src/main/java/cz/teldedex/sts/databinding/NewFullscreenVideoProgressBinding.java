/*
 * Binds the layout R.layout._new_fullscreen_video_progress, a LinearLayout root holding a single
 * ProgressBar. The ProgressBar is found by the platform id android.R.id.progress, and bind throws
 * if it is absent.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewFullscreenVideoProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  private NewFullscreenVideoProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFullscreenVideoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFullscreenVideoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout._new_fullscreen_video_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFullscreenVideoProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the framework's android.R.id.progress, not an app id, so the layout's ProgressBar
      // must use the @android:id/progress id to be found.
      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout.
      return new NewFullscreenVideoProgressBinding((LinearLayout) rootView, progress);
    }
    // The only id that can reach this point is android.R.id.progress, so the message names that
    // framework resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
