/*
 * Binds the coupon_combi_item_tab layout, exposing three TextViews, textCombination, textOdds and
 * textWin, under a LinearLayout root reachable only through getRoot. inflate creates the view and
 * passes it to bind, which finds the three children in that order and constructs the holder only
 * when all are present.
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

public final class CouponCombiItemTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCombination;

  @NonNull
  public final TextView textOdds;

  @NonNull
  public final TextView textWin;

  private CouponCombiItemTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCombination, @NonNull TextView textOdds, @NonNull TextView textWin) {
    this.rootView = rootView;
    this.textCombination = textCombination;
    this.textOdds = textOdds;
    this.textWin = textWin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCombiItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCombiItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and false gives parent-based layout params without attaching; addView
    // attaches only on request.
    View root = inflater.inflate(R.layout.coupon_combi_item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCombiItemTabBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block through break with id set to that child's id, so if
    // text_odds is missing the message names it and text_win is never looked for.
    missingId: {
      id = R.id.text_combination;
      TextView textCombination = ViewBindings.findChildViewById(rootView, id);
      if (textCombination == null) {
        break missingId;
      }

      id = R.id.text_odds;
      TextView textOdds = ViewBindings.findChildViewById(rootView, id);
      if (textOdds == null) {
        break missingId;
      }

      id = R.id.text_win;
      TextView textWin = ViewBindings.findChildViewById(rootView, id);
      if (textWin == null) {
        break missingId;
      }

      // The root cast happens only here, after all three lookups succeeded.
      return new CouponCombiItemTabBinding((LinearLayout) rootView, textCombination, textOdds,
          textWin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
