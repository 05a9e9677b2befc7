/*
 * Holds direct references to the child views of one inflated match-item layout, including a nested
 * binding for an embedded tooltip layout. Both inflate overloads end in bind, which resolves the
 * required children one by one in a fixed order. It stops at the first missing id and reports it
 * through a NullPointerException, and on success wraps the LinearLayout root and all twenty-seven
 * children in a binding. The nested tooltip binding is created in the middle of that sequence, so
 * its own checks run before the later lookups. The constructor is private and the fields are
 * final, so a binding is built only through bind and never rewired.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewDashboardMacthItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView dashboardMatchDetailLiveIcon;

  @NonNull
  public final AppCompatImageView dashboardMatchDetailNobetBadge;

  /**
   * A ConstraintLayout container, unlike the other layout fields, which are LinearLayouts.
   */
  @NonNull
  public final ConstraintLayout dashboardMatchNoteAndInfonumber;

  @NonNull
  public final AppCompatImageView favoritePinImage;

  @NonNull
  public final AppCompatImageView imageDashboardMatchContestant1Service;

  @NonNull
  public final AppCompatImageView imageDashboardMatchContestant2Service;

  @NonNull
  public final AppCompatImageView imageDashboardMatchInfolabel;

  @NonNull
  public final AppCompatImageView imageDashboardMatchRegion;

  @NonNull
  public final AppCompatImageView imageDashboardMatchTvstream;

  @NonNull
  public final LinearLayout layoutContestantInfo;

  @NonNull
  public final LinearLayout layoutDashboardMatchInfolabel;

  /**
   * Declared and found as a TextView, so text can be set on it directly.
   */
  @NonNull
  public final TextView layoutDashboardMatchInfonumber;

  @NonNull
  public final LinearLayout layoutDashboardMatchLeagueInfo;

  /**
   * Also a TextView, found the same way.
   */
  @NonNull
  public final TextView layoutDashboardMatchNote;

  @NonNull
  public final LinearLayout layoutDashboardMatchOdd;

  @NonNull
  public final LinearLayout layoutDashboardMatchRegioninfo;

  /**
   * Holds a binding over the embedded tooltip view rather than the view itself; that view is
   * reachable through this binding.
   */
  @NonNull
  public final NewTooltipPopupLayoutBinding layoutTooltip;

  /**
   * Holds the two score texts below; each of the three is looked up separately from the item root,
   * not from this pane.
   */
  @NonNull
  public final LinearLayout scorePane;

  @NonNull
  public final TextView scoreValue1Text;

  @NonNull
  public final TextView scoreValue2Text;

  @NonNull
  public final TextView textDashboardMatchContestant1;

  @NonNull
  public final TextView textDashboardMatchContestant2;

  @NonNull
  public final TextView textDashboardMatchInfolabel;

  @NonNull
  public final TextView textDashboardMatchRegion;

  @NonNull
  public final TextView textDashboardMatchTime;

  @NonNull
  public final TextView textDashboardMatchTimestate;

  @NonNull
  public final AppCompatImageView viewDashboardMatchTimeseparator;

  /**
   * Only assigns, with no checks; non-null arguments are guaranteed by bind. The arguments are
   * positional and many share a type (eleven TextViews, eight image views, seven LinearLayouts),
   * so an order slip here or in the call in bind compiles but binds the wrong view.
   */
  private NewDashboardMacthItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView dashboardMatchDetailLiveIcon,
      @NonNull AppCompatImageView dashboardMatchDetailNobetBadge,
      @NonNull ConstraintLayout dashboardMatchNoteAndInfonumber,
      @NonNull AppCompatImageView favoritePinImage,
      @NonNull AppCompatImageView imageDashboardMatchContestant1Service,
      @NonNull AppCompatImageView imageDashboardMatchContestant2Service,
      @NonNull AppCompatImageView imageDashboardMatchInfolabel,
      @NonNull AppCompatImageView imageDashboardMatchRegion,
      @NonNull AppCompatImageView imageDashboardMatchTvstream,
      @NonNull LinearLayout layoutContestantInfo,
      @NonNull LinearLayout layoutDashboardMatchInfolabel,
      @NonNull TextView layoutDashboardMatchInfonumber,
      @NonNull LinearLayout layoutDashboardMatchLeagueInfo,
      @NonNull TextView layoutDashboardMatchNote, @NonNull LinearLayout layoutDashboardMatchOdd,
      @NonNull LinearLayout layoutDashboardMatchRegioninfo,
      @NonNull NewTooltipPopupLayoutBinding layoutTooltip, @NonNull LinearLayout scorePane,
      @NonNull TextView scoreValue1Text, @NonNull TextView scoreValue2Text,
      @NonNull TextView textDashboardMatchContestant1,
      @NonNull TextView textDashboardMatchContestant2,
      @NonNull TextView textDashboardMatchInfolabel, @NonNull TextView textDashboardMatchRegion,
      @NonNull TextView textDashboardMatchTime, @NonNull TextView textDashboardMatchTimestate,
      @NonNull AppCompatImageView viewDashboardMatchTimeseparator) {
    this.rootView = rootView;
    this.dashboardMatchDetailLiveIcon = dashboardMatchDetailLiveIcon;
    this.dashboardMatchDetailNobetBadge = dashboardMatchDetailNobetBadge;
    this.dashboardMatchNoteAndInfonumber = dashboardMatchNoteAndInfonumber;
    this.favoritePinImage = favoritePinImage;
    this.imageDashboardMatchContestant1Service = imageDashboardMatchContestant1Service;
    this.imageDashboardMatchContestant2Service = imageDashboardMatchContestant2Service;
    this.imageDashboardMatchInfolabel = imageDashboardMatchInfolabel;
    this.imageDashboardMatchRegion = imageDashboardMatchRegion;
    this.imageDashboardMatchTvstream = imageDashboardMatchTvstream;
    this.layoutContestantInfo = layoutContestantInfo;
    this.layoutDashboardMatchInfolabel = layoutDashboardMatchInfolabel;
    this.layoutDashboardMatchInfonumber = layoutDashboardMatchInfonumber;
    this.layoutDashboardMatchLeagueInfo = layoutDashboardMatchLeagueInfo;
    this.layoutDashboardMatchNote = layoutDashboardMatchNote;
    this.layoutDashboardMatchOdd = layoutDashboardMatchOdd;
    this.layoutDashboardMatchRegioninfo = layoutDashboardMatchRegioninfo;
    this.layoutTooltip = layoutTooltip;
    this.scorePane = scorePane;
    this.scoreValue1Text = scoreValue1Text;
    this.scoreValue2Text = scoreValue2Text;
    this.textDashboardMatchContestant1 = textDashboardMatchContestant1;
    this.textDashboardMatchContestant2 = textDashboardMatchContestant2;
    this.textDashboardMatchInfolabel = textDashboardMatchInfolabel;
    this.textDashboardMatchRegion = textDashboardMatchRegion;
    this.textDashboardMatchTime = textDashboardMatchTime;
    this.textDashboardMatchTimestate = textDashboardMatchTimestate;
    this.viewDashboardMatchTimeseparator = viewDashboardMatchTimeseparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast and stored, narrowing ViewBinding's View return
    // type.
    return rootView;
  }

  @NonNull
  public static NewDashboardMacthItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDashboardMacthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because with true LayoutInflater returns the parent instead of
    // the inflated item. The parent is still passed so the root receives layout params generated
    // for it.
    View root = inflater.inflate(R.layout._new_dashboard_macth_item, parent, false);
    // Manual attach: a true flag requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDashboardMacthItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    missingId: {
      // Each lookup sets id first, so after a break id names the failing view. The fixed order
      // decides which id is reported when several are missing. For example, if both the live icon
      // and the score texts are absent, only the live icon's id appears, because the block leaves
      // at the first failure.
      id = R.id.dashboard_match_detail_live_icon;
      AppCompatImageView dashboardMatchDetailLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMatchDetailLiveIcon == null) {
        break missingId;
      }

      id = R.id.dashboard_match_detail_nobet_badge;
      AppCompatImageView dashboardMatchDetailNobetBadge = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMatchDetailNobetBadge == null) {
        break missingId;
      }

      id = R.id.dashboard_match_note_and_infonumber;
      ConstraintLayout dashboardMatchNoteAndInfonumber = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMatchNoteAndInfonumber == null) {
        break missingId;
      }

      id = R.id.favoritePinImage;
      AppCompatImageView favoritePinImage = ViewBindings.findChildViewById(rootView, id);
      if (favoritePinImage == null) {
        break missingId;
      }

      id = R.id.image_dashboard_match_contestant1_service;
      AppCompatImageView imageDashboardMatchContestant1Service = ViewBindings.findChildViewById(rootView, id);
      if (imageDashboardMatchContestant1Service == null) {
        break missingId;
      }

      id = R.id.image_dashboard_match_contestant2_service;
      AppCompatImageView imageDashboardMatchContestant2Service = ViewBindings.findChildViewById(rootView, id);
      if (imageDashboardMatchContestant2Service == null) {
        break missingId;
      }

      id = R.id.image_dashboard_match_infolabel;
      AppCompatImageView imageDashboardMatchInfolabel = ViewBindings.findChildViewById(rootView, id);
      if (imageDashboardMatchInfolabel == null) {
        break missingId;
      }

      id = R.id.image_dashboard_match_region;
      AppCompatImageView imageDashboardMatchRegion = ViewBindings.findChildViewById(rootView, id);
      if (imageDashboardMatchRegion == null) {
        break missingId;
      }

      id = R.id.image_dashboard_match_tvstream;
      AppCompatImageView imageDashboardMatchTvstream = ViewBindings.findChildViewById(rootView, id);
      if (imageDashboardMatchTvstream == null) {
        break missingId;
      }

      id = R.id.layout_contestant_info;
      LinearLayout layoutContestantInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutContestantInfo == null) {
        break missingId;
      }

      id = R.id.layout_dashboard_match_infolabel;
      LinearLayout layoutDashboardMatchInfolabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashboardMatchInfolabel == null) {
        break missingId;
      }

      id = R.id.layout_dashboard_match_infonumber;
      TextView layoutDashboardMatchInfonumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashboardMatchInfonumber == null) {
        break missingId;
      }

      id = R.id.layout_dashboard_match_league_info;
      LinearLayout layoutDashboardMatchLeagueInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashboardMatchLeagueInfo == null) {
        break missingId;
      }

      id = R.id.layout_dashboard_match_note;
      TextView layoutDashboardMatchNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashboardMatchNote == null) {
        break missingId;
      }

      id = R.id.layout_dashboard_match_odd;
      LinearLayout layoutDashboardMatchOdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashboardMatchOdd == null) {
        break missingId;
      }

      id = R.id.layout_dashboard_match_regioninfo;
      LinearLayout layoutDashboardMatchRegioninfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashboardMatchRegioninfo == null) {
        break missingId;
      }

      // Found as a plain View because only a nested binding is kept for it.
      id = R.id.layout_tooltip;
      View layoutTooltip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTooltip == null) {
        break missingId;
      }
      // Binds the tooltip's own children within the found view's subtree. Anything that call
      // throws propagates straight out of this method, bypassing the missing-id message below, and
      // happens before scorePane and later ids are checked.
      NewTooltipPopupLayoutBinding bindingLayoutTooltip = NewTooltipPopupLayoutBinding.bind(layoutTooltip);

      id = R.id.scorePane;
      LinearLayout scorePane = ViewBindings.findChildViewById(rootView, id);
      if (scorePane == null) {
        break missingId;
      }

      id = R.id.scoreValue1Text;
      TextView scoreValue1Text = ViewBindings.findChildViewById(rootView, id);
      if (scoreValue1Text == null) {
        break missingId;
      }

      id = R.id.scoreValue2Text;
      TextView scoreValue2Text = ViewBindings.findChildViewById(rootView, id);
      if (scoreValue2Text == null) {
        break missingId;
      }

      id = R.id.text_dashboard_match_contestant1;
      TextView textDashboardMatchContestant1 = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardMatchContestant1 == null) {
        break missingId;
      }

      id = R.id.text_dashboard_match_contestant2;
      TextView textDashboardMatchContestant2 = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardMatchContestant2 == null) {
        break missingId;
      }

      id = R.id.text_dashboard_match_infolabel;
      TextView textDashboardMatchInfolabel = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardMatchInfolabel == null) {
        break missingId;
      }

      id = R.id.text_dashboard_match_region;
      TextView textDashboardMatchRegion = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardMatchRegion == null) {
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

      // Reached only after all twenty-seven lookups and the tooltip binding succeed. The cast
      // throws ClassCastException if the layout root is not a LinearLayout. The tooltip is passed
      // as its binding, not as the raw view.
      return new NewDashboardMacthItemBinding((LinearLayout) rootView, dashboardMatchDetailLiveIcon,
          dashboardMatchDetailNobetBadge, dashboardMatchNoteAndInfonumber, favoritePinImage,
          imageDashboardMatchContestant1Service, imageDashboardMatchContestant2Service,
          imageDashboardMatchInfolabel, imageDashboardMatchRegion, imageDashboardMatchTvstream,
          layoutContestantInfo, layoutDashboardMatchInfolabel, layoutDashboardMatchInfonumber,
          layoutDashboardMatchLeagueInfo, layoutDashboardMatchNote, layoutDashboardMatchOdd,
          layoutDashboardMatchRegioninfo, bindingLayoutTooltip, scorePane, scoreValue1Text,
          scoreValue2Text, textDashboardMatchContestant1, textDashboardMatchContestant2,
          textDashboardMatchInfolabel, textDashboardMatchRegion, textDashboardMatchTime,
          textDashboardMatchTimestate, viewDashboardMatchTimeseparator);
    }
    // getResourceName yields the full package:id/entry name for the message, and throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
