/*
 * Binds the ticket_new_detail_sect layout, a LinearLayout root with one required TextView,
 * ticketDetailSectDate. inflate creates the view tree and delegates to bind, which finds the
 * TextView by id and builds the immutable binding; a view inflated elsewhere can be passed
 * straight to bind.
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

public final class TicketNewDetailSectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ticketDetailSectDate;

  private TicketNewDetailSectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ticketDetailSectDate) {
    this.rootView = rootView;
    this.ticketDetailSectDate = ticketDetailSectDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketNewDetailSectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketNewDetailSectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; parent, when given, still supplies
    // layout parameters, and it is only added to when attachToParent is true.
    View root = inflater.inflate(R.layout.ticket_new_detail_sect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketNewDetailSectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ticket_detail_sect_date;
      TextView ticketDetailSectDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailSectDate == null) {
        break missingId;
      }

      return new TicketNewDetailSectBinding((LinearLayout) rootView, ticketDetailSectDate);
    }
    // Reached only when the TextView lookup failed; the id's resource name goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
