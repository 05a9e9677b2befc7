/*
 * Binds the coupon_x_combination_item layout, a LinearLayout root with three text views for
 * combination, odds and win. The static inflate methods inflate the layout and delegate to bind,
 * which looks each text view up by id and constructs the binding only when all three exist.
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

public final class CouponXCombinationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCombination;

  @NonNull
  public final TextView textOdds;

  @NonNull
  public final TextView textWin;

  private CouponXCombinationItemBinding(@NonNull LinearLayout rootView,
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
  public static CouponXCombinationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponXCombinationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent, if any, only supplies layout params; addView then
    // attaches on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.coupon_x_combination_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponXCombinationItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Ids are looked up in field order; a null lookup breaks out of the labeled block to the throw
    // and skips construction.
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

      // Requires a LinearLayout root; another root type throws ClassCastException at this cast.
      return new CouponXCombinationItemBinding((LinearLayout) rootView, textCombination, textOdds,
          textWin);
    }
    // Turns the failing id into its resource name for the message, e.g. R.id.text_odds when only
    // the odds view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
