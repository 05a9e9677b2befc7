/*
 * Binds the dialog_composable layout: a FrameLayout root holding one ComposeView with id content.
 * The inflate overloads build the tree and pass it to bind. bind finds the ComposeView by id, so
 * callers can set Compose content into a view-based dialog, and throws a NullPointerException
 * naming the id if it is absent.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class DialogComposableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view that Compose UI is placed into. It is found among the root's children, not as the
   * root itself.
   */
  @NonNull
  public final ComposeView content;

  private DialogComposableBinding(@NonNull FrameLayout rootView, @NonNull ComposeView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComposableBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComposableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the FrameLayout itself rather than the parent. Attaching
    // afterwards with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_composable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComposableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      ComposeView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogComposableBinding((FrameLayout) rootView, content);
    }
    // Reached only when the content lookup returned null; id still holds R.id.content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
