/*
 * Collects the views of the special-odds dialog layout, an icon, title, text and odds panel inside
 * a LinearLayout root, into final fields. Callers get a holder from inflate or from bind on an
 * existing root. bind searches the four children in order and throws with the name of the first
 * absent one. contentView is the root itself, not a child.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewCouponOddsSpecialDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Identical to rootView; bind casts the root once and uses it for both.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatImageView dialogIcon;

  @NonNull
  public final LinearLayout dialogOddsPanel;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView dialogTitle;

  private NewCouponOddsSpecialDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull AppCompatImageView dialogIcon,
      @NonNull LinearLayout dialogOddsPanel, @NonNull TextView dialogText,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dialogIcon = dialogIcon;
    this.dialogOddsPanel = dialogOddsPanel;
    this.dialogText = dialogText;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCouponOddsSpecialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCouponOddsSpecialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes layout params here, because attaching is left to the
    // explicit addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout._new_coupon_odds_special_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCouponOddsSpecialDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout contentView = (LinearLayout) rootView;

      // Each lookup stops the chain when it returns null; for example, if dialogIcon is absent, no
      // further ids are searched and the message names dialogIcon.
      id = R.id.dialogIcon;
      AppCompatImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_odds_panel;
      LinearLayout dialogOddsPanel = ViewBindings.findChildViewById(rootView, id);
      if (dialogOddsPanel == null) {
        break missingId;
      }

      id = R.id.dialogText;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new NewCouponOddsSpecialDialogBinding((LinearLayout) rootView, contentView,
          dialogIcon, dialogOddsPanel, dialogText, dialogTitle);
    }
    // getResourceName expands the id into its full resource name, so the message shows a name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
