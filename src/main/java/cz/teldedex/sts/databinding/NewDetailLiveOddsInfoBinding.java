/*
 * Wraps only the LinearLayout root of the odds-info layout and exposes no child views. bind does
 * just a null check and a cast, and inflate feeds it the inflated root.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.teldedex.sts.R;

public final class NewDetailLiveOddsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewDetailLiveOddsInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDetailLiveOddsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDetailLiveOddsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind gets the layout root; attaching, if requested,
    // happens separately below.
    View root = inflater.inflate(R.layout._new_detail_live_odds_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDetailLiveOddsInfoBinding bind(@NonNull View rootView) {
    // There are no child lookups here that would fail on a null view, so this check is what
    // rejects a null root, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new NewDetailLiveOddsInfoBinding((LinearLayout) rootView);
  }
}
