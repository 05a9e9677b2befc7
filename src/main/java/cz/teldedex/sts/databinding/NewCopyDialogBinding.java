/*
 * Gives typed access to three TextViews inside a LinearLayout root. Either inflate overload
 * creates the layout and passes it to bind. bind finds each child by id in a fixed order and
 * builds the object only if all three exist; otherwise it throws, naming the first id it could not
 * find.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewCopyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCopy;

  @NonNull
  public final TextView textCopyClearAndCopy;

  @NonNull
  public final TextView textCopyTittle;

  private NewCopyDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView textCopy,
      @NonNull TextView textCopyClearAndCopy, @NonNull TextView textCopyTittle) {
    this.rootView = rootView;
    this.textCopy = textCopy;
    this.textCopyClearAndCopy = textCopyClearAndCopy;
    this.textCopyTittle = textCopyTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCopyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent without attaching lets the root pick up LayoutParams from it, and
   * the explicit addView then attaches it, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static NewCopyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_copy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCopyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_copy;
      // findChildViewById searches below rootView, and its generic result is cast on assignment,
      // so a view with this id that is not a TextView throws ClassCastException instead of
      // breaking out.
      TextView textCopy = ViewBindings.findChildViewById(rootView, id);
      if (textCopy == null) {
        break missingId;
      }

      id = R.id.text_copy_clear_and_copy;
      TextView textCopyClearAndCopy = ViewBindings.findChildViewById(rootView, id);
      if (textCopyClearAndCopy == null) {
        break missingId;
      }

      id = R.id.text_copy_tittle;
      TextView textCopyTittle = ViewBindings.findChildViewById(rootView, id);
      if (textCopyTittle == null) {
        break missingId;
      }

      return new NewCopyDialogBinding((LinearLayout) rootView, textCopy, textCopyClearAndCopy,
          textCopyTittle);
    }
    // Reached only through a break; getResourceName turns the stored id into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
