/*
 * Binds the webview_test layout: a LinearLayout root holding an endTestButton and two WebViews.
 * bind looks up the three children by id in a fixed order and returns a binding holding them. If
 * any child is missing, it throws naming the first one it could not find.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class WebviewTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button endTestButton;

  @NonNull
  public final WebView webview1;

  @NonNull
  public final WebView webview2;

  private WebviewTestBinding(@NonNull LinearLayout rootView, @NonNull Button endTestButton,
      @NonNull WebView webview1, @NonNull WebView webview2) {
    this.rootView = rootView;
    this.endTestButton = endTestButton;
    this.webview1 = webview1;
    this.webview2 = webview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is returned and attached manually, since passing true to LayoutInflater
    // would hand back the parent instead.
    View root = inflater.inflate(R.layout.webview_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run button first, then webview1, then webview2. If webview1 is absent, the message
    // names webview1 and webview2 is never searched.
    missingId: {
      id = R.id.endTestButton;
      Button endTestButton = ViewBindings.findChildViewById(rootView, id);
      if (endTestButton == null) {
        break missingId;
      }

      id = R.id.webview1;
      WebView webview1 = ViewBindings.findChildViewById(rootView, id);
      if (webview1 == null) {
        break missingId;
      }

      id = R.id.webview2;
      WebView webview2 = ViewBindings.findChildViewById(rootView, id);
      if (webview2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child has been found, so a wrong
      // root type is reported as ClassCastException last.
      return new WebviewTestBinding((LinearLayout) rootView, endTestButton, webview1, webview2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
