/*
 * Binds R.layout._new_dashboard_league_group_no_arrow, whose ConstraintLayout root holds two image
 * views, a Space and a TextView, into one object of final fields. Both inflate overloads end in
 * bind. bind looks the four children up in order and stops with a NullPointerException naming the
 * first missing id. It has the same child ids as NewDashboardLeagueGroupBinding minus
 * bundleExpand, and differs from NewDashboardLeagueItemBinding only in the root class.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewDashboardLeagueGroupNoArrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView favouriteImage;

  @NonNull
  public final AppCompatImageView imageDashboardLeagueGroupRegion;

  @NonNull
  public final Space spaceDashboardGroupLeague;

  @NonNull
  public final TextView textDashboardLeagueGroupName;

  /**
   * Reached only from bind, after each of the four lookups returned a view.
   */
  private NewDashboardLeagueGroupNoArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView favouriteImage,
      @NonNull AppCompatImageView imageDashboardLeagueGroupRegion,
      @NonNull Space spaceDashboardGroupLeague, @NonNull TextView textDashboardLeagueGroupName) {
    this.rootView = rootView;
    this.favouriteImage = favouriteImage;
    this.imageDashboardLeagueGroupRegion = imageDashboardLeagueGroupRegion;
    this.spaceDashboardGroupLeague = spaceDashboardGroupLeague;
    this.textDashboardLeagueGroupName = textDashboardLeagueGroupName;
  }

  /**
   * Typed as ConstraintLayout because bind casts the root to that class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root's XML layout parameters take effect only once the view is
   * added to a container.
   */
  @NonNull
  public static NewDashboardLeagueGroupNoArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added to parent afterwards only when attachToParent is
   * true, so that case requires a non-null parent.
   */
  @NonNull
  public static NewDashboardLeagueGroupNoArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_dashboard_league_group_no_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDashboardLeagueGroupNoArrowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // When a lookup yields null, break leaves id on that lookup; with only the TextView missing,
    // three lookups pass and the message names text_dashboard_league_group_name.
    missingId: {
      id = R.id.favouriteImage;
      AppCompatImageView favouriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favouriteImage == null) {
        break missingId;
      }

      id = R.id.image_dashboard_league_group_region;
      AppCompatImageView imageDashboardLeagueGroupRegion = ViewBindings.findChildViewById(rootView, id);
      if (imageDashboardLeagueGroupRegion == null) {
        break missingId;
      }

      id = R.id.space_dashboard_group_league;
      Space spaceDashboardGroupLeague = ViewBindings.findChildViewById(rootView, id);
      if (spaceDashboardGroupLeague == null) {
        break missingId;
      }

      id = R.id.text_dashboard_league_group_name;
      TextView textDashboardLeagueGroupName = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardLeagueGroupName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new NewDashboardLeagueGroupNoArrowBinding((ConstraintLayout) rootView, favouriteImage,
          imageDashboardLeagueGroupRegion, spaceDashboardGroupLeague, textDashboardLeagueGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
