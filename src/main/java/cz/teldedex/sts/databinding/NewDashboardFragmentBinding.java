/*
 * Wraps the views of R.layout._new_dashboard_fragment in one object, so callers reach each child
 * through a typed field instead of repeated lookups. Both inflate overloads end in bind. bind
 * resolves ten children of the root in a fixed order, wraps the two skeleton sub-layouts in their
 * own binding objects and hands everything to the private constructor. Every field is final, so
 * one binding always describes one view tree; inflating again yields a new tree and a new binding.
 * An absent required child stops construction with a NullPointerException naming its id.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevan.sportsbook.choice.gui.live.components.EmptyPinnedSectionWrapper;
import com.facebook.shimmer.ShimmerFrameLayout;

import cz.teldedex.lib.ui.UIExpListView;
import cz.teldedex.sts.R;
import cz.teldedex.sts.gui.view.TooltipWrapper;

public final class NewDashboardFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView dashboardMatchCalendarListview;

  @NonNull
  public final UIExpListView dashboardMatchListview;

  @NonNull
  public final HorizontalScrollView dashboardScrollview;

  /**
   * Holds a nested binding rather than a view: the included skeleton layout is reached through its
   * fields, and its root through its getRoot.
   */
  @NonNull
  public final NewSkeletonLivePopularneBinding dashboardShimmerviewPopularne;

  /**
   * Same arrangement as dashboardShimmerviewPopularne, for the sport skeleton sub-layout.
   */
  @NonNull
  public final NewSkeletonLiveSportBinding dashboardShimmerviewSport;

  @NonNull
  public final EmptyPinnedSectionWrapper emptyPinnedSection;

  @NonNull
  public final LinearLayout layoutInfoSnackBar;

  @NonNull
  public final LinearLayout layoutScrollSportList;

  @NonNull
  public final TooltipWrapper pinnedTooltip;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaches it null.
   */
  private NewDashboardFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView dashboardMatchCalendarListview,
      @NonNull UIExpListView dashboardMatchListview,
      @NonNull HorizontalScrollView dashboardScrollview,
      @NonNull NewSkeletonLivePopularneBinding dashboardShimmerviewPopularne,
      @NonNull NewSkeletonLiveSportBinding dashboardShimmerviewSport,
      @NonNull EmptyPinnedSectionWrapper emptyPinnedSection,
      @NonNull LinearLayout layoutInfoSnackBar, @NonNull LinearLayout layoutScrollSportList,
      @NonNull TooltipWrapper pinnedTooltip, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.dashboardMatchCalendarListview = dashboardMatchCalendarListview;
    this.dashboardMatchListview = dashboardMatchListview;
    this.dashboardScrollview = dashboardScrollview;
    this.dashboardShimmerviewPopularne = dashboardShimmerviewPopularne;
    this.dashboardShimmerviewSport = dashboardShimmerviewSport;
    this.emptyPinnedSection = emptyPinnedSection;
    this.layoutInfoSnackBar = layoutInfoSnackBar;
    this.layoutScrollSportList = layoutScrollSportList;
    this.pinnedTooltip = pinnedTooltip;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  /**
   * Typed as RelativeLayout because bind casts the root to that class before storing it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout parameters are not applied until it is
   * added to a container.
   */
  @NonNull
  public static NewDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached, passing parent only so the root's layout parameters are built for
   * that container, then adds the root itself when attachToParent is true; in that case parent
   * must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static NewDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDashboardFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; for example, if dashboard_scrollview is absent, the two earlier lookups pass, id is
    // left at R.id.dashboard_scrollview and the message names it.
    missingId: {
      id = R.id.dashboard_matchCalendar_listview;
      ListView dashboardMatchCalendarListview = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMatchCalendarListview == null) {
        break missingId;
      }

      id = R.id.dashboard_match_listview;
      UIExpListView dashboardMatchListview = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMatchListview == null) {
        break missingId;
      }

      id = R.id.dashboard_scrollview;
      HorizontalScrollView dashboardScrollview = ViewBindings.findChildViewById(rootView, id);
      if (dashboardScrollview == null) {
        break missingId;
      }

      id = R.id.dashboard_shimmerview_popularne;
      // Found as a plain View because it is handed to NewSkeletonLivePopularneBinding.bind, which
      // builds the nested binding from it.
      View dashboardShimmerviewPopularne = ViewBindings.findChildViewById(rootView, id);
      if (dashboardShimmerviewPopularne == null) {
        break missingId;
      }
      NewSkeletonLivePopularneBinding binding_dashboardShimmerviewPopularne = NewSkeletonLivePopularneBinding.bind(dashboardShimmerviewPopularne);

      id = R.id.dashboard_shimmerview_sport;
      View dashboardShimmerviewSport = ViewBindings.findChildViewById(rootView, id);
      if (dashboardShimmerviewSport == null) {
        break missingId;
      }
      NewSkeletonLiveSportBinding binding_dashboardShimmerviewSport = NewSkeletonLiveSportBinding.bind(dashboardShimmerviewSport);

      id = R.id.emptyPinnedSection;
      EmptyPinnedSectionWrapper emptyPinnedSection = ViewBindings.findChildViewById(rootView, id);
      if (emptyPinnedSection == null) {
        break missingId;
      }

      id = R.id.layout_info_snack_bar;
      LinearLayout layoutInfoSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoSnackBar == null) {
        break missingId;
      }

      id = R.id.layout_scroll_sport_list;
      LinearLayout layoutScrollSportList = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollSportList == null) {
        break missingId;
      }

      id = R.id.pinnedTooltip;
      TooltipWrapper pinnedTooltip = ViewBindings.findChildViewById(rootView, id);
      if (pinnedTooltip == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; another root class raises a
      // ClassCastException here, after all lookups have passed.
      return new NewDashboardFragmentBinding((RelativeLayout) rootView,
          dashboardMatchCalendarListview, dashboardMatchListview, dashboardScrollview,
          binding_dashboardShimmerviewPopularne, binding_dashboardShimmerviewSport,
          emptyPinnedSection, layoutInfoSnackBar, layoutScrollSportList, pinnedTooltip,
          shimmerViewContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
