/*
 * Binds the live-detail tab panel: a LinearLayout row of six tab buttons plus a notification
 * switch with its label. inflate builds the tree and passes it to bind. bind looks up the switch
 * and text, takes the button row from the root itself, then finds each tab view and wraps it in
 * its own NewTabLiveLayoutBinding. Everything is gathered before the private constructor runs, so
 * a finished object has every field set. A missing view ends bind with a NullPointerException
 * naming the first missing id.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewDetailLiveTabPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat detailLiveNotiMatchSwitch;

  @NonNull
  public final TextView detailLiveNotiMatchText;

  /**
   * The same object as rootView, because bind assigns it from the cast root rather than from a
   * child search, so getRoot() and this field refer to one view.
   */
  @NonNull
  public final LinearLayout detailLiveTabButtons;

  /**
   * Each tab field wraps a separate included view, so a tab's inner views are reached through its
   * own binding, for example detailLiveTabVideoButton.getRoot().
   */
  @NonNull
  public final NewTabLiveLayoutBinding detailLiveTabChatMainButton;

  @NonNull
  public final NewTabLiveLayoutBinding detailLiveTabHistoryButton;

  @NonNull
  public final NewTabLiveLayoutBinding detailLiveTabStatButton;

  @NonNull
  public final NewTabLiveLayoutBinding detailLiveTabSurveyButton;

  @NonNull
  public final NewTabLiveLayoutBinding detailLiveTabTrackButton;

  @NonNull
  public final NewTabLiveLayoutBinding detailLiveTabVideoButton;

  /**
   * Typed as LinearLayout; the switch widget itself is the separate detailLiveNotiMatchSwitch
   * field.
   */
  @NonNull
  public final LinearLayout tabNotiMatchSwitch;

  /**
   * Reached only from bind after all lookups and nested binds have succeeded.
   */
  private NewDetailLiveTabPanelBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat detailLiveNotiMatchSwitch, @NonNull TextView detailLiveNotiMatchText,
      @NonNull LinearLayout detailLiveTabButtons,
      @NonNull NewTabLiveLayoutBinding detailLiveTabChatMainButton,
      @NonNull NewTabLiveLayoutBinding detailLiveTabHistoryButton,
      @NonNull NewTabLiveLayoutBinding detailLiveTabStatButton,
      @NonNull NewTabLiveLayoutBinding detailLiveTabSurveyButton,
      @NonNull NewTabLiveLayoutBinding detailLiveTabTrackButton,
      @NonNull NewTabLiveLayoutBinding detailLiveTabVideoButton,
      @NonNull LinearLayout tabNotiMatchSwitch) {
    this.rootView = rootView;
    this.detailLiveNotiMatchSwitch = detailLiveNotiMatchSwitch;
    this.detailLiveNotiMatchText = detailLiveNotiMatchText;
    this.detailLiveTabButtons = detailLiveTabButtons;
    this.detailLiveTabChatMainButton = detailLiveTabChatMainButton;
    this.detailLiveTabHistoryButton = detailLiveTabHistoryButton;
    this.detailLiveTabStatButton = detailLiveTabStatButton;
    this.detailLiveTabSurveyButton = detailLiveTabSurveyButton;
    this.detailLiveTabTrackButton = detailLiveTabTrackButton;
    this.detailLiveTabVideoButton = detailLiveTabVideoButton;
    this.tabNotiMatchSwitch = tabNotiMatchSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDetailLiveTabPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDetailLiveTabPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the panel's root; inflating with true would
    // return the parent instead.
    View root = inflater.inflate(R.layout._new_detail_live_tab_panel, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDetailLiveTabPanelBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // The ids are checked in this order, switch first and tabNotiMatchSwitch last, and only the
    // first missing one is reported.
    missingId: {
      id = R.id.detailLiveNotiMatchSwitch;
      SwitchCompat detailLiveNotiMatchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (detailLiveNotiMatchSwitch == null) {
        break missingId;
      }

      id = R.id.detailLiveNotiMatchText;
      TextView detailLiveNotiMatchText = ViewBindings.findChildViewById(rootView, id);
      if (detailLiveNotiMatchText == null) {
        break missingId;
      }

      // No id check is needed here, because the root is the button row; this cast throws
      // ClassCastException for a root that is not a LinearLayout.
      LinearLayout detailLiveTabButtons = (LinearLayout) rootView;

      id = R.id.detailLiveTabChatMainButton;
      View detailLiveTabChatMainButton = ViewBindings.findChildViewById(rootView, id);
      if (detailLiveTabChatMainButton == null) {
        break missingId;
      }
      // Each nested bind searches only inside its own tab view, so ids that repeat across the six
      // included tab layouts do not clash; a nested failure throws from there before the remaining
      // tabs are checked.
      NewTabLiveLayoutBinding binding_detailLiveTabChatMainButton = NewTabLiveLayoutBinding.bind(detailLiveTabChatMainButton);

      id = R.id.detailLiveTabHistoryButton;
      View detailLiveTabHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (detailLiveTabHistoryButton == null) {
        break missingId;
      }
      NewTabLiveLayoutBinding binding_detailLiveTabHistoryButton = NewTabLiveLayoutBinding.bind(detailLiveTabHistoryButton);

      id = R.id.detailLiveTabStatButton;
      View detailLiveTabStatButton = ViewBindings.findChildViewById(rootView, id);
      if (detailLiveTabStatButton == null) {
        break missingId;
      }
      NewTabLiveLayoutBinding binding_detailLiveTabStatButton = NewTabLiveLayoutBinding.bind(detailLiveTabStatButton);

      id = R.id.detailLiveTabSurveyButton;
      View detailLiveTabSurveyButton = ViewBindings.findChildViewById(rootView, id);
      if (detailLiveTabSurveyButton == null) {
        break missingId;
      }
      NewTabLiveLayoutBinding binding_detailLiveTabSurveyButton = NewTabLiveLayoutBinding.bind(detailLiveTabSurveyButton);

      id = R.id.detailLiveTabTrackButton;
      View detailLiveTabTrackButton = ViewBindings.findChildViewById(rootView, id);
      if (detailLiveTabTrackButton == null) {
        break missingId;
      }
      NewTabLiveLayoutBinding binding_detailLiveTabTrackButton = NewTabLiveLayoutBinding.bind(detailLiveTabTrackButton);

      id = R.id.detailLiveTabVideoButton;
      View detailLiveTabVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (detailLiveTabVideoButton == null) {
        break missingId;
      }
      NewTabLiveLayoutBinding binding_detailLiveTabVideoButton = NewTabLiveLayoutBinding.bind(detailLiveTabVideoButton);

      id = R.id.tabNotiMatchSwitch;
      LinearLayout tabNotiMatchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tabNotiMatchSwitch == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field, giving the same object that
      // detailLiveTabButtons already holds.
      return new NewDetailLiveTabPanelBinding((LinearLayout) rootView, detailLiveNotiMatchSwitch,
          detailLiveNotiMatchText, detailLiveTabButtons, binding_detailLiveTabChatMainButton,
          binding_detailLiveTabHistoryButton, binding_detailLiveTabStatButton,
          binding_detailLiveTabSurveyButton, binding_detailLiveTabTrackButton,
          binding_detailLiveTabVideoButton, tabNotiMatchSwitch);
    }
    // For example, a missing track tab yields a message ending in ":id/detailLiveTabTrackButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
