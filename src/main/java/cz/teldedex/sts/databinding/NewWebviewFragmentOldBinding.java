/*
 * Binds the _new_webview_fragment_old layout, which has the same lookups as the newer fragment
 * binding, except that webview is a plain android WebView and there is no notification wrapper.
 * The inflate overloads produce the tree and call bind. bind checks headerFullScreen,
 * logoutButton, textview_perm_warning and webview in that order before building an immutable
 * holder.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewWebviewFragmentOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerFullScreen;

  @NonNull
  public final AppCompatButton logoutButton;

  @NonNull
  public final TextView textviewPermWarning;

  /**
   * Typed as WebView, so a layout that places a WebView subclass under this id still binds.
   */
  @NonNull
  public final WebView webview;

  private NewWebviewFragmentOldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerFullScreen, @NonNull AppCompatButton logoutButton,
      @NonNull TextView textviewPermWarning, @NonNull WebView webview) {
    this.rootView = rootView;
    this.headerFullScreen = headerFullScreen;
    this.logoutButton = logoutButton;
    this.textviewPermWarning = textviewPermWarning;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewWebviewFragmentOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewWebviewFragmentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_webview_fragment_old, parent, false);
    // attachToParent true with a null parent fails at addView, so the two must be supplied
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewWebviewFragmentOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out here, leaving id at the missing view's id for
    // the message.
    missingId: {
      id = R.id.headerFullScreen;
      LinearLayout headerFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (headerFullScreen == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      AppCompatButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.textview_perm_warning;
      TextView textviewPermWarning = ViewBindings.findChildViewById(rootView, id);
      if (textviewPermWarning == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new NewWebviewFragmentOldBinding((LinearLayout) rootView, headerFullScreen,
          logoutButton, textviewPermWarning, webview);
    }
    // Only one missing view is reported per call: the earliest in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
