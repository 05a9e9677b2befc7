/*
 * Gives typed access to the six child views of the _new_product_item layout so callers can use
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind resolves each child by ID in a fixed order and builds the holder only when all
 * six are found; otherwise it throws with the first missing ID. Every field is set once in the
 * private constructor, so a binding never changes which views it points at.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIconProductItem;

  @NonNull
  public final AppCompatImageView imageStateText;

  @NonNull
  public final LinearLayout layoutImageDashboardSportItem;

  @NonNull
  public final RelativeLayout layoutStateText;

  @NonNull
  public final TextView textStateText;

  @NonNull
  public final TextView textTitleProductItem;

  private NewProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageIconProductItem, @NonNull AppCompatImageView imageStateText,
      @NonNull LinearLayout layoutImageDashboardSportItem,
      @NonNull RelativeLayout layoutStateText, @NonNull TextView textStateText,
      @NonNull TextView textTitleProductItem) {
    this.rootView = rootView;
    this.imageIconProductItem = imageIconProductItem;
    this.imageStateText = imageStateText;
    this.layoutImageDashboardSportItem = layoutImageDashboardSportItem;
    this.layoutStateText = layoutStateText;
    this.textStateText = textStateText;
    this.textTitleProductItem = textTitleProductItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static NewProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving a parent lets the inflater build layout parameters that suit it even when the view is
   * not attached. If attachToParent is true, parent must not be null, because addView is called on
   * it directly.
   */
  @NonNull
  public static NewProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching is done by hand below, so the same
    // unattached or attached root reaches bind either way.
    View root = inflater.inflate(R.layout._new_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProductItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out so the error can name its ID.
    int id;
    missingId: {
      id = R.id.image_icon_product_item;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. A null result skips the remaining lookups and goes straight to the error path.
      ImageView imageIconProductItem = ViewBindings.findChildViewById(rootView, id);
      if (imageIconProductItem == null) {
        break missingId;
      }

      id = R.id.image_state_text;
      AppCompatImageView imageStateText = ViewBindings.findChildViewById(rootView, id);
      if (imageStateText == null) {
        break missingId;
      }

      id = R.id.layout_image_dashboard_sport_item;
      LinearLayout layoutImageDashboardSportItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageDashboardSportItem == null) {
        break missingId;
      }

      id = R.id.layout_state_text;
      RelativeLayout layoutStateText = ViewBindings.findChildViewById(rootView, id);
      if (layoutStateText == null) {
        break missingId;
      }

      id = R.id.text_state_text;
      TextView textStateText = ViewBindings.findChildViewById(rootView, id);
      if (textStateText == null) {
        break missingId;
      }

      id = R.id.text_title_product_item;
      TextView textTitleProductItem = ViewBindings.findChildViewById(rootView, id);
      if (textTitleProductItem == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, even when all six children were found.
      return new NewProductItemBinding((LinearLayout) rootView, imageIconProductItem,
          imageStateText, layoutImageDashboardSportItem, layoutStateText, textStateText,
          textTitleProductItem);
    }
    // id still holds the ID whose lookup failed. The message gives its resource name, for example
    // "cz.teldedex.sts:id/text_state_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
