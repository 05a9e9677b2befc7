/*
 * Holds references to the image view and six text views of the _new_light_bet_dialog layout, plus
 * the root LinearLayout, which is also exposed as layoutContentLightDialog. Callers get an
 * instance from an inflate overload, or by passing an existing tree to bind. bind checks each
 * required id in order and throws on the first one absent, so every field of a returned instance
 * is non-null.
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

public final class NewLightBetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageviewTittle;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout layoutContentLightDialog;

  @NonNull
  public final TextView textviewBet;

  @NonNull
  public final TextView textviewContestants;

  @NonNull
  public final TextView textviewCount;

  @NonNull
  public final TextView textviewOdds;

  @NonNull
  public final TextView textviewWin;

  @NonNull
  public final TextView textviewZakllad;

  /**
   * Private; its only caller is bind, after all lookups have succeeded.
   */
  private NewLightBetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageviewTittle,
      @NonNull LinearLayout layoutContentLightDialog, @NonNull TextView textviewBet,
      @NonNull TextView textviewContestants, @NonNull TextView textviewCount,
      @NonNull TextView textviewOdds, @NonNull TextView textviewWin,
      @NonNull TextView textviewZakllad) {
    this.rootView = rootView;
    this.imageviewTittle = imageviewTittle;
    this.layoutContentLightDialog = layoutContentLightDialog;
    this.textviewBet = textviewBet;
    this.textviewContestants = textviewContestants;
    this.textviewCount = textviewCount;
    this.textviewOdds = textviewOdds;
    this.textviewWin = textviewWin;
    this.textviewZakllad = textviewZakllad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLightBetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it supplies layout params but the
   * view is added only by the explicit addView below. A null parent with attachToParent true
   * throws at addView.
   */
  @NonNull
  public static NewLightBetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_light_bet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLightBetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageview_tittle;
      AppCompatImageView imageviewTittle = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTittle == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no lookup. A root that is not a LinearLayout throws
      // ClassCastException at this point, before the remaining text views are searched.
      LinearLayout layoutContentLightDialog = (LinearLayout) rootView;

      id = R.id.textview_bet;
      TextView textviewBet = ViewBindings.findChildViewById(rootView, id);
      if (textviewBet == null) {
        break missingId;
      }

      id = R.id.textview_contestants;
      TextView textviewContestants = ViewBindings.findChildViewById(rootView, id);
      if (textviewContestants == null) {
        break missingId;
      }

      id = R.id.textview_count;
      TextView textviewCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewCount == null) {
        break missingId;
      }

      id = R.id.textview_odds;
      TextView textviewOdds = ViewBindings.findChildViewById(rootView, id);
      if (textviewOdds == null) {
        break missingId;
      }

      id = R.id.textview_win;
      TextView textviewWin = ViewBindings.findChildViewById(rootView, id);
      if (textviewWin == null) {
        break missingId;
      }

      // Last required lookup; if it succeeds, all seven searched views are present.
      id = R.id.textview_zakllad;
      TextView textviewZakllad = ViewBindings.findChildViewById(rootView, id);
      if (textviewZakllad == null) {
        break missingId;
      }

      return new NewLightBetDialogBinding((LinearLayout) rootView, imageviewTittle,
          layoutContentLightDialog, textviewBet, textviewContestants, textviewCount, textviewOdds,
          textviewWin, textviewZakllad);
    }
    // id still holds the id of the failed lookup, so the message names the first missing view,
    // e.g. textview_odds if the four lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
