/*
 * Binds R.layout._new_header_panel_esport, a header bar with a back button and arrow, a title
 * block with icon, title and description texts, a favourite image and two action image buttons.
 * Inflate passes the inflated root to bind, which takes the root itself as detailHeaderPanel and
 * then resolves ten children by id in a fixed order. A binding is returned only when all ten are
 * found; otherwise bind throws with the first id that failed. All references are final and fixed
 * in the private constructor, so callers can use any field without null checks.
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

public final class NewHeaderPanelEsportBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same LinearLayout as detailHeaderPanel.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the root by cast, not by id lookup, so its presence is never checked.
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
   * The parameter order must match the argument order in bind. Swapping two views of the same
   * type, such as the two action buttons or the three TextViews, would still compile but bind the
   * wrong views.
   */
  private NewHeaderPanelEsportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailHeaderPanel,
      @NonNull AppCompatImageButton headerAction1Button,
      @NonNull AppCompatImageButton headerAction2Button,
      @NonNull LinearLayout headerBackButton, @NonNull TextView headerBackText,
      @NonNull TextView headerDescriptText, @NonNull AppCompatImageView headerFavouriteImage,
      @NonNull AppCompatImageView headerIconImage, @NonNull TextView headerTitleText,
      @NonNull AppCompatImageView imageBackArrow, @NonNull LinearLayout layoutHeaderTitle) {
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

  @NonNull
  public static NewHeaderPanelEsportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHeaderPanelEsportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is held false during inflation. The root is added to parent afterwards only when
    // attachToParent is true, so a null parent is acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout._new_header_panel_esport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHeaderPanelEsportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as detailHeaderPanel. A root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view message.
      LinearLayout detailHeaderPanel = (LinearLayout) rootView;

      // Lookups run in order: headerAction1Button, headerAction2Button, headerBackButton,
      // headerBackText, headerDescriptText, headerFavouriteImage, headerIconImage,
      // headerTitleText, image_back_arrow, layout_header_title. Each one overwrites id before
      // searching, so id always names the view that was being looked up when a null was found.
      id = R.id.headerAction1Button;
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

      // For example, if only the title text is absent, the seven earlier lookups succeed, id
      // becomes R.id.headerTitleText, and image_back_arrow and layout_header_title are never
      // looked up.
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

      // Reached only after all ten lookups return non-null. rootView and detailHeaderPanel are the
      // same instance.
      return new NewHeaderPanelEsportBinding((LinearLayout) rootView, detailHeaderPanel,
          headerAction1Button, headerAction2Button, headerBackButton, headerBackText,
          headerDescriptText, headerFavouriteImage, headerIconImage, headerTitleText,
          imageBackArrow, layoutHeaderTitle);
    }
    // Converts the last assigned id into its full package:id/entry resource name, so the exception
    // identifies exactly one missing view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
