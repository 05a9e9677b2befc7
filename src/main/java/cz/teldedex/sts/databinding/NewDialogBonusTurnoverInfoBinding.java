package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

/**
 * A view binding class for the layout file
 * <code>_new_dialog_bonus_turnover_info.xml</code>.
 * <p>
 * Provides access to the views within the layout.  Instances of this class can
 * be retrieved using one of the different {@code inflate} methods, or
 * {@code bind} can be called on an already-inflated view.  When bound to
 * a newly-inflated view, {@link ViewBinding#getRoot()} can be used to get the LinearLayout
 * reference.
 * <p>
 * Do not retain references to instances of this class.  These reference can
 * have short lifetimes and improper use can lead to leaks and crashes.
 */
@SuppressWarnings("unused")
public final class NewDialogBonusTurnoverInfoBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonClose;

  private NewDialogBonusTurnoverInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonClose) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDialogBonusTurnoverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDialogBonusTurnoverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because the addView call below does
    // the attaching.
    View root = inflater.inflate(R.layout._new_dialog_bonus_turnover_info, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDialogBonusTurnoverInfoBinding bind(@NonNull View rootView) {
    // One required view, so the check is inline instead of a labeled block. The error message
    // matches the other bindings.
    int id = R.id.button_close;
    Button buttonClose = ViewBindings.findChildViewById(rootView, id);
    if (buttonClose == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NewDialogBonusTurnoverInfoBinding((LinearLayout) rootView, buttonClose);
  }
}
