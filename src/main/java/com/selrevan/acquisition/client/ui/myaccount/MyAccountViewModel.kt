/*
 * Backs the account screen: it starts six loads and subscriptions in init, each of which writes
 * its own fields into one MutableValue of MyAccountViewState by copying the current value. It also
 * turns the MyAccountScreen.Actions callbacks into MyAccountEvent emissions and use-case calls.
 * Client info drives most of the screen: each emission rebuilds the bonus series state, requests
 * the menu items again and refreshes the credit fields. Logout takes two steps: onLogOut shows a
 * dialog flag, and onLogOutConfirm hides it and runs the logout use case.
 */
package com.selrevan.acquisition.client.ui.myaccount

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.domain.usecase.GetAccountItemsArgs
import com.selrevan.acquisition.client.domain.usecase.GetAccountItemsUseCase
import com.selrevan.acquisition.client.domain.usecase.GetElapsedTimeSinceStartupUseCase
import com.selrevan.acquisition.client.domain.usecase.GetPairedSideCategoryItemUseCase
import com.selrevan.acquisition.client.domain.usecase.GetPlatformInfoUseCase
import com.selrevan.acquisition.client.domain.usecase.GetProfileItemUseCase
import com.selrevan.acquisition.client.domain.usecase.ObservePrivateMessageCountUseCaseImpl
import com.selrevan.acquisition.client.integration.domain.entity.AccountSwitcherPosition
import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo
import com.selrevan.acquisition.client.integration.domain.ext.getTemporaryDaysRemaining
import com.selrevan.acquisition.client.integration.domain.usecase.LogoutUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveActiveAccountTypeUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveClientInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.SetClientCreditTypeUseCase
import com.selrevan.acquisition.client.ui.bonusserie.BonusSerieViewState
import com.selrevan.app.SharedRes
import com.selrevan.app.integration.ui.extensions.formatMessageCountForUI
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.domain.model.configuration.valueObject.SideCategoryItem
import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountItem
import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountStaticItem
import com.selrevan.core.domain.model.configuration.valueObject.menus.AppLocation
import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.core.domain.firebase.LoginAnalytics
import com.selrevan.core.ui.architecture.SharedViewModel

