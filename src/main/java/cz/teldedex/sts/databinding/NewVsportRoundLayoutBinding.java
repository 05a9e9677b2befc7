/*
 * Binds a round layout: a LinearLayout root with two TextViews found by id. inflate loads the
 * layout and passes its root to bind. bind requires both ids before it builds the binding and
 * otherwise throws NullPointerException naming the missing one.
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

public final class NewVsportRoundLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewVsportRound;

  @NonNull
  public final TextView textviewVsportRoundName;

  private NewVsportRoundLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewVsportRound, @NonNull TextView textviewVsportRoundName) {
    this.rootView = rootView;
    this.textviewVsportRound = textviewVsportRound;
    this.textviewVsportRoundName = textviewVsportRoundName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewVsportRoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewVsportRoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so it happens only on request; with attachToParent true,
    // a null parent cannot be used.
    View root = inflater.inflate(R.layout._new_vsport_round_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewVsportRoundLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.textview_vsport_round;
      TextView textviewVsportRound = ViewBindings.findChildViewById(rootView, id);
      if (textviewVsportRound == null) {
        break missingId;
      }

      id = R.id.textview_vsport_round_name;
      TextView textviewVsportRoundName = ViewBindings.findChildViewById(rootView, id);
      if (textviewVsportRoundName == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing id is reported before a wrong root
      // type would be.
      return new NewVsportRoundLayoutBinding((LinearLayout) rootView, textviewVsportRound,
          textviewVsportRoundName);
    }
    // If textview_vsport_round is found but textview_vsport_round_name is not, id holds the second
    // value here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
