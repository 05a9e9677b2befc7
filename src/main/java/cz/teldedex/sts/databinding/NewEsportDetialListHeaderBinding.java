/*
 * Binds a LinearLayout header that holds a single TextView. inflate builds the header from its
 * layout resource, and bind locates the TextView by id and wraps it with the root.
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

public final class NewEsportDetialListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewSportDetailListHeader;

  private NewEsportDetialListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewSportDetailListHeader) {
    this.rootView = rootView;
    this.textviewSportDetailListHeader = textviewSportDetailListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewEsportDetialListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the header's layout_ attributes are not turned into
    // LayoutParams and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEsportDetialListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so any attaching is done by the addView below; a true attachToParent
    // needs a non-null parent there.
    View root = inflater.inflate(R.layout._new_esport_detial_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEsportDetialListHeaderBinding bind(@NonNull View rootView) {
    // Reports the resource name of the child view if it is missing.
    int id;
    // A single lookup means id can only hold the header text's id when the break fires, yet the
    // same labeled exit keeps one failure path.
    missingId: {
      id = R.id.textview_sport_detail_list_header;
      TextView textviewSportDetailListHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewSportDetailListHeader == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise the cast throws ClassCastException.
      return new NewEsportDetialListHeaderBinding((LinearLayout) rootView,
          textviewSportDetailListHeader);
    }
    // Produces a message ending in :id/textview_sport_detail_list_header when the header text is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
