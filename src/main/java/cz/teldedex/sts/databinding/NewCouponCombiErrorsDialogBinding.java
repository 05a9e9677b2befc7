/*
 * Binds the views of the combination-errors dialog layout to typed final fields, so callers reach
 * them without lookups by id. The inflate overloads build the layout and hand its root to bind.
 * bind finds each required child and either returns a complete holder or throws an exception
 * naming the first child id it could not find.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.NonScrollListView;

public final class NewCouponCombiErrorsDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is cast from the view given to bind, so
   * that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by a child lookup, so it is a separate view from rootView despite its name.
   */
  @NonNull
  public final LinearLayout combiInfoErrRootLayout;

  @NonNull
  public final AppCompatImageView imageButtonClose;

  @NonNull
  public final LinearLayout layoutCombiInfoContent;

  @NonNull
  public final LinearLayout layoutCombiInfoHeader;

  @NonNull
  public final NonScrollListView listviewCombiInfo;

  private NewCouponCombiErrorsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout combiInfoErrRootLayout, @NonNull AppCompatImageView imageButtonClose,
      @NonNull LinearLayout layoutCombiInfoContent, @NonNull LinearLayout layoutCombiInfoHeader,
      @NonNull NonScrollListView listviewCombiInfo) {
    this.rootView = rootView;
    this.combiInfoErrRootLayout = combiInfoErrRootLayout;
    this.imageButtonClose = imageButtonClose;
    this.layoutCombiInfoContent = layoutCombiInfoContent;
    this.layoutCombiInfoHeader = layoutCombiInfoHeader;
    this.listviewCombiInfo = listviewCombiInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCouponCombiErrorsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCouponCombiErrorsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to that
    // parent without adding the view. Attaching happens just after, only when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout._new_coupon_combi_errors_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCouponCombiErrorsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first missing
    // view; for example, if image_button_close is absent, the exception names that resource.
    missingId: {
      id = R.id.combi_info_err_root_layout;
      LinearLayout combiInfoErrRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (combiInfoErrRootLayout == null) {
        break missingId;
      }

      id = R.id.image_button_close;
      AppCompatImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.layout_combi_info_content;
      LinearLayout layoutCombiInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCombiInfoContent == null) {
        break missingId;
      }

      id = R.id.layout_combi_info_header;
      LinearLayout layoutCombiInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCombiInfoHeader == null) {
        break missingId;
      }

      id = R.id.listview_combi_info;
      NonScrollListView listviewCombiInfo = ViewBindings.findChildViewById(rootView, id);
      if (listviewCombiInfo == null) {
        break missingId;
      }

      return new NewCouponCombiErrorsDialogBinding((LinearLayout) rootView,
          combiInfoErrRootLayout, imageButtonClose, layoutCombiInfoContent,
          layoutCombiInfoHeader, listviewCombiInfo);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
