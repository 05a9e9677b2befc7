/*
 * Wraps the permissions dialog layout, a LinearLayout with four TextViews: cancel and settings
 * buttons, a content text and a content-path text. bind looks them up in that order, stops at the
 * first missing one, and throws a NullPointerException with its resource name. When all four are
 * found, it returns a binding that exposes them as fields.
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

public final class NewPermisionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView permisionsDialogButtonCancel;

  @NonNull
  public final TextView permisionsDialogButtonSettings;

  @NonNull
  public final TextView textPermisionsDialogContent;

  @NonNull
  public final TextView textPermisionsDialogContentpath;

  private NewPermisionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView permisionsDialogButtonCancel,
      @NonNull TextView permisionsDialogButtonSettings,
      @NonNull TextView textPermisionsDialogContent,
      @NonNull TextView textPermisionsDialogContentpath) {
    this.rootView = rootView;
    this.permisionsDialogButtonCancel = permisionsDialogButtonCancel;
    this.permisionsDialogButtonSettings = permisionsDialogButtonSettings;
    this.textPermisionsDialogContent = textPermisionsDialogContent;
    this.textPermisionsDialogContentpath = textPermisionsDialogContentpath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPermisionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPermisionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False as the attach flag makes inflate hand back the dialog layout rather than the parent,
    // while a non-null parent still supplies layout parameters; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout._new_permisions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPermisionsDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // Every id assignment comes before its search, and the label lets one throw site below serve
    // all four lookups instead of four separate throws.
    missingId: {
      id = R.id.permisions_dialog_button_cancel;
      TextView permisionsDialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (permisionsDialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.permisions_dialog_button_settings;
      TextView permisionsDialogButtonSettings = ViewBindings.findChildViewById(rootView, id);
      if (permisionsDialogButtonSettings == null) {
        break missingId;
      }

      id = R.id.text_permisions_dialog_content;
      TextView textPermisionsDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (textPermisionsDialogContent == null) {
        break missingId;
      }

      id = R.id.text_permisions_dialog_contentpath;
      TextView textPermisionsDialogContentpath = ViewBindings.findChildViewById(rootView, id);
      if (textPermisionsDialogContentpath == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups succeed, so a wrong
      // root type surfaces as ClassCastException rather than as the missing-view message.
      return new NewPermisionsDialogBinding((LinearLayout) rootView, permisionsDialogButtonCancel,
          permisionsDialogButtonSettings, textPermisionsDialogContent,
          textPermisionsDialogContentpath);
    }
    // With both content texts absent, the message names text_permisions_dialog_content because it
    // is checked before the content-path text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
