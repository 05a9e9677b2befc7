/*
 * Binds the tutorial_cashout_dialog_page_03 layout, a single RelativeLayout with no child views
 * looked up. bind null-checks the given view, casts it, and uses that one object both as the root
 * returned by getRoot and as the public tutorialCouponDialog field.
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

public final class TutorialCashoutDialogPage03Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tutorialCouponDialog;

  private TutorialCashoutDialogPage03Binding(@NonNull RelativeLayout rootView,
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
  public static TutorialCashoutDialogPage03Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not applied and the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialCashoutDialogPage03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorial_cashout_dialog_page_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialCashoutDialogPage03Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Thrown for a null view before any cast, with the parameter name as the message.
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a different root type fails this cast with ClassCastException.
    RelativeLayout tutorialCouponDialog = (RelativeLayout) rootView;

    return new TutorialCashoutDialogPage03Binding((RelativeLayout) rootView,
        tutorialCouponDialog);
  }
}
