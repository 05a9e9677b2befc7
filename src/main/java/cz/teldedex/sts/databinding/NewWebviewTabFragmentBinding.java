/*
 * Binds the _new_webview_tab_fragment layout, a RelativeLayout root holding a ProgresWheel and a
 * ChatView. inflate creates the tree and passes it to bind, which requires both views. bind
 * returns an immutable holder, or throws naming the first id it could not find.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.ChatView;
import cz.teldedex.sts.ui.ProgresWheel;

public final class NewWebviewTabFragmentBinding implements ViewBinding {
  /**
   * The root type here is RelativeLayout, so getRoot returns that type rather than LinearLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgresWheel progressBar;

  @NonNull
  public final ChatView webview;

  private NewWebviewTabFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgresWheel progressBar, @NonNull ChatView webview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewWebviewTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewWebviewTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; attachment, if requested,
    // follows below.
    View root = inflater.inflate(R.layout._new_webview_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewWebviewTabFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // progressBar is checked before webview, so when both are absent the message names
    // progressBar.
    missingId: {
      id = R.id.progressBar;
      ProgresWheel progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      ChatView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new NewWebviewTabFragmentBinding((RelativeLayout) rootView, progressBar, webview);
    }
    // getResourceName gives the id's full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
