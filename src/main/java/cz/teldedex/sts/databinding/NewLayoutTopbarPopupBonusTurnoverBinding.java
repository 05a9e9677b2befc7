/*
 * Binds a popup layout whose root is a ConstraintLayout to typed references for six children: two
 * image views, a relative layout, a progress bar and two text views. Callers either inflate the
 * layout through one of the inflate overloads or pass an already inflated view to bind. Both paths
 * end in bind, which looks up every child by resource ID and only then calls the private
 * constructor. A binding therefore exists only when all six children were found. A failed lookup
 * stops the process with an exception naming the absent ID.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewLayoutTopbarPopupBonusTurnoverBinding implements ViewBinding {
  /**
   * Same object that bind received, held under its concrete type so getRoot needs no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBonusTurnover;

  @NonNull
  public final AppCompatImageView imageviewBonusTurnoverInfo;

  @NonNull
  public final RelativeLayout layoutBonusTurnoverProgress;

  @NonNull
  public final ProgressBar progressbarBonusTurnover;

  @NonNull
  public final TextView textviewBonusTurnoverContent;

  @NonNull
  public final TextView textviewBonusTurnoverTitle;

  /**
   * Private, so bind is the only way to build an instance, and by then every argument has been
   * checked to be non-null.
   */
  private NewLayoutTopbarPopupBonusTurnoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBonusTurnover,
      @NonNull AppCompatImageView imageviewBonusTurnoverInfo,
      @NonNull RelativeLayout layoutBonusTurnoverProgress,
      @NonNull ProgressBar progressbarBonusTurnover,
      @NonNull TextView textviewBonusTurnoverContent,
      @NonNull TextView textviewBonusTurnoverTitle) {
    this.rootView = rootView;
    this.imageBonusTurnover = imageBonusTurnover;
    this.imageviewBonusTurnoverInfo = imageviewBonusTurnoverInfo;
    this.layoutBonusTurnoverProgress = layoutBonusTurnoverProgress;
    this.progressbarBonusTurnover = progressbarBonusTurnover;
    this.textviewBonusTurnoverContent = textviewBonusTurnoverContent;
    this.textviewBonusTurnoverTitle = textviewBonusTurnoverTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutTopbarPopupBonusTurnoverBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutTopbarPopupBonusTurnoverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching so the inflater returns this layout's root rather than the
    // parent; attaching is done on the next lines instead. A caller that passes true must also
    // pass a non-null parent, or the addView call fails.
    View root = inflater.inflate(R.layout._new_layout_topbar_popup_bonus_turnover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutTopbarPopupBonusTurnoverBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the code after it, skipping the constructor
    // call.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the ID that could not be
      // found. For example, if image_bonus_turnover is found but imageview_bonus_turnover_info is
      // not, the exception names the latter and no later ID is checked.
      id = R.id.image_bonus_turnover;
      AppCompatImageView imageBonusTurnover = ViewBindings.findChildViewById(rootView, id);
      if (imageBonusTurnover == null) {
        break missingId;
      }

      id = R.id.imageview_bonus_turnover_info;
      AppCompatImageView imageviewBonusTurnoverInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBonusTurnoverInfo == null) {
        break missingId;
      }

      id = R.id.layout_bonus_turnover_progress;
      RelativeLayout layoutBonusTurnoverProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutBonusTurnoverProgress == null) {
        break missingId;
      }

      id = R.id.progressbar_bonus_turnover;
      ProgressBar progressbarBonusTurnover = ViewBindings.findChildViewById(rootView, id);
      if (progressbarBonusTurnover == null) {
        break missingId;
      }

      id = R.id.textview_bonus_turnover_content;
      TextView textviewBonusTurnoverContent = ViewBindings.findChildViewById(rootView, id);
      if (textviewBonusTurnoverContent == null) {
        break missingId;
      }

      id = R.id.textview_bonus_turnover_title;
      TextView textviewBonusTurnoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewBonusTurnoverTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when all six children were found.
      return new NewLayoutTopbarPopupBonusTurnoverBinding((ConstraintLayout) rootView,
          imageBonusTurnover, imageviewBonusTurnoverInfo, layoutBonusTurnoverProgress,
          progressbarBonusTurnover, textviewBonusTurnoverContent, textviewBonusTurnoverTitle);
    }
    // getResourceName turns the numeric ID left by the failing step into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
