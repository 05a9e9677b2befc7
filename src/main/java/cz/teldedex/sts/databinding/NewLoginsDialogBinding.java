/*
 * Binds the dialog layout that holds a single list of users, either by inflating it or by wrapping
 * an existing view. bind looks up the ListView by id and, if it is absent, throws a
 * NullPointerException naming that id, so a returned instance always has its list.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewLoginsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listviewUsers;

  private NewLoginsDialogBinding(@NonNull LinearLayout rootView, @NonNull ListView listviewUsers) {
    this.rootView = rootView;
    this.listviewUsers = listviewUsers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLoginsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static NewLoginsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so root gets matching layout params; attachToRoot is false and the add
    // is done below on request.
    View root = inflater.inflate(R.layout._new_logins_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLoginsDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view, which is named in the error when it is missing
    int id;
    // With only one lookup, the exception can only ever name listview_users.
    missingId: {
      id = R.id.listview_users;
      ListView listviewUsers = ViewBindings.findChildViewById(rootView, id);
      if (listviewUsers == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new NewLoginsDialogBinding((LinearLayout) rootView, listviewUsers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
