/*
 * Drives the account menu that drops down from the top bar: it shows deposit and bonus balances,
 * lets the user pick which credit source is active, and opens bets, messages, payments, vouchers
 * or bonuses, settings, verification and logout. The layout, and whether the bonuses or the
 * voucher button is bound, both depend on App.data.appInfo.allowedTopMenuBonuses. The popup
 * lifecycle runs in order: onCreateView binds views once, onOpenView starts a one-second uptime
 * ticker, close slides the content up before the real close, and onCloseView stops the ticker.
 * State is shared through the App singletons, such as App.properts.creditSource and
 * App.data.clientInfo.
 */
package cz.teldedex.sts.activity;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevan.core.anticorruption.BottomNavigationItem;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.ViewPopup;
import cz.teldedex.sts.dialog.ConfirmDialog;
import cz.teldedex.sts.dialog.PayWallDialog;
import cz.teldedex.sts.dialog.PayoutDialog;
import cz.teldedex.sts.dialog.VoucherSlideDialog;
import cz.teldedex.sts.fragment.MyAccountFragment;
import cz.teldedex.sts.fragment.PrivateMessagesFragment;
import cz.teldedex.sts.fragment.WebViewFragment;
import cz.teldedex.sts.tool.PrivateMessagesTool;
import cz.teldedex.sts.tool.SettingsNavigator;
import cz.teldedex.sts.tool.TemporaryAccountHelper;
import cz.teldedex.sts.tool.TopMenuNotificationData;
import cz.teldedex.sts.tool.VerificationNavigator;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

import java.time.Clock;
import java.util.HashMap;
import java.util.Map;

/*******************************************************************************
 * MainScreen - ViewPopUp - section_menu
 */
public class MainActivity_MenuPopUp extends ViewPopup implements View.OnClickListener {
    /**
     * Set true in onOpenView and false in onCloseView, so other code can ask whether the menu is
     * showing.
     */
    public boolean isOpen = false;
    TextView startAppTimeText, numberOfMessages, mDepositValue, mBonusValue;
    View mLayoutRefreshCredit, mProgressBarRefreshCredit, mImageRefreshCredit, mDepositSelector, mBonusSelector;
    TextView mDepositButton, mBonusButton;
    TextView mTextViewRefreshCredit;
    View mMybetsButton, mMyFinOperationButton, mWalletButton, mPayoutButton, mVoucherButton,
            mSettingButton, mMyBonusesButton, mLogoutButton, mPanelVerification;
    View mAnchorView;
    /**
     * Set true when close() starts the slide-up. onAnimationEnd finishes the close only while it
     * is still true, and onOpenView clears it.
     */
    boolean closeAnimate = false;
    TextView textMoneyName;
    TextView textMoneyValue;
    ImageView imageAcount;

    /**
     * Built once when the popup is constructed, from the App.data state at that moment, with the
     * system default-zone clock.
     */
    private final VerificationNavigator verificationNavigator = new VerificationNavigator(App.data.appInfo, App.data.clientInfo, new TemporaryAccountHelper(App.data.clientInfo, Clock.systemDefaultZone(), App.bsLib.getSetting()));

    public MainActivity_MenuPopUp(View anchorView) {
        // Picks the layout by allowedTopMenuBonuses. onCreateView branches on the same flag, so
        // the button it binds exists in the inflated layout.
        super(anchorView, App.data.appInfo.allowedTopMenuBonuses ? R.layout._new_topbar_popup_menu : R.layout._old_topbar_popup_menu, true);
        mAnchorView = anchorView;
        // These three views come from the anchor (top bar) view, not from the popup's own layout.
        imageAcount = anchorView.findViewById(R.id.image_acount_icon);
        textMoneyName = anchorView.findViewById(R.id.clientInfoMoneyNameText);
        textMoneyValue = anchorView.findViewById(R.id.clientInfoMoneyValueText);
    }

