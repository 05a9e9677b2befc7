/*
 * Gives typed access to the order_web_fragment layout: a header, a logout button, a warning text,
 * a URL edit field and a WebView under a LinearLayout root. inflate builds the tree and passes it
 * to bind. bind fills the fields only when all five ids are found, otherwise it throws with the
 * missing id's name.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class OrderWebFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerFullScreen;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final TextView textviewPermWarning;

  @NonNull
  public final EditText webUrl;

  /**
   * Only the reference is stored here. Settings, clients and loading of the WebView are left to
   * the code that uses this binding.
   */
  @NonNull
  public final WebView webview;

  private OrderWebFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerFullScreen, @NonNull Button logoutButton,
      @NonNull TextView textviewPermWarning, @NonNull EditText webUrl, @NonNull WebView webview) {
    this.rootView = rootView;
    this.headerFullScreen = headerFullScreen;
    this.logoutButton = logoutButton;
    this.textviewPermWarning = textviewPermWarning;
    this.webUrl = webUrl;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching so that the layout root, not the parent, goes to
    // bind. When attachToParent is true it is added to parent right after, which then must not be
    // null.
    View root = inflater.inflate(R.layout.order_web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderWebFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Searches run headerFullScreen, logoutButton, textview_perm_warning, web_url, webview. For
    // example, with both logoutButton and webview missing, the break at logoutButton makes the
    // message name only that id.
    missingId: {
      id = R.id.headerFullScreen;
      LinearLayout headerFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (headerFullScreen == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.textview_perm_warning;
      TextView textviewPermWarning = ViewBindings.findChildViewById(rootView, id);
      if (textviewPermWarning == null) {
        break missingId;
      }

      id = R.id.web_url;
      EditText webUrl = ViewBindings.findChildViewById(rootView, id);
      if (webUrl == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // All five views were found; the root is cast to LinearLayout here and throws
      // ClassCastException if it is of another type.
      return new OrderWebFragmentBinding((LinearLayout) rootView, headerFullScreen, logoutButton,
          textviewPermWarning, webUrl, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
