/*
 * Binds the views of one PIN input block: four dot sub-layouts, a cursor image, three spacer
 * views, and an error text and view. Both inflate overloads funnel into bind. bind checks every
 * child id in a fixed order, wraps each dot through NewLayoutDotBinding.bind, and calls the
 * private constructor only after all views are found. The first id that cannot be found ends the
 * search and is named in the NullPointerException it throws, so a returned instance never holds a
 * null field.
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

/**
 * NewLoginPinFragmentBinding binds this class twice, once for each input block, so each instance
 * refers to a different subtree.
 */
public final class NewLoginPinInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * dotPin1 to dotPin4 are nested bindings, one per PIN position, each built from the view found
   * under its own id.
   */
  @NonNull
  public final NewLayoutDotBinding dotPin1;

  @NonNull
  public final NewLayoutDotBinding dotPin2;

  @NonNull
  public final NewLayoutDotBinding dotPin3;

  @NonNull
  public final NewLayoutDotBinding dotPin4;

  @NonNull
  public final AppCompatImageView imageCursor;

  /**
   * layoutInputRoot comes from a child lookup under rootView rather than being rootView itself, so
   * it is a different view from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutInputRoot;

  @NonNull
  public final TextView textError;

  @NonNull
  public final View viewError;

  @NonNull
  public final View viewSpace1;

  @NonNull
  public final View viewSpace2;

  @NonNull
  public final View viewSpace3;

  private NewLoginPinInputBinding(@NonNull LinearLayout rootView,
      @NonNull NewLayoutDotBinding dotPin1, @NonNull NewLayoutDotBinding dotPin2,
      @NonNull NewLayoutDotBinding dotPin3, @NonNull NewLayoutDotBinding dotPin4,
      @NonNull AppCompatImageView imageCursor, @NonNull LinearLayout layoutInputRoot,
      @NonNull TextView textError, @NonNull View viewError, @NonNull View viewSpace1,
      @NonNull View viewSpace2, @NonNull View viewSpace3) {
    this.rootView = rootView;
    this.dotPin1 = dotPin1;
    this.dotPin2 = dotPin2;
    this.dotPin3 = dotPin3;
    this.dotPin4 = dotPin4;
    this.imageCursor = imageCursor;
    this.layoutInputRoot = layoutInputRoot;
    this.textError = textError;
    this.viewError = viewError;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLoginPinInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static NewLoginPinInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets root take layout params from parent, while the
    // actual add is left to the check below.
    View root = inflater.inflate(R.layout._new_login_pin_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLoginPinInputBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view, which is named in the error when it is missing
    int id;
    // A null result at any step breaks out here, skipping construction; id then names the view
    // that was missing.
    missingId: {
      id = R.id.dot_pin_1;
      View dotPin1 = ViewBindings.findChildViewById(rootView, id);
      if (dotPin1 == null) {
        break missingId;
      }
      // Each dot is bound as soon as it is found, so a missing view inside dot 1 throws from
      // NewLayoutDotBinding.bind before dot_pin_2 is even searched for.
      NewLayoutDotBinding binding_dotPin1 = NewLayoutDotBinding.bind(dotPin1);

      id = R.id.dot_pin_2;
      View dotPin2 = ViewBindings.findChildViewById(rootView, id);
      if (dotPin2 == null) {
        break missingId;
      }
      NewLayoutDotBinding binding_dotPin2 = NewLayoutDotBinding.bind(dotPin2);

      id = R.id.dot_pin_3;
      View dotPin3 = ViewBindings.findChildViewById(rootView, id);
      if (dotPin3 == null) {
        break missingId;
      }
      NewLayoutDotBinding binding_dotPin3 = NewLayoutDotBinding.bind(dotPin3);

      id = R.id.dot_pin_4;
      View dotPin4 = ViewBindings.findChildViewById(rootView, id);
      if (dotPin4 == null) {
        break missingId;
      }
      NewLayoutDotBinding binding_dotPin4 = NewLayoutDotBinding.bind(dotPin4);

      id = R.id.image_cursor;
      AppCompatImageView imageCursor = ViewBindings.findChildViewById(rootView, id);
      if (imageCursor == null) {
        break missingId;
      }

      id = R.id.layout_input_root;
      LinearLayout layoutInputRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputRoot == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.view_error;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }

      id = R.id.view_space_1;
      View viewSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace1 == null) {
        break missingId;
      }

      id = R.id.view_space_2;
      View viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      id = R.id.view_space_3;
      View viewSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace3 == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type fails with ClassCastException at
      // this cast.
      return new NewLoginPinInputBinding((LinearLayout) rootView, binding_dotPin1, binding_dotPin2,
          binding_dotPin3, binding_dotPin4, imageCursor, layoutInputRoot, textError, viewError,
          viewSpace1, viewSpace2, viewSpace3);
    }
    // For example, if all four dots bind but image_cursor is absent, id holds image_cursor's id
    // and the message ends in id/image_cursor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
