/*
 * Hosts a Compose account page and turns each MyAccountEvent raised by its MyAccountComponent into
 * an app action, such as opening a dialog, a web view, settings, verification or logout. The event
 * handler in getComponent runs the action, usually closes the popups through App.screen, and then
 * logs one pageview event with a label chosen per event. Helper methods either only act or return
 * that label. All navigation goes through the shared App.screen. Switching the account position
 * also writes the shared App.properts.creditSource and broadcasts change events.
 */
package com.selrevan.acquisition.client.gui.myaccount

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import com.arkivanov.decompose.ComponentContext
import com.selrevan.acquisition.client.integration.domain.entity.AccountSwitcherPosition
import com.selrevan.acquisition.client.ui.myaccount.MyAccountComponent
import com.selrevan.acquisition.client.ui.myaccount.MyAccountEvent
import com.selrevan.core.anticorruption.AnticorruptionComponentFragment
import com.selrevan.core.anticorruption.BottomNavigationItem
import com.selrevan.core.domain.model.configuration.valueObject.SideCategoryItem
import cz.teldedex.lib.anticorruption.toLegacySideMenuItem
import cz.teldedex.lib.tool.CrashlyticsHelper
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.activity.KMPSettings
import cz.teldedex.sts.dialog.BonusSerieDialog
import cz.teldedex.sts.dialog.NewVersionDialog
import cz.teldedex.sts.dialog.PayWallDialog
import cz.teldedex.sts.dialog.PayoutDialog
import cz.teldedex.sts.fragment.BetGamesFragment
import cz.teldedex.sts.fragment.ClubCardFragment
import cz.teldedex.sts.fragment.FinancialOperationFragment
import cz.teldedex.sts.fragment.HelpOnLineFragment
import cz.teldedex.sts.fragment.PrivateMessagesFragment
import cz.teldedex.sts.fragment.SideMenuFragment
import cz.teldedex.sts.fragment.WebViewFragment
import cz.teldedex.sts.tool.SettingsNavigator
import cz.teldedex.sts.tool.TemporaryAccountHelper
import cz.teldedex.sts.tool.VerificationNavigator
import cz.teldedex.sts.tool.tracking.OldTrackTool
import cz.teldedex.sts.updateChangelog.UpdateChangelogDialog
import java.time.Clock

class MyAccountFragment : AnticorruptionComponentFragment<MyAccountComponent>() {

    /**
     * Built once per fragment instance, using the system default zone clock and the shared
     * preference store, so every verification request from this page shares one navigator.
     */
    private val verificationNavigator = VerificationNavigator(
        appInfo = App.data.appInfo,
        clientInfo = App.data.clientInfo,
        temporaryAccountHelper = TemporaryAccountHelper(
            clientInfo = App.data.clientInfo,
            clock = Clock.systemDefaultZone(),
            preferencesManager = App.bsLib.setting,
        )
    )

    @Composable
    override fun SetContent() {
        MyAccountPage(component)
    }

