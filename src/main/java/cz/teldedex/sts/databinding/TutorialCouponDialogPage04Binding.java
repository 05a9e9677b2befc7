/*
 * Binds the tutorial_coupon_dialog_page_04 layout: a RelativeLayout root that also serves as
 * tutorialCouponDialog, plus two ImageViews and one TextView found by id. inflate creates the view
 * tree and hands it to bind. bind checks each required child in a fixed order and either builds
 * the binding or throws naming the first child it could not find.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class TutorialCouponDialogPage04Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tutorialCouponDialog;

  @NonNull
  public final ImageView tutorialCuponIv1;

  @NonNull
  public final ImageView tutorialCuponIv2;

  @NonNull
  public final TextView tutorialCuponTv1;

  private TutorialCouponDialogPage04Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tutorialCouponDialog, @NonNull ImageView tutorialCuponIv1,
      @NonNull ImageView tutorialCuponIv2, @NonNull TextView tutorialCuponTv1) {
    this.rootView = rootView;
    this.tutorialCouponDialog = tutorialCouponDialog;
    this.tutorialCuponIv1 = tutorialCuponIv1;
    this.tutorialCuponIv2 = tutorialCuponIv2;
    this.tutorialCuponTv1 = tutorialCuponTv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialCouponDialogPage04Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialCouponDialogPage04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; whether the root is attached is
    // decided by the flag below.
    View root = inflater.inflate(R.layout.tutorial_coupon_dialog_page_04, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialCouponDialogPage04Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried, so the
    // code after the block reports exactly that view. For example, if iv_1 is found but iv_2 is
    // not, the message names tutorial_cupon_iv_2 and tv_1 is never looked up.
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view message.
      RelativeLayout tutorialCouponDialog = (RelativeLayout) rootView;

      id = R.id.tutorial_cupon_iv_1;
      ImageView tutorialCuponIv1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCuponIv1 == null) {
        break missingId;
      }

      id = R.id.tutorial_cupon_iv_2;
      ImageView tutorialCuponIv2 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCuponIv2 == null) {
        break missingId;
      }

      id = R.id.tutorial_cupon_tv_1;
      TextView tutorialCuponTv1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCuponTv1 == null) {
        break missingId;
      }

      return new TutorialCouponDialogPage04Binding((RelativeLayout) rootView, tutorialCouponDialog,
          tutorialCuponIv1, tutorialCuponIv2, tutorialCuponTv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
