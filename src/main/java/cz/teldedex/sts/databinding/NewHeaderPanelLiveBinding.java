/*
 * Gives typed access to the thirteen views of one inflated header panel layout, the root and
 * twelve children, two of them score text views not present in the sibling panels. Both inflate
 * overloads end in bind, which casts the root to LinearLayout, resolves each required child by id
 * in a fixed order and only then calls the private constructor, so an instance exists only when
 * every view was found. A missing view ends binding with a NullPointerException naming its id.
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

public final class NewHeaderPanelLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind passes the root itself here, so this field and getRoot return one
   * object.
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

  /**
   * bind requires both score views, so a layout lacking header_score1 or header_score2 cannot be
   * bound by this class.
   */
  @NonNull
  public final TextView headerScore1;

  @NonNull
  public final TextView headerScore2;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final AppCompatImageView imageBackArrow;

  @NonNull
  public final LinearLayout layoutHeaderTitle;

  /**
   * Stores the views without checks; bind is the only caller and has already rejected every null.
   */
  private NewHeaderPanelLiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailHeaderPanel, @NonNull AppCompatImageButton headerAction1Button,
      @NonNull AppCompatImageButton headerAction2Button, @NonNull LinearLayout headerBackButton,
      @NonNull TextView headerBackText, @NonNull TextView headerDescriptText,
      @NonNull AppCompatImageView headerFavouriteImage, @NonNull AppCompatImageView headerIconImage,
      @NonNull TextView headerScore1, @NonNull TextView headerScore2,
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
    this.headerScore1 = headerScore1;
    this.headerScore2 = headerScore2;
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
   * Inflates without a parent, so the root receives no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static NewHeaderPanelLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag calls
   * parent.addView.
   */
  @NonNull
  public static NewHeaderPanelLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params matching the
    // parent's type while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout._new_header_panel_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout inflated from this layout; any other view class makes the cast
   * below throw ClassCastException.
   */
  @NonNull
  public static NewHeaderPanelLiveBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // A break from this labeled block skips the return and lands on the error code below, with id
    // still holding the resource that failed.
    missingId: {
      LinearLayout detailHeaderPanel = (LinearLayout) rootView;

      // id is set before each lookup so a break names exactly the absent view; because lookups run
      // in this order, with both action buttons absent only headerAction1Button is reported.
      id = R.id.headerAction1Button;
      // findChildViewById yields null when no view below rootView has this id; a view of another
      // class is not null but throws ClassCastException at this typed assignment.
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

      id = R.id.header_score1;
      TextView headerScore1 = ViewBindings.findChildViewById(rootView, id);
      if (headerScore1 == null) {
        break missingId;
      }

      id = R.id.header_score2;
      TextView headerScore2 = ViewBindings.findChildViewById(rootView, id);
      if (headerScore2 == null) {
        break missingId;
      }

      id = R.id.headerTitleText;
      TextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
        break missingId;
      }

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

      // Reached only after all twelve lookups succeed; the same root fills both rootView and
      // detailHeaderPanel.
      return new NewHeaderPanelLiveBinding((LinearLayout) rootView, detailHeaderPanel,
          headerAction1Button, headerAction2Button, headerBackButton, headerBackText,
          headerDescriptText, headerFavouriteImage, headerIconImage, headerScore1, headerScore2,
          headerTitleText, imageBackArrow, layoutHeaderTitle);
    }
    // getResourceName gives a name of the form package:id/entry, so the message shows an entry
    // such as header_score2 rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
