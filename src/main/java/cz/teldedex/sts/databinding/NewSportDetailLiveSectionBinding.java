/*
 * Binds a LinearLayout section header that holds an icon and a name text. Both inflate paths pass
 * the inflated view to bind. bind finds the icon first and then the text, and constructs the
 * binding only if both are present. A missing child stops binding with a NullPointerException
 * whose message carries that child's resource name.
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

public final class NewSportDetailLiveSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView nameIcon;

  @NonNull
  public final TextView nameText;

  private NewSportDetailLiveSectionBinding(@NonNull LinearLayout rootView,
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
  public static NewSportDetailLiveSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSportDetailLiveSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; adding the view to parent is done below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout._new_sport_detail_live_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSportDetailLiveSectionBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.nameIcon;
      AppCompatImageView nameIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameIcon == null) {
        break missingId;
      }

      // The nameText ID is also used by the league row binding, but each bind searches only under
      // its own root, so the two layouts do not clash.
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The section's root must be a LinearLayout for this cast to succeed.
      return new NewSportDetailLiveSectionBinding((LinearLayout) rootView, nameIcon, nameText);
    }
    // For a layout without the icon, the message reads Missing required view with ID:
    // cz.teldedex.sts:id/nameIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
