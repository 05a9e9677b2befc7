/*
 * Binds the low credit dialog layout: an icon, a cancel button, an ok area made from a
 * LinearLayout, a button text, a win value text, and the dialog's content and title texts. Either
 * inflate overload inflates the layout and passes it to bind. bind looks up all seven views in a
 * fixed order and constructs the binding only if each one is present. The first absent view stops
 * the search, and its id is named in a thrown NullPointerException.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

/**
 * Only bind reaches the private constructor, so a live instance has every view field set.
 */
public final class NewLowCreditDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView NewLowCreditIcon;

  @NonNull
  public final AppCompatButton buttonCancal;

  /**
   * buttonOk is a LinearLayout, not a button widget, so callers can reach it only through View and
   * ViewGroup methods.
   */
  @NonNull
  public final LinearLayout buttonOk;

  @NonNull
  public final TextView lowcreditdialogButtonText;

  @NonNull
  public final TextView lowcreditdialogWinValue;

  @NonNull
  public final TextView textLowCreditDialogContent;

  @NonNull
  public final TextView textLowCreditDialogTittle;

  private NewLowCreditDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView NewLowCreditIcon, @NonNull AppCompatButton buttonCancal,
      @NonNull LinearLayout buttonOk, @NonNull TextView lowcreditdialogButtonText,
      @NonNull TextView lowcreditdialogWinValue, @NonNull TextView textLowCreditDialogContent,
      @NonNull TextView textLowCreditDialogTittle) {
    this.rootView = rootView;
    this.NewLowCreditIcon = NewLowCreditIcon;
    this.buttonCancal = buttonCancal;
    this.buttonOk = buttonOk;
    this.lowcreditdialogButtonText = lowcreditdialogButtonText;
    this.lowcreditdialogWinValue = lowcreditdialogWinValue;
    this.textLowCreditDialogContent = textLowCreditDialogContent;
    this.textLowCreditDialogTittle = textLowCreditDialogTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLowCreditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static NewLowCreditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives root its layout params; attachToRoot stays false, so attaching happens only in
    // the branch below.
    View root = inflater.inflate(R.layout._new_low_credit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLowCreditDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view, which is named in the error when it is missing
    int id;
    // A null lookup breaks out of this block, skipping construction and leaving id on the missing
    // view.
    missingId: {
      id = R.id._new_low_credit_icon;
      AppCompatImageView NewLowCreditIcon = ViewBindings.findChildViewById(rootView, id);
      if (NewLowCreditIcon == null) {
        break missingId;
      }

      id = R.id.button_cancal;
      AppCompatButton buttonCancal = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancal == null) {
        break missingId;
      }

      // The result is typed as LinearLayout; if the view with this id is another type, the
      // assignment throws ClassCastException instead of breaking out.
      id = R.id.button_ok;
      LinearLayout buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.lowcreditdialog_button_text;
      TextView lowcreditdialogButtonText = ViewBindings.findChildViewById(rootView, id);
      if (lowcreditdialogButtonText == null) {
        break missingId;
      }

      id = R.id.lowcreditdialog_win_value;
      TextView lowcreditdialogWinValue = ViewBindings.findChildViewById(rootView, id);
      if (lowcreditdialogWinValue == null) {
        break missingId;
      }

      id = R.id.text_low_credit_dialog_content;
      TextView textLowCreditDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (textLowCreditDialogContent == null) {
        break missingId;
      }

      id = R.id.text_low_credit_dialog_tittle;
      TextView textLowCreditDialogTittle = ViewBindings.findChildViewById(rootView, id);
      if (textLowCreditDialogTittle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new NewLowCreditDialogBinding((ConstraintLayout) rootView, NewLowCreditIcon,
          buttonCancal, buttonOk, lowcreditdialogButtonText, lowcreditdialogWinValue,
          textLowCreditDialogContent, textLowCreditDialogTittle);
    }
    // For example, if every view up to button_ok exists but lowcreditdialog_button_text does not,
    // id still holds that text's id and the message ends in id/lowcreditdialog_button_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
