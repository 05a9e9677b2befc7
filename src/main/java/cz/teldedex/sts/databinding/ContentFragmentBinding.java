/*
 * Wraps the content_fragment layout, whose root is itself the FrameLayout exposed as contentPanel,
 * so getRoot and contentPanel return the same object. Callers either inflate a fresh view through
 * inflate, which then delegates to bind, or call bind on a view they already hold.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.teldedex.sts.R;

public final class ContentFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentPanel;

  private ContentFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentPanel) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it while false keeps the view
    // detached; it is added by addView only when attachToParent is set.
    View root = inflater.inflate(R.layout.content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout contentPanel = (FrameLayout) rootView;

    return new ContentFragmentBinding((FrameLayout) rootView, contentPanel);
  }
}
