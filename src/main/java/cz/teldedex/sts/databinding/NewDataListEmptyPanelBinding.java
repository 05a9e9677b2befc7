/*
 * Binds the _new_data_list_empty_panel layout, whose root is itself the panel, plus two text
 * children. inflate builds the tree and passes it to bind, which looks up the link and the text by
 * id and throws naming the first one it cannot find.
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

public final class NewDataListEmptyPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataListEmptyLink;

  /**
   * Same object as rootView: bind casts the root into this field, so it is never a separate child
   * and is never looked up by id.
   */
  @NonNull
  public final LinearLayout dataListEmptyPanel;

  @NonNull
  public final TextView dataListEmptyText;

  private NewDataListEmptyPanelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dataListEmptyLink, @NonNull LinearLayout dataListEmptyPanel,
      @NonNull TextView dataListEmptyText) {
    this.rootView = rootView;
    this.dataListEmptyLink = dataListEmptyLink;
    this.dataListEmptyPanel = dataListEmptyPanel;
    this.dataListEmptyText = dataListEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDataListEmptyPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDataListEmptyPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params;
    // attachment then happens only when attachToParent is true, so a null parent works only with
    // false.
    View root = inflater.inflate(R.layout._new_data_list_empty_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDataListEmptyPanelBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.data_list_empty_link;
      TextView dataListEmptyLink = ViewBindings.findChildViewById(rootView, id);
      if (dataListEmptyLink == null) {
        break missingId;
      }

      // No lookup is done for the panel, so it can never be the id reported missing; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout dataListEmptyPanel = (LinearLayout) rootView;

      id = R.id.data_list_empty_text;
      TextView dataListEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (dataListEmptyText == null) {
        break missingId;
      }

      return new NewDataListEmptyPanelBinding((LinearLayout) rootView, dataListEmptyLink,
          dataListEmptyPanel, dataListEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
