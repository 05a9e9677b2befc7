/*
 * Binds a layout with a LinearLayout root that holds images, nested panels, a SwitchCompat and
 * text views, twelve children resolved by id. inflate builds the layout without attaching it and
 * passes the root to bind. bind looks up each child in a fixed order and returns a binding only
 * when every one is found; otherwise it throws, naming the first missing id. The root is exposed
 * twice, through getRoot and through layoutAcceptCouponRoot.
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

public final class NewCouponChangeBetvalueAcceptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageExpandCollapse;

  @NonNull
  public final ImageView imageSwitchAnim;

  @NonNull
  public final ImageView imageSwitchAnimRight;

  /**
   * This is the same object as rootView. bind takes it from the cast root rather than an id
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout layoutAcceptCouponRoot;

  @NonNull
  public final LinearLayout layoutCouponAccept;

  @NonNull
  public final LinearLayout layoutCouponAcceptAll;

  @NonNull
  public final LinearLayout layoutCouponAcceptExpand;

  @NonNull
  public final LinearLayout layoutCouponAcceptHigher;

  @NonNull
  public final SwitchCompat switchAcceptMode;

  @NonNull
  public final TextView textCouponAcceptAll;

  @NonNull
  public final TextView textCouponAcceptHigher;

  @NonNull
  public final TextView textMainSwitch;

  @NonNull
  public final TextView textRecomended;

  /**
   * Private: only bind calls it, after every view argument has been found.
   */
  private NewCouponChangeBetvalueAcceptBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageExpandCollapse, @NonNull ImageView imageSwitchAnim,
      @NonNull ImageView imageSwitchAnimRight, @NonNull LinearLayout layoutAcceptCouponRoot,
      @NonNull LinearLayout layoutCouponAccept, @NonNull LinearLayout layoutCouponAcceptAll,
      @NonNull LinearLayout layoutCouponAcceptExpand,
      @NonNull LinearLayout layoutCouponAcceptHigher, @NonNull SwitchCompat switchAcceptMode,
      @NonNull TextView textCouponAcceptAll, @NonNull TextView textCouponAcceptHigher,
      @NonNull TextView textMainSwitch, @NonNull TextView textRecomended) {
    this.rootView = rootView;
    this.imageExpandCollapse = imageExpandCollapse;
    this.imageSwitchAnim = imageSwitchAnim;
    this.imageSwitchAnimRight = imageSwitchAnimRight;
    this.layoutAcceptCouponRoot = layoutAcceptCouponRoot;
    this.layoutCouponAccept = layoutCouponAccept;
    this.layoutCouponAcceptAll = layoutCouponAcceptAll;
    this.layoutCouponAcceptExpand = layoutCouponAcceptExpand;
    this.layoutCouponAcceptHigher = layoutCouponAcceptHigher;
    this.switchAcceptMode = switchAcceptMode;
    this.textCouponAcceptAll = textCouponAcceptAll;
    this.textCouponAcceptHigher = textCouponAcceptHigher;
    this.textMainSwitch = textMainSwitch;
    this.textRecomended = textRecomended;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCouponChangeBetvalueAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCouponChangeBetvalueAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_coupon_change_betvalue_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCouponChangeBetvalueAcceptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching, so on a break id names the absent view.
      id = R.id.image_expand_collapse;
      AppCompatImageView imageExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imageExpandCollapse == null) {
        break missingId;
      }

      id = R.id.image_switch_anim;
      ImageView imageSwitchAnim = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitchAnim == null) {
        break missingId;
      }

      id = R.id.image_switch_anim_right;
      ImageView imageSwitchAnimRight = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitchAnimRight == null) {
        break missingId;
      }

      // The cast comes after three lookups. If one of those three ids is missing, that is reported
      // as a missing id first; a root of the wrong type throws ClassCastException only once all
      // three are found.
      LinearLayout layoutAcceptCouponRoot = (LinearLayout) rootView;

      id = R.id.layout_coupon_accept;
      LinearLayout layoutCouponAccept = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponAccept == null) {
        break missingId;
      }

      id = R.id.layout_coupon_accept_all;
      LinearLayout layoutCouponAcceptAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponAcceptAll == null) {
        break missingId;
      }

      id = R.id.layout_coupon_accept_expand;
      LinearLayout layoutCouponAcceptExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponAcceptExpand == null) {
        break missingId;
      }

      id = R.id.layout_coupon_accept_higher;
      LinearLayout layoutCouponAcceptHigher = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponAcceptHigher == null) {
        break missingId;
      }

      id = R.id.switch_accept_mode;
      SwitchCompat switchAcceptMode = ViewBindings.findChildViewById(rootView, id);
      if (switchAcceptMode == null) {
        break missingId;
      }

      id = R.id.text_coupon_accept_all;
      TextView textCouponAcceptAll = ViewBindings.findChildViewById(rootView, id);
      if (textCouponAcceptAll == null) {
        break missingId;
      }

      id = R.id.text_coupon_accept_higher;
      TextView textCouponAcceptHigher = ViewBindings.findChildViewById(rootView, id);
      if (textCouponAcceptHigher == null) {
        break missingId;
      }

      id = R.id.text_main_switch;
      TextView textMainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (textMainSwitch == null) {
        break missingId;
      }

      id = R.id.text_recomended;
      TextView textRecomended = ViewBindings.findChildViewById(rootView, id);
      if (textRecomended == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast root is passed both as rootView and
      // as layoutAcceptCouponRoot.
      return new NewCouponChangeBetvalueAcceptBinding((LinearLayout) rootView, imageExpandCollapse,
          imageSwitchAnim, imageSwitchAnimRight, layoutAcceptCouponRoot, layoutCouponAccept,
          layoutCouponAcceptAll, layoutCouponAcceptExpand, layoutCouponAcceptHigher,
          switchAcceptMode, textCouponAcceptAll, textCouponAcceptHigher, textMainSwitch,
          textRecomended);
    }
    // Example: with image_switch_anim_right absent, the first two lookups succeed and the third
    // breaks. The message then carries that id's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
