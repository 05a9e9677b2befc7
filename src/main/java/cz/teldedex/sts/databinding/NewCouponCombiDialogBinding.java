/*
 * Binds a LinearLayout-rooted layout that holds a close button and a RecyclerView. inflate builds
 * it and bind checks both ids, returning the binding or throwing a NullPointerException that names
 * the missing one.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewCouponCombiDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton layoutButtonClose;

  /**
   * Nothing in this class sets an adapter or layout manager on this list; users of the binding
   * supply them.
   */
  @NonNull
  public final RecyclerView recyclerCombinationsDialog;

  private NewCouponCombiDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton layoutButtonClose,
      @NonNull RecyclerView recyclerCombinationsDialog) {
    this.rootView = rootView;
    this.layoutButtonClose = layoutButtonClose;
    this.recyclerCombinationsDialog = recyclerCombinationsDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCouponCombiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCouponCombiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_coupon_combi_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCouponCombiDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_button_close;
      AppCompatButton layoutButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonClose == null) {
        break missingId;
      }

      id = R.id.recycler_combinations_dialog;
      RecyclerView recyclerCombinationsDialog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCombinationsDialog == null) {
        break missingId;
      }

      return new NewCouponCombiDialogBinding((LinearLayout) rootView, layoutButtonClose,
          recyclerCombinationsDialog);
    }
    // Turns the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
