/*
 * Binds the _sports_fragment layout: a RelativeLayout root whose subtree holds search views, list
 * and recycler views, a WebView and several custom views. One child, layout_banner_panel, is not
 * stored as a view. Instead it is wrapped in its own NewBannersLayoutFullwidthHomeBinding, and its
 * inner views are reached through that nested binding. Both inflate overloads lead into bind,
 * which checks thirteen ids in a fixed order and constructs the binding only when all are present.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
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

public final class SportsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TooltipWrapper bottomMenuTooltip;

  @NonNull
  public final HomePageNestedScrollView homePageNestedScrollView;

  /**
   * Holds a nested binding that bind builds from the view with id layout_banner_panel, rather than
   * that view itself.
   */
  @NonNull
  public final NewBannersLayoutFullwidthHomeBinding layoutBannerPanel;

  @NonNull
  public final LinearLayout layoutHomeMain;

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
  public final FrameLayout topTimeFilterHolder;

  @NonNull
  public final WebView webviewFooter;

  private SportsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TooltipWrapper bottomMenuTooltip,
      @NonNull HomePageNestedScrollView homePageNestedScrollView,
      @NonNull NewBannersLayoutFullwidthHomeBinding layoutBannerPanel,
      @NonNull LinearLayout layoutHomeMain, @NonNull AppCompatImageView searchCancel,
      @NonNull AppCompatEditText searchEdit, @NonNull FrameLayout searchPanel,
      @NonNull ExpandableListView searchResultList, @NonNull FrameLayout searchResultPanel,
      @NonNull TempAccountNotificationView tempAccountNotification,
      @NonNull RecyclerView tilesRecycleView, @NonNull FrameLayout topTimeFilterHolder,
      @NonNull WebView webviewFooter) {
    this.rootView = rootView;
    this.bottomMenuTooltip = bottomMenuTooltip;
    this.homePageNestedScrollView = homePageNestedScrollView;
    this.layoutBannerPanel = layoutBannerPanel;
    this.layoutHomeMain = layoutHomeMain;
    this.searchCancel = searchCancel;
    this.searchEdit = searchEdit;
    this.searchPanel = searchPanel;
    this.searchResultList = searchResultList;
    this.searchResultPanel = searchResultPanel;
    this.tempAccountNotification = tempAccountNotification;
    this.tilesRecycleView = tilesRecycleView;
    this.topTimeFilterHolder = topTimeFilterHolder;
    this.webviewFooter = webviewFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that bind receives the layout root rather than the parent, then adds the
   * root by hand when asked; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static SportsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._sports_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break leaves id at the failed lookup, so the error path reports the first missing view
    // in this order.
    missingId: {
      id = R.id.bottom_menu_tooltip;
      TooltipWrapper bottomMenuTooltip = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuTooltip == null) {
        break missingId;
      }

      id = R.id.homePageNestedScrollView;
      HomePageNestedScrollView homePageNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homePageNestedScrollView == null) {
        break missingId;
      }

      id = R.id.layout_banner_panel;
      // Kept as a plain View because only its subtree matters here; the nested bind below resolves
      // the inner views.
      View layoutBannerPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerPanel == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a real view; id is not
      // changed inside it, and if it throws, that exception comes out before the later outer ids
      // are checked.
      NewBannersLayoutFullwidthHomeBinding bindingLayoutBannerPanel = NewBannersLayoutFullwidthHomeBinding.bind(layoutBannerPanel);

      id = R.id.layout_home_main;
      LinearLayout layoutHomeMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeMain == null) {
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
      TempAccountNotificationView tempAccountNotification = ViewBindings.findChildViewById(rootView, id);
      if (tempAccountNotification == null) {
        break missingId;
      }

      id = R.id.tilesRecycleView;
      RecyclerView tilesRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (tilesRecycleView == null) {
        break missingId;
      }

      id = R.id.topTimeFilterHolder;
      FrameLayout topTimeFilterHolder = ViewBindings.findChildViewById(rootView, id);
      if (topTimeFilterHolder == null) {
        break missingId;
      }

      id = R.id.webview_footer;
      WebView webviewFooter = ViewBindings.findChildViewById(rootView, id);
      if (webviewFooter == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw layout_banner_panel view, in the fourth slot; the
      // root must be a RelativeLayout for the cast to succeed.
      return new SportsFragmentBinding((RelativeLayout) rootView, bottomMenuTooltip,
          homePageNestedScrollView, bindingLayoutBannerPanel, layoutHomeMain, searchCancel,
          searchEdit, searchPanel, searchResultList, searchResultPanel, tempAccountNotification,
          tilesRecycleView, topTimeFilterHolder, webviewFooter);
    }
    // Names the first missing view; for example, when only the footer WebView is absent, the
    // message gives the resource name of webview_footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
