/*
 * Holds direct references to the four child views of one inflated sport-group header layout.
 * Either inflate overload inflates the layout and passes the root to bind. bind resolves the four
 * children in order, throws a NullPointerException naming the first missing id, and otherwise
 * wraps them with the root cast to LinearLayout.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewDashboardSportGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView favouriteImage;

  @NonNull
  public final AppCompatImageView imageDashboardGroupSportIcon;

  @NonNull
  public final Space spaceDashboardGroupSport;

  @NonNull
  public final TextView textDashboardGroupSportName;

  /**
   * Only assigns; bind has already ensured each view exists. The two image views share a type, so
   * swapping them in the call compiles silently.
   */
  private NewDashboardSportGroupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView favouriteImage,
      @NonNull AppCompatImageView imageDashboardGroupSportIcon,
      @NonNull Space spaceDashboardGroupSport, @NonNull TextView textDashboardGroupSportName) {
    this.rootView = rootView;
    this.favouriteImage = favouriteImage;
    this.imageDashboardGroupSportIcon = imageDashboardGroupSportIcon;
    this.spaceDashboardGroupSport = spaceDashboardGroupSport;
    this.textDashboardGroupSportName = textDashboardGroupSportName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same LinearLayout that bind cast, so no cast is needed by callers.
    return rootView;
  }

  @NonNull
  public static NewDashboardSportGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDashboardSportGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the group root itself rather than the
    // parent, while the parent still supplies layout params. A true flag then attaches manually
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout._new_dashboard_sport_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDashboardSportGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the missing view. If only the
      // Space is absent, for example, the two image lookups pass and the error names
      // R.id.space_dashboard_group_sport.
      id = R.id.favouriteImage;
      AppCompatImageView favouriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favouriteImage == null) {
        break missingId;
      }

      id = R.id.image_dashboard_group_sport_icon;
      AppCompatImageView imageDashboardGroupSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageDashboardGroupSportIcon == null) {
        break missingId;
      }

      id = R.id.space_dashboard_group_sport;
      Space spaceDashboardGroupSport = ViewBindings.findChildViewById(rootView, id);
      if (spaceDashboardGroupSport == null) {
        break missingId;
      }

      id = R.id.text_dashboard_group_sport_name;
      TextView textDashboardGroupSportName = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardGroupSportName == null) {
        break missingId;
      }

      // Runs only when all four views exist. The cast fails with ClassCastException if the root is
      // not a LinearLayout.
      return new NewDashboardSportGroupBinding((LinearLayout) rootView, favouriteImage,
          imageDashboardGroupSportIcon, spaceDashboardGroupSport, textDashboardGroupSportName);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
