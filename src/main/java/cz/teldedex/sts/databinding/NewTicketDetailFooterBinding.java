/*
 * Binds a layout whose LinearLayout root holds a copy-coupon image and layout and two text views
 * for a ticket number and its title. Either inflate overload passes the new tree to bind. bind
 * checks four children by id, uses the root itself as ticketDetailFooterPanel, and throws naming
 * the first id it fails to find.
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

public final class NewTicketDetailFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageCopyCouponNumber;

  @NonNull
  public final LinearLayout layoutCopyCouponNumber;

  @NonNull
  public final LinearLayout ticketDetailFooterPanel;

  @NonNull
  public final TextView ticketNumber;

  @NonNull
  public final TextView ticketNumberTitle;

  private NewTicketDetailFooterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageCopyCouponNumber,
      @NonNull LinearLayout layoutCopyCouponNumber,
      @NonNull LinearLayout ticketDetailFooterPanel, @NonNull TextView ticketNumber,
      @NonNull TextView ticketNumberTitle) {
    this.rootView = rootView;
    this.imageCopyCouponNumber = imageCopyCouponNumber;
    this.layoutCopyCouponNumber = layoutCopyCouponNumber;
    this.ticketDetailFooterPanel = ticketDetailFooterPanel;
    this.ticketNumber = ticketNumber;
    this.ticketNumberTitle = ticketNumberTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTicketDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTicketDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and returns the inflated root; parent
    // must be non-null when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout._new_ticket_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTicketDetailFooterBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    missingId: {
      // Checks run in field order, so if both image_copy_coupon_number and ticket_number are
      // missing the exception names image_copy_coupon_number.
      id = R.id.image_copy_coupon_number;
      AppCompatImageView imageCopyCouponNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageCopyCouponNumber == null) {
        break missingId;
      }

      id = R.id.layout_copy_coupon_number;
      LinearLayout layoutCopyCouponNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyCouponNumber == null) {
        break missingId;
      }

      // The root itself is the footer panel, so it needs no lookup or null check;
      // ticketDetailFooterPanel and getRoot() return the same object, and a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout ticketDetailFooterPanel = (LinearLayout) rootView;

      id = R.id.ticket_number;
      TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      id = R.id.ticket_number_title;
      TextView ticketNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberTitle == null) {
        break missingId;
      }

      return new NewTicketDetailFooterBinding((LinearLayout) rootView, imageCopyCouponNumber,
          layoutCopyCouponNumber, ticketDetailFooterPanel, ticketNumber, ticketNumberTitle);
    }
    // Reached only through a break, with id holding the first missing id; the message then ends in
    // its package:type/entry resource name, such as id/ticket_number_title when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
