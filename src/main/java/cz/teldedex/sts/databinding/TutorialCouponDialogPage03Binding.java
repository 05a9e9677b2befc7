/*
 * Wraps the tutorial_coupon_dialog_page_03 layout and gives callers its RelativeLayout root as a
 * typed field. The inflate overloads create the view and pass it to bind, which checks only for
 * null and casts. No ids are resolved, so a wrong root type, reported as ClassCastException, is
 * the only layout mismatch it can detect.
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

public final class TutorialCouponDialogPage03Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tutorialCouponDialog;

  private TutorialCouponDialogPage03Binding(@NonNull RelativeLayout rootView,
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
  public static TutorialCouponDialogPage03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialCouponDialogPage03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true instead would return the parent rather than this layout's root and break the
    // cast in bind.
    View root = inflater.inflate(R.layout.tutorial_coupon_dialog_page_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialCouponDialogPage03Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is also stored as rootView.
    RelativeLayout tutorialCouponDialog = (RelativeLayout) rootView;

    return new TutorialCouponDialogPage03Binding((RelativeLayout) rootView, tutorialCouponDialog);
  }
}
