/*
 * Binds the tutorial_coupon_dialog layout, exposing four required views under a LinearLayout root:
 * a ViewPager, a TextView, a RelativeLayout and a LinearLayout panel. Both inflate overloads build
 * the tree and pass its root to bind, which finds each view by id in field order and builds the
 * immutable binding only when all four exist; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cz.teldedex.sts.R;

public final class TutorialCouponDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager tutorialCouponBg;

  @NonNull
  public final TextView tutorialCouponButton;

  /**
   * Found by id as a child of the root, not taken as the root itself.
   */
  @NonNull
  public final RelativeLayout tutorialCouponDialog;

  @NonNull
  public final LinearLayout tutorialCouponIndicatorPanel;

  private TutorialCouponDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager tutorialCouponBg, @NonNull TextView tutorialCouponButton,
      @NonNull RelativeLayout tutorialCouponDialog,
      @NonNull LinearLayout tutorialCouponIndicatorPanel) {
    this.rootView = rootView;
    this.tutorialCouponBg = tutorialCouponBg;
    this.tutorialCouponButton = tutorialCouponButton;
    this.tutorialCouponDialog = tutorialCouponDialog;
    this.tutorialCouponIndicatorPanel = tutorialCouponIndicatorPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root, which bind needs; attaching to
    // parent follows only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.tutorial_coupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialCouponDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // id is updated before each lookup so the failure path below can report which view was
      // missing.
      id = R.id.tutorial_coupon_bg;
      ViewPager tutorialCouponBg = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCouponBg == null) {
        break missingId;
      }

      id = R.id.tutorial_coupon_button;
      TextView tutorialCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCouponButton == null) {
        break missingId;
      }

      id = R.id.tutorial_coupon_dialog;
      RelativeLayout tutorialCouponDialog = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCouponDialog == null) {
        break missingId;
      }

      id = R.id.tutorial_coupon_indicator_panel;
      LinearLayout tutorialCouponIndicatorPanel = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCouponIndicatorPanel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new TutorialCouponDialogBinding((LinearLayout) rootView, tutorialCouponBg,
          tutorialCouponButton, tutorialCouponDialog, tutorialCouponIndicatorPanel);
    }
    // Example: if the pager and button are found but the RelativeLayout is not, id is
    // R.id.tutorial_coupon_dialog and the indicator panel is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
