/*
 * Binds the _new_filter_preatch layout, whose root is a LinearLayoutCompat rather than a
 * LinearLayout, to typed references for an arrow image, a button, a panel and a text view. inflate
 * produces the tree and passes it to bind, which looks each child up in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. A binding that is returned therefore
 * holds all four children.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewFilterPreatchBinding implements ViewBinding {
  /**
   * LinearLayoutCompat does not extend LinearLayout, so code that expects a LinearLayout root
   * cannot take the one getRoot returns.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Bound to id _new_league_detail_filter_arrow.
   */
  @NonNull
  public final AppCompatImageView NewLeagueDetailFilterArrow;

  @NonNull
  public final AppCompatButton filterButton;

  /**
   * Bound to id opptyFilterPanel, a LinearLayout child inside the LinearLayoutCompat root.
   */
  @NonNull
  public final LinearLayout opptyFilterPanel;

  @NonNull
  public final TextView opptyFilterText;

  private NewFilterPreatchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView NewLeagueDetailFilterArrow,
      @NonNull AppCompatButton filterButton, @NonNull LinearLayout opptyFilterPanel,
      @NonNull TextView opptyFilterText) {
    this.rootView = rootView;
    this.NewLeagueDetailFilterArrow = NewLeagueDetailFilterArrow;
    this.filterButton = filterButton;
    this.opptyFilterPanel = opptyFilterPanel;
    this.opptyFilterText = opptyFilterText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFilterPreatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFilterPreatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching is done by the branch
    // below.
    View root = inflater.inflate(R.layout._new_filter_preatch, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFilterPreatchBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id left at that lookup's id. For example, if
    // filterButton is absent, id equals R.id.filterButton and opptyFilterPanel and opptyFilterText
    // are never searched.
    missingId: {
      id = R.id._new_league_detail_filter_arrow;
      AppCompatImageView NewLeagueDetailFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (NewLeagueDetailFilterArrow == null) {
        break missingId;
      }

      id = R.id.filterButton;
      AppCompatButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.opptyFilterPanel;
      LinearLayout opptyFilterPanel = ViewBindings.findChildViewById(rootView, id);
      if (opptyFilterPanel == null) {
        break missingId;
      }

      id = R.id.opptyFilterText;
      TextView opptyFilterText = ViewBindings.findChildViewById(rootView, id);
      if (opptyFilterText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayoutCompat.
      return new NewFilterPreatchBinding((LinearLayoutCompat) rootView,
          NewLeagueDetailFilterArrow, filterButton, opptyFilterPanel, opptyFilterText);
    }
    // getResourceName turns the int id into a name of the form package:id/filterButton for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
