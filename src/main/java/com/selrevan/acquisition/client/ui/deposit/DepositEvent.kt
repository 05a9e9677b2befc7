/*
 * Defines the events the deposit view model emits: a deeplink with the user's login status, and
 * three events that each carry a js string.
 */
package com.selrevan.acquisition.client.ui.deposit

import com.selrevan.core.domain.tools.deeplink.DeepLinks
import com.selrevan.core.ui.architecture.Event

sealed class DepositEvent : Event<DepositViewState>() {
    data class Deeplink(val deeplink: DeepLinks, val isLoggedIn: Boolean) : DepositEvent()
    data class ExternalLink(val js: String) : DepositEvent()
    data class ExternalPayments(val js: String) : DepositEvent()
    data class JweTokenRefreshed(val js: String) : DepositEvent()
}
