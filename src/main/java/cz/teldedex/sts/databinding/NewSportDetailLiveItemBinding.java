/*
 * Wraps a LinearLayout item that shows two contestant rows, each with a name text, a score text
 * and a service icon, plus a favourite icon, a time label, a score panel, a tracker container, and
 * tracker and video icons. inflate always passes the new view to bind. bind resolves all twelve
 * children in a fixed order and calls the private constructor only when every one of them is
 * found. The public final fields are assigned once, so callers can change the views' content but
 * can never swap a reference.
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

public final class NewSportDetailLiveItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contestant1NameText;

  @NonNull
  public final TextView contestant1ScoreText;

  @NonNull
  public final AppCompatImageView contestant1Service;

  @NonNull
  public final TextView contestant2NameText;

  @NonNull
  public final TextView contestant2ScoreText;

  @NonNull
  public final AppCompatImageView contestant2Service;

  @NonNull
  public final AppCompatImageView favouriteImage;

  /**
   * Bound from the resource ID layout_tracker, which unlike most IDs here is not written in camel
   * case; search for that spelling when renaming.
   */
  @NonNull
  public final LinearLayout layoutTracker;

  @NonNull
  public final LinearLayout scorePanel;

  @NonNull
  public final TextView timeLabelTextView;

  @NonNull
  public final AppCompatImageView trackerIconImageView;

  @NonNull
  public final AppCompatImageView videoIconImageView;

  /**
   * Stores views that bind has already checked and does no checks of its own. Arguments are
   * positional, so a new view needs a field, a parameter here and a lookup in bind, with all three
   * kept in the same order.
   */
  private NewSportDetailLiveItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contestant1NameText, @NonNull TextView contestant1ScoreText,
      @NonNull AppCompatImageView contestant1Service, @NonNull TextView contestant2NameText,
      @NonNull TextView contestant2ScoreText, @NonNull AppCompatImageView contestant2Service,
      @NonNull AppCompatImageView favouriteImage, @NonNull LinearLayout layoutTracker,
      @NonNull LinearLayout scorePanel, @NonNull TextView timeLabelTextView,
      @NonNull AppCompatImageView trackerIconImageView,
      @NonNull AppCompatImageView videoIconImageView) {
    this.rootView = rootView;
    this.contestant1NameText = contestant1NameText;
    this.contestant1ScoreText = contestant1ScoreText;
    this.contestant1Service = contestant1Service;
    this.contestant2NameText = contestant2NameText;
    this.contestant2ScoreText = contestant2ScoreText;
    this.contestant2Service = contestant2Service;
    this.favouriteImage = favouriteImage;
    this.layoutTracker = layoutTracker;
    this.scorePanel = scorePanel;
    this.timeLabelTextView = timeLabelTextView;
    this.trackerIconImageView = trackerIconImageView;
    this.videoIconImageView = videoIconImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSportDetailLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSportDetailLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; attaching happens on the next lines and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout._new_sport_detail_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSportDetailLiveItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first absent view. For example, if
      // contestant1ScoreText is missing, id still holds R.id.contestant1ScoreText at the break,
      // and none of the later IDs are checked.
      id = R.id.contestant1NameText;
      TextView contestant1NameText = ViewBindings.findChildViewById(rootView, id);
      if (contestant1NameText == null) {
        break missingId;
      }

      id = R.id.contestant1ScoreText;
      TextView contestant1ScoreText = ViewBindings.findChildViewById(rootView, id);
      if (contestant1ScoreText == null) {
        break missingId;
      }

      id = R.id.contestant1Service;
      AppCompatImageView contestant1Service = ViewBindings.findChildViewById(rootView, id);
      if (contestant1Service == null) {
        break missingId;
      }

      id = R.id.contestant2NameText;
      TextView contestant2NameText = ViewBindings.findChildViewById(rootView, id);
      if (contestant2NameText == null) {
        break missingId;
      }

      id = R.id.contestant2ScoreText;
      TextView contestant2ScoreText = ViewBindings.findChildViewById(rootView, id);
      if (contestant2ScoreText == null) {
        break missingId;
      }

      id = R.id.contestant2Service;
      AppCompatImageView contestant2Service = ViewBindings.findChildViewById(rootView, id);
      if (contestant2Service == null) {
        break missingId;
      }

      id = R.id.favouriteImage;
      AppCompatImageView favouriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favouriteImage == null) {
        break missingId;
      }

      id = R.id.layout_tracker;
      LinearLayout layoutTracker = ViewBindings.findChildViewById(rootView, id);
      if (layoutTracker == null) {
        break missingId;
      }

      id = R.id.scorePanel;
      LinearLayout scorePanel = ViewBindings.findChildViewById(rootView, id);
      if (scorePanel == null) {
        break missingId;
      }

      id = R.id.timeLabelTextView;
      TextView timeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeLabelTextView == null) {
        break missingId;
      }

      id = R.id.trackerIconImageView;
      AppCompatImageView trackerIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (trackerIconImageView == null) {
        break missingId;
      }

      id = R.id.videoIconImageView;
      AppCompatImageView videoIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoIconImageView == null) {
        break missingId;
      }

      // The cast assumes the item's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new NewSportDetailLiveItemBinding((LinearLayout) rootView, contestant1NameText,
          contestant1ScoreText, contestant1Service, contestant2NameText, contestant2ScoreText,
          contestant2Service, favouriteImage, layoutTracker, scorePanel, timeLabelTextView,
          trackerIconImageView, videoIconImageView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, for example
    // cz.teldedex.sts:id/scorePanel, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
