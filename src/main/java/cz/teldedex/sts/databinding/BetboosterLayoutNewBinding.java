/*
 * Gives typed, final references to the eleven views found by id in the betbooster_layout_new
 * layout, one of them a BetBoosterViewPager, plus the ConstraintLayout root. Both inflate
 * overloads inflate the layout and pass its root to bind, which can also be used on its own for an
 * already inflated view. bind looks up the eleven required ids under the root one at a time. It
 * builds the binding through the private constructor only when all eleven are present; otherwise
 * it throws a NullPointerException naming the first absent id. The fields are final and set once,
 * so a binding keeps pointing at the views of the tree it was made from.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.BetBoosterViewPager;

public final class BetboosterLayoutNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allCardsDisabledText;

  /**
   * Not looked up by id: it is the root view cast to ConstraintLayout, the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout betboosterLayoutContent;

  @NonNull
  public final ImageView collapseIcon;

  /**
   * Typed as plain View, so only the View API is available on it without a cast.
   */
  @NonNull
  public final View collapseLay;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView title;

  @NonNull
  public final BetBoosterViewPager viewPager;

  @NonNull
  public final FrameLayout viewPagerHolder;

  @NonNull
  public final ConstraintLayout viewPagerLayout;

  private BetboosterLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allCardsDisabledText,
      @NonNull ConstraintLayout betboosterLayoutContent, @NonNull ImageView collapseIcon,
      @NonNull View collapseLay, @NonNull ImageView icon, @NonNull ImageView leftArrow,
      @NonNull TextView pageIndicator, @NonNull ImageView rightArrow, @NonNull TextView title,
      @NonNull BetBoosterViewPager viewPager, @NonNull FrameLayout viewPagerHolder,
      @NonNull ConstraintLayout viewPagerLayout) {
    this.rootView = rootView;
    this.allCardsDisabledText = allCardsDisabledText;
    this.betboosterLayoutContent = betboosterLayoutContent;
    this.collapseIcon = collapseIcon;
    this.collapseLay = collapseLay;
    this.icon = icon;
    this.leftArrow = leftArrow;
    this.pageIndicator = pageIndicator;
    this.rightArrow = rightArrow;
    this.title = title;
    this.viewPager = viewPager;
    this.viewPagerHolder = viewPagerHolder;
    this.viewPagerLayout = viewPagerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetboosterLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetboosterLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout parameters but does not attach; with attachToRoot
    // false it returns the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.betbooster_layout_new, parent, false);
    // Attaching is done here instead, so passing true for attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetboosterLayoutNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.all_cards_disabled_text;
      TextView allCardsDisabledText = ViewBindings.findChildViewById(rootView, id);
      if (allCardsDisabledText == null) {
        break missingId;
      }

      // This cast comes after the first lookup, so a root of another type passes the
      // all_cards_disabled_text check first and then fails with ClassCastException.
      ConstraintLayout betboosterLayoutContent = (ConstraintLayout) rootView;

      id = R.id.collapse_icon;
      ImageView collapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseIcon == null) {
        break missingId;
      }

      id = R.id.collapse_lay;
      View collapseLay = ViewBindings.findChildViewById(rootView, id);
      if (collapseLay == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // findChildViewById is generic and the cast happens on assignment, so a view with this id
      // that is not a BetBoosterViewPager fails with ClassCastException rather than with the
      // missing-view message.
      BetBoosterViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_holder;
      FrameLayout viewPagerHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHolder == null) {
        break missingId;
      }

      id = R.id.view_pager_layout;
      ConstraintLayout viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      return new BetboosterLayoutNewBinding((ConstraintLayout) rootView, allCardsDisabledText,
          betboosterLayoutContent, collapseIcon, collapseLay, icon, leftArrow, pageIndicator,
          rightArrow, title, viewPager, viewPagerHolder, viewPagerLayout);
    }
    // Because id is updated before each lookup, it names the first absent view: with icon and
    // title both absent, the message reports only icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
