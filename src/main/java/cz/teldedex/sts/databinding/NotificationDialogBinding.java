/*
 * Binds the notification_dialog layout to typed fields for two buttons, a button row, and three
 * option rows named fast, light and standart, each with an ImageView marker and a TextView label.
 * Both inflate overloads create the view tree from that layout and pass it to bind. bind looks up
 * all twelve ids in a fixed order and builds the holder through the private constructor only if
 * every one is found. The holder keeps nothing besides these final references, so any code using
 * it works on the views directly through its fields.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NotificationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout ids in camel case: button_cancal becomes buttonCancal.
   */
  @NonNull
  public final Button buttonCancal;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final LinearLayout layoutBetmethodDialogButtons;

  /**
   * layoutFast, layoutLight and layoutStandart are LinearLayouts distinct from their marker and
   * label views, so each option row, its marker and its label are three separate fields.
   */
  @NonNull
  public final LinearLayout layoutFast;

  @NonNull
  public final LinearLayout layoutLight;

  @NonNull
  public final LinearLayout layoutStandart;

  @NonNull
  public final ImageView radioButtonFast;

  @NonNull
  public final ImageView radioButtonLight;

  @NonNull
  public final ImageView radioButtonStandart;

  @NonNull
  public final TextView textviewFast;

  @NonNull
  public final TextView textviewLight;

  @NonNull
  public final TextView textviewStandart;

  /**
   * Private; bind is the only caller, so all twelve arguments have been null-checked before they
   * arrive.
   */
  private NotificationDialogBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancal,
      @NonNull Button buttonOk, @NonNull LinearLayout layoutBetmethodDialogButtons,
      @NonNull LinearLayout layoutFast, @NonNull LinearLayout layoutLight,
      @NonNull LinearLayout layoutStandart, @NonNull ImageView radioButtonFast,
      @NonNull ImageView radioButtonLight, @NonNull ImageView radioButtonStandart,
      @NonNull TextView textviewFast, @NonNull TextView textviewLight,
      @NonNull TextView textviewStandart) {
    this.rootView = rootView;
    this.buttonCancal = buttonCancal;
    this.buttonOk = buttonOk;
    this.layoutBetmethodDialogButtons = layoutBetmethodDialogButtons;
    this.layoutFast = layoutFast;
    this.layoutLight = layoutLight;
    this.layoutStandart = layoutStandart;
    this.radioButtonFast = radioButtonFast;
    this.radioButtonLight = radioButtonLight;
    this.radioButtonStandart = radioButtonStandart;
    this.textviewFast = textviewFast;
    this.textviewLight = textviewLight;
    this.textviewStandart = textviewStandart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately means a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.notification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any of the twelve lookups breaks out of this block and skips construction; id
    // then holds the id that failed.
    missingId: {
      // Lookups follow alphabetical id order (buttons first, then layouts, radio markers and
      // labels), which decides which id is reported if several are absent.
      id = R.id.button_cancal;
      Button buttonCancal = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancal == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.layout_betmethod_dialog_buttons;
      LinearLayout layoutBetmethodDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetmethodDialogButtons == null) {
        break missingId;
      }

      id = R.id.layout_fast;
      LinearLayout layoutFast = ViewBindings.findChildViewById(rootView, id);
      if (layoutFast == null) {
        break missingId;
      }

      id = R.id.layout_light;
      LinearLayout layoutLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutLight == null) {
        break missingId;
      }

      id = R.id.layout_standart;
      LinearLayout layoutStandart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStandart == null) {
        break missingId;
      }

      id = R.id.radio_button_fast;
      ImageView radioButtonFast = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFast == null) {
        break missingId;
      }

      id = R.id.radio_button_light;
      ImageView radioButtonLight = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLight == null) {
        break missingId;
      }

      id = R.id.radio_button_standart;
      ImageView radioButtonStandart = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonStandart == null) {
        break missingId;
      }

      id = R.id.textview_fast;
      TextView textviewFast = ViewBindings.findChildViewById(rootView, id);
      if (textviewFast == null) {
        break missingId;
      }

      id = R.id.textview_light;
      TextView textviewLight = ViewBindings.findChildViewById(rootView, id);
      if (textviewLight == null) {
        break missingId;
      }

      id = R.id.textview_standart;
      TextView textviewStandart = ViewBindings.findChildViewById(rootView, id);
      if (textviewStandart == null) {
        break missingId;
      }

      // Reached only when all twelve views exist; the root must itself be a LinearLayout for this
      // cast to succeed.
      return new NotificationDialogBinding((LinearLayout) rootView, buttonCancal, buttonOk,
          layoutBetmethodDialogButtons, layoutFast, layoutLight, layoutStandart, radioButtonFast,
          radioButtonLight, radioButtonStandart, textviewFast, textviewLight, textviewStandart);
    }
    // Example: with textview_light and textview_standart both missing, the lookup stops at
    // textview_light, and only that name appears after "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
