/*
 * Binds the tutorial_cashout_dialog layout, giving typed access to eleven required views under a
 * LinearLayout root: a ViewPager, a WebView with an ImageButton, three LinearLayout panels, two
 * TextViews, an ImageView, a RelativeLayout and one plain View. The inflate overloads create the
 * hierarchy and delegate to bind, which resolves the eleven views by id in a fixed order and
 * constructs the binding only if every one is found. The first missing id stops the lookup and is
 * reported by resource name in a NullPointerException, so later views are not searched.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cz.teldedex.sts.R;

public final class TutorialCashoutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tutorialCashoutBack;

  @NonNull
  public final ViewPager tutorialCashoutBg;

  @NonNull
  public final LinearLayout tutorialCashoutButtonsPanel;

  /**
   * Declared as plain View, so the binding accepts any widget type with this id; callers needing
   * more than View methods must cast.
   */
  @NonNull
  public final View tutorialCashoutClose;

  @NonNull
  public final RelativeLayout tutorialCashoutDialog;

  @NonNull
  public final LinearLayout tutorialCashoutIndicatorPanel;

  @NonNull
  public final TextView tutorialCashoutInfo;

  @NonNull
  public final TextView tutorialCashoutNext;

  @NonNull
  public final LinearLayout tutorialCashoutWebPanel;

  @NonNull
  public final ImageButton webBackButton;

  @NonNull
  public final WebView webview;

  /**
   * Private so instances only come from bind, which has already checked every argument; the
   * constructor itself stores references without checking them.
   */
  private TutorialCashoutDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tutorialCashoutBack, @NonNull ViewPager tutorialCashoutBg,
      @NonNull LinearLayout tutorialCashoutButtonsPanel, @NonNull View tutorialCashoutClose,
      @NonNull RelativeLayout tutorialCashoutDialog,
      @NonNull LinearLayout tutorialCashoutIndicatorPanel, @NonNull TextView tutorialCashoutInfo,
      @NonNull TextView tutorialCashoutNext, @NonNull LinearLayout tutorialCashoutWebPanel,
      @NonNull ImageButton webBackButton, @NonNull WebView webview) {
    this.rootView = rootView;
    this.tutorialCashoutBack = tutorialCashoutBack;
    this.tutorialCashoutBg = tutorialCashoutBg;
    this.tutorialCashoutButtonsPanel = tutorialCashoutButtonsPanel;
    this.tutorialCashoutClose = tutorialCashoutClose;
    this.tutorialCashoutDialog = tutorialCashoutDialog;
    this.tutorialCashoutIndicatorPanel = tutorialCashoutIndicatorPanel;
    this.tutorialCashoutInfo = tutorialCashoutInfo;
    this.tutorialCashoutNext = tutorialCashoutNext;
    this.tutorialCashoutWebPanel = tutorialCashoutWebPanel;
    this.webBackButton = webBackButton;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialCashoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so root-level layout parameters from the XML are not applied and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialCashoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // for parent while still returning the inflated root itself.
    View root = inflater.inflate(R.layout.tutorial_cashout_dialog, parent, false);
    if (attachToParent) {
      // Done only on request, and then parent must be non-null; the root is added after inflation
      // so bind still receives the root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialCashoutDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and id is reassigned before each one so that it names the view
      // currently being searched.
      id = R.id.tutorial_cashout_back;
      ImageView tutorialCashoutBack = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCashoutBack == null) {
        break missingId;
      }

      id = R.id.tutorial_cashout_bg;
      ViewPager tutorialCashoutBg = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCashoutBg == null) {
        break missingId;
      }

      id = R.id.tutorial_cashout_buttons_panel;
      LinearLayout tutorialCashoutButtonsPanel = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCashoutButtonsPanel == null) {
        break missingId;
      }

      id = R.id.tutorial_cashout_close;
      // Looked up as View, so any widget carrying this id passes the check.
      View tutorialCashoutClose = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCashoutClose == null) {
        break missingId;
      }

      id = R.id.tutorial_cashout_dialog;
      RelativeLayout tutorialCashoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCashoutDialog == null) {
        break missingId;
      }

      id = R.id.tutorial_cashout_indicator_panel;
      LinearLayout tutorialCashoutIndicatorPanel = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCashoutIndicatorPanel == null) {
        break missingId;
      }

      id = R.id.tutorial_cashout_info;
      TextView tutorialCashoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCashoutInfo == null) {
        break missingId;
      }

      id = R.id.tutorial_cashout_next;
      TextView tutorialCashoutNext = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCashoutNext == null) {
        break missingId;
      }

      id = R.id.tutorial_cashout_web_panel;
      LinearLayout tutorialCashoutWebPanel = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCashoutWebPanel == null) {
        break missingId;
      }

      id = R.id.webBackButton;
      ImageButton webBackButton = ViewBindings.findChildViewById(rootView, id);
      if (webBackButton == null) {
        break missingId;
      }

      // Last required view; reaching the constructor below means all eleven lookups succeeded.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new TutorialCashoutDialogBinding((LinearLayout) rootView, tutorialCashoutBack,
          tutorialCashoutBg, tutorialCashoutButtonsPanel, tutorialCashoutClose,
          tutorialCashoutDialog, tutorialCashoutIndicatorPanel, tutorialCashoutInfo,
          tutorialCashoutNext, tutorialCashoutWebPanel, webBackButton, webview);
    }
    // For example, if every view up to the web panel is found but webBackButton is not, id holds
    // R.id.webBackButton and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
