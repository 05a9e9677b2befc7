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
 * <b>res/layout/_new_new_version_dialog_item_row.xml</b>.
 * <p>
 * This class allows you to quickly obtain and interact with each view in the layout
 * file. After obtaining the {@link NewNewVersionDialogItemRowBinding} class instance, you
 * can use its static {@link #inflate(LayoutInflater, ViewGroup, boolean)} method to inflate
 * the layout and instantiate the binding class for it.
 */
public final class NewNewVersionDialogItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textNewVersionInfoRow;

  @NonNull
  public final TextView textNewVersionStateRow;

  private NewNewVersionDialogItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textNewVersionInfoRow, @NonNull TextView textNewVersionStateRow) {
    this.rootView = rootView;
    this.textNewVersionInfoRow = textNewVersionInfoRow;
    this.textNewVersionStateRow = textNewVersionStateRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewNewVersionDialogItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes have no ViewGroup to turn them into params, so
    // whoever adds the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewNewVersionDialogItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built from it. Attaching happens in
    // the next step, so a true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout._new_new_version_dialog_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewNewVersionDialogItemRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // id always holds the last ID tried, so breaking out reports exactly the child that was not
    // found. If both are absent, only the info row is named.
    missingId: {
      id = R.id.text_new_version_info_row;
      TextView textNewVersionInfoRow = ViewBindings.findChildViewById(rootView, id);
      if (textNewVersionInfoRow == null) {
        break missingId;
      }

      id = R.id.text_new_version_state_row;
      TextView textNewVersionStateRow = ViewBindings.findChildViewById(rootView, id);
      if (textNewVersionStateRow == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new NewNewVersionDialogItemRowBinding((LinearLayout) rootView, textNewVersionInfoRow,
          textNewVersionStateRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child fails here instead of returning null, so callers never get a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
