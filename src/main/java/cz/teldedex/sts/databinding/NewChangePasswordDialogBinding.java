/*
 * Binds the change-password dialog layout, a root FrameLayout that is also exposed as
 * changePasswordDialog, and twelve required descendants: a begin panel, a progress panel with a
 * ProgresWheel, a result panel, an empty panel, and close and confirm controls. The inflate
 * overloads inflate this layout and pass its root to bind, which can also take a root inflated
 * elsewhere. bind resolves the ids in a fixed order and throws on the first absent one, so a
 * returned instance has every field non-null.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.ProgresWheel;

public final class NewChangePasswordDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it with the root itself rather than
   * with a looked-up child.
   */
  @NonNull
  public final FrameLayout changePasswordDialog;

  @NonNull
  public final AppCompatImageView dialogBeginIcon;

  @NonNull
  public final LinearLayout dialogBeginPanel;

  @NonNull
  public final TextView dialogBeginText;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final FrameLayout dialogEmptyPanel;

  @NonNull
  public final RelativeLayout dialogProgressPanel;

  @NonNull
  public final TextView dialogProgressText;

  /**
   * Typed as ProgresWheel, so the view under dialog_progress_whell must be of that class for the
   * lookup assignment to succeed.
   */
  @NonNull
  public final ProgresWheel dialogProgressWhell;

  @NonNull
  public final AppCompatImageView dialogResultIcon;

  @NonNull
  public final RelativeLayout dialogResultPanel;

  @NonNull
  public final TextView dialogResultText;

  /**
   * Only bind calls this, and it passes the root twice, once as rootView and once as
   * changePasswordDialog.
   */
  private NewChangePasswordDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout changePasswordDialog, @NonNull AppCompatImageView dialogBeginIcon,
      @NonNull LinearLayout dialogBeginPanel, @NonNull TextView dialogBeginText,
      @NonNull AppCompatImageView dialogClose, @NonNull TextView dialogConfirm,
      @NonNull FrameLayout dialogEmptyPanel, @NonNull RelativeLayout dialogProgressPanel,
      @NonNull TextView dialogProgressText, @NonNull ProgresWheel dialogProgressWhell,
      @NonNull AppCompatImageView dialogResultIcon, @NonNull RelativeLayout dialogResultPanel,
      @NonNull TextView dialogResultText) {
    this.rootView = rootView;
    this.changePasswordDialog = changePasswordDialog;
    this.dialogBeginIcon = dialogBeginIcon;
    this.dialogBeginPanel = dialogBeginPanel;
    this.dialogBeginText = dialogBeginText;
    this.dialogClose = dialogClose;
    this.dialogConfirm = dialogConfirm;
    this.dialogEmptyPanel = dialogEmptyPanel;
    this.dialogProgressPanel = dialogProgressPanel;
    this.dialogProgressText = dialogProgressText;
    this.dialogProgressWhell = dialogProgressWhell;
    this.dialogResultIcon = dialogResultIcon;
    this.dialogResultPanel = dialogResultPanel;
    this.dialogResultText = dialogResultText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog root itself; attachToParent true
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout._new_change_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewChangePasswordDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The root is used directly instead of being searched for, and this cast runs first, so a
      // root that is not a FrameLayout throws ClassCastException before any id is checked.
      FrameLayout changePasswordDialog = (FrameLayout) rootView;

      id = R.id.dialog_begin_icon;
      // findChildViewById searches only below the root and returns null for an absent id; a view
      // that is present but of the wrong class throws ClassCastException at this assignment
      // instead.
      AppCompatImageView dialogBeginIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeginIcon == null) {
        break missingId;
      }

      id = R.id.dialog_begin_panel;
      LinearLayout dialogBeginPanel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeginPanel == null) {
        break missingId;
      }

      id = R.id.dialog_begin_text;
      TextView dialogBeginText = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeginText == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_empty_panel;
      FrameLayout dialogEmptyPanel = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyPanel == null) {
        break missingId;
      }

      id = R.id.dialog_progress_panel;
      RelativeLayout dialogProgressPanel = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressPanel == null) {
        break missingId;
      }

      id = R.id.dialog_progress_text;
      TextView dialogProgressText = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressText == null) {
        break missingId;
      }

      id = R.id.dialog_progress_whell;
      ProgresWheel dialogProgressWhell = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressWhell == null) {
        break missingId;
      }

      id = R.id.dialog_result_icon;
      AppCompatImageView dialogResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogResultIcon == null) {
        break missingId;
      }

      id = R.id.dialog_result_panel;
      RelativeLayout dialogResultPanel = ViewBindings.findChildViewById(rootView, id);
      if (dialogResultPanel == null) {
        break missingId;
      }

      id = R.id.dialog_result_text;
      TextView dialogResultText = ViewBindings.findChildViewById(rootView, id);
      if (dialogResultText == null) {
        break missingId;
      }

      return new NewChangePasswordDialogBinding((FrameLayout) rootView, changePasswordDialog,
          dialogBeginIcon, dialogBeginPanel, dialogBeginText, dialogClose, dialogConfirm,
          dialogEmptyPanel, dialogProgressPanel, dialogProgressText, dialogProgressWhell,
          dialogResultIcon, dialogResultPanel, dialogResultText);
    }
    // id holds the last value set before the break: if dialog_progress_text is missing, checking
    // stops there, dialog_progress_whell and later ids are never examined, and the message names
    // dialog_progress_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
