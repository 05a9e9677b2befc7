/*
 * Holds the views of the expandable side menu category row: its LinearLayout root, the
 * bundleExpand image and the sideCategoryText label. inflate builds the layout and hands it to
 * bind. bind finds both children by ID and either returns the binding or throws
 * NullPointerException naming the first child it could not find.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewSideMenuItemExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bundleExpand;

  @NonNull
  public final TextView sideCategoryText;

  private NewSideMenuItemExpandBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bundleExpand, @NonNull TextView sideCategoryText) {
    this.rootView = rootView;
    this.bundleExpand = bundleExpand;
    this.sideCategoryText = sideCategoryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSideMenuItemExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSideMenuItemExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so this method returns the row's own root rather
    // than the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout._new_side_menu_item_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSideMenuItemExpandBinding bind(@NonNull View rootView) {
    int id;
    // bundleExpand is checked before sideCategoryText, so when both are absent the message names
    // bundleExpand only.
    missingId: {
      AppCompatImageView bundleExpand = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.bundleExpand);
      if (bundleExpand == null) {
        id = R.id.bundleExpand;
        break missingId;
      }

      TextView sideCategoryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.sideCategoryText);
      if (sideCategoryText == null) {
        id = R.id.sideCategoryText;
        break missingId;
      }

      return new NewSideMenuItemExpandBinding((LinearLayout) rootView, bundleExpand, sideCategoryText);
    }
    // Reached only through a break, which means id was set just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
