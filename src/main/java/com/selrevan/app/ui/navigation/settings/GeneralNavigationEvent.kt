/*
 * Lists the navigation requests the general section can raise, as a sealed hierarchy so a `when`
 * over them can be exhaustive.
 */
package com.selrevan.app.ui.navigation.settings

import com.selrevan.core.domain.tools.deeplink.DeepLinks

sealed class GeneralNavigationEvent {

    data object OpenLogin : GeneralNavigationEvent()
    data object NavigateToRoot : GeneralNavigationEvent()
    data object SetPinRequest : GeneralNavigationEvent()

    data class TicketDetailOpen(val ticketNumber: String) : GeneralNavigationEvent()
    /**
     * Carries the cashout figures as received; the value stays a String and is not parsed or
     * checked here.
     */
    data class CashoutOpen(
        val ticketNumber: String,
        val isPermitted: Boolean,
        val cashoutValue: String,
        val isDeposit: Boolean
    ) : GeneralNavigationEvent()

    data class DeepLink(
        val deepLink: DeepLinks,
        val isLoggedIn: Boolean
    ) : GeneralNavigationEvent()

}
