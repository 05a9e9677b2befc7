/*
 * Binds the _new_data_list_empty_virtual_panel layout, whose RelativeLayout root doubles as the
 * panel and holds one required text child. inflate produces the tree and bind checks for that
 * child by id, throwing with its resource name when it is absent.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewDataListEmptyVirtualPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dataListEmptyInfoText;

  /**
   * Holds the same instance as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout dataListEmptyVirtualPanel;

  private NewDataListEmptyVirtualPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dataListEmptyInfoText,
      @NonNull RelativeLayout dataListEmptyVirtualPanel) {
    this.rootView = rootView;
    this.dataListEmptyInfoText = dataListEmptyInfoText;
    this.dataListEmptyVirtualPanel = dataListEmptyVirtualPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDataListEmptyVirtualPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDataListEmptyVirtualPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is added to it only when attachToParent is
    // true; with a null parent the flag must be false.
    View root = inflater.inflate(R.layout._new_data_list_empty_virtual_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDataListEmptyVirtualPanelBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Only one lookup can fail here, so any missing-view error from this method names
    // data_list_empty_info_text.
    missingId: {
      id = R.id.data_list_empty_info_text;
      TextView dataListEmptyInfoText = ViewBindings.findChildViewById(rootView, id);
      if (dataListEmptyInfoText == null) {
        break missingId;
      }

      // Casting the root twice yields the same object; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      RelativeLayout dataListEmptyVirtualPanel = (RelativeLayout) rootView;

      return new NewDataListEmptyVirtualPanelBinding((RelativeLayout) rootView,
          dataListEmptyInfoText, dataListEmptyVirtualPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
