/*
 * Gives typed access to the three TextViews of the _new_score_pane layout, a name and two values,
 * under a LinearLayout root. inflate builds the tree and passes it to bind. bind finds the
 * children in the order name, first value, second value, and throws with the first ID it cannot
 * find.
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

public final class NewScorePaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scoreNameText;

  @NonNull
  public final TextView scoreValue1Text;

  @NonNull
  public final TextView scoreValue2Text;

  private NewScorePaneBinding(@NonNull LinearLayout rootView, @NonNull TextView scoreNameText,
      @NonNull TextView scoreValue1Text, @NonNull TextView scoreValue2Text) {
    this.rootView = rootView;
    this.scoreNameText = scoreNameText;
    this.scoreValue1Text = scoreValue1Text;
    this.scoreValue2Text = scoreValue2Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewScorePaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewScorePaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself. A caller passing attachToParent true must give a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout._new_score_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewScorePaneBinding bind(@NonNull View rootView) {
    // A missing view breaks out so the error can name its ID.
    int id;
    missingId: {
      // The same value IDs appear in other score layouts; each lookup searches only below this
      // rootView, so other panes on screen do not interfere.
      id = R.id.scoreNameText;
      TextView scoreNameText = ViewBindings.findChildViewById(rootView, id);
      if (scoreNameText == null) {
        break missingId;
      }

      id = R.id.scoreValue1Text;
      TextView scoreValue1Text = ViewBindings.findChildViewById(rootView, id);
      if (scoreValue1Text == null) {
        break missingId;
      }

      // Reached only when the name and first value were both found.
      id = R.id.scoreValue2Text;
      TextView scoreValue2Text = ViewBindings.findChildViewById(rootView, id);
      if (scoreValue2Text == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // three lookups have passed.
      return new NewScorePaneBinding((LinearLayout) rootView, scoreNameText, scoreValue1Text,
          scoreValue2Text);
    }
    // For example, a pane without the name yields "cz.teldedex.sts:id/scoreNameText" in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
