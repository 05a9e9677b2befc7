/*
 * Binds the _new_search_fragment layout, exposing its single UIExpListView under a LinearLayout
 * root. inflate builds the tree and passes it to bind. bind finds the list by ID and either
 * returns the holder or throws with the ID's resource name.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.lib.ui.UIExpListView;
import cz.teldedex.sts.R;

public final class NewSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UIExpListView searchListView;

  private NewSearchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull UIExpListView searchListView) {
    this.rootView = rootView;
    this.searchListView = searchListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout._new_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSearchFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out so the error can name its ID.
    int id;
    missingId: {
      id = R.id.searchListView;
      // The found view is cast to UIExpListView on assignment. A view with this ID of another
      // class throws ClassCastException here.
      UIExpListView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after the list was found.
      return new NewSearchFragmentBinding((LinearLayout) rootView, searchListView);
    }
    // When the list is absent, the message reads "Missing required view with ID:
    // cz.teldedex.sts:id/searchListView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
