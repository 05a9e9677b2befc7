/*
 * Binds the side menu panel layout, whose FrameLayout root holds one required UIExpListView child.
 * Callers reach the list through listView after inflate or bind. bind throws NullPointerException
 * with the resource name of R.id.listView if the layout lacks that view.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.lib.ui.UIExpListView;
import cz.teldedex.sts.R;

public final class NewSideMenuPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIExpListView listView;

  private NewSideMenuPanelBinding(@NonNull FrameLayout rootView, @NonNull UIExpListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSideMenuPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSideMenuPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_side_menu_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSideMenuPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast expects the view with this ID to be a UIExpListView; a view of another type fails
      // with ClassCastException instead of the missing-ID message.
      UIExpListView listView = (UIExpListView) ViewBindings.findChildViewById(rootView, R.id.listView);
      if (listView == null) {
        id = R.id.listView;
        break missingId;
      }

      // The FrameLayout cast matches the return type of getRoot; a root of another class fails
      // here.
      return new NewSideMenuPanelBinding((FrameLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
