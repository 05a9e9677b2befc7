/*
 * Wraps the root of the layout _new_keynum_divide_hor, which has no child views bound by id, so
 * the binding holds only its root as a plain View. inflate creates the view and passes it to bind,
 * which rejects null and stores the root.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.teldedex.sts.R;

public final class NewKeynumDivideHorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NewKeynumDivideHorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewKeynumDivideHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewKeynumDivideHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_keynum_divide_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, a null root is the only failure this method checks, and it
   * reports it as a NullPointerException with the message rootView.
   */
  @NonNull
  public static NewKeynumDivideHorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewKeynumDivideHorBinding(rootView);
  }
}
