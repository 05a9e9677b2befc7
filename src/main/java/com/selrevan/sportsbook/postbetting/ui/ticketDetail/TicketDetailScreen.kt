/*
 * Defines the ticket detail bottom sheet as seen by its UI. The current state is exposed as a
 * Decompose Value, one-off events arrive through a Flow, and user intents go through Actions.
 */
package com.selrevan.sportsbook.postbetting.ui.ticketDetail

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.BottomSheetChild
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetGroup
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Cashout

import kotlinx.coroutines.flow.Flow

public interface TicketDetailScreen : BottomSheetChild {
    public val viewState: Value<TicketDetailViewState>
    public val events: Flow<TicketDetailEvent>
    public val actions: Actions

    /**
     * Every method has an empty default body, so an implementation overrides only the intents it
     * handles. Any other call silently does nothing.
     */
    interface Actions {
        fun onPinTicket() {}
        fun onCashoutClick(cashout: Cashout, isDeposit: Boolean) {}
        fun onCopyTicket(groups: List<BetGroup>, couponType: CouponType) {}
        fun onGetCertificate() {}
        fun onScanCode() {}
        fun onShare() {}
        fun onAddToProfile() {}
        fun onDeleteTicket() {}
    }
}
