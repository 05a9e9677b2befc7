/*
 * Binds the _new_splash_activity layout, a FrameLayout root holding a logo, a no-wifi layout, a
 * Lottie progress animation, two progress panels and three included sub-layouts. bind finds each
 * direct view by id. For each included sub-layout it finds the include's root and wraps it with
 * that sub-layout's own binding class, so nested views are reached through fields such as
 * splashFooter.textCompanyYearText. Views are resolved in a fixed order, and the first one absent
 * ends bind with an exception.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cz.teldedex.sts.R;

public final class NewSplashActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageSplashLogo;

  @NonNull
  public final LinearLayout noWifiLayout;

  @NonNull
  public final LottieAnimationView progressAnimationView;

  @NonNull
  public final LinearLayout progressInfoPanel;

  @NonNull
  public final ConstraintLayout progressPane;

  @NonNull
  public final NewLayoutMaintenanceBinding splashApiDisabledPanel;

  /**
   * Its getRoot() returns the view found under splash_footer, because
   * NewSplashFooterInfoBinding.bind keeps the view it is given as its root.
   */
  @NonNull
  public final NewSplashFooterInfoBinding splashFooter;

  @NonNull
  public final NewRegionUnsupportedDialogBinding splashGeolocationApiDisabledPanel;

  private NewSplashActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageSplashLogo, @NonNull LinearLayout noWifiLayout,
      @NonNull LottieAnimationView progressAnimationView,
      @NonNull LinearLayout progressInfoPanel, @NonNull ConstraintLayout progressPane,
      @NonNull NewLayoutMaintenanceBinding splashApiDisabledPanel,
      @NonNull NewSplashFooterInfoBinding splashFooter,
      @NonNull NewRegionUnsupportedDialogBinding splashGeolocationApiDisabledPanel) {
    this.rootView = rootView;
    this.imageSplashLogo = imageSplashLogo;
    this.noWifiLayout = noWifiLayout;
    this.progressAnimationView = progressAnimationView;
    this.progressInfoPanel = progressInfoPanel;
    this.progressPane = progressPane;
    this.splashApiDisabledPanel = splashApiDisabledPanel;
    this.splashFooter = splashFooter;
    this.splashGeolocationApiDisabledPanel = splashGeolocationApiDisabledPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams. The explicit addView attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout._new_splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSplashActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so the final exception can name whichever view broke the
      // chain. For example, it names progress_info_panel when the first three views are present.
      id = R.id.image_splash_logo;
      AppCompatImageView imageSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageSplashLogo == null) {
        break missingId;
      }

      id = R.id.no_wifi_layout;
      LinearLayout noWifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (noWifiLayout == null) {
        break missingId;
      }

      id = R.id.progress_animation_view;
      LottieAnimationView progressAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimationView == null) {
        break missingId;
      }

      id = R.id.progress_info_panel;
      LinearLayout progressInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (progressInfoPanel == null) {
        break missingId;
      }

      id = R.id.progressPane;
      ConstraintLayout progressPane = ViewBindings.findChildViewById(rootView, id);
      if (progressPane == null) {
        break missingId;
      }

      id = R.id.splash_api_disabled_panel;
      View splashApiDisabledPanel = ViewBindings.findChildViewById(rootView, id);
      if (splashApiDisabledPanel == null) {
        break missingId;
      }
      // The null check above has passed, so the nested bind gets a real view. An exception thrown
      // by that nested bind is not caught here, so it leaves this method as it is and never
      // reaches the message below.
      NewLayoutMaintenanceBinding binding_splashApiDisabledPanel = NewLayoutMaintenanceBinding.bind(splashApiDisabledPanel);

      id = R.id.splash_footer;
      View splashFooter = ViewBindings.findChildViewById(rootView, id);
      if (splashFooter == null) {
        break missingId;
      }
      // NewSplashFooterInfoBinding.bind casts this view to LinearLayout and needs
      // text_company_year_text inside it. A wrong include root therefore fails there, either with
      // ClassCastException or with a NullPointerException naming that inner id.
      NewSplashFooterInfoBinding binding_splashFooter = NewSplashFooterInfoBinding.bind(splashFooter);

      id = R.id.splash_geolocation_api_disabled_panel;
      View splashGeolocationApiDisabledPanel = ViewBindings.findChildViewById(rootView, id);
      if (splashGeolocationApiDisabledPanel == null) {
        break missingId;
      }
      // This is the last lookup. Reaching the constructor below means all eight lookups and the
      // three nested bindings succeeded.
      NewRegionUnsupportedDialogBinding binding_splashGeolocationApiDisabledPanel = NewRegionUnsupportedDialogBinding.bind(splashGeolocationApiDisabledPanel);

      // The root cast comes last, so a root that is not a FrameLayout fails only after every
      // lookup has succeeded.
      return new NewSplashActivityBinding((FrameLayout) rootView, imageSplashLogo, noWifiLayout,
          progressAnimationView, progressInfoPanel, progressPane, binding_splashApiDisabledPanel,
          binding_splashFooter, binding_splashGeolocationApiDisabledPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
