/*
 * Binds the views of R.layout._new_dashboard_fragment_kiosk into one object of typed, final
 * fields. Both inflate overloads lead into bind. bind looks up seven children of the root in a
 * fixed order and passes them to the private constructor; an absent child stops construction with
 * a NullPointerException naming its id. Compared with NewDashboardFragmentBinding, it has no
 * skeleton sub-bindings and no shimmer container, so its lookups end at pinnedTooltip.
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

import cz.teldedex.lib.ui.UIExpListView;
import cz.teldedex.sts.R;
import cz.teldedex.sts.gui.view.TooltipWrapper;

public final class NewDashboardFragmentKioskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView dashboardMatchCalendarListview;

  @NonNull
  public final UIExpListView dashboardMatchListview;

  @NonNull
  public final HorizontalScrollView dashboardScrollview;

  @NonNull
  public final EmptyPinnedSectionWrapper emptyPinnedSection;

  @NonNull
  public final LinearLayout layoutInfoSnackBar;

  @NonNull
  public final LinearLayout layoutScrollSportList;

  @NonNull
  public final TooltipWrapper pinnedTooltip;

  /**
   * Called only from bind, once all seven lookups have returned views.
   */
  private NewDashboardFragmentKioskBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView dashboardMatchCalendarListview,
      @NonNull UIExpListView dashboardMatchListview,
      @NonNull HorizontalScrollView dashboardScrollview,
      @NonNull EmptyPinnedSectionWrapper emptyPinnedSection,
      @NonNull LinearLayout layoutInfoSnackBar, @NonNull LinearLayout layoutScrollSportList,
      @NonNull TooltipWrapper pinnedTooltip) {
    this.rootView = rootView;
    this.dashboardMatchCalendarListview = dashboardMatchCalendarListview;
    this.dashboardMatchListview = dashboardMatchListview;
    this.dashboardScrollview = dashboardScrollview;
    this.emptyPinnedSection = emptyPinnedSection;
    this.layoutInfoSnackBar = layoutInfoSnackBar;
    this.layoutScrollSportList = layoutScrollSportList;
    this.pinnedTooltip = pinnedTooltip;
  }

  /**
   * Returns the root as a RelativeLayout, the class bind casts it to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not applied until it is added
   * to a container.
   */
  @NonNull
  public static NewDashboardFragmentKioskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, with parent supplying the layout parameters, then attaches by hand if
   * asked; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static NewDashboardFragmentKioskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_dashboard_fragment_kiosk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDashboardFragmentKioskBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // The block exits through break with id set to the failing lookup; if emptyPinnedSection is
    // missing, three lookups succeed first and id holds R.id.emptyPinnedSection.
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

      // Casting assumes the kiosk layout's root is a RelativeLayout; otherwise a
      // ClassCastException occurs after every child was found.
      return new NewDashboardFragmentKioskBinding((RelativeLayout) rootView,
          dashboardMatchCalendarListview, dashboardMatchListview, dashboardScrollview,
          emptyPinnedSection, layoutInfoSnackBar, layoutScrollSportList, pinnedTooltip);
    }
    // Only reached by break; the resource name lets the message identify the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
