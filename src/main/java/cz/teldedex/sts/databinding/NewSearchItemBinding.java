/*
 * Wraps the _new_search_item layout, whose root must be a LinearLayout, and exposes two TextViews
 * and two AppCompatImageViews inside it as final fields. Callers either inflate the layout through
 * one of the inflate overloads or pass an already inflated view to bind. Both routes end in bind,
 * which looks up each child by id and throws a NullPointerException naming the first id it cannot
 * find. Every field is set once in the private constructor, so a binding is never partly filled.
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

public final class NewSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchItemItemText;

  @NonNull
  public final AppCompatImageView searchItemLeftImage;

  @NonNull
  public final AppCompatImageView searchItemRightImage;

  @NonNull
  public final TextView sectionText;

  private NewSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchItemItemText, @NonNull AppCompatImageView searchItemLeftImage,
      @NonNull AppCompatImageView searchItemRightImage, @NonNull TextView sectionText) {
    this.rootView = rootView;
    this.searchItemItemText = searchItemItemText;
    this.searchItemLeftImage = searchItemLeftImage;
    this.searchItemRightImage = searchItemRightImage;
    this.sectionText = sectionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent, when given, only supplies layout params and
    // bind receives the layout's own root. With true, inflate would return the parent instead of
    // the root.
    View root = inflater.inflate(R.layout._new_search_item, parent, false);
    // When attachToParent is true, parent must be non-null, because the addView call below
    // dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSearchItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both images are missing, the block breaks at
      // searchItemLeftImage and never checks the right one.
      id = R.id.searchItemItemText;
      TextView searchItemItemText = ViewBindings.findChildViewById(rootView, id);
      if (searchItemItemText == null) {
        break missingId;
      }

      id = R.id.searchItemLeftImage;
      AppCompatImageView searchItemLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (searchItemLeftImage == null) {
        break missingId;
      }

      id = R.id.searchItemRightImage;
      AppCompatImageView searchItemRightImage = ViewBindings.findChildViewById(rootView, id);
      if (searchItemRightImage == null) {
        break missingId;
      }

      id = R.id.sectionText;
      TextView sectionText = ViewBindings.findChildViewById(rootView, id);
      if (sectionText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all four children were found.
      return new NewSearchItemBinding((LinearLayout) rootView, searchItemItemText,
          searchItemLeftImage, searchItemRightImage, sectionText);
    }
    // getResourceName gives the id in package:type/entry form. For example, if only sectionText is
    // absent, the first three lookups succeed and the message ends with the entry sectionText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
