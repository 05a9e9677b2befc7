/*
 * Wraps one inflated side menu row and exposes its LinearLayout root and seven child views as
 * final fields, so callers avoid repeated view lookups. Both inflate overloads lead to bind. bind
 * looks up each child by ID and stops at the first one that is absent, throwing with that ID's
 * resource name; otherwise it builds the binding through the private constructor. The object holds
 * only these references, fixed at construction.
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

public final class NewSideMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView sideMenuFavorite;

  @NonNull
  public final AppCompatImageView sideMenuImage;

  @NonNull
  public final TextView sideMenuLiveCount;

  @NonNull
  public final TextView sideMenuPremCount;

  @NonNull
  public final TextView sideMenuText;

  @NonNull
  public final TextView textSideItemNews;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private NewSideMenuItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView sideMenuFavorite, @NonNull AppCompatImageView sideMenuImage,
      @NonNull TextView sideMenuLiveCount, @NonNull TextView sideMenuPremCount,
      @NonNull TextView sideMenuText, @NonNull TextView textSideItemNews) {
    this.rootView = rootView;
    this.divider = divider;
    this.sideMenuFavorite = sideMenuFavorite;
    this.sideMenuImage = sideMenuImage;
    this.sideMenuLiveCount = sideMenuLiveCount;
    this.sideMenuPremCount = sideMenuPremCount;
    this.sideMenuText = sideMenuText;
    this.textSideItemNews = textSideItemNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSideMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not resolved against any
    // container; use the three-argument overload when the row's container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so the returned view is the row root rather
    // than the parent, while the parent still supplies layout params; attaching is done by hand on
    // the next line. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout._new_side_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSideMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup records its ID and breaks out to the throw below, and
    // reaching the return means all seven views were found. Lookups run in field order, so if
    // sideMenuImage and sideMenuText are both absent, only sideMenuImage is reported.
    missingId: {
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      AppCompatImageView sideMenuFavorite = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.sideMenuFavorite);
      if (sideMenuFavorite == null) {
        id = R.id.sideMenuFavorite;
        break missingId;
      }

      AppCompatImageView sideMenuImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.sideMenuImage);
      if (sideMenuImage == null) {
        id = R.id.sideMenuImage;
        break missingId;
      }

      TextView sideMenuLiveCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.sideMenuLiveCount);
      if (sideMenuLiveCount == null) {
        id = R.id.sideMenuLiveCount;
        break missingId;
      }

      TextView sideMenuPremCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.sideMenuPremCount);
      if (sideMenuPremCount == null) {
        id = R.id.sideMenuPremCount;
        break missingId;
      }

      TextView sideMenuText = (TextView) ViewBindings.findChildViewById(rootView, R.id.sideMenuText);
      if (sideMenuText == null) {
        id = R.id.sideMenuText;
        break missingId;
      }

      TextView textSideItemNews = (TextView) ViewBindings.findChildViewById(rootView, R.id.textSideItemNews);
      if (textSideItemNews == null) {
        id = R.id.textSideItemNews;
        break missingId;
      }

      // A layout whose root is not a LinearLayout fails here with ClassCastException rather than
      // with the missing-ID error.
      return new NewSideMenuItemBinding((LinearLayout) rootView, divider, sideMenuFavorite,
          sideMenuImage, sideMenuLiveCount, sideMenuPremCount, sideMenuText, textSideItemNews);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
