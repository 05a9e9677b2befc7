/*
 * Gives typed access to the views of the coupon share layout: four value and date TextViews, a
 * win-indicator image and text, an image button, two nested LinearLayouts and a status view, all
 * under a LinearLayout root. An instance comes from inflate, which creates the view tree and hands
 * it to bind, or from bind called directly on a tree already inflated. The bind method resolves
 * the ten children one by one and passes them to the private constructor, so no instance exists
 * with any field unset. The fields are final and public, and callers set text, images and
 * visibility on them directly.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewCouponShareNewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponShareCourseSumValue;

  @NonNull
  public final LinearLayout couponShareLinearLayout;

  @NonNull
  public final TextView couponShareMaybePayoutValue;

  @NonNull
  public final TextView couponShareTotalPayValue;

  @NonNull
  public final AppCompatImageView imageCouponWinIndicator;

  @NonNull
  public final LinearLayout layoutGetApp;

  @NonNull
  public final AppCompatImageButton stsLogoButton;

  @NonNull
  public final TextView textCouponDatetime;

  @NonNull
  public final TextView textCouponWinIndicator;

  @NonNull
  public final View viewShareStatus;

  private NewCouponShareNewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponShareCourseSumValue, @NonNull LinearLayout couponShareLinearLayout,
      @NonNull TextView couponShareMaybePayoutValue, @NonNull TextView couponShareTotalPayValue,
      @NonNull AppCompatImageView imageCouponWinIndicator, @NonNull LinearLayout layoutGetApp,
      @NonNull AppCompatImageButton stsLogoButton, @NonNull TextView textCouponDatetime,
      @NonNull TextView textCouponWinIndicator, @NonNull View viewShareStatus) {
    this.rootView = rootView;
    this.couponShareCourseSumValue = couponShareCourseSumValue;
    this.couponShareLinearLayout = couponShareLinearLayout;
    this.couponShareMaybePayoutValue = couponShareMaybePayoutValue;
    this.couponShareTotalPayValue = couponShareTotalPayValue;
    this.imageCouponWinIndicator = imageCouponWinIndicator;
    this.layoutGetApp = layoutGetApp;
    this.stsLogoButton = stsLogoButton;
    this.textCouponDatetime = textCouponDatetime;
    this.textCouponWinIndicator = textCouponWinIndicator;
    this.viewShareStatus = viewShareStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCouponShareNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither given container layout params nor attached, and the
    // caller places it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCouponShareNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing attachToRoot false lets the inflater build layout params
    // suited to that parent. Attaching is then done only when attachToParent is true, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout._new_coupon_share_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCouponShareNewLayoutBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // Each break leaves the block with id set to the view that was just searched, so the message
    // below names the first absent child in lookup order. For example, if layout_get_app is
    // absent, the four lookups after it are skipped and the error names R.id.layout_get_app.
    missingId: {
      id = R.id.coupon_share_course_sum_value;
      // findChildViewById skips the root itself and searches the views beneath it, so each id must
      // sit on a descendant of rootView.
      TextView couponShareCourseSumValue = ViewBindings.findChildViewById(rootView, id);
      if (couponShareCourseSumValue == null) {
        break missingId;
      }

      id = R.id.coupon_share_linear_layout;
      // This LinearLayout is a descendant found by id, not the root. A view with this id but of
      // another class makes the assignment throw ClassCastException rather than take the
      // missing-view path.
      LinearLayout couponShareLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponShareLinearLayout == null) {
        break missingId;
      }

      id = R.id.coupon_share_maybe_payout_value;
      TextView couponShareMaybePayoutValue = ViewBindings.findChildViewById(rootView, id);
      if (couponShareMaybePayoutValue == null) {
        break missingId;
      }

      id = R.id.coupon_share_total_pay_value;
      TextView couponShareTotalPayValue = ViewBindings.findChildViewById(rootView, id);
      if (couponShareTotalPayValue == null) {
        break missingId;
      }

      id = R.id.image_coupon_win_indicator;
      // The declared types must match the layout's widget classes, for example an
      // AppCompatImageView here and an AppCompatImageButton for stsLogoButton below.
      AppCompatImageView imageCouponWinIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageCouponWinIndicator == null) {
        break missingId;
      }

      id = R.id.layout_get_app;
      LinearLayout layoutGetApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetApp == null) {
        break missingId;
      }

      id = R.id.stsLogoButton;
      AppCompatImageButton stsLogoButton = ViewBindings.findChildViewById(rootView, id);
      if (stsLogoButton == null) {
        break missingId;
      }

      id = R.id.text_coupon_datetime;
      TextView textCouponDatetime = ViewBindings.findChildViewById(rootView, id);
      if (textCouponDatetime == null) {
        break missingId;
      }

      id = R.id.text_coupon_win_indicator;
      TextView textCouponWinIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textCouponWinIndicator == null) {
        break missingId;
      }

      id = R.id.view_share_status;
      // Typed as a plain View, so any widget class carrying this id satisfies the lookup.
      View viewShareStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewShareStatus == null) {
        break missingId;
      }

      // The constructor receives the children in the same order as the fields are declared. The
      // root cast throws if the layout's top element is not a LinearLayout.
      return new NewCouponShareNewLayoutBinding((LinearLayout) rootView, couponShareCourseSumValue,
          couponShareLinearLayout, couponShareMaybePayoutValue, couponShareTotalPayValue,
          imageCouponWinIndicator, layoutGetApp, stsLogoButton, textCouponDatetime,
          textCouponWinIndicator, viewShareStatus);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the
    // NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
