/*
 * Holds direct references to the child views of one inflated calendar-item layout, so callers can
 * fill them without repeated lookups. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order. It fails fast with a NullPointerException naming the
 * first id it cannot find, and only after every lookup succeeds builds the binding around the root
 * cast to LinearLayout. The constructor is private, so bind is the only way an instance is made,
 * and the final fields never change afterwards.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewDashboardMacthCalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageDashboardMatchTvstream;

  @NonNull
  public final AppCompatImageView imageDashboardMatchcalendarRegion;

  @NonNull
  public final LinearLayout layoutDashboardMatchRegioninfo;

  @NonNull
  public final TextView textDashboardMatchContestants;

  @NonNull
  public final TextView textDashboardMatchRegion;

  @NonNull
  public final TextView textDashboardMatchSport;

  @NonNull
  public final TextView textDashboardMatchTime;

  @NonNull
  public final TextView textDashboardMatchTimestate;

  @NonNull
  public final AppCompatImageView viewDashboardMatchTimeseparator;

  /**
   * Only stores the views and checks nothing, so every argument being non-null rests on bind.
   * Several parameters share a type (five TextViews, three image views), so a swapped pair here or
   * in the call in bind still compiles but wires the wrong view.
   */
  private NewDashboardMacthCalendarItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageDashboardMatchTvstream,
      @NonNull AppCompatImageView imageDashboardMatchcalendarRegion,
      @NonNull LinearLayout layoutDashboardMatchRegioninfo,
      @NonNull TextView textDashboardMatchContestants, @NonNull TextView textDashboardMatchRegion,
      @NonNull TextView textDashboardMatchSport, @NonNull TextView textDashboardMatchTime,
      @NonNull TextView textDashboardMatchTimestate,
      @NonNull AppCompatImageView viewDashboardMatchTimeseparator) {
    this.rootView = rootView;
    this.imageDashboardMatchTvstream = imageDashboardMatchTvstream;
    this.imageDashboardMatchcalendarRegion = imageDashboardMatchcalendarRegion;
    this.layoutDashboardMatchRegioninfo = layoutDashboardMatchRegioninfo;
    this.textDashboardMatchContestants = textDashboardMatchContestants;
    this.textDashboardMatchRegion = textDashboardMatchRegion;
    this.textDashboardMatchSport = textDashboardMatchSport;
    this.textDashboardMatchTime = textDashboardMatchTime;
    this.textDashboardMatchTimestate = textDashboardMatchTimestate;
    this.viewDashboardMatchTimeseparator = viewDashboardMatchTimeseparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, narrowing the View return type of
    // ViewBinding.getRoot so callers need no cast.
    return rootView;
  }

  @NonNull
  public static NewDashboardMacthCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDashboardMacthCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is always false. With true, LayoutInflater returns the parent rather than the item root, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout._new_dashboard_macth_calendar_item, parent, false);
    // Attaching is done by hand instead, so a true flag with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDashboardMacthCalendarItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break still leaves it holding the id that
      // failed. For example, if the time text is absent, id equals R.id.text_dashboard_match_time
      // and the six earlier lookups have already passed.
      id = R.id.image_dashboard_match_tvstream;
      AppCompatImageView imageDashboardMatchTvstream = ViewBindings.findChildViewById(rootView, id);
      if (imageDashboardMatchTvstream == null) {
        break missingId;
      }

      id = R.id.image_dashboard_matchcalendar_region;
      AppCompatImageView imageDashboardMatchcalendarRegion = ViewBindings.findChildViewById(rootView, id);
      if (imageDashboardMatchcalendarRegion == null) {
        break missingId;
      }

      id = R.id.layout_dashboard_match_regioninfo;
      LinearLayout layoutDashboardMatchRegioninfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashboardMatchRegioninfo == null) {
        break missingId;
      }

      id = R.id.text_dashboard_match_contestants;
      TextView textDashboardMatchContestants = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardMatchContestants == null) {
        break missingId;
      }

      id = R.id.text_dashboard_match_region;
      TextView textDashboardMatchRegion = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardMatchRegion == null) {
        break missingId;
      }

      id = R.id.text_dashboard_match_sport;
      TextView textDashboardMatchSport = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardMatchSport == null) {
        break missingId;
      }

      id = R.id.text_dashboard_match_time;
      TextView textDashboardMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardMatchTime == null) {
        break missingId;
      }

      id = R.id.text_dashboard_match_timestate;
      TextView textDashboardMatchTimestate = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardMatchTimestate == null) {
        break missingId;
      }

      id = R.id.view_dashboard_match_timeseparator;
      AppCompatImageView viewDashboardMatchTimeseparator = ViewBindings.findChildViewById(rootView, id);
      if (viewDashboardMatchTimeseparator == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new NewDashboardMacthCalendarItemBinding((LinearLayout) rootView,
          imageDashboardMatchTvstream, imageDashboardMatchcalendarRegion,
          layoutDashboardMatchRegioninfo, textDashboardMatchContestants, textDashboardMatchRegion,
          textDashboardMatchSport, textDashboardMatchTime, textDashboardMatchTimestate,
          viewDashboardMatchTimeseparator);
    }
    // getResourceName gives the full package:id/entry form for the message, and throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
