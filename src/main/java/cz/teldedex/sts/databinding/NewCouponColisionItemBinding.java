/*
 * Holds typed references into a LinearLayout-rooted layout that uses the same five child ids as
 * NewCouponColisionFastBetBinding but is inflated from its own layout resource. bind either finds
 * all five children or throws on the first missing one.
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

public final class NewCouponColisionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView oddsNameText;

  @NonNull
  public final TextView oddsNormalText;

  @NonNull
  public final UIOddText oddsValueText;

  @NonNull
  public final TextView opptyNameText;

  @NonNull
  public final TextView teamsNameText;

  /**
   * Private; instances come only from bind, after all five views were found.
   */
  private NewCouponColisionItemBinding(@NonNull LinearLayout rootView,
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
  public static NewCouponColisionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCouponColisionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches through addView, so root stays the layout's top
    // view rather than the parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout._new_coupon_colision_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCouponColisionItemBinding bind(@NonNull View rootView) {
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

      return new NewCouponColisionItemBinding((LinearLayout) rootView, oddsNameText, oddsNormalText,
          oddsValueText, opptyNameText, teamsNameText);
    }
    // Example: if oddsValueText is the only missing view, two lookups pass and the third breaks
    // with id still set to R.id.oddsValueText, so that name ends up in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
