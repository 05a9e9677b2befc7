/*
 * Binds the embedded_popular_match_section layout, a LinearLayout with an AppCompatImageView and a
 * TextView, to typed fields. Inflating and binding follow one path: either inflate method inflates
 * the layout and passes its root to bind. bind resolves nameIcon and then nameText, and throws on
 * the first one missing.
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

public final class EmbeddedPopularMatchSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView nameIcon;

  @NonNull
  public final TextView nameText;

  private EmbeddedPopularMatchSectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView nameIcon, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.nameIcon = nameIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmbeddedPopularMatchSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedPopularMatchSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-based layout parameters; when
    // attachToParent is true, the next line adds the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.embedded_popular_match_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedPopularMatchSectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.nameIcon;
      // The local's type makes this lookup expect an AppCompatImageView; a plain ImageView under
      // this id would fail with ClassCastException.
      AppCompatImageView nameIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameIcon == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a LinearLayout for the cast.
      return new EmbeddedPopularMatchSectionBinding((LinearLayout) rootView, nameIcon, nameText);
    }
    // Runs only after a break, with id naming whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
