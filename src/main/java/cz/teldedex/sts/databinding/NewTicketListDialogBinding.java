/*
 * Binds the _new_ticket_list_dialog layout. It exposes the LinearLayout root twice, as the private
 * rootView and the public layoutRoot, together with seven required child views. Both inflate
 * overloads end in bind, which casts the root first and then looks up the children in a fixed
 * order, throwing a NullPointerException with the resource name of the first one missing. Only a
 * fully resolved set of views reaches the private constructor, so no field of an instance is null.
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

public final class NewTicketListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind casts the root once and passes it for both constructor
   * parameters, so either can be used.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout myAccountTabPanel;

  /**
   * The ids of myAccountTabPanel and its two TextViews are spelled in camelCase, unlike the
   * snake_case ids of the other views, so R.id references to them must use those exact spellings.
   */
  @NonNull
  public final TextView myAccountTabResolvedButton;

  @NonNull
  public final TextView myAccountTabUnresolvedButton;

  @NonNull
  public final LinearLayout ticketListDialogButton;

  @NonNull
  public final TextView ticketListDialogButtonCounter;

  @NonNull
  public final LinearLayout ticketListDialogButtonLayout;

  @NonNull
  public final AppCompatImageView ticketListDialogCloseButton;

  private NewTicketListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout myAccountTabPanel,
      @NonNull TextView myAccountTabResolvedButton, @NonNull TextView myAccountTabUnresolvedButton,
      @NonNull LinearLayout ticketListDialogButton, @NonNull TextView ticketListDialogButtonCounter,
      @NonNull LinearLayout ticketListDialogButtonLayout,
      @NonNull AppCompatImageView ticketListDialogCloseButton) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.myAccountTabPanel = myAccountTabPanel;
    this.myAccountTabResolvedButton = myAccountTabResolvedButton;
    this.myAccountTabUnresolvedButton = myAccountTabUnresolvedButton;
    this.ticketListDialogButton = ticketListDialogButton;
    this.ticketListDialogButtonCounter = ticketListDialogButtonCounter;
    this.ticketListDialogButtonLayout = ticketListDialogButtonLayout;
    this.ticketListDialogCloseButton = ticketListDialogCloseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTicketListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTicketListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so that inflate returns the dialog's root, not the parent, for bind;
    // the optional attach below needs a non-null parent.
    View root = inflater.inflate(R.layout._new_ticket_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTicketListDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout layoutRoot = (LinearLayout) rootView;
    // The root cast above runs before any lookup, so a root of another type raises
    // ClassCastException even when every child exists; from here on, id tracks the lookup in
    // progress.
    int id;
    // Example: if ticket_list_dialog_button_counter is missing, the four lookups before it
    // succeed, id is left at R.id.ticket_list_dialog_button_counter, and the break skips straight
    // to the exception that names it.
    missingId: {
      id = R.id.myAccountTabPanel;
      LinearLayout myAccountTabPanel = ViewBindings.findChildViewById(rootView, id);
      if (myAccountTabPanel == null) {
        break missingId;
      }

      id = R.id.myAccountTabResolvedButton;
      TextView myAccountTabResolvedButton = ViewBindings.findChildViewById(rootView, id);
      if (myAccountTabResolvedButton == null) {
        break missingId;
      }

      id = R.id.myAccountTabUnresolvedButton;
      TextView myAccountTabUnresolvedButton = ViewBindings.findChildViewById(rootView, id);
      if (myAccountTabUnresolvedButton == null) {
        break missingId;
      }

      id = R.id.ticket_list_dialog_button;
      LinearLayout ticketListDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketListDialogButton == null) {
        break missingId;
      }

      id = R.id.ticket_list_dialog_button_counter;
      TextView ticketListDialogButtonCounter = ViewBindings.findChildViewById(rootView, id);
      if (ticketListDialogButtonCounter == null) {
        break missingId;
      }

      id = R.id.ticket_list_dialog_button_layout;
      LinearLayout ticketListDialogButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketListDialogButtonLayout == null) {
        break missingId;
      }

      id = R.id.ticket_list_dialog_close_button;
      AppCompatImageView ticketListDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketListDialogCloseButton == null) {
        break missingId;
      }

      return new NewTicketListDialogBinding((LinearLayout) rootView, layoutRoot, myAccountTabPanel,
          myAccountTabResolvedButton, myAccountTabUnresolvedButton, ticketListDialogButton,
          ticketListDialogButtonCounter, ticketListDialogButtonLayout, ticketListDialogCloseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
