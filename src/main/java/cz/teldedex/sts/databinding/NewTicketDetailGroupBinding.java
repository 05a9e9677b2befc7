/*
 * Binds the _new_ticket_detail_group layout, a LinearLayout root, to three fields: the
 * bundleExpand image view and two text views. inflate creates the tree and calls bind. bind looks
 * up the three IDs in order and returns a binding only when all exist; otherwise it throws a
 * NullPointerException with the name of the first missing ID.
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

public final class NewTicketDetailGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bundleExpand;

  @NonNull
  public final TextView ticketDetailGroupName;

  @NonNull
  public final TextView ticketDetailSumCourse;

  private NewTicketDetailGroupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bundleExpand, @NonNull TextView ticketDetailGroupName,
      @NonNull TextView ticketDetailSumCourse) {
    this.rootView = rootView;
    this.bundleExpand = bundleExpand;
    this.ticketDetailGroupName = ticketDetailGroupName;
    this.ticketDetailSumCourse = ticketDetailSumCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTicketDetailGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTicketDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout._new_ticket_detail_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTicketDetailGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A missing view breaks to the throw with id on that view. For example, without
    // ticket_detail_group_name, bundleExpand is found first, id then names the group-name view,
    // and ticket_detail_sum_course is never searched.
    missingId: {
      id = R.id.bundleExpand;
      AppCompatImageView bundleExpand = ViewBindings.findChildViewById(rootView, id);
      if (bundleExpand == null) {
        break missingId;
      }

      id = R.id.ticket_detail_group_name;
      TextView ticketDetailGroupName = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailGroupName == null) {
        break missingId;
      }

      id = R.id.ticket_detail_sum_course;
      TextView ticketDetailSumCourse = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailSumCourse == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout throws ClassCastException
      // only after all three children are found.
      return new NewTicketDetailGroupBinding((LinearLayout) rootView, bundleExpand,
          ticketDetailGroupName, ticketDetailSumCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
