/*
 * Binds a LinearLayout row made of an AppCompatImageView icon and a TextView label. inflate builds
 * the row from its layout resource, and bind resolves both children by id. Callers receive the two
 * child references plus the root through getRoot.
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

public final class NewEsportDetailLiveSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView nameIcon;

  @NonNull
  public final TextView nameText;

  private NewEsportDetailLiveSectionBinding(@NonNull LinearLayout rootView,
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
  public static NewEsportDetailLiveSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's layout_ attributes get no LayoutParams and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEsportDetailLiveSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching picks LayoutParams that match parent's type; the
    // optional addView then attaches the row, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout._new_esport_detail_live_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEsportDetailLiveSectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // nameIcon is checked before nameText. Because id is set immediately before each lookup, only
    // nameIcon is reported when both are absent.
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

      // The cast requires a LinearLayout root; any other view type throws ClassCastException.
      return new NewEsportDetailLiveSectionBinding((LinearLayout) rootView, nameIcon, nameText);
    }
    // The message carries the full resource name of the first missing id, for example one ending
    // in :id/nameText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
