package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.ProgresWheel;

/**
 * A view binding class for the layout file
 * <code>_new_detail_prem_fragment.xml</code>.
 * <p>
 * Provides access to the views within the layout.  Instances of this class can
 * be retrieved using one of the different {@code inflate} methods, or
 * {@code bind} can be called on an already-inflated view.  When bound to
 * a newly-inflated view, {@link ViewBinding#getRoot()} can be used to get the LinearLayout
 * reference.
 * <p>
 * Do not retain references to instances of this class.  These reference can
 * have short lifetimes and improper use can lead to leaks and crashes.
 */
@SuppressWarnings("unused")
public final class NewDetailPremFragmentBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout. Any other root type throws
   * ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framePrematchDetail;

  /**
   * Holds a binding for the included header layout rather than the raw view, so its children are
   * reached through that binding.
   */
  @NonNull
  public final NewHeaderPanelSportDetailBinding headerPanel;

  @NonNull
  public final RelativeLayout layoutPrematchDetailStats;

  /**
   * Like headerPanel, the included tab layout is exposed as its own binding.
   */
  @NonNull
  public final NewLayoutDetailPremTabBinding layoutPrematchDetailTab;

  @NonNull
  public final ProgresWheel progressbarWebviewPremDetail;

  @NonNull
  public final WebView webviewPremDetailStats;

  private NewDetailPremFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framePrematchDetail, @NonNull NewHeaderPanelSportDetailBinding headerPanel,
      @NonNull RelativeLayout layoutPrematchDetailStats,
      @NonNull NewLayoutDetailPremTabBinding layoutPrematchDetailTab,
      @NonNull ProgresWheel progressbarWebviewPremDetail, @NonNull WebView webviewPremDetailStats) {
    this.rootView = rootView;
    this.framePrematchDetail = framePrematchDetail;
    this.headerPanel = headerPanel;
    this.layoutPrematchDetailStats = layoutPrematchDetailStats;
    this.layoutPrematchDetailTab = layoutPrematchDetailTab;
    this.progressbarWebviewPremDetail = progressbarWebviewPremDetail;
    this.webviewPremDetailStats = webviewPremDetailStats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDetailPremFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDetailPremFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false only sizes the root for that parent. The actual attach
    // is the addView call below.
    View root = inflater.inflate(R.layout._new_detail_prem_fragment, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDetailPremFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in field order. When several views are absent, only the first missing id in this
    // order is reported.
    missingId: {
      id = R.id.frame_prematch_detail;
      FrameLayout framePrematchDetail = ViewBindings.findChildViewById(rootView, id);
      if (framePrematchDetail == null) {
        break missingId;
      }

      id = R.id.header_panel;
      View headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }
      // The view found under header_panel is wrapped in its own binding before the remaining
      // lookups run.
      NewHeaderPanelSportDetailBinding binding_headerPanel = NewHeaderPanelSportDetailBinding.bind(headerPanel);

      id = R.id.layout_prematch_detail_stats;
      RelativeLayout layoutPrematchDetailStats = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrematchDetailStats == null) {
        break missingId;
      }

      id = R.id.layout_prematch_detail_tab;
      View layoutPrematchDetailTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrematchDetailTab == null) {
        break missingId;
      }
      NewLayoutDetailPremTabBinding binding_layoutPrematchDetailTab = NewLayoutDetailPremTabBinding.bind(layoutPrematchDetailTab);

      id = R.id.progressbar_webview_prem_detail;
      ProgresWheel progressbarWebviewPremDetail = ViewBindings.findChildViewById(rootView, id);
      if (progressbarWebviewPremDetail == null) {
        break missingId;
      }

      id = R.id.webview_prem_detail_stats;
      WebView webviewPremDetailStats = ViewBindings.findChildViewById(rootView, id);
      if (webviewPremDetailStats == null) {
        break missingId;
      }

      // The included layouts go in as their bindings, not as the views found by id.
      return new NewDetailPremFragmentBinding((LinearLayout) rootView, framePrematchDetail,
          binding_headerPanel, layoutPrematchDetailStats, binding_layoutPrematchDetailTab,
          progressbarWebviewPremDetail, webviewPremDetailStats);
    }
    // id still holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
