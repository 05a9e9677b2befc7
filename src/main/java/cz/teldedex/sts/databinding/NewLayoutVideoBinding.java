/*
 * Wraps a layout whose root is a RelativeLayout and exposes a ProgresWheel, a UIVideo and a
 * WebView found under it. Both inflate overloads route through bind. bind resolves each child by
 * ID and builds the binding only after all three are present; otherwise it throws with the absent
 * ID's resource name.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.ProgresWheel;
import cz.teldedex.sts.ui.UIVideo;

public final class NewLayoutVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, not to a separate child.
   */
  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final ProgresWheel progressVideo;

  @NonNull
  public final UIVideo videoviewBetgames;

  @NonNull
  public final WebView webviewBetgamesVideo;

  private NewLayoutVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutVideo, @NonNull ProgresWheel progressVideo,
      @NonNull UIVideo videoviewBetgames, @NonNull WebView webviewBetgamesVideo) {
    this.rootView = rootView;
    this.layoutVideo = layoutVideo;
    this.progressVideo = progressVideo;
    this.videoviewBetgames = videoviewBetgames;
    this.webviewBetgamesVideo = webviewBetgamesVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is this layout's root. When
    // attachToParent is true the root is added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout._new_layout_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as layoutVideo, so there is no lookup for it. A root that is not a
      // RelativeLayout fails here with ClassCastException before any child is checked.
      RelativeLayout layoutVideo = (RelativeLayout) rootView;

      // id tracks the lookup under way. The first child not found, for example progress_video,
      // ends the block and is the one named in the exception.
      id = R.id.progress_video;
      ProgresWheel progressVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressVideo == null) {
        break missingId;
      }

      id = R.id.videoview_betgames;
      UIVideo videoviewBetgames = ViewBindings.findChildViewById(rootView, id);
      if (videoviewBetgames == null) {
        break missingId;
      }

      id = R.id.webview_betgames_video;
      WebView webviewBetgamesVideo = ViewBindings.findChildViewById(rootView, id);
      if (webviewBetgamesVideo == null) {
        break missingId;
      }

      return new NewLayoutVideoBinding((RelativeLayout) rootView, layoutVideo, progressVideo,
          videoviewBetgames, webviewBetgamesVideo);
    }
    // Reached only through a break, so id holds the ID of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
