/*
 * Binds the _new_tooltip_popup_layout layout: a LinearLayout root with two image views and a
 * message TextView, all required. inflate produces the root and hands it to bind, which finds the
 * three ids in order. bind then either builds the binding or throws a NullPointerException naming
 * the first missing id.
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

public final class NewTooltipPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tooltipPopupArrow and tooltipPopupClose have the same type, so passing them to the constructor
   * in the wrong order would not be a type error; only the ids used in bind keep them apart.
   */
  @NonNull
  public final AppCompatImageView tooltipPopupArrow;

  @NonNull
  public final AppCompatImageView tooltipPopupClose;

  @NonNull
  public final TextView tooltipPopupMessage;

  private NewTooltipPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView tooltipPopupArrow, @NonNull AppCompatImageView tooltipPopupClose,
      @NonNull TextView tooltipPopupMessage) {
    this.rootView = rootView;
    this.tooltipPopupArrow = tooltipPopupArrow;
    this.tooltipPopupClose = tooltipPopupClose;
    this.tooltipPopupMessage = tooltipPopupMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout params from a container and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static NewTooltipPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTooltipPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_tooltip_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTooltipPopupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tooltip_popup_close is missing, the arrow lookup has already succeeded, id holds
    // R.id.tooltip_popup_close, and the break reports that name.
    missingId: {
      id = R.id.tooltip_popup_arrow;
      AppCompatImageView tooltipPopupArrow = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPopupArrow == null) {
        break missingId;
      }

      id = R.id.tooltip_popup_close;
      AppCompatImageView tooltipPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPopupClose == null) {
        break missingId;
      }

      id = R.id.tooltip_popup_message;
      TextView tooltipPopupMessage = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPopupMessage == null) {
        break missingId;
      }

      return new NewTooltipPopupLayoutBinding((LinearLayout) rootView, tooltipPopupArrow,
          tooltipPopupClose, tooltipPopupMessage);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
