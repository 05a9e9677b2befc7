/*
 * Gives typed access to the registration_fragment layout, which holds a warning TextView and a
 * WebView under a LinearLayout root. inflate builds the tree and hands it to bind. bind finds both
 * ids and builds the binding, or throws naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class RegistrationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewPermWarning;

  @NonNull
  public final WebView webview;

  private RegistrationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewPermWarning, @NonNull WebView webview) {
    this.rootView = rootView;
    this.textviewPermWarning = textviewPermWarning;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than the parent. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.registration_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // textview_perm_warning is searched first, so if both views are missing the message names that
    // id.
    missingId: {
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

      // Both lookups succeeded; the root must be a LinearLayout for this cast to pass.
      return new RegistrationFragmentBinding((LinearLayout) rootView, textviewPermWarning, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
