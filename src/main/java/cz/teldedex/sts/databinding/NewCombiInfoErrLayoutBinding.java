/*
 * Binds the combi info error section and exposes each of its views as a typed field. The section
 * is a LinearLayout root with an arrow image, header and content LinearLayouts and a
 * NonScrollListView. Inflation creates the tree from the layout resource. bind then resolves the
 * four children by id in the order arrow, content, header, list, throwing for the first one not
 * found. The root appears both as the private rootView behind getRoot and as the public
 * combiInfoErrRootLayout.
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
 * A view binding class for the layout file _new_combi_info_err_layout.xml
 */
public final class NewCombiInfoErrLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken directly from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout combiInfoErrRootLayout;

  @NonNull
  public final AppCompatImageView imageviewCombiInfoArrow;

  @NonNull
  public final LinearLayout layoutCombiInfoContent;

  @NonNull
  public final LinearLayout layoutCombiInfoHeader;

  /**
   * Typed as NonScrollListView, so a view of another class under this id makes the assignment in
   * bind fail with ClassCastException.
   */
  @NonNull
  public final NonScrollListView listviewCombiInfo;

  private NewCombiInfoErrLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout combiInfoErrRootLayout,
      @NonNull AppCompatImageView imageviewCombiInfoArrow,
      @NonNull LinearLayout layoutCombiInfoContent, @NonNull LinearLayout layoutCombiInfoHeader,
      @NonNull NonScrollListView listviewCombiInfo) {
    this.rootView = rootView;
    this.combiInfoErrRootLayout = combiInfoErrRootLayout;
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
  public static NewCombiInfoErrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCombiInfoErrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_combi_info_err_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCombiInfoErrLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before the first id assignment, so it cannot fail on a missing id. A
      // non-LinearLayout root throws ClassCastException instead.
      LinearLayout combiInfoErrRootLayout = (LinearLayout) rootView;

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

      return new NewCombiInfoErrLayoutBinding((LinearLayout) rootView, combiInfoErrRootLayout,
          imageviewCombiInfoArrow, layoutCombiInfoContent, layoutCombiInfoHeader,
          listviewCombiInfo);
    }
    // Example: a layout lacking layout_combi_info_header passes the arrow and content lookups,
    // then breaks with id set to that header id. The message then ends in the header's
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
