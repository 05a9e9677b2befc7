/*
 * Wraps the dialog layout's root ConstraintLayout and its three TextViews so callers reach them as
 * typed fields instead of repeated lookups. Either inflate overload creates the view tree and
 * hands its root to bind, which resolves each child by id and builds the instance. Callers can
 * also call bind directly on an already inflated view. If a lookup finds nothing, construction
 * stops and an exception naming that resource is raised.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

/**
 * A view binding class for the layout file _new_clear_messages_dialog.xml
 */
public final class NewClearMessagesDialogBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot, so the ViewBinding contract returns the inflated
   * top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearMessagesTitle;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final TextView dialogReject;

  private NewClearMessagesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearMessagesTitle, @NonNull TextView dialogConfirm,
      @NonNull TextView dialogReject) {
    this.rootView = rootView;
    this.clearMessagesTitle = clearMessagesTitle;
    this.dialogConfirm = dialogConfirm;
    this.dialogReject = dialogReject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClearMessagesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClearMessagesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from the parent without
    // attaching the view. Attachment is done explicitly below.
    View root = inflater.inflate(R.layout._new_clear_messages_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClearMessagesDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clear_messages_title;
      TextView clearMessagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (clearMessagesTitle == null) {
        break missingId;
      }

      id = R.id.dialogConfirm;
      TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialogReject;
      TextView dialogReject = ViewBindings.findChildViewById(rootView, id);
      if (dialogReject == null) {
        break missingId;
      }

      return new NewClearMessagesDialogBinding((ConstraintLayout) rootView, clearMessagesTitle,
          dialogConfirm, dialogReject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
