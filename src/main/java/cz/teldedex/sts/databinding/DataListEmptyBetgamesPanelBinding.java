/*
 * Binds the data_list_empty_betgames_panel layout: a RelativeLayout root with a LinearLayout, two
 * text views and a WebView. inflate creates the tree and passes it to bind, which resolves the
 * four children by id and returns a binding with every field set. The root is exposed twice, as
 * rootView and as dataListEmptyBetgamesPanel. A missing child ends in a NullPointerException
 * naming its id.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class DataListEmptyBetgamesPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout dataListEmptyBetgamesPanel;

  @NonNull
  public final LinearLayout dataListEmptyBetgamesView;

  @NonNull
  public final TextView dataListEmptyInfoText;

  @NonNull
  public final TextView dataListEmptyMessageText;

  @NonNull
  public final WebView webView;

  private DataListEmptyBetgamesPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dataListEmptyBetgamesPanel,
      @NonNull LinearLayout dataListEmptyBetgamesView, @NonNull TextView dataListEmptyInfoText,
      @NonNull TextView dataListEmptyMessageText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.dataListEmptyBetgamesPanel = dataListEmptyBetgamesPanel;
    this.dataListEmptyBetgamesView = dataListEmptyBetgamesView;
    this.dataListEmptyInfoText = dataListEmptyInfoText;
    this.dataListEmptyMessageText = dataListEmptyMessageText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataListEmptyBetgamesPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataListEmptyBetgamesPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false uses the parent, if any, for layout params only; attachToParent true then adds the
    // root through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.data_list_empty_betgames_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataListEmptyBetgamesPanelBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // The panel is the root itself, so this cast runs before any lookup and throws
      // ClassCastException at once if the root is not a RelativeLayout, even with all children
      // present.
      RelativeLayout dataListEmptyBetgamesPanel = (RelativeLayout) rootView;

      id = R.id.data_list_empty_betgames_view;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id that is not a LinearLayout fails with ClassCastException rather than a null.
      LinearLayout dataListEmptyBetgamesView = ViewBindings.findChildViewById(rootView, id);
      if (dataListEmptyBetgamesView == null) {
        break missingId;
      }

      id = R.id.data_list_empty_info_text;
      TextView dataListEmptyInfoText = ViewBindings.findChildViewById(rootView, id);
      if (dataListEmptyInfoText == null) {
        break missingId;
      }

      id = R.id.data_list_empty_message_text;
      TextView dataListEmptyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (dataListEmptyMessageText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DataListEmptyBetgamesPanelBinding((RelativeLayout) rootView,
          dataListEmptyBetgamesPanel, dataListEmptyBetgamesView, dataListEmptyInfoText,
          dataListEmptyMessageText, webView);
    }
    // id still holds the failed lookup, such as R.id.webView when only the WebView is absent, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
