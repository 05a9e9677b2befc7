/*
 * Wraps the offered-list layout, a LinearLayout whose single required child is a ListView.
 * Inflating goes through bind, which returns the binding when the list is found and otherwise
 * throws a NullPointerException naming the missing ID.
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

public final class NewOfferedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listOffered;

  private NewOfferedLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView listOffered) {
    this.rootView = rootView;
    this.listOffered = listOffered;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOfferedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOfferedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new layout itself, which bind needs, and a
    // given parent only contributes layout parameters before addView attaches it.
    View root = inflater.inflate(R.layout._new_offered_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOfferedLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.list_offered;
      ListView listOffered = ViewBindings.findChildViewById(rootView, id);
      if (listOffered == null) {
        break missingId;
      }

      return new NewOfferedLayoutBinding((LinearLayout) rootView, listOffered);
    }
    // getResourceName turns the numeric ID into its resource name in package:type/entry form,
    // ending in id/list_offered when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
