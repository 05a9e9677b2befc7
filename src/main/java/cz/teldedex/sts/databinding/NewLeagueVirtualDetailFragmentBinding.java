/*
 * Binds a layout with a LinearLayout root to five children: a LinearLayout, an ExpandableListView,
 * two FrameLayouts and a ListView. Both inflate overloads end in bind, which resolves the children
 * in declaration order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing ID. The two frames are separate fields looked up
 * by separate IDs, frame_vsprot_chat and frame_vsprot_root, and neither is the layout's root.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewLeagueVirtualDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name keeps the capitalised form of its ID, VspotListViewLayouts, so it differs in
   * case from the other fields.
   */
  @NonNull
  public final LinearLayout VspotListViewLayouts;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final FrameLayout frameVsprotChat;

  @NonNull
  public final FrameLayout frameVsprotRoot;

  /**
   * A plain ListView, found by the ID listView.
   */
  @NonNull
  public final ListView listView;

  private NewLeagueVirtualDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout VspotListViewLayouts,
      @NonNull ExpandableListView expandableListView, @NonNull FrameLayout frameVsprotChat,
      @NonNull FrameLayout frameVsprotRoot, @NonNull ListView listView) {
    this.rootView = rootView;
    this.VspotListViewLayouts = VspotListViewLayouts;
    this.expandableListView = expandableListView;
    this.frameVsprotChat = frameVsprotChat;
    this.frameVsprotRoot = frameVsprotRoot;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLeagueVirtualDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLeagueVirtualDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is this layout's root. Attaching
    // happens through addView when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout._new_league_virtual_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLeagueVirtualDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // VspotListViewLayouts is checked first, so a layout missing it fails here before either
      // list view is examined.
      id = R.id.VspotListViewLayouts;
      LinearLayout VspotListViewLayouts = ViewBindings.findChildViewById(rootView, id);
      if (VspotListViewLayouts == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.frame_vsprot_chat;
      FrameLayout frameVsprotChat = ViewBindings.findChildViewById(rootView, id);
      if (frameVsprotChat == null) {
        break missingId;
      }

      id = R.id.frame_vsprot_root;
      FrameLayout frameVsprotRoot = ViewBindings.findChildViewById(rootView, id);
      if (frameVsprotRoot == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null. The root cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new NewLeagueVirtualDetailFragmentBinding((LinearLayout) rootView,
          VspotListViewLayouts, expandableListView, frameVsprotChat, frameVsprotRoot, listView);
    }
    // id holds whichever of the five IDs broke the block, and its resource name becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
