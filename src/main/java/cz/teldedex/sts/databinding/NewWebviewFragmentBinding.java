/*
 * Binds the _new_webview_fragment layout, giving typed access to a header LinearLayout, a logout
 * AppCompatButton, a warning TextView, a FullscreenNotificationWrapper and a ChatView held as
 * webview. inflate builds the tree and passes it to bind, which resolves the five ids in order.
 * bind throws on the first missing id, and otherwise returns an immutable holder around the
 * LinearLayout root.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.gui.twain.FullscreenNotificationWrapper;
import cz.teldedex.sts.ui.ChatView;

public final class NewWebviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerFullScreen;

  @NonNull
  public final AppCompatButton logoutButton;

  @NonNull
  public final TextView textviewPermWarning;

  @NonNull
  public final FullscreenNotificationWrapper twainNotification;

  @NonNull
  public final ChatView webview;

  private NewWebviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerFullScreen, @NonNull AppCompatButton logoutButton,
      @NonNull TextView textviewPermWarning, @NonNull FullscreenNotificationWrapper twainNotification,
      @NonNull ChatView webview) {
    this.rootView = rootView;
    this.headerFullScreen = headerFullScreen;
    this.logoutButton = logoutButton;
    this.textviewPermWarning = textviewPermWarning;
    this.twainNotification = twainNotification;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so attachment happens at most once, in the branch
    // below.
    View root = inflater.inflate(R.layout._new_webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewWebviewFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup exits this block early, leaving id at the id that was not found.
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

      id = R.id.twainNotification;
      // The generic lookup result is cast to FullscreenNotificationWrapper by this assignment, so
      // a view of another class under this id throws ClassCastException here instead of yielding
      // null.
      FullscreenNotificationWrapper twainNotification = ViewBindings.findChildViewById(rootView, id);
      if (twainNotification == null) {
        break missingId;
      }

      id = R.id.webview;
      ChatView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Needs the root itself to be a LinearLayout, since it is cast before construction.
      return new NewWebviewFragmentBinding((LinearLayout) rootView, headerFullScreen, logoutButton,
          textviewPermWarning, twainNotification, webview);
    }
    // Example: a layout lacking webview produces "Missing required view with ID: " followed by the
    // full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
