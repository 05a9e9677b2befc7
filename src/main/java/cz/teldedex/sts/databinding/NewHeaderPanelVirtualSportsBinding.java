/*
 * Binds a header panel whose root and all four bound views are LinearLayouts. inflate creates the
 * panel's view tree and passes its top view to bind. bind looks up the back button, the inner
 * layout and the stat button by id. It uses a cast of that same top view both for the private root
 * and for headerPanelVirtualSports.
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

import cz.teldedex.sts.R;

public final class NewHeaderPanelVirtualSportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backButtonHeaderPanelVirtualSports;

  /**
   * This field refers to the very same object as rootView, exposed publicly under its own id name,
   * so it and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout headerPanelVirtualSports;

  @NonNull
  public final LinearLayout layoutHeaderPanelVirtualSports;

  @NonNull
  public final LinearLayout statButtonHeaderPanelVirtualSports;

  private NewHeaderPanelVirtualSportsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backButtonHeaderPanelVirtualSports,
      @NonNull LinearLayout headerPanelVirtualSports,
      @NonNull LinearLayout layoutHeaderPanelVirtualSports,
      @NonNull LinearLayout statButtonHeaderPanelVirtualSports) {
    this.rootView = rootView;
    this.backButtonHeaderPanelVirtualSports = backButtonHeaderPanelVirtualSports;
    this.headerPanelVirtualSports = headerPanelVirtualSports;
    this.layoutHeaderPanelVirtualSports = layoutHeaderPanelVirtualSports;
    this.statButtonHeaderPanelVirtualSports = statButtonHeaderPanelVirtualSports;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHeaderPanelVirtualSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHeaderPanelVirtualSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_header_panel_virtual_sports, parent, false);
    // The root is inflated unattached and added by hand, so the returned binding always wraps the
    // panel itself; true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHeaderPanelVirtualSportsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A tree that has the back button but lacks stat_button_header_panel_virtual_sports ends with
    // id set to that stat button id, because the root step below never touches id.
    missingId: {
      id = R.id.back_button_header_panel_virtual_sports;
      LinearLayout backButtonHeaderPanelVirtualSports = ViewBindings.findChildViewById(rootView, id);
      if (backButtonHeaderPanelVirtualSports == null) {
        break missingId;
      }

      // The top view carries this id itself and the child search used for the other fields covers
      // only descendants, so it is taken by cast and has no id step or null check. A
      // non-LinearLayout root throws ClassCastException here, after the back button was already
      // found.
      LinearLayout headerPanelVirtualSports = (LinearLayout) rootView;

      id = R.id.layout_header_panel_virtual_sports;
      LinearLayout layoutHeaderPanelVirtualSports = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderPanelVirtualSports == null) {
        break missingId;
      }

      id = R.id.stat_button_header_panel_virtual_sports;
      LinearLayout statButtonHeaderPanelVirtualSports = ViewBindings.findChildViewById(rootView, id);
      if (statButtonHeaderPanelVirtualSports == null) {
        break missingId;
      }

      // rootView is cast a second time and stored as the private root, next to the identical
      // reference in headerPanelVirtualSports.
      return new NewHeaderPanelVirtualSportsBinding((LinearLayout) rootView,
          backButtonHeaderPanelVirtualSports, headerPanelVirtualSports,
          layoutHeaderPanelVirtualSports, statButtonHeaderPanelVirtualSports);
    }
    // Only a break reaches this line, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
