/*
 * Holds typed references to the four required views of a virtual sports header tab, with a
 * RelativeLayout as its root. Instances come from inflate, which inflates the tab layout and
 * forwards its root, or from bind on an existing tree. bind searches below the root for each id in
 * turn and throws on the first id it cannot find.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewHeaderPanelTabVirtualSportsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageviewIconVsport;

  @NonNull
  public final LinearLayout layoutVsportTabTile;

  /**
   * This field has the same type as imageviewIconVsport, and the two are told apart only by the
   * ids bind looks up, so swapping those ids in the layout would silently swap the fields.
   */
  @NonNull
  public final AppCompatImageView tabArrowImage;

  @NonNull
  public final TextView textviewTabTime;

  private NewHeaderPanelTabVirtualSportsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageviewIconVsport, @NonNull LinearLayout layoutVsportTabTile,
      @NonNull AppCompatImageView tabArrowImage, @NonNull TextView textviewTabTime) {
    this.rootView = rootView;
    this.imageviewIconVsport = imageviewIconVsport;
    this.layoutVsportTabTile = layoutVsportTabTile;
    this.tabArrowImage = tabArrowImage;
    this.textviewTabTime = textviewTabTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The returned view is the one passed to bind, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static NewHeaderPanelTabVirtualSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHeaderPanelTabVirtualSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the return value the tab's own root; the manual addView
    // below then attaches it only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout._new_header_panel_tab_virtual_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHeaderPanelTabVirtualSportsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With the four lookups in the order below, a tree lacking only textview_tab_time passes three
    // checks and throws naming textview_tab_time.
    missingId: {
      id = R.id.imageview_icon_vsport;
      AppCompatImageView imageviewIconVsport = ViewBindings.findChildViewById(rootView, id);
      if (imageviewIconVsport == null) {
        break missingId;
      }

      id = R.id.layout_vsport_tab_tile;
      LinearLayout layoutVsportTabTile = ViewBindings.findChildViewById(rootView, id);
      if (layoutVsportTabTile == null) {
        break missingId;
      }

      id = R.id.tab_arrow_image;
      AppCompatImageView tabArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (tabArrowImage == null) {
        break missingId;
      }

      id = R.id.textview_tab_time;
      TextView textviewTabTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewTabTime == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all four
      // children were found.
      return new NewHeaderPanelTabVirtualSportsBinding((RelativeLayout) rootView,
          imageviewIconVsport, layoutVsportTabTile, tabArrowImage, textviewTabTime);
    }
    // Turns the numeric id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
