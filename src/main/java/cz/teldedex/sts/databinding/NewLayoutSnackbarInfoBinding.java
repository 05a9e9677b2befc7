/*
 * Binds the _new_layout_snackbar_info layout, a LinearLayout root holding a content LinearLayout
 * and a TextView. bind looks up the content layout, takes the root itself as layoutRootSnackbar,
 * then looks up the TextView. It builds the object only if both lookups succeed; otherwise a
 * NullPointerException names the first id not found.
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

public final class NewLayoutSnackbarInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContentSnackbar;

  /**
   * The same object as rootView and the one getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRootSnackbar;

  @NonNull
  public final TextView textviewSnackbarContent;

  private NewLayoutSnackbarInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContentSnackbar, @NonNull LinearLayout layoutRootSnackbar,
      @NonNull TextView textviewSnackbarContent) {
    this.rootView = rootView;
    this.layoutContentSnackbar = layoutContentSnackbar;
    this.layoutRootSnackbar = layoutRootSnackbar;
    this.textviewSnackbarContent = textviewSnackbarContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutSnackbarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutSnackbarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_layout_snackbar_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutSnackbarInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_content_snackbar;
      LinearLayout layoutContentSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentSnackbar == null) {
        break missingId;
      }

      // No lookup here, since the root itself is this view, so there is no null check and id is
      // not changed. A root that is not a LinearLayout throws ClassCastException before the
      // TextView is searched.
      LinearLayout layoutRootSnackbar = (LinearLayout) rootView;

      id = R.id.textview_snackbar_content;
      TextView textviewSnackbarContent = ViewBindings.findChildViewById(rootView, id);
      if (textviewSnackbarContent == null) {
        break missingId;
      }

      return new NewLayoutSnackbarInfoBinding((LinearLayout) rootView, layoutContentSnackbar,
          layoutRootSnackbar, textviewSnackbarContent);
    }
    // id is the last value assigned before the break: layout_content_snackbar if the content
    // layout is absent, otherwise textview_snackbar_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
