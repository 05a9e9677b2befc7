/*
 * Wraps the inflated _new_skeleton_ticket_detail_item layout, a ConstraintLayout root with seven
 * child views, and exposes those children as final fields so callers do not repeat findViewById
 * calls. Both inflate overloads lead into bind, which resolves every child id once and builds the
 * object through the private constructor, after which the fields do not change. If the layout
 * lacks any of the seven ids, or its root is not a ConstraintLayout, bind throws instead of
 * returning a partly filled binding.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewSkeletonTicketDetailItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout and kept private so getRoot can return the concrete type, while the
   * ViewBinding interface only promises a View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View skeletonTicketDetail1;

  @NonNull
  public final View skeletonTicketDetail2;

  @NonNull
  public final View skeletonTicketDetail3;

  @NonNull
  public final View skeletonTicketDetail4;

  @NonNull
  public final View skeletonTicketDetail5;

  @NonNull
  public final View skeletonTicketDetail6;

  @NonNull
  public final View skeletonTicketDetail7;

  private NewSkeletonTicketDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View skeletonTicketDetail1, @NonNull View skeletonTicketDetail2,
      @NonNull View skeletonTicketDetail3, @NonNull View skeletonTicketDetail4,
      @NonNull View skeletonTicketDetail5, @NonNull View skeletonTicketDetail6,
      @NonNull View skeletonTicketDetail7) {
    this.rootView = rootView;
    this.skeletonTicketDetail1 = skeletonTicketDetail1;
    this.skeletonTicketDetail2 = skeletonTicketDetail2;
    this.skeletonTicketDetail3 = skeletonTicketDetail3;
    this.skeletonTicketDetail4 = skeletonTicketDetail4;
    this.skeletonTicketDetail5 = skeletonTicketDetail5;
    this.skeletonTicketDetail6 = skeletonTicketDetail6;
    this.skeletonTicketDetail7 = skeletonTicketDetail7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSkeletonTicketDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSkeletonTicketDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // stays false and the add is done below, so bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout._new_skeleton_ticket_detail_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSkeletonTicketDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. When a break leaves this labeled block, id
    // names the first absent view in this order. For example, if views 1 and 2 are found but 3 is
    // not, id holds skeleton_ticket_detail_3 and the last four are never searched.
    missingId: {
      id = R.id.skeleton_ticket_detail_1;
      View skeletonTicketDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTicketDetail1 == null) {
        break missingId;
      }

      id = R.id.skeleton_ticket_detail_2;
      View skeletonTicketDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTicketDetail2 == null) {
        break missingId;
      }

      id = R.id.skeleton_ticket_detail_3;
      View skeletonTicketDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTicketDetail3 == null) {
        break missingId;
      }

      id = R.id.skeleton_ticket_detail_4;
      View skeletonTicketDetail4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTicketDetail4 == null) {
        break missingId;
      }

      id = R.id.skeleton_ticket_detail_5;
      View skeletonTicketDetail5 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTicketDetail5 == null) {
        break missingId;
      }

      id = R.id.skeleton_ticket_detail_6;
      View skeletonTicketDetail6 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTicketDetail6 == null) {
        break missingId;
      }

      id = R.id.skeleton_ticket_detail_7;
      View skeletonTicketDetail7 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTicketDetail7 == null) {
        break missingId;
      }

      // The root cast comes only after all seven lookups. A root of another type with every child
      // present therefore fails here with ClassCastException rather than with the
      // NullPointerException below.
      return new NewSkeletonTicketDetailItemBinding((ConstraintLayout) rootView,
          skeletonTicketDetail1, skeletonTicketDetail2, skeletonTicketDetail3, skeletonTicketDetail4,
          skeletonTicketDetail5, skeletonTicketDetail6, skeletonTicketDetail7);
    }
    // Gives the full resource name, for example "cz.teldedex.sts:id/skeleton_ticket_detail_3", so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
