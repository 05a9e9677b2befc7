/*
 * Binds the _new_detail_esport_odds layout: two number texts, a note text, a LinearLayout child
 * and a plain View, all under a LinearLayout root. After inflate has built the tree, bind looks
 * each one up by id in field order. It throws with the first missing id's resource name instead of
 * returning a partial binding.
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

public final class NewDetailEsportOddsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoNumberText;

  @NonNull
  public final TextView infoNumberTextSharp;

  /**
   * Typed only as View, so callers get no widget-specific methods from it, yet bind still requires
   * it to exist.
   */
  @NonNull
  public final View lastItemSpace;

  @NonNull
  public final TextView marketNote;

  @NonNull
  public final LinearLayout oddPanel;

  private NewDetailEsportOddsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoNumberText, @NonNull TextView infoNumberTextSharp,
      @NonNull View lastItemSpace, @NonNull TextView marketNote, @NonNull LinearLayout oddPanel) {
    this.rootView = rootView;
    this.infoNumberText = infoNumberText;
    this.infoNumberTextSharp = infoNumberTextSharp;
    this.lastItemSpace = lastItemSpace;
    this.marketNote = marketNote;
    this.oddPanel = oddPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDetailEsportOddsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDetailEsportOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but left detached; addView runs
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout._new_detail_esport_odds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDetailEsportOddsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // The five lookups share one id variable, so whichever check breaks leaves its own id behind;
    // e.g. a missing market_note leaves id at R.id.market_note and oddPanel is never searched.
    missingId: {
      id = R.id.infoNumberText;
      TextView infoNumberText = ViewBindings.findChildViewById(rootView, id);
      if (infoNumberText == null) {
        break missingId;
      }

      id = R.id.infoNumberTextSharp;
      TextView infoNumberTextSharp = ViewBindings.findChildViewById(rootView, id);
      if (infoNumberTextSharp == null) {
        break missingId;
      }

      id = R.id.last_item_space;
      View lastItemSpace = ViewBindings.findChildViewById(rootView, id);
      if (lastItemSpace == null) {
        break missingId;
      }

      id = R.id.market_note;
      TextView marketNote = ViewBindings.findChildViewById(rootView, id);
      if (marketNote == null) {
        break missingId;
      }

      id = R.id.oddPanel;
      LinearLayout oddPanel = ViewBindings.findChildViewById(rootView, id);
      if (oddPanel == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only after all five children were found.
      return new NewDetailEsportOddsBinding((LinearLayout) rootView, infoNumberText,
          infoNumberTextSharp, lastItemSpace, marketNote, oddPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