class MyAccountViewModel(
    private val getProfileItemUseCase: GetProfileItemUseCase,
    private val getAccountItemsUseCase: GetAccountItemsUseCase,
    private val getPairedSideCategoryItemUseCase: GetPairedSideCategoryItemUseCase,
    private val getElapsedTimeSinceStartupUseCase: GetElapsedTimeSinceStartupUseCase,
    private val observeActiveAccountTypeUseCase: ObserveActiveAccountTypeUseCase,
    private val setActiveAccountTypeUseCase: SetClientCreditTypeUseCase,
    private val observeClientInfoUseCase: ObserveClientInfoUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val observePrivateMessageCountUseCase: ObservePrivateMessageCountUseCaseImpl,
    private val getPlatformInfoUseCase: GetPlatformInfoUseCase,
    private val hapticTool: HapticTool,
    private val loginAnalytics: LoginAnalytics,
) : SharedViewModel<MyAccountViewState, MyAccountEvent>(), MyAccountScreen.Actions {
    
    /**
     * Starts from INITIAL, and every later write reads the current value and copies it. A callback
     * therefore replaces only the fields it names and leaves fields set by other streams
     * untouched.
     */
    override val viewState: MutableValue<MyAccountViewState> = MutableValue(MyAccountViewState.INITIAL)

    init {
        observeElapsedTime()
        getProfileItem()
        observeAccountType()
        observeCreditInfo()
        observePrivateMessageCount()
        getAppVersion()
    }

    // region MyAccountScreen.Actions
    
    override fun onClose() {
        // onClose only emits a close event. Several other actions call it, so they close the
        // screen as well.
        sendEvent(MyAccountEvent.Close(300))
    }
    
    override fun onShowProfile(item: SideCategoryItem) {
        sendEvent(MyAccountEvent.ShowProfile(item))
        // The profile event is emitted before the close event, so a listener sees ShowProfile
        // first.
        onClose()
    }
    
    override fun onCompleteData() {
        sendEvent(MyAccountEvent.CompleteData)
    }
    
    override fun onStaticItem(item: AccountStaticItem) {
        // The close is sent before the location check, so the screen closes even for locations
        // other than Paywall, MyBonuses and Withdrawal, which emit nothing else.
        onClose()
        when (item.appLocationId) {
            AppLocation.Paywall -> sendEvent(MyAccountEvent.Deposit)
            AppLocation.MyBonuses -> sendEvent(MyAccountEvent.MyBonuses)
            AppLocation.Withdrawal -> sendEvent(MyAccountEvent.Withdraw)
            else -> Unit
        }
    }

    override fun onLogOut() {
        // LogOutClick is emitted on every tap, even when the user later cancels from the dialog.
        sendEvent(MyAccountEvent.LogOutClick)
        viewState.value = viewState.value.copy(logoutDialogVisible = true)
    }

    override fun onLogOutCancel() {
        viewState.value = viewState.value.copy(logoutDialogVisible = false)
    }

    override fun onBonusSerie() {
        sendEvent(MyAccountEvent.BonusSerie)
    }

    override fun onLogOutConfirm() {
        // The dialog flag is cleared before logout starts. Only a successful logout records the
        // analytics call and closes the screen. There is no error handler here, so on failure the
        // screen stays open with the dialog hidden.
        sendEvent(MyAccountEvent.LogOut)
        viewState.value = viewState.value.copy(logoutDialogVisible = false)
        execute(logoutUseCase) {
            onSuccess {
                loginAnalytics.logout()
                onClose()
            }
        }
    }
    
    override fun onMenu(item: AccountItem) {
        // OnAccountMenu is sent for every tap before the lookup runs. Menu follows only when the
        // paired side-category item comes back non-null.
        sendEvent(MyAccountEvent.OnAccountMenu(item))
        execute(getPairedSideCategoryItemUseCase, item) {
            onSuccess { menuItem ->
                menuItem?.run { sendEvent(MyAccountEvent.Menu(menuItem)) }
            }
        }
    }
    
    override fun onAccountPositionSwitch(position: AccountSwitcherPosition) {
        // The haptic feedback and the AccountPosition event happen only on success, and a failure
        // is just logged. activeAccount is not set here; it changes only through the stream in
        // observeAccountType.
        execute(setActiveAccountTypeUseCase, position) {
            onSuccess {
                hapticTool.performHaptic(HapticTool.Companion.AccountSwitched)
                sendEvent(MyAccountEvent.AccountPosition(position))
            }
            onError { Logger.e(it) }
        }
    }
        
    // endregion
    
    private fun observePrivateMessageCount() {
        execute(observePrivateMessageCountUseCase) {
            onNext(::updateMessageCount)
            onError { Logger.e(it) }
        }
    }
    
    /**
     * The count stays nullable and goes straight to formatMessageCountForUI, which sets what
     * newsCount shows for a null count.
     */
    internal fun updateMessageCount(messageCount: Int?) {
        viewState.value = viewState.value.copy(
            newsCount = messageCount.formatMessageCountForUI(),
        )
    }
    
    private fun observeAccountType() {
        execute(observeActiveAccountTypeUseCase) {
            onNext { accountType ->
                viewState.value = viewState.value.copy(activeAccount = accountType)
            }
            onError { Logger.e(it) }
        }
    }

    private fun observeCreditInfo() {
        execute(observeClientInfoUseCase) {
            onNext(::handleClientInfo)
            onError { Logger.e(it) }
        }
    }

    private fun observeElapsedTime() {
        execute(getElapsedTimeSinceStartupUseCase) {
            onNext { elapsedTime ->
                viewState.value = viewState.value.copy(sessionTime = elapsedTime)
            }
            onError { Logger.e(it) }
        }
    }

    private fun getAppVersion() {
        execute(getPlatformInfoUseCase) {
            onSuccess {
                viewState.value = viewState.value.copy(
                    appVersionCode = it.buildVersion,
                    appVersionName = it.buildVersionName,
                )
            }
        }
    }
    
    private fun getMenuItems(clientInfo: ClientInfo?) {
        // The flag is true only when the status is INCOMPLETE, and a null clientInfo gives false.
        // The request is made again on every client-info emission, so the menu follows the latest
        // status.
        execute(getAccountItemsUseCase, GetAccountItemsArgs(clientInfo?.status == ClientInfo.Status.INCOMPLETE)) {
            onSuccess { accountMenu ->
                viewState.value = viewState.value.copy(
                    items = accountMenu.items,
                    staticItems = accountMenu.staticItems.take(3)
                )
            }
            onError { Logger.e(it) }
        }
    }

    private fun getProfileItem() {
        execute(getProfileItemUseCase) {
            onSuccess { item ->
                viewState.value = viewState.value.copy(profileMenuItem = item)
            }
            onError { Logger.e(it) }
        }
    }

    /**
     * The bonus series and the menu are refreshed on every call, even for null. The credit-related
     * fields change only when clientInfo and its clientCreditInfo are both non-null; otherwise
     * remainingDays, isAccountIncomplete, depositValue and bonusValue keep their previous values.
     */
    internal fun handleClientInfo(clientInfo: ClientInfo?) {
        handleBonusSerie(clientInfo)
        getMenuItems(clientInfo)

        clientInfo?.clientCreditInfo?.run {
            viewState.value = viewState.value.copy(
                remainingDays = clientInfo.getTemporaryDaysRemaining(),
                isAccountIncomplete = clientInfo.status == ClientInfo.Status.INCOMPLETE,
            )
            
            // depositValue and bonusValue are each written only when their source is non-null, so
            // a value that becomes null leaves the last shown amount in place.
            credit?.run {
                viewState.value = viewState.value.copy(depositValue = getFormatted(false))
            }
            
            bonus?.run {
                viewState.value = viewState.value.copy(bonusValue = getFormatted(false))
            }
        }
    }

    private fun handleBonusSerie(clientInfo: ClientInfo?) {
        viewState.value = viewState.value.copy(
            bonusSerie = with (clientInfo?.bonusSerieInfo) {
                when {
                    // Missing bonus series info clears bonusSerie to null rather than keeping the
                    // old state.
                    this == null -> null
                    // An unlaunched series always shows day 0 with the launch text and the
                    // UNLAUCHED phase, whatever its day value.
                    isUnlauched() -> BonusSerieViewState(
                        0,
                        text = SharedRes.strings.bonus_serie_launch,
                        phase = BonusSerieViewState.Phase.UNLAUCHED
                    )

                    else -> BonusSerieViewState(
                        day = day,
                        text = when {
                            // The text and the phase are decided separately. Passed on day 7 gives
                            // the ended text and FINISHED. Passed on day 3 gives the day text but
                            // still FINISHED. Not passed on day 7 gives the day text and
                            // INCOMPLETE.
                            passed && day == 7 -> SharedRes.strings.bonus_serie_ended
                            else -> SharedRes.strings.bonus_serie_day
                        },
                        phase = when {
                            passed -> BonusSerieViewState.Phase.FINISHED
                            else -> BonusSerieViewState.Phase.INCOMPLETE
                        }
                    )
                }
            }
        )
    }
}
