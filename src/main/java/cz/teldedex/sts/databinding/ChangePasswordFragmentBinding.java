/*
 * Gives typed, final references to the nine required views of the change_password_fragment layout
 * under a LinearLayout root: three AppCompatEditText and AppCompatImageButton pairs and three
 * TextViews. Either inflate overload builds the layout and passes the root to bind, which can also
 * wrap a view inflated elsewhere. bind looks the ids up one by one and calls the private
 * constructor only after all nine are found. Otherwise it throws a NullPointerException carrying
 * the resource name of the first absent id. The class sets no listeners or text; it only stores
 * the views.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class ChangePasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changePasswordButton;

  @NonNull
  public final AppCompatEditText clientCurrPswdEdit;

  @NonNull
  public final AppCompatImageButton clientCurrPswdShow;

  @NonNull
  public final AppCompatEditText clientNew1PswdEdit;

  @NonNull
  public final AppCompatImageButton clientNew1PswdShow;

  @NonNull
  public final AppCompatEditText clientNew2PswdEdit;

  @NonNull
  public final AppCompatImageButton clientNew2PswdShow;

  @NonNull
  public final TextView notValidConfirmPswd;

  @NonNull
  public final TextView notValidPswd;

  private ChangePasswordFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changePasswordButton, @NonNull AppCompatEditText clientCurrPswdEdit,
      @NonNull AppCompatImageButton clientCurrPswdShow,
      @NonNull AppCompatEditText clientNew1PswdEdit,
      @NonNull AppCompatImageButton clientNew1PswdShow,
      @NonNull AppCompatEditText clientNew2PswdEdit,
      @NonNull AppCompatImageButton clientNew2PswdShow, @NonNull TextView notValidConfirmPswd,
      @NonNull TextView notValidPswd) {
    this.rootView = rootView;
    this.changePasswordButton = changePasswordButton;
    this.clientCurrPswdEdit = clientCurrPswdEdit;
    this.clientCurrPswdShow = clientCurrPswdShow;
    this.clientNew1PswdEdit = clientNew1PswdEdit;
    this.clientNew1PswdShow = clientNew1PswdShow;
    this.clientNew2PswdEdit = clientNew2PswdEdit;
    this.clientNew2PswdShow = clientNew2PswdShow;
    this.notValidConfirmPswd = notValidConfirmPswd;
    this.notValidPswd = notValidPswd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, and the inflater returns the layout's own root.
    // Attaching, when asked, happens through addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.change_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.changePasswordButton;
      // Each lookup assigns id first, so at a break id identifies exactly the view that was
      // absent.
      TextView changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      // Each edit field is looked up just before its image button, so for the current-password
      // pair an absent clientCurrPswdEdit is reported even when clientCurrPswdShow is absent too.
      id = R.id.clientCurrPswdEdit;
      // The generic lookup casts on assignment, so a view with this id that is not an
      // AppCompatEditText throws ClassCastException instead of the missing-view error.
      AppCompatEditText clientCurrPswdEdit = ViewBindings.findChildViewById(rootView, id);
      if (clientCurrPswdEdit == null) {
        break missingId;
      }

      id = R.id.clientCurrPswdShow;
      AppCompatImageButton clientCurrPswdShow = ViewBindings.findChildViewById(rootView, id);
      if (clientCurrPswdShow == null) {
        break missingId;
      }

      id = R.id.clientNew1PswdEdit;
      AppCompatEditText clientNew1PswdEdit = ViewBindings.findChildViewById(rootView, id);
      if (clientNew1PswdEdit == null) {
        break missingId;
      }

      id = R.id.clientNew1PswdShow;
      AppCompatImageButton clientNew1PswdShow = ViewBindings.findChildViewById(rootView, id);
      if (clientNew1PswdShow == null) {
        break missingId;
      }

      id = R.id.clientNew2PswdEdit;
      AppCompatEditText clientNew2PswdEdit = ViewBindings.findChildViewById(rootView, id);
      if (clientNew2PswdEdit == null) {
        break missingId;
      }

      id = R.id.clientNew2PswdShow;
      AppCompatImageButton clientNew2PswdShow = ViewBindings.findChildViewById(rootView, id);
      if (clientNew2PswdShow == null) {
        break missingId;
      }

      id = R.id.notValidConfirmPswd;
      TextView notValidConfirmPswd = ViewBindings.findChildViewById(rootView, id);
      if (notValidConfirmPswd == null) {
        break missingId;
      }

      id = R.id.notValidPswd;
      TextView notValidPswd = ViewBindings.findChildViewById(rootView, id);
      if (notValidPswd == null) {
        break missingId;
      }

      // The LinearLayout cast on the root is the last check, reached only when all nine children
      // exist.
      return new ChangePasswordFragmentBinding((LinearLayout) rootView, changePasswordButton,
          clientCurrPswdEdit, clientCurrPswdShow, clientNew1PswdEdit, clientNew1PswdShow,
          clientNew2PswdEdit, clientNew2PswdShow, notValidConfirmPswd, notValidPswd);
    }
    // For example, with only notValidPswd absent, every other lookup succeeds, id ends as
    // R.id.notValidPswd, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
