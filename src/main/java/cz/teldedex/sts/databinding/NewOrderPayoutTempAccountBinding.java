/*
 * Wraps the order payout layout, whose root is a ScrollView holding an update button and two
 * WebViews. bind finds the button, the banner WebView and the main WebView in that order, and
 * builds the binding only when all three exist. A missing one ends the lookups and raises a
 * NullPointerException carrying the resource name of that ID.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewOrderPayoutTempAccountBinding implements ViewBinding {
  /**
   * The root type is ScrollView, so getRoot returns a ScrollView and bind casts to it; a layout
   * root of another type throws ClassCastException once all children are found.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton orderPayoutUpdateButton;

  @NonNull
  public final WebView payoutFragmentBannerWebview2;

  @NonNull
  public final WebView payoutFragmentWebview2;

  private NewOrderPayoutTempAccountBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton orderPayoutUpdateButton,
      @NonNull WebView payoutFragmentBannerWebview2, @NonNull WebView payoutFragmentWebview2) {
    this.rootView = rootView;
    this.orderPayoutUpdateButton = orderPayoutUpdateButton;
    this.payoutFragmentBannerWebview2 = payoutFragmentBannerWebview2;
    this.payoutFragmentWebview2 = payoutFragmentWebview2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderPayoutTempAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrderPayoutTempAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ScrollView itself; a parent, if given,
    // only sets its layout parameters until addView attaches it.
    View root = inflater.inflate(R.layout._new_order_payout_temp_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderPayoutTempAccountBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.orderPayoutUpdateButton;
      AppCompatButton orderPayoutUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (orderPayoutUpdateButton == null) {
        break missingId;
      }

      // Reached only when the button exists; if both WebViews are absent, the banner ID is
      // reported because it is checked first.
      id = R.id.payout_fragment_banner_webview2;
      WebView payoutFragmentBannerWebview2 = ViewBindings.findChildViewById(rootView, id);
      if (payoutFragmentBannerWebview2 == null) {
        break missingId;
      }

      id = R.id.payout_fragment_webview2;
      WebView payoutFragmentWebview2 = ViewBindings.findChildViewById(rootView, id);
      if (payoutFragmentWebview2 == null) {
        break missingId;
      }

      return new NewOrderPayoutTempAccountBinding((ScrollView) rootView, orderPayoutUpdateButton,
          payoutFragmentBannerWebview2, payoutFragmentWebview2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