    /**
     * Each branch yields the label sent to trackOnAction. Most branches call close() after their
     * action, so the account popup disappears once another screen or dialog opens.
     */
    override fun getComponent(componentContext: ComponentContext): MyAccountComponent =
        MyAccountComponent(componentContext = componentContext) { event ->
            val sourceName = when (event) {
                MyAccountEvent.Deposit -> {
                    actionDeposit()
                    close()
                    "Wpłata"
                }

                MyAccountEvent.Withdraw -> {
                    actionWithdraw()
                    close()
                    "Wypłata"
                }

                // No close() here, because actionLogOut closes the popups itself after logout has
                // started.
                MyAccountEvent.LogOut -> {
                    actionLogOut()
                    ""
                }

                // actionCompleteData closes the popups itself before opening verification, so the
                // branch does not call close() again.
                MyAccountEvent.CompleteData -> {
                    actionCompleteData()
                    ""
                }

                MyAccountEvent.MyBonuses -> {
                    WebViewFragment.openMyBonuses()
                    close()
                    "Moje bonusy"
                }

                MyAccountEvent.BonusSerie -> {
                    BonusSerieDialog.open()
                    close()
                    "BonuSerie"
                }

                // Only records the click in Crashlytics and the old tracker. Navigation and logout
                // are left to the separate LogOut event.
                MyAccountEvent.LogOutClick -> {
                    CrashlyticsHelper.buttonClicked("MainAct_MenuPopUp_mLogoutButton")
                    OldTrackTool.sendEvent("click_tm_logoff")
                    "Logout"
                }

                is MyAccountEvent.AccountPosition -> {
                    // The popup stays open here, so the user sees the switched account. The label
                    // comes straight from actionAccountPosition.
                    actionAccountPosition(event.position)
                }

                is MyAccountEvent.Menu -> {
                    val sourceMenuName = actionMenu(event.item)

                    close()
                    // Menu items with no label of their own are tracked with an empty label.
                    sourceMenuName ?: ""
                }

                is MyAccountEvent.ShowProfile -> {
                    actionShowProfile(event.item)
                    close()
                    ""
                }

                is MyAccountEvent.Close -> {
                    close()
                    ""
                }

                // Sent before Menu for the App 3.0 shell; here Menu does the work and the tracking.
                is MyAccountEvent.OnAccountMenu -> return@MyAccountComponent
            }

            // Runs for every event except OnAccountMenu, which returns early, even when the label
            // is empty.
            trackOnAction(sourceName)
        }

    override fun onShowView() {
        super.onShowView()
        // When the content under the popup is BetGamesFragment, its dialog is told it is visible
        // again.
        if (App.screen.contentGetCurrent() is BetGamesFragment) {
            App.screen.betgamesDialogNew.onVisible(true)
        }
    }

    /**
     * The popup takes the filter panel and coupon circle settings from whatever content fragment
     * lies beneath it.
     */
    override fun allowFilterPanel() = App.screen.contentGetCurrent().allowFilterPanel()

    override fun allowCouponCircle(): Boolean = App.screen.contentGetCurrent().allowCouponCircle()

    private fun trackOnAction(popUpItem: String) {
        // The map holds only the event_click entry. The section name comes from the current
        // content fragment, not from this page.
        val track = hashMapOf<String, Any>()

        track["event_click"] = popUpItem

        App.getTracking().logPageviewEvent(
            "client_menu_item_click",
            App.screen.contentGetCurrent().sectionName,
            track
        )
    }

    private fun close() {
        App.screen.closePopups()
    }

    /**
     * Dispatches on item.idText and returns a tracking label only for private messages, settings
     * and my coupons. Every other case falls through to the null at the end. Any unknown idText is
     * converted to a legacy item and handed to SideMenuFragment.
     */
    private fun actionMenu(item: SideCategoryItem): String? {
        when (item.idText) {
            "privateMessagesPage" -> {
                CrashlyticsHelper.buttonClicked("MainAct_MenuPopUp_mMyFinOperationButton")
                PrivateMessagesFragment.open(null)
                return "Wiadomosci"
            }

            "myAcountPage" -> {
                App.screen.contentOpen(FinancialOperationFragment::class.java, null)
            }

            "myCartStsPage" -> {
                OldTrackTool.sendScreen("ma_moja_karta_sts_2")
                App.screen.contentOpen(ClubCardFragment::class.java, null)
            }

            "chatHelpPage" -> {
                OldTrackTool.sendEvent("LM – Czat z pomocą online", "")
                App.screen.contentAdd(HelpOnLineFragment::class.java, null)
            }

            "updateInfoPage" -> {
                // When allowedNewUpdate is true the changelog dialog opens. Otherwise the new
                // version dialog opens instead.
                if (App.data.appInfo.allowedNewUpdate) {
                    UpdateChangelogDialog.open(
                        App.envrs.isOldVersion,
                        null,
                        App.screen.supportFragmentManager,
                    )
                } else {
                    NewVersionDialog.open(App.screen, App.envrs.isOldVersion, null)
                }
            }

            "settingsPage" -> {
                SettingsNavigator.openSettings()
                return "Ustawienia"
            }

            "myCouponsPage" -> {
                CrashlyticsHelper.buttonClicked("MainAct_MenuPopUp_mMybetsButton")
                // Opens the legacy account fragment, not this one
                App.screen.contentOpen(cz.teldedex.sts.fragment.MyAccountFragment::class.java, null)
                // Selects the my-bets tab, so the bottom navigation matches the content that was
                // just opened.
                App.screen.bottomNavigation.select(BottomNavigationItem.MyBets(true))
                OldTrackTool.sendEventFB("click_tm_my_bets")
                OldTrackTool.sendEvent("click_tm_my_bets")
                return "Moje kupony"
            }

            else -> SideMenuFragment.openMenuItem(item.toLegacySideMenuItem())
        }

        return null
    }

