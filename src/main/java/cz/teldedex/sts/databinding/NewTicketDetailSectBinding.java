/*
 * Binds the _new_ticket_detail_sect layout, whose LinearLayout root must contain one required
 * TextView, ticket_detail_sect_date. inflate delegates to bind, which either returns a binding
 * holding both views or throws a NullPointerException naming the missing id.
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

public final class NewTicketDetailSectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ticketDetailSectDate;

  private NewTicketDetailSectBinding(@NonNull LinearLayout rootView,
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
  public static NewTicketDetailSectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTicketDetailSectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_ticket_detail_sect, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTicketDetailSectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break can only mean that ticket_detail_sect_date was not found below
    // the root, so that name is what the exception reports.
    missingId: {
      id = R.id.ticket_detail_sect_date;
      TextView ticketDetailSectDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailSectDate == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new NewTicketDetailSectBinding((LinearLayout) rootView, ticketDetailSectDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
