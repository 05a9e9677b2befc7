/*
 * Binds a fragment layout under a LinearLayout root that holds two included panels, and exposes
 * each panel as its own binding. bind finds the root view of each include by ID and passes it to
 * that panel's bind. A missing view, whether in this layout or inside either panel, ends binding
 * with a NullPointerException that names the missing ID.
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

import cz.teldedex.sts.R;

public final class NewMatchsComingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding, not a view. The views of the offered panel are reached through its fields or
   * its getRoot.
   */
  @NonNull
  public final NewOfferedLayoutBinding layoutPopularOffered;

  @NonNull
  public final NewLayoutPopularTopPanelBinding layoutPopularTopPanel;

  private NewMatchsComingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull NewOfferedLayoutBinding layoutPopularOffered,
      @NonNull NewLayoutPopularTopPanelBinding layoutPopularTopPanel) {
    this.rootView = rootView;
    this.layoutPopularOffered = layoutPopularOffered;
    this.layoutPopularTopPanel = layoutPopularTopPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMatchsComingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMatchsComingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here, and it must not be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout._new_matchs_coming_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMatchsComingFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The offered panel is fully bound before the top panel is looked up. If both panels would
    // fail, the exception reports the offered panel's problem.
    missingId: {
      id = R.id.layout_popular_offered;
      View layoutPopularOffered = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopularOffered == null) {
        break missingId;
      }
      // This inner bind throws on its own for IDs missing inside the offered layout. Its message
      // then names that inner ID, not one from this layout.
      NewOfferedLayoutBinding binding_layoutPopularOffered = NewOfferedLayoutBinding.bind(layoutPopularOffered);

      id = R.id.layout_popular_top_panel;
      View layoutPopularTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopularTopPanel == null) {
        break missingId;
      }
      NewLayoutPopularTopPanelBinding binding_layoutPopularTopPanel = NewLayoutPopularTopPanelBinding.bind(layoutPopularTopPanel);

      // The root is cast to LinearLayout only after both panels bind successfully.
      return new NewMatchsComingFragmentBinding((LinearLayout) rootView,
          binding_layoutPopularOffered, binding_layoutPopularTopPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
