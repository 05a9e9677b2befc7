/*
 * Binds a LinearLayout-rooted layout with five text children, one of which is a UIOddText. inflate
 * builds the layout and bind resolves the five children by id, throwing on the first one that is
 * absent.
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

import cz.teldedex.lib.ui.UIOddText;
import cz.teldedex.sts.R;

public final class NewCouponColisionFastBetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView oddsNameText;

  @NonNull
  public final TextView oddsNormalText;

  /**
   * This is looked up like the others. If the view with this id is not a UIOddText, the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final UIOddText oddsValueText;

  @NonNull
  public final TextView opptyNameText;

  @NonNull
  public final TextView teamsNameText;

  private NewCouponColisionFastBetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView oddsNameText, @NonNull TextView oddsNormalText,
      @NonNull UIOddText oddsValueText, @NonNull TextView opptyNameText,
      @NonNull TextView teamsNameText) {
    this.rootView = rootView;
    this.oddsNameText = oddsNameText;
    this.oddsNormalText = oddsNormalText;
    this.oddsValueText = oddsValueText;
    this.opptyNameText = opptyNameText;
    this.teamsNameText = teamsNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCouponColisionFastBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCouponColisionFastBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_coupon_colision_fast_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCouponColisionFastBetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.oddsNameText;
      TextView oddsNameText = ViewBindings.findChildViewById(rootView, id);
      if (oddsNameText == null) {
        break missingId;
      }

      id = R.id.oddsNormalText;
      TextView oddsNormalText = ViewBindings.findChildViewById(rootView, id);
      if (oddsNormalText == null) {
        break missingId;
      }

      id = R.id.oddsValueText;
      UIOddText oddsValueText = ViewBindings.findChildViewById(rootView, id);
      if (oddsValueText == null) {
        break missingId;
      }

      id = R.id.opptyNameText;
      TextView opptyNameText = ViewBindings.findChildViewById(rootView, id);
      if (opptyNameText == null) {
        break missingId;
      }

      id = R.id.teamsNameText;
      TextView teamsNameText = ViewBindings.findChildViewById(rootView, id);
      if (teamsNameText == null) {
        break missingId;
      }

      return new NewCouponColisionFastBetBinding((LinearLayout) rootView, oddsNameText,
          oddsNormalText, oddsValueText, opptyNameText, teamsNameText);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
