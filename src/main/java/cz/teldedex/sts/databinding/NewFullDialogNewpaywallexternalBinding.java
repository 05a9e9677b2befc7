/*
 * Binds the view tree inflated from R.layout._new_full_dialog_newpaywallexternal, holding typed
 * references to a slide-dialog container, a close image and a WebView. Inflation goes through
 * inflate, then bind, which resolves the three children in a fixed order and either returns a
 * fully populated binding or throws naming the first id it could not resolve. Callers reach the
 * views through the public final fields and the root through getRoot.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewFullDialogNewpaywallexternalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutSlideDialogRoot;

  @NonNull
  public final AppCompatImageView newFullDialogNewpaywallexternalImageClose;

  @NonNull
  public final WebView newFullDialogNewpaywallexternalWebview;

  private NewFullDialogNewpaywallexternalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutSlideDialogRoot,
      @NonNull AppCompatImageView newFullDialogNewpaywallexternalImageClose,
      @NonNull WebView newFullDialogNewpaywallexternalWebview) {
    this.rootView = rootView;
    this.layoutSlideDialogRoot = layoutSlideDialogRoot;
    this.newFullDialogNewpaywallexternalImageClose = newFullDialogNewpaywallexternalImageClose;
    this.newFullDialogNewpaywallexternalWebview = newFullDialogNewpaywallexternalWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFullDialogNewpaywallexternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFullDialogNewpaywallexternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation so that adding the view stays under this method's
    // control. Supplying parent still gives the root proper layout params.
    View root = inflater.inflate(R.layout._new_full_dialog_newpaywallexternal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFullDialogNewpaywallexternalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: container, close image, then WebView. If both the close image and the
    // WebView are absent, only the close image's id is reported, because the first null breaks out
    // before the WebView is looked up.
    missingId: {
      id = R.id.layout_slide_dialog_root;
      RelativeLayout layoutSlideDialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlideDialogRoot == null) {
        break missingId;
      }

      id = R.id.new_full_dialog_newpaywallexternal_image_close;
      AppCompatImageView newFullDialogNewpaywallexternalImageClose = ViewBindings.findChildViewById(rootView, id);
      if (newFullDialogNewpaywallexternalImageClose == null) {
        break missingId;
      }

      id = R.id.new_full_dialog_newpaywallexternal_webview;
      WebView newFullDialogNewpaywallexternalWebview = ViewBindings.findChildViewById(rootView, id);
      if (newFullDialogNewpaywallexternalWebview == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded. The cast requires the root to be a
      // RelativeLayout.
      return new NewFullDialogNewpaywallexternalBinding((RelativeLayout) rootView,
          layoutSlideDialogRoot, newFullDialogNewpaywallexternalImageClose,
          newFullDialogNewpaywallexternalWebview);
    }
    // id is left at the failed lookup's value, so getResourceName turns it into a readable
    // package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
