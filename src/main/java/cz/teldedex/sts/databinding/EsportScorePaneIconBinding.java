/*
 * Binds the esport_score_pane_icon layout, a LinearLayout with an image view and two text views,
 * to typed fields. It shares the two value ids with the esport_score_pane binding, but it has an
 * image where that binding has name text, and its root is a LinearLayout. Either inflate method
 * hands the inflated root to bind, which resolves the three views in order and throws on the first
 * missing one.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

/**
 * The fields are fixed at construction, so the instance keeps returning the same three views found
 * under rootView.
 */
public final class EsportScorePaneIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView scoreIconImage;

  @NonNull
  public final TextView scoreValue1Text;

  @NonNull
  public final TextView scoreValue2Text;

  private EsportScorePaneIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView scoreIconImage, @NonNull TextView scoreValue1Text,
      @NonNull TextView scoreValue2Text) {
    this.rootView = rootView;
    this.scoreIconImage = scoreIconImage;
    this.scoreValue1Text = scoreValue1Text;
    this.scoreValue2Text = scoreValue2Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsportScorePaneIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsportScorePaneIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only shapes the root's layout parameters; attaching is a
    // separate step below that needs a non-null parent.
    View root = inflater.inflate(R.layout.esport_score_pane_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsportScorePaneIconBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The icon is checked before the two values, so a layout missing all three reports
      // scoreIconImage.
      id = R.id.scoreIconImage;
      ImageView scoreIconImage = ViewBindings.findChildViewById(rootView, id);
      if (scoreIconImage == null) {
        break missingId;
      }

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

      // The cast requires a LinearLayout root; a ScorePanel root from the other score pane layout
      // would not pass unless it is also a LinearLayout.
      return new EsportScorePaneIconBinding((LinearLayout) rootView, scoreIconImage,
          scoreValue1Text, scoreValue2Text);
    }
    // Runs only after a break; the resource name of the failed id is what callers see in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
