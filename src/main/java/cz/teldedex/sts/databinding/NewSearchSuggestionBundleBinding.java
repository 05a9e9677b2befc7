/*
 * Binds the _new_search_suggestion_bundle layout, a LinearLayout root holding a single TextView,
 * bundleText. Both inflate overloads lead to bind, which does the one lookup and throws a
 * NullPointerException carrying the resource name when bundleText is absent.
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

public final class NewSearchSuggestionBundleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bundleText;

  private NewSearchSuggestionBundleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bundleText) {
    this.rootView = rootView;
    this.bundleText = bundleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSearchSuggestionBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSearchSuggestionBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params, and attaching happens in the addView step, so
    // bind still gets the inflated root. If attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout._new_search_suggestion_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSearchSuggestionBundleBinding bind(@NonNull View rootView) {
    // With a single required child no labelled block is needed, because the id is already at hand
    // when the lookup fails.
    int id = R.id.bundleText;
    TextView bundleText = ViewBindings.findChildViewById(rootView, id);
    if (bundleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after bundleText was found. A root that is not a LinearLayout then throws
    // ClassCastException.
    return new NewSearchSuggestionBundleBinding((LinearLayout) rootView, bundleText);
  }
}
