/*
 * Binds the detail_live_fragment_track layout, whose root is a TrackerRelativeLayout holding a
 * progress bar and a TrackerWebView. inflate creates the tree and bind resolves both children by
 * id. It fails with a NullPointerException that names the first missing one, checking progressBar
 * before webview.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.TrackerRelativeLayout;
import cz.teldedex.sts.ui.TrackerWebView;

public final class DetailLiveFragmentTrackBinding implements ViewBinding {
  @NonNull
  private final TrackerRelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TrackerWebView webview;

  private DetailLiveFragmentTrackBinding(@NonNull TrackerRelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TrackerWebView webview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  /**
   * Returns the root as a TrackerRelativeLayout, narrowing the View return type of the ViewBinding
   * interface, so callers get that type without a cast.
   */
  @Override
  @NonNull
  public TrackerRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailLiveFragmentTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailLiveFragmentTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment waits for the addView below, which runs only when attachToParent is true and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.detail_live_fragment_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailLiveFragmentTrackBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      TrackerWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; a root of any type other than TrackerRelativeLayout
      // throws ClassCastException at this cast.
      return new DetailLiveFragmentTrackBinding((TrackerRelativeLayout) rootView, progressBar,
          webview);
    }
    // With the progress bar present and the web view absent, id is R.id.webview, so the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
