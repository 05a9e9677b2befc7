/*
 * Binds the _new_betgames_group_item layout: a LinearLayout root with one TextView found by the id
 * textview_group_name. inflate builds the tree and passes its root to bind. bind looks up that
 * child once and stores both references in a binding whose fields never change.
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

public final class NewBetgamesGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewGroupName;

  private NewBetgamesGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewGroupName) {
    this.rootView = rootView;
    this.textviewGroupName = textviewGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBetgamesGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBetgamesGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, if requested, happens after inflation so bind gets this item's root; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout._new_betgames_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBetgamesGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textview_group_name;
      TextView textviewGroupName = ViewBindings.findChildViewById(rootView, id);
      if (textviewGroupName == null) {
        break missingId;
      }

      return new NewBetgamesGroupItemBinding((LinearLayout) rootView, textviewGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
