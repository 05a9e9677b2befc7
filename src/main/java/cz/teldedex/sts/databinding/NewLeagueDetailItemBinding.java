/*
 * Gives typed references to the views of an item layout whose root is a FrameLayout: twenty-three
 * children made up of nine text views, five image views, six linear layouts, a text button, an
 * image button and a nested FrameLayout. Callers get an instance through inflate, which inflates
 * the layout and optionally adds it to a parent, or through bind on an existing view. bind looks
 * each child up in a fixed sequence. It either returns a complete binding or throws naming the
 * first ID it could not find, so holders never see a partly filled binding.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewLeagueDetailItemBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public final fields are assigned once in the constructor and never changed. They point
   * into the view tree, which the binding neither owns nor detaches.
   */
  @NonNull
  public final LinearLayout betBuilderBadge;

  @NonNull
  public final AppCompatImageView contestant2Service;

  @NonNull
  public final AppCompatImageView contestantService;

  @NonNull
  public final TextView contestantText;

  @NonNull
  public final TextView contestantText2;

  @NonNull
  public final AppCompatImageView imageVsportOrder;

  @NonNull
  public final TextView infoNumberText;

  @NonNull
  public final AppCompatImageView itemIconImage;

  @NonNull
  public final LinearLayout layoutContestant2;

  @NonNull
  public final LinearLayout layoutDateTime;

  @NonNull
  public final LinearLayout layoutSportInfo;

  @NonNull
  public final TextView matchDataText;

  @NonNull
  public final LinearLayout matchInfoPanel;

  @NonNull
  public final TextView matchNoteText;

  @NonNull
  public final TextView matchTimeText;

  @NonNull
  public final LinearLayout oddPanel;

  @NonNull
  public final AppCompatButton sideBetsButton;

  @NonNull
  public final AppCompatImageButton statisticsButton;

  @NonNull
  public final TextView textHitDay;

  @NonNull
  public final TextView textSuperOffer;

  @NonNull
  public final TextView textVsportOrder;

  /**
   * A FrameLayout child, separate from the FrameLayout root.
   */
  @NonNull
  public final FrameLayout tooltipContainer;

  @NonNull
  public final AppCompatImageView viewDashboardMatchTimeseparator;

  /**
   * Parameter order must match the argument order in the constructor call at the end of bind.
   * Several parameters share a type (nine TextView, six LinearLayout, five AppCompatImageView), so
   * swapping two of the same type still compiles but wires the wrong view to a field.
   */
  private NewLeagueDetailItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout betBuilderBadge, @NonNull AppCompatImageView contestant2Service,
      @NonNull AppCompatImageView contestantService, @NonNull TextView contestantText,
      @NonNull TextView contestantText2, @NonNull AppCompatImageView imageVsportOrder,
      @NonNull TextView infoNumberText, @NonNull AppCompatImageView itemIconImage,
      @NonNull LinearLayout layoutContestant2, @NonNull LinearLayout layoutDateTime,
      @NonNull LinearLayout layoutSportInfo, @NonNull TextView matchDataText,
      @NonNull LinearLayout matchInfoPanel, @NonNull TextView matchNoteText,
      @NonNull TextView matchTimeText, @NonNull LinearLayout oddPanel,
      @NonNull AppCompatButton sideBetsButton, @NonNull AppCompatImageButton statisticsButton,
      @NonNull TextView textHitDay, @NonNull TextView textSuperOffer,
      @NonNull TextView textVsportOrder, @NonNull FrameLayout tooltipContainer,
      @NonNull AppCompatImageView viewDashboardMatchTimeseparator) {
    this.rootView = rootView;
    this.betBuilderBadge = betBuilderBadge;
    this.contestant2Service = contestant2Service;
    this.contestantService = contestantService;
    this.contestantText = contestantText;
    this.contestantText2 = contestantText2;
    this.imageVsportOrder = imageVsportOrder;
    this.infoNumberText = infoNumberText;
    this.itemIconImage = itemIconImage;
    this.layoutContestant2 = layoutContestant2;
    this.layoutDateTime = layoutDateTime;
    this.layoutSportInfo = layoutSportInfo;
    this.matchDataText = matchDataText;
    this.matchInfoPanel = matchInfoPanel;
    this.matchNoteText = matchNoteText;
    this.matchTimeText = matchTimeText;
    this.oddPanel = oddPanel;
    this.sideBetsButton = sideBetsButton;
    this.statisticsButton = statisticsButton;
    this.textHitDay = textHitDay;
    this.textSuperOffer = textSuperOffer;
    this.textVsportOrder = textVsportOrder;
    this.tooltipContainer = tooltipContainer;
    this.viewDashboardMatchTimeseparator = viewDashboardMatchTimeseparator;
  }

  /**
   * Returns the view bind received, narrowed to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLeagueDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters are not generated for any container. Callers that
    // need parent-aware parameters use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLeagueDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters from
    // parent while still returning the item's own root. When attachToParent is true the root is
    // added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout._new_league_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLeagueDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty-three steps writes id first, then searches below rootView, and breaks out
    // on null. This sequence decides which ID is reported when several are absent.
    missingId: {
      // Example: if every view is present except sideBetsButton and tooltipContainer, the first
      // sixteen lookups succeed, the seventeenth finds nothing, and the exception names
      // sideBetsButton. tooltipContainer is never searched for.
      id = R.id.betBuilderBadge;
      LinearLayout betBuilderBadge = ViewBindings.findChildViewById(rootView, id);
      if (betBuilderBadge == null) {
        break missingId;
      }

      id = R.id.contestant2Service;
      AppCompatImageView contestant2Service = ViewBindings.findChildViewById(rootView, id);
      if (contestant2Service == null) {
        break missingId;
      }

      id = R.id.contestantService;
      AppCompatImageView contestantService = ViewBindings.findChildViewById(rootView, id);
      if (contestantService == null) {
        break missingId;
      }

      id = R.id.contestantText;
      TextView contestantText = ViewBindings.findChildViewById(rootView, id);
      if (contestantText == null) {
        break missingId;
      }

      id = R.id.contestantText2;
      TextView contestantText2 = ViewBindings.findChildViewById(rootView, id);
      if (contestantText2 == null) {
        break missingId;
      }

      id = R.id.image_vsport_order;
      AppCompatImageView imageVsportOrder = ViewBindings.findChildViewById(rootView, id);
      if (imageVsportOrder == null) {
        break missingId;
      }

      id = R.id.infoNumberText;
      TextView infoNumberText = ViewBindings.findChildViewById(rootView, id);
      if (infoNumberText == null) {
        break missingId;
      }

      id = R.id.itemIconImage;
      AppCompatImageView itemIconImage = ViewBindings.findChildViewById(rootView, id);
      if (itemIconImage == null) {
        break missingId;
      }

      id = R.id.layout_contestant_2;
      LinearLayout layoutContestant2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContestant2 == null) {
        break missingId;
      }

      id = R.id.layout_date_time;
      LinearLayout layoutDateTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateTime == null) {
        break missingId;
      }

      id = R.id.layout_sport_info;
      LinearLayout layoutSportInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSportInfo == null) {
        break missingId;
      }

      id = R.id.matchDataText;
      TextView matchDataText = ViewBindings.findChildViewById(rootView, id);
      if (matchDataText == null) {
        break missingId;
      }

      id = R.id.matchInfoPanel;
      LinearLayout matchInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (matchInfoPanel == null) {
        break missingId;
      }

      id = R.id.matchNoteText;
      TextView matchNoteText = ViewBindings.findChildViewById(rootView, id);
      if (matchNoteText == null) {
        break missingId;
      }

      id = R.id.matchTimeText;
      TextView matchTimeText = ViewBindings.findChildViewById(rootView, id);
      if (matchTimeText == null) {
        break missingId;
      }

      id = R.id.oddPanel;
      LinearLayout oddPanel = ViewBindings.findChildViewById(rootView, id);
      if (oddPanel == null) {
        break missingId;
      }

      id = R.id.sideBetsButton;
      // findChildViewById returns a generic view that is cast to the declared type on assignment.
      // A view with this ID but another class therefore raises ClassCastException rather than
      // yielding null.
      AppCompatButton sideBetsButton = ViewBindings.findChildViewById(rootView, id);
      if (sideBetsButton == null) {
        break missingId;
      }

      id = R.id.statisticsButton;
      AppCompatImageButton statisticsButton = ViewBindings.findChildViewById(rootView, id);
      if (statisticsButton == null) {
        break missingId;
      }

      id = R.id.text_hit_day;
      TextView textHitDay = ViewBindings.findChildViewById(rootView, id);
      if (textHitDay == null) {
        break missingId;
      }

      id = R.id.text_super_offer;
      TextView textSuperOffer = ViewBindings.findChildViewById(rootView, id);
      if (textSuperOffer == null) {
        break missingId;
      }

      id = R.id.text_vsport_order;
      TextView textVsportOrder = ViewBindings.findChildViewById(rootView, id);
      if (textVsportOrder == null) {
        break missingId;
      }

      // findChildViewById looks through the root's children and their descendants. The root itself
      // is not matched, so this FrameLayout has to be a separate view from the root.
      id = R.id.tooltipContainer;
      FrameLayout tooltipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainer == null) {
        break missingId;
      }

      id = R.id.view_dashboard_match_timeseparator;
      AppCompatImageView viewDashboardMatchTimeseparator = ViewBindings.findChildViewById(rootView, id);
      if (viewDashboardMatchTimeseparator == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one. The root is cast to
      // FrameLayout, which throws ClassCastException if the item layout's root is another type.
      return new NewLeagueDetailItemBinding((FrameLayout) rootView, betBuilderBadge,
          contestant2Service, contestantService, contestantText, contestantText2,
          imageVsportOrder, infoNumberText, itemIconImage, layoutContestant2, layoutDateTime,
          layoutSportInfo, matchDataText, matchInfoPanel, matchNoteText, matchTimeText, oddPanel,
          sideBetsButton, statisticsButton, textHitDay, textSuperOffer, textVsportOrder,
          tooltipContainer, viewDashboardMatchTimeseparator);
    }
    // Only a break from the block reaches here, with id still set to the lookup that failed; the
    // name comes from the view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
