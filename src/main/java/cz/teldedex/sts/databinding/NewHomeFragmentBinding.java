/*
 * Binds the home screen's view tree: a RelativeLayout root with thirteen directly referenced views
 * plus one nested binding for the banner panel. inflate turns the home layout into views and hands
 * the root to bind. bind checks the ids one by one in field order and stops at the first absent
 * one with an exception naming it. The banner panel is wrapped in
 * NewBannersLayoutFullwidthHomeBinding, so its children are reached through layoutBannerPanel
 * rather than through a raw view. Several fields use project or library view classes, so the
 * layout must declare exactly those classes under these ids.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevan.design.components.layout.TooltipWrapper;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.HomePageNestedScrollView;
import cz.teldedex.sts.ui.TempAccountNotificationView;

public final class NewHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TooltipWrapper bottomMenuTooltip;

  @NonNull
  public final HomePageNestedScrollView homePageNestedScrollView;

  @NonNull
  public final HorizontalScrollView homescreenScrollview;

  /**
   * This field holds a binding, not a view. The banner's top view is layoutBannerPanel.getRoot(),
   * and its children are reached through that binding's own fields.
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
  public final TempAccountNotificationView tempAccountNotification;

  @NonNull
  public final RecyclerView tilesRecycleView;

  @NonNull
  public final WebView webviewFooter;

  private NewHomeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TooltipWrapper bottomMenuTooltip,
      @NonNull HomePageNestedScrollView homePageNestedScrollView,
      @NonNull HorizontalScrollView homescreenScrollview,
      @NonNull NewBannersLayoutFullwidthHomeBinding layoutBannerPanel,
      @NonNull LinearLayout layoutHomeMain, @NonNull LinearLayout layoutScrollProductmenuList,
      @NonNull AppCompatImageView searchCancel, @NonNull AppCompatEditText searchEdit,
      @NonNull FrameLayout searchPanel, @NonNull ExpandableListView searchResultList,
      @NonNull FrameLayout searchResultPanel,
      @NonNull TempAccountNotificationView tempAccountNotification,
      @NonNull RecyclerView tilesRecycleView, @NonNull WebView webviewFooter) {
    this.rootView = rootView;
    this.bottomMenuTooltip = bottomMenuTooltip;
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
    this.tempAccountNotification = tempAccountNotification;
    this.tilesRecycleView = tilesRecycleView;
    this.webviewFooter = webviewFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches and so returns the home root; a non-null parent still supplies
    // its layout params, and attaching with a null parent fails on addView.
    View root = inflater.inflate(R.layout._new_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // There are fourteen lookups. A tree missing only searchEdit passes the first seven, including
    // the banner panel's nested bind, then throws naming searchEdit; later ids are never checked.
    missingId: {
      id = R.id.bottom_menu_tooltip;
      TooltipWrapper bottomMenuTooltip = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuTooltip == null) {
        break missingId;
      }

      id = R.id.homePageNestedScrollView;
      // The lookup returns whatever type this assignment expects, so a view of another class under
      // this id throws ClassCastException here rather than the missing-view exception.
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
      // This lookup is typed as a plain View because the view is wrapped below instead of being
      // stored.
      View layoutBannerPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerPanel == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it sees the banner view even when a
      // later id turns out to be absent; only its result, never the raw view, reaches the
      // constructor.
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

      id = R.id.temp_account_notification;
      // Like the other project view classes, this must be declared with exactly this class under
      // temp_account_notification, or the assignment fails with a cast error.
      TempAccountNotificationView tempAccountNotification = ViewBindings.findChildViewById(rootView, id);
      if (tempAccountNotification == null) {
        break missingId;
      }

      id = R.id.tilesRecycleView;
      RecyclerView tilesRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (tilesRecycleView == null) {
        break missingId;
      }

      id = R.id.webview_footer;
      WebView webviewFooter = ViewBindings.findChildViewById(rootView, id);
      if (webviewFooter == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a RelativeLayout; it runs only after all
      // fourteen lookups succeeded.
      return new NewHomeFragmentBinding((RelativeLayout) rootView, bottomMenuTooltip,
          homePageNestedScrollView, homescreenScrollview, binding_layoutBannerPanel,
          layoutHomeMain, layoutScrollProductmenuList, searchCancel, searchEdit, searchPanel,
          searchResultList, searchResultPanel, tempAccountNotification, tilesRecycleView,
          webviewFooter);
    }
    // Only a break reaches this line; id holds the first absent view's id, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
