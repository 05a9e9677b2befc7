/*
 * Gives typed access to the views of the coupon_odd_item layout, whose root is a LinearLayout.
 * Both inflate methods build the layout and hand it to bind, and bind can also be called directly
 * on a view that is already inflated. bind looks up six child views by ID in a fixed order and
 * reuses the root as couponOddItemLay. It then passes all of them to the private constructor, or
 * throws naming the first ID it could not find. An instance only stores the references and never
 * changes the views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponOddItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout couponCard;

  @NonNull
  public final TextView couponItemCollisionText;

  @NonNull
  public final View couponItemRemove;

  @NonNull
  public final LinearLayout couponOddItemLay;

  @NonNull
  public final ImageView imageCouponSportIcon;

  @NonNull
  public final LinearLayout layoutCouponCard;

  @NonNull
  public final LinearLayout layoutCustomBet;

  private CouponOddItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout couponCard,
      @NonNull TextView couponItemCollisionText, @NonNull View couponItemRemove,
      @NonNull LinearLayout couponOddItemLay, @NonNull ImageView imageCouponSportIcon,
      @NonNull LinearLayout layoutCouponCard, @NonNull LinearLayout layoutCustomBet) {
    this.rootView = rootView;
    this.couponCard = couponCard;
    this.couponItemCollisionText = couponItemCollisionText;
    this.couponItemRemove = couponItemRemove;
    this.couponOddItemLay = couponOddItemLay;
    this.imageCouponSportIcon = imageCouponSportIcon;
    this.layoutCouponCard = layoutCouponCard;
    this.layoutCustomBet = layoutCustomBet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponOddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponOddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, since true would make
    // inflate return parent instead. A non-null parent still provides layout params, and the add
    // is done separately below. attachToParent true needs a non-null parent because addView is
    // called on it.
    View root = inflater.inflate(R.layout.coupon_odd_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponOddItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.coupon_card;
      FrameLayout couponCard = ViewBindings.findChildViewById(rootView, id);
      if (couponCard == null) {
        break missingId;
      }

      id = R.id.coupon_item_collision_text;
      TextView couponItemCollisionText = ViewBindings.findChildViewById(rootView, id);
      if (couponItemCollisionText == null) {
        break missingId;
      }

      id = R.id.coupon_item_remove;
      View couponItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (couponItemRemove == null) {
        break missingId;
      }

      // No lookup is made here because the root itself fills this field, so it cannot fail by ID.
      // A root of another class fails the cast with ClassCastException.
      LinearLayout couponOddItemLay = (LinearLayout) rootView;

      id = R.id.image_coupon_sport_icon;
      ImageView imageCouponSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageCouponSportIcon == null) {
        break missingId;
      }

      id = R.id.layout_coupon_card;
      LinearLayout layoutCouponCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponCard == null) {
        break missingId;
      }

      id = R.id.layout_custom_bet;
      LinearLayout layoutCustomBet = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomBet == null) {
        break missingId;
      }

      return new CouponOddItemBinding((LinearLayout) rootView, couponCard, couponItemCollisionText,
          couponItemRemove, couponOddItemLay, imageCouponSportIcon, layoutCouponCard,
          layoutCustomBet);
    }
    // This is reached only through a break, and id still holds the first ID whose lookup returned
    // null. For example, if coupon_card is found but coupon_item_collision_text is not, the
    // message names coupon_item_collision_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
