/*
 * Wraps the tutorial_coupon_dialog_page_01 layout, whose root is a RelativeLayout, and exposes
 * that root as a typed field. Both inflate overloads end in bind, which only casts the root and
 * looks up no children. Binding therefore fails only on a null root (NullPointerException naming
 * rootView) or on a root that is not a RelativeLayout (ClassCastException).
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.teldedex.sts.R;

public final class TutorialCouponDialogPage01Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tutorialCouponDialog;

  private TutorialCouponDialogPage01Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tutorialCouponDialog) {
    this.rootView = rootView;
    this.tutorialCouponDialog = tutorialCouponDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialCouponDialogPage01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialCouponDialogPage01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here because true would make LayoutInflater return the parent instead
    // of this layout's root; the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.tutorial_coupon_dialog_page_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialCouponDialogPage01Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and getRoot() return the same object.
    RelativeLayout tutorialCouponDialog = (RelativeLayout) rootView;

    return new TutorialCouponDialogPage01Binding((RelativeLayout) rootView, tutorialCouponDialog);
  }
}
