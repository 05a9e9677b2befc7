/*
 * Binds a NewSkeletonLivePopularne item layout, made of a ConstraintLayout root and six children
 * held as plain Views: three boxes and headers numbered 2 to 4. Both inflate overloads end in
 * bind. bind resolves the six IDs in a fixed order and either builds the binding or throws
 * NullPointerException naming the first ID it could not find. The fields are public and final, set
 * once by the private constructor.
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

public final class NewSkeletonLivePopularneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View NewSkeletonPopularneBox1;

  @NonNull
  public final View NewSkeletonPopularneBox2;

  @NonNull
  public final View NewSkeletonPopularneBox3;

  /**
   * Header numbering starts at 2 in this layout; the _new_skeleton_popularne_header1 ID is bound
   * by NewSkeletonLivePopularneHeaderBinding instead.
   */
  @NonNull
  public final View NewSkeletonPopularneHeader2;

  @NonNull
  public final View NewSkeletonPopularneHeader3;

  @NonNull
  public final View NewSkeletonPopularneHeader4;

  private NewSkeletonLivePopularneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View NewSkeletonPopularneBox1, @NonNull View NewSkeletonPopularneBox2,
      @NonNull View NewSkeletonPopularneBox3, @NonNull View NewSkeletonPopularneHeader2,
      @NonNull View NewSkeletonPopularneHeader3, @NonNull View NewSkeletonPopularneHeader4) {
    this.rootView = rootView;
    this.NewSkeletonPopularneBox1 = NewSkeletonPopularneBox1;
    this.NewSkeletonPopularneBox2 = NewSkeletonPopularneBox2;
    this.NewSkeletonPopularneBox3 = NewSkeletonPopularneBox3;
    this.NewSkeletonPopularneHeader2 = NewSkeletonPopularneHeader2;
    this.NewSkeletonPopularneHeader3 = NewSkeletonPopularneHeader3;
    this.NewSkeletonPopularneHeader4 = NewSkeletonPopularneHeader4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSkeletonLivePopularneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are ignored; pass a container to the other
    // overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSkeletonLivePopularneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false and attached by hand, so the return is this item's root rather than the
    // parent.
    View root = inflater.inflate(R.layout._new_skeleton_live_popularne_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSkeletonLivePopularneItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run as box1, box2, box3, header2, header3, header4. If box3 and header4 are both
    // missing, the block breaks at box3, header4 is never looked up, and only box3 appears in the
    // message.
    missingId: {
      View NewSkeletonPopularneBox1 = ViewBindings.findChildViewById(rootView, R.id._new_skeleton_popularne_box1);
      if (NewSkeletonPopularneBox1 == null) {
        id = R.id._new_skeleton_popularne_box1;
        break missingId;
      }

      View NewSkeletonPopularneBox2 = ViewBindings.findChildViewById(rootView, R.id._new_skeleton_popularne_box2);
      if (NewSkeletonPopularneBox2 == null) {
        id = R.id._new_skeleton_popularne_box2;
        break missingId;
      }

      View NewSkeletonPopularneBox3 = ViewBindings.findChildViewById(rootView, R.id._new_skeleton_popularne_box3);
      if (NewSkeletonPopularneBox3 == null) {
        id = R.id._new_skeleton_popularne_box3;
        break missingId;
      }

      View NewSkeletonPopularneHeader2 = ViewBindings.findChildViewById(rootView, R.id._new_skeleton_popularne_header2);
      if (NewSkeletonPopularneHeader2 == null) {
        id = R.id._new_skeleton_popularne_header2;
        break missingId;
      }

      View NewSkeletonPopularneHeader3 = ViewBindings.findChildViewById(rootView, R.id._new_skeleton_popularne_header3);
      if (NewSkeletonPopularneHeader3 == null) {
        id = R.id._new_skeleton_popularne_header3;
        break missingId;
      }

      View NewSkeletonPopularneHeader4 = ViewBindings.findChildViewById(rootView, R.id._new_skeleton_popularne_header4);
      if (NewSkeletonPopularneHeader4 == null) {
        id = R.id._new_skeleton_popularne_header4;
        break missingId;
      }

      // Only the root is cast; the children need no cast because every field is a plain View.
      return new NewSkeletonLivePopularneItemBinding((ConstraintLayout) rootView,
          NewSkeletonPopularneBox1, NewSkeletonPopularneBox2, NewSkeletonPopularneBox3,
          NewSkeletonPopularneHeader2, NewSkeletonPopularneHeader3, NewSkeletonPopularneHeader4);
    }
    // Turns the failed numeric ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