    @Override
    protected void onCreateView() {
        numberOfMessages = findView(R.id._new_private_messages_counter);

        mDepositSelector = findView(R.id.new_topbar_popup_selector_deposit);
        mDepositValue = findView(R.id.new_topbar_menu_deposit_value);

        mBonusSelector = findView(R.id.new_topbar_popup_selector_bonus);
        mBonusValue = findView(R.id.new_topbar_menu_bonus_value);

        mDepositButton = findView(R.id.topbar_menu_deposit_button);
        mDepositButton.setOnClickListener(this);

        mBonusButton = findView(R.id.topbar_menu_bonus_button);
        mBonusButton.setOnClickListener(this);

        mMybetsButton = findView(R.id.topbar_menu_mybets_button);
        mMybetsButton.setOnClickListener(this);

        mMyFinOperationButton = findView(R.id.topbar_menu_fin_operation_button);
        mMyFinOperationButton.setOnClickListener(this);

        mWalletButton = findView(R.id.topbar_menu_wallet_button);
        mWalletButton.setOnClickListener(this);

        mPayoutButton = findView(R.id.topbar_menu_wyplata_button);
        mPayoutButton.setOnClickListener(this);

        mSettingButton = findView(R.id.topbar_menu_setting_button);
        mSettingButton.setOnClickListener(this);

        // Only one of mMyBonusesButton and mVoucherButton is bound; the other stays null. onClick
        // compares by identity against a non-null view, so the unbound branch can never match.
        if (App.data.appInfo.allowedTopMenuBonuses) {
            mMyBonusesButton = findView(R.id.topbar_menu_mybonuses_button);
            mMyBonusesButton.setOnClickListener(this);
        } else {
            mVoucherButton = findView(R.id.topbar_menu_voucher_button);
            mVoucherButton.setOnClickListener(this);
        }
        mLogoutButton = findView(R.id.topbar_menu_logout_button);
        mLogoutButton.setOnClickListener(this);

        mPanelVerification = findView(R.id.layout_verification);
        mPanelVerification.setOnClickListener(this);

        startAppTimeText = findView(R.id.startAppTimeText);
        mLayoutRefreshCredit = findView(R.id.layout_refresh_credit_info);
        mProgressBarRefreshCredit = findView(R.id.progress_bar_refresh_credit_info);
        mImageRefreshCredit = findView(R.id.image_refresh_credit_info);
        mTextViewRefreshCredit = findView(R.id.textview_refresh_credit_info);

        // Starts in MODE_REFRESH, which makes the refresh row clickable. This call must come after
        // the refresh views above are found.
        setRefreshAccountMode(Const.RefreshAccountMode.MODE_REFRESH);

        refreshPrivateMsg();
    }

    /**
     * Switches the refresh-credit row between three states. Only MODE_REFRESH sets a background
     * and click listener; the other two remove both, so a refresh cannot be triggered again while
     * one is running or after it has finished. An unknown mode changes nothing.
     */
    public void setRefreshAccountMode(int mode) {
        switch (mode) {
            case Const.RefreshAccountMode.MODE_REFRESH:
                mLayoutRefreshCredit.setBackgroundResource(R.drawable._new_bg_normal_stroke_transparent_high_radius);
                mLayoutRefreshCredit.setOnClickListener(this);
                UIHolder.showView(mProgressBarRefreshCredit, false);
                UIHolder.showView(mImageRefreshCredit, false);
                mTextViewRefreshCredit.setText(R.string.refresh_account_status);
                break;
            case Const.RefreshAccountMode.MODE_REFRESHING:
                mLayoutRefreshCredit.setBackground(null);
                mLayoutRefreshCredit.setOnClickListener(null);
                UIHolder.showView(mProgressBarRefreshCredit, true);
                UIHolder.showView(mImageRefreshCredit, false);
                mTextViewRefreshCredit.setText(R.string.refreshing_account_status);
                break;
            case Const.RefreshAccountMode.MODE_REFRESHED:
                mLayoutRefreshCredit.setBackground(null);
                mLayoutRefreshCredit.setOnClickListener(null);
                UIHolder.showView(mProgressBarRefreshCredit, false);
                UIHolder.showView(mImageRefreshCredit, true);
                mTextViewRefreshCredit.setText(R.string.refreshed_account_status);
                break;
        }
    }

