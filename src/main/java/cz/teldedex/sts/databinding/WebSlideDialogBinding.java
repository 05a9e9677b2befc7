/*
 * Binds the web_slide_dialog layout, whose FrameLayout root is also exposed as background. Typed
 * fields cover its header, slide panel, caption text, close button, grip image and a
 * UiNestedScrollWebView. inflate builds the tree and delegates to bind, which resolves the six
 * children one at a time and stops at the first that is absent. Callers then reach each view
 * through these final fields instead of repeated id lookups.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.UiNestedScrollWebView;

public final class WebSlideDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final LinearLayoutCompat headerView;

  @NonNull
  public final LinearLayoutCompat layoutSlideDialogPanel;

  @NonNull
  public final TextView webCaptionTextView;

  @NonNull
  public final AppCompatImageButton webSlideDialogCloseButton;

  @NonNull
  public final ImageView webSlideDialogGrip;

  @NonNull
  public final UiNestedScrollWebView webSlideDialogWebview;

  private WebSlideDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout background,
      @NonNull LinearLayoutCompat headerView, @NonNull LinearLayoutCompat layoutSlideDialogPanel,
      @NonNull TextView webCaptionTextView,
      @NonNull AppCompatImageButton webSlideDialogCloseButton, @NonNull ImageView webSlideDialogGrip,
      @NonNull UiNestedScrollWebView webSlideDialogWebview) {
    this.rootView = rootView;
    this.background = background;
    this.headerView = headerView;
    this.layoutSlideDialogPanel = layoutSlideDialogPanel;
    this.webCaptionTextView = webCaptionTextView;
    this.webSlideDialogCloseButton = webSlideDialogCloseButton;
    this.webSlideDialogGrip = webSlideDialogGrip;
    this.webSlideDialogWebview = webSlideDialogWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebSlideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebSlideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to LayoutInflater because inflating with true would return
    // the parent rather than this layout's FrameLayout root, which bind requires.
    View root = inflater.inflate(R.layout.web_slide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebSlideDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every lookup one shared failure path. id always holds the last id
    // tried, so breaking out reports the view that was missing. For example, it reports
    // web_slide_dialog_grip when the header, panel, caption and close button are all present.
    missingId: {
      // The root is cast first, so a root of any other type throws ClassCastException before any
      // child lookup.
      FrameLayout background = (FrameLayout) rootView;

      id = R.id.header_view;
      LinearLayoutCompat headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layout_slide_dialog_panel;
      LinearLayoutCompat layoutSlideDialogPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlideDialogPanel == null) {
        break missingId;
      }

      id = R.id.web_caption_text_view;
      TextView webCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (webCaptionTextView == null) {
        break missingId;
      }

      id = R.id.web_slide_dialog_close_button;
      // The target type fixes what the found view must be; if the view with this id has another
      // class, the assignment throws ClassCastException rather than yielding null.
      AppCompatImageButton webSlideDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (webSlideDialogCloseButton == null) {
        break missingId;
      }

      id = R.id.web_slide_dialog_grip;
      ImageView webSlideDialogGrip = ViewBindings.findChildViewById(rootView, id);
      if (webSlideDialogGrip == null) {
        break missingId;
      }

      id = R.id.web_slide_dialog_webview;
      UiNestedScrollWebView webSlideDialogWebview = ViewBindings.findChildViewById(rootView, id);
      if (webSlideDialogWebview == null) {
        break missingId;
      }

      return new WebSlideDialogBinding((FrameLayout) rootView, background, headerView,
          layoutSlideDialogPanel, webCaptionTextView, webSlideDialogCloseButton, webSlideDialogGrip,
          webSlideDialogWebview);
    }
    // Reached only through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
