/*
 * Binds the _new_layout_detail_prem_tab layout, whose FrameLayout root holds four LinearLayouts
 * and a PrematchTabsWrapper named textBased. inflate hands the inflated root to bind. bind looks
 * up the five child views in a fixed order, takes the root itself for layoutPrematchDetailTab, and
 * calls the private constructor only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.gui.view.tabs.PrematchTabsWrapper;

public final class NewLayoutDetailPremTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout imageBased;

  @NonNull
  public final LinearLayout layoutDetailPremTabBets;

  @NonNull
  public final LinearLayout layoutDetailPremTabChat;

  @NonNull
  public final LinearLayout layoutDetailPremTabStats;

  /**
   * Refers to the same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final FrameLayout layoutPrematchDetailTab;

  @NonNull
  public final PrematchTabsWrapper textBased;

  private NewLayoutDetailPremTabBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout imageBased, @NonNull LinearLayout layoutDetailPremTabBets,
      @NonNull LinearLayout layoutDetailPremTabChat, @NonNull LinearLayout layoutDetailPremTabStats,
      @NonNull FrameLayout layoutPrematchDetailTab, @NonNull PrematchTabsWrapper textBased) {
    this.rootView = rootView;
    this.imageBased = imageBased;
    this.layoutDetailPremTabBets = layoutDetailPremTabBets;
    this.layoutDetailPremTabChat = layoutDetailPremTabChat;
    this.layoutDetailPremTabStats = layoutDetailPremTabStats;
    this.layoutPrematchDetailTab = layoutPrematchDetailTab;
    this.textBased = textBased;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutDetailPremTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutDetailPremTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that inflate returns the layout's root, not the parent,
    // for bind to use.
    View root = inflater.inflate(R.layout._new_layout_detail_prem_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutDetailPremTabBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageBased;
      LinearLayout imageBased = ViewBindings.findChildViewById(rootView, id);
      if (imageBased == null) {
        break missingId;
      }

      id = R.id.layout_detail_prem_tab_bets;
      LinearLayout layoutDetailPremTabBets = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailPremTabBets == null) {
        break missingId;
      }

      id = R.id.layout_detail_prem_tab_chat;
      LinearLayout layoutDetailPremTabChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailPremTabChat == null) {
        break missingId;
      }

      id = R.id.layout_detail_prem_tab_stats;
      LinearLayout layoutDetailPremTabStats = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailPremTabStats == null) {
        break missingId;
      }

      // The root itself serves as layoutPrematchDetailTab, so no lookup or null check is made. A
      // root that is not a FrameLayout throws ClassCastException here, before textBased is
      // searched.
      FrameLayout layoutPrematchDetailTab = (FrameLayout) rootView;

      id = R.id.textBased;
      // If the view with id textBased is not a PrematchTabsWrapper, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      PrematchTabsWrapper textBased = ViewBindings.findChildViewById(rootView, id);
      if (textBased == null) {
        break missingId;
      }

      return new NewLayoutDetailPremTabBinding((FrameLayout) rootView, imageBased,
          layoutDetailPremTabBets, layoutDetailPremTabChat, layoutDetailPremTabStats,
          layoutPrematchDetailTab, textBased);
    }
    // Reached only through a break, so id holds the resource the failing lookup was searching for.
    // For example, it holds R.id.layout_detail_prem_tab_chat when bets was found but chat was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
