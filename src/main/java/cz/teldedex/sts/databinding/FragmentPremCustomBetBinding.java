/*
 * Holds typed references to the five required views of fragment_prem_custom_bet, whose root is a
 * FrameLayout. inflate produces the tree and hands its root to bind. bind looks the views up in
 * declaration order and returns a binding only if all five exist; otherwise it throws with the
 * resource name of the first one missing. Fields are final and set once by the private
 * constructor.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.gui.betting.OddsWrapper;

public final class FragmentPremCustomBetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeBackground;

  /**
   * Declared as OddsWrapper, so the view under R.id.contentView must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final OddsWrapper contentView;

  @NonNull
  public final ConstraintLayout layoutCalendarList;

  @NonNull
  public final ProgressBar secondaryProgress;

  @NonNull
  public final View secondaryProgressOverlay;

  private FragmentPremCustomBetBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeBackground, @NonNull OddsWrapper contentView,
      @NonNull ConstraintLayout layoutCalendarList, @NonNull ProgressBar secondaryProgress,
      @NonNull View secondaryProgressOverlay) {
    this.rootView = rootView;
    this.composeBackground = composeBackground;
    this.contentView = contentView;
    this.layoutCalendarList = layoutCalendarList;
    this.secondaryProgress = secondaryProgress;
    this.secondaryProgressOverlay = secondaryProgressOverlay;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremCustomBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremCustomBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout parameters here. Passing attach as false keeps the returned view
    // the layout root, which bind needs, and the optional attach is done afterwards.
    View root = inflater.inflate(R.layout.fragment_prem_custom_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremCustomBetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    // Any null lookup breaks out of this block to the shared throw; the block cannot fall through
    // normally because it ends in a return.
    missingId: {
      id = R.id.composeBackground;
      ComposeView composeBackground = ViewBindings.findChildViewById(rootView, id);
      if (composeBackground == null) {
        break missingId;
      }

      id = R.id.contentView;
      OddsWrapper contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.layout_calendar_list;
      ConstraintLayout layoutCalendarList = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendarList == null) {
        break missingId;
      }

      id = R.id.secondaryProgress;
      ProgressBar secondaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondaryProgress == null) {
        break missingId;
      }

      id = R.id.secondaryProgressOverlay;
      View secondaryProgressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (secondaryProgressOverlay == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout.
      return new FragmentPremCustomBetBinding((FrameLayout) rootView, composeBackground, contentView,
          layoutCalendarList, secondaryProgress, secondaryProgressOverlay);
    }
    // Example: with composeBackground and contentView present but layout_calendar_list absent, id
    // is R.id.layout_calendar_list when the break lands here, and that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
