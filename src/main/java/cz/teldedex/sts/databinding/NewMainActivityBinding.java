/*
 * Holds typed references to the views of the main activity layout, whose root is a side-menu
 * drawer layout. A caller either calls inflate, which builds the layout and hands its root to
 * bind, or calls bind on a tree that is already inflated. bind finds each view by ID, wraps the
 * tooltip wrapper in its own nested binding, and then builds the holder. If a required view is
 * missing, bind throws an exception that names it. Two views, drawerNavigationLayout and toastBox,
 * may be absent from a layout variant, and their fields are then null.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevan.design.components.wrapper.ToastBoxWrapper;

import cz.teldedex.sts.R;
import cz.teldedex.sts.gui.betslip.BetslipDialogWrapper;
import cz.teldedex.sts.util.SideMenuDrawerLayout;
import cz.teldedex.sts.util.UIContentPager;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so the
 * references stay fixed for the life of the binding.
 */
public final class NewMainActivityBinding implements ViewBinding {
  @NonNull
  private final SideMenuDrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout betGamesDialogCoordinator;

  @NonNull
  public final BetslipDialogWrapper betslipDialog;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final UIContentPager contentPager;

  @NonNull
  public final CoordinatorLayout couponDialogCoordinator;

  @NonNull
  public final View couponDialogGlass;

  /**
   * Null when the inflated layout has no drawer_navigation_layout, so check it before use.
   */
  @Nullable
  public final FrameLayout drawerNavigationLayout;

  @NonNull
  public final FrameLayout framelayoutFullscreenVideo;

  @NonNull
  public final LinearLayout layoutAppView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final SideMenuDrawerLayout sideMenuDrawerLayout;

  @NonNull
  public final FragmentContainerView sideMenuFragment;

  /**
   * Null when the layout has no toastBox view, so check it before use.
   */
  @Nullable
  public final ToastBoxWrapper toastBox;

  @NonNull
  public final FrameLayout tooltipLayout;

  /**
   * This field is a nested binding, not a view. Reach the wrapper's root through its getRoot and
   * its children through its own fields.
   */
  @NonNull
  public final TooltipWrapperLayoutBinding tooltipWrapper;

  private NewMainActivityBinding(@NonNull SideMenuDrawerLayout rootView,
      @NonNull CoordinatorLayout betGamesDialogCoordinator,
      @NonNull BetslipDialogWrapper betslipDialog, @NonNull ConstraintLayout contentContainer,
      @NonNull UIContentPager contentPager, @NonNull CoordinatorLayout couponDialogCoordinator,
      @NonNull View couponDialogGlass, @Nullable FrameLayout drawerNavigationLayout,
      @NonNull FrameLayout framelayoutFullscreenVideo, @NonNull LinearLayout layoutAppView,
      @NonNull SideMenuDrawerLayout sideMenuDrawerLayout,
      @NonNull FragmentContainerView sideMenuFragment, @Nullable ToastBoxWrapper toastBox,
      @NonNull FrameLayout tooltipLayout, @NonNull TooltipWrapperLayoutBinding tooltipWrapper) {
    this.rootView = rootView;
    this.betGamesDialogCoordinator = betGamesDialogCoordinator;
    this.betslipDialog = betslipDialog;
    this.contentContainer = contentContainer;
    this.contentPager = contentPager;
    this.couponDialogCoordinator = couponDialogCoordinator;
    this.couponDialogGlass = couponDialogGlass;
    this.drawerNavigationLayout = drawerNavigationLayout;
    this.framelayoutFullscreenVideo = framelayoutFullscreenVideo;
    this.layoutAppView = layoutAppView;
    this.sideMenuDrawerLayout = sideMenuDrawerLayout;
    this.sideMenuFragment = sideMenuFragment;
    this.toastBox = toastBox;
    this.tooltipLayout = tooltipLayout;
    this.tooltipWrapper = tooltipWrapper;
  }

  /**
   * Returns the drawer layout that bind received, which is the top of the whole view tree.
   */
  @Override
  @NonNull
  public SideMenuDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for the
    // parent's type while leaving attachment to the next step. When attachToParent is true, parent
    // must not be null, or addView cannot be called on it.
    View root = inflater.inflate(R.layout._new_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMainActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each required lookup stores its ID in id before searching, so a break leaves id naming the
    // view that was not found. For example, if content_pager is absent, the first three lookups
    // succeed, the fourth breaks, and id still holds R.id.content_pager for the message.
    missingId: {
      id = R.id.bet_games_dialog_coordinator;
      CoordinatorLayout betGamesDialogCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (betGamesDialogCoordinator == null) {
        break missingId;
      }

      id = R.id.betslipDialog;
      BetslipDialogWrapper betslipDialog = ViewBindings.findChildViewById(rootView, id);
      if (betslipDialog == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_pager;
      UIContentPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.coupon_dialog_coordinator;
      CoordinatorLayout couponDialogCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (couponDialogCoordinator == null) {
        break missingId;
      }

      id = R.id.coupon_dialog_glass;
      View couponDialogGlass = ViewBindings.findChildViewById(rootView, id);
      if (couponDialogGlass == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      FrameLayout drawerNavigationLayout = ViewBindings.findChildViewById(rootView, R.id.drawer_navigation_layout);

      // The optional drawer lookup above does not update id and has no null check, so its absence
      // never reaches the exception. It is passed to the constructor as null.
      id = R.id.framelayout_fullscreen_video;
      FrameLayout framelayoutFullscreenVideo = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutFullscreenVideo == null) {
        break missingId;
      }

      id = R.id.layout_app_view;
      LinearLayout layoutAppView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppView == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only the views below the
      // root. If the root is not a SideMenuDrawerLayout, this cast throws ClassCastException
      // before the remaining lookups run.
      SideMenuDrawerLayout sideMenuDrawerLayout = (SideMenuDrawerLayout) rootView;

      id = R.id.side_menu_fragment;
      FragmentContainerView sideMenuFragment = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuFragment == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      ToastBoxWrapper toastBox = ViewBindings.findChildViewById(rootView, R.id.toastBox);

      // Like the drawer lookup, the toastBox lookup just above skips both the id update and the
      // null check.
      id = R.id.tooltip_layout;
      FrameLayout tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }

      id = R.id.tooltip_wrapper;
      View tooltipWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tooltipWrapper == null) {
        break missingId;
      }
      // The nested bind can throw on its own if an ID inside the tooltip wrapper layout is
      // missing, and its message then names that inner ID.
      TooltipWrapperLayoutBinding binding_tooltipWrapper = TooltipWrapperLayoutBinding.bind(tooltipWrapper);

      // The root goes into the constructor twice: once as the value getRoot returns, and once as
      // sideMenuDrawerLayout.
      return new NewMainActivityBinding((SideMenuDrawerLayout) rootView, betGamesDialogCoordinator,
          betslipDialog, contentContainer, contentPager, couponDialogCoordinator, couponDialogGlass,
          drawerNavigationLayout, framelayoutFullscreenVideo, layoutAppView, sideMenuDrawerLayout,
          sideMenuFragment, toastBox, tooltipLayout, binding_tooltipWrapper);
    }
    // This line runs only after a break. getResourceName gives the full package:type/entry name
    // for the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
