/*
 * Binds the side menu version row, made of a LinearLayout root and the TextView under
 * R.id.sideMenuVersionText. inflate creates the row and forwards it to bind, which returns the
 * pair or throws with the missing ID's resource name.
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

public final class NewSideMenuVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sideMenuVersionText;

  private NewSideMenuVersionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sideMenuVersionText) {
    this.rootView = rootView;
    this.sideMenuVersionText = sideMenuVersionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSideMenuVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are dropped; callers placing the row
    // in a container should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSideMenuVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_side_menu_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSideMenuVersionBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child the block has two exits: a null lookup breaks to the throw, and
    // any found view leads to the return.
    missingId: {
      TextView sideMenuVersionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.sideMenuVersionText);
      if (sideMenuVersionText == null) {
        id = R.id.sideMenuVersionText;
        break missingId;
      }

      return new NewSideMenuVersionBinding((LinearLayout) rootView, sideMenuVersionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
