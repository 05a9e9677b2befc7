/*
 * Wraps a LinearLayout layout that exposes no child views, so the binding carries only its root.
 * inflate creates the view from its layout resource, and bind only checks for null and casts.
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

public final class NewEsportDetailLiveOddsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewEsportDetailLiveOddsInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewEsportDetailLiveOddsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEsportDetailLiveOddsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides LayoutParams creation; attachment is done by the addView below, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout._new_esport_detail_live_odds_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEsportDetailLiveOddsInfoBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only validation. A null argument fails here with
    // the message rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LinearLayout.
    return new NewEsportDetailLiveOddsInfoBinding((LinearLayout) rootView);
  }
}
