/*
 * Connects the views of R.layout._new_video_layout_betgames_baccarat to typed final fields.
 * inflate builds the tree and calls bind. bind looks up six children by id in a fixed order,
 * throws with the resource name of the first one missing, and takes the seventh public field from
 * the root itself before calling the private constructor.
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

public final class NewVideoLayoutBetgamesBaccaratBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View layoutBetgamesBaccaratBanker;

  @NonNull
  public final LinearLayout layoutBetgamesBaccaratBankerOdd;

  @NonNull
  public final View layoutBetgamesBaccaratPlayer;

  @NonNull
  public final LinearLayout layoutBetgamesBaccaratPlayerOdd;

  @NonNull
  public final View layoutBetgamesBaccaratTie;

  @NonNull
  public final LinearLayout layoutBetgamesBaccaratTieOdd;

  /**
   * The same object as rootView: bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutBetgamesBaccaratVideo;

  private NewVideoLayoutBetgamesBaccaratBinding(@NonNull ConstraintLayout rootView,
      @NonNull View layoutBetgamesBaccaratBanker,
      @NonNull LinearLayout layoutBetgamesBaccaratBankerOdd,
      @NonNull View layoutBetgamesBaccaratPlayer,
      @NonNull LinearLayout layoutBetgamesBaccaratPlayerOdd,
      @NonNull View layoutBetgamesBaccaratTie,
      @NonNull LinearLayout layoutBetgamesBaccaratTieOdd,
      @NonNull ConstraintLayout layoutBetgamesBaccaratVideo) {
    this.rootView = rootView;
    this.layoutBetgamesBaccaratBanker = layoutBetgamesBaccaratBanker;
    this.layoutBetgamesBaccaratBankerOdd = layoutBetgamesBaccaratBankerOdd;
    this.layoutBetgamesBaccaratPlayer = layoutBetgamesBaccaratPlayer;
    this.layoutBetgamesBaccaratPlayerOdd = layoutBetgamesBaccaratPlayerOdd;
    this.layoutBetgamesBaccaratTie = layoutBetgamesBaccaratTie;
    this.layoutBetgamesBaccaratTieOdd = layoutBetgamesBaccaratTieOdd;
    this.layoutBetgamesBaccaratVideo = layoutBetgamesBaccaratVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewVideoLayoutBetgamesBaccaratBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewVideoLayoutBetgamesBaccaratBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to the parent afterwards, so bind always gets the
    // layout's own root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout._new_video_layout_betgames_baccarat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewVideoLayoutBetgamesBaccaratBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id holds the id being looked up, so a null result breaks out with it; for example, if
    // layout_betgames_baccarat_tie is absent, four lookups pass and the fifth breaks with that id.
    missingId: {
      id = R.id.layout_betgames_baccarat_banker;
      View layoutBetgamesBaccaratBanker = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetgamesBaccaratBanker == null) {
        break missingId;
      }

      id = R.id.layout_betgames_baccarat_banker_odd;
      LinearLayout layoutBetgamesBaccaratBankerOdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetgamesBaccaratBankerOdd == null) {
        break missingId;
      }

      id = R.id.layout_betgames_baccarat_player;
      View layoutBetgamesBaccaratPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetgamesBaccaratPlayer == null) {
        break missingId;
      }

      id = R.id.layout_betgames_baccarat_player_odd;
      LinearLayout layoutBetgamesBaccaratPlayerOdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetgamesBaccaratPlayerOdd == null) {
        break missingId;
      }

      id = R.id.layout_betgames_baccarat_tie;
      View layoutBetgamesBaccaratTie = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetgamesBaccaratTie == null) {
        break missingId;
      }

      id = R.id.layout_betgames_baccarat_tie_odd;
      LinearLayout layoutBetgamesBaccaratTieOdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetgamesBaccaratTieOdd == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      ConstraintLayout layoutBetgamesBaccaratVideo = (ConstraintLayout) rootView;

      return new NewVideoLayoutBetgamesBaccaratBinding((ConstraintLayout) rootView,
          layoutBetgamesBaccaratBanker, layoutBetgamesBaccaratBankerOdd,
          layoutBetgamesBaccaratPlayer, layoutBetgamesBaccaratPlayerOdd,
          layoutBetgamesBaccaratTie, layoutBetgamesBaccaratTieOdd, layoutBetgamesBaccaratVideo);
    }
    // Reached only through a break; the id's resource name goes into the exception so the missing
    // view is named, and only the first missing one in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
