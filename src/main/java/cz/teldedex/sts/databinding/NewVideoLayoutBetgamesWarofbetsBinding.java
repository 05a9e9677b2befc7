/*
 * Binds a war-of-bets video layout with a ConstraintLayout root and three LinearLayout children
 * found by id; the root is kept again as layoutBetgamesWarofbetsVideo. inflate loads the layout
 * and hands the root to bind. bind checks the children in a fixed order and builds the binding
 * only when all are present. Otherwise it throws NullPointerException carrying the missing id's
 * resource name.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewVideoLayoutBetgamesWarofbetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutBetgamesWarofbetsGracz;

  @NonNull
  public final LinearLayout layoutBetgamesWarofbetsKrupier;

  /**
   * Bound to the root view rather than to a child, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutBetgamesWarofbetsVideo;

  @NonNull
  public final LinearLayout layoutBetgamesWarofbetsWojna;

  private NewVideoLayoutBetgamesWarofbetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutBetgamesWarofbetsGracz,
      @NonNull LinearLayout layoutBetgamesWarofbetsKrupier,
      @NonNull ConstraintLayout layoutBetgamesWarofbetsVideo,
      @NonNull LinearLayout layoutBetgamesWarofbetsWojna) {
    this.rootView = rootView;
    this.layoutBetgamesWarofbetsGracz = layoutBetgamesWarofbetsGracz;
    this.layoutBetgamesWarofbetsKrupier = layoutBetgamesWarofbetsKrupier;
    this.layoutBetgamesWarofbetsVideo = layoutBetgamesWarofbetsVideo;
    this.layoutBetgamesWarofbetsWojna = layoutBetgamesWarofbetsWojna;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewVideoLayoutBetgamesWarofbetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewVideoLayoutBetgamesWarofbetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, so
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout._new_video_layout_betgames_warofbets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewVideoLayoutBetgamesWarofbetsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.layout_betgames_warofbets_gracz;
      LinearLayout layoutBetgamesWarofbetsGracz = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetgamesWarofbetsGracz == null) {
        break missingId;
      }

      id = R.id.layout_betgames_warofbets_krupier;
      LinearLayout layoutBetgamesWarofbetsKrupier = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetgamesWarofbetsKrupier == null) {
        break missingId;
      }

      // This cast of the root sits between the lookups: after the first two ids are found but
      // before layout_betgames_warofbets_wojna is checked. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout layoutBetgamesWarofbetsVideo = (ConstraintLayout) rootView;

      id = R.id.layout_betgames_warofbets_wojna;
      LinearLayout layoutBetgamesWarofbetsWojna = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetgamesWarofbetsWojna == null) {
        break missingId;
      }

      return new NewVideoLayoutBetgamesWarofbetsBinding((ConstraintLayout) rootView,
          layoutBetgamesWarofbetsGracz, layoutBetgamesWarofbetsKrupier, layoutBetgamesWarofbetsVideo,
          layoutBetgamesWarofbetsWojna);
    }
    // If only layout_betgames_warofbets_wojna is absent, id is left at that value when the block
    // is exited, and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
