/*
 * Binds the _new_detail_live_fragment_chat layout: a ProgresWheel and a ChatView under a
 * RelativeLayout root. inflate builds the tree and bind looks up both children by id. bind then
 * returns a binding that holds all three views or throws with the resource name of the first one
 * missing.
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

public final class NewDetailLiveFragmentChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgresWheel progressBar;

  @NonNull
  public final ChatView webview;

  private NewDetailLiveFragmentChatBinding(@NonNull RelativeLayout rootView,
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
  public static NewDetailLiveFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDetailLiveFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but attached only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout._new_detail_live_fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDetailLiveFragmentChatBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // progressBar is checked before webview, so when both are absent the error names only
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

      // The RelativeLayout cast runs only after both lookups succeeded.
      return new NewDetailLiveFragmentChatBinding((RelativeLayout) rootView, progressBar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
