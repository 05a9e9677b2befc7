/*
 * Binds a my-account layout whose root is a LinearLayout and which exposes no child views, so the
 * binding holds only its root.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.teldedex.sts.R;

public final class NewMyAccountFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewMyAccountFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root itself is returned; attaching to the parent is done by
    // hand below.
    View root = inflater.inflate(R.layout._new_my_account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMyAccountFragmentBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check and the cast below are all the validation bind
    // performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any type other than LinearLayout.
    return new NewMyAccountFragmentBinding((LinearLayout) rootView);
  }
}
