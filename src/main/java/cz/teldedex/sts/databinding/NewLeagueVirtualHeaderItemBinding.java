/*
 * Holds direct references to the twelve child views of the _new_league_virtual_header_item layout
 * and to its LinearLayout root, so callers can reach them without repeated lookups. Callers get an
 * instance from either inflate overload, which builds the view tree and hands it to bind, or by
 * passing bind a tree they already have. bind resolves each required id in a fixed sequence. It
 * either returns a fully populated holder whose fields never change or throws, so a returned
 * instance never carries a null view.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewLeagueVirtualHeaderItemBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private and exposed only through getRoot, which is how the
   * class meets the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton filterButton;

  @NonNull
  public final LinearLayout layoutProgressSwitchWebview;

  @NonNull
  public final LinearLayout layoutShowWebview;

  @NonNull
  public final LinearLayout layoutSwitchWebview;

  @NonNull
  public final LinearLayout layoutVirtualSeassonsTab;

  @NonNull
  public final LinearLayout layoutVsportRound;

  @NonNull
  public final LinearLayout opptyFilterPanel;

  @NonNull
  public final TextView opptyFilterText;

  @NonNull
  public final RelativeLayout rootLayoutVirtualWebview;

  @NonNull
  public final Spinner spinnerVirtualFilter;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView vsportVideoText;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor just stores references and validates nothing itself.
   */
  private NewLeagueVirtualHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton filterButton, @NonNull LinearLayout layoutProgressSwitchWebview,
      @NonNull LinearLayout layoutShowWebview, @NonNull LinearLayout layoutSwitchWebview,
      @NonNull LinearLayout layoutVirtualSeassonsTab, @NonNull LinearLayout layoutVsportRound,
      @NonNull LinearLayout opptyFilterPanel, @NonNull TextView opptyFilterText,
      @NonNull RelativeLayout rootLayoutVirtualWebview, @NonNull Spinner spinnerVirtualFilter,
      @NonNull TextView text, @NonNull TextView vsportVideoText) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.layoutProgressSwitchWebview = layoutProgressSwitchWebview;
    this.layoutShowWebview = layoutShowWebview;
    this.layoutSwitchWebview = layoutSwitchWebview;
    this.layoutVirtualSeassonsTab = layoutVirtualSeassonsTab;
    this.layoutVsportRound = layoutVsportRound;
    this.opptyFilterPanel = opptyFilterPanel;
    this.opptyFilterText = opptyFilterText;
    this.rootLayoutVirtualWebview = rootLayoutVirtualWebview;
    this.spinnerVirtualFilter = spinnerVirtualFilter;
    this.text = text;
    this.vsportVideoText = vsportVideoText;
  }

  /**
   * Returns the same LinearLayout that bind received; callers attach or display this view
   * themselves.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: layout params are resolved without a parent and nothing is attached, so
   * the caller must add getRoot() to a container.
   */
  @NonNull
  public static NewLeagueVirtualHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only supplies layout params.
   * Attaching is done afterwards with addView, and only when requested. With attachToParent true,
   * parent must be non-null, since addView is called on it directly. The new tree then passes
   * through bind, so a layout that lacks any required id fails here as well.
   */
  @NonNull
  public static NewLeagueVirtualHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._new_league_virtual_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLeagueVirtualHeaderItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup attempted. When a lookup returns null and control
    // leaves the labeled block, the message below therefore names that first missing view.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the exception;
    // only a complete set of views reaches the return.
    missingId: {
      id = R.id.filterButton;
      // findChildViewById searches the views below rootView, so the root itself never matches;
      // each later lookup follows the same find, null-check, break pattern.
      AppCompatButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.layout_progress_switch_webview;
      LinearLayout layoutProgressSwitchWebview = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressSwitchWebview == null) {
        break missingId;
      }

      id = R.id.layout_show_webview;
      LinearLayout layoutShowWebview = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowWebview == null) {
        break missingId;
      }

      id = R.id.layout_switch_webview;
      LinearLayout layoutSwitchWebview = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchWebview == null) {
        break missingId;
      }

      id = R.id.layout_virtual_seassons_tab;
      LinearLayout layoutVirtualSeassonsTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutVirtualSeassonsTab == null) {
        break missingId;
      }

      id = R.id.layout_vsport_round;
      LinearLayout layoutVsportRound = ViewBindings.findChildViewById(rootView, id);
      if (layoutVsportRound == null) {
        break missingId;
      }

      id = R.id.opptyFilterPanel;
      LinearLayout opptyFilterPanel = ViewBindings.findChildViewById(rootView, id);
      if (opptyFilterPanel == null) {
        break missingId;
      }

      id = R.id.opptyFilterText;
      TextView opptyFilterText = ViewBindings.findChildViewById(rootView, id);
      if (opptyFilterText == null) {
        break missingId;
      }

      id = R.id.root_layout_virtual_webview;
      RelativeLayout rootLayoutVirtualWebview = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutVirtualWebview == null) {
        break missingId;
      }

      id = R.id.spinner_virtual_filter;
      Spinner spinnerVirtualFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVirtualFilter == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.vsport_video_text;
      TextView vsportVideoText = ViewBindings.findChildViewById(rootView, id);
      if (vsportVideoText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new NewLeagueVirtualHeaderItemBinding((LinearLayout) rootView, filterButton,
          layoutProgressSwitchWebview, layoutShowWebview, layoutSwitchWebview,
          layoutVirtualSeassonsTab, layoutVsportRound, opptyFilterPanel, opptyFilterText,
          rootLayoutVirtualWebview, spinnerVirtualFilter, text, vsportVideoText);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. If the
    // spinner lookup failed, for example, the name ends in id/spinner_virtual_filter.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block, and a layout that does not match
    // this binding surfaces as an exception at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
