/*
 * Binds the _new_detail_live_bundle_tab layout: two text views and a separator View inside a
 * LinearLayout root. inflate creates the tree and bind resolves the three children by id in order,
 * returning a full binding or throwing with the resource name of the first one missing.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewDetailLiveBundleTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textBundleCounter;

  @NonNull
  public final TextView textBundleName;

  /**
   * Declared as a plain View, so bind accepts any view type under view_bundle_separator.
   */
  @NonNull
  public final View viewBundleSeparator;

  private NewDetailLiveBundleTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textBundleCounter, @NonNull TextView textBundleName,
      @NonNull View viewBundleSeparator) {
    this.rootView = rootView;
    this.textBundleCounter = textBundleCounter;
    this.textBundleName = textBundleName;
    this.viewBundleSeparator = viewBundleSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDetailLiveBundleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDetailLiveBundleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time, so the root only borrows parent's layout params; the
    // later addView attaches it when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout._new_detail_live_bundle_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDetailLiveBundleTabBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Order matters only for the error: if both text_bundle_counter and text_bundle_name are
    // missing, the first check breaks and only text_bundle_counter is named.
    missingId: {
      id = R.id.text_bundle_counter;
      TextView textBundleCounter = ViewBindings.findChildViewById(rootView, id);
      if (textBundleCounter == null) {
        break missingId;
      }

      id = R.id.text_bundle_name;
      TextView textBundleName = ViewBindings.findChildViewById(rootView, id);
      if (textBundleName == null) {
        break missingId;
      }

      id = R.id.view_bundle_separator;
      View viewBundleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewBundleSeparator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup succeeded.
      return new NewDetailLiveBundleTabBinding((LinearLayout) rootView, textBundleCounter,
          textBundleName, viewBundleSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
