/*
 * Binds a LinearLayout screen with an empty-state panel and its text, an included banner layout, a
 * tile container and a HomeScrollView. bind resolves the children in order, wraps the banner child
 * in its own NewBannersLayoutBinding, and reuses the root as layoutHomeMain, so getRoot() and
 * layoutHomeMain return the same object. inflate builds the tree from its layout resource, and
 * bind alone can wrap an existing tree that contains the same ids.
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
import cz.teldedex.sts.ui.HomeScrollView;

public final class NewEsportFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dataListEmptyPanel;

  @NonNull
  public final TextView dataListEmptyText;

  /**
   * Nested binding for the included banner layout; the banner's own views are reached through it.
   */
  @NonNull
  public final NewBannersLayoutBinding layoutBannerPanel;

  /**
   * The same reference as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout layoutHomeMain;

  @NonNull
  public final LinearLayout layoutTiles;

  @NonNull
  public final HomeScrollView squareScrollviewTitle;

  private NewEsportFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dataListEmptyPanel, @NonNull TextView dataListEmptyText,
      @NonNull NewBannersLayoutBinding layoutBannerPanel, @NonNull LinearLayout layoutHomeMain,
      @NonNull LinearLayout layoutTiles, @NonNull HomeScrollView squareScrollviewTitle) {
    this.rootView = rootView;
    this.dataListEmptyPanel = dataListEmptyPanel;
    this.dataListEmptyText = dataListEmptyText;
    this.layoutBannerPanel = layoutBannerPanel;
    this.layoutHomeMain = layoutHomeMain;
    this.layoutTiles = layoutTiles;
    this.squareScrollviewTitle = squareScrollviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewEsportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container LayoutParams and no attachment; the caller adds getRoot()
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEsportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the LayoutParams only. The addView below attaches the view when requested
    // and dereferences parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout._new_esport_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEsportFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is updated before every lookup, so a break always reports the view that was just searched
    // for. If data_list_empty_text is missing, the panel before it was found and that text is what
    // gets named.
    missingId: {
      id = R.id.data_list_empty_panel;
      LinearLayout dataListEmptyPanel = ViewBindings.findChildViewById(rootView, id);
      if (dataListEmptyPanel == null) {
        break missingId;
      }

      id = R.id.data_list_empty_text;
      TextView dataListEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (dataListEmptyText == null) {
        break missingId;
      }

      id = R.id.layout_banner_panel;
      // Looked up as a plain View because the field stores the binding built from it.
      View layoutBannerPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerPanel == null) {
        break missingId;
      }
      // Runs before layout_tiles is checked, so the nested bind handles the banner's children
      // before the rest of this layout is validated.
      NewBannersLayoutBinding binding_layoutBannerPanel = NewBannersLayoutBinding.bind(layoutBannerPanel);

      // The root view itself is the home main layout.
      LinearLayout layoutHomeMain = (LinearLayout) rootView;

      // The layoutHomeMain step above does no lookup and leaves id untouched, so the next failure
      // still reports the correct id. That cast throws ClassCastException, before any later check,
      // if the root is not a LinearLayout.
      id = R.id.layout_tiles;
      LinearLayout layoutTiles = ViewBindings.findChildViewById(rootView, id);
      if (layoutTiles == null) {
        break missingId;
      }

      id = R.id.square_scrollview_title;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // HomeScrollView fails with ClassCastException at this assignment, not with the missing-view
      // message.
      HomeScrollView squareScrollviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (squareScrollviewTitle == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through layoutHomeMain, as a child field.
      return new NewEsportFragmentBinding((LinearLayout) rootView, dataListEmptyPanel,
          dataListEmptyText, binding_layoutBannerPanel, layoutHomeMain, layoutTiles,
          squareScrollviewTitle);
    }
    // Names the first missing id with its full resource name, for example one ending in
    // :id/layout_tiles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
