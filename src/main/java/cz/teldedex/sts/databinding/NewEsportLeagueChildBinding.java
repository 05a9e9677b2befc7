/*
 * Binds a LinearLayout row made of three TextViews and one nested LinearLayout. bind resolves them
 * in the order bundleText, layout_league_odds, matchDataText, sideBetsText. inflate creates the
 * tree from its layout resource and passes it to bind. The result exposes the four children as
 * final fields and the root through getRoot.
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

public final class NewEsportLeagueChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bundleText;

  @NonNull
  public final LinearLayout layoutLeagueOdds;

  @NonNull
  public final TextView matchDataText;

  @NonNull
  public final TextView sideBetsText;

  /**
   * Private, so a row object exists only once bind has found all four children. The constructor
   * only stores them.
   */
  private NewEsportLeagueChildBinding(@NonNull LinearLayout rootView, @NonNull TextView bundleText,
      @NonNull LinearLayout layoutLeagueOdds, @NonNull TextView matchDataText,
      @NonNull TextView sideBetsText) {
    this.rootView = rootView;
    this.bundleText = bundleText;
    this.layoutLeagueOdds = layoutLeagueOdds;
    this.matchDataText = matchDataText;
    this.sideBetsText = sideBetsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewEsportLeagueChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the row's layout_ attributes produce no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEsportLeagueChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so LayoutParams match the parent's type. The
    // optional addView that follows requires parent to be non-null.
    View root = inflater.inflate(R.layout._new_esport_league_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEsportLeagueChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The checks run in declaration order and the first null ends them. If layout_league_odds and
    // sideBetsText are both absent, id is left at R.id.layout_league_odds and only that one is
    // reported.
    missingId: {
      id = R.id.bundleText;
      TextView bundleText = ViewBindings.findChildViewById(rootView, id);
      if (bundleText == null) {
        break missingId;
      }

      id = R.id.layout_league_odds;
      LinearLayout layoutLeagueOdds = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeagueOdds == null) {
        break missingId;
      }

      id = R.id.matchDataText;
      TextView matchDataText = ViewBindings.findChildViewById(rootView, id);
      if (matchDataText == null) {
        break missingId;
      }

      id = R.id.sideBetsText;
      TextView sideBetsText = ViewBindings.findChildViewById(rootView, id);
      if (sideBetsText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; otherwise it throws ClassCastException after all
      // children were found.
      return new NewEsportLeagueChildBinding((LinearLayout) rootView, bundleText, layoutLeagueOdds,
          matchDataText, sideBetsText);
    }
    // Turns the failing id into its package:id/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
