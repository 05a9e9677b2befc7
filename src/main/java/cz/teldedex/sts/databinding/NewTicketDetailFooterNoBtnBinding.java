/*
 * Wraps the inflated _new_ticket_detail_footer_no_btn layout, a LinearLayout root with five
 * TextViews, in an object whose public final fields point at those views. Both inflate overloads
 * end in bind. bind looks up every child by ID in a fixed order and either returns a complete
 * binding or throws a NullPointerException naming the first ID it could not find.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewTicketDetailFooterNoBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ticketTotalOddsValue;

  @NonNull
  public final TextView ticketTotalWinText;

  @NonNull
  public final TextView ticketTotalWinText2;

  @NonNull
  public final TextView ticketTotalWinText3;

  @NonNull
  public final TextView ticketTotalWinValue;

  private NewTicketDetailFooterNoBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ticketTotalOddsValue, @NonNull TextView ticketTotalWinText,
      @NonNull TextView ticketTotalWinText2, @NonNull TextView ticketTotalWinText3,
      @NonNull TextView ticketTotalWinValue) {
    this.rootView = rootView;
    this.ticketTotalOddsValue = ticketTotalOddsValue;
    this.ticketTotalWinText = ticketTotalWinText;
    this.ticketTotalWinText2 = ticketTotalWinText2;
    this.ticketTotalWinText3 = ticketTotalWinText3;
    this.ticketTotalWinValue = ticketTotalWinValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTicketDetailFooterNoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTicketDetailFooterNoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than parent,
    // and bind gets the view it expects. parent still supplies layout params. attachToParent may
    // be true only with a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout._new_ticket_detail_footer_no_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTicketDetailFooterNoBtnBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Every failed lookup breaks out to the throw below, while full success returns inside the
    // block. id keeps the last ID tried: if ticket_total_win_text2 is absent, the first two
    // lookups pass, the break leaves id on win_text2, and the last two IDs are never searched.
    missingId: {
      id = R.id.ticket_total_odds_value;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null instead of throwing when nothing matches.
      TextView ticketTotalOddsValue = ViewBindings.findChildViewById(rootView, id);
      if (ticketTotalOddsValue == null) {
        break missingId;
      }

      id = R.id.ticket_total_win_text;
      TextView ticketTotalWinText = ViewBindings.findChildViewById(rootView, id);
      if (ticketTotalWinText == null) {
        break missingId;
      }

      id = R.id.ticket_total_win_text2;
      TextView ticketTotalWinText2 = ViewBindings.findChildViewById(rootView, id);
      if (ticketTotalWinText2 == null) {
        break missingId;
      }

      id = R.id.ticket_total_win_text3;
      TextView ticketTotalWinText3 = ViewBindings.findChildViewById(rootView, id);
      if (ticketTotalWinText3 == null) {
        break missingId;
      }

      id = R.id.ticket_total_win_value;
      TextView ticketTotalWinValue = ViewBindings.findChildViewById(rootView, id);
      if (ticketTotalWinValue == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here rather than a missing-ID error.
      return new NewTicketDetailFooterNoBtnBinding((LinearLayout) rootView, ticketTotalOddsValue,
          ticketTotalWinText, ticketTotalWinText2, ticketTotalWinText3, ticketTotalWinValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
