/*
 * Inflates or takes a row whose root is a LinearLayout and keeps typed references to its image
 * view and text view, so callers need not search for them again. Both inflate overloads end in
 * bind, and bind reaches the private constructor only after it finds every required child, so each
 * instance holds non-null views. If a child is absent, binding stops with a NullPointerException
 * that names the missing resource.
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

public final class NewSportDetailLeagueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView favouriteImage;

  @NonNull
  public final TextView nameText;

  private NewSportDetailLeagueBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView favouriteImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.favouriteImage = favouriteImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSportDetailLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSportDetailLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout parameters for
    // that parent. Attaching is done separately below, and when attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout._new_sport_detail_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSportDetailLeagueBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.favouriteImage;
      AppCompatImageView favouriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favouriteImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new NewSportDetailLeagueBinding((LinearLayout) rootView, favouriteImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
