/*
 * Binds the views of the _new_ticket_detail_item layout, a LinearLayout root with thirteen
 * required children, to typed public fields so callers can reach them without repeating lookups.
 * Both inflate overloads end in bind, which resolves every child id in a fixed order and passes
 * the views to the private constructor, so a binding exists only once all thirteen views are
 * found. The first id that cannot be found stops the lookups, and its resource name is reported in
 * a NullPointerException.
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
import cz.teldedex.sts.gui.customBet.CouponCustomBetWrapper;

/**
 * Implementing ViewBinding lets getRoot hand the inflated LinearLayout to code that handles
 * bindings generically.
 */
public final class NewTicketDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CouponCustomBetWrapper, so the view under betbuilder_opptys must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CouponCustomBetWrapper betbuilderOpptys;

  @NonNull
  public final AppCompatImageView ticketItemArrowDetail;

  @NonNull
  public final TextView ticketItemContestants;

  @NonNull
  public final TextView ticketItemLeagueTree;

  @NonNull
  public final TextView ticketItemLiveIndicator;

  /**
   * Both this container and the ticketItemLiveIndicator TextView are required by bind, so neither
   * id can be dropped from the layout without bind throwing.
   */
  @NonNull
  public final LinearLayout ticketItemLiveLayoutIndicator;

  @NonNull
  public final TextView ticketItemOddsName;

  @NonNull
  public final TextView ticketItemOddsValue;

  @NonNull
  public final TextView ticketItemOpptyName;

  @NonNull
  public final TextView ticketItemScore;

  @NonNull
  public final AppCompatImageView ticketItemSportIcon;

  @NonNull
  public final AppCompatImageView ticketItemState;

  @NonNull
  public final TextView ticketItemTime;

  /**
   * Private, so only bind can build an instance, and only after checking every lookup; the fields
   * are therefore never null.
   */
  private NewTicketDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull CouponCustomBetWrapper betbuilderOpptys,
      @NonNull AppCompatImageView ticketItemArrowDetail, @NonNull TextView ticketItemContestants,
      @NonNull TextView ticketItemLeagueTree, @NonNull TextView ticketItemLiveIndicator,
      @NonNull LinearLayout ticketItemLiveLayoutIndicator, @NonNull TextView ticketItemOddsName,
      @NonNull TextView ticketItemOddsValue, @NonNull TextView ticketItemOpptyName,
      @NonNull TextView ticketItemScore, @NonNull AppCompatImageView ticketItemSportIcon,
      @NonNull AppCompatImageView ticketItemState, @NonNull TextView ticketItemTime) {
    this.rootView = rootView;
    this.betbuilderOpptys = betbuilderOpptys;
    this.ticketItemArrowDetail = ticketItemArrowDetail;
    this.ticketItemContestants = ticketItemContestants;
    this.ticketItemLeagueTree = ticketItemLeagueTree;
    this.ticketItemLiveIndicator = ticketItemLiveIndicator;
    this.ticketItemLiveLayoutIndicator = ticketItemLiveLayoutIndicator;
    this.ticketItemOddsName = ticketItemOddsName;
    this.ticketItemOddsValue = ticketItemOddsValue;
    this.ticketItemOpptyName = ticketItemOpptyName;
    this.ticketItemScore = ticketItemScore;
    this.ticketItemSportIcon = ticketItemSportIcon;
    this.ticketItemState = ticketItemState;
    this.ticketItemTime = ticketItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static NewTicketDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTicketDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is kept false so that inflate returns this
    // item's root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout._new_ticket_detail_item, parent, false);
    // The parent is dereferenced here, so attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTicketDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still names the
    // view that was not found; lookups run in field order and the first missing one is reported.
    missingId: {
      id = R.id.betbuilder_opptys;
      // findChildViewById searches the root's descendants, not the root itself. Its result type
      // comes from the assignment, so a view of another class under this id fails with
      // ClassCastException instead of returning null.
      CouponCustomBetWrapper betbuilderOpptys = ViewBindings.findChildViewById(rootView, id);
      if (betbuilderOpptys == null) {
        break missingId;
      }

      id = R.id.ticket_item_arrow_detail;
      AppCompatImageView ticketItemArrowDetail = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemArrowDetail == null) {
        break missingId;
      }

      id = R.id.ticket_item_contestants;
      TextView ticketItemContestants = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemContestants == null) {
        break missingId;
      }

      id = R.id.ticket_item_league_tree;
      TextView ticketItemLeagueTree = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLeagueTree == null) {
        break missingId;
      }

      id = R.id.ticket_item_live_indicator;
      TextView ticketItemLiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLiveIndicator == null) {
        break missingId;
      }

      id = R.id.ticket_item_live_layout_indicator;
      LinearLayout ticketItemLiveLayoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLiveLayoutIndicator == null) {
        break missingId;
      }

      id = R.id.ticket_item_odds_name;
      TextView ticketItemOddsName = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemOddsName == null) {
        break missingId;
      }

      id = R.id.ticket_item_odds_value;
      TextView ticketItemOddsValue = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemOddsValue == null) {
        break missingId;
      }

      id = R.id.ticket_item_oppty_name;
      TextView ticketItemOpptyName = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemOpptyName == null) {
        break missingId;
      }

      id = R.id.ticket_item_score;
      TextView ticketItemScore = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemScore == null) {
        break missingId;
      }

      id = R.id.ticket_item_sport_icon;
      AppCompatImageView ticketItemSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemSportIcon == null) {
        break missingId;
      }

      id = R.id.ticket_item_state;
      AppCompatImageView ticketItemState = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemState == null) {
        break missingId;
      }

      id = R.id.ticket_item_time;
      TextView ticketItemTime = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new NewTicketDetailItemBinding((LinearLayout) rootView, betbuilderOpptys,
          ticketItemArrowDetail, ticketItemContestants, ticketItemLeagueTree, ticketItemLiveIndicator,
          ticketItemLiveLayoutIndicator, ticketItemOddsName, ticketItemOddsValue, ticketItemOpptyName,
          ticketItemScore, ticketItemSportIcon, ticketItemState, ticketItemTime);
    }
    // Example: if ticket_item_score is absent, id still holds R.id.ticket_item_score, and
    // getResourceName yields the package-qualified name ending in id/ticket_item_score, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
