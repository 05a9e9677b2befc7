/*
 * Binds the _new_search_suggestion_item layout, a LinearLayout root with two TextViews,
 * searchItemItemText and sectionText. These are the same ids NewSearchItemBinding requires, but
 * without its two images. The inflate overloads go through bind, which resolves the ids in that
 * order and stops at the first missing one with a NullPointerException that names it. The private
 * constructor receives both views together, so a binding always holds both.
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

public final class NewSearchSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchItemItemText;

  @NonNull
  public final TextView sectionText;

  private NewSearchSuggestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchItemItemText, @NonNull TextView sectionText) {
    this.rootView = rootView;
    this.searchItemItemText = searchItemItemText;
    this.sectionText = sectionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root equal to the layout's own top view, which bind casts. addView
    // then attaches it on request, and a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout._new_search_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSearchSuggestionItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error message.
    int id;
    missingId: {
      id = R.id.searchItemItemText;
      TextView searchItemItemText = ViewBindings.findChildViewById(rootView, id);
      if (searchItemItemText == null) {
        break missingId;
      }

      // This lookup is reached only once searchItemItemText was found. If both views are missing,
      // the message names searchItemItemText, because that lookup breaks first.
      id = R.id.sectionText;
      TextView sectionText = ViewBindings.findChildViewById(rootView, id);
      if (sectionText == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens after both lookups, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new NewSearchSuggestionItemBinding((LinearLayout) rootView, searchItemItemText,
          sectionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
