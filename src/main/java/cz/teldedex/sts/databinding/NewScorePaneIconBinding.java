/*
 * Gives typed access to the _new_score_pane_icon layout: an AppCompatImageView icon and two value
 * TextViews under a LinearLayout root. inflate builds the tree and hands it to bind. bind looks up
 * the icon first, then the two values, and returns the holder only when all three exist; otherwise
 * it throws with the first missing ID. The value fields use the same IDs as the text-named score
 * pane, with an icon in place of the name.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewScorePaneIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView scoreIconImage;

  @NonNull
  public final TextView scoreValue1Text;

  @NonNull
  public final TextView scoreValue2Text;

  private NewScorePaneIconBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView scoreIconImage, @NonNull TextView scoreValue1Text,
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
  public static NewScorePaneIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewScorePaneIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always gets the bare root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout._new_score_pane_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewScorePaneIconBinding bind(@NonNull View rootView) {
    // A missing view breaks out so the error can name its ID.
    int id;
    missingId: {
      id = R.id.scoreIconImage;
      // The icon is checked first, so a layout missing the icon reports that ID even if the value
      // views are also absent.
      AppCompatImageView scoreIconImage = ViewBindings.findChildViewById(rootView, id);
      if (scoreIconImage == null) {
        break missingId;
      }

      id = R.id.scoreValue1Text;
      // The result is cast to TextView on assignment. A view of another class with this ID throws
      // ClassCastException rather than reaching the error path.
      TextView scoreValue1Text = ViewBindings.findChildViewById(rootView, id);
      if (scoreValue1Text == null) {
        break missingId;
      }

      id = R.id.scoreValue2Text;
      TextView scoreValue2Text = ViewBindings.findChildViewById(rootView, id);
      if (scoreValue2Text == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new NewScorePaneIconBinding((LinearLayout) rootView, scoreIconImage, scoreValue1Text,
          scoreValue2Text);
    }
    // For example, a missing icon yields "cz.teldedex.sts:id/scoreIconImage" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
