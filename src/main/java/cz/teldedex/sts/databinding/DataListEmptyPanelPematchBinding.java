/*
 * Binds the data_list_empty_panel_pematch layout, a RelativeLayout root holding one text view. The
 * root is exposed both as rootView and as dataListEmptyPanel. bind needs only one lookup, so it
 * throws directly instead of breaking out of a labeled block.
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

public final class DataListEmptyPanelPematchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dataListEmptyPanel;

  @NonNull
  public final TextView dataListEmptyText;

  private DataListEmptyPanelPematchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dataListEmptyPanel, @NonNull TextView dataListEmptyText) {
    this.rootView = rootView;
    this.dataListEmptyPanel = dataListEmptyPanel;
    this.dataListEmptyText = dataListEmptyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataListEmptyPanelPematchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataListEmptyPanelPematchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does so only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.data_list_empty_panel_pematch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataListEmptyPanelPematchBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root that is not a RelativeLayout throws ClassCastException
    // even if the text view exists.
    RelativeLayout dataListEmptyPanel = (RelativeLayout) rootView;

    int id = R.id.data_list_empty_text;
    TextView dataListEmptyText = ViewBindings.findChildViewById(rootView, id);
    if (dataListEmptyText == null) {
      // The only view that can be missing is data_list_empty_text, so the message always names
      // that id in its full resource form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DataListEmptyPanelPematchBinding((RelativeLayout) rootView, dataListEmptyPanel,
        dataListEmptyText);
  }
}
