/*
 * Holds references to the views of the _new_login_fragment layout, including two nested
 * NewLoginInputBinding holders built from included sub-layouts. bind looks up each id in order.
 * For the two input ids it finds the container view and at once binds it with
 * NewLoginInputBinding.bind, so a fault inside either sub-layout surfaces as that class's
 * exception rather than this one's. A returned instance therefore has every view of both levels
 * resolved.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.gui.view.InlineNotificationWrapper;

public final class NewLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonLogin;

  @NonNull
  public final AppCompatImageView imageButtonClose;

  /**
   * A nested binding, not a View; its getRoot() is the view found under input_email.
   */
  @NonNull
  public final NewLoginInputBinding inputEmail;

  @NonNull
  public final NewLoginInputBinding inputPass;

  @NonNull
  public final ScrollView layoutTabletRoot;

  /**
   * A view class from the app's gui.view package; the view with this id in the layout must be of
   * that class.
   */
  @NonNull
  public final InlineNotificationWrapper notification;

  @NonNull
  public final SwitchCompat switchStayLoged;

  @NonNull
  public final TextView textButtonCreateacount;

  @NonNull
  public final TextView textButtonForgotPass;

  private NewLoginFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonLogin, @NonNull AppCompatImageView imageButtonClose,
      @NonNull NewLoginInputBinding inputEmail, @NonNull NewLoginInputBinding inputPass,
      @NonNull ScrollView layoutTabletRoot, @NonNull InlineNotificationWrapper notification,
      @NonNull SwitchCompat switchStayLoged, @NonNull TextView textButtonCreateacount,
      @NonNull TextView textButtonForgotPass) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.imageButtonClose = imageButtonClose;
    this.inputEmail = inputEmail;
    this.inputPass = inputPass;
    this.layoutTabletRoot = layoutTabletRoot;
    this.notification = notification;
    this.switchStayLoged = switchStayLoged;
    this.textButtonCreateacount = textButtonCreateacount;
    this.textButtonForgotPass = textButtonForgotPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_login;
      AppCompatButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.image_button_close;
      AppCompatImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.input_email;
      // Found as a plain View because only its subtree matters here; the nested bind call resolves
      // the typed views inside it.
      View inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked. A sub-layout lacking one of its own views
      // therefore throws from NewLoginInputBinding.bind and names that inner id, even if later
      // outer views are also missing.
      NewLoginInputBinding binding_inputEmail = NewLoginInputBinding.bind(inputEmail);

      id = R.id.input_pass;
      View inputPass = ViewBindings.findChildViewById(rootView, id);
      if (inputPass == null) {
        break missingId;
      }
      // Same pattern for the second included input; the two nested bindings are separate instances
      // over separate subtrees.
      NewLoginInputBinding binding_inputPass = NewLoginInputBinding.bind(inputPass);

      id = R.id.layout_tablet_root;
      // findChildViewById is generic, so this assignment casts to ScrollView, and a view of
      // another type under this id throws ClassCastException.
      ScrollView layoutTabletRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabletRoot == null) {
        break missingId;
      }

      id = R.id.notification;
      InlineNotificationWrapper notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.switch_stay_loged;
      SwitchCompat switchStayLoged = ViewBindings.findChildViewById(rootView, id);
      if (switchStayLoged == null) {
        break missingId;
      }

      id = R.id.text_button_createacount;
      TextView textButtonCreateacount = ViewBindings.findChildViewById(rootView, id);
      if (textButtonCreateacount == null) {
        break missingId;
      }

      id = R.id.text_button_forgot_pass;
      TextView textButtonForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (textButtonForgotPass == null) {
        break missingId;
      }

      return new NewLoginFragmentBinding((LinearLayout) rootView, buttonLogin, imageButtonClose,
          binding_inputEmail, binding_inputPass, layoutTabletRoot, notification, switchStayLoged,
          textButtonCreateacount, textButtonForgotPass);
    }
    // Reached only when a lookup at this level returns null; failures inside the nested inputs
    // have already thrown from NewLoginInputBinding.bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
