/*
 * Binds the combi info wager section: a LinearLayout root with an arrow image, header and content
 * containers and a NonScrollListView. Inflation creates the tree, and bind looks up these four
 * children by id in a fixed order, building the binding only when all are present. Unlike
 * NewCombiInfoErrLayoutBinding, it exposes the root only through getRoot, with no public field for
 * it.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.NonScrollListView;

/**
 * A view binding class for the layout file _new_combi_info_wager_layout.xml
 */
public final class NewCombiInfoWagerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageviewCombiInfoArrow;

  @NonNull
  public final LinearLayout layoutCombiInfoContent;

  @NonNull
  public final LinearLayout layoutCombiInfoHeader;

  /**
   * Declared with NonScrollListView as its type, so the view under listview_combi_info must be
   * that class or bind fails with ClassCastException.
   */
  @NonNull
  public final NonScrollListView listviewCombiInfo;

  private NewCombiInfoWagerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageviewCombiInfoArrow,
      @NonNull LinearLayout layoutCombiInfoContent, @NonNull LinearLayout layoutCombiInfoHeader,
      @NonNull NonScrollListView listviewCombiInfo) {
    this.rootView = rootView;
    this.imageviewCombiInfoArrow = imageviewCombiInfoArrow;
    this.layoutCombiInfoContent = layoutCombiInfoContent;
    this.layoutCombiInfoHeader = layoutCombiInfoHeader;
    this.listviewCombiInfo = listviewCombiInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCombiInfoWagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCombiInfoWagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout._new_combi_info_wager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCombiInfoWagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for failures: any break skips the constructor call and
    // falls through to the exception with id still set.
    missingId: {
      id = R.id.imageview_combi_info_arrow;
      AppCompatImageView imageviewCombiInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCombiInfoArrow == null) {
        break missingId;
      }

      id = R.id.layout_combi_info_content;
      LinearLayout layoutCombiInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCombiInfoContent == null) {
        break missingId;
      }

      id = R.id.layout_combi_info_header;
      LinearLayout layoutCombiInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCombiInfoHeader == null) {
        break missingId;
      }

      id = R.id.listview_combi_info;
      NonScrollListView listviewCombiInfo = ViewBindings.findChildViewById(rootView, id);
      if (listviewCombiInfo == null) {
        break missingId;
      }

      return new NewCombiInfoWagerLayoutBinding((LinearLayout) rootView, imageviewCombiInfoArrow,
          layoutCombiInfoContent, layoutCombiInfoHeader, listviewCombiInfo);
    }
    // Example: with all views present except listview_combi_info, three lookups succeed and id
    // holds the list's id. The message then ends with the list's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