    private fun actionCompleteData() {
        CrashlyticsHelper.buttonClicked("MainAct_MenuPopUp_mPanelVerification")
        App.screen.closePopups()
        // The suffix is passed as a raw query string and adds campaign parameters for the account
        // details modal.
        verificationNavigator.openVerification(
            from = VerificationNavigator.Source.MY_ACCOUNT,
            rawUrlSuffix = "?utm_source=account_details_modal&utm_medium=app&utm_campaign=na",
        )
    }

    private fun actionDeposit() {
        CrashlyticsHelper.buttonClicked("MainAct_MenuPopUp_mWalletButton")

        // Deposit and withdraw both send the same click_tm_payments event, so only the Crashlytics
        // button names tell them apart.
        PayWallDialog.open()
        OldTrackTool.sendEvent("click_tm_payments")
    }

    private fun actionWithdraw() {
        CrashlyticsHelper.buttonClicked("MainAct_MenuPopUp_mPayoutButton")

        val supportFragmentManager: FragmentManager =
            App.screen.supportFragmentManager
        // PayoutDialog uses the activity's fragment manager, not this fragment's own, so the
        // dialog outlives the popup that closes right after.
        PayoutDialog.open(supportFragmentManager)

        OldTrackTool.sendEvent("click_tm_payments")
    }

    private fun actionShowProfile(item: SideCategoryItem) {
        WebViewFragment.openAdd(item.toLegacySideMenuItem())
    }

    /**
     * LEFT stores creditSource 0 and returns "Depozyt". RIGHT stores 1 and returns "Bonus". A null
     * or any other position leaves creditSource unchanged and returns "".
     */
    private fun actionAccountPosition(position: AccountSwitcherPosition?): String =
        when (position) {
            AccountSwitcherPosition.LEFT -> {
                CrashlyticsHelper.buttonClicked("MainAct_MenuPopUp_mDepositButton")
                App.properts.creditSource = 0
                "Depozyt"
            }

            AccountSwitcherPosition.RIGHT -> {
                CrashlyticsHelper.buttonClicked("MainAct_MenuPopUp_mBonusButton")
                App.properts.creditSource = 1
                "Bonus"
            }

            else -> ""
        }.also {
            // Runs for every branch, including the empty one. The properties are saved and
            // ACCOUNT_TYPE_CHANGE and CLIENT_INFO_CHANGE are fired even when nothing changed.
            App.properts.save()
            App.eventCall(Const.Event.ACCOUNT_TYPE_CHANGE)
            App.eventCall(Const.Event.CLIENT_INFO_CHANGE)
        }

    private fun actionLogOut() {
        // The PIN setting is cleared before navigating home and starting CLIENT_LOGOUT.
        KMPSettings.setPinEnabledSetting(false)
        App.screen.contentOpenHome()
        App.screen.startAction(Const.Action.CLIENT_LOGOUT)
        // The popups are closed only after the logout action has started.
        close()
    }
}
