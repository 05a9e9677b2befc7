/*
 * Gives typed access to the widgets of the open_pdf_dialog layout, including a PDFView from the
 * com.github.barteksc.pdfviewer library. inflate builds the tree from R.layout.open_pdf_dialog and
 * passes its root to bind. bind searches each required id in turn and creates the binding only
 * when all are found; otherwise it throws with the resource name of the first missing id. The root
 * is a RelativeLayout, and getRoot returns it with that type.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import cz.teldedex.sts.R;

public final class OpenPdfDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutGdpr;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutPdfDialog;

  /**
   * The PDF widget is found and stored like any other view. This class only holds the reference
   * and does not load or show any document itself.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView textButtonPrivatePolitics;

  @NonNull
  public final TextView title;

  private OpenPdfDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull View headerDivider,
      @NonNull LinearLayout layoutContainer, @NonNull LinearLayout layoutGdpr,
      @NonNull LinearLayout layoutHeader, @NonNull ConstraintLayout layoutPdfDialog,
      @NonNull PDFView pdfView, @NonNull TextView textButtonPrivatePolitics,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.headerDivider = headerDivider;
    this.layoutContainer = layoutContainer;
    this.layoutGdpr = layoutGdpr;
    this.layoutHeader = layoutHeader;
    this.layoutPdfDialog = layoutPdfDialog;
    this.pdfView = pdfView;
    this.textButtonPrivatePolitics = textButtonPrivatePolitics;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenPdfDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are built for the root, and the caller must
    // add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenPdfDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the dialog's own root rather than the
    // parent. Attaching, when requested, is done just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.open_pdf_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenPdfDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the searches sets what is reported. For example, if both btn_close and title
    // are missing, the message names btn_close, because the break happens at the first null.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_gdpr;
      LinearLayout layoutGdpr = ViewBindings.findChildViewById(rootView, id);
      if (layoutGdpr == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_pdf_dialog;
      ConstraintLayout layoutPdfDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutPdfDialog == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.text_button_private_politics;
      TextView textButtonPrivatePolitics = ViewBindings.findChildViewById(rootView, id);
      if (textButtonPrivatePolitics == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after every search succeeded. The cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new OpenPdfDialogBinding((RelativeLayout) rootView, btnClose, headerDivider,
          layoutContainer, layoutGdpr, layoutHeader, layoutPdfDialog, pdfView,
          textButtonPrivatePolitics, title);
    }
    // id still holds the view that was not found, and its resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
