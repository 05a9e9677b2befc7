/*
 * Holds the e-coupon list screen's state and turns screen actions into use-case calls and
 * navigation events. Each use-case callback writes a new ticketList state (loading, content, empty
 * or error) into viewState by copying the current value. Loading fetches the whole list. Add and
 * delete patch the list already held instead of reloading it. Deletes run a matching Pref use case
 * only after the main use case succeeds.
 */
package com.selrevan.sportsbook.postbetting.ui.ecoupons

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.contentOrNull
import com.selrevan.core.domain.mapContent
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.postbetting.domain.usecase.AddECouponUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.DeleteAllECouponsPrefUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.DeleteAllECouponsUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.DeleteECouponPrefUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.DeleteECouponUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.GetECouponsUseCase
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket

class ECouponsViewModel(
    private val getECouponsUseCase: GetECouponsUseCase,
    private val deleteECouponUseCase: DeleteECouponUseCase,
    private val deleteECouponPrefUseCase: DeleteECouponPrefUseCase,
    private val deleteAllECouponsUseCase: DeleteAllECouponsUseCase,
    private val deleteAllECouponsPrefUseCase: DeleteAllECouponsPrefUseCase,
    private val addECouponUseCase: AddECouponUseCase,
) : SharedViewModel<ECouponsViewState, ECouponsEvents>(), ECouponsScreen.Actions {

    /**
     * Starts from the default ECouponsViewState(). Every update below uses copy, so fields other
     * than ticketList keep their values.
     */
    override val viewState: MutableValue<ECouponsViewState> = MutableValue(ECouponsViewState())
    private val logger = Logger.withTag("ECouponViewModel")

    /**
     * Each tab selection starts a new fetch, so returning to the tab shows fresh data rather than
     * the cached list.
     */
    override fun onTabSelected() {
        loadECoupons()
    }

    override fun loadECoupons() {
        getECouponsUseCase.execute {
            onStart {
                logger.i { "loading new data" }
                viewState.value = viewState.value.copy(
                    ticketList = StateLoading,
                )
            }

            // The fetched list replaces the content as a whole. An empty list still becomes
            // StateContent, not StateEmpty.
            onSuccess { list ->
                logger.i { "new data loaded: $list" }
                viewState.value = viewState.value.copy(
                    ticketList = StateContent(item = list),
                )
            }

            onError { throwable ->
                logger.e(throwable) { "something went wrong" }
                viewState.value = viewState.value.copy(
                    ticketList = StateError(throwable = throwable)
                )
            }
        }
    }

    /**
     * Only the ticket number goes into the event; any lookup of details happens wherever the event
     * is handled.
     */
    override fun onItemClick(ticketNumber: String) {
        sendEvent(ECouponsEvents.TicketDetailOpen(ticketNumber = ticketNumber))
    }

    override fun addItemToECoupon(ticket: Ticket) {
        // Only the ticket number is sent; the full ticket is kept for the local list update,
        // made on the list held before onStart replaces it with the loading state.
        val ticketList = viewState.value.ticketList.contentOrNull().orEmpty()
        addECouponUseCase.execute(ticket.number) {
            onStart {
                logger.i { "adding new e-coupon" }
                viewState.value = viewState.value.copy(
                    ticketList = StateLoading
                )
            }

            onSuccess {
                logger.i { "added new e-coupon: $ticket" }
                viewState.value = viewState.value.copy(
                    ticketList = StateContent(ticketList + ticket)
                )
            }

            onError { throwable ->
                logger.e(throwable) { "something went wrong" }
                viewState.value = viewState.value.copy(
                    ticketList = StateError(throwable = throwable)
                )
            }

        }
    }

    /**
     * There is no onStart here, so the list stays visible while the delete runs.
     */
    override fun deleteItem(ticket: Ticket) {
        deleteECouponUseCase.execute(ticket.number) {
            onSuccess {
                logger.i { "delete e-coupon: $ticket" }

                // Runs only after the main delete succeeds. Its result is not observed, so this
                // block does not react to its failure.
                deleteECouponPrefUseCase.execute(ticket.number) {}

                // List minus an element drops its first equal entry, so removal depends on Ticket
                // equality. Example: [A, B, A] minus A gives [B, A].
                viewState.value = viewState.value.copy(
                    ticketList = viewState.value.ticketList.mapContent { content ->
                        content - ticket
                    }
                )
            }

            // Any failure replaces the whole list with StateError, so the tickets stay hidden
            // until loadECoupons runs again.
            onError { throwable ->
                logger.e(throwable) { "something went wrong" }
                viewState.value = viewState.value.copy(
                    ticketList = StateError(throwable = throwable)
                )
            }

        }
    }

    override fun deleteAllItems() {
        deleteAllECouponsUseCase.execute {
            onSuccess {
                logger.i { "delete all e-coupons" }

                deleteAllECouponsPrefUseCase.execute {}
                // Clearing sets StateEmpty rather than empty content, unlike an empty fetch
                // result.
                viewState.value = viewState.value.copy(ticketList = StateEmpty)
            }

            onError { throwable ->
                logger.e(throwable) { "something went wrong" }
                viewState.value = viewState.value.copy(
                    ticketList = StateError(throwable = throwable)
                )
            }

        }
    }

    /**
     * Sends a navigation event only; viewState is not changed.
     */
    override fun onOfferClick() {
        sendEvent(ECouponsEvents.OpenDashboard)
    }
}
