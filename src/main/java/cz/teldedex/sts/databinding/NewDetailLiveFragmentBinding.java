/*
 * Binds the _new_detail_live_fragment layout under a ConstraintLayout root, mixing direct child
 * views with three included sub-layouts. inflate builds the tree and passes its root to bind,
 * which resolves eight children by id in field order. For each include, bind first finds the
 * include's root view and then hands it to that sub-layout's own binding class. The returned
 * object therefore nests three binding objects rather than raw views for those slots. A missing
 * child ends the build with a NullPointerException instead of a partial binding.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.lib.ui.UIExpListView;
import cz.teldedex.sts.R;

public final class NewDetailLiveFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UIExpListView detailLiveOpptyList;

  @NonNull
  public final HorizontalScrollView detailLiveOpptyListBundlesOptionScroll;

  /**
   * A nested binding rather than a view; its own root is reached through getRoot on it.
   */
  @NonNull
  public final NewDetailLiveTabPanelBinding detailLiveTabButtons;

  @NonNull
  public final FrameLayout detailLiveTabContentViewSingle;

  @NonNull
  public final NewHeaderPanelLiveBinding headerPanelLive;

  @NonNull
  public final IncludeBbExpandedCardBinding includeBbExpanded;

  @NonNull
  public final RelativeLayout layoutCalendarList;

  @NonNull
  public final LinearLayout layoutMatchDetailBundlesOptionView;

  private NewDetailLiveFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIExpListView detailLiveOpptyList,
      @NonNull HorizontalScrollView detailLiveOpptyListBundlesOptionScroll,
      @NonNull NewDetailLiveTabPanelBinding detailLiveTabButtons,
      @NonNull FrameLayout detailLiveTabContentViewSingle,
      @NonNull NewHeaderPanelLiveBinding headerPanelLive,
      @NonNull IncludeBbExpandedCardBinding includeBbExpanded,
      @NonNull RelativeLayout layoutCalendarList,
      @NonNull LinearLayout layoutMatchDetailBundlesOptionView) {
    this.rootView = rootView;
    this.detailLiveOpptyList = detailLiveOpptyList;
    this.detailLiveOpptyListBundlesOptionScroll = detailLiveOpptyListBundlesOptionScroll;
    this.detailLiveTabButtons = detailLiveTabButtons;
    this.detailLiveTabContentViewSingle = detailLiveTabContentViewSingle;
    this.headerPanelLive = headerPanelLive;
    this.includeBbExpanded = includeBbExpanded;
    this.layoutCalendarList = layoutCalendarList;
    this.layoutMatchDetailBundlesOptionView = layoutMatchDetailBundlesOptionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDetailLiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDetailLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while the inflater is told not to attach; attaching happens
    // next only when attachToParent is true, so a null parent needs false.
    View root = inflater.inflate(R.layout._new_detail_live_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDetailLiveFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups stop at the first miss in field order; e.g. if header_panel_live is absent, id holds
    // that id, the message names it, and include_bb_expanded and the two layouts after it are
    // never searched.
    missingId: {
      id = R.id.detailLiveOpptyList;
      UIExpListView detailLiveOpptyList = ViewBindings.findChildViewById(rootView, id);
      if (detailLiveOpptyList == null) {
        break missingId;
      }

      id = R.id.detail_live_oppty_list_bundles_option_scroll;
      HorizontalScrollView detailLiveOpptyListBundlesOptionScroll = ViewBindings.findChildViewById(rootView, id);
      if (detailLiveOpptyListBundlesOptionScroll == null) {
        break missingId;
      }

      id = R.id.detailLiveTabButtons;
      View detailLiveTabButtons = ViewBindings.findChildViewById(rootView, id);
      if (detailLiveTabButtons == null) {
        break missingId;
      }
      // The found view is handed to NewDetailLiveTabPanelBinding.bind and the nested binding it
      // returns, not the view, is what gets stored; any exception thrown there leaves this method
      // before the remaining lookups run.
      NewDetailLiveTabPanelBinding binding_detailLiveTabButtons = NewDetailLiveTabPanelBinding.bind(detailLiveTabButtons);

      id = R.id.detailLiveTabContentViewSingle;
      FrameLayout detailLiveTabContentViewSingle = ViewBindings.findChildViewById(rootView, id);
      if (detailLiveTabContentViewSingle == null) {
        break missingId;
      }

      id = R.id.header_panel_live;
      View headerPanelLive = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelLive == null) {
        break missingId;
      }
      // Same two-step pattern as the tab buttons: the id check here only proves the include
      // exists, and binding its contents is left to NewHeaderPanelLiveBinding.
      NewHeaderPanelLiveBinding binding_headerPanelLive = NewHeaderPanelLiveBinding.bind(headerPanelLive);

      id = R.id.include_bb_expanded;
      View includeBbExpanded = ViewBindings.findChildViewById(rootView, id);
      if (includeBbExpanded == null) {
        break missingId;
      }
      // Third include, bound through IncludeBbExpandedCardBinding; a throw here skips
      // layout_calendar_list and layout_match_detail_bundles_option_view.
      IncludeBbExpandedCardBinding binding_includeBbExpanded = IncludeBbExpandedCardBinding.bind(includeBbExpanded);

      id = R.id.layout_calendar_list;
      RelativeLayout layoutCalendarList = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendarList == null) {
        break missingId;
      }

      id = R.id.layout_match_detail_bundles_option_view;
      LinearLayout layoutMatchDetailBundlesOptionView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchDetailBundlesOptionView == null) {
        break missingId;
      }

      // Reached only when every id check passed and all three nested bind calls returned; the root
      // must be a ConstraintLayout for this cast.
      return new NewDetailLiveFragmentBinding((ConstraintLayout) rootView, detailLiveOpptyList,
          detailLiveOpptyListBundlesOptionScroll, binding_detailLiveTabButtons,
          detailLiveTabContentViewSingle, binding_headerPanelLive, binding_includeBbExpanded,
          layoutCalendarList, layoutMatchDetailBundlesOptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
