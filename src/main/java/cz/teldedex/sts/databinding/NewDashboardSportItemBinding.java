/*
 * Wraps the views of the _new_dashboard_sport_item layout in one object, so callers reach its
 * badge, image, image container and text without repeated lookups. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up each required child by id in a fixed
 * order, then either returns a fully filled binding or throws naming the first id it could not
 * find. The fields are final and set once in the private constructor, so a binding always reflects
 * the tree it was built from.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevan.design.components.badges.CircleBadgeWrapper;

import cz.teldedex.sts.R;

public final class NewDashboardSportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleBadgeWrapper badge;

  @NonNull
  public final ImageView imageDashboardSportItem;

  @NonNull
  public final LinearLayout layoutImageDashboardSportItem;

  @NonNull
  public final TextView textDashboardSportItem;

  private NewDashboardSportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleBadgeWrapper badge, @NonNull ImageView imageDashboardSportItem,
      @NonNull LinearLayout layoutImageDashboardSportItem,
      @NonNull TextView textDashboardSportItem) {
    this.rootView = rootView;
    this.badge = badge;
    this.imageDashboardSportItem = imageDashboardSportItem;
    this.layoutImageDashboardSportItem = layoutImageDashboardSportItem;
    this.textDashboardSportItem = textDashboardSportItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDashboardSportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the given parent but never lets the inflater attach, so the root gets layout
   * params from that parent; it is then added by hand only when attachToParent is true, which
   * means a null parent is usable only with false.
   */
  @NonNull
  public static NewDashboardSportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_dashboard_sport_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the four children in declaration order; e.g. if badge is found but
   * image_dashboard_sport_item is not, id still holds that second id when the break runs, so the
   * message names it and the last two are never looked up.
   */
  @NonNull
  public static NewDashboardSportItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.badge;
      CircleBadgeWrapper badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.image_dashboard_sport_item;
      ImageView imageDashboardSportItem = ViewBindings.findChildViewById(rootView, id);
      if (imageDashboardSportItem == null) {
        break missingId;
      }

      id = R.id.layout_image_dashboard_sport_item;
      LinearLayout layoutImageDashboardSportItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageDashboardSportItem == null) {
        break missingId;
      }

      id = R.id.text_dashboard_sport_item;
      TextView textDashboardSportItem = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardSportItem == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than with the missing-view error.
      return new NewDashboardSportItemBinding((ConstraintLayout) rootView, badge,
          imageDashboardSportItem, layoutImageDashboardSportItem, textDashboardSportItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
