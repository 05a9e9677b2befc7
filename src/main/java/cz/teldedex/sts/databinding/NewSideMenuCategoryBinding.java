/*
 * Binds the _new_side_menu_category layout, a LinearLayout root with one AppCompatImageView, one
 * TextView and two plain View children. The inflate overloads go through bind, which looks up
 * bundleExpand, sideCategoryText, view_side_cat_divider and view_side_cat_top_spacing in that
 * order. It throws a NullPointerException naming the first missing id, and otherwise passes all
 * four views to the private constructor at once.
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

public final class NewSideMenuCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bundleExpand;

  @NonNull
  public final TextView sideCategoryText;

  /**
   * Typed as plain View, so any view class carrying this id in the layout binds here. It comes
   * from R.id.view_side_cat_divider, the underscore id turned into the camel-cased field name.
   */
  @NonNull
  public final View viewSideCatDivider;

  @NonNull
  public final View viewSideCatTopSpacing;

  private NewSideMenuCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bundleExpand, @NonNull TextView sideCategoryText,
      @NonNull View viewSideCatDivider, @NonNull View viewSideCatTopSpacing) {
    this.rootView = rootView;
    this.bundleExpand = bundleExpand;
    this.sideCategoryText = sideCategoryText;
    this.viewSideCatDivider = viewSideCatDivider;
    this.viewSideCatTopSpacing = viewSideCatTopSpacing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSideMenuCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSideMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own LinearLayout, which bind casts.
    View root = inflater.inflate(R.layout._new_side_menu_category, parent, false);
    // When attachToParent is true, parent must be non-null, because the addView call below
    // dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSideMenuCategoryBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error message.
    int id;
    missingId: {
      id = R.id.bundleExpand;
      AppCompatImageView bundleExpand = ViewBindings.findChildViewById(rootView, id);
      if (bundleExpand == null) {
        break missingId;
      }

      id = R.id.sideCategoryText;
      TextView sideCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (sideCategoryText == null) {
        break missingId;
      }

      id = R.id.view_side_cat_divider;
      View viewSideCatDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSideCatDivider == null) {
        break missingId;
      }

      // This is the last lookup. If only the spacing view is missing, three lookups succeed and
      // the message names view_side_cat_top_spacing.
      id = R.id.view_side_cat_top_spacing;
      View viewSideCatTopSpacing = ViewBindings.findChildViewById(rootView, id);
      if (viewSideCatTopSpacing == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all four lookups, so a different root type throws
      // ClassCastException rather than the missing-view message.
      return new NewSideMenuCategoryBinding((LinearLayout) rootView, bundleExpand, sideCategoryText,
          viewSideCatDivider, viewSideCatTopSpacing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
