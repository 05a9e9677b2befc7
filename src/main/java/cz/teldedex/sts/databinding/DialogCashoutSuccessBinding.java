/*
 * Binds the dialog_cashout_success layout, whose root view is a CashoutSuccessWrapper, with no
 * child views to look up. The inflate overloads produce that root and bind checks and casts it.
 * getRoot returns it typed as the wrapper, so callers need no cast.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.teldedex.sts.R;
import cz.teldedex.sts.gui.cashout.CashoutSuccessWrapper;

public final class DialogCashoutSuccessBinding implements ViewBinding {
  @NonNull
  private final CashoutSuccessWrapper rootView;

  private DialogCashoutSuccessBinding(@NonNull CashoutSuccessWrapper rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CashoutSuccessWrapper getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCashoutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashoutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the wrapper root. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_cashout_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashoutSuccessBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any root other than a CashoutSuccessWrapper.
    return new DialogCashoutSuccessBinding((CashoutSuccessWrapper) rootView);
  }
}
