/*
 * Holds typed references to the ten required views of the ecoupon_bet_item layout under a
 * LinearLayout root: a state ImageView, seven TextViews and two plain divider Views. The inflate
 * overloads build one item and pass it to bind. bind resolves every view by id in a fixed sequence
 * and stops at the first missing one, throwing a NullPointerException with its resource name. Only
 * a complete lookup reaches the constructor, so every public field of a binding is non-null.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class EcouponBetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only image in the item, kept apart from the text fields.
   */
  @NonNull
  public final ImageView imageEcouponItemState;

  @NonNull
  public final TextView textEcouponItemBetinfo;

  @NonNull
  public final TextView textEcouponItemBetvalue;

  @NonNull
  public final TextView textEcouponItemContestants;

  @NonNull
  public final TextView textEcouponItemEndtime;

  @NonNull
  public final TextView textEcouponItemLeague;

  @NonNull
  public final TextView textEcouponItemNumber;

  @NonNull
  public final TextView textEcouponItemType;

  /**
   * Typed as plain View because only the view itself is needed, not any subclass behaviour; it is
   * still a required lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * A second required divider, looked up separately from viewDivider, so both ids must exist in
   * the layout.
   */
  @NonNull
  public final View viewDividerMain;

  /**
   * Arguments follow the lookup order in bind, which is alphabetical by id. A new view must be
   * added to the fields, this signature and the bind sequence together.
   */
  private EcouponBetItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageEcouponItemState, @NonNull TextView textEcouponItemBetinfo,
      @NonNull TextView textEcouponItemBetvalue, @NonNull TextView textEcouponItemContestants,
      @NonNull TextView textEcouponItemEndtime, @NonNull TextView textEcouponItemLeague,
      @NonNull TextView textEcouponItemNumber, @NonNull TextView textEcouponItemType,
      @NonNull View viewDivider, @NonNull View viewDividerMain) {
    this.rootView = rootView;
    this.imageEcouponItemState = imageEcouponItemState;
    this.textEcouponItemBetinfo = textEcouponItemBetinfo;
    this.textEcouponItemBetvalue = textEcouponItemBetvalue;
    this.textEcouponItemContestants = textEcouponItemContestants;
    this.textEcouponItemEndtime = textEcouponItemEndtime;
    this.textEcouponItemLeague = textEcouponItemLeague;
    this.textEcouponItemNumber = textEcouponItemNumber;
    this.textEcouponItemType = textEcouponItemType;
    this.viewDivider = viewDivider;
    this.viewDividerMain = viewDividerMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcouponBetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the item is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcouponBetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the item's LinearLayout, not the parent, which bind
    // needs. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.ecoupon_bet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcouponBetItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first check in the chain. If the layout had the image but lacked, say,
      // text_ecoupon_item_league, the five earlier lookups would succeed. id would be left at
      // R.id.text_ecoupon_item_league and the three later lookups would never run.
      id = R.id.image_ecoupon_item_state;
      ImageView imageEcouponItemState = ViewBindings.findChildViewById(rootView, id);
      if (imageEcouponItemState == null) {
        break missingId;
      }

      id = R.id.text_ecoupon_item_betinfo;
      TextView textEcouponItemBetinfo = ViewBindings.findChildViewById(rootView, id);
      if (textEcouponItemBetinfo == null) {
        break missingId;
      }

      id = R.id.text_ecoupon_item_betvalue;
      TextView textEcouponItemBetvalue = ViewBindings.findChildViewById(rootView, id);
      if (textEcouponItemBetvalue == null) {
        break missingId;
      }

      id = R.id.text_ecoupon_item_contestants;
      TextView textEcouponItemContestants = ViewBindings.findChildViewById(rootView, id);
      if (textEcouponItemContestants == null) {
        break missingId;
      }

      id = R.id.text_ecoupon_item_endtime;
      TextView textEcouponItemEndtime = ViewBindings.findChildViewById(rootView, id);
      if (textEcouponItemEndtime == null) {
        break missingId;
      }

      id = R.id.text_ecoupon_item_league;
      TextView textEcouponItemLeague = ViewBindings.findChildViewById(rootView, id);
      if (textEcouponItemLeague == null) {
        break missingId;
      }

      id = R.id.text_ecoupon_item_number;
      TextView textEcouponItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (textEcouponItemNumber == null) {
        break missingId;
      }

      id = R.id.text_ecoupon_item_type;
      TextView textEcouponItemType = ViewBindings.findChildViewById(rootView, id);
      if (textEcouponItemType == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Even though the result is an untyped View, the null check still makes the divider
      // mandatory.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_main;
      View viewDividerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerMain == null) {
        break missingId;
      }

      // The final cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new EcouponBetItemBinding((LinearLayout) rootView, imageEcouponItemState,
          textEcouponItemBetinfo, textEcouponItemBetvalue, textEcouponItemContestants,
          textEcouponItemEndtime, textEcouponItemLeague, textEcouponItemNumber, textEcouponItemType,
          viewDivider, viewDividerMain);
    }
    // Turns whichever id the chain stopped on into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
