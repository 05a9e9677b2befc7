/*
 * Turns one inflated header panel layout into an object with eleven typed, non-null view fields,
 * the root and ten children. inflate creates the root and passes it to bind; bind casts the root
 * to LinearLayout, finds the ten children by id in a set order and calls the private constructor
 * only after every lookup returns a view. On the first missing id it throws a NullPointerException
 * with that id's resource name.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewHeaderPanelSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled with the root view itself, so no id lookup can fail for it and it equals getRoot.
   */
  @NonNull
  public final LinearLayout detailHeaderPanel;

  @NonNull
  public final AppCompatImageButton headerAction1Button;

  @NonNull
  public final AppCompatImageButton headerAction2Button;

  @NonNull
  public final LinearLayout headerBackButton;

  @NonNull
  public final TextView headerBackText;

  @NonNull
  public final TextView headerDescriptText;

  @NonNull
  public final AppCompatImageView headerFavouriteImage;

  @NonNull
  public final AppCompatImageView headerIconImage;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final AppCompatImageView imageBackArrow;

  @NonNull
  public final LinearLayout layoutHeaderTitle;

  /**
   * bind is the sole caller and has already checked each lookup, so the fields are assigned as
   * given.
   */
  private NewHeaderPanelSportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailHeaderPanel, @NonNull AppCompatImageButton headerAction1Button,
      @NonNull AppCompatImageButton headerAction2Button, @NonNull LinearLayout headerBackButton,
      @NonNull TextView headerBackText, @NonNull TextView headerDescriptText,
      @NonNull AppCompatImageView headerFavouriteImage, @NonNull AppCompatImageView headerIconImage,
      @NonNull TextView headerTitleText, @NonNull AppCompatImageView imageBackArrow,
      @NonNull LinearLayout layoutHeaderTitle) {
    this.rootView = rootView;
    this.detailHeaderPanel = detailHeaderPanel;
    this.headerAction1Button = headerAction1Button;
    this.headerAction2Button = headerAction2Button;
    this.headerBackButton = headerBackButton;
    this.headerBackText = headerBackText;
    this.headerDescriptText = headerDescriptText;
    this.headerFavouriteImage = headerFavouriteImage;
    this.headerIconImage = headerIconImage;
    this.headerTitleText = headerTitleText;
    this.imageBackArrow = imageBackArrow;
    this.layoutHeaderTitle = layoutHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the result keeps default layout params and is left detached for the
   * caller to place.
   */
  @NonNull
  public static NewHeaderPanelSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHeaderPanelSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while attachToRoot is false gives the root layout params suited to that
    // parent without adding it yet.
    View root = inflater.inflate(R.layout._new_header_panel_sport, parent, false);
    // With a true flag, parent must be non-null, as addView is called on it; binding still happens
    // after the attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root; a different root class throws ClassCastException at the first cast,
   * before any lookup.
   */
  @NonNull
  public static NewHeaderPanelSportBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return, so control reaches
    // the error lines below with id naming the failure.
    missingId: {
      LinearLayout detailHeaderPanel = (LinearLayout) rootView;

      // Each step sets id first; the last id set before a break is the one reported, which is why
      // the assignment precedes the lookup.
      id = R.id.headerAction1Button;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent; a match of another class throws ClassCastException on assignment.
      AppCompatImageButton headerAction1Button = ViewBindings.findChildViewById(rootView, id);
      if (headerAction1Button == null) {
        break missingId;
      }

      id = R.id.headerAction2Button;
      AppCompatImageButton headerAction2Button = ViewBindings.findChildViewById(rootView, id);
      if (headerAction2Button == null) {
        break missingId;
      }

      id = R.id.headerBackButton;
      LinearLayout headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.headerBackText;
      TextView headerBackText = ViewBindings.findChildViewById(rootView, id);
      if (headerBackText == null) {
        break missingId;
      }

      id = R.id.headerDescriptText;
      TextView headerDescriptText = ViewBindings.findChildViewById(rootView, id);
      if (headerDescriptText == null) {
        break missingId;
      }

      id = R.id.headerFavouriteImage;
      AppCompatImageView headerFavouriteImage = ViewBindings.findChildViewById(rootView, id);
      if (headerFavouriteImage == null) {
        break missingId;
      }

      id = R.id.headerIconImage;
      AppCompatImageView headerIconImage = ViewBindings.findChildViewById(rootView, id);
      if (headerIconImage == null) {
        break missingId;
      }

      id = R.id.headerTitleText;
      TextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
        break missingId;
      }

      // This and layout_header_title use underscored ids, so an error message can show a name that
      // differs from the field name.
      id = R.id.image_back_arrow;
      AppCompatImageView imageBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageBackArrow == null) {
        break missingId;
      }

      id = R.id.layout_header_title;
      LinearLayout layoutHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderTitle == null) {
        break missingId;
      }

      // All ten children were found; the root is cast once more and supplied for both rootView and
      // detailHeaderPanel.
      return new NewHeaderPanelSportBinding((LinearLayout) rootView, detailHeaderPanel,
          headerAction1Button, headerAction2Button, headerBackButton, headerBackText,
          headerDescriptText, headerFavouriteImage, headerIconImage, headerTitleText,
          imageBackArrow, layoutHeaderTitle);
    }
    // Example: with image_back_arrow missing, id holds R.id.image_back_arrow and the message ends
    // in id/image_back_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
