/*
 * Binds R.layout._new_geo_location_dialog, whose LinearLayout root holds a title, body text,
 * confirm and reject texts, a buttons pane and a progress panel with a ProgressBar. Inflate
 * delegates to bind, which resolves six children by id in sequence and builds the binding only
 * when all are present, otherwise throwing with the first missing id. The root serves both as
 * getRoot() and as contentView, so those two references are the same object.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewGeoLocationDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same instance as contentView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id. bind takes it directly from the root, so this lookup can never fail.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout dialogButtonsPane;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final RelativeLayout dialogProgressPanel;

  @NonNull
  public final TextView dialogReject;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ProgressBar progressBar;

  private NewGeoLocationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull LinearLayout dialogButtonsPane,
      @NonNull TextView dialogConfirm, @NonNull RelativeLayout dialogProgressPanel,
      @NonNull TextView dialogReject, @NonNull TextView dialogText, @NonNull TextView dialogTitle,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dialogButtonsPane = dialogButtonsPane;
    this.dialogConfirm = dialogConfirm;
    this.dialogProgressPanel = dialogProgressPanel;
    this.dialogReject = dialogReject;
    this.dialogText = dialogText;
    this.dialogTitle = dialogTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewGeoLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewGeoLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout._new_geo_location_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewGeoLocationDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is taken as contentView by cast instead of a child lookup. A root that is
      // not a LinearLayout throws ClassCastException here, before any id check.
      LinearLayout contentView = (LinearLayout) rootView;

      // Lookups run in this order: buttons pane, dialogConfirm, progress panel, dialogReject,
      // dialogText, dialogTitle, progressBar. The first null stops the sequence, so later views
      // are not checked.
      id = R.id.dialog_buttons_pane;
      LinearLayout dialogButtonsPane = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonsPane == null) {
        break missingId;
      }

      id = R.id.dialogConfirm;
      TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_progress_panel;
      RelativeLayout dialogProgressPanel = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressPanel == null) {
        break missingId;
      }

      id = R.id.dialogReject;
      TextView dialogReject = ViewBindings.findChildViewById(rootView, id);
      if (dialogReject == null) {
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

      // For example, if every view exists except the ProgressBar, all earlier checks pass, id
      // becomes R.id.progressBar, and the break sends control to the throw below.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView and contentView are passed as the same object, cast once more to LinearLayout for
      // the root field.
      return new NewGeoLocationDialogBinding((LinearLayout) rootView, contentView,
          dialogButtonsPane, dialogConfirm, dialogProgressPanel, dialogReject, dialogText,
          dialogTitle, progressBar);
    }
    // Turns the failing id into its full resource name for the message. An id absent from
    // resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
