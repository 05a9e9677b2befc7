/*
 * Binds the live-detail header layout, a LinearLayout root holding a FrameLayout content slot and
 * a note TextView. inflate creates the tree and hands it to bind, which finds both children and
 * builds the object, or throws a NullPointerException naming the first missing id.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewDetailLiveHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout detailLiveTabContentView;

  @NonNull
  public final TextView layoutMatchDetailNote;

  private NewDetailLiveHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout detailLiveTabContentView, @NonNull TextView layoutMatchDetailNote) {
    this.rootView = rootView;
    this.detailLiveTabContentView = detailLiveTabContentView;
    this.layoutMatchDetailNote = layoutMatchDetailNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDetailLiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDetailLiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own root and not the parent; the
    // parent only helps resolve layout params.
    View root = inflater.inflate(R.layout._new_detail_live_header, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDetailLiveHeaderBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // detailLiveTabContentView is checked first, so if both children are missing the error names
    // that id.
    missingId: {
      id = R.id.detailLiveTabContentView;
      FrameLayout detailLiveTabContentView = ViewBindings.findChildViewById(rootView, id);
      if (detailLiveTabContentView == null) {
        break missingId;
      }

      id = R.id.layout_match_detail_note;
      TextView layoutMatchDetailNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchDetailNote == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type fails this cast with
      // ClassCastException.
      return new NewDetailLiveHeaderBinding((LinearLayout) rootView, detailLiveTabContentView,
          layoutMatchDetailNote);
    }
    // For example, a missing note view yields a message ending in ":id/layout_match_detail_note".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