    @Override
    public void close() {
        closeAnimate = true;
        // Slides the content up by its own height, so it ends fully above its start position; the
        // real close happens when the animation ends.
        mContentView.animate().translationY(-mContentView.getHeight()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                if (closeAnimate) {
                    // Uses the qualified super to reach ViewPopup.close from the anonymous
                    // listener. Calling close() here would re-enter this override and start
                    // another slide.
                    MainActivity_MenuPopUp.super.close();
                    closeAnimate = false;
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    protected void onRefreshView() {
        //top menu logika bieżącego menu
        {
            // Value 0 marks deposit as active, matching what the deposit button stores in onClick.
            // Any other value, such as the 1 set by the bonus button, styles bonus as active.
            if (App.properts.creditSource == 0) {
                mDepositButton.setTextColor(App.getColorRes(R.color._new_accent_orange));
                mBonusButton.setTextColor(App.getColorRes(R.color.white));

                // These null checks look a view up again if it is not yet bound, before it is
                // used.
                if (mDepositSelector == null)
                    mDepositSelector = findView(R.id.new_topbar_popup_selector_deposit);

                mDepositSelector.setVisibility(View.VISIBLE);

                if (mBonusSelector == null)
                    mBonusSelector = findView(R.id.new_topbar_popup_selector_bonus);

                mBonusSelector.setVisibility(View.INVISIBLE);

                // The active source gets white text and the inactive one the ultralight colour.
                if (mDepositValue == null)
                    mDepositValue = findView(R.id.new_topbar_menu_deposit_value);

                mDepositValue.setTextColor(App.getColorRes(R.color.white));

                if (mBonusValue == null)
                    mBonusValue = findView(R.id.new_topbar_menu_bonus_value);

                mBonusValue.setTextColor(App.getColorRes(R.color._new_primary_ultralight));

            } else {
                mDepositButton.setTextColor(App.getColorRes(R.color.white));
                mBonusButton.setTextColor(App.getColorRes(R.color._new_accent_orange));

                if (mDepositSelector == null)
                    mDepositSelector = findView(R.id.new_topbar_popup_selector_deposit);

                mDepositSelector.setVisibility(View.INVISIBLE);

                if (mBonusSelector == null)
                    mBonusSelector = findView(R.id.new_topbar_popup_selector_bonus);

                mBonusSelector.setVisibility(View.VISIBLE);

                if (mDepositValue == null)
                    mDepositValue = findView(R.id.new_topbar_menu_deposit_value);

                mDepositValue.setTextColor(App.getColorRes(R.color._new_primary_ultralight));

                if (mBonusValue == null)
                    mBonusValue = findView(R.id.new_topbar_menu_bonus_value);

                mBonusValue.setTextColor(App.getColorRes(R.color.white));
            }


            // wartosc bilansu
            double credit = App.data.clientInfo.credit;
            // wartosc bonusow - nowe menu
            double creditBonus = App.data.clientInfo.creditBonus;


            if (mDepositValue == null)
                mDepositValue = findView(R.id.new_topbar_menu_deposit_value);

            mDepositValue.setText(Convert.prettyMoneyValue(credit));

            if (mBonusValue == null)
                mBonusValue = findView(R.id.new_topbar_menu_bonus_value);

            mBonusValue.setText(Convert.prettyMoneyValue(creditBonus));
        } // koniec logiki top menu

        // The verification banner is re-evaluated on every view refresh.
        setTempAccountMessage();
    }

    /**
     * Shows the verification panel with the helper's text, or hides it with GONE when the helper
     * returns null. Nothing happens if the panel has not been bound yet.
     */
    public void setTempAccountMessage() {
        if (mPanelVerification != null) {
            // A fresh helper is built on each call, so the clock and clientInfo are read now,
            // unlike the navigator field built at construction.
            TopMenuNotificationData topMenuNotificationData = new TemporaryAccountHelper(App.data.clientInfo, Clock.systemDefaultZone(), App.bsLib.getSetting())
                    .getTopMenuNotificationData(App.screen.getResources());
            if (topMenuNotificationData != null) {
                mPanelVerification.setVisibility(View.VISIBLE);
                TextView messageContent = mPanelVerification.findViewById(R.id.text_message_content);

                messageContent.setText(topMenuNotificationData.getText());
            } else {
                mPanelVerification.setVisibility(View.GONE);
            }
        }
    }

    /*******************************************************************************
     * Exec Action
     */
    @Override
    protected void onActionExec(int action) {
        // The base handling runs first. CLIENT_LOGOUT arrives here from the logout dialog's yes
        // button via startAction.
        super.onActionExec(action);

        switch (action) {
            case Const.Action.CLIENT_LOGOUT: // client logout on server
                App.server.clientLogoutOnServer();
                break;
        }
    }

    /*******************************************************************************
     * Navigation
     */
    @Override
    public void onClick(View view) {

        // Stays empty when no branch sets it, for example for the verification panel, and is still
        // passed to trackClickOnItem.
        String trackItem = "";

        // The branches are separate ifs that compare the clicked view by identity against each
        // bound field.
        if (view == mDepositButton) {
            CrashlyticsHelper.INSTANCE.buttonClicked("MainAct_MenuPopUp_mDepositButton");
            // Stores deposit (0) as the credit source and persists it. The top bar is then
            // refreshed, listeners are notified through ACCOUNT_TYPE_CHANGE, and the popup
            // restyles itself, staying open.
            App.properts.creditSource = 0;
            App.properts.save();
            App.screen.topBarRefreshView();
            App.eventCall(Const.Event.ACCOUNT_TYPE_CHANGE);
            onRefreshView();
            trackItem = "Depozyt";
        }

        if (view == mBonusButton) {
            CrashlyticsHelper.INSTANCE.buttonClicked("MainAct_MenuPopUp_mBonusButton");
            // The same sequence as the deposit branch, storing 1 for bonus.
            App.properts.creditSource = 1;
            App.properts.save();
            App.screen.topBarRefreshView();
            App.eventCall(Const.Event.ACCOUNT_TYPE_CHANGE);
            onRefreshView();
            trackItem = "Bonus";
        }

        if (view == mMybetsButton) {
            CrashlyticsHelper.INSTANCE.buttonClicked("MainAct_MenuPopUp_mMybetsButton");
            // Opens the account content and syncs the bottom navigation selection to My Bets.
            App.screen.contentOpen(MyAccountFragment.class, null);
            App.screen.bottomNavigation.select(new BottomNavigationItem.MyBets(true));

            OldTrackTool.sendEventFB("click_tm_my_bets");
            OldTrackTool.sendEvent("click_tm_my_bets");
            close();
            trackItem = "Moje kupony";
        }

        if (view == mMyFinOperationButton) {
            CrashlyticsHelper.INSTANCE.buttonClicked("MainAct_MenuPopUp_mMyFinOperationButton");
            PrivateMessagesFragment.open(null);

            close();
            trackItem = "Wiadomosci";
        }

        if (view == mWalletButton) {
            CrashlyticsHelper.INSTANCE.buttonClicked("MainAct_MenuPopUp_mWalletButton");
            PayWallDialog.Companion.open();
            OldTrackTool.sendEvent("click_tm_payments");
            close();
            trackItem = "Wpłata";

        }

        if (view == mPayoutButton) {
            CrashlyticsHelper.INSTANCE.buttonClicked("MainAct_MenuPopUp_mPayoutButton");
            PayoutDialog.Companion.open(App.screen.getSupportFragmentManager());
            OldTrackTool.sendEvent("click_tm_payments");
            close();
            trackItem = "Wypłata";

        }

        // Opens the voucher dialog without calling close(), so the popup remains shown.
        if (view == mVoucherButton) {
            CrashlyticsHelper.INSTANCE.buttonClicked("MainAct_MenuPopUp_mVoucherButton");
            VoucherSlideDialog.Factory.open();

            trackItem = "Moje bonusy";
        }

        if (view == mMyBonusesButton) {
            WebViewFragment.openMyBonuses();

            close();
            trackItem = "Moje bonusy";
        }

        if (view == mSettingButton) {
            CrashlyticsHelper.INSTANCE.buttonClicked("MainAct_MenuPopUp_mSettingButton");
            SettingsNavigator.INSTANCE.openSettings();

            OldTrackTool.sendEvent("click_tm_settings");
            close();
            trackItem = "Ustawienia";
        }

        if (view == mLogoutButton) {
            CrashlyticsHelper.INSTANCE.buttonClicked("MainAct_MenuPopUp_mLogoutButton");
            // The dialog's text, yes and no buttons with their icons, close-on-outside-tap, and
            // pShowTime of 5000 are set in onCreate.
            ConfirmDialog.Listener listener = new ConfirmDialog.Listener() {
                @Override
                protected void onCreate() {
                    pText = R.string.logout_text;
                    pYesText = R.string.yesL;
                    pYesIcon = R.drawable.icon_dialog_confirm;
                    pNoText = R.string.notL;
                    pNoIcon = cz.teldedex.sts.shop.R.drawable.icon_dialog_cancel;
                    pCloseClickOut = true;
                    pShowTime = 5000;
                }

                @Override
                protected void onYesClick() {
                    // On confirmation, the PIN setting is turned off, home content is opened, and
                    // then CLIENT_LOGOUT is started, which onActionExec sends to the server.
                    KMPSettings.INSTANCE.setPinEnabledSetting(false);

                    App.screen.contentOpenHome();
                    startAction(Const.Action.CLIENT_LOGOUT);
                }
            };

            // The popup starts closing before the confirm dialog opens.
            close();
            ConfirmDialog.open(listener);

            OldTrackTool.sendEvent("click_tm_logoff");
            trackItem = "Logout";
        }

        if (view == mPanelVerification) {
            CrashlyticsHelper.INSTANCE.buttonClicked("MainAct_MenuPopUp_mPanelVerification");
            // Closes every popup through the screen instead of this popup's animated close.
            App.screen.closePopups();
            // The query string carries utm source, medium and campaign tags for the verification
            // page.
            verificationNavigator.openVerification(VerificationNavigator.Source.MY_ACCOUNT, "?utm_source=account_details_modal&utm_medium=app&utm_campaign=na");
        }

        if (view == mLayoutRefreshCredit) {
            CrashlyticsHelper.INSTANCE.buttonClicked("MainAct_MenuPopUp_mLayoutRefreshCredit");
            // The refresh action is started on the screen; this handler does not switch
            // setRefreshAccountMode itself.
            App.screen.startAction(Const.Action.REFRESH_CLIENT_CREDIT);
            trackItem = "Odśwież stan konta";
        }

        trackClickOnItem(trackItem);
    }

    /**
     * Logs a client_menu_item_click page-view event under the current content's section name, with
     * the item label in the event_click entry.
     */
    public static void trackClickOnItem(String value) {
        Map<String, Object> data = new HashMap<>();
        data.put("event_click", value);
        App.getTracking().logPageviewEvent("client_menu_item_click", App.screen.contentGetCurrent().getSectionName(), data);
    }

    @Override
    protected void onOpenView() {
        isOpen = true;
        closeAnimate = false;
        // The top bar client info is refreshed on open and again on close.
        App.screen.topBarRefreshClientInfo();

        // Runs the ticker once immediately so the uptime appears at once; it then reposts itself
        // every second.
        timeRefresh.run();
    }

    /**
     * Shows the elapsed time since App.startTime as HH:MM:SS and reschedules itself on the text
     * view's handler.
     */
    final Runnable timeRefresh = new Runnable() {

        @Override
        public void run() {

            String appTime = "";
            if (App.startTime != 0) {
                // Example: 3,723,000 ms gives 3723 s, which yields seconds 3, minutes 2 and hours
                // 1, shown as 01:02:03.
                final long result = DateTime.getNow() - App.startTime;

                long seconds = result / 1000 % 60;
                long minutes = result / (60 * 1000) % 60;
                // Hours wrap at 24, so an uptime of 25 hours displays as 01.
                long hours = (result / (60 * 60 * 1000)) % 24;

                appTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);

                startAppTimeText.setText(appTime);
            }

            // Reposts even when startTime is 0, so the ticker keeps running until onCloseView
            // removes it.
            startAppTimeText.postDelayed(this, 1000);
        }
    };

    /**
     * Shows the unread-message badge, capping the text at "9+". For example, a count of 3 shows
     * "3", 12 shows "9+", and 0 or less hides the badge with GONE.
     */
    void refreshPrivateMsg() {
        if (PrivateMessagesTool.privateMsgCount > 0) {
            numberOfMessages.setVisibility(View.VISIBLE);
            if (PrivateMessagesTool.privateMsgCount > 9) {
                numberOfMessages.setText("9+");
            } else {
                numberOfMessages.setText(PrivateMessagesTool.privateMsgCount + "");
            }
        } else {
            numberOfMessages.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCloseView() {
        isOpen = false;
        App.screen.topBarRefreshClientInfo();

        try {
            // Cancels any pending tick; an exception thrown here is swallowed so closing always
            // completes.
            startAppTimeText.removeCallbacks(timeRefresh);
        } catch (Exception iex) {
        }
    }

}
