/*
 * Gives typed access to the widgets of the R.layout._old_topbar_popup_menu layout, so callers do
 * not need their own findViewById calls. Both inflate overloads build the view tree and pass its
 * root to bind. bind can also be called directly on a tree that was inflated somewhere else. bind
 * searches for every required id in a fixed order and wraps the layout_verification subtree in a
 * TopbarPopupMenuVerifyDataBinding. Only when every search succeeds does it call the private
 * constructor. The fields are final and assigned once, so each binding stays tied to the single
 * view tree it was built from.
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

public final class OldTopbarPopupMenuBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. It is always the view that
   * was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView NewPrivateMessagesCounter;

  @NonNull
  public final ImageView imageRefreshCreditInfo;

  @NonNull
  public final LinearLayout layoutRefreshCreditInfo;

  /**
   * This field holds the object returned by TopbarPopupMenuVerifyDataBinding.bind for the
   * layout_verification view, not the view itself. Its fields give access to the views inside that
   * subtree.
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

  /**
   * Declared only as View, like newTopbarPopupSelectorDeposit, newTopbarPopupSeparator1 and
   * popupTopbar. Callers get no widget-specific methods on it, and any widget class with this id
   * satisfies the lookup in bind.
   */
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
  public final LinearLayout topbarMenuSettingButton;

  @NonNull
  public final LinearLayout topbarMenuVoucherButton;

  @NonNull
  public final LinearLayout topbarMenuWalletButton;

  @NonNull
  public final LinearLayout topbarMenuWyplataButton;

  /**
   * Private, so the only way to get an instance is through bind, which first checks that every
   * argument was found in the tree. The androidx NonNull annotations are read by tooling and are
   * not checked at run time.
   */
  private OldTopbarPopupMenuBinding(@NonNull LinearLayout rootView,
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
      @NonNull LinearLayout topbarMenuMybetsButton, @NonNull LinearLayout topbarMenuSettingButton,
      @NonNull LinearLayout topbarMenuVoucherButton, @NonNull LinearLayout topbarMenuWalletButton,
      @NonNull LinearLayout topbarMenuWyplataButton) {
    // Each argument is stored as given, with no check or copy. The fields therefore point to the
    // same view objects that live in the inflated layout, and changes made through them show on
    // screen.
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
    this.topbarMenuSettingButton = topbarMenuSettingButton;
    this.topbarMenuVoucherButton = topbarMenuVoucherButton;
    this.topbarMenuWalletButton = topbarMenuWalletButton;
    this.topbarMenuWyplataButton = topbarMenuWyplataButton;
  }

  /**
   * Returns the root stored at construction, declared as LinearLayout rather than the View that
   * the ViewBinding interface returns. Callers can use LinearLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. Because no parent is given, the inflater cannot
   * build layout parameters for the root from its layout attributes. The caller must add getRoot()
   * to a container or window itself.
   */
  @NonNull
  public static OldTopbarPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static OldTopbarPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout parameters that fit it, but attachToRoot
    // is always false. With true, LayoutInflater returns the parent rather than the layout's own
    // root, and bind needs that root.
    View root = inflater.inflate(R.layout._old_topbar_popup_menu, parent, false);
    // Attaching is done by hand after inflation so the layout root stays in hand. For example,
    // with a parent and attachToParent false, the root gets parameters sized for that parent but
    // stays detached until the caller adds it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is returned whether or not the view was attached. If the inflated layout lacks
    // any required id, bind throws and nothing is returned.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and that contains every required id below that
   * root. A missing id raises NullPointerException naming it; a root of another type fails the
   * final cast with ClassCastException.
   */
  @NonNull
  public static OldTopbarPopupMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes its id into the shared id variable before searching, so a break leaves id
    // holding exactly the view that was not found. The order of the steps therefore decides what
    // is reported when several views are missing. For example, if both
    // _new_private_messages_counter and topbar_menu_wyplata_button are absent, only the first is
    // named.
    missingId: {
      id = R.id._new_private_messages_counter;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id. Its result type comes from the variable it is assigned to, so a view
      // of an unexpected class with this id fails with ClassCastException rather than null.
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

      // Fetched as a plain View because only its children need typed access. The nested binding is
      // created from it right after the null check, before any later id is searched.
      id = R.id.layout_verification;
      View layoutVerification = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerification == null) {
        break missingId;
      }
      // Only this nested binding is kept for the constructor; the plain layoutVerification view
      // itself is not stored in any field.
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

      id = R.id.topbar_menu_setting_button;
      LinearLayout topbarMenuSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (topbarMenuSettingButton == null) {
        break missingId;
      }

      id = R.id.topbar_menu_voucher_button;
      LinearLayout topbarMenuVoucherButton = ViewBindings.findChildViewById(rootView, id);
      if (topbarMenuVoucherButton == null) {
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

      // Reached only if every search above returned non-null. The cast of rootView to LinearLayout
      // happens here, so a wrongly typed root is reported only when no id is missing.
      return new OldTopbarPopupMenuBinding((LinearLayout) rootView, NewPrivateMessagesCounter,
          imageRefreshCreditInfo, layoutRefreshCreditInfo, binding_layoutVerification,
          newPrivateMessageIcon, newTopbarMenuBonusValue, newTopbarMenuDepositValue,
          newTopbarPopupIcons, newTopbarPopupIconsBottom, newTopbarPopupSelectorBonus,
          newTopbarPopupSelectorDeposit, newTopbarPopupSeparator1, popupContext, popupGround,
          popupTopbar, progressBarRefreshCreditInfo, startAppTimeText, textviewRefreshCreditInfo,
          topbarMenuBonusButton, topbarMenuDepositButton, topbarMenuFinOperationButton,
          topbarMenuHideButton, topbarMenuLogoutButton, topbarMenuMybetsButton,
          topbarMenuSettingButton, topbarMenuVoucherButton, topbarMenuWalletButton,
          topbarMenuWyplataButton);
    }
    // Reached only through a break, so id still holds the id of the missing view. getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so bind never returns a partial binding
    // and callers do not need to null-check its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
