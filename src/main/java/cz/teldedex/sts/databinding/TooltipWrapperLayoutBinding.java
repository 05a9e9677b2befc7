/*
 * Binds the tooltip_wrapper_layout layout, whose LinearLayout root contains a single required
 * TooltipWrapper with id tooltip. Both inflate overloads end in bind, which looks the
 * TooltipWrapper up by id below the root and throws a NullPointerException naming the id if it
 * cannot be found.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevan.design.components.layout.TooltipWrapper;

import cz.teldedex.sts.R;

public final class TooltipWrapperLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TooltipWrapper tooltip;

  private TooltipWrapperLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TooltipWrapper tooltip) {
    this.rootView = rootView;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipWrapperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipWrapperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tooltip_wrapper_layout, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipWrapperLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tooltip;
      TooltipWrapper tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new TooltipWrapperLayoutBinding((LinearLayout) rootView, tooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
