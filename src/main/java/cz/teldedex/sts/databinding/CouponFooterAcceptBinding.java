/*
 * Binds the coupon_footer_accept layout: a LinearLayout root holding an accept-changes switch with
 * its label and wrappers, a click-message label, a total odds value, an odds indicator image, four
 * switch animation images and another text view. bind looks up fourteen children by id, one after
 * another. The fifteenth field, couponFooterAcceptAllLay, is the root itself. The binding is built
 * only when every lookup succeeds; otherwise the first missing id in order is reported. inflate
 * creates the tree and passes it to bind.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponFooterAcceptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout couponAcceptChangesLay;

  /**
   * Typed as SwitchCompat. A view of an unrelated class under this id makes bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SwitchCompat couponAcceptChangesSwitch;

  @NonNull
  public final TextView couponAcceptChangesSwitchText;

  @NonNull
  public final LinearLayout couponAcceptChangesSwitchTextLay;

  @NonNull
  public final TextView couponClickMessageLabel;

  @NonNull
  public final LinearLayout couponClickMessageLay;

  /**
   * The same object as rootView and getRoot(); it is set by a cast, not by a lookup.
   */
  @NonNull
  public final LinearLayout couponFooterAcceptAllLay;

  @NonNull
  public final LinearLayout couponSumCourseLayout;

  @NonNull
  public final TextView couponTotalOddsValue;

  /**
   * Typed as AppCompatImageView, while the four animation images are plain ImageView. The layout's
   * view classes must stay assignable to these field types.
   */
  @NonNull
  public final AppCompatImageView imageOddIndicator;

  @NonNull
  public final ImageView imageSwitchAnimBlink;

  @NonNull
  public final ImageView imageSwitchAnimBlinkRight;

  @NonNull
  public final ImageView imageSwitchAnimThumb;

  @NonNull
  public final ImageView imageSwitchAnimThumbRight;

  @NonNull
  public final TextView ticketDetailFooterTvKurs;

  /**
   * Many parameters share a type (LinearLayout, TextView, ImageView). Swapping two positions in
   * bind's call would still compile but would bind the wrong views to fields.
   */
  private CouponFooterAcceptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout couponAcceptChangesLay,
      @NonNull SwitchCompat couponAcceptChangesSwitch,
      @NonNull TextView couponAcceptChangesSwitchText,
      @NonNull LinearLayout couponAcceptChangesSwitchTextLay,
      @NonNull TextView couponClickMessageLabel, @NonNull LinearLayout couponClickMessageLay,
      @NonNull LinearLayout couponFooterAcceptAllLay,
      @NonNull LinearLayout couponSumCourseLayout, @NonNull TextView couponTotalOddsValue,
      @NonNull AppCompatImageView imageOddIndicator, @NonNull ImageView imageSwitchAnimBlink,
      @NonNull ImageView imageSwitchAnimBlinkRight, @NonNull ImageView imageSwitchAnimThumb,
      @NonNull ImageView imageSwitchAnimThumbRight, @NonNull TextView ticketDetailFooterTvKurs) {
    this.rootView = rootView;
    this.couponAcceptChangesLay = couponAcceptChangesLay;
    this.couponAcceptChangesSwitch = couponAcceptChangesSwitch;
    this.couponAcceptChangesSwitchText = couponAcceptChangesSwitchText;
    this.couponAcceptChangesSwitchTextLay = couponAcceptChangesSwitchTextLay;
    this.couponClickMessageLabel = couponClickMessageLabel;
    this.couponClickMessageLay = couponClickMessageLay;
    this.couponFooterAcceptAllLay = couponFooterAcceptAllLay;
    this.couponSumCourseLayout = couponSumCourseLayout;
    this.couponTotalOddsValue = couponTotalOddsValue;
    this.imageOddIndicator = imageOddIndicator;
    this.imageSwitchAnimBlink = imageSwitchAnimBlink;
    this.imageSwitchAnimBlinkRight = imageSwitchAnimBlinkRight;
    this.imageSwitchAnimThumb = imageSwitchAnimThumb;
    this.imageSwitchAnimThumbRight = imageSwitchAnimThumbRight;
    this.ticketDetailFooterTvKurs = ticketDetailFooterTvKurs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFooterAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFooterAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attachToParent true it must be non-null,
    // because the root is then added with addView.
    View root = inflater.inflate(R.layout.coupon_footer_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponFooterAcceptBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Lookups follow field order. If only coupon_total_odds_value and image_switch_anim_thumb
      // were missing, the block would stop at coupon_total_odds_value after seven successful
      // lookups, and only that name would be reported.
      id = R.id.coupon_accept_changes_lay;
      LinearLayout couponAcceptChangesLay = ViewBindings.findChildViewById(rootView, id);
      if (couponAcceptChangesLay == null) {
        break missingId;
      }

      id = R.id.coupon_accept_changes_switch;
      SwitchCompat couponAcceptChangesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (couponAcceptChangesSwitch == null) {
        break missingId;
      }

      id = R.id.coupon_accept_changes_switch_text;
      TextView couponAcceptChangesSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (couponAcceptChangesSwitchText == null) {
        break missingId;
      }

      id = R.id.coupon_accept_changes_switch_text_lay;
      LinearLayout couponAcceptChangesSwitchTextLay = ViewBindings.findChildViewById(rootView, id);
      if (couponAcceptChangesSwitchTextLay == null) {
        break missingId;
      }

      id = R.id.coupon_click_message_label;
      TextView couponClickMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponClickMessageLabel == null) {
        break missingId;
      }

      id = R.id.coupon_click_message_lay;
      LinearLayout couponClickMessageLay = ViewBindings.findChildViewById(rootView, id);
      if (couponClickMessageLay == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is taken by casting. A root
      // that is not a LinearLayout throws ClassCastException here, after six children were found.
      LinearLayout couponFooterAcceptAllLay = (LinearLayout) rootView;

      id = R.id.coupon_sum_course_layout;
      LinearLayout couponSumCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponSumCourseLayout == null) {
        break missingId;
      }

      id = R.id.coupon_total_odds_value;
      TextView couponTotalOddsValue = ViewBindings.findChildViewById(rootView, id);
      if (couponTotalOddsValue == null) {
        break missingId;
      }

      // This id name is camelCase, unlike the rest, and must match the layout's id exactly.
      id = R.id.imageOddIndicator;
      AppCompatImageView imageOddIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageOddIndicator == null) {
        break missingId;
      }

      // Each of the four animation images is required. A layout that omits only the right thumb
      // still throws, naming image_switch_anim_thumb_right.
      id = R.id.image_switch_anim_blink;
      ImageView imageSwitchAnimBlink = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitchAnimBlink == null) {
        break missingId;
      }

      id = R.id.image_switch_anim_blink_right;
      ImageView imageSwitchAnimBlinkRight = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitchAnimBlinkRight == null) {
        break missingId;
      }

      id = R.id.image_switch_anim_thumb;
      ImageView imageSwitchAnimThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitchAnimThumb == null) {
        break missingId;
      }

      id = R.id.image_switch_anim_thumb_right;
      ImageView imageSwitchAnimThumbRight = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitchAnimThumbRight == null) {
        break missingId;
      }

      id = R.id.ticket_detail_footer_tv_kurs;
      TextView ticketDetailFooterTvKurs = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailFooterTvKurs == null) {
        break missingId;
      }

      // Reaching this line means all fifteen fields are non-null.
      return new CouponFooterAcceptBinding((LinearLayout) rootView, couponAcceptChangesLay,
          couponAcceptChangesSwitch, couponAcceptChangesSwitchText,
          couponAcceptChangesSwitchTextLay, couponClickMessageLabel, couponClickMessageLay,
          couponFooterAcceptAllLay, couponSumCourseLayout, couponTotalOddsValue, imageOddIndicator,
          imageSwitchAnimBlink, imageSwitchAnimBlinkRight, imageSwitchAnimThumb,
          imageSwitchAnimThumbRight, ticketDetailFooterTvKurs);
    }
    // getResourceName turns the int id held at the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
