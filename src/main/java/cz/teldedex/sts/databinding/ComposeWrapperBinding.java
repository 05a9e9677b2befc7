/*
 * Wraps the compose_wrapper layout, whose root is a ComposeView. bind checks the root for null and
 * casts it, storing the same object in both rootView and composeWrapper, so getRoot and the public
 * field give the identical view.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import cz.teldedex.sts.R;

public final class ComposeWrapperBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeWrapper;

  private ComposeWrapperBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeWrapper) {
    this.rootView = rootView;
    this.composeWrapper = composeWrapper;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only; attaching, when attachToParent is true, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.compose_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeWrapperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    ComposeView composeWrapper = (ComposeView) rootView;

    return new ComposeWrapperBinding((ComposeView) rootView, composeWrapper);
  }
}
