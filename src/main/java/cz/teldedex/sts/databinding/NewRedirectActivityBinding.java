/*
 * Gives typed access to two views of the _new_redirect_activity layout, an AppCompatImageView and
 * a ConstraintLayout, under a FrameLayout root. inflate builds the tree and passes it to bind.
 * bind looks up image_splash_logo before progressPane and throws with the resource name of the
 * first one not found. A layout missing both views reports only the logo's ID.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewRedirectActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageSplashLogo;

  @NonNull
  public final ConstraintLayout progressPane;

  private NewRedirectActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageSplashLogo, @NonNull ConstraintLayout progressPane) {
    this.rootView = rootView;
    this.imageSplashLogo = imageSplashLogo;
    this.progressPane = progressPane;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRedirectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRedirectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so a null parent together with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout._new_redirect_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRedirectActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out so the error can name its ID.
    int id;
    missingId: {
      id = R.id.image_splash_logo;
      AppCompatImageView imageSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageSplashLogo == null) {
        break missingId;
      }

      // This lookup runs only if the logo was found. If the logo was missing, progressPane is
      // never checked.
      id = R.id.progressPane;
      ConstraintLayout progressPane = ViewBindings.findChildViewById(rootView, id);
      if (progressPane == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new NewRedirectActivityBinding((FrameLayout) rootView, imageSplashLogo, progressPane);
    }
    // For example, a layout without the pane yields "cz.teldedex.sts:id/progressPane" in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
