/*
 * Binds the _new_watched_ecoupon_list_sect layout to four TextView fields that mirror those of the
 * betslip list section binding, under the same ids. inflate creates the tree from that layout and
 * passes it to bind, which checks each id in order and only then builds the holder. A root
 * obtained from anywhere else can be passed to bind directly.
 */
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

public final class NewWatchedEcouponListSectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ticketSectCashout;

  @NonNull
  public final TextView ticketSectColumn1;

  @NonNull
  public final TextView ticketSectColumn2;

  @NonNull
  public final TextView ticketSectDate;

  /**
   * Private, so an instance always carries four non-null views that bind has already found.
   */
  private NewWatchedEcouponListSectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ticketSectCashout, @NonNull TextView ticketSectColumn1,
      @NonNull TextView ticketSectColumn2, @NonNull TextView ticketSectDate) {
    this.rootView = rootView;
    this.ticketSectCashout = ticketSectCashout;
    this.ticketSectColumn1 = ticketSectColumn1;
    this.ticketSectColumn2 = ticketSectColumn2;
    this.ticketSectDate = ticketSectDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewWatchedEcouponListSectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached row with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewWatchedEcouponListSectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_watched_ecoupon_list_sect, parent, false);
    // The view is added only after inflation; the null parent that the short overload passes must
    // not be combined with attachToParent true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewWatchedEcouponListSectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run cashout, column1, column2, then date; a null result skips to the throw below,
    // with id naming the missing view.
    missingId: {
      id = R.id.ticket_sect_cashout;
      TextView ticketSectCashout = ViewBindings.findChildViewById(rootView, id);
      if (ticketSectCashout == null) {
        break missingId;
      }

      id = R.id.ticket_sect_column1;
      TextView ticketSectColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (ticketSectColumn1 == null) {
        break missingId;
      }

      id = R.id.ticket_sect_column2;
      TextView ticketSectColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (ticketSectColumn2 == null) {
        break missingId;
      }

      id = R.id.ticket_sect_date;
      TextView ticketSectDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketSectDate == null) {
        break missingId;
      }

      return new NewWatchedEcouponListSectBinding((LinearLayout) rootView, ticketSectCashout,
          ticketSectColumn1, ticketSectColumn2, ticketSectDate);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message is
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
