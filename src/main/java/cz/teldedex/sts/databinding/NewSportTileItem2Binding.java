/*
 * Binds a sport tile whose root is a LinearLayout holding a ConstraintLayout background, a sport
 * image, a favourite icon and a name text. inflate passes the new root to bind. bind finds the
 * children in field order and builds the binding only when all four are present. The root is
 * stored twice, once as rootView and once as layoutSportTile, so getRoot() and layoutSportTile
 * always return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewSportTileItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name starts with an upper-case letter because it mirrors the ID
   * _new_tile_background; rename both together.
   */
  @NonNull
  public final ConstraintLayout NewTileBackground;

  /**
   * Holds the root view itself rather than a child, so it is never missing and has no lookup in
   * bind.
   */
  @NonNull
  public final LinearLayout layoutSportTile;

  @NonNull
  public final AppCompatImageView sportFavourite;

  @NonNull
  public final AppCompatImageView sportImage;

  @NonNull
  public final TextView sportName;

  private NewSportTileItem2Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout NewTileBackground, @NonNull LinearLayout layoutSportTile,
      @NonNull AppCompatImageView sportFavourite, @NonNull AppCompatImageView sportImage,
      @NonNull TextView sportName) {
    this.rootView = rootView;
    this.NewTileBackground = NewTileBackground;
    this.layoutSportTile = layoutSportTile;
    this.sportFavourite = sportFavourite;
    this.sportImage = sportImage;
    this.sportName = sportName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSportTileItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSportTileItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout._new_sport_tile_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSportTileItem2Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id._new_tile_background;
      // The background is checked before the root cast below. A layout missing it therefore
      // reports the missing ID even when its root is not a LinearLayout.
      ConstraintLayout NewTileBackground = ViewBindings.findChildViewById(rootView, id);
      if (NewTileBackground == null) {
        break missingId;
      }

      // No lookup is needed here, because the root is the tile layout itself. A root that is not a
      // LinearLayout throws ClassCastException here, but only after the background was found.
      LinearLayout layoutSportTile = (LinearLayout) rootView;

      id = R.id.sportFavourite;
      AppCompatImageView sportFavourite = ViewBindings.findChildViewById(rootView, id);
      if (sportFavourite == null) {
        break missingId;
      }

      id = R.id.sportImage;
      AppCompatImageView sportImage = ViewBindings.findChildViewById(rootView, id);
      if (sportImage == null) {
        break missingId;
      }

      // If the image views exist but the name text does not, id holds R.id.sportName at the break,
      // and the message ends with cz.teldedex.sts:id/sportName.
      id = R.id.sportName;
      TextView sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      // The same rootView object fills both the root and layoutSportTile parameters.
      return new NewSportTileItem2Binding((LinearLayout) rootView, NewTileBackground,
          layoutSportTile, sportFavourite, sportImage, sportName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
