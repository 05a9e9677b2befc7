/*
 * Holds the views of the _new_progress_dialog layout: the root LinearLayout, also exposed as
 * contentView, and one TextView found by ID. inflate creates the tree and passes it to bind, which
 * returns the holder or throws with the missing ID's resource name.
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

public final class NewProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView text;

  private NewProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TextView text) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the explicit addView below does. A null parent with
    // attachToParent true fails at that call.
    View root = inflater.inflate(R.layout._new_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProgressDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out so the error can name its ID.
    LinearLayout contentView = (LinearLayout) rootView;

    // contentView is the root itself, cast just above. A root that is not a LinearLayout therefore
    // throws ClassCastException before the child lookup runs.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The same root object fills both the private root and contentView.
      return new NewProgressDialogBinding((LinearLayout) rootView, contentView, text);
    }
    // The message carries the full resource name, for example "cz.teldedex.sts:id/text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
