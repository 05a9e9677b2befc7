/*
 * Binds the _new_ticket_new_detail_item layout, a LinearLayout root with ten required children, to
 * typed final fields. It repeats many field names of NewTicketDetailItemBinding but has a
 * different set of views: it adds a plain View divider and the text_sport_tree text, and has no
 * bet-builder wrapper, arrow, league tree or live indicator fields. inflate delegates to bind,
 * which resolves the ten ids in order and throws a NullPointerException naming the first missing
 * one.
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

public final class NewTicketNewDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class under share_ticket_item_divider satisfies the
   * lookup; only its absence makes bind throw.
   */
  @NonNull
  public final View shareTicketItemDivider;

  @NonNull
  public final TextView textSportTree;

  /**
   * Looked up through the same R.id.ticket_item_contestants constant as in
   * NewTicketDetailItemBinding, so both layouts must declare that id.
   */
  @NonNull
  public final TextView ticketItemContestants;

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
   * Private, so only bind can create an instance, and only after all ten lookups have returned
   * non-null views.
   */
  private NewTicketNewDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull View shareTicketItemDivider, @NonNull TextView textSportTree,
      @NonNull TextView ticketItemContestants, @NonNull TextView ticketItemOddsName,
      @NonNull TextView ticketItemOddsValue, @NonNull TextView ticketItemOpptyName,
      @NonNull TextView ticketItemScore, @NonNull AppCompatImageView ticketItemSportIcon,
      @NonNull AppCompatImageView ticketItemState, @NonNull TextView ticketItemTime) {
    this.rootView = rootView;
    this.shareTicketItemDivider = shareTicketItemDivider;
    this.textSportTree = textSportTree;
    this.ticketItemContestants = ticketItemContestants;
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

  @NonNull
  public static NewTicketNewDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTicketNewDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off makes inflate return this item's root rather than the parent.
    // The layout params still come from the parent, and attaching happens next only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout._new_ticket_new_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTicketNewDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the field order, and id is set before each one, so a break reports exactly
    // the view that was not found. For instance, a missing ticket_item_state leaves id at
    // R.id.ticket_item_state after eight successful lookups.
    missingId: {
      id = R.id.share_ticket_item_divider;
      // The lookup searches only the descendants of rootView. A found view whose class does not
      // match the declared type fails with ClassCastException at the assignment instead of
      // producing null.
      View shareTicketItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (shareTicketItemDivider == null) {
        break missingId;
      }

      id = R.id.text_sport_tree;
      TextView textSportTree = ViewBindings.findChildViewById(rootView, id);
      if (textSportTree == null) {
        break missingId;
      }

      id = R.id.ticket_item_contestants;
      TextView ticketItemContestants = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemContestants == null) {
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

      // The cast requires the root of this layout to be a LinearLayout.
      return new NewTicketNewDetailItemBinding((LinearLayout) rootView, shareTicketItemDivider,
          textSportTree, ticketItemContestants, ticketItemOddsName, ticketItemOddsValue,
          ticketItemOpptyName, ticketItemScore, ticketItemSportIcon, ticketItemState, ticketItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
