/*
 * Binds the dialog_cashout layout, whose root view is itself a CashoutWrapper. Because there are
 * no child views to look up, bind only null-checks and casts the root. The binding then just hands
 * that root back from getRoot.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.teldedex.sts.R;
import cz.teldedex.sts.gui.cashout.CashoutWrapper;

public final class DialogCashoutBinding implements ViewBinding {
  @NonNull
  private final CashoutWrapper rootView;

  private DialogCashoutBinding(@NonNull CashoutWrapper rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CashoutWrapper getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned before any attaching, so bind always receives the
    // CashoutWrapper rather than the parent.
    View root = inflater.inflate(R.layout.dialog_cashout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashoutBinding bind(@NonNull View rootView) {
    // A null root fails at once with the message "rootView" instead of producing a binding around
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a CashoutWrapper throws ClassCastException.
    return new DialogCashoutBinding((CashoutWrapper) rootView);
  }
}
