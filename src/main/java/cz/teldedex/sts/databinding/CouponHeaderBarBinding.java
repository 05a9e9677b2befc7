/*
 * Gives typed access to every required child of the coupon header bar layout, so callers can reach
 * those views without looking them up again. inflate builds the layout and passes its root to
 * bind. bind looks up each required child by id in a fixed order and stops at the first one that
 * is absent, throwing an exception that names that id. When all are found, it hands them to the
 * private constructor. The resulting object only holds view references and keeps no other state.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevan.feature.betting.ui.BetslipHeaderStakeWrapper;

import cz.teldedex.sts.R;

public final class CouponHeaderBarBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind sets it to the same object as
   * headerBarWrapper.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View headerBarBg;

  @NonNull
  public final ConstraintLayout headerBarContent;

  @NonNull
  public final AppCompatImageButton couponHeaderBarArrowButton;

  @NonNull
  public final LinearLayout couponHeaderBarArrowLay;

  @NonNull
  public final AppCompatImageButton couponHeaderBarMenuButton;

  @NonNull
  public final FrameLayout couponHeaderBarMenuLay;

  @NonNull
  public final LinearLayout couponHeaderBarOddLay;

  @NonNull
  public final AppCompatImageView couponHeaderBarOddTrend;

  @NonNull
  public final TextView couponHeaderBarOddValue;

  @NonNull
  public final TextView couponHeaderCount;

  @NonNull
  public final FrameLayout couponHeaderMultiwinSwitch;

  @NonNull
  public final AppCompatImageView couponHeaderMultiwinSwitchArrow;

  @NonNull
  public final TextView couponHeaderMultiwinSwitchLabel;

  @NonNull
  public final TextView couponHeaderName;

  /**
   * Declared with the project's own stake view class, so the view under coupon_header_stake must
   * be of that class or bind fails at the assignment.
   */
  @NonNull
  public final BetslipHeaderStakeWrapper couponHeaderStake;

  @NonNull
  public final ImageView fastbetIcon;

  /**
   * Never looked up by id: bind fills it with the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout headerBarWrapper;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Its parameter order differs from the field order, and bind must pass arguments in this
   * parameter order.
   */
  private CouponHeaderBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton couponHeaderBarArrowButton,
      @NonNull LinearLayout couponHeaderBarArrowLay,
      @NonNull AppCompatImageButton couponHeaderBarMenuButton,
      @NonNull FrameLayout couponHeaderBarMenuLay, @NonNull LinearLayout couponHeaderBarOddLay,
      @NonNull AppCompatImageView couponHeaderBarOddTrend,
      @NonNull TextView couponHeaderBarOddValue, @NonNull TextView couponHeaderCount,
      @NonNull FrameLayout couponHeaderMultiwinSwitch,
      @NonNull AppCompatImageView couponHeaderMultiwinSwitchArrow,
      @NonNull TextView couponHeaderMultiwinSwitchLabel, @NonNull TextView couponHeaderName,
      @NonNull BetslipHeaderStakeWrapper couponHeaderStake, @NonNull ImageView fastbetIcon,
      @NonNull View headerBarBg, @NonNull ConstraintLayout headerBarContent,
      @NonNull ConstraintLayout headerBarWrapper) {
    this.rootView = rootView;
    this.couponHeaderBarArrowButton = couponHeaderBarArrowButton;
    this.couponHeaderBarArrowLay = couponHeaderBarArrowLay;
    this.couponHeaderBarMenuButton = couponHeaderBarMenuButton;
    this.couponHeaderBarMenuLay = couponHeaderBarMenuLay;
    this.couponHeaderBarOddLay = couponHeaderBarOddLay;
    this.couponHeaderBarOddTrend = couponHeaderBarOddTrend;
    this.couponHeaderBarOddValue = couponHeaderBarOddValue;
    this.couponHeaderCount = couponHeaderCount;
    this.couponHeaderMultiwinSwitch = couponHeaderMultiwinSwitch;
    this.couponHeaderMultiwinSwitchArrow = couponHeaderMultiwinSwitchArrow;
    this.couponHeaderMultiwinSwitchLabel = couponHeaderMultiwinSwitchLabel;
    this.couponHeaderName = couponHeaderName;
    this.couponHeaderStake = couponHeaderStake;
    this.fastbetIcon = fastbetIcon;
    this.headerBarBg = headerBarBg;
    this.headerBarContent = headerBarContent;
    this.headerBarWrapper = headerBarWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static CouponHeaderBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponHeaderBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attaching it would return the parent
    // instead of the layout's root. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.coupon_header_bar, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only finds views and does not inflate, so it also works on a hierarchy built from this layout
   * elsewhere, for example nested inside the panel layout.
   */
  @NonNull
  public static CouponHeaderBarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below it. A successful
    // pass returns from inside the block, so the code after the block runs only when a view is
    // missing.
    missingId: {
      id = R.id.coupon_header_bar_arrow_button;
      // findChildViewById is generic, so a view of a different class under this id fails with
      // ClassCastException here rather than with the missing-view exception.
      AppCompatImageButton couponHeaderBarArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderBarArrowButton == null) {
        break missingId;
      }

      // Example: if the arrow button is found but coupon_header_bar_arrow_lay is not, id still
      // holds the arrow_lay id at the break, the message names that resource, and no later ids are
      // checked.
      id = R.id.coupon_header_bar_arrow_lay;
      LinearLayout couponHeaderBarArrowLay = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderBarArrowLay == null) {
        break missingId;
      }

      id = R.id.coupon_header_bar_menu_button;
      AppCompatImageButton couponHeaderBarMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderBarMenuButton == null) {
        break missingId;
      }

      id = R.id.coupon_header_bar_menu_lay;
      FrameLayout couponHeaderBarMenuLay = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderBarMenuLay == null) {
        break missingId;
      }

      id = R.id.coupon_header_bar_odd_lay;
      LinearLayout couponHeaderBarOddLay = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderBarOddLay == null) {
        break missingId;
      }

      id = R.id.coupon_header_bar_odd_trend;
      AppCompatImageView couponHeaderBarOddTrend = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderBarOddTrend == null) {
        break missingId;
      }

      id = R.id.coupon_header_bar_odd_value;
      TextView couponHeaderBarOddValue = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderBarOddValue == null) {
        break missingId;
      }

      id = R.id.coupon_header_count;
      TextView couponHeaderCount = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderCount == null) {
        break missingId;
      }

      id = R.id.coupon_header_multiwin_switch;
      FrameLayout couponHeaderMultiwinSwitch = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderMultiwinSwitch == null) {
        break missingId;
      }

      id = R.id.coupon_header_multiwin_switch_arrow;
      AppCompatImageView couponHeaderMultiwinSwitchArrow = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderMultiwinSwitchArrow == null) {
        break missingId;
      }

      id = R.id.coupon_header_multiwin_switch_label;
      TextView couponHeaderMultiwinSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderMultiwinSwitchLabel == null) {
        break missingId;
      }

      id = R.id.coupon_header_name;
      TextView couponHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderName == null) {
        break missingId;
      }

      id = R.id.coupon_header_stake;
      BetslipHeaderStakeWrapper couponHeaderStake = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderStake == null) {
        break missingId;
      }

      id = R.id.fastbetIcon;
      ImageView fastbetIcon = ViewBindings.findChildViewById(rootView, id);
      if (fastbetIcon == null) {
        break missingId;
      }

      id = R.id.header_bar_bg;
      View headerBarBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBarBg == null) {
        break missingId;
      }

      id = R.id.header_bar_content;
      ConstraintLayout headerBarContent = ViewBindings.findChildViewById(rootView, id);
      if (headerBarContent == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById searches the root's
      // children and not the root itself. A root that is not a ConstraintLayout fails with
      // ClassCastException, but only after every child lookup has succeeded.
      ConstraintLayout headerBarWrapper = (ConstraintLayout) rootView;

      return new CouponHeaderBarBinding((ConstraintLayout) rootView, couponHeaderBarArrowButton,
          couponHeaderBarArrowLay, couponHeaderBarMenuButton, couponHeaderBarMenuLay,
          couponHeaderBarOddLay, couponHeaderBarOddTrend, couponHeaderBarOddValue,
          couponHeaderCount, couponHeaderMultiwinSwitch, couponHeaderMultiwinSwitchArrow,
          couponHeaderMultiwinSwitchLabel, couponHeaderName, couponHeaderStake, fastbetIcon,
          headerBarBg, headerBarContent, headerBarWrapper);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
