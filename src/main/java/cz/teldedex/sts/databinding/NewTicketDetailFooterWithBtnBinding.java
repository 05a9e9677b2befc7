/*
 * Wraps the inflated _new_ticket_detail_footer_with_btn layout, rooted in a ConstraintLayout, in
 * an object that exposes nine descendant views as public final fields: text views, two image
 * views, a RelativeLayout and one untyped View. inflate creates the view tree and passes its root
 * to bind. bind searches for each required ID in field order and either builds the binding or
 * throws a NullPointerException naming the first ID it could not find. The fields never change
 * after construction, so a binding stays tied to one inflated tree.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewTicketDetailFooterWithBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView NewTicketSumStawkaText;

  @NonNull
  public final ImageView imageValueChangeDown;

  @NonNull
  public final ImageView imageValueChangeUp;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View ticketTotalBetButton;

  @NonNull
  public final TextView ticketTotalBetValue;

  @NonNull
  public final TextView ticketTotalBetWin;

  @NonNull
  public final RelativeLayout ticketTotalCashoutButton;

  @NonNull
  public final TextView ticketTotalCashoutButtonTextPayoutnow;

  @NonNull
  public final TextView ticketTotalCashoutButtonTextSum;

  private NewTicketDetailFooterWithBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView NewTicketSumStawkaText, @NonNull ImageView imageValueChangeDown,
      @NonNull ImageView imageValueChangeUp, @NonNull View ticketTotalBetButton,
      @NonNull TextView ticketTotalBetValue, @NonNull TextView ticketTotalBetWin,
      @NonNull RelativeLayout ticketTotalCashoutButton,
      @NonNull TextView ticketTotalCashoutButtonTextPayoutnow,
      @NonNull TextView ticketTotalCashoutButtonTextSum) {
    this.rootView = rootView;
    this.NewTicketSumStawkaText = NewTicketSumStawkaText;
    this.imageValueChangeDown = imageValueChangeDown;
    this.imageValueChangeUp = imageValueChangeUp;
    this.ticketTotalBetButton = ticketTotalBetButton;
    this.ticketTotalBetValue = ticketTotalBetValue;
    this.ticketTotalBetWin = ticketTotalBetWin;
    this.ticketTotalCashoutButton = ticketTotalCashoutButton;
    this.ticketTotalCashoutButtonTextPayoutnow = ticketTotalCashoutButtonTextPayoutnow;
    this.ticketTotalCashoutButtonTextSum = ticketTotalCashoutButtonTextSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTicketDetailFooterWithBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout_*
    // attributes on the root are dropped, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTicketDetailFooterWithBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root that bind expects.
    // When attaching is requested, addView does it right after, and that needs a non-null parent.
    View root = inflater.inflate(R.layout._new_ticket_detail_footer_with_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTicketDetailFooterWithBtnBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A break from any check skips the return and lands on the throw, with id holding the failing
    // ID. Of the nine lookups, a missing image_value_change_up stops the chain after three, and
    // the message names that ID.
    missingId: {
      id = R.id._new_ticket_sum_stawka_text;
      TextView NewTicketSumStawkaText = ViewBindings.findChildViewById(rootView, id);
      if (NewTicketSumStawkaText == null) {
        break missingId;
      }

      id = R.id.image_value_change_down;
      ImageView imageValueChangeDown = ViewBindings.findChildViewById(rootView, id);
      if (imageValueChangeDown == null) {
        break missingId;
      }

      id = R.id.image_value_change_up;
      ImageView imageValueChangeUp = ViewBindings.findChildViewById(rootView, id);
      if (imageValueChangeUp == null) {
        break missingId;
      }

      id = R.id.ticket_total_bet_button;
      View ticketTotalBetButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketTotalBetButton == null) {
        break missingId;
      }

      id = R.id.ticket_total_bet_value;
      TextView ticketTotalBetValue = ViewBindings.findChildViewById(rootView, id);
      if (ticketTotalBetValue == null) {
        break missingId;
      }

      id = R.id.ticket_total_bet_win;
      TextView ticketTotalBetWin = ViewBindings.findChildViewById(rootView, id);
      if (ticketTotalBetWin == null) {
        break missingId;
      }

      id = R.id.ticket_total_cashout_button;
      // findChildViewById takes its return type from this assignment. If the view with this ID is
      // not a RelativeLayout, the assignment throws ClassCastException instead of taking the
      // missing-ID path.
      RelativeLayout ticketTotalCashoutButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketTotalCashoutButton == null) {
        break missingId;
      }

      id = R.id.ticket_total_cashout_button_text_payoutnow;
      TextView ticketTotalCashoutButtonTextPayoutnow = ViewBindings.findChildViewById(rootView, id);
      if (ticketTotalCashoutButtonTextPayoutnow == null) {
        break missingId;
      }

      id = R.id.ticket_total_cashout_button_text_sum;
      TextView ticketTotalCashoutButtonTextSum = ViewBindings.findChildViewById(rootView, id);
      if (ticketTotalCashoutButtonTextSum == null) {
        break missingId;
      }

      return new NewTicketDetailFooterWithBtnBinding((ConstraintLayout) rootView,
          NewTicketSumStawkaText, imageValueChangeDown, imageValueChangeUp, ticketTotalBetButton,
          ticketTotalBetValue, ticketTotalBetWin, ticketTotalCashoutButton,
          ticketTotalCashoutButtonTextPayoutnow, ticketTotalCashoutButtonTextSum);
    }
    // getResourceName renders the int ID in package:type/entry form, so the message ends with
    // something like id/ticket_total_bet_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
