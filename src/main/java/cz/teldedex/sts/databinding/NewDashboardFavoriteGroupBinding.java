/*
 * Binds the favorite group header layout: a LinearLayout root holding an expand image, a sport
 * icon, a Space and a sport name TextView. The inflate overloads create the tree and pass it to
 * bind. bind resolves all four children in a fixed order and either builds the object with every
 * field set or throws naming the first absent id. Callers use the public final fields directly,
 * for instance to swap the icon or the expand image.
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

public final class NewDashboardFavoriteGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView expandImage;

  @NonNull
  public final AppCompatImageView imageDashboardGroupSportIcon;

  @NonNull
  public final Space spaceDashboardGroupSport;

  @NonNull
  public final TextView textDashboardGroupSportName;

  private NewDashboardFavoriteGroupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView expandImage,
      @NonNull AppCompatImageView imageDashboardGroupSportIcon,
      @NonNull Space spaceDashboardGroupSport, @NonNull TextView textDashboardGroupSportName) {
    this.rootView = rootView;
    this.expandImage = expandImage;
    this.imageDashboardGroupSportIcon = imageDashboardGroupSportIcon;
    this.spaceDashboardGroupSport = spaceDashboardGroupSport;
    this.textDashboardGroupSportName = textDashboardGroupSportName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDashboardFavoriteGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDashboardFavoriteGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the right layout params without
    // adding it. When attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout._new_dashboard_favorite_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDashboardFavoriteGroupBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // The id variable always holds the view searched last, so any break reports that view. If
    // expandImage is absent, the search stops at once and the error names R.id.expandImage even
    // when later views exist.
    missingId: {
      id = R.id.expandImage;
      // The id resource here is camel case, unlike the snake case ids below. Lookups use the exact
      // resource name, so renaming it in the layout requires renaming it here.
      AppCompatImageView expandImage = ViewBindings.findChildViewById(rootView, id);
      if (expandImage == null) {
        break missingId;
      }

      id = R.id.image_dashboard_group_sport_icon;
      AppCompatImageView imageDashboardGroupSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageDashboardGroupSportIcon == null) {
        break missingId;
      }

      id = R.id.space_dashboard_group_sport;
      // Space is a plain widget class, so the id must belong to an android.widget.Space or the
      // assignment throws ClassCastException.
      Space spaceDashboardGroupSport = ViewBindings.findChildViewById(rootView, id);
      if (spaceDashboardGroupSport == null) {
        break missingId;
      }

      id = R.id.text_dashboard_group_sport_name;
      TextView textDashboardGroupSportName = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardGroupSportName == null) {
        break missingId;
      }

      // Children are passed in field order. The root cast requires the layout's top element to be
      // a LinearLayout.
      return new NewDashboardFavoriteGroupBinding((LinearLayout) rootView, expandImage,
          imageDashboardGroupSportIcon, spaceDashboardGroupSport, textDashboardGroupSportName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
