/*
 * Binds the esport_score_pane layout, whose root is a ScorePanel, to three text views. Inflating
 * goes through either inflate method into bind. bind finds scoreNameText, scoreValue1Text and
 * scoreValue2Text in that order, and either returns a populated instance or throws a
 * NullPointerException naming the first id missing.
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

public final class EsportScorePaneBinding implements ViewBinding {
  /**
   * Stored as ScorePanel, so getRoot returns that type and bind requires the passed root to be
   * one.
   */
  @NonNull
  private final ScorePanel rootView;

  @NonNull
  public final TextView scoreNameText;

  @NonNull
  public final TextView scoreValue1Text;

  @NonNull
  public final TextView scoreValue2Text;

  private EsportScorePaneBinding(@NonNull ScorePanel rootView, @NonNull TextView scoreNameText,
      @NonNull TextView scoreValue1Text, @NonNull TextView scoreValue2Text) {
    this.rootView = rootView;
    this.scoreNameText = scoreNameText;
    this.scoreValue1Text = scoreValue1Text;
    this.scoreValue2Text = scoreValue2Text;
  }

  @Override
  @NonNull
  public ScorePanel getRoot() {
    return rootView;
  }

  @NonNull
  public static EsportScorePaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsportScorePaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout parameters; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.esport_score_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsportScorePaneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.scoreNameText;
      TextView scoreNameText = ViewBindings.findChildViewById(rootView, id);
      if (scoreNameText == null) {
        break missingId;
      }

      // The same value ids are used by the icon variant of this pane, but each binding looks them
      // up only under its own root, so the two never share views.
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

      // Fails with ClassCastException if the root of the bound tree is not a ScorePanel.
      return new EsportScorePaneBinding((ScorePanel) rootView, scoreNameText, scoreValue1Text,
          scoreValue2Text);
    }
    // id holds whichever of the three lookups failed, and the message names it by full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
