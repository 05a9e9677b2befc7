/*
 * Gives typed access to a LinearLayout root and two of its children: a LinearLayout found under id
 * image_button_close and a ListView. Either inflate overload builds the layout and hands it to
 * bind. Callers can also call bind on a view tree they already have. bind resolves each child by
 * id and refuses to build the object if either one is absent, so an instance never holds a null
 * field.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewCombinationsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout, so the view with id image_button_close must be a LinearLayout, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout imageButtonClose;

  @NonNull
  public final ListView listviewCombinationsDialog;

  private NewCombinationsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imageButtonClose, @NonNull ListView listviewCombinationsDialog) {
    this.rootView = rootView;
    this.imageButtonClose = imageButtonClose;
    this.listviewCombinationsDialog = listviewCombinationsDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCombinationsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCombinationsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root from it, and
    // attaching is done separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout._new_combinations_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCombinationsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_button_close;
      LinearLayout imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.listview_combinations_dialog;
      ListView listviewCombinationsDialog = ViewBindings.findChildViewById(rootView, id);
      if (listviewCombinationsDialog == null) {
        break missingId;
      }

      return new NewCombinationsDialogBinding((LinearLayout) rootView, imageButtonClose,
          listviewCombinationsDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
