/*
 * Holds typed references to the seven views of a match tip panel rooted at a LinearLayout: two
 * AppCompatImageViews, four TextViews and one UIText. inflate builds the layout from its resource
 * and passes the root to bind. bind finds each view by ID below the root and constructs the
 * holder. There are no optional views and no nested bindings, so every field in a returned
 * instance is non-null. The first missing ID ends binding with a NullPointerException that carries
 * that ID's resource name.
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

import cz.teldedex.lib.ui.UIText;
import cz.teldedex.sts.R;

public final class NewMatchTipPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageOddIndicator;

  @NonNull
  public final TextView matchContestants;

  @NonNull
  public final TextView oddsName;

  /**
   * bind assigns the lookup result to this type without checking it. A view of another class under
   * R.id.oddsValue therefore fails with ClassCastException at that assignment, not with the
   * missing-view message.
   */
  @NonNull
  public final UIText oddsValue;

  @NonNull
  public final TextView opptyName;

  @NonNull
  public final TextView opptyNote;

  @NonNull
  public final AppCompatImageView sportIcon;

  private NewMatchTipPanelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageOddIndicator, @NonNull TextView matchContestants,
      @NonNull TextView oddsName, @NonNull UIText oddsValue, @NonNull TextView opptyName,
      @NonNull TextView opptyNote, @NonNull AppCompatImageView sportIcon) {
    this.rootView = rootView;
    this.imageOddIndicator = imageOddIndicator;
    this.matchContestants = matchContestants;
    this.oddsName = oddsName;
    this.oddsValue = oddsValue;
    this.opptyName = opptyName;
    this.opptyNote = opptyNote;
    this.sportIcon = sportIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMatchTipPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout parameters apply and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMatchTipPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters at this step. When attachToParent is
    // true, it must not be null, because the root is added to it next.
    View root = inflater.inflate(R.layout._new_match_tip_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMatchTipPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so a break carries the failing ID. For example, if
    // opptyName is absent, the first four lookups succeed and id holds R.id.opptyName.
    missingId: {
      id = R.id.imageOddIndicator;
      AppCompatImageView imageOddIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageOddIndicator == null) {
        break missingId;
      }

      id = R.id.matchContestants;
      TextView matchContestants = ViewBindings.findChildViewById(rootView, id);
      if (matchContestants == null) {
        break missingId;
      }

      id = R.id.oddsName;
      TextView oddsName = ViewBindings.findChildViewById(rootView, id);
      if (oddsName == null) {
        break missingId;
      }

      id = R.id.oddsValue;
      UIText oddsValue = ViewBindings.findChildViewById(rootView, id);
      if (oddsValue == null) {
        break missingId;
      }

      id = R.id.opptyName;
      TextView opptyName = ViewBindings.findChildViewById(rootView, id);
      if (opptyName == null) {
        break missingId;
      }

      id = R.id.opptyNote;
      TextView opptyNote = ViewBindings.findChildViewById(rootView, id);
      if (opptyNote == null) {
        break missingId;
      }

      id = R.id.sportIcon;
      AppCompatImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed. A root of any other
      // type throws ClassCastException here.
      return new NewMatchTipPanelBinding((LinearLayout) rootView, imageOddIndicator, matchContestants,
          oddsName, oddsValue, opptyName, opptyNote, sportIcon);
    }
    // Runs only after a break, and turns the unmatched ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
