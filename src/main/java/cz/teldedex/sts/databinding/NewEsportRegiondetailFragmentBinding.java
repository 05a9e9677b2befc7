/*
 * Holds the LinearLayout root of the _new_esport_regiondetail_fragment layout and its single
 * required child, leagueListView, an UIExpListView. inflate creates the view tree and passes it to
 * bind, which looks the child up once and either builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.lib.ui.UIExpListView;
import cz.teldedex.sts.R;

public final class NewEsportRegiondetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UIExpListView leagueListView;

  private NewEsportRegiondetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull UIExpListView leagueListView) {
    this.rootView = rootView;
    this.leagueListView = leagueListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewEsportRegiondetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEsportRegiondetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so parent only shapes layout params;
    // attaching is left to the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout._new_esport_regiondetail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEsportRegiondetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup guards this block, so reaching the code after it means leagueListView was
    // not found.
    missingId: {
      id = R.id.leagueListView;
      UIExpListView leagueListView = ViewBindings.findChildViewById(rootView, id);
      if (leagueListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new NewEsportRegiondetailFragmentBinding((LinearLayout) rootView, leagueListView);
    }
    // The resource name of R.id.leagueListView ends up in the exception message, so the failure
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
