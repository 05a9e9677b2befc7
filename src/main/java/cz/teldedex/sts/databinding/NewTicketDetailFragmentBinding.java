/*
 * Wraps the inflated _new_ticket_detail_fragment layout, rooted in a RelativeLayout, in an object
 * holding the header views, the UIExpListView data list, a ShimmerFrameLayout and a status view.
 * inflate builds the tree and hands its root to bind. bind looks up each required descendant by ID
 * and throws a NullPointerException naming the first one absent. The contentView field is the root
 * itself, so contentView and getRoot() return the same object.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import cz.teldedex.lib.ui.UIExpListView;
import cz.teldedex.sts.R;

public final class NewTicketDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind fills it with the root cast to RelativeLayout rather than with a
   * lookup, so no ID is checked for it.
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

  /**
   * The binding only holds this reference; it neither starts nor stops the shimmer animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LinearLayout ticketDetailHeaderPanel;

  @NonNull
  public final View viewStatusTicketDetail;

  private NewTicketDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull UIExpListView dataList,
      @NonNull AppCompatImageView headerBackButton, @NonNull TextView headerDateTime,
      @NonNull TextView headerModeText, @NonNull AppCompatImageView headerStatusIcon,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull LinearLayout ticketDetailHeaderPanel, @NonNull View viewStatusTicketDetail) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dataList = dataList;
    this.headerBackButton = headerBackButton;
    this.headerDateTime = headerDateTime;
    this.headerModeText = headerModeText;
    this.headerStatusIcon = headerStatusIcon;
    this.shimmerViewContainer = shimmerViewContainer;
    this.ticketDetailHeaderPanel = ticketDetailHeaderPanel;
    this.viewStatusTicketDetail = viewStatusTicketDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTicketDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTicketDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind needs. parent
    // only supplies layout params unless attachToParent requests the addView below, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout._new_ticket_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTicketDetailFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A failed lookup breaks straight to the throw, with id on the failing ID. For example, if
    // shimmer_view_container is missing, the five lookups before it pass, and
    // ticket_detail_header_panel and view_status_ticket_detail are never searched.
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before a missing child could be reported.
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

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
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

      return new NewTicketDetailFragmentBinding((RelativeLayout) rootView, contentView, dataList,
          headerBackButton, headerDateTime, headerModeText, headerStatusIcon, shimmerViewContainer,
          ticketDetailHeaderPanel, viewStatusTicketDetail);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
