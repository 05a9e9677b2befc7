/*
 * Gives typed access to the nine child views of the _new_region_unsupported_dialog layout: two
 * images, a footer layout, a button and five TextViews under a ConstraintLayout root. inflate
 * builds the tree and hands it to bind. bind finds each child by ID in declaration order and
 * creates the holder only when every lookup succeeds; otherwise it throws with the first missing
 * ID. All fields are final and non-null, so the holder keeps the same views for its whole life.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewRegionUnsupportedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageGeolocationBlock;

  @NonNull
  public final AppCompatImageView imageSplashLogo;

  @NonNull
  public final LinearLayout layoutGeolocationFooter;

  /**
   * No click listener is set here; the holder only exposes the button.
   */
  @NonNull
  public final AppCompatButton redirectButton;

  @NonNull
  public final TextView textGeolocationCountryNotAllowed;

  @NonNull
  public final TextView textGeolocationFooterContact;

  @NonNull
  public final TextView textGeolocationFooterGoTo;

  @NonNull
  public final TextView textGeolocationSorryText;

  @NonNull
  public final TextView textGeolocationStsUnavailable;

  /**
   * The constructor is private, so instances come only from bind, which supplies all nine views
   * after checking each for null.
   */
  private NewRegionUnsupportedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageGeolocationBlock,
      @NonNull AppCompatImageView imageSplashLogo,
      @NonNull LinearLayout layoutGeolocationFooter, @NonNull AppCompatButton redirectButton,
      @NonNull TextView textGeolocationCountryNotAllowed,
      @NonNull TextView textGeolocationFooterContact,
      @NonNull TextView textGeolocationFooterGoTo, @NonNull TextView textGeolocationSorryText,
      @NonNull TextView textGeolocationStsUnavailable) {
    this.rootView = rootView;
    this.imageGeolocationBlock = imageGeolocationBlock;
    this.imageSplashLogo = imageSplashLogo;
    this.layoutGeolocationFooter = layoutGeolocationFooter;
    this.redirectButton = redirectButton;
    this.textGeolocationCountryNotAllowed = textGeolocationCountryNotAllowed;
    this.textGeolocationFooterContact = textGeolocationFooterContact;
    this.textGeolocationFooterGoTo = textGeolocationFooterGoTo;
    this.textGeolocationSorryText = textGeolocationSorryText;
    this.textGeolocationStsUnavailable = textGeolocationStsUnavailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRegionUnsupportedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRegionUnsupportedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the bare root. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout._new_region_unsupported_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRegionUnsupportedDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out so the error can name its ID.
    int id;
    missingId: {
      id = R.id.image_geolocation_block;
      // The lookups stop at the first null. Views after the missing one are never checked, so
      // fixing one missing ID can reveal another on the next run.
      AppCompatImageView imageGeolocationBlock = ViewBindings.findChildViewById(rootView, id);
      if (imageGeolocationBlock == null) {
        break missingId;
      }

      // The same ID is used in NewRedirectActivityBinding. Each lookup searches only inside its
      // own rootView, so the two layouts do not clash.
      id = R.id.image_splash_logo;
      AppCompatImageView imageSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageSplashLogo == null) {
        break missingId;
      }

      id = R.id.layout_geolocation_footer;
      LinearLayout layoutGeolocationFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeolocationFooter == null) {
        break missingId;
      }

      id = R.id.redirectButton;
      // findChildViewById is generic, and its result is cast to the variable's type on assignment.
      // A view with this ID of an unrelated class throws ClassCastException here, not a
      // missing-view error.
      AppCompatButton redirectButton = ViewBindings.findChildViewById(rootView, id);
      if (redirectButton == null) {
        break missingId;
      }

      id = R.id.text_geolocation_country_not_allowed;
      TextView textGeolocationCountryNotAllowed = ViewBindings.findChildViewById(rootView, id);
      if (textGeolocationCountryNotAllowed == null) {
        break missingId;
      }

      id = R.id.text_geolocation_footer_contact;
      TextView textGeolocationFooterContact = ViewBindings.findChildViewById(rootView, id);
      if (textGeolocationFooterContact == null) {
        break missingId;
      }

      id = R.id.text_geolocation_footer_go_to;
      TextView textGeolocationFooterGoTo = ViewBindings.findChildViewById(rootView, id);
      if (textGeolocationFooterGoTo == null) {
        break missingId;
      }

      id = R.id.text_geolocation_sorry_text;
      TextView textGeolocationSorryText = ViewBindings.findChildViewById(rootView, id);
      if (textGeolocationSorryText == null) {
        break missingId;
      }

      id = R.id.text_geolocation_sts_unavailable;
      TextView textGeolocationStsUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (textGeolocationStsUnavailable == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all nine children were
      // found.
      return new NewRegionUnsupportedDialogBinding((ConstraintLayout) rootView,
          imageGeolocationBlock, imageSplashLogo, layoutGeolocationFooter, redirectButton,
          textGeolocationCountryNotAllowed, textGeolocationFooterContact,
          textGeolocationFooterGoTo, textGeolocationSorryText, textGeolocationStsUnavailable);
    }
    // The message holds the full resource name of the first ID not found, such as
    // "cz.teldedex.sts:id/redirectButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
