/*
 * Binds a section header made of an icon and a text label under a LinearLayout root. bind requires
 * both IDs and checks nameIcon before nameText, so if both are missing the exception names
 * nameIcon.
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

public final class NewMatchsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView nameIcon;

  @NonNull
  public final TextView nameText;

  private NewMatchsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView nameIcon, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.nameIcon = nameIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMatchsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and no container's layout parameters
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMatchsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because the root is added to it after
    // inflation.
    View root = inflater.inflate(R.layout._new_matchs_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMatchsSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break carries the ID of the view that was not found.
    missingId: {
      id = R.id.nameIcon;
      AppCompatImageView nameIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameIcon == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both lookups succeed. A root of another type
      // throws ClassCastException here.
      return new NewMatchsSectionBinding((LinearLayout) rootView, nameIcon, nameText);
    }
    // Runs only after a break, and converts the missing ID into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
