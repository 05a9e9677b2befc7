/*
 * Wraps the offered-item layout, a LinearLayout with an image child and a text child, and exposes
 * those children as fields. Both inflate overloads end in bind, which finds each child by ID and
 * either builds the binding or throws a NullPointerException naming the first ID it could not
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewOfferedItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageOfferedItem;

  @NonNull
  public final TextView textOfferedItem;

  private NewOfferedItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageOfferedItem, @NonNull TextView textOfferedItem) {
    this.rootView = rootView;
    this.imageOfferedItem = imageOfferedItem;
    this.textOfferedItem = textOfferedItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOfferedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOfferedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated layout rather than the parent, while a
    // non-null parent still supplies its layout parameters; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout._new_offered_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOfferedItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // A failed lookup breaks to the throw below; if both children are absent, the image ID is
    // reported because it is checked first.
    missingId: {
      id = R.id.image_offered_item;
      AppCompatImageView imageOfferedItem = ViewBindings.findChildViewById(rootView, id);
      if (imageOfferedItem == null) {
        break missingId;
      }

      id = R.id.text_offered_item;
      TextView textOfferedItem = ViewBindings.findChildViewById(rootView, id);
      if (textOfferedItem == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view message.
      return new NewOfferedItemLayoutBinding((LinearLayout) rootView, imageOfferedItem,
          textOfferedItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
