/*
 * Binds the _new_search_suggestion_live_section layout, a LinearLayout root that must contain one
 * TextView, nameText. Either inflate overload ends in bind, which finds nameText or throws a
 * NullPointerException naming its resource.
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

public final class NewSearchSuggestionLiveSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  private NewSearchSuggestionLiveSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSearchSuggestionLiveSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSearchSuggestionLiveSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is left to addView, so a null parent
    // combined with attachToParent true throws there.
    View root = inflater.inflate(R.layout._new_search_suggestion_live_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSearchSuggestionLiveSectionBinding bind(@NonNull View rootView) {
    int id = R.id.nameText;
    TextView nameText = ViewBindings.findChildViewById(rootView, id);
    if (nameText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayout, and it runs only after nameText
    // was found.
    return new NewSearchSuggestionLiveSectionBinding((LinearLayout) rootView, nameText);
  }
}
