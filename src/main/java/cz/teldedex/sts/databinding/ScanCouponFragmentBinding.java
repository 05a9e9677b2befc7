/*
 * Holds typed references to the views of the scan_coupon_fragment layout: a LinearLayout root with
 * three ImageViews, a nested LinearLayout, thirteen TextViews and one Button below it. Callers
 * either inflate the layout through one of the two inflate overloads or hand an existing view to
 * bind. Both paths end in bind, which looks up every required id in a fixed order and is the only
 * caller of the private constructor. Every field is therefore set once and is non-null for the
 * life of the object.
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

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete layout type.
 */
public final class ScanCouponFragmentBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout, so the cast in bind defines which root
   * views are accepted.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrowScan;

  @NonNull
  public final ImageView imageScanLogo;

  @NonNull
  public final LinearLayout layoutScanInfo;

  @NonNull
  public final ImageView scanTicketDialogBackspaceButton;

  /**
   * Found by id scan_ticket_dialog_nummber_panel; the ten fields below follow the same pattern
   * with suffixes _0 through _9.
   */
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
  public final TextView textScanTittle;

  @NonNull
  public final TextView textWronNumberTicket;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument as given and
   * makes no checks of its own, relying on bind having rejected nulls.
   */
  private ScanCouponFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageArrowScan, @NonNull ImageView imageScanLogo,
      @NonNull LinearLayout layoutScanInfo, @NonNull ImageView scanTicketDialogBackspaceButton,
      @NonNull TextView scanTicketDialogNummberPanel, @NonNull TextView scanTicketDialogNummberPanel0,
      @NonNull TextView scanTicketDialogNummberPanel1, @NonNull TextView scanTicketDialogNummberPanel2,
      @NonNull TextView scanTicketDialogNummberPanel3, @NonNull TextView scanTicketDialogNummberPanel4,
      @NonNull TextView scanTicketDialogNummberPanel5, @NonNull TextView scanTicketDialogNummberPanel6,
      @NonNull TextView scanTicketDialogNummberPanel7, @NonNull TextView scanTicketDialogNummberPanel8,
      @NonNull TextView scanTicketDialogNummberPanel9, @NonNull Button scanTicketDialogOkButton,
      @NonNull TextView textScanTittle, @NonNull TextView textWronNumberTicket) {
    this.rootView = rootView;
    this.imageArrowScan = imageArrowScan;
    this.imageScanLogo = imageScanLogo;
    this.layoutScanInfo = layoutScanInfo;
    this.scanTicketDialogBackspaceButton = scanTicketDialogBackspaceButton;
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
    this.textScanTittle = textScanTittle;
    this.textWronNumberTicket = textWronNumberTicket;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, layout parameters written on the root in XML are not turned into
   * parameters for any container, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static ScanCouponFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, because inflating attached would return the parent
   * rather than the layout root, and bind needs the root; addView then attaches it by hand. A
   * non-null parent still lets the inflater build layout parameters for the root. When
   * attachToParent is true the parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ScanCouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_coupon_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all eighteen required ids, whether freshly inflated or
   * already on screen; rootView itself must be a LinearLayout or the cast before the constructor
   * throws ClassCastException.
   */
  @NonNull
  public static ScanCouponFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block sends every failed lookup to one shared error path, and id keeps the value
    // it had at the break. For example, if image_arrow_scan is found but image_scan_logo is not,
    // the break leaves id equal to R.id.image_scan_logo, and the message names that resource.
    missingId: {
      id = R.id.image_arrow_scan;
      // findChildViewById searches the descendants of rootView but not rootView itself; if a view
      // with this id exists but is not an ImageView, the assignment throws ClassCastException
      // instead of taking the missing-view path.
      ImageView imageArrowScan = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowScan == null) {
        break missingId;
      }

      id = R.id.image_scan_logo;
      ImageView imageScanLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageScanLogo == null) {
        break missingId;
      }

      id = R.id.layout_scan_info;
      LinearLayout layoutScanInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanInfo == null) {
        break missingId;
      }

      id = R.id.scan_ticket_dialog_backspace_button;
      ImageView scanTicketDialogBackspaceButton = ViewBindings.findChildViewById(rootView, id);
      if (scanTicketDialogBackspaceButton == null) {
        break missingId;
      }

      id = R.id.scan_ticket_dialog_nummber_panel;
      TextView scanTicketDialogNummberPanel = ViewBindings.findChildViewById(rootView, id);
      if (scanTicketDialogNummberPanel == null) {
        break missingId;
      }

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

      id = R.id.text_scan_tittle;
      TextView textScanTittle = ViewBindings.findChildViewById(rootView, id);
      if (textScanTittle == null) {
        break missingId;
      }

      id = R.id.text_wron_number_ticket;
      TextView textWronNumberTicket = ViewBindings.findChildViewById(rootView, id);
      if (textWronNumberTicket == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the arguments must follow the
      // constructor's parameter order exactly, since many neighbouring parameters share a type and
      // a swap would still compile.
      return new ScanCouponFragmentBinding((LinearLayout) rootView, imageArrowScan, imageScanLogo,
          layoutScanInfo, scanTicketDialogBackspaceButton, scanTicketDialogNummberPanel,
          scanTicketDialogNummberPanel0, scanTicketDialogNummberPanel1, scanTicketDialogNummberPanel2,
          scanTicketDialogNummberPanel3, scanTicketDialogNummberPanel4, scanTicketDialogNummberPanel5,
          scanTicketDialogNummberPanel6, scanTicketDialogNummberPanel7, scanTicketDialogNummberPanel8,
          scanTicketDialogNummberPanel9, scanTicketDialogOkButton, textScanTittle,
          textWronNumberTicket);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
