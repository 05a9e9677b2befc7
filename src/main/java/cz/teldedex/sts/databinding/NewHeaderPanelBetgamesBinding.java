/*
 * Binds R.layout._new_header_panel_betgames, whose HorizontalScrollView root contains a
 * LinearLayout found by id. bind uses the root itself as headerPanelBetgames, so that field and
 * getRoot() return the same view, and only the inner LinearLayout lookup can fail.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewHeaderPanelBetgamesBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * This is the same object as rootView, assigned from the root by cast in bind.
   */
  @NonNull
  public final HorizontalScrollView headerPanelBetgames;

  @NonNull
  public final LinearLayout layoutHeaderLayoutBetgames;

  private NewHeaderPanelBetgamesBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView headerPanelBetgames,
      @NonNull LinearLayout layoutHeaderLayoutBetgames) {
    this.rootView = rootView;
    this.headerPanelBetgames = headerPanelBetgames;
    this.layoutHeaderLayoutBetgames = layoutHeaderLayoutBetgames;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHeaderPanelBetgamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHeaderPanelBetgamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The root is added to parent afterwards only when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout._new_header_panel_betgames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHeaderPanelBetgamesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly rather than searched for, so a root of another type fails with
      // ClassCastException before the labeled exit can be used.
      HorizontalScrollView headerPanelBetgames = (HorizontalScrollView) rootView;

      // This is the single lookup that can break to the failure path.
      id = R.id.layout_header_layout_betgames;
      LinearLayout layoutHeaderLayoutBetgames = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderLayoutBetgames == null) {
        break missingId;
      }

      // rootView and headerPanelBetgames are passed as the same object.
      return new NewHeaderPanelBetgamesBinding((HorizontalScrollView) rootView,
          headerPanelBetgames, layoutHeaderLayoutBetgames);
    }
    // Only R.id.layout_header_layout_betgames can be the failing id here, so the exception always
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
