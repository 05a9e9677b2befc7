/*
 * Routes general navigation events to the root component, mapping each handled event type to one
 * root action: popping the bottom stack, opening a bottom sheet, showing the set-PIN screen,
 * handling a deep link, or activating the login slot. Event types not listed fall through to the
 * else branch and are ignored.
 */
package com.selrevan.app.ui.navigation.root

import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.stack.pop
import com.selrevan.app.integration.ui.navigation.BottomSheetDestination
import com.selrevan.app.integration.ui.navigation.RootSlotDestination
import com.selrevan.app.ui.navigation.settings.GeneralNavigationEvent

internal class GeneralNavigationEventHandler(private val root: RootNavigationComponentImpl) :
    (GeneralNavigationEvent) -> Unit {
    override fun invoke(event: GeneralNavigationEvent) {
        with(root) {
            when (event) {
                // Removes only the top entry of the bottom navigation stack.
                GeneralNavigationEvent.NavigateToRoot ->
                    bottomNavigator.pop()
                is GeneralNavigationEvent.CashoutOpen ->
                    activateBottomSheet(event.let {
                        // Copies the event's four cashout fields into the sheet destination in the
                        // same order.
                        BottomSheetDestination.Cashout(
                            it.ticketNumber,
                            it.isPermitted,
                            it.cashoutValue,
                            it.isDeposit,
                        )
                    })
                is GeneralNavigationEvent.SetPinRequest ->
                    displaySetPinScreen()
                is GeneralNavigationEvent.TicketDetailOpen ->
                    activateBottomSheet(BottomSheetDestination.TicketDetail(event.ticketNumber))
                is GeneralNavigationEvent.DeepLink ->
                    handleDeepLink(event.deepLink, event.isLoggedIn)
                is GeneralNavigationEvent.OpenLogin ->
                    slotNavigator.activate(RootSlotDestination.Login())
                else -> Unit
            }
        }
    }
}
