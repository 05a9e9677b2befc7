/*
 * Binds R.layout._new_dashboard_league_group, a LinearLayout holding three AppCompatImageView
 * children, a Space and a TextView, into one object of final fields. inflate leads to bind, which
 * resolves the five children in order and throws a NullPointerException naming the first one that
 * is missing.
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

public final class NewDashboardLeagueGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child here beyond NewDashboardLeagueGroupNoArrowBinding; the other four ids are
   * shared with that layout and with NewDashboardLeagueItemBinding.
   */
  @NonNull
  public final AppCompatImageView bundleExpand;

  @NonNull
  public final AppCompatImageView favouriteImage;

  @NonNull
  public final AppCompatImageView imageDashboardLeagueGroupRegion;

  @NonNull
  public final Space spaceDashboardGroupLeague;

  @NonNull
  public final TextView textDashboardLeagueGroupName;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private NewDashboardLeagueGroupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bundleExpand, @NonNull AppCompatImageView favouriteImage,
      @NonNull AppCompatImageView imageDashboardLeagueGroupRegion,
      @NonNull Space spaceDashboardGroupLeague, @NonNull TextView textDashboardLeagueGroupName) {
    this.rootView = rootView;
    this.bundleExpand = bundleExpand;
    this.favouriteImage = favouriteImage;
    this.imageDashboardLeagueGroupRegion = imageDashboardLeagueGroupRegion;
    this.spaceDashboardGroupLeague = spaceDashboardGroupLeague;
    this.textDashboardLeagueGroupName = textDashboardLeagueGroupName;
  }

  /**
   * Returns the row's root, typed LinearLayout to match the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's XML layout parameters are dropped until it is added to a container.
   */
  @NonNull
  public static NewDashboardLeagueGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, using parent only as a source of layout parameters, then adds the root
   * itself when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static NewDashboardLeagueGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_dashboard_league_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDashboardLeagueGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A null lookup breaks out with id naming it; if favouriteImage is absent, bundleExpand has
    // already matched, id equals R.id.favouriteImage and the message reports it.
    missingId: {
      id = R.id.bundleExpand;
      AppCompatImageView bundleExpand = ViewBindings.findChildViewById(rootView, id);
      if (bundleExpand == null) {
        break missingId;
      }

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

      // The cast requires a LinearLayout root; any other root class throws ClassCastException.
      return new NewDashboardLeagueGroupBinding((LinearLayout) rootView, bundleExpand,
          favouriteImage, imageDashboardLeagueGroupRegion, spaceDashboardGroupLeague,
          textDashboardLeagueGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
