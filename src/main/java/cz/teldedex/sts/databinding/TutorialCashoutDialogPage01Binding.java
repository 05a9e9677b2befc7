/*
 * Binds the tutorial_cashout_dialog_page_01 layout, whose only exposed view is its RelativeLayout
 * root. bind does no child lookup: it casts the given view and stores that same instance both as
 * the private root and as tutorialCouponDialog, so the two always refer to one object.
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

public final class TutorialCashoutDialogPage01Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tutorialCouponDialog;

  private TutorialCashoutDialogPage01Binding(@NonNull RelativeLayout rootView,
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
  public static TutorialCashoutDialogPage01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialCashoutDialogPage01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorial_cashout_dialog_page_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialCashoutDialogPage01Binding bind(@NonNull View rootView) {
    // Rejects a null view despite the @NonNull annotation; the exception message is just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself; a root of any other type throws ClassCastException here.
    RelativeLayout tutorialCouponDialog = (RelativeLayout) rootView;

    return new TutorialCashoutDialogPage01Binding((RelativeLayout) rootView,
        tutorialCouponDialog);
  }
}
