/*
 * Binds the pre-match calendar item layout, a root FrameLayout and fifteen required descendants
 * (text views, images, two buttons and several container layouts), each kept in a final field.
 * Both inflate overloads inflate this layout and hand the root to bind, which can also be called
 * on a root inflated elsewhere. bind resolves the ids in a fixed order and throws on the first one
 * not found, so any instance it returns has every field set.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewCalendarPrematchItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout betBuilderBadge;

  @NonNull
  public final TextView contestantText;

  @NonNull
  public final TextView contestantText2;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView itemIconImage;

  @NonNull
  public final TextView matchDataText;

  @NonNull
  public final LinearLayout matchInfoPanel;

  @NonNull
  public final TextView matchNoteText;

  @NonNull
  public final LinearLayout oddPanel;

  @NonNull
  public final AppCompatImageView regionItemImage;

  @NonNull
  public final AppCompatButton sideBetsButton;

  @NonNull
  public final AppCompatImageButton statisticsButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textviewInfoNumber;

  @NonNull
  public final FrameLayout tooltipContainer;

  /**
   * Reached only from bind once all fifteen lookups have returned non-null views; the values are
   * stored unchanged.
   */
  private NewCalendarPrematchItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout betBuilderBadge, @NonNull TextView contestantText,
      @NonNull TextView contestantText2, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView itemIconImage, @NonNull TextView matchDataText,
      @NonNull LinearLayout matchInfoPanel, @NonNull TextView matchNoteText,
      @NonNull LinearLayout oddPanel, @NonNull AppCompatImageView regionItemImage,
      @NonNull AppCompatButton sideBetsButton,
      @NonNull AppCompatImageButton statisticsButton, @NonNull TextView text,
      @NonNull TextView textviewInfoNumber, @NonNull FrameLayout tooltipContainer) {
    this.rootView = rootView;
    this.betBuilderBadge = betBuilderBadge;
    this.contestantText = contestantText;
    this.contestantText2 = contestantText2;
    this.icon = icon;
    this.itemIconImage = itemIconImage;
    this.matchDataText = matchDataText;
    this.matchInfoPanel = matchInfoPanel;
    this.matchNoteText = matchNoteText;
    this.oddPanel = oddPanel;
    this.regionItemImage = regionItemImage;
    this.sideBetsButton = sideBetsButton;
    this.statisticsButton = statisticsButton;
    this.text = text;
    this.textviewInfoNumber = textviewInfoNumber;
    this.tooltipContainer = tooltipContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCalendarPrematchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCalendarPrematchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root instead of parent; attaching is
    // done by hand below, and a true flag with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout._new_calendar_prematch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCalendarPrematchItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.betBuilderBadge;
      // findChildViewById casts its result to the declared type without checking, so a view with
      // this id but another class throws ClassCastException at this assignment instead of reaching
      // the break.
      LinearLayout betBuilderBadge = ViewBindings.findChildViewById(rootView, id);
      if (betBuilderBadge == null) {
        break missingId;
      }

      id = R.id.contestantText;
      TextView contestantText = ViewBindings.findChildViewById(rootView, id);
      if (contestantText == null) {
        break missingId;
      }

      id = R.id.contestantText2;
      TextView contestantText2 = ViewBindings.findChildViewById(rootView, id);
      if (contestantText2 == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.itemIconImage;
      AppCompatImageView itemIconImage = ViewBindings.findChildViewById(rootView, id);
      if (itemIconImage == null) {
        break missingId;
      }

      id = R.id.matchDataText;
      TextView matchDataText = ViewBindings.findChildViewById(rootView, id);
      if (matchDataText == null) {
        break missingId;
      }

      id = R.id.matchInfoPanel;
      LinearLayout matchInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (matchInfoPanel == null) {
        break missingId;
      }

      id = R.id.matchNoteText;
      TextView matchNoteText = ViewBindings.findChildViewById(rootView, id);
      if (matchNoteText == null) {
        break missingId;
      }

      id = R.id.oddPanel;
      LinearLayout oddPanel = ViewBindings.findChildViewById(rootView, id);
      if (oddPanel == null) {
        break missingId;
      }

      id = R.id.regionItemImage;
      AppCompatImageView regionItemImage = ViewBindings.findChildViewById(rootView, id);
      if (regionItemImage == null) {
        break missingId;
      }

      // The declared types here are AppCompatButton and AppCompatImageButton, so the views found
      // under these ids must be instances of those classes for the assignments to succeed.
      id = R.id.sideBetsButton;
      AppCompatButton sideBetsButton = ViewBindings.findChildViewById(rootView, id);
      if (sideBetsButton == null) {
        break missingId;
      }

      id = R.id.statisticsButton;
      AppCompatImageButton statisticsButton = ViewBindings.findChildViewById(rootView, id);
      if (statisticsButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textview_info_number;
      TextView textviewInfoNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewInfoNumber == null) {
        break missingId;
      }

      id = R.id.tooltipContainer;
      FrameLayout tooltipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new NewCalendarPrematchItemBinding((FrameLayout) rootView, betBuilderBadge,
          contestantText, contestantText2, icon, itemIconImage, matchDataText, matchInfoPanel,
          matchNoteText, oddPanel, regionItemImage, sideBetsButton, statisticsButton, text,
          textviewInfoNumber, tooltipContainer);
    }
    // Only the first missing id is reported because the lookups stop at the break: with
    // sideBetsButton and text both absent, id still equals R.id.sideBetsButton and the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
