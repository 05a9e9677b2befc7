/*
 * Holds direct references to the twenty-four named child views of one layout whose root is a
 * LinearLayout, so callers reach them without repeated lookups. Either inflate overload inflates
 * the tree and passes it to bind. bind looks up each child by id in a fixed order, stops at the
 * first one not found and throws with that id's resource name. It calls the private constructor
 * only when every view is present. The tooltip child is wrapped in its own
 * NewTooltipPopupLayoutBinding instead of being kept as a raw view, and every field is final, so
 * an instance never changes which views it points to.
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

public final class NewSportdetailLiveMacthItemBinding implements ViewBinding {
  /**
   * The root that bind cast to LinearLayout; getRoot returns this same object, typed narrower than
   * ViewBinding's View so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView dashboardMatchDetailLiveIcon;

  @NonNull
  public final AppCompatImageView dashboardMatchDetailNobetBadge;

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
  public final AppCompatImageView imageDashboardMatchTvstream;

  @NonNull
  public final LinearLayout layoutContestantInfo;

  @NonNull
  public final LinearLayout layoutDashboardMatchInfolabel;

  @NonNull
  public final TextView layoutDashboardMatchInfonumber;

  @NonNull
  public final TextView layoutDashboardMatchNote;

  @NonNull
  public final LinearLayout layoutDashboardMatchOdd;

  @NonNull
  public final LinearLayout layoutDashboardMatchRegioninfo;

  /**
   * Unlike the other fields this is a nested binding built from the layout_tooltip view, so the
   * tooltip's own views are reached through it, and its container through layoutTooltip.getRoot().
   */
  @NonNull
  public final NewTooltipPopupLayoutBinding layoutTooltip;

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
  public final TextView textDashboardMatchTime;

  @NonNull
  public final TextView textDashboardMatchTimestate;

  @NonNull
  public final AppCompatImageView viewDashboardMatchTimeseparator;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed a null check before it is assigned here.
   */
  private NewSportdetailLiveMacthItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView dashboardMatchDetailLiveIcon,
      @NonNull AppCompatImageView dashboardMatchDetailNobetBadge,
      @NonNull ConstraintLayout dashboardMatchNoteAndInfonumber,
      @NonNull AppCompatImageView favoritePinImage,
      @NonNull AppCompatImageView imageDashboardMatchContestant1Service,
      @NonNull AppCompatImageView imageDashboardMatchContestant2Service,
      @NonNull AppCompatImageView imageDashboardMatchInfolabel,
      @NonNull AppCompatImageView imageDashboardMatchTvstream,
      @NonNull LinearLayout layoutContestantInfo,
      @NonNull LinearLayout layoutDashboardMatchInfolabel,
      @NonNull TextView layoutDashboardMatchInfonumber,
      @NonNull TextView layoutDashboardMatchNote, @NonNull LinearLayout layoutDashboardMatchOdd,
      @NonNull LinearLayout layoutDashboardMatchRegioninfo,
      @NonNull NewTooltipPopupLayoutBinding layoutTooltip, @NonNull LinearLayout scorePane,
      @NonNull TextView scoreValue1Text, @NonNull TextView scoreValue2Text,
      @NonNull TextView textDashboardMatchContestant1,
      @NonNull TextView textDashboardMatchContestant2,
      @NonNull TextView textDashboardMatchInfolabel, @NonNull TextView textDashboardMatchTime,
      @NonNull TextView textDashboardMatchTimestate,
      @NonNull AppCompatImageView viewDashboardMatchTimeseparator) {
    this.rootView = rootView;
    this.dashboardMatchDetailLiveIcon = dashboardMatchDetailLiveIcon;
    this.dashboardMatchDetailNobetBadge = dashboardMatchDetailNobetBadge;
    this.dashboardMatchNoteAndInfonumber = dashboardMatchNoteAndInfonumber;
    this.favoritePinImage = favoritePinImage;
    this.imageDashboardMatchContestant1Service = imageDashboardMatchContestant1Service;
    this.imageDashboardMatchContestant2Service = imageDashboardMatchContestant2Service;
    this.imageDashboardMatchInfolabel = imageDashboardMatchInfolabel;
    this.imageDashboardMatchTvstream = imageDashboardMatchTvstream;
    this.layoutContestantInfo = layoutContestantInfo;
    this.layoutDashboardMatchInfolabel = layoutDashboardMatchInfolabel;
    this.layoutDashboardMatchInfonumber = layoutDashboardMatchInfonumber;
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
    this.textDashboardMatchTime = textDashboardMatchTime;
    this.textDashboardMatchTimestate = textDashboardMatchTimestate;
    this.viewDashboardMatchTimeseparator = viewDashboardMatchTimeseparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is not attached, so the
   * caller must place getRoot() in a view hierarchy itself.
   */
  @NonNull
  public static NewSportdetailLiveMacthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSportdetailLiveMacthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so it can build layout params that suit it, but
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent;
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout._new_sportdetail_live_macth_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one from inflate; ViewBindings.findChildViewById
   * searches below the root, not the root itself, and rootView must be a LinearLayout or the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static NewSportdetailLiveMacthItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    missingId: {
      // Lookups follow field order, so when several views are absent the error names the earliest;
      // if both favoritePinImage and scorePane are missing, the block is left at favoritePinImage
      // with id still holding R.id.favoritePinImage.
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

      id = R.id.layout_tooltip;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // the nested binding made on the next line.
      View layoutTooltip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTooltip == null) {
        break missingId;
      }
      // The nested bind runs at this point, before the remaining lookups, so anything it throws
      // comes ahead of a missing-view error for scorePane or any view after it.
      NewTooltipPopupLayoutBinding binding_layoutTooltip = NewTooltipPopupLayoutBinding.bind(layoutTooltip);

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

      // Reached only when all twenty-four lookups succeeded; the cast of rootView is unchecked, so
      // a root that is not a LinearLayout fails here after every lookup has already run.
      return new NewSportdetailLiveMacthItemBinding((LinearLayout) rootView,
          dashboardMatchDetailLiveIcon, dashboardMatchDetailNobetBadge,
          dashboardMatchNoteAndInfonumber, favoritePinImage, imageDashboardMatchContestant1Service,
          imageDashboardMatchContestant2Service, imageDashboardMatchInfolabel,
          imageDashboardMatchTvstream, layoutContestantInfo, layoutDashboardMatchInfolabel,
          layoutDashboardMatchInfonumber, layoutDashboardMatchNote, layoutDashboardMatchOdd,
          layoutDashboardMatchRegioninfo, binding_layoutTooltip, scorePane, scoreValue1Text,
          scoreValue2Text, textDashboardMatchContestant1, textDashboardMatchContestant2,
          textDashboardMatchInfolabel, textDashboardMatchTime, textDashboardMatchTimestate,
          viewDashboardMatchTimeseparator);
    }
    // Reached only through a break, with id holding the first id not found; getResourceName gives
    // a name in package:type/entry form, ending in id/scorePane when scorePane was the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view always ends in this exception, which keeps its
    // @NonNull result true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
