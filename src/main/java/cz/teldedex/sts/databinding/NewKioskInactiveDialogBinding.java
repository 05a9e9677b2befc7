/*
 * Binds the _new_kiosk_inactive_dialog layout, a FrameLayout root with two TextViews, to final
 * typed fields. inflate turns the layout into views and passes the root to bind. bind finds each
 * TextView by id and builds the object only when both exist; otherwise it throws a
 * NullPointerException naming the first one not found.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewKioskInactiveDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, so whatever view carries the dialog_confirm_button id must be a TextView,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView dialogConfirmButton;

  @NonNull
  public final TextView dialogProgressText;

  private NewKioskInactiveDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogConfirmButton, @NonNull TextView dialogProgressText) {
    this.rootView = rootView;
    this.dialogConfirmButton = dialogConfirmButton;
    this.dialogProgressText = dialogProgressText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewKioskInactiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewKioskInactiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_kiosk_inactive_dialog, parent, false);
    // Passing attachToParent as true with a null parent ends in a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewKioskInactiveDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_confirm_button;
      TextView dialogConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmButton == null) {
        break missingId;
      }

      // Checked only after dialog_confirm_button was found, so when both are absent the message
      // names dialog_confirm_button.
      id = R.id.dialog_progress_text;
      TextView dialogProgressText = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressText == null) {
        break missingId;
      }

      return new NewKioskInactiveDialogBinding((FrameLayout) rootView, dialogConfirmButton,
          dialogProgressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
