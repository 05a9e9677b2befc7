/*
 * Binds the kiosk variant of the main activity layout, rooted at a RelativeLayout, to typed
 * fields. inflate builds the view tree and passes its root to bind. bind looks up six views and
 * two included panels, and wraps each panel in that panel's own binding. No lookup here is
 * optional, so a returned instance never holds a null field. The first required ID that is not
 * found ends binding with a NullPointerException that names it.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.util.UIContentPager;
import cz.teldedex.sts.util.UISideMenuLayout;

public final class NewMainActivityKioskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FrameLayout contentCoupon;

  @NonNull
  public final UIContentPager contentPager;

  @NonNull
  public final LinearLayout layoutAppView;

  @NonNull
  public final LinearLayout layoutKioskSpace;

  @NonNull
  public final UISideMenuLayout sideMenuLayout;

  /**
   * Bindings over included layouts rather than plain views. Their inner views are reached through
   * their own fields.
   */
  @NonNull
  public final KioskTopbarPanelBinding topBarKioskPanel;

  @NonNull
  public final NewTopbarPanelBinding topBarPanel;

  private NewMainActivityKioskBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull FrameLayout contentCoupon,
      @NonNull UIContentPager contentPager, @NonNull LinearLayout layoutAppView,
      @NonNull LinearLayout layoutKioskSpace, @NonNull UISideMenuLayout sideMenuLayout,
      @NonNull KioskTopbarPanelBinding topBarKioskPanel,
      @NonNull NewTopbarPanelBinding topBarPanel) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentCoupon = contentCoupon;
    this.contentPager = contentPager;
    this.layoutAppView = layoutAppView;
    this.layoutKioskSpace = layoutKioskSpace;
    this.sideMenuLayout = sideMenuLayout;
    this.topBarKioskPanel = topBarKioskPanel;
    this.topBarPanel = topBarPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMainActivityKioskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters are not resolved against a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMainActivityKioskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false builds layout parameters suited to the parent but
    // leaves attachment to the next step. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout._new_main_activity_kiosk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMainActivityKioskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and each one sets id first, so a break exits with the ID that
    // failed. For example, if layout_kiosk_space is absent, the first four lookups succeed and the
    // message names layout_kiosk_space.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_coupon;
      FrameLayout contentCoupon = ViewBindings.findChildViewById(rootView, id);
      if (contentCoupon == null) {
        break missingId;
      }

      id = R.id.content_pager;
      UIContentPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.layout_app_view;
      LinearLayout layoutAppView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppView == null) {
        break missingId;
      }

      id = R.id.layout_kiosk_space;
      LinearLayout layoutKioskSpace = ViewBindings.findChildViewById(rootView, id);
      if (layoutKioskSpace == null) {
        break missingId;
      }

      id = R.id.side_menu_layout;
      UISideMenuLayout sideMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuLayout == null) {
        break missingId;
      }

      id = R.id.topBarKioskPanel;
      View topBarKioskPanel = ViewBindings.findChildViewById(rootView, id);
      if (topBarKioskPanel == null) {
        break missingId;
      }
      // The included panel's root is handed to its own bind, which throws if any ID inside that
      // panel layout is missing.
      KioskTopbarPanelBinding binding_topBarKioskPanel = KioskTopbarPanelBinding.bind(topBarKioskPanel);

      id = R.id.topBarPanel;
      View topBarPanel = ViewBindings.findChildViewById(rootView, id);
      if (topBarPanel == null) {
        break missingId;
      }
      NewTopbarPanelBinding binding_topBarPanel = NewTopbarPanelBinding.bind(topBarPanel);

      // The cast to RelativeLayout is reached only after every lookup succeeds. A root of another
      // type then fails with ClassCastException, not with a missing-view message.
      return new NewMainActivityKioskBinding((RelativeLayout) rootView, contentContainer,
          contentCoupon, contentPager, layoutAppView, layoutKioskSpace, sideMenuLayout,
          binding_topBarKioskPanel, binding_topBarPanel);
    }
    // Reached only through a break. The full resource name of the unmatched ID becomes the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
