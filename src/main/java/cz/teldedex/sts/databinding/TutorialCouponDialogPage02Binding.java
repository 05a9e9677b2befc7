/*
 * Wraps the tutorial_coupon_dialog_page_02 layout and exposes its RelativeLayout root both through
 * getRoot() and as tutorialCouponDialog. Each inflate call feeds bind, which does no child
 * lookups. A null root fails with a NullPointerException naming rootView, and a root of another
 * type fails the cast with ClassCastException.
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

public final class TutorialCouponDialogPage02Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tutorialCouponDialog;

  private TutorialCouponDialogPage02Binding(@NonNull RelativeLayout rootView,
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
  public static TutorialCouponDialogPage02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialCouponDialogPage02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's own root, which bind needs;
    // attaching happens only through the flag check below.
    View root = inflater.inflate(R.layout.tutorial_coupon_dialog_page_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialCouponDialogPage02Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the root itself, so the field and getRoot() hold the same RelativeLayout.
    RelativeLayout tutorialCouponDialog = (RelativeLayout) rootView;

    return new TutorialCouponDialogPage02Binding((RelativeLayout) rootView, tutorialCouponDialog);
  }
}
