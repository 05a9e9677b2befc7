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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.UIOddArrow;
import cz.teldedex.sts.ui.UIOddValue;

/**
 * A view binding class for the {@link android.view.View} defined in
 * <b>res/layout/_new_odd_item_banner.xml</b>.
 * <p>
 * This class allows you to quickly obtain and interact with each view in the layout
 * file. After obtaining the {@link NewOddItemBannerBinding} class instance, you
 * can use its static {@link #inflate(LayoutInflater, ViewGroup, boolean)} method to inflate
 * the layout and instantiate the binding class for it.
 */
public final class NewOddItemBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UIOddArrow NewOddArrow;

  @NonNull
  public final UIOddValue NewOddValue;

  @NonNull
  public final ImageView imageBlur;

  @NonNull
  public final LinearLayout layoutOddRoot;

  @NonNull
  public final TextView libOddNameLongText;

  private NewOddItemBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull UIOddArrow NewOddArrow, @NonNull UIOddValue NewOddValue,
      @NonNull ImageView imageBlur, @NonNull LinearLayout layoutOddRoot,
      @NonNull TextView libOddNameLongText) {
    this.rootView = rootView;
    this.NewOddArrow = NewOddArrow;
    this.NewOddValue = NewOddValue;
    this.imageBlur = imageBlur;
    this.layoutOddRoot = layoutOddRoot;
    this.libOddNameLongText = libOddNameLongText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOddItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOddItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to the next step, so a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout._new_odd_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOddItemBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Children are checked in field order: arrow, value, blur image, odd root, long name. When
    // several are missing, only the first in this order appears in the exception.
    missingId: {
      id = R.id._newOddArrow;
      // Each result is assigned to its declared type. A view with the right ID but another class
      // throws ClassCastException instead of being reported as missing.
      UIOddArrow NewOddArrow = ViewBindings.findChildViewById(rootView, id);
      if (NewOddArrow == null) {
        break missingId;
      }

      id = R.id._newOddValue;
      UIOddValue NewOddValue = ViewBindings.findChildViewById(rootView, id);
      if (NewOddValue == null) {
        break missingId;
      }

      id = R.id.image_blur;
      ImageView imageBlur = ViewBindings.findChildViewById(rootView, id);
      if (imageBlur == null) {
        break missingId;
      }

      id = R.id.layout_odd_root;
      // This LinearLayout is a descendant of the RelativeLayout root, not the root itself.
      LinearLayout layoutOddRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutOddRoot == null) {
        break missingId;
      }

      id = R.id.libOddNameLongText;
      TextView libOddNameLongText = ViewBindings.findChildViewById(rootView, id);
      if (libOddNameLongText == null) {
        break missingId;
      }

      // Reached only when all five children exist. The root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new NewOddItemBannerBinding((RelativeLayout) rootView, NewOddArrow, NewOddValue,
          imageBlur, layoutOddRoot, libOddNameLongText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
