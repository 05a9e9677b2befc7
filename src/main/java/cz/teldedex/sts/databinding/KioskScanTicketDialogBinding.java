/*
 * Wraps the view tree of the kiosk_scan_ticket_dialog layout in one object whose final fields
 * point directly at its title, the number panel, ten more TextViews suffixed 0 to 9, the backspace
 * image, the close panel, the OK button and the text_wron_number_ticket text. Both inflate
 * overloads end in bind, and bind can also be called on a view tree that already exists; the
 * private constructor is reached only from bind. Each view is found once inside bind, so reading a
 * field later needs no lookup. If an id cannot be found, binding ends with a NullPointerException
 * that names the first such id.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

@SuppressWarnings("unused")
public final class KioskScanTicketDialogBinding implements ViewBinding {
  /**
   * Top view of the layout, reached through getRoot; its declared type is LinearLayout, so callers
   * get the concrete type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view, because bind casts the root itself instead of searching for a
   * child with this id.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView scanTicketDialogBackspaceButton;

  @NonNull
  public final LinearLayout scanTicketDialogClosePanel;

  @NonNull
  public final TextView scanTicketDialogNummberPanel;

  @NonNull
  public final TextView scanTicketDialogNummberPanel0;

  @NonNull
  public final TextView scanTicketDialogNummberPanel1;

  @NonNull
  public final TextView scanTicketDialogNummberPanel2;

  @NonNull
  public final TextView scanTicketDialogNummberPanel3;

  @NonNull
  public final TextView scanTicketDialogNummberPanel4;

  @NonNull
  public final TextView scanTicketDialogNummberPanel5;

  @NonNull
  public final TextView scanTicketDialogNummberPanel6;

  @NonNull
  public final TextView scanTicketDialogNummberPanel7;

  @NonNull
  public final TextView scanTicketDialogNummberPanel8;

  @NonNull
  public final TextView scanTicketDialogNummberPanel9;

  @NonNull
  public final Button scanTicketDialogOkButton;

  @NonNull
  public final TextView textWronNumberTicket;

  /**
   * Only stores views that bind has already found and null-checked, so no field of a finished
   * instance is null.
   */
  private KioskScanTicketDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TextView dialogTitle,
      @NonNull ImageView scanTicketDialogBackspaceButton,
      @NonNull LinearLayout scanTicketDialogClosePanel,
      @NonNull TextView scanTicketDialogNummberPanel,
      @NonNull TextView scanTicketDialogNummberPanel0,
      @NonNull TextView scanTicketDialogNummberPanel1,
      @NonNull TextView scanTicketDialogNummberPanel2,
      @NonNull TextView scanTicketDialogNummberPanel3,
      @NonNull TextView scanTicketDialogNummberPanel4,
      @NonNull TextView scanTicketDialogNummberPanel5,
      @NonNull TextView scanTicketDialogNummberPanel6,
      @NonNull TextView scanTicketDialogNummberPanel7,
      @NonNull TextView scanTicketDialogNummberPanel8,
      @NonNull TextView scanTicketDialogNummberPanel9, @NonNull Button scanTicketDialogOkButton,
      @NonNull TextView textWronNumberTicket) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dialogTitle = dialogTitle;
    this.scanTicketDialogBackspaceButton = scanTicketDialogBackspaceButton;
    this.scanTicketDialogClosePanel = scanTicketDialogClosePanel;
    this.scanTicketDialogNummberPanel = scanTicketDialogNummberPanel;
    this.scanTicketDialogNummberPanel0 = scanTicketDialogNummberPanel0;
    this.scanTicketDialogNummberPanel1 = scanTicketDialogNummberPanel1;
    this.scanTicketDialogNummberPanel2 = scanTicketDialogNummberPanel2;
    this.scanTicketDialogNummberPanel3 = scanTicketDialogNummberPanel3;
    this.scanTicketDialogNummberPanel4 = scanTicketDialogNummberPanel4;
    this.scanTicketDialogNummberPanel5 = scanTicketDialogNummberPanel5;
    this.scanTicketDialogNummberPanel6 = scanTicketDialogNummberPanel6;
    this.scanTicketDialogNummberPanel7 = scanTicketDialogNummberPanel7;
    this.scanTicketDialogNummberPanel8 = scanTicketDialogNummberPanel8;
    this.scanTicketDialogNummberPanel9 = scanTicketDialogNummberPanel9;
    this.scanTicketDialogOkButton = scanTicketDialogOkButton;
    this.textWronNumberTicket = textWronNumberTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout parameters from a
   * container; the caller places it.
   */
  @NonNull
  public static KioskScanTicketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static KioskScanTicketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters that
    // suit the parent while still returning the new root rather than the parent.
    View root = inflater.inflate(R.layout.kiosk_scan_ticket_dialog, parent, false);
    // Attaching here, after inflation, keeps root pointing at the new layout, which bind needs as
    // its starting point.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the casts throw ClassCastException, and every listed id
   * must exist somewhere below it.
   */
  @NonNull
  public static KioskScanTicketDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps out of this labelled block to the error path; id always holds the
    // id of the lookup that just ran, so the error names exactly the view that is missing.
    missingId: {
      // The root is cast before any child is searched, so a root of the wrong type fails here with
      // ClassCastException rather than with a missing-id error.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.dialogTitle;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the id; the result is cast to the declared type, so a view of another class with
      // this id throws ClassCastException.
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.scan_ticket_dialog_backspace_button;
      ImageView scanTicketDialogBackspaceButton = ViewBindings.findChildViewById(rootView, id);
      // Example: if dialogTitle is found but no view has scan_ticket_dialog_backspace_button, this
      // break leaves id set to that id, the later views are never searched, and the message ends
      // with a name of the form package:id/scan_ticket_dialog_backspace_button.
      if (scanTicketDialogBackspaceButton == null) {
        break missingId;
      }

      id = R.id.scan_ticket_dialog_close_panel;
      LinearLayout scanTicketDialogClosePanel = ViewBindings.findChildViewById(rootView, id);
      if (scanTicketDialogClosePanel == null) {
        break missingId;
      }

      id = R.id.scan_ticket_dialog_nummber_panel;
      TextView scanTicketDialogNummberPanel = ViewBindings.findChildViewById(rootView, id);
      if (scanTicketDialogNummberPanel == null) {
        break missingId;
      }

      // The ten panels suffixed 0 to 9 are looked up and checked one by one, so a layout that
      // lacks any one of them fails binding even if the other nine exist.
      id = R.id.scan_ticket_dialog_nummber_panel_0;
      TextView scanTicketDialogNummberPanel0 = ViewBindings.findChildViewById(rootView, id);
      if (scanTicketDialogNummberPanel0 == null) {
        break missingId;
      }

      id = R.id.scan_ticket_dialog_nummber_panel_1;
      TextView scanTicketDialogNummberPanel1 = ViewBindings.findChildViewById(rootView, id);
      if (scanTicketDialogNummberPanel1 == null) {
        break missingId;
      }

      id = R.id.scan_ticket_dialog_nummber_panel_2;
      TextView scanTicketDialogNummberPanel2 = ViewBindings.findChildViewById(rootView, id);
      if (scanTicketDialogNummberPanel2 == null) {
        break missingId;
      }

      id = R.id.scan_ticket_dialog_nummber_panel_3;
      TextView scanTicketDialogNummberPanel3 = ViewBindings.findChildViewById(rootView, id);
      if (scanTicketDialogNummberPanel3 == null) {
        break missingId;
      }

      id = R.id.scan_ticket_dialog_nummber_panel_4;
      TextView scanTicketDialogNummberPanel4 = ViewBindings.findChildViewById(rootView, id);
      if (scanTicketDialogNummberPanel4 == null) {
        break missingId;
      }

      id = R.id.scan_ticket_dialog_nummber_panel_5;
      TextView scanTicketDialogNummberPanel5 = ViewBindings.findChildViewById(rootView, id);
      if (scanTicketDialogNummberPanel5 == null) {
        break missingId;
      }

      id = R.id.scan_ticket_dialog_nummber_panel_6;
      TextView scanTicketDialogNummberPanel6 = ViewBindings.findChildViewById(rootView, id);
      if (scanTicketDialogNummberPanel6 == null) {
        break missingId;
      }

      id = R.id.scan_ticket_dialog_nummber_panel_7;
      TextView scanTicketDialogNummberPanel7 = ViewBindings.findChildViewById(rootView, id);
      if (scanTicketDialogNummberPanel7 == null) {
        break missingId;
      }

      id = R.id.scan_ticket_dialog_nummber_panel_8;
      TextView scanTicketDialogNummberPanel8 = ViewBindings.findChildViewById(rootView, id);
      if (scanTicketDialogNummberPanel8 == null) {
        break missingId;
      }

      id = R.id.scan_ticket_dialog_nummber_panel_9;
      TextView scanTicketDialogNummberPanel9 = ViewBindings.findChildViewById(rootView, id);
      if (scanTicketDialogNummberPanel9 == null) {
        break missingId;
      }

      id = R.id.scan_ticket_dialog_ok_button;
      Button scanTicketDialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (scanTicketDialogOkButton == null) {
        break missingId;
      }

      id = R.id.text_wron_number_ticket;
      TextView textWronNumberTicket = ViewBindings.findChildViewById(rootView, id);
      if (textWronNumberTicket == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; it is the same object already held
      // as contentView.
      return new KioskScanTicketDialogBinding((LinearLayout) rootView, contentView, dialogTitle,
          scanTicketDialogBackspaceButton, scanTicketDialogClosePanel,
          scanTicketDialogNummberPanel, scanTicketDialogNummberPanel0,
          scanTicketDialogNummberPanel1, scanTicketDialogNummberPanel2,
          scanTicketDialogNummberPanel3, scanTicketDialogNummberPanel4,
          scanTicketDialogNummberPanel5, scanTicketDialogNummberPanel6,
          scanTicketDialogNummberPanel7, scanTicketDialogNummberPanel8,
          scanTicketDialogNummberPanel9, scanTicketDialogOkButton, textWronNumberTicket);
    }
    // Reached only through a break, so id is the first missing id; getResourceName turns it into
    // the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
