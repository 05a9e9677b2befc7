/*
 * Holds what the e-coupons screen renders: the ticket list wrapped in a `UiState` that starts as
 * loading, plus localized footer, today and yesterday texts.
 */
package com.selrevan.sportsbook.postbetting.ui.ecoupons

import com.selrevan.app.SharedRes
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.desc

data class ECouponsViewState(
    val ticketList: UiState<List<Ticket>> = StateLoading,
) : ViewState {
    /**
     * These are getters, so each access builds a new text, and they take no part in `equals` or
     * `copy`.
     */
    val footerText: ResourceStringDesc get() = SharedRes.strings.ticket_ecoupon_footer.desc()
    val todayText: ResourceStringDesc get() = SharedRes.strings.day_name_today.desc()
    val yesterdayText: ResourceStringDesc get() = SharedRes.strings.day_name_yesterday.desc()
}
