/*
 * Binds the dialog_multiwin_about layout, whose root view is a MultiwinAboutDialogWrapper. No
 * child views are looked up. The inflate overloads produce the root, and bind null-checks it and
 * casts it to the wrapper type that getRoot returns.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.teldedex.sts.R;
import cz.teldedex.sts.gui.betting.multiwin.MultiwinAboutDialogWrapper;

public final class DialogMultiwinAboutBinding implements ViewBinding {
  @NonNull
  private final MultiwinAboutDialogWrapper rootView;

  private DialogMultiwinAboutBinding(@NonNull MultiwinAboutDialogWrapper rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MultiwinAboutDialogWrapper getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiwinAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the wrapper detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiwinAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes the returned view the wrapper, not the parent. attachToParent
    // true then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_multiwin_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiwinAboutBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView" rather than stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root is not a MultiwinAboutDialogWrapper.
    return new DialogMultiwinAboutBinding((MultiwinAboutDialogWrapper) rootView);
  }
}
