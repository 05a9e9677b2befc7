/*
 * Binds the _new_score_dashboard_match_pane layout, whose root is a ScorePanel that is also
 * exposed as scorePane, plus two TextViews found by ID inside it. inflate builds the tree and
 * calls bind. bind casts the root first, then looks up scoreValue1Text before scoreValue2Text, and
 * throws with the first ID it cannot find.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.lib.ui.ScorePanel;
import cz.teldedex.sts.R;

public final class NewScoreDashboardMatchPaneBinding implements ViewBinding {
  @NonNull
  private final ScorePanel rootView;

  @NonNull
  public final ScorePanel scorePane;

  @NonNull
  public final TextView scoreValue1Text;

  @NonNull
  public final TextView scoreValue2Text;

  private NewScoreDashboardMatchPaneBinding(@NonNull ScorePanel rootView,
      @NonNull ScorePanel scorePane, @NonNull TextView scoreValue1Text,
      @NonNull TextView scoreValue2Text) {
    this.rootView = rootView;
    this.scorePane = scorePane;
    this.scoreValue1Text = scoreValue1Text;
    this.scoreValue2Text = scoreValue2Text;
  }

  @Override
  @NonNull
  public ScorePanel getRoot() {
    return rootView;
  }

  @NonNull
  public static NewScoreDashboardMatchPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewScoreDashboardMatchPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout._new_score_dashboard_match_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewScoreDashboardMatchPaneBinding bind(@NonNull View rootView) {
    // A missing view breaks out so the error can name its ID.
    ScorePanel scorePane = (ScorePanel) rootView;

    // scorePane was cast from rootView above. A root that is not a ScorePanel throws
    // ClassCastException before either lookup.
    int id;
    missingId: {
      // Both value TextViews must be descendants of the panel, because the search starts at its
      // children.
      id = R.id.scoreValue1Text;
      TextView scoreValue1Text = ViewBindings.findChildViewById(rootView, id);
      if (scoreValue1Text == null) {
        break missingId;
      }

      id = R.id.scoreValue2Text;
      TextView scoreValue2Text = ViewBindings.findChildViewById(rootView, id);
      if (scoreValue2Text == null) {
        break missingId;
      }

      // rootView and scorePane are the same object, passed once as the private root and once as
      // the public field.
      return new NewScoreDashboardMatchPaneBinding((ScorePanel) rootView, scorePane,
          scoreValue1Text, scoreValue2Text);
    }
    // For example, a panel lacking the second value yields "cz.teldedex.sts:id/scoreValue2Text" in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
