/*
 * Binds the _new_layout_dot layout, a LinearLayout root with one AppCompatImageView and one
 * TextView, to final fields. bind finds the image first and then the text, and constructs the
 * object only if both exist; otherwise a NullPointerException names the first id not found.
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

public final class NewLayoutDotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an AppCompatImageView; a view of another type with the image_dot id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageDot;

  @NonNull
  public final TextView textDot;

  private NewLayoutDotBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageDot, @NonNull TextView textDot) {
    this.rootView = rootView;
    this.imageDot = imageDot;
    this.textDot = textDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Returning the layout root keeps bind's
    // input the same whether or not the view is attached afterwards.
    View root = inflater.inflate(R.layout._new_layout_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutDotBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_dot;
      AppCompatImageView imageDot = ViewBindings.findChildViewById(rootView, id);
      if (imageDot == null) {
        break missingId;
      }

      id = R.id.text_dot;
      TextView textDot = ViewBindings.findChildViewById(rootView, id);
      if (textDot == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding a root of another type fails with
      // ClassCastException.
      return new NewLayoutDotBinding((LinearLayout) rootView, imageDot, textDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
