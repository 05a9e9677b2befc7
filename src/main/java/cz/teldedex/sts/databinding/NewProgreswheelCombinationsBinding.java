/*
 * Binds the _new_progreswheel_combinations layout, whose root is a single ProgresWheel with no
 * child views to look up. bind only checks for null and casts, so one ProgresWheel object serves
 * as both getRoot() and progressbarCombiErrors.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.ProgresWheel;

public final class NewProgreswheelCombinationsBinding implements ViewBinding {
  @NonNull
  private final ProgresWheel rootView;

  @NonNull
  public final ProgresWheel progressbarCombiErrors;

  private NewProgreswheelCombinationsBinding(@NonNull ProgresWheel rootView,
      @NonNull ProgresWheel progressbarCombiErrors) {
    this.rootView = rootView;
    this.progressbarCombiErrors = progressbarCombiErrors;
  }

  @Override
  @NonNull
  public ProgresWheel getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProgreswheelCombinationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProgreswheelCombinationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_progreswheel_combinations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProgreswheelCombinationsBinding bind(@NonNull View rootView) {
    // A null root throws at once with the message "rootView" instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is made. A root that is not a ProgresWheel throws ClassCastException here.
    ProgresWheel progressbarCombiErrors = (ProgresWheel) rootView;

    return new NewProgreswheelCombinationsBinding((ProgresWheel) rootView,
        progressbarCombiErrors);
  }
}
