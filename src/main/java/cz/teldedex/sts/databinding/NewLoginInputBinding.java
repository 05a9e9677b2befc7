/*
 * Holds references to the eight views of the _new_login_input layout under its LinearLayout root.
 * NewLoginFragmentBinding binds two instances of it over included subtrees, and it can also be
 * inflated on its own through either inflate overload. bind resolves the ids in a fixed sequence
 * and either returns a holder with all eight views or throws, naming the first one missing.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import cz.teldedex.sts.R;

public final class NewLoginInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageShowPassword;

  @NonNull
  public final TextInputLayout inputLayoutText;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final LinearLayout layoutImageShow;

  @NonNull
  public final RelativeLayout layoutInputRoot;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textviewShowInput;

  /**
   * Kept as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewError;

  private NewLoginInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageShowPassword, @NonNull TextInputLayout inputLayoutText,
      @NonNull AppCompatEditText inputText, @NonNull LinearLayout layoutImageShow,
      @NonNull RelativeLayout layoutInputRoot, @NonNull TextView textError,
      @NonNull TextView textviewShowInput, @NonNull View viewError) {
    this.rootView = rootView;
    this.imageShowPassword = imageShowPassword;
    this.inputLayoutText = inputLayoutText;
    this.inputText = inputText;
    this.layoutImageShow = layoutImageShow;
    this.layoutInputRoot = layoutInputRoot;
    this.textError = textError;
    this.textviewShowInput = textviewShowInput;
    this.viewError = viewError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLoginInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, only supplies layout params to the inflater. Attaching happens through
   * addView and only if attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static NewLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_login_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout with the eight ids below it;
   * NewLoginFragmentBinding binds the included input views this way.
   */
  @NonNull
  public static NewLoginInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_show_password;
      AppCompatImageView imageShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (imageShowPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_text;
      TextInputLayout inputLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutText == null) {
        break missingId;
      }

      // The edit text and its TextInputLayout are looked up separately by id; nothing here checks
      // that one contains the other.
      id = R.id.input_text;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.layout_image_show;
      LinearLayout layoutImageShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageShow == null) {
        break missingId;
      }

      id = R.id.layout_input_root;
      RelativeLayout layoutInputRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputRoot == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textview_show_input;
      TextView textviewShowInput = ViewBindings.findChildViewById(rootView, id);
      if (textviewShowInput == null) {
        break missingId;
      }

      id = R.id.view_error;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }

      // The cast succeeds only for a LinearLayout root, so when NewLoginFragmentBinding calls
      // bind, the view found under input_email or input_pass must be a LinearLayout.
      return new NewLoginInputBinding((LinearLayout) rootView, imageShowPassword, inputLayoutText,
          inputText, layoutImageShow, layoutInputRoot, textError, textviewShowInput, viewError);
    }
    // As in the other bindings, id is left at the failing lookup, e.g. layout_input_root when the
    // four lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
