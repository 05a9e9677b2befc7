/*
 * Gives typed access to the responsible_gaming_fragment layout: two buttons, an error panel and a
 * WebView under a LinearLayout root. inflate builds the tree and passes its root to bind. bind
 * searches the four ids in order and creates the binding only when all are found, throwing with
 * the first missing id's resource name otherwise.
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

public final class ResponsibleGamingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancal;

  @NonNull
  public final Button buttonLater;

  @NonNull
  public final LinearLayout errorPanel;

  @NonNull
  public final WebView webview;

  private ResponsibleGamingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancal, @NonNull Button buttonLater, @NonNull LinearLayout errorPanel,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.buttonCancal = buttonCancal;
    this.buttonLater = buttonLater;
    this.errorPanel = errorPanel;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResponsibleGamingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResponsibleGamingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root itself reaches bind. When attachToParent is
    // true it is added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.responsible_gaming_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResponsibleGamingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order of searches: button_cancal, button_later, error_panel, webview. For example, if
    // error_panel and webview are both missing, only error_panel is reported, since the first null
    // breaks out.
    missingId: {
      id = R.id.button_cancal;
      Button buttonCancal = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancal == null) {
        break missingId;
      }

      id = R.id.button_later;
      Button buttonLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonLater == null) {
        break missingId;
      }

      id = R.id.error_panel;
      LinearLayout errorPanel = ViewBindings.findChildViewById(rootView, id);
      if (errorPanel == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root is cast to LinearLayout and a root of
      // another type throws ClassCastException.
      return new ResponsibleGamingFragmentBinding((LinearLayout) rootView, buttonCancal, buttonLater,
          errorPanel, webview);
    }
    // id holds the view whose search returned null, so its resource name identifies exactly which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
