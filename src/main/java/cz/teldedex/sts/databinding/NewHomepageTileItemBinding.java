/*
 * Binds one home page tile: a LinearLayout root that is itself exposed as layoutSportTile, plus
 * five views found beneath it by id. inflate builds the tile from its layout, adds it to a parent
 * only when asked, and passes the root to bind. bind returns a complete binding or throws an
 * exception naming the first missing id.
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

public final class NewHomepageTileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the same object as rootView, so layoutSportTile and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout layoutSportTile;

  @NonNull
  public final TextView newText;

  @NonNull
  public final AppCompatImageView sportFavourite;

  @NonNull
  public final AppCompatImageView sportImage;

  @NonNull
  public final TextView sportName;

  @NonNull
  public final ConstraintLayout tilelayout;

  private NewHomepageTileItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSportTile, @NonNull TextView newText,
      @NonNull AppCompatImageView sportFavourite, @NonNull AppCompatImageView sportImage,
      @NonNull TextView sportName, @NonNull ConstraintLayout tilelayout) {
    this.rootView = rootView;
    this.layoutSportTile = layoutSportTile;
    this.newText = newText;
    this.sportFavourite = sportFavourite;
    this.sportImage = sportImage;
    this.sportName = sportName;
    this.tilelayout = tilelayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomepageTileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomepageTileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the tile root; a parent still shapes its layout
    // params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout._new_homepage_tile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomepageTileItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is taken by cast, because the child search covers only descendants. A
      // non-LinearLayout root throws ClassCastException before any id is checked, and no break can
      // happen before id is first assigned below.
      LinearLayout layoutSportTile = (LinearLayout) rootView;

      id = R.id.newText;
      TextView newText = ViewBindings.findChildViewById(rootView, id);
      if (newText == null) {
        break missingId;
      }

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

      id = R.id.sportName;
      TextView sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      id = R.id.tilelayout;
      // tilelayout is a ConstraintLayout inside the root, found like the other children; if only
      // it is missing, the four earlier lookups succeed and the exception names tilelayout.
      ConstraintLayout tilelayout = ViewBindings.findChildViewById(rootView, id);
      if (tilelayout == null) {
        break missingId;
      }

      // rootView goes in twice, once as the private root and once as layoutSportTile.
      return new NewHomepageTileItemBinding((LinearLayout) rootView, layoutSportTile, newText,
          sportFavourite, sportImage, sportName, tilelayout);
    }
    // The resource name of the id left by the break becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
