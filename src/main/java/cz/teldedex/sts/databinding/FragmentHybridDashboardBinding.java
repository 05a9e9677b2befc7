/*
 * Gives typed, non-null handles to the views of the fragment_hybrid_dashboard layout. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up fifteen
 * descendants by id in a fixed order, wraps the included banner panel in its own binding, and
 * hands everything to the private constructor. Instances come only from bind, so a binding exists
 * only when every required view was found; otherwise bind throws, naming the first missing id.
 * getRoot returns the RelativeLayout the lookups started from.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevan.design.components.layout.TooltipWrapper;

import cz.teldedex.sts.R;
import cz.teldedex.sts.gui.view.tabs.HybridDashboardTabsWrapper;
import cz.teldedex.sts.ui.HomePageNestedScrollView;
import cz.teldedex.sts.ui.TempAccountNotificationView;

public final class FragmentHybridDashboardBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; it is the same object bind
   * received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TooltipWrapper bottomMenuTooltip;

  @NonNull
  public final FrameLayout dashContent;

  @NonNull
  public final HomePageNestedScrollView homePageNestedScrollView;

  @NonNull
  public final HorizontalScrollView homescreenScrollview;

  /**
   * Not a view but the binding of an included layout, built by bind from the view found under
   * R.id.layout_banner_panel; its own fields give access to that layout's children.
   */
  @NonNull
  public final NewBannersLayoutFullwidthHomeBinding layoutBannerPanel;

  @NonNull
  public final LinearLayout layoutHomeMain;

  @NonNull
  public final LinearLayout layoutScrollProductmenuList;

  @NonNull
  public final AppCompatImageView searchCancel;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final FrameLayout searchPanel;

  @NonNull
  public final ExpandableListView searchResultList;

  @NonNull
  public final FrameLayout searchResultPanel;

  @NonNull
  public final HybridDashboardTabsWrapper tabs;

  @NonNull
  public final TempAccountNotificationView tempAccountNotification;

  @NonNull
  public final WebView webviewFooter;

  /**
   * Private so that bind is the only way to construct one; it only stores references, so the
   * non-null guarantee rests on the checks in bind.
   */
  private FragmentHybridDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull TooltipWrapper bottomMenuTooltip, @NonNull FrameLayout dashContent,
      @NonNull HomePageNestedScrollView homePageNestedScrollView,
      @NonNull HorizontalScrollView homescreenScrollview,
      @NonNull NewBannersLayoutFullwidthHomeBinding layoutBannerPanel,
      @NonNull LinearLayout layoutHomeMain, @NonNull LinearLayout layoutScrollProductmenuList,
      @NonNull AppCompatImageView searchCancel, @NonNull AppCompatEditText searchEdit,
      @NonNull FrameLayout searchPanel, @NonNull ExpandableListView searchResultList,
      @NonNull FrameLayout searchResultPanel, @NonNull HybridDashboardTabsWrapper tabs,
      @NonNull TempAccountNotificationView tempAccountNotification,
      @NonNull WebView webviewFooter) {
    this.rootView = rootView;
    this.bottomMenuTooltip = bottomMenuTooltip;
    this.dashContent = dashContent;
    this.homePageNestedScrollView = homePageNestedScrollView;
    this.homescreenScrollview = homescreenScrollview;
    this.layoutBannerPanel = layoutBannerPanel;
    this.layoutHomeMain = layoutHomeMain;
    this.layoutScrollProductmenuList = layoutScrollProductmenuList;
    this.searchCancel = searchCancel;
    this.searchEdit = searchEdit;
    this.searchPanel = searchPanel;
    this.searchResultList = searchResultList;
    this.searchResultPanel = searchResultPanel;
    this.tabs = tabs;
    this.tempAccountNotification = tempAccountNotification;
    this.webviewFooter = webviewFooter;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHybridDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHybridDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters for the
    // root. Attaching through this call would return parent instead of the layout root, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_hybrid_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHybridDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    // The labeled block lets every failed lookup jump straight to the shared throw below; only a
    // complete set of views reaches the return inside it.
    missingId: {
      id = R.id.bottom_menu_tooltip;
      // The lookup's result type follows the local's declared type, so if the view under this id
      // is of another class, the assignment throws ClassCastException rather than yielding null.
      TooltipWrapper bottomMenuTooltip = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuTooltip == null) {
        break missingId;
      }

      id = R.id.dashContent;
      FrameLayout dashContent = ViewBindings.findChildViewById(rootView, id);
      if (dashContent == null) {
        break missingId;
      }

      id = R.id.homePageNestedScrollView;
      HomePageNestedScrollView homePageNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homePageNestedScrollView == null) {
        break missingId;
      }

      id = R.id.homescreen_scrollview;
      HorizontalScrollView homescreenScrollview = ViewBindings.findChildViewById(rootView, id);
      if (homescreenScrollview == null) {
        break missingId;
      }

      id = R.id.layout_banner_panel;
      // Declared as a plain View because it is the root of an included layout, whose binding is
      // created just below.
      View layoutBannerPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerPanel == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, ahead of the remaining lookups, and
      // the constructor stores this binding rather than the raw view.
      NewBannersLayoutFullwidthHomeBinding binding_layoutBannerPanel = NewBannersLayoutFullwidthHomeBinding.bind(layoutBannerPanel);

      id = R.id.layout_home_main;
      LinearLayout layoutHomeMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeMain == null) {
        break missingId;
      }

      id = R.id.layout_scroll_productmenu_list;
      LinearLayout layoutScrollProductmenuList = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollProductmenuList == null) {
        break missingId;
      }

      id = R.id.searchCancel;
      AppCompatImageView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchPanel;
      FrameLayout searchPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchPanel == null) {
        break missingId;
      }

      id = R.id.searchResultList;
      ExpandableListView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.searchResultPanel;
      FrameLayout searchResultPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchResultPanel == null) {
        break missingId;
      }

      id = R.id.tabs;
      HybridDashboardTabsWrapper tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.temp_account_notification;
      TempAccountNotificationView tempAccountNotification = ViewBindings.findChildViewById(rootView, id);
      if (tempAccountNotification == null) {
        break missingId;
      }

      id = R.id.webview_footer;
      WebView webviewFooter = ViewBindings.findChildViewById(rootView, id);
      if (webviewFooter == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; a different root type
      // throws ClassCastException here, after all lookups have passed.
      return new FragmentHybridDashboardBinding((RelativeLayout) rootView, bottomMenuTooltip,
          dashContent, homePageNestedScrollView, homescreenScrollview, binding_layoutBannerPanel,
          layoutHomeMain, layoutScrollProductmenuList, searchCancel, searchEdit, searchPanel,
          searchResultList, searchResultPanel, tabs, tempAccountNotification, webviewFooter);
    }
    // Reached only through a break, with id still holding the lookup that returned null;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, so the failure states which view
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
