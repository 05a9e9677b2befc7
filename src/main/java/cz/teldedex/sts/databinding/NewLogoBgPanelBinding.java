/*
 * Binds the logo background panel: a ConstraintLayout with one required image and three
 * guidelines. bind looks up all three guidelines without checking them, then requires the image
 * and throws a NullPointerException naming its id if it is missing. Both inflate overloads reach
 * bind after inflating the panel layout.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewLogoBgPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers must null-check this field and the other two guideline fields before use, since bind
   * stores whatever the lookup returns.
   */
  @Nullable
  public final Guideline guidelineHorizontalLeft;

  @Nullable
  public final Guideline guidelineHorizontalRight;

  @Nullable
  public final Guideline guidelineVerticalBottom;

  /**
   * logoBg02 is the only view bind insists on.
   */
  @NonNull
  public final AppCompatImageView logoBg02;

  private NewLogoBgPanelBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline guidelineHorizontalLeft, @Nullable Guideline guidelineHorizontalRight,
      @Nullable Guideline guidelineVerticalBottom, @NonNull AppCompatImageView logoBg02) {
    this.rootView = rootView;
    this.guidelineHorizontalLeft = guidelineHorizontalLeft;
    this.guidelineHorizontalRight = guidelineHorizontalRight;
    this.guidelineVerticalBottom = guidelineVerticalBottom;
    this.logoBg02 = logoBg02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLogoBgPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static NewLogoBgPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so root gets matching layout params; attachToRoot is false, so nothing
    // is attached here.
    View root = inflater.inflate(R.layout._new_logo_bg_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLogoBgPanelBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view, which is named in the error when it is missing
    int id;
    missingId: {
      // The guidelines are optional and may be null
      id = R.id.guideline_horizontal_left;
      // No break follows, so the next lookup overwrites id; a missing guideline can never be the
      // one named in the error.
      Guideline guidelineHorizontalLeft = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_horizontal_right;
      Guideline guidelineHorizontalRight = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_vertical_bottom;
      Guideline guidelineVerticalBottom = ViewBindings.findChildViewById(rootView, id);

      // Because this is the only lookup followed by a break, the exception can report no id but
      // this one.
      id = R.id.logo_bg_02;
      AppCompatImageView logoBg02 = ViewBindings.findChildViewById(rootView, id);
      if (logoBg02 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new NewLogoBgPanelBinding((ConstraintLayout) rootView, guidelineHorizontalLeft,
          guidelineHorizontalRight, guidelineVerticalBottom, logoBg02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
