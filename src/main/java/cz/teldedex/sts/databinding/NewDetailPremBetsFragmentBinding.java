/*
 * Binds the prematch-bets detail screen, a FrameLayout root holding a header panel, a calendar
 * list container, an expandable list view and two included layouts. inflate builds the tree and
 * passes it to bind. bind checks each id in a fixed order and wraps the two included views in
 * their own bindings. The private constructor runs only after every lookup succeeds, so each field
 * of a finished object is set. The first missing id is reported in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.lib.ui.UIExpListView;
import cz.teldedex.sts.R;

public final class NewDetailPremBetsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout headerSeassonPanel;

  /**
   * A nested binding for the included card, so its inner views are reached through this field's
   * own members.
   */
  @NonNull
  public final IncludeBbExpandedCardBinding includeBbExpanded;

  /**
   * Also a nested binding; the included scroll-up layout is reached only through it.
   */
  @NonNull
  public final LayoutButtonScrollupBinding layoutButtonScrollUp;

  @NonNull
  public final ConstraintLayout layoutCalendarList;

  /**
   * A UIExpListView from the cz.teldedex.lib.ui package, found and cast like the platform views
   * here.
   */
  @NonNull
  public final UIExpListView prematchListView;

  private NewDetailPremBetsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout headerSeassonPanel, @NonNull IncludeBbExpandedCardBinding includeBbExpanded,
      @NonNull LayoutButtonScrollupBinding layoutButtonScrollUp,
      @NonNull ConstraintLayout layoutCalendarList, @NonNull UIExpListView prematchListView) {
    this.rootView = rootView;
    this.headerSeassonPanel = headerSeassonPanel;
    this.includeBbExpanded = includeBbExpanded;
    this.layoutButtonScrollUp = layoutButtonScrollUp;
    this.layoutCalendarList = layoutCalendarList;
    this.prematchListView = prematchListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDetailPremBetsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDetailPremBetsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false, so bind receives the
    // screen's own FrameLayout root.
    View root = inflater.inflate(R.layout._new_detail_prem_bets_fragment, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDetailPremBetsFragmentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // The checks run header panel, card, scroll-up button, calendar list and list view in that
    // order, and the first one missing ends the block.
    missingId: {
      id = R.id.header_seasson_panel;
      LinearLayout headerSeassonPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerSeassonPanel == null) {
        break missingId;
      }

      id = R.id.include_bb_expanded;
      View includeBbExpanded = ViewBindings.findChildViewById(rootView, id);
      if (includeBbExpanded == null) {
        break missingId;
      }
      // The card's own bind searches inside the included view and throws for its own missing ids
      // before the scroll-up lookup runs.
      IncludeBbExpandedCardBinding binding_includeBbExpanded = IncludeBbExpandedCardBinding.bind(includeBbExpanded);

      id = R.id.layout_button_scroll_up;
      View layoutButtonScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonScrollUp == null) {
        break missingId;
      }
      // Same pattern as the card: a failure inside the included layout stops bind here, so the
      // calendar list and list view are not checked.
      LayoutButtonScrollupBinding binding_layoutButtonScrollUp = LayoutButtonScrollupBinding.bind(layoutButtonScrollUp);

      id = R.id.layout_calendar_list;
      ConstraintLayout layoutCalendarList = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendarList == null) {
        break missingId;
      }

      id = R.id.prematchListView;
      UIExpListView prematchListView = ViewBindings.findChildViewById(rootView, id);
      if (prematchListView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException after all the
      // lookups have passed.
      return new NewDetailPremBetsFragmentBinding((FrameLayout) rootView, headerSeassonPanel,
          binding_includeBbExpanded, binding_layoutButtonScrollUp, layoutCalendarList,
          prematchListView);
    }
    // For example, a missing list view yields a message ending in ":id/prematchListView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
