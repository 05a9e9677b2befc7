/*
 * Binds the xxx_fin_oper_list_item layout, a LinearLayout root with five TextViews for date, name,
 * value, ticket number and time. inflate builds the view and delegates to bind, which finds each
 * TextView by id in that order. bind then either returns the filled binding or throws naming the
 * first id it could not find. Each instance holds references into the single view tree passed to
 * bind.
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

public final class XxxFinOperListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView finOperNameTextView;

  @NonNull
  public final TextView finOperValue;

  @NonNull
  public final TextView ticketNumberValue;

  @NonNull
  public final TextView timeTextView;

  private XxxFinOperListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTextView, @NonNull TextView finOperNameTextView,
      @NonNull TextView finOperValue, @NonNull TextView ticketNumberValue,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.finOperNameTextView = finOperNameTextView;
    this.finOperValue = finOperValue;
    this.ticketNumberValue = ticketNumberValue;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XxxFinOperListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XxxFinOperListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root gets layout params from that parent but is
    // not added to it. bind still receives the LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.xxx_fin_oper_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XxxFinOperListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // One break target gives all five lookups a single error path. id is updated before each
    // lookup, so if only timeTextView is missing, the first four succeed and the message names
    // timeTextView.
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.finOperNameTextView;
      TextView finOperNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (finOperNameTextView == null) {
        break missingId;
      }

      id = R.id.finOperValue;
      TextView finOperValue = ViewBindings.findChildViewById(rootView, id);
      if (finOperValue == null) {
        break missingId;
      }

      id = R.id.ticketNumberValue;
      TextView ticketNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberValue == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout passes all lookups before
      // failing with ClassCastException.
      return new XxxFinOperListItemBinding((LinearLayout) rootView, dateTextView, finOperNameTextView,
          finOperValue, ticketNumberValue, timeTextView);
    }
    // getResourceName turns the int id into the resource's name, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
