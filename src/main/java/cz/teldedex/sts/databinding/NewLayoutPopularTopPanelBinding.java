/*
 * Binds the _new_layout_popular_top_panel layout, a LinearLayout root with two TextViews and three
 * plain Views, to final fields. inflate passes the layout root to bind. bind checks the five ids
 * in field order and creates the object only when all are found; the first absent id ends binding
 * with a NullPointerException that names it.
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

public final class NewLayoutPopularTopPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as View, so any widget type with the list_separ id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View listSepar;

  @NonNull
  public final TextView textMatches;

  @NonNull
  public final TextView textMatchesLite;

  /**
   * Also a plain View, like viewDividerLite, so the concrete types of both are not checked.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerLite;

  private NewLayoutPopularTopPanelBinding(@NonNull LinearLayout rootView,
      @NonNull View listSepar, @NonNull TextView textMatches, @NonNull TextView textMatchesLite,
      @NonNull View viewDivider, @NonNull View viewDividerLite) {
    this.rootView = rootView;
    this.listSepar = listSepar;
    this.textMatches = textMatches;
    this.textMatchesLite = textMatchesLite;
    this.viewDivider = viewDivider;
    this.viewDividerLite = viewDividerLite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutPopularTopPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutPopularTopPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves the returned view as the panel's own root, which bind needs; the
    // parent, if any, only shapes the layout params.
    View root = inflater.inflate(R.layout._new_layout_popular_top_panel, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutPopularTopPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.list_separ;
      View listSepar = ViewBindings.findChildViewById(rootView, id);
      if (listSepar == null) {
        break missingId;
      }

      id = R.id.text_matches;
      // Only the two TextView lookups can fail by type. A non-TextView at text_matches throws
      // ClassCastException on assignment.
      TextView textMatches = ViewBindings.findChildViewById(rootView, id);
      if (textMatches == null) {
        break missingId;
      }

      id = R.id.text_matches_lite;
      TextView textMatchesLite = ViewBindings.findChildViewById(rootView, id);
      if (textMatchesLite == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_lite;
      View viewDividerLite = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLite == null) {
        break missingId;
      }

      return new NewLayoutPopularTopPanelBinding((LinearLayout) rootView, listSepar, textMatches,
          textMatchesLite, viewDivider, viewDividerLite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
