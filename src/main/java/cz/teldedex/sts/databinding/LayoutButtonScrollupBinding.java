/*
 * Binds the layout_button_scrollup layout, whose only bound view is its LinearLayout root,
 * available both through getRoot and as layoutButtonScrollUp. There are no child lookups, so
 * binding fails only on a null root or on a root that is not a LinearLayout.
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

@SuppressWarnings("unused")
public final class LayoutButtonScrollupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root rather than searching for a child.
   */
  @NonNull
  public final LinearLayout layoutButtonScrollUp;

  private LayoutButtonScrollupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutButtonScrollUp) {
    this.rootView = rootView;
    this.layoutButtonScrollUp = layoutButtonScrollUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonScrollupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static LayoutButtonScrollupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_button_scrollup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonScrollupBinding bind(@NonNull View rootView) {
    // In Java, casting null does not throw, so without this check a null rootView would give a
    // binding whose NonNull fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view other than a LinearLayout.
    LinearLayout layoutButtonScrollUp = (LinearLayout) rootView;

    return new LayoutButtonScrollupBinding((LinearLayout) rootView, layoutButtonScrollUp);
  }
}
