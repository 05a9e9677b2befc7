/*
 * Binds one combination row, a LinearLayout root with TextViews for the combination, bet, odds and
 * win, into typed fields. The inflate overloads create the row from its layout and pass the root
 * to bind. bind resolves bet, combination, odds and win in that order and throws naming the first
 * id it cannot find.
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

/**
 * A view binding class for the layout file _new_combination_item.xml
 */
public final class NewCombinationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textBet;

  @NonNull
  public final TextView textCombination;

  @NonNull
  public final TextView textOdds;

  @NonNull
  public final TextView textWin;

  private NewCombinationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textBet,
      @NonNull TextView textCombination, @NonNull TextView textOdds, @NonNull TextView textWin) {
    this.rootView = rootView;
    this.textBet = textBet;
    this.textCombination = textCombination;
    this.textOdds = textOdds;
    this.textWin = textWin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCombinationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCombinationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns the row root, which bind needs; with attachment it
    // would return the parent instead.
    View root = inflater.inflate(R.layout._new_combination_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCombinationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the failure path can report exactly the view that was
      // not found.
      id = R.id.text_bet;
      TextView textBet = ViewBindings.findChildViewById(rootView, id);
      if (textBet == null) {
        break missingId;
      }

      id = R.id.text_combination;
      TextView textCombination = ViewBindings.findChildViewById(rootView, id);
      if (textCombination == null) {
        break missingId;
      }

      id = R.id.text_odds;
      TextView textOdds = ViewBindings.findChildViewById(rootView, id);
      if (textOdds == null) {
        break missingId;
      }

      id = R.id.text_win;
      TextView textWin = ViewBindings.findChildViewById(rootView, id);
      if (textWin == null) {
        break missingId;
      }

      return new NewCombinationItemBinding((LinearLayout) rootView, textBet, textCombination,
          textOdds, textWin);
    }
    // getResourceName turns the int id into a package:id/entry string for the message. It throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
