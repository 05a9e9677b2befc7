/*
 * Holds typed references to the five buttons of the _new_keynum_setbutons_panel_new layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind. bind looks up each button by id
 * under the root and passes them, with the root, to the private constructor, so an instance exists
 * only once all five are found. A button that cannot be found stops binding with a
 * NullPointerException naming its resource id.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewKeynumSetbutonsPanelNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton keynumSet001Button;

  @NonNull
  public final AppCompatButton keynumSet002Button;

  @NonNull
  public final AppCompatButton keynumSet003Button;

  @NonNull
  public final AppCompatButton keynumSet004Button;

  @NonNull
  public final AppCompatButton keynumSet005Button;

  private NewKeynumSetbutonsPanelNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton keynumSet001Button, @NonNull AppCompatButton keynumSet002Button,
      @NonNull AppCompatButton keynumSet003Button, @NonNull AppCompatButton keynumSet004Button,
      @NonNull AppCompatButton keynumSet005Button) {
    this.rootView = rootView;
    this.keynumSet001Button = keynumSet001Button;
    this.keynumSet002Button = keynumSet002Button;
    this.keynumSet003Button = keynumSet003Button;
    this.keynumSet004Button = keynumSet004Button;
    this.keynumSet005Button = keynumSet005Button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewKeynumSetbutonsPanelNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewKeynumSetbutonsPanelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the flag below so that inflate returns the layout's own root, not the parent, for
    // bind to search.
    View root = inflater.inflate(R.layout._new_keynum_setbutons_panel_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewKeynumSetbutonsPanelNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order 001 to 005. If 001 and 002 exist but 003 does not, id is left as
      // R.id.keynumSet003Button, and 004 and 005 are never checked.
      id = R.id.keynumSet001Button;
      AppCompatButton keynumSet001Button = ViewBindings.findChildViewById(rootView, id);
      if (keynumSet001Button == null) {
        break missingId;
      }

      id = R.id.keynumSet002Button;
      AppCompatButton keynumSet002Button = ViewBindings.findChildViewById(rootView, id);
      if (keynumSet002Button == null) {
        break missingId;
      }

      id = R.id.keynumSet003Button;
      AppCompatButton keynumSet003Button = ViewBindings.findChildViewById(rootView, id);
      if (keynumSet003Button == null) {
        break missingId;
      }

      id = R.id.keynumSet004Button;
      AppCompatButton keynumSet004Button = ViewBindings.findChildViewById(rootView, id);
      if (keynumSet004Button == null) {
        break missingId;
      }

      id = R.id.keynumSet005Button;
      AppCompatButton keynumSet005Button = ViewBindings.findChildViewById(rootView, id);
      if (keynumSet005Button == null) {
        break missingId;
      }

      return new NewKeynumSetbutonsPanelNewBinding((LinearLayout) rootView, keynumSet001Button,
          keynumSet002Button, keynumSet003Button, keynumSet004Button, keynumSet005Button);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
