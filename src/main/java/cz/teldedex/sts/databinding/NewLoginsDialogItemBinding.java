/*
 * Binds one row of the logins list, with a note text and a user text, by inflating the row layout
 * or by wrapping an existing row view. bind checks the note first and the user second and builds
 * the instance only when both exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

/**
 * Each instance covers one row; its two TextViews are looked up under that row's root.
 */
public final class NewLoginsDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewLoginNote;

  @NonNull
  public final TextView textviewLoginUser;

  private NewLoginsDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewLoginNote, @NonNull TextView textviewLoginUser) {
    this.rootView = rootView;
    this.textviewLoginNote = textviewLoginNote;
    this.textviewLoginUser = textviewLoginUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLoginsDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static NewLoginsDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives root layout params from parent without
    // attaching it.
    View root = inflater.inflate(R.layout._new_logins_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLoginsDialogItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view, which is named in the error when it is missing
    int id;
    missingId: {
      id = R.id.textview_login_note;
      TextView textviewLoginNote = ViewBindings.findChildViewById(rootView, id);
      if (textviewLoginNote == null) {
        break missingId;
      }

      // This point is reached only when the note was found, so a row missing both views reports
      // textview_login_note, not this id.
      id = R.id.textview_login_user;
      TextView textviewLoginUser = ViewBindings.findChildViewById(rootView, id);
      if (textviewLoginUser == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or this cast throws ClassCastException.
      return new NewLoginsDialogItemBinding((LinearLayout) rootView, textviewLoginNote,
          textviewLoginUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
