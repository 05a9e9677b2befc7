/*
 * Binds the _new_ticket_detail_fragment_kiosk layout, rooted in a RelativeLayout, to fields for
 * the header views, the UIExpListView data list and a status view. Unlike
 * NewTicketDetailFragmentBinding, it requires no shimmer container. inflate builds the tree and
 * calls bind, which checks seven IDs in order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.lib.ui.UIExpListView;
import cz.teldedex.sts.R;

public final class NewTicketDetailFragmentKioskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, assigned without a lookup, so contentView and getRoot() refer to the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final UIExpListView dataList;

  @NonNull
  public final AppCompatImageView headerBackButton;

  @NonNull
  public final TextView headerDateTime;

  @NonNull
  public final TextView headerModeText;

  @NonNull
  public final AppCompatImageView headerStatusIcon;

  @NonNull
  public final LinearLayout ticketDetailHeaderPanel;

  @NonNull
  public final View viewStatusTicketDetail;

  private NewTicketDetailFragmentKioskBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull UIExpListView dataList,
      @NonNull AppCompatImageView headerBackButton, @NonNull TextView headerDateTime,
      @NonNull TextView headerModeText, @NonNull AppCompatImageView headerStatusIcon,
      @NonNull LinearLayout ticketDetailHeaderPanel, @NonNull View viewStatusTicketDetail) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dataList = dataList;
    this.headerBackButton = headerBackButton;
    this.headerDateTime = headerDateTime;
    this.headerModeText = headerModeText;
    this.headerStatusIcon = headerStatusIcon;
    this.ticketDetailHeaderPanel = ticketDetailHeaderPanel;
    this.viewStatusTicketDetail = viewStatusTicketDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTicketDetailFragmentKioskBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes have no container to build params from, and
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTicketDetailFragmentKioskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so bind receives the layout root and not parent. A true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout._new_ticket_detail_fragment_kiosk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTicketDetailFragmentKioskBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each failed lookup breaks to the throw with id on the failing ID. If header_mode_text is
    // missing, data_list, header_back_button and header_date_time pass, the break leaves id on
    // header_mode_text, and the last three lookups are skipped.
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException ahead of any
      // missing-ID report.
      RelativeLayout contentView = (RelativeLayout) rootView;

      id = R.id.data_list;
      UIExpListView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.header_back_button;
      AppCompatImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.header_date_time;
      TextView headerDateTime = ViewBindings.findChildViewById(rootView, id);
      if (headerDateTime == null) {
        break missingId;
      }

      id = R.id.header_mode_text;
      TextView headerModeText = ViewBindings.findChildViewById(rootView, id);
      if (headerModeText == null) {
        break missingId;
      }

      id = R.id.header_status_icon;
      AppCompatImageView headerStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerStatusIcon == null) {
        break missingId;
      }

      id = R.id.ticket_detail_header_panel;
      LinearLayout ticketDetailHeaderPanel = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailHeaderPanel == null) {
        break missingId;
      }

      id = R.id.view_status_ticket_detail;
      View viewStatusTicketDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusTicketDetail == null) {
        break missingId;
      }

      return new NewTicketDetailFragmentKioskBinding((RelativeLayout) rootView, contentView,
          dataList, headerBackButton, headerDateTime, headerModeText, headerStatusIcon,
          ticketDetailHeaderPanel, viewStatusTicketDetail);
    }
    // Only a break reaches here. The int ID is turned into its package:id/entry name so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
