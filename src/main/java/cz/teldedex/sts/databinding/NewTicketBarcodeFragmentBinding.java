/*
 * Binds a layout whose LinearLayout root contains a barcode image and text plus a set of header
 * views: a back button, date and mode texts, a status icon and a header panel. Either inflate
 * overload inflates the tree and passes it to bind. bind finds the seven children by id in field
 * order and builds the instance only if all exist, otherwise it throws with the resource name of
 * the first id missing. All fields are final, so the references stay fixed for the life of the
 * binding.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewTicketBarcodeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView barcodeImage;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final AppCompatImageButton headerBackButton;

  @NonNull
  public final TextView headerDateTime;

  @NonNull
  public final TextView headerModeText;

  @NonNull
  public final AppCompatImageView headerStatusIcon;

  @NonNull
  public final LinearLayout ticketDetailHeaderPanel;

  private NewTicketBarcodeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView barcodeImage, @NonNull TextView barcodeText,
      @NonNull AppCompatImageButton headerBackButton, @NonNull TextView headerDateTime,
      @NonNull TextView headerModeText, @NonNull AppCompatImageView headerStatusIcon,
      @NonNull LinearLayout ticketDetailHeaderPanel) {
    this.rootView = rootView;
    this.barcodeImage = barcodeImage;
    this.barcodeText = barcodeText;
    this.headerBackButton = headerBackButton;
    this.headerDateTime = headerDateTime;
    this.headerModeText = headerModeText;
    this.headerStatusIcon = headerStatusIcon;
    this.ticketDetailHeaderPanel = ticketDetailHeaderPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTicketBarcodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTicketBarcodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root, not the parent; the parent
    // still supplies layout params, and must be non-null when attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(R.layout._new_ticket_barcode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTicketBarcodeFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    // The first missing id in this order is the one reported; if header_date_time and
    // ticket_detail_header_panel are both absent, the exception names header_date_time because it
    // is checked earlier.
    missingId: {
      id = R.id.barcodeImage;
      AppCompatImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.barcodeText;
      TextView barcodeText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.header_back_button;
      AppCompatImageButton headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.header_date_time;
      TextView headerDateTime = ViewBindings.findChildViewById(rootView, id);
      if (headerDateTime == null) {
        break missingId;
      }

      id = R.id.header_mode_text;
      TextView headerModeText = ViewBindings.findChildViewById(rootView, id);
      if (headerModeText == null) {
        break missingId;
      }

      id = R.id.header_status_icon;
      AppCompatImageView headerStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerStatusIcon == null) {
        break missingId;
      }

      // Here the header panel is a child found by lookup, not the root, so the root and
      // ticketDetailHeaderPanel are two separate views.
      id = R.id.ticket_detail_header_panel;
      LinearLayout ticketDetailHeaderPanel = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailHeaderPanel == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the unchecked cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new NewTicketBarcodeFragmentBinding((LinearLayout) rootView, barcodeImage, barcodeText,
          headerBackButton, headerDateTime, headerModeText, headerStatusIcon,
          ticketDetailHeaderPanel);
    }
    // id still holds the id that failed, and getResourceName turns it into a package:type/entry
    // name, ending in id/barcodeText when barcodeText was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
