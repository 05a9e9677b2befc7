/*
 * Binds the _new_watched_betslip_item layout to typed view references, so callers reach its child
 * views through fields instead of repeated id lookups. Either inflate overload creates the view
 * tree and hands it to bind. bind looks up ten required children in a fixed order and passes them
 * with the root to the private constructor. Callers that already hold an inflated root can call
 * bind directly. The resulting object is immutable and holds nothing beyond those references, so
 * one instance serves a single inflated row for as long as that row is kept.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

/**
 * Final with only a private constructor, so it cannot be subclassed or built outside this class,
 * and every field below is non-null by construction.
 */
public final class NewWatchedBetslipItemBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout myAccountCashoutButton;

  @NonNull
  public final TextView myAccountCashoutDisabledButton;

  @NonNull
  public final FrameLayout myAccountCashoutPanel;

  @NonNull
  public final TextView myAccountDateTime;

  @NonNull
  public final LinearLayout myAccountFirstColumn;

  @NonNull
  public final TextView myAccountLine1Value;

  @NonNull
  public final TextView myAccountLine2Value;

  @NonNull
  public final AppCompatImageView myAccountModeIcon;

  @NonNull
  public final TextView myAccountModeText1;

  @NonNull
  public final AppCompatImageView myAccountRemove;

  /**
   * Private so that no instance can exist unless the null checks in bind have passed.
   */
  private NewWatchedBetslipItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout myAccountCashoutButton,
      @NonNull TextView myAccountCashoutDisabledButton,
      @NonNull FrameLayout myAccountCashoutPanel, @NonNull TextView myAccountDateTime,
      @NonNull LinearLayout myAccountFirstColumn, @NonNull TextView myAccountLine1Value,
      @NonNull TextView myAccountLine2Value, @NonNull AppCompatImageView myAccountModeIcon,
      @NonNull TextView myAccountModeText1, @NonNull AppCompatImageView myAccountRemove) {
    this.rootView = rootView;
    this.myAccountCashoutButton = myAccountCashoutButton;
    this.myAccountCashoutDisabledButton = myAccountCashoutDisabledButton;
    this.myAccountCashoutPanel = myAccountCashoutPanel;
    this.myAccountDateTime = myAccountDateTime;
    this.myAccountFirstColumn = myAccountFirstColumn;
    this.myAccountLine1Value = myAccountLine1Value;
    this.myAccountLine2Value = myAccountLine2Value;
    this.myAccountModeIcon = myAccountModeIcon;
    this.myAccountModeText1 = myAccountModeText1;
    this.myAccountRemove = myAccountRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewWatchedBetslipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewWatchedBetslipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout params suited to parent,
    // while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout._new_watched_betslip_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewWatchedBetslipItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this labeled block and skips the return, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.my_account_cashout_button;
      LinearLayout myAccountCashoutButton = ViewBindings.findChildViewById(rootView, id);
      if (myAccountCashoutButton == null) {
        break missingId;
      }

      id = R.id.my_account_cashout_disabled_button;
      TextView myAccountCashoutDisabledButton = ViewBindings.findChildViewById(rootView, id);
      if (myAccountCashoutDisabledButton == null) {
        break missingId;
      }

      id = R.id.my_account_cashout_panel;
      FrameLayout myAccountCashoutPanel = ViewBindings.findChildViewById(rootView, id);
      if (myAccountCashoutPanel == null) {
        break missingId;
      }

      id = R.id.my_account_date_time;
      TextView myAccountDateTime = ViewBindings.findChildViewById(rootView, id);
      if (myAccountDateTime == null) {
        break missingId;
      }

      id = R.id.my_account_first_column;
      LinearLayout myAccountFirstColumn = ViewBindings.findChildViewById(rootView, id);
      if (myAccountFirstColumn == null) {
        break missingId;
      }

      id = R.id.my_account_line1_value;
      TextView myAccountLine1Value = ViewBindings.findChildViewById(rootView, id);
      if (myAccountLine1Value == null) {
        break missingId;
      }

      id = R.id.my_account_line2_value;
      TextView myAccountLine2Value = ViewBindings.findChildViewById(rootView, id);
      if (myAccountLine2Value == null) {
        break missingId;
      }

      id = R.id.my_account_mode_icon;
      AppCompatImageView myAccountModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (myAccountModeIcon == null) {
        break missingId;
      }

      id = R.id.my_account_mode_text1;
      TextView myAccountModeText1 = ViewBindings.findChildViewById(rootView, id);
      if (myAccountModeText1 == null) {
        break missingId;
      }

      id = R.id.my_account_remove;
      AppCompatImageView myAccountRemove = ViewBindings.findChildViewById(rootView, id);
      if (myAccountRemove == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout root to be a
      // LinearLayout, otherwise a ClassCastException is thrown here.
      return new NewWatchedBetslipItemBinding((LinearLayout) rootView, myAccountCashoutButton,
          myAccountCashoutDisabledButton, myAccountCashoutPanel, myAccountDateTime,
          myAccountFirstColumn, myAccountLine1Value, myAccountLine2Value, myAccountModeIcon,
          myAccountModeText1, myAccountRemove);
    }
    // Only the first missing view in lookup order is reported: if both my_account_date_time and
    // my_account_remove were absent, the message names my_account_date_time because the search
    // stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
