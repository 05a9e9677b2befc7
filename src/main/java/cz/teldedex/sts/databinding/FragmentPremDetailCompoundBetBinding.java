/*
 * Gives non-null access to the three required views of fragment_prem_detail_compound_bet. Callers
 * get an instance from one of the inflate overloads, or from bind on an existing tree. bind
 * resolves custombetTooltip, standardBetting and tabs in that order and throws on the first one it
 * cannot find, so a returned binding always has all three set.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.gui.view.TooltipWrapper;
import cz.teldedex.sts.gui.view.tabs.BetbuilderTabsWrapper;

/**
 * Typed handles to fragment_prem_detail_compound_bet, whose root is a LinearLayout. This
 * TooltipWrapper is the cz.teldedex.sts.gui.view class, not the one the dashboard binding uses.
 */
public final class FragmentPremDetailCompoundBetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TooltipWrapper custombetTooltip;

  @NonNull
  public final FrameLayout standardBetting;

  @NonNull
  public final BetbuilderTabsWrapper tabs;

  private FragmentPremDetailCompoundBetBinding(@NonNull LinearLayout rootView,
      @NonNull TooltipWrapper custombetTooltip, @NonNull FrameLayout standardBetting,
      @NonNull BetbuilderTabsWrapper tabs) {
    this.rootView = rootView;
    this.custombetTooltip = custombetTooltip;
    this.standardBetting = standardBetting;
    this.tabs = tabs;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremDetailCompoundBetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremDetailCompoundBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that root is the layout's own root; attaching through the
    // third argument would return parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.fragment_prem_detail_compound_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremDetailCompoundBetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    missingId: {
      id = R.id.custombetTooltip;
      // Resolved as the TooltipWrapper imported in this file, so a view of any other class under
      // this id fails the assignment with ClassCastException.
      TooltipWrapper custombetTooltip = ViewBindings.findChildViewById(rootView, id);
      if (custombetTooltip == null) {
        break missingId;
      }

      id = R.id.standardBetting;
      FrameLayout standardBetting = ViewBindings.findChildViewById(rootView, id);
      if (standardBetting == null) {
        break missingId;
      }

      id = R.id.tabs;
      BetbuilderTabsWrapper tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new FragmentPremDetailCompoundBetBinding((LinearLayout) rootView, custombetTooltip,
          standardBetting, tabs);
    }
    // Reached only through a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
