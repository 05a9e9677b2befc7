package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

/**
 * A view binding class for the layout file
 * <code>_new_dialog_payout_unavailable_info.xml</code>.
 * <p>
 * Provides access to the views within the layout.  Instances of this class can
 * be retrieved using one of the different {@code inflate} methods, or
 * {@code bind} can be called on an already-inflated view.  When bound to
 * a newly-inflated view, {@link ViewBinding#getRoot()} can be used to get the LinearLayout
 * reference.
 * <p>
 * Do not retain references to instances of this class.  These reference can
 * have short lifetimes and improper use can lead to leaks and crashes.
 */
@SuppressWarnings("unused")
public final class NewDialogPayoutUnavailableInfoBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout root must be one or ClassCastException
   * is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under button_ok must be an AppCompatButton. A plain Button there fails the assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatButton buttonOk;

  @NonNull
  public final TextView payoutUnavailableText;

  private NewDialogPayoutUnavailableInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonOk, @NonNull TextView payoutUnavailableText) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.payoutUnavailableText = payoutUnavailableText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDialogPayoutUnavailableInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDialogPayoutUnavailableInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is the separate addView step.
    View root = inflater.inflate(R.layout._new_dialog_payout_unavailable_info, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDialogPayoutUnavailableInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Checked in field order. The first absent view ends the search and is the one reported.
    missingId: {
      id = R.id.button_ok;
      AppCompatButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.payout_unavailable_text;
      TextView payoutUnavailableText = ViewBindings.findChildViewById(rootView, id);
      if (payoutUnavailableText == null) {
        break missingId;
      }

      return new NewDialogPayoutUnavailableInfoBinding((LinearLayout) rootView, buttonOk,
          payoutUnavailableText);
    }
    // id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
