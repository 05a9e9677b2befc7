/*
 * Binds the coupon_menu_popup_item layout: a LinearLayout root, exposed through getRoot and as
 * menuItem, with two ImageViews and a TextView found by ID. Both inflate overloads inflate the
 * layout detached, optionally add it to a parent, and pass it to bind, the only code that
 * constructs an instance. bind checks end_icon, then icon, then text, and throws a
 * NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponMenuPopupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ImageView icon;

  /**
   * Not looked up: bind stores the root view itself here, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout menuItem;

  @NonNull
  public final TextView text;

  private CouponMenuPopupItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView endIcon,
      @NonNull ImageView icon, @NonNull LinearLayout menuItem, @NonNull TextView text) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.icon = icon;
    this.menuItem = menuItem;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponMenuPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponMenuPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attachment happens separately
    // and throws with a null parent.
    View root = inflater.inflate(R.layout.coupon_menu_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponMenuPopupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // For example, if end_icon is found but icon is not, the second check breaks with id =
    // R.id.icon, and text is never searched.
    missingId: {
      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after end_icon
      // and icon were found.
      LinearLayout menuItem = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CouponMenuPopupItemBinding((LinearLayout) rootView, endIcon, icon, menuItem, text);
    }
    // Reached only by a break; the message carries the full resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
