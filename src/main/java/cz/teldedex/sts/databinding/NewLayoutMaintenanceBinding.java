/*
 * Binds the _new_layout_maintenance layout, a ConstraintLayout root with two TextViews and an
 * included panel wrapped in its own NewLogoBgPanelBinding. bind looks up the include, the text and
 * the title in that order, and constructs the object only when all three are present. Otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewLayoutMaintenanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, built in bind from the view with the include id.
   */
  @NonNull
  public final NewLogoBgPanelBinding include;

  @NonNull
  public final TextView splashApiDisabledText;

  @NonNull
  public final TextView splashApiDisabledTittle;

  private NewLayoutMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewLogoBgPanelBinding include, @NonNull TextView splashApiDisabledText,
      @NonNull TextView splashApiDisabledTittle) {
    this.rootView = rootView;
    this.include = include;
    this.splashApiDisabledText = splashApiDisabledText;
    this.splashApiDisabledTittle = splashApiDisabledTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_layout_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutMaintenanceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include;
      // Looked up as a plain View, so any view type is accepted at this id; typed access comes
      // from NewLogoBgPanelBinding.bind.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Called before the text views are checked, so the nested binding is built even when a later
      // lookup fails and the whole bind throws.
      NewLogoBgPanelBinding binding_include = NewLogoBgPanelBinding.bind(include);

      id = R.id.splash_api_disabled_text;
      TextView splashApiDisabledText = ViewBindings.findChildViewById(rootView, id);
      if (splashApiDisabledText == null) {
        break missingId;
      }

      id = R.id.splash_api_disabled_tittle;
      TextView splashApiDisabledTittle = ViewBindings.findChildViewById(rootView, id);
      if (splashApiDisabledTittle == null) {
        break missingId;
      }

      return new NewLayoutMaintenanceBinding((ConstraintLayout) rootView, binding_include,
          splashApiDisabledText, splashApiDisabledTittle);
    }
    // For example, with the include and splash_api_disabled_text present but
    // splash_api_disabled_tittle absent, id holds R.id.splash_api_disabled_tittle and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
