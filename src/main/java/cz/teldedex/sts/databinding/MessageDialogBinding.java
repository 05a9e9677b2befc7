/*
 * Binds the message_dialog layout: a LinearLayout root, also exposed as contentView, a confirm
 * Button and a text view for the message. The inflate overloads build the tree and pass it to
 * bind, which checks both children and then builds the object through the private constructor. If
 * either child is missing, bind throws a NullPointerException naming the first missing id.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

@SuppressWarnings("unused")
public final class MessageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, since bind casts rootView rather than searching for a child.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final Button dialogConfirm;

  @NonNull
  public final TextView dialogText;

  private MessageDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
      @NonNull Button dialogConfirm, @NonNull TextView dialogText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dialogConfirm = dialogConfirm;
    this.dialogText = dialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; addView is called on it without a check.
   */
  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-id check.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.dialogConfirm;
      // The view with this id must be a Button or a subclass, or the cast of the result throws
      // ClassCastException.
      Button dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialogText;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      return new MessageDialogBinding((LinearLayout) rootView, contentView, dialogConfirm,
          dialogText);
    }
    // Reached only through a break, so id is dialogConfirm or dialogText, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
