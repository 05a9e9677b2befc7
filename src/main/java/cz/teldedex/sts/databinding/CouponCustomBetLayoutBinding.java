/*
 * Binds the coupon_custom_bet_layout layout: a LinearLayout root holding a spacer, two text views
 * and two line views. inflate builds the view tree and passes it to bind. bind looks up each child
 * by id in a fixed order and creates the binding only once all five are found, so an instance
 * never holds a null field.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class CouponCustomBetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewTopLine;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private CouponCustomBetLayoutBinding(@NonNull LinearLayout rootView, @NonNull View spacer,
      @NonNull TextView textContent, @NonNull TextView textTitle, @NonNull View viewBottomLine,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.spacer = spacer;
    this.textContent = textContent;
    this.textTitle = textTitle;
    this.viewBottomLine = viewBottomLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCustomBetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCustomBetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView appends the root as the parent's last child, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.coupon_custom_bet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCustomBetLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If text_title and view_top_line are both
      // absent, the block stops at text_title and only that name reaches the message.
      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new CouponCustomBetLayoutBinding((LinearLayout) rootView, spacer, textContent,
          textTitle, viewBottomLine, viewTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a null result, so callers never
    // need null checks on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
