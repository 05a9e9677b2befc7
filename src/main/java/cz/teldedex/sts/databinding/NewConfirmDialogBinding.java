/*
 * Binds a LinearLayout tree that holds a message TextView and two groups, named yes and no, each
 * made of a LinearLayout, an AppCompatImageView and a TextView. The inflate overloads create the
 * tree and hand it to bind. bind looks up all seven children by id in a fixed order and constructs
 * the object only when every one is present. The root itself is cast rather than looked up.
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

public final class NewConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogNoButton;

  @NonNull
  public final AppCompatImageView dialogNoIcon;

  @NonNull
  public final TextView dialogNoText;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final LinearLayout dialogYesButton;

  @NonNull
  public final AppCompatImageView dialogYesIcon;

  @NonNull
  public final TextView dialogYesText;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null. Three
   * parameters are TextViews and two are LinearLayouts besides the root, so reordering them here
   * or in the call would still compile while binding the wrong views.
   */
  private NewConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogNoButton, @NonNull AppCompatImageView dialogNoIcon,
      @NonNull TextView dialogNoText, @NonNull TextView dialogText,
      @NonNull LinearLayout dialogYesButton, @NonNull AppCompatImageView dialogYesIcon,
      @NonNull TextView dialogYesText) {
    this.rootView = rootView;
    this.dialogNoButton = dialogNoButton;
    this.dialogNoIcon = dialogNoIcon;
    this.dialogNoText = dialogNoText;
    this.dialogText = dialogText;
    this.dialogYesButton = dialogYesButton;
    this.dialogYesIcon = dialogYesIcon;
    this.dialogYesText = dialogYesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no LayoutParams until the caller
   * places it in a container.
   */
  @NonNull
  public static NewConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewConfirmDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, and a break leaves it at that id, so the error below
    // names the first missing view; with dialog_no_button and dialog_text both absent, only
    // dialog_no_button is reported.
    int id;
    missingId: {
      id = R.id.dialog_no_button;
      LinearLayout dialogNoButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoButton == null) {
        break missingId;
      }

      id = R.id.dialog_no_icon;
      AppCompatImageView dialogNoIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoIcon == null) {
        break missingId;
      }

      id = R.id.dialog_no_text;
      TextView dialogNoText = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoText == null) {
        break missingId;
      }

      id = R.id.dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dialog_yes_button;
      LinearLayout dialogYesButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogYesButton == null) {
        break missingId;
      }

      id = R.id.dialog_yes_icon;
      AppCompatImageView dialogYesIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogYesIcon == null) {
        break missingId;
      }

      id = R.id.dialog_yes_text;
      TextView dialogYesText = ViewBindings.findChildViewById(rootView, id);
      if (dialogYesText == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-id message.
      return new NewConfirmDialogBinding((LinearLayout) rootView, dialogNoButton, dialogNoIcon,
          dialogNoText, dialogText, dialogYesButton, dialogYesIcon, dialogYesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
