/*
 * Binds one calendar list item layout, a root LinearLayout plus seven required descendants (three
 * images, three text views and a plain View), into final fields. Both inflate overloads inflate
 * the item layout and pass its root to bind, and bind may also be called on a root inflated
 * elsewhere. bind looks the ids up in a fixed order and throws on the first missing one, so a
 * returned instance never holds a null field.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewCalendarItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageviewCalendarArrow;

  @NonNull
  public final AppCompatImageView imageviewCalendarItemIcon;

  @NonNull
  public final AppCompatImageView imageviewCalendarTvstream;

  @NonNull
  public final TextView textviewCalendarItemLeaguename;

  @NonNull
  public final TextView textviewCalendarItemMatchname;

  @NonNull
  public final TextView textviewCalendarItemTime;

  @NonNull
  public final View viewLiveIndicator;

  /**
   * Only bind calls this, after every lookup has succeeded; no checks are repeated here.
   */
  private NewCalendarItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageviewCalendarArrow,
      @NonNull AppCompatImageView imageviewCalendarItemIcon,
      @NonNull AppCompatImageView imageviewCalendarTvstream,
      @NonNull TextView textviewCalendarItemLeaguename,
      @NonNull TextView textviewCalendarItemMatchname, @NonNull TextView textviewCalendarItemTime,
      @NonNull View viewLiveIndicator) {
    this.rootView = rootView;
    this.imageviewCalendarArrow = imageviewCalendarArrow;
    this.imageviewCalendarItemIcon = imageviewCalendarItemIcon;
    this.imageviewCalendarTvstream = imageviewCalendarTvstream;
    this.textviewCalendarItemLeaguename = textviewCalendarItemLeaguename;
    this.textviewCalendarItemMatchname = textviewCalendarItemMatchname;
    this.textviewCalendarItemTime = textviewCalendarItemTime;
    this.viewLiveIndicator = viewLiveIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCalendarItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCalendarItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root itself; when attachToParent is
    // true the root is added by hand, which needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout._new_calendar_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCalendarItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.imageview_calendar_arrow;
      AppCompatImageView imageviewCalendarArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCalendarArrow == null) {
        break missingId;
      }

      id = R.id.imageview_calendar_item_icon;
      AppCompatImageView imageviewCalendarItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCalendarItemIcon == null) {
        break missingId;
      }

      id = R.id.imageview_calendar_tvstream;
      AppCompatImageView imageviewCalendarTvstream = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCalendarTvstream == null) {
        break missingId;
      }

      id = R.id.textview_calendar_item_leaguename;
      TextView textviewCalendarItemLeaguename = ViewBindings.findChildViewById(rootView, id);
      if (textviewCalendarItemLeaguename == null) {
        break missingId;
      }

      id = R.id.textview_calendar_item_matchname;
      TextView textviewCalendarItemMatchname = ViewBindings.findChildViewById(rootView, id);
      if (textviewCalendarItemMatchname == null) {
        break missingId;
      }

      id = R.id.textview_calendar_item_time;
      TextView textviewCalendarItemTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewCalendarItemTime == null) {
        break missingId;
      }

      id = R.id.view_live_indicator;
      // viewLiveIndicator is typed as plain View, so a view of any class carrying this id
      // satisfies the lookup.
      View viewLiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveIndicator == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the item layout has any
      // other root, even when all seven children were found.
      return new NewCalendarItemLayoutBinding((LinearLayout) rootView, imageviewCalendarArrow,
          imageviewCalendarItemIcon, imageviewCalendarTvstream, textviewCalendarItemLeaguename,
          textviewCalendarItemMatchname, textviewCalendarItemTime, viewLiveIndicator);
    }
    // id keeps the last value assigned, so only the first missing view is named; if both
    // textview_calendar_item_time and view_live_indicator are absent, the message names
    // textview_calendar_item_time alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
