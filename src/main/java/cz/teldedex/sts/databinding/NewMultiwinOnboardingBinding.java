/*
 * Binds the multiwin onboarding layout, which has a ConstraintLayout root, to typed public
 * references for its header, texts, navigation controls, dividers, image and progress indicators.
 * Both inflate overloads end in bind, which can also wrap a view that is already inflated. bind
 * first takes the root itself as contentView. It then resolves each child id in a fixed order and
 * builds the binding only when all sixteen are present. A missing child stops binding with a
 * NullPointerException naming that id.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewMultiwinOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind sets it to the root view, so contentView and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView onboardingBack;

  /**
   * Typed as plain View, so only generic View calls are available on it; the same holds for
   * onboardingHeaderDivider.
   */
  @NonNull
  public final View onboardingBottomDivider;

  @NonNull
  public final AppCompatImageView onboardingClose;

  @NonNull
  public final TextView onboardingDescription;

  @NonNull
  public final TextView onboardingHeader;

  @NonNull
  public final View onboardingHeaderDivider;

  @NonNull
  public final ImageView onboardingImage;

  @NonNull
  public final TextView onboardingNext;

  /**
   * A ConstraintLayout Flow helper, a virtual layout that positions the views it references rather
   * than drawing content itself.
   */
  @NonNull
  public final Flow onboardingProgress;

  /**
   * One of four progress images with ids onboarding_progress_1 to onboarding_progress_4. All four
   * are required, so a layout with fewer of them fails in bind.
   */
  @NonNull
  public final ImageView onboardingProgress1;

  @NonNull
  public final ImageView onboardingProgress2;

  @NonNull
  public final ImageView onboardingProgress3;

  @NonNull
  public final ImageView onboardingProgress4;

  @NonNull
  public final TextView onboardingRegulations;

  @NonNull
  public final TextView onboardingSkip;

  @NonNull
  public final TextView onboardingTitle;

  private NewMultiwinOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TextView onboardingBack,
      @NonNull View onboardingBottomDivider, @NonNull AppCompatImageView onboardingClose,
      @NonNull TextView onboardingDescription, @NonNull TextView onboardingHeader,
      @NonNull View onboardingHeaderDivider, @NonNull ImageView onboardingImage,
      @NonNull TextView onboardingNext, @NonNull Flow onboardingProgress,
      @NonNull ImageView onboardingProgress1, @NonNull ImageView onboardingProgress2,
      @NonNull ImageView onboardingProgress3, @NonNull ImageView onboardingProgress4,
      @NonNull TextView onboardingRegulations, @NonNull TextView onboardingSkip,
      @NonNull TextView onboardingTitle) {
    // rootView and contentView receive the same object from bind.
    this.rootView = rootView;
    this.contentView = contentView;
    this.onboardingBack = onboardingBack;
    this.onboardingBottomDivider = onboardingBottomDivider;
    this.onboardingClose = onboardingClose;
    this.onboardingDescription = onboardingDescription;
    this.onboardingHeader = onboardingHeader;
    this.onboardingHeaderDivider = onboardingHeaderDivider;
    this.onboardingImage = onboardingImage;
    this.onboardingNext = onboardingNext;
    this.onboardingProgress = onboardingProgress;
    this.onboardingProgress1 = onboardingProgress1;
    this.onboardingProgress2 = onboardingProgress2;
    this.onboardingProgress3 = onboardingProgress3;
    this.onboardingProgress4 = onboardingProgress4;
    this.onboardingRegulations = onboardingRegulations;
    this.onboardingSkip = onboardingSkip;
    this.onboardingTitle = onboardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMultiwinOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMultiwinOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the onboarding root is returned; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout._new_multiwin_onboarding, parent, false);
    // When true, this requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMultiwinOnboardingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.onboarding_back;
      // Lookups search all descendants of the root, so children nested inside other containers in
      // the layout are still found.
      TextView onboardingBack = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBack == null) {
        break missingId;
      }

      id = R.id.onboarding_bottom_divider;
      View onboardingBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBottomDivider == null) {
        break missingId;
      }

      id = R.id.onboardingClose;
      AppCompatImageView onboardingClose = ViewBindings.findChildViewById(rootView, id);
      if (onboardingClose == null) {
        break missingId;
      }

      id = R.id.onboarding_description;
      TextView onboardingDescription = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDescription == null) {
        break missingId;
      }

      id = R.id.onboarding_header;
      TextView onboardingHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardingHeader == null) {
        break missingId;
      }

      id = R.id.onboarding_header_divider;
      View onboardingHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (onboardingHeaderDivider == null) {
        break missingId;
      }

      id = R.id.onboarding_image;
      ImageView onboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImage == null) {
        break missingId;
      }

      id = R.id.onboarding_next;
      TextView onboardingNext = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNext == null) {
        break missingId;
      }

      id = R.id.onboarding_progress;
      // The Flow is required like any other child. Binding it does not bind any view it may
      // reference; each of those needs its own lookup.
      Flow onboardingProgress = ViewBindings.findChildViewById(rootView, id);
      if (onboardingProgress == null) {
        break missingId;
      }

      id = R.id.onboarding_progress_1;
      ImageView onboardingProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingProgress1 == null) {
        break missingId;
      }

      id = R.id.onboarding_progress_2;
      ImageView onboardingProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingProgress2 == null) {
        break missingId;
      }

      id = R.id.onboarding_progress_3;
      ImageView onboardingProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingProgress3 == null) {
        break missingId;
      }

      id = R.id.onboarding_progress_4;
      ImageView onboardingProgress4 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingProgress4 == null) {
        break missingId;
      }

      id = R.id.onboarding_regulations;
      TextView onboardingRegulations = ViewBindings.findChildViewById(rootView, id);
      if (onboardingRegulations == null) {
        break missingId;
      }

      id = R.id.onboarding_skip;
      TextView onboardingSkip = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSkip == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      TextView onboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitle == null) {
        break missingId;
      }

      // The root is cast again for the first constructor argument and is also passed as
      // contentView, so both fields hold the same view.
      return new NewMultiwinOnboardingBinding((ConstraintLayout) rootView, contentView,
          onboardingBack, onboardingBottomDivider, onboardingClose, onboardingDescription,
          onboardingHeader, onboardingHeaderDivider, onboardingImage, onboardingNext,
          onboardingProgress, onboardingProgress1, onboardingProgress2, onboardingProgress3,
          onboardingProgress4, onboardingRegulations, onboardingSkip, onboardingTitle);
    }
    // id is the one set just before the failed lookup. For example, if onboarding_next is missing,
    // the message ends in id/onboarding_next even when later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
