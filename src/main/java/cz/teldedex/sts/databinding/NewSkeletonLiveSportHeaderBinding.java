/*
 * Binds the NewSkeletonLiveSport header layout, made of a ConstraintLayout root and three children
 * held as plain Views: endview, header1 and topbar. inflate creates the layout and hands it to
 * bind. bind looks the three IDs up in that order and builds the binding only when all are
 * present, otherwise it throws NullPointerException naming the first missing one.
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

public final class NewSkeletonLiveSportHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields follow the ID names alphabetically, and bind checks them in the same order.
   */
  @NonNull
  public final View NewSkeletonSportEndview;

  @NonNull
  public final View NewSkeletonSportHeader1;

  @NonNull
  public final View NewSkeletonSportTopbar;

  private NewSkeletonLiveSportHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View NewSkeletonSportEndview, @NonNull View NewSkeletonSportHeader1,
      @NonNull View NewSkeletonSportTopbar) {
    this.rootView = rootView;
    this.NewSkeletonSportEndview = NewSkeletonSportEndview;
    this.NewSkeletonSportHeader1 = NewSkeletonSportHeader1;
    this.NewSkeletonSportTopbar = NewSkeletonSportTopbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSkeletonLiveSportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSkeletonLiveSportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added if asked, so the caller gets the header root, not the
    // parent; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout._new_skeleton_live_sport_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSkeletonLiveSportHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A missing endview is reported before anything else. For example, if header1 and topbar are
    // both absent, endview is found, the header1 lookup fails, and the message names header1
    // without topbar being checked.
    missingId: {
      View NewSkeletonSportEndview = ViewBindings.findChildViewById(rootView, R.id._new_skeleton_sport_endview);
      if (NewSkeletonSportEndview == null) {
        id = R.id._new_skeleton_sport_endview;
        break missingId;
      }

      View NewSkeletonSportHeader1 = ViewBindings.findChildViewById(rootView, R.id._new_skeleton_sport_header1);
      if (NewSkeletonSportHeader1 == null) {
        id = R.id._new_skeleton_sport_header1;
        break missingId;
      }

      View NewSkeletonSportTopbar = ViewBindings.findChildViewById(rootView, R.id._new_skeleton_sport_topbar);
      if (NewSkeletonSportTopbar == null) {
        id = R.id._new_skeleton_sport_topbar;
        break missingId;
      }

      // No casts on the children, since every field is a plain View; only the root must be a
      // ConstraintLayout.
      return new NewSkeletonLiveSportHeaderBinding((ConstraintLayout) rootView,
          NewSkeletonSportEndview, NewSkeletonSportHeader1, NewSkeletonSportTopbar);
    }
    // id was set by whichever break fired, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
