/*
 * Wraps the payout finish dialog layout, a LinearLayout with an icon and a text view. bind finds
 * the icon and then the text, returns a binding holding both, and throws a NullPointerException
 * naming the first ID it could not find.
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

public final class NewPayoutFinishDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView payoutFinishDialogIcon;

  @NonNull
  public final TextView textviewPayoutDialogFinish;

  private NewPayoutFinishDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView payoutFinishDialogIcon,
      @NonNull TextView textviewPayoutDialogFinish) {
    this.rootView = rootView;
    this.payoutFinishDialogIcon = payoutFinishDialogIcon;
    this.textviewPayoutDialogFinish = textviewPayoutDialogFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPayoutFinishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPayoutFinishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the dialog layout itself, which bind
    // requires; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout._new_payout_finish_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPayoutFinishDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.payout_finish_dialog_icon;
      AppCompatImageView payoutFinishDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (payoutFinishDialogIcon == null) {
        break missingId;
      }

      // Reached only with the icon present, so a missing text view reports
      // textview_payout_dialog_finish and never the icon's ID.
      id = R.id.textview_payout_dialog_finish;
      TextView textviewPayoutDialogFinish = ViewBindings.findChildViewById(rootView, id);
      if (textviewPayoutDialogFinish == null) {
        break missingId;
      }

      return new NewPayoutFinishDialogBinding((LinearLayout) rootView, payoutFinishDialogIcon,
          textviewPayoutDialogFinish);
    }
    // The resource name replaces the bare integer ID so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
