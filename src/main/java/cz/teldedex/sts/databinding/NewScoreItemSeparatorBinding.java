/*
 * Wraps the root of the _new_score_item_separator layout, which has no child views bound by ID.
 * bind accepts any non-null View, so the holder only exposes that view through getRoot().
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.teldedex.sts.R;

public final class NewScoreItemSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NewScoreItemSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewScoreItemSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewScoreItemSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_score_item_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewScoreItemSeparatorBinding bind(@NonNull View rootView) {
    // A null root throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast or lookup is made, so any View type is accepted as the root.
    return new NewScoreItemSeparatorBinding(rootView);
  }
}
