package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

/**
 * A view binding class for the {@link android.view.View} defined in
 * <b>res/layout/_new_new_version_dialog_warning_item.xml</b>.
 * <p>
 * This class allows you to quickly obtain and interact with each view in the layout
 * file. After obtaining the {@link NewNewVersionDialogWarningItemBinding} class instance, you
 * can use its static {@link #inflate(LayoutInflater, ViewGroup, boolean)} method to inflate
 * the layout and instantiate the binding class for it.
 */
public final class NewNewVersionDialogWarningItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textContent;

  private NewNewVersionDialogWarningItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textContent) {
    this.rootView = rootView;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewNewVersionDialogWarningItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewNewVersionDialogWarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation. A true attachToParent therefore needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout._new_new_version_dialog_warning_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewNewVersionDialogWarningItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The only required child. If it is absent, its ID is resolved to a resource name for the
    // message below.
    missingId: {
      id = R.id.textContent;
      // The result is assigned to TextView. A view with this ID but another type throws
      // ClassCastException here.
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new NewNewVersionDialogWarningItemBinding((LinearLayout) rootView, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
