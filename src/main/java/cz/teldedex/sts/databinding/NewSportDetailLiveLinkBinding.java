/*
 * Binds a LinearLayout link row that holds two text views, one for the link text and one for a
 * count. inflate hands the new view to bind, which looks up both children. bind builds the binding
 * only when both exist; otherwise it throws a NullPointerException naming the first ID it could
 * not find.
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

public final class NewSportDetailLiveLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sportDetailLinkCount;

  @NonNull
  public final TextView sportDetailLinkText;

  private NewSportDetailLiveLinkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sportDetailLinkCount, @NonNull TextView sportDetailLinkText) {
    this.rootView = rootView;
    this.sportDetailLinkCount = sportDetailLinkCount;
    this.sportDetailLinkText = sportDetailLinkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSportDetailLiveLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSportDetailLiveLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still gives the root layout parameters from parent; attachment
    // is a separate step below and requires parent to be non-null.
    View root = inflater.inflate(R.layout._new_sport_detail_live_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSportDetailLiveLinkBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The resource IDs are written in snake case, such as sport_detail_link_count, while the
      // fields use the camel-case form; keep both in mind when renaming.
      id = R.id.sport_detail_link_count;
      TextView sportDetailLinkCount = ViewBindings.findChildViewById(rootView, id);
      if (sportDetailLinkCount == null) {
        break missingId;
      }

      id = R.id.sport_detail_link_text;
      TextView sportDetailLinkText = ViewBindings.findChildViewById(rootView, id);
      if (sportDetailLinkText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new NewSportDetailLiveLinkBinding((LinearLayout) rootView, sportDetailLinkCount,
          sportDetailLinkText);
    }
    // If sport_detail_link_text is the missing view, the message ends with
    // cz.teldedex.sts:id/sport_detail_link_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
