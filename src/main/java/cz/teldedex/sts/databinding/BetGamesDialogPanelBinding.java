/*
 * Gives callers typed, final references to the views of the bet_games_dialog_panel layout, so each
 * view is found once instead of through repeated id searches. Both inflate overloads build the
 * layout and hand its root to bind, which can also be called on its own for a view inflated
 * elsewhere. bind resolves every required id under the root in a fixed order and wraps the two
 * nested headers in their own binding objects. Only then does it call the private constructor, so
 * an instance never exists with an absent view.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevan.feature.betting.ui.BetslipFooterWithToggleWrapper;

import cz.teldedex.sts.R;

public final class BetGamesDialogPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Set to the root itself cast to LinearLayoutCompat, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayoutCompat betGamesDialogPanel;

  @NonNull
  public final CouponHeaderBarBinding betgamesHeaderBar;

  @NonNull
  public final CouponInfoHeaderBinding betgamesHeaderInfo;

  @NonNull
  public final FrameLayout betgamesHeaderPanel;

  @NonNull
  public final BetslipFooterWithToggleWrapper composeBasedFooter;

  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final TextView couponWinningsInfo;

  private BetGamesDialogPanelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat betGamesDialogPanel, @NonNull CouponHeaderBarBinding betgamesHeaderBar,
      @NonNull CouponInfoHeaderBinding betgamesHeaderInfo,
      @NonNull FrameLayout betgamesHeaderPanel,
      @NonNull BetslipFooterWithToggleWrapper composeBasedFooter,
      @NonNull LinearLayout contentWrapper, @NonNull TextView couponWinningsInfo) {
    this.rootView = rootView;
    this.betGamesDialogPanel = betGamesDialogPanel;
    this.betgamesHeaderBar = betgamesHeaderBar;
    this.betgamesHeaderInfo = betgamesHeaderInfo;
    this.betgamesHeaderPanel = betgamesHeaderPanel;
    this.composeBasedFooter = composeBasedFooter;
    this.contentWrapper = contentWrapper;
    this.couponWinningsInfo = couponWinningsInfo;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayoutCompat, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BetGamesDialogPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetGamesDialogPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from the
    // parent while still returning the inflated root rather than the parent; attaching is then
    // done by addView.
    View root = inflater.inflate(R.layout.bet_games_dialog_panel, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetGamesDialogPanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayoutCompat fails with
      // ClassCastException rather than with the missing-view message.
      LinearLayoutCompat betGamesDialogPanel = (LinearLayoutCompat) rootView;

      id = R.id.betgames_header_bar;
      View betgamesHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (betgamesHeaderBar == null) {
        break missingId;
      }
      // The header bar is stored as a nested binding built from the found view, not as the raw
      // View; the info header below is handled the same way.
      CouponHeaderBarBinding betgamesHeaderBar1 = CouponHeaderBarBinding.bind(betgamesHeaderBar);

      id = R.id.betgames_header_info;
      View betgamesHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (betgamesHeaderInfo == null) {
        break missingId;
      }
      CouponInfoHeaderBinding betgamesHeaderInfo1 = CouponInfoHeaderBinding.bind(betgamesHeaderInfo);

      id = R.id.betgames_header_panel;
      FrameLayout betgamesHeaderPanel = ViewBindings.findChildViewById(rootView, id);
      if (betgamesHeaderPanel == null) {
        break missingId;
      }

      id = R.id.composeBasedFooter;
      BetslipFooterWithToggleWrapper composeBasedFooter = ViewBindings.findChildViewById(rootView, id);
      if (composeBasedFooter == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      LinearLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.coupon_winnings_info;
      TextView couponWinningsInfo = ViewBindings.findChildViewById(rootView, id);
      if (couponWinningsInfo == null) {
        break missingId;
      }

      return new BetGamesDialogPanelBinding((LinearLayoutCompat) rootView, betGamesDialogPanel,
          betgamesHeaderBar1, betgamesHeaderInfo1, betgamesHeaderPanel, composeBasedFooter,
          contentWrapper, couponWinningsInfo);
    }
    // id still holds the last value assigned before the break, so the message names the first
    // required view that was absent: if both content_wrapper and coupon_winnings_info are absent,
    // only content_wrapper is reported. getResourceName turns that int id into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
