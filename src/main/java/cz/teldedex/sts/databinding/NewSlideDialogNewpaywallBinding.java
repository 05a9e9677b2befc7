/*
 * Binds the _new_slide_dialog_newpaywall layout: a FrameLayout root that doubles as the background
 * field, a grip ImageView, a ConstraintLayout panel and a UiNestedScrollWebView. inflate hands the
 * inflated root to bind, which casts the root first and then looks up the three children by id,
 * throwing if any is absent.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.UiNestedScrollWebView;

public final class NewSlideDialogNewpaywallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView. The root carries this id, so bind takes it by cast
   * instead of searching the children.
   */
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final ImageView couponTabMasterGrip;

  @NonNull
  public final ConstraintLayout layoutSlideDialogPanel;

  @NonNull
  public final UiNestedScrollWebView newSlideDialogNewpaywallWebview;

  private NewSlideDialogNewpaywallBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout background, @NonNull ImageView couponTabMasterGrip,
      @NonNull ConstraintLayout layoutSlideDialogPanel,
      @NonNull UiNestedScrollWebView newSlideDialogNewpaywallWebview) {
    this.rootView = rootView;
    this.background = background;
    this.couponTabMasterGrip = couponTabMasterGrip;
    this.layoutSlideDialogPanel = layoutSlideDialogPanel;
    this.newSlideDialogNewpaywallWebview = newSlideDialogNewpaywallWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSlideDialogNewpaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSlideDialogNewpaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching, when asked, is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout._new_slide_dialog_newpaywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSlideDialogNewpaywallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when children are missing. findChildViewById searches only below
      // rootView, which is why the root itself is taken this way.
      FrameLayout background = (FrameLayout) rootView;

      id = R.id.coupon_tab_master_grip;
      ImageView couponTabMasterGrip = ViewBindings.findChildViewById(rootView, id);
      if (couponTabMasterGrip == null) {
        break missingId;
      }

      id = R.id.layout_slide_dialog_panel;
      ConstraintLayout layoutSlideDialogPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlideDialogPanel == null) {
        break missingId;
      }

      id = R.id.new_slide_dialog_newpaywall_webview;
      UiNestedScrollWebView newSlideDialogNewpaywallWebview = ViewBindings.findChildViewById(rootView, id);
      if (newSlideDialogNewpaywallWebview == null) {
        break missingId;
      }

      // rootView and background are passed as the same reference, so getRoot() and background
      // always return one view.
      return new NewSlideDialogNewpaywallBinding((FrameLayout) rootView, background,
          couponTabMasterGrip, layoutSlideDialogPanel, newSlideDialogNewpaywallWebview);
    }
    // Reached only through a break, when id still holds the first view not found. For example, it
    // holds the webview id if the grip and the panel were both present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
