package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.teldedex.sts.R;

/**
 * A view binding class for the {@link android.view.View} defined in
 * <b>res/layout/_new_odd_row.xml</b>.
 * <p>
 * This class allows you to quickly obtain and interact with each view in the layout
 * file. After obtaining the {@link NewOddRowBinding} class instance, you
 * can use its static {@link #inflate(LayoutInflater, ViewGroup, boolean)} method to inflate
 * the layout and instantiate the binding class for it.
 */
public final class NewOddRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewOddRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOddRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOddRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. A true attachToParent requires a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout._new_odd_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOddRowBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime. This check makes a null argument fail with the message
    // "rootView" instead of producing a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child lookups. The only requirement is that the root is a LinearLayout, or this
    // throws ClassCastException.
    return new NewOddRowBinding((LinearLayout) rootView);
  }
}
