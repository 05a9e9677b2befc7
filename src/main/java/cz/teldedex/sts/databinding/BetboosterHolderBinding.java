/*
 * Wraps the betbooster_holder layout, whose root is itself a BetBoosterLayout and which has no
 * child views to look up. bind only checks for null and casts, so rootView and betboosterLayout
 * both point to the same object.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.BetBoosterLayout;

public final class BetboosterHolderBinding implements ViewBinding {
  @NonNull
  private final BetBoosterLayout rootView;

  @NonNull
  public final BetBoosterLayout betboosterLayout;

  private BetboosterHolderBinding(@NonNull BetBoosterLayout rootView,
      @NonNull BetBoosterLayout betboosterLayout) {
    this.rootView = rootView;
    this.betboosterLayout = betboosterLayout;
  }

  @Override
  @NonNull
  public BetBoosterLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetboosterHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetboosterHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; attaching, when asked, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.betbooster_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetboosterHolderBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BetBoosterLayout betboosterLayout = (BetBoosterLayout) rootView;

    return new BetboosterHolderBinding((BetBoosterLayout) rootView, betboosterLayout);
  }
}
