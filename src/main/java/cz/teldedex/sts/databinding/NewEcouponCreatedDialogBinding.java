package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

/**
 * A view binding class for the layout file
 * <code>_new_ecoupon_created_dialog.xml</code>.
 * <p>
 * Provides access to the views within the layout.  Instances of this class can
 * be retrieved using one of the different {@code inflate} methods, or
 * {@code bind} can be called on an already-inflated view.  When bound to
 * a newly-inflated view, {@link ViewBinding#getRoot()} can be used to get the ConstraintLayout
 * reference.
 * <p>
 * Do not retain references to instances of this class.  These reference can
 * have short lifetimes and improper use can lead to leaks and crashes.
 */
@SuppressWarnings("unused")
public final class NewEcouponCreatedDialogBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots elsewhere, this layout's root is cast to ConstraintLayout. Any
   * other root type throws ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogClose;

  @NonNull
  public final TextView dialogShowList;

  @NonNull
  public final TextView ticketInfoText;

  @NonNull
  public final TextView ticketNumberText;

  private NewEcouponCreatedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogClose, @NonNull TextView dialogShowList,
      @NonNull TextView ticketInfoText, @NonNull TextView ticketNumberText) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogShowList = dialogShowList;
    this.ticketInfoText = ticketInfoText;
    this.ticketNumberText = ticketNumberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewEcouponCreatedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEcouponCreatedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is the separate addView call below.
    View root = inflater.inflate(R.layout._new_ecoupon_created_dialog, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEcouponCreatedDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in field order. When several views are absent, only the first missing id in this
    // order is reported.
    missingId: {
      id = R.id.dialog_close;
      TextView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_show_list;
      TextView dialogShowList = ViewBindings.findChildViewById(rootView, id);
      if (dialogShowList == null) {
        break missingId;
      }

      id = R.id.ticketInfoText;
      TextView ticketInfoText = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfoText == null) {
        break missingId;
      }

      id = R.id.ticketNumberText;
      TextView ticketNumberText = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberText == null) {
        break missingId;
      }

      // All four views were found when this line runs.
      return new NewEcouponCreatedDialogBinding((ConstraintLayout) rootView, dialogClose,
          dialogShowList, ticketInfoText, ticketNumberText);
    }
    // id holds the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
