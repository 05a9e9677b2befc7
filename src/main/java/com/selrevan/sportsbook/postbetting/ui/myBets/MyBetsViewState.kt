/*
 * Immutable state of the MyBets screen, holding the chosen tab and the ticket list, with each
 * tab's position derived from enum order.
 */
package com.selrevan.sportsbook.postbetting.ui.mybets

import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import kotlin.ranges.coerceAtLeast

/**
 * ViewState for MyBets feature.
 */
data class MyBetsViewState(
    val selectedTab: Tab = Tab.ActiveTickets,
    val ticketList: List<Ticket> = emptyList(),
) : ViewState {

    val selectedTabIndex: Int
        get() = selectedTab.index

    enum class Tab {
        ActiveTickets,
        SettledTickets,
        ECoupons;

        /**
         * Follows declaration order, so ECoupons gives 2, the reverse of the values()[index]
         * lookup in the view model.
         */
        val index: Int
            get() = entries.indexOf(this).coerceAtLeast(0)
    }
}
