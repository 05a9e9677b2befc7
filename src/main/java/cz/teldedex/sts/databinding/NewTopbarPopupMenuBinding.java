/*
 * Connects the views of R.layout._new_topbar_popup_menu to typed final fields, one of which is a
 * nested binding for an included section. inflate builds the tree and passes it to bind, and bind
 * can also be called on a tree that already exists. bind looks up twenty-eight children by id in a
 * fixed order and hands the view found at layout_verification to
 * TopbarPopupMenuVerifyDataBinding.bind. It stops at the first id it cannot find and throws with
 * that id's resource name. Only after every step succeeds does it call the private constructor,
 * passing the root itself cast to LinearLayout.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewTopbarPopupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView NewPrivateMessagesCounter;

  @NonNull
  public final ImageView imageRefreshCreditInfo;

  @NonNull
  public final LinearLayout layoutRefreshCreditInfo;

  /**
   * Holds a binding object, not a view: bind wraps the included section's root in
   * TopbarPopupMenuVerifyDataBinding, so that section's children are reached through this field's
   * own members.
   */
  @NonNull
  public final TopbarPopupMenuVerifyDataBinding layoutVerification;

  @NonNull
  public final AppCompatImageView newPrivateMessageIcon;

  @NonNull
  public final TextView newTopbarMenuBonusValue;

  @NonNull
  public final TextView newTopbarMenuDepositValue;

  @NonNull
  public final LinearLayout newTopbarPopupIcons;

  @NonNull
  public final LinearLayout newTopbarPopupIconsBottom;

  @NonNull
  public final View newTopbarPopupSelectorBonus;

  @NonNull
  public final View newTopbarPopupSelectorDeposit;

  @NonNull
  public final View newTopbarPopupSeparator1;

  @NonNull
  public final ConstraintLayout popupContext;

  @NonNull
  public final RelativeLayout popupGround;

  @NonNull
  public final View popupTopbar;

  @NonNull
  public final ProgressBar progressBarRefreshCreditInfo;

  @NonNull
  public final TextView startAppTimeText;

  @NonNull
  public final TextView textviewRefreshCreditInfo;

  @NonNull
  public final TextView topbarMenuBonusButton;

  @NonNull
  public final TextView topbarMenuDepositButton;

  @NonNull
  public final ConstraintLayout topbarMenuFinOperationButton;

  @NonNull
  public final TextView topbarMenuHideButton;

  @NonNull
  public final TextView topbarMenuLogoutButton;

  @NonNull
  public final LinearLayout topbarMenuMybetsButton;

  @NonNull
  public final LinearLayout topbarMenuMybonusesButton;

  @NonNull
  public final LinearLayout topbarMenuSettingButton;

  @NonNull
  public final LinearLayout topbarMenuWalletButton;

  @NonNull
  public final LinearLayout topbarMenuWyplataButton;

  /**
   * Private; bind calls it only after all twenty-eight lookups and the nested bind have succeeded,
   * so no field is ever left null.
   */
  private NewTopbarPopupMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView NewPrivateMessagesCounter, @NonNull ImageView imageRefreshCreditInfo,
      @NonNull LinearLayout layoutRefreshCreditInfo,
      @NonNull TopbarPopupMenuVerifyDataBinding layoutVerification,
      @NonNull AppCompatImageView newPrivateMessageIcon, @NonNull TextView newTopbarMenuBonusValue,
      @NonNull TextView newTopbarMenuDepositValue, @NonNull LinearLayout newTopbarPopupIcons,
      @NonNull LinearLayout newTopbarPopupIconsBottom, @NonNull View newTopbarPopupSelectorBonus,
      @NonNull View newTopbarPopupSelectorDeposit, @NonNull View newTopbarPopupSeparator1,
      @NonNull ConstraintLayout popupContext, @NonNull RelativeLayout popupGround,
      @NonNull View popupTopbar, @NonNull ProgressBar progressBarRefreshCreditInfo,
      @NonNull TextView startAppTimeText, @NonNull TextView textviewRefreshCreditInfo,
      @NonNull TextView topbarMenuBonusButton, @NonNull TextView topbarMenuDepositButton,
      @NonNull ConstraintLayout topbarMenuFinOperationButton,
      @NonNull TextView topbarMenuHideButton, @NonNull TextView topbarMenuLogoutButton,
      @NonNull LinearLayout topbarMenuMybetsButton,
      @NonNull LinearLayout topbarMenuMybonusesButton,
      @NonNull LinearLayout topbarMenuSettingButton,
      @NonNull LinearLayout topbarMenuWalletButton,
      @NonNull LinearLayout topbarMenuWyplataButton) {
    this.rootView = rootView;
    this.NewPrivateMessagesCounter = NewPrivateMessagesCounter;
    this.imageRefreshCreditInfo = imageRefreshCreditInfo;
    this.layoutRefreshCreditInfo = layoutRefreshCreditInfo;
    this.layoutVerification = layoutVerification;
    this.newPrivateMessageIcon = newPrivateMessageIcon;
    this.newTopbarMenuBonusValue = newTopbarMenuBonusValue;
    this.newTopbarMenuDepositValue = newTopbarMenuDepositValue;
    this.newTopbarPopupIcons = newTopbarPopupIcons;
    this.newTopbarPopupIconsBottom = newTopbarPopupIconsBottom;
    this.newTopbarPopupSelectorBonus = newTopbarPopupSelectorBonus;
    this.newTopbarPopupSelectorDeposit = newTopbarPopupSelectorDeposit;
    this.newTopbarPopupSeparator1 = newTopbarPopupSeparator1;
    this.popupContext = popupContext;
    this.popupGround = popupGround;
    this.popupTopbar = popupTopbar;
    this.progressBarRefreshCreditInfo = progressBarRefreshCreditInfo;
    this.startAppTimeText = startAppTimeText;
    this.textviewRefreshCreditInfo = textviewRefreshCreditInfo;
    this.topbarMenuBonusButton = topbarMenuBonusButton;
    this.topbarMenuDepositButton = topbarMenuDepositButton;
    this.topbarMenuFinOperationButton = topbarMenuFinOperationButton;
    this.topbarMenuHideButton = topbarMenuHideButton;
    this.topbarMenuLogoutButton = topbarMenuLogoutButton;
    this.topbarMenuMybetsButton = topbarMenuMybetsButton;
    this.topbarMenuMybonusesButton = topbarMenuMybonusesButton;
    this.topbarMenuSettingButton = topbarMenuSettingButton;
    this.topbarMenuWalletButton = topbarMenuWalletButton;
    this.topbarMenuWyplataButton = topbarMenuWyplataButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the view it received, which is the same object
    // inflate produced.
    return rootView;
  }

  @NonNull
  public static NewTopbarPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container supplies layout parameters and the popup root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTopbarPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, because inflating with true would return
    // the parent, and bind would then apply its LinearLayout cast and lookups to the parent
    // instead of the popup root.
    View root = inflater.inflate(R.layout._new_topbar_popup_menu, parent, false);
    // A true flag with a null parent fails at addView; the view is added before bind runs, so bind
    // sees a tree already placed in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTopbarPopupMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is assigned before each lookup so that a null result can break out with id naming that
    // view; for example, if popup_ground is absent, thirteen lookups pass, the fourteenth breaks
    // with id equal to R.id.popup_ground, and the code after the block reports it.
    missingId: {
      id = R.id._new_private_messages_counter;
      // The generic lookup returns whatever view carries the id and casts it to TextView on
      // assignment; a view of another class there throws ClassCastException instead of reaching
      // the missing-view message.
      TextView NewPrivateMessagesCounter = ViewBindings.findChildViewById(rootView, id);
      if (NewPrivateMessagesCounter == null) {
        break missingId;
      }

      id = R.id.image_refresh_credit_info;
      ImageView imageRefreshCreditInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageRefreshCreditInfo == null) {
        break missingId;
      }

      id = R.id.layout_refresh_credit_info;
      LinearLayout layoutRefreshCreditInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshCreditInfo == null) {
        break missingId;
      }

      id = R.id.layout_verification;
      // Fetched as a plain View because only its presence is checked here; reading its contents is
      // left to the nested binding on the next step.
      View layoutVerification = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerification == null) {
        break missingId;
      }
      // Runs before the next id is set, and nothing here catches exceptions, so anything thrown
      // inside the nested bind propagates straight out of this method without the message below,
      // and the remaining lookups are skipped.
      TopbarPopupMenuVerifyDataBinding binding_layoutVerification = TopbarPopupMenuVerifyDataBinding.bind(layoutVerification);

      id = R.id.new_private_message_icon;
      AppCompatImageView newPrivateMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (newPrivateMessageIcon == null) {
        break missingId;
      }

      id = R.id.new_topbar_menu_bonus_value;
      TextView newTopbarMenuBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (newTopbarMenuBonusValue == null) {
        break missingId;
      }

      id = R.id.new_topbar_menu_deposit_value;
      TextView newTopbarMenuDepositValue = ViewBindings.findChildViewById(rootView, id);
      if (newTopbarMenuDepositValue == null) {
        break missingId;
      }

      id = R.id.new_topbar_popup_icons;
      LinearLayout newTopbarPopupIcons = ViewBindings.findChildViewById(rootView, id);
      if (newTopbarPopupIcons == null) {
        break missingId;
      }

      id = R.id.new_topbar_popup_icons_bottom;
      LinearLayout newTopbarPopupIconsBottom = ViewBindings.findChildViewById(rootView, id);
      if (newTopbarPopupIconsBottom == null) {
        break missingId;
      }

      id = R.id.new_topbar_popup_selector_bonus;
      View newTopbarPopupSelectorBonus = ViewBindings.findChildViewById(rootView, id);
      if (newTopbarPopupSelectorBonus == null) {
        break missingId;
      }

      id = R.id.new_topbar_popup_selector_deposit;
      View newTopbarPopupSelectorDeposit = ViewBindings.findChildViewById(rootView, id);
      if (newTopbarPopupSelectorDeposit == null) {
        break missingId;
      }

      id = R.id.new_topbar_popup_separator_1;
      View newTopbarPopupSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (newTopbarPopupSeparator1 == null) {
        break missingId;
      }

      id = R.id.popup_context;
      ConstraintLayout popupContext = ViewBindings.findChildViewById(rootView, id);
      if (popupContext == null) {
        break missingId;
      }

      id = R.id.popup_ground;
      RelativeLayout popupGround = ViewBindings.findChildViewById(rootView, id);
      if (popupGround == null) {
        break missingId;
      }

      id = R.id.popup_topbar;
      View popupTopbar = ViewBindings.findChildViewById(rootView, id);
      if (popupTopbar == null) {
        break missingId;
      }

      id = R.id.progress_bar_refresh_credit_info;
      ProgressBar progressBarRefreshCreditInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRefreshCreditInfo == null) {
        break missingId;
      }

      id = R.id.startAppTimeText;
      TextView startAppTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startAppTimeText == null) {
        break missingId;
      }

      id = R.id.textview_refresh_credit_info;
      TextView textviewRefreshCreditInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewRefreshCreditInfo == null) {
        break missingId;
      }

      id = R.id.topbar_menu_bonus_button;
      TextView topbarMenuBonusButton = ViewBindings.findChildViewById(rootView, id);
      if (topbarMenuBonusButton == null) {
        break missingId;
      }

      id = R.id.topbar_menu_deposit_button;
      TextView topbarMenuDepositButton = ViewBindings.findChildViewById(rootView, id);
      if (topbarMenuDepositButton == null) {
        break missingId;
      }

      id = R.id.topbar_menu_fin_operation_button;
      ConstraintLayout topbarMenuFinOperationButton = ViewBindings.findChildViewById(rootView, id);
      if (topbarMenuFinOperationButton == null) {
        break missingId;
      }

      id = R.id.topbar_menu_hide_button;
      TextView topbarMenuHideButton = ViewBindings.findChildViewById(rootView, id);
      if (topbarMenuHideButton == null) {
        break missingId;
      }

      id = R.id.topbar_menu_logout_button;
      TextView topbarMenuLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (topbarMenuLogoutButton == null) {
        break missingId;
      }

      id = R.id.topbar_menu_mybets_button;
      LinearLayout topbarMenuMybetsButton = ViewBindings.findChildViewById(rootView, id);
      if (topbarMenuMybetsButton == null) {
        break missingId;
      }

      id = R.id.topbar_menu_mybonuses_button;
      LinearLayout topbarMenuMybonusesButton = ViewBindings.findChildViewById(rootView, id);
      if (topbarMenuMybonusesButton == null) {
        break missingId;
      }

      id = R.id.topbar_menu_setting_button;
      LinearLayout topbarMenuSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (topbarMenuSettingButton == null) {
        break missingId;
      }

      id = R.id.topbar_menu_wallet_button;
      LinearLayout topbarMenuWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (topbarMenuWalletButton == null) {
        break missingId;
      }

      id = R.id.topbar_menu_wyplata_button;
      LinearLayout topbarMenuWyplataButton = ViewBindings.findChildViewById(rootView, id);
      if (topbarMenuWyplataButton == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the cast requires the popup root to be a
      // LinearLayout or throws ClassCastException, and the nested binding is passed in place of
      // the raw included view.
      return new NewTopbarPopupMenuBinding((LinearLayout) rootView, NewPrivateMessagesCounter,
          imageRefreshCreditInfo, layoutRefreshCreditInfo, binding_layoutVerification,
          newPrivateMessageIcon, newTopbarMenuBonusValue, newTopbarMenuDepositValue,
          newTopbarPopupIcons, newTopbarPopupIconsBottom, newTopbarPopupSelectorBonus,
          newTopbarPopupSelectorDeposit, newTopbarPopupSeparator1, popupContext, popupGround,
          popupTopbar, progressBarRefreshCreditInfo, startAppTimeText, textviewRefreshCreditInfo,
          topbarMenuBonusButton, topbarMenuDepositButton, topbarMenuFinOperationButton,
          topbarMenuHideButton, topbarMenuLogoutButton, topbarMenuMybetsButton,
          topbarMenuMybonusesButton, topbarMenuSettingButton, topbarMenuWalletButton,
          topbarMenuWyplataButton);
    }
    // Reached only through a break; getResourceName maps id to a string of the form
    // package:id/entry, such as one ending in :id/popup_ground, which is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, since the block is left at that point
    // and later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
