/*
 * Holds one war-of-bets item row: a LinearLayout root with a plain View and two TextViews resolved
 * by id. Both inflate overloads end in bind. bind looks up the three children in order and either
 * builds the binding or throws NullPointerException naming the first id not found. The root is
 * cast to LinearLayout only when the binding is constructed.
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

public final class NewVideoLayoutBetgamesWarofbetsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast of their own.
   */
  @NonNull
  public final View oddCardBoxWarofbets;

  @NonNull
  public final TextView oddtextWarofbets;

  @NonNull
  public final TextView textviewBetgamesWarofbetsItemName;

  private NewVideoLayoutBetgamesWarofbetsItemBinding(@NonNull LinearLayout rootView,
      @NonNull View oddCardBoxWarofbets, @NonNull TextView oddtextWarofbets,
      @NonNull TextView textviewBetgamesWarofbetsItemName) {
    this.rootView = rootView;
    this.oddCardBoxWarofbets = oddCardBoxWarofbets;
    this.oddtextWarofbets = oddtextWarofbets;
    this.textviewBetgamesWarofbetsItemName = textviewBetgamesWarofbetsItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewVideoLayoutBetgamesWarofbetsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewVideoLayoutBetgamesWarofbetsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater never attaches; when attachToParent is true the root is added to
    // parent below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout._new_video_layout_betgames_warofbets_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewVideoLayoutBetgamesWarofbetsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.odd_card_box_warofbets;
      View oddCardBoxWarofbets = ViewBindings.findChildViewById(rootView, id);
      if (oddCardBoxWarofbets == null) {
        break missingId;
      }

      id = R.id.oddtext_warofbets;
      TextView oddtextWarofbets = ViewBindings.findChildViewById(rootView, id);
      if (oddtextWarofbets == null) {
        break missingId;
      }

      id = R.id.textview_betgames_warofbets_item_name;
      TextView textviewBetgamesWarofbetsItemName = ViewBindings.findChildViewById(rootView, id);
      if (textviewBetgamesWarofbetsItemName == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-id exception.
      return new NewVideoLayoutBetgamesWarofbetsItemBinding((LinearLayout) rootView,
          oddCardBoxWarofbets, oddtextWarofbets, textviewBetgamesWarofbetsItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
