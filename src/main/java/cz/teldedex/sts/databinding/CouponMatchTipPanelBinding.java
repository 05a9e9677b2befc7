/*
 * Gives typed access to the views of the coupon_match_tip_panel layout: the root LinearLayout and
 * seventeen descendants found by ID. The root is exposed both through getRoot and as
 * couponAkoOddsItem. Both inflate overloads inflate the layout detached, optionally add it to a
 * parent, and pass the view to bind, which is the only code that constructs an instance. bind
 * checks each ID in turn and builds the object only when all are present; the first absent one
 * ends binding with a NullPointerException that names it. Besides platform widgets, the tree holds
 * a CardView, AppCompatImageView icons and one UIText.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.lib.ui.UIText;
import cz.teldedex.sts.R;

public final class CouponMatchTipPanelBinding implements ViewBinding {
  /**
   * Same object as couponAkoOddsItem; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalText;

  /**
   * Not looked up by ID: bind casts the root view itself into this field.
   */
  @NonNull
  public final LinearLayout couponAkoOddsItem;

  @NonNull
  public final AppCompatImageView couponDeleteImage;

  @NonNull
  public final AppCompatImageView dashboardMatchDetailLiveIcon;

  /**
   * Typed as CardView, so the view with ID icon_virtual_sport must be that class or a subclass,
   * otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final CardView iconVirtualSport;

  @NonNull
  public final AppCompatImageView imageOddIndicator;

  @NonNull
  public final TextView matchContestants;

  /**
   * Plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View matchInfoSeparator;

  @NonNull
  public final FrameLayout oddsChange;

  @NonNull
  public final TextView oddsName;

  @NonNull
  public final TextView oddsUnavailable;

  /**
   * Of the library type UIText; bind's lookup requires the view with ID oddsValue to be an
   * instance of it.
   */
  @NonNull
  public final UIText oddsValue;

  @NonNull
  public final TextView opptyName;

  @NonNull
  public final AppCompatImageView sportIcon;

  @NonNull
  public final TextView textDashboardCurrentScore;

  @NonNull
  public final TextView textDashboardMatchTime;

  @NonNull
  public final TextView textHitDay;

  @NonNull
  public final TextView textSuperOffert;

  /**
   * Private; bind is its only caller and passes the root twice, as rootView and as
   * couponAkoOddsItem.
   */
  private CouponMatchTipPanelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalText, @NonNull LinearLayout couponAkoOddsItem,
      @NonNull AppCompatImageView couponDeleteImage,
      @NonNull AppCompatImageView dashboardMatchDetailLiveIcon, @NonNull CardView iconVirtualSport,
      @NonNull AppCompatImageView imageOddIndicator, @NonNull TextView matchContestants,
      @NonNull View matchInfoSeparator, @NonNull FrameLayout oddsChange,
      @NonNull TextView oddsName, @NonNull TextView oddsUnavailable, @NonNull UIText oddsValue,
      @NonNull TextView opptyName, @NonNull AppCompatImageView sportIcon,
      @NonNull TextView textDashboardCurrentScore, @NonNull TextView textDashboardMatchTime,
      @NonNull TextView textHitDay, @NonNull TextView textSuperOffert) {
    this.rootView = rootView;
    this.additionalText = additionalText;
    this.couponAkoOddsItem = couponAkoOddsItem;
    this.couponDeleteImage = couponDeleteImage;
    this.dashboardMatchDetailLiveIcon = dashboardMatchDetailLiveIcon;
    this.iconVirtualSport = iconVirtualSport;
    this.imageOddIndicator = imageOddIndicator;
    this.matchContestants = matchContestants;
    this.matchInfoSeparator = matchInfoSeparator;
    this.oddsChange = oddsChange;
    this.oddsName = oddsName;
    this.oddsUnavailable = oddsUnavailable;
    this.oddsValue = oddsValue;
    this.opptyName = opptyName;
    this.sportIcon = sportIcon;
    this.textDashboardCurrentScore = textDashboardCurrentScore;
    this.textDashboardMatchTime = textDashboardMatchTime;
    this.textHitDay = textHitDay;
    this.textSuperOffert = textSuperOffert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the returned root has no layout parameters
   * until it is added to a parent.
   */
  @NonNull
  public static CouponMatchTipPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponMatchTipPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than the parent; a
    // non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.coupon_match_tip_panel, parent, false);
    // Attaching with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast is done inside the lookup block, after the first lookup, so a missing
   * additionalText is reported before a wrong root type is.
   */
  @NonNull
  public static CouponMatchTipPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the failed lookup;
    // for example, if only text_hit_day is absent, all earlier checks pass and id equals
    // R.id.text_hit_day when the block exits.
    missingId: {
      id = R.id.additionalText;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and the assignment casts the result, so a view of another class under this ID
      // throws ClassCastException.
      TextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only once
      // additionalText has been found.
      LinearLayout couponAkoOddsItem = (LinearLayout) rootView;

      id = R.id.coupon_delete_image;
      AppCompatImageView couponDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (couponDeleteImage == null) {
        break missingId;
      }

      id = R.id.dashboard_match_detail_live_icon;
      AppCompatImageView dashboardMatchDetailLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMatchDetailLiveIcon == null) {
        break missingId;
      }

      id = R.id.icon_virtual_sport;
      CardView iconVirtualSport = ViewBindings.findChildViewById(rootView, id);
      if (iconVirtualSport == null) {
        break missingId;
      }

      id = R.id.imageOddIndicator;
      AppCompatImageView imageOddIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageOddIndicator == null) {
        break missingId;
      }

      id = R.id.matchContestants;
      TextView matchContestants = ViewBindings.findChildViewById(rootView, id);
      if (matchContestants == null) {
        break missingId;
      }

      id = R.id.match_info_separator;
      View matchInfoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (matchInfoSeparator == null) {
        break missingId;
      }

      id = R.id.oddsChange;
      FrameLayout oddsChange = ViewBindings.findChildViewById(rootView, id);
      if (oddsChange == null) {
        break missingId;
      }

      id = R.id.oddsName;
      TextView oddsName = ViewBindings.findChildViewById(rootView, id);
      if (oddsName == null) {
        break missingId;
      }

      id = R.id.oddsUnavailable;
      TextView oddsUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (oddsUnavailable == null) {
        break missingId;
      }

      id = R.id.oddsValue;
      // The cast by assignment is to UIText, so the view with this ID must be one.
      UIText oddsValue = ViewBindings.findChildViewById(rootView, id);
      if (oddsValue == null) {
        break missingId;
      }

      id = R.id.opptyName;
      TextView opptyName = ViewBindings.findChildViewById(rootView, id);
      if (opptyName == null) {
        break missingId;
      }

      id = R.id.sportIcon;
      AppCompatImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.text_dashboard_current_score;
      TextView textDashboardCurrentScore = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardCurrentScore == null) {
        break missingId;
      }

      id = R.id.text_dashboard_match_time;
      TextView textDashboardMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardMatchTime == null) {
        break missingId;
      }

      id = R.id.text_hit_day;
      TextView textHitDay = ViewBindings.findChildViewById(rootView, id);
      if (textHitDay == null) {
        break missingId;
      }

      id = R.id.text_super_offert;
      TextView textSuperOffert = ViewBindings.findChildViewById(rootView, id);
      if (textSuperOffert == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the repeated cast of rootView cannot
      // fail after the earlier one.
      return new CouponMatchTipPanelBinding((LinearLayout) rootView, additionalText,
          couponAkoOddsItem, couponDeleteImage, dashboardMatchDetailLiveIcon, iconVirtualSport,
          imageOddIndicator, matchContestants, matchInfoSeparator, oddsChange, oddsName,
          oddsUnavailable, oddsValue, opptyName, sportIcon, textDashboardCurrentScore,
          textDashboardMatchTime, textHitDay, textSuperOffert);
    }
    // Reached only by a break; getResourceName maps id to its full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with that name, e.g. one ending in id/oddsValue when that view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
