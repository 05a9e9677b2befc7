/*
 * Binds the include_bb_expanded_card layout, a FrameLayout root holding a moving FrameLayout, a
 * BetBoosterCardView and left and right arrow images. Inflation goes through bind, which looks the
 * four children up in declaration order. It builds the binding only when all of them are present.
 * expandedCardContainer is the same object as the root.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.BetBoosterCardView;

public final class IncludeBbExpandedCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bbMoving;

  @NonNull
  public final BetBoosterCardView cardView;

  @NonNull
  public final FrameLayout expandedCardContainer;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  private IncludeBbExpandedCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bbMoving, @NonNull BetBoosterCardView cardView,
      @NonNull FrameLayout expandedCardContainer, @NonNull ImageView leftArrow,
      @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.bbMoving = bbMoving;
    this.cardView = cardView;
    this.expandedCardContainer = expandedCardContainer;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBbExpandedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBbExpandedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_bb_expanded_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBbExpandedCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id is set before
    // every lookup, so it still holds the first missing one. For example, if bb_moving is present
    // but cardView is absent, the message names cardView and the arrows are never searched.
    missingId: {
      id = R.id.bb_moving;
      FrameLayout bbMoving = ViewBindings.findChildViewById(rootView, id);
      if (bbMoving == null) {
        break missingId;
      }

      id = R.id.cardView;
      BetBoosterCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The child search does not match the root, so the container field reuses the root cast to
      // FrameLayout.
      FrameLayout expandedCardContainer = (FrameLayout) rootView;

      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      return new IncludeBbExpandedCardBinding((FrameLayout) rootView, bbMoving, cardView,
          expandedCardContainer, leftArrow, rightArrow);
    }
    // getResourceName turns the integer id into a package:type/entry string for the message. It
    // throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
