/*
 * Holds references to two text views of the _new_league_virtual_season_item layout and to its root
 * LinearLayout, which is exposed twice: as rootView and as opptyFilterPanel. bind looks up
 * infoText and then timeText, and throws naming whichever is missing first.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewLeagueVirtualSeasonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoText;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout opptyFilterPanel;

  @NonNull
  public final TextView timeText;

  private NewLeagueVirtualSeasonItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoText, @NonNull LinearLayout opptyFilterPanel,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.opptyFilterPanel = opptyFilterPanel;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLeagueVirtualSeasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLeagueVirtualSeasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_league_virtual_season_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLeagueVirtualSeasonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // No lookup or null check here, because the root itself is the panel, and findChildViewById
      // skips the root, so a search by id could not return it. id is not updated, so it still
      // names infoText until timeText is tried.
      LinearLayout opptyFilterPanel = (LinearLayout) rootView;

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new NewLeagueVirtualSeasonItemBinding((LinearLayout) rootView, infoText,
          opptyFilterPanel, timeText);
    }
    // Reached only by a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
