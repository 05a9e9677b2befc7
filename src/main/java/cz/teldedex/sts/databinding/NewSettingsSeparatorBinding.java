/*
 * Binds the _new_settings_separator layout, which exposes no child views. The binding only holds
 * the inflated root, typed as plain View so any root element is accepted. Either inflate overload
 * ends in bind, which checks rootView for null and wraps it.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.teldedex.sts.R;

public final class NewSettingsSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NewSettingsSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSettingsSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSettingsSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, and attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout._new_settings_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSettingsSeparatorBinding bind(@NonNull View rootView) {
    // A null rootView is the only failure bind reports here, since there are no child ids to look
    // up and no cast of the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewSettingsSeparatorBinding(rootView);
  }
}
