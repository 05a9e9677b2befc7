/*
 * Wraps an inflated poker video layout whose root is a ConstraintLayout and exposes six
 * LinearLayout children, plus the root again under a second field name. Both inflate overloads end
 * in bind, and callers holding a view can call bind directly. bind resolves all six children
 * before it constructs anything, so a binding exists only when every one was found. Otherwise it
 * throws NullPointerException naming the first id not found. All fields are final and set once, so
 * a binding always refers to the single view tree it was built from.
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

public final class NewVideoLayoutBetgamesPokerPlBinding implements ViewBinding {
  /**
   * Exposed through getRoot; after bind it is the same object as layoutBetgamesPokerPlVideo.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutBetgamesPoker1;

  @NonNull
  public final LinearLayout layoutBetgamesPoker2;

  @NonNull
  public final LinearLayout layoutBetgamesPoker3;

  @NonNull
  public final LinearLayout layoutBetgamesPoker4;

  @NonNull
  public final LinearLayout layoutBetgamesPoker5;

  @NonNull
  public final LinearLayout layoutBetgamesPoker6;

  /**
   * No id lookup backs this field: bind assigns the root view itself, so this field and getRoot
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutBetgamesPokerPlVideo;

  private NewVideoLayoutBetgamesPokerPlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutBetgamesPoker1, @NonNull LinearLayout layoutBetgamesPoker2,
      @NonNull LinearLayout layoutBetgamesPoker3, @NonNull LinearLayout layoutBetgamesPoker4,
      @NonNull LinearLayout layoutBetgamesPoker5, @NonNull LinearLayout layoutBetgamesPoker6,
      @NonNull ConstraintLayout layoutBetgamesPokerPlVideo) {
    this.rootView = rootView;
    this.layoutBetgamesPoker1 = layoutBetgamesPoker1;
    this.layoutBetgamesPoker2 = layoutBetgamesPoker2;
    this.layoutBetgamesPoker3 = layoutBetgamesPoker3;
    this.layoutBetgamesPoker4 = layoutBetgamesPoker4;
    this.layoutBetgamesPoker5 = layoutBetgamesPoker5;
    this.layoutBetgamesPoker6 = layoutBetgamesPoker6;
    this.layoutBetgamesPokerPlVideo = layoutBetgamesPokerPlVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewVideoLayoutBetgamesPokerPlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the inflater has no container from which to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewVideoLayoutBetgamesPokerPlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; the parent is still used to give the root
    // suitable layout params. Attaching happens next through addView, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout._new_video_layout_betgames_poker_pl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewVideoLayoutBetgamesPokerPlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.layout_betgames_poker_1;
      LinearLayout layoutBetgamesPoker1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetgamesPoker1 == null) {
        break missingId;
      }

      id = R.id.layout_betgames_poker_2;
      LinearLayout layoutBetgamesPoker2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetgamesPoker2 == null) {
        break missingId;
      }

      id = R.id.layout_betgames_poker_3;
      LinearLayout layoutBetgamesPoker3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetgamesPoker3 == null) {
        break missingId;
      }

      id = R.id.layout_betgames_poker_4;
      LinearLayout layoutBetgamesPoker4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetgamesPoker4 == null) {
        break missingId;
      }

      id = R.id.layout_betgames_poker_5;
      LinearLayout layoutBetgamesPoker5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetgamesPoker5 == null) {
        break missingId;
      }

      id = R.id.layout_betgames_poker_6;
      LinearLayout layoutBetgamesPoker6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetgamesPoker6 == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a ConstraintLayout ends in
      // ClassCastException rather than the missing-id exception.
      ConstraintLayout layoutBetgamesPokerPlVideo = (ConstraintLayout) rootView;

      return new NewVideoLayoutBetgamesPokerPlBinding((ConstraintLayout) rootView,
          layoutBetgamesPoker1, layoutBetgamesPoker2, layoutBetgamesPoker3, layoutBetgamesPoker4,
          layoutBetgamesPoker5, layoutBetgamesPoker6, layoutBetgamesPokerPlVideo);
    }
    // Reached only through a break, with id still holding the last id tried; if
    // layout_betgames_poker_3 is absent, the first two lookups succeed and the message names the
    // resource for layout_betgames_poker_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
