/*
 * Holds typed references for the share panel of a match tip, a LinearLayout that contains ten
 * required views. These include two odds views of different classes, oddsValue and oddsValueNew.
 * inflate builds the layout from its resource and hands the root to bind. bind resolves every ID
 * in field order and stops at the first one not found, throwing a NullPointerException that names
 * it. Nothing is optional or nested, so each field of a returned instance is non-null.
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

import cz.teldedex.lib.ui.UIOddText;
import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.UIOddValue;

public final class NewMatchTipSharePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView matchContestants;

  @NonNull
  public final TextView oddsName;

  /**
   * Both odds views are looked up as required, so the layout must contain oddsValue and
   * oddsValueNew, or binding fails.
   */
  @NonNull
  public final UIOddText oddsValue;

  @NonNull
  public final UIOddValue oddsValueNew;

  @NonNull
  public final TextView opptyName;

  /**
   * Typed as a plain View, so any view class placed under this ID binds without a cast failure.
   */
  @NonNull
  public final View shareTicketItemDivider;

  @NonNull
  public final AppCompatImageView sportIcon;

  @NonNull
  public final TextView textSportTree;

  /**
   * Also an AppCompatImageView. A view of another class under ticket_item_state would throw
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final AppCompatImageView ticketItemState;

  @NonNull
  public final TextView ticketItemTime;

  private NewMatchTipSharePanelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView matchContestants, @NonNull TextView oddsName, @NonNull UIOddText oddsValue,
      @NonNull UIOddValue oddsValueNew, @NonNull TextView opptyName,
      @NonNull View shareTicketItemDivider, @NonNull AppCompatImageView sportIcon,
      @NonNull TextView textSportTree, @NonNull AppCompatImageView ticketItemState,
      @NonNull TextView ticketItemTime) {
    this.rootView = rootView;
    this.matchContestants = matchContestants;
    this.oddsName = oddsName;
    this.oddsValue = oddsValue;
    this.oddsValueNew = oddsValueNew;
    this.opptyName = opptyName;
    this.shareTicketItemDivider = shareTicketItemDivider;
    this.sportIcon = sportIcon;
    this.textSportTree = textSportTree;
    this.ticketItemState = ticketItemState;
    this.ticketItemTime = ticketItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMatchTipSharePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters are resolved against a container, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMatchTipSharePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then calling addView, gives the same result as attaching
    // during inflation. Either way, parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout._new_match_tip_share_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMatchTipSharePanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break reports the right view. For example, if
    // text_sport_tree is absent, the seven lookups before it succeed, and the message names
    // text_sport_tree.
    missingId: {
      id = R.id.matchContestants;
      TextView matchContestants = ViewBindings.findChildViewById(rootView, id);
      if (matchContestants == null) {
        break missingId;
      }

      id = R.id.oddsName;
      TextView oddsName = ViewBindings.findChildViewById(rootView, id);
      if (oddsName == null) {
        break missingId;
      }

      id = R.id.oddsValue;
      UIOddText oddsValue = ViewBindings.findChildViewById(rootView, id);
      if (oddsValue == null) {
        break missingId;
      }

      id = R.id.oddsValueNew;
      UIOddValue oddsValueNew = ViewBindings.findChildViewById(rootView, id);
      if (oddsValueNew == null) {
        break missingId;
      }

      id = R.id.opptyName;
      TextView opptyName = ViewBindings.findChildViewById(rootView, id);
      if (opptyName == null) {
        break missingId;
      }

      id = R.id.share_ticket_item_divider;
      View shareTicketItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (shareTicketItemDivider == null) {
        break missingId;
      }

      id = R.id.sportIcon;
      AppCompatImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.text_sport_tree;
      TextView textSportTree = ViewBindings.findChildViewById(rootView, id);
      if (textSportTree == null) {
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

      // The root is cast to LinearLayout only once all ten lookups have passed. A root of another
      // type fails here with ClassCastException.
      return new NewMatchTipSharePanelBinding((LinearLayout) rootView, matchContestants, oddsName,
          oddsValue, oddsValueNew, opptyName, shareTicketItemDivider, sportIcon, textSportTree,
          ticketItemState, ticketItemTime);
    }
    // Reached only by a break. The unmatched ID's full resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
