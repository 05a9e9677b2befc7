/*
 * Holds typed references to the LinearLayout root and four child views of one inflated
 * _new_esport_league_group layout, so callers reach them without repeated lookups. Callers get an
 * instance from inflate, which inflates the layout and then calls bind, or call bind directly on a
 * view already inflated from that layout. bind resolves every child before the constructor runs,
 * so a returned binding never holds a null view; a missing one ends in a NullPointerException that
 * names the absent id.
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

public final class NewEsportLeagueGroupBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind gets it by casting the view it is passed, so the layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bundleExpand;

  @NonNull
  public final AppCompatImageView bundleIcon;

  @NonNull
  public final LinearLayout bundleOddLayout;

  @NonNull
  public final TextView bundleText;

  private NewEsportLeagueGroupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bundleExpand, @NonNull AppCompatImageView bundleIcon,
      @NonNull LinearLayout bundleOddLayout, @NonNull TextView bundleText) {
    this.rootView = rootView;
    this.bundleExpand = bundleExpand;
    this.bundleIcon = bundleIcon;
    this.bundleOddLayout = bundleOddLayout;
    this.bundleText = bundleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewEsportLeagueGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until some later
    // code adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEsportLeagueGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without adding the view; adding happens explicitly below.
    View root = inflater.inflate(R.layout._new_esport_league_group, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEsportLeagueGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's id,
    // so the code after the block reports the first missing view. For example, if bundleIcon is
    // absent, id equals R.id.bundleIcon, and bundleOddLayout and bundleText are never searched.
    missingId: {
      id = R.id.bundleExpand;
      AppCompatImageView bundleExpand = ViewBindings.findChildViewById(rootView, id);
      if (bundleExpand == null) {
        break missingId;
      }

      id = R.id.bundleIcon;
      AppCompatImageView bundleIcon = ViewBindings.findChildViewById(rootView, id);
      if (bundleIcon == null) {
        break missingId;
      }

      id = R.id.bundleOddLayout;
      LinearLayout bundleOddLayout = ViewBindings.findChildViewById(rootView, id);
      if (bundleOddLayout == null) {
        break missingId;
      }

      id = R.id.bundleText;
      TextView bundleText = ViewBindings.findChildViewById(rootView, id);
      if (bundleText == null) {
        break missingId;
      }

      return new NewEsportLeagueGroupBinding((LinearLayout) rootView, bundleExpand, bundleIcon,
          bundleOddLayout, bundleText);
    }
    // getResourceName gives the full name, of the form package:id/bundleText, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
