/*
 * Drives the settled-tickets tab. It watches client info, loads the bets config once per login,
 * and switches the list between a logged-out idle state and a logged-in loading state. On login,
 * updateTickets refreshes settled tickets, and only its success starts observeTickets, which fills
 * the list and starts live-match observation for any live matches in it. onLoadMore fetches
 * further pages from nextPage and hasReachedEnd. The mutable clientId and config fields are read
 * by every request, so they are set before the first fetch is made.
 */
package com.selrevan.sportsbook.postbetting.ui.settledtickets

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveClientInfoUseCase
import com.selrevan.core.domain.PagedListState
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.choice.integration.domain.useCase.ObserveLiveMatchesUseCase
import com.selrevan.sportsbook.postbetting.domain.model.ObserveTicketsArgs
import com.selrevan.sportsbook.postbetting.domain.usecase.GetMyBetsConfigUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.GetSettledTicketArgs
import com.selrevan.sportsbook.postbetting.domain.usecase.GetUpdatedTicketsUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.ObserveSettledTicketsUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.SyncSettledTicketsUseCase
import com.selrevan.sportsbook.postbetting.domain.util.liveMatchIds
import com.selrevan.sportsbook.postbetting.domain.util.prepareMap
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsViewState
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsActions
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsViewState

class SettledTicketsViewModel(
    private val getUpdatedTicketsUseCase: GetUpdatedTicketsUseCase,
    private val syncSettledTicketsUseCase: SyncSettledTicketsUseCase,
    private val observeSettledTicketsUseCase: ObserveSettledTicketsUseCase,
    private val getMyBetsConfigUseCase: GetMyBetsConfigUseCase,
    private val clientInfoUseCase: ObserveClientInfoUseCase,
    private val liveMatchesUseCase: ObserveLiveMatchesUseCase
) : SharedViewModel<TicketsViewState, SettledTicketsEvent>(), TicketsActions {

    /**
     * Starts on the SettledTickets tab with isLogged false, and stays that way until
     * checkLogin(true) runs.
     */
    override val viewState: MutableValue<TicketsViewState> =
        MutableValue(TicketsViewState(MyBetsViewState.Tab.SettledTickets))

    private val logger = Logger.withTag("SettledTicketsViewModel")

    /**
     * An empty value stands for no known client, and observeConfig uses that to decide whether a
     * login needs the config loaded.
     */
    private var clientId = ""
    /**
     * Defaults apply until getMyBetsConfigUseCase returns. Its pageSize seeds every PagedListState
     * built below.
     */
    private var config = GetMyBetsConfigUseCase.MyBetsConfig()

    init {
        // initializeState runs only after the config has loaded, so the logged-out list gets the
        // loaded page size.
        observeConfig { initializeState() }
    }

    private fun observeConfig(onSuccess: () -> Unit) {
        clientInfoUseCase.execute {
            onNext {
                // A logout is handled at once. A login is handled only after clientId is assigned
                // and the config has loaded, so the refresh uses both.
                if (it == null) {
                    clientId = ""
                    checkLogin(false)
                }
                // An empty clientId means no client is known yet. This check loads the config only
                // once per login; on logout clientId is cleared so the next login loads it
                // again.
                if (it != null && clientId.isEmpty()) {
                    clientId = it.id.toString()
                    launchWithHandler {
                        config = getMyBetsConfigUseCase(Unit)
                        onSuccess()
                        // clientId is checked again because a logout that arrives while the config
                        // is loading clears it. In that case the logged-in state is never set.
                        if (clientId.isNotEmpty()) checkLogin(true)
                    }
                }
            }
        }
    }

    /**
     * Acts only when the login state changes, so repeated calls with the same value do nothing. A
     * logout resets the list to empty and idle. A login resets it to empty with isLoading true and
     * then fetches the first page.
     */
    private fun checkLogin(isLogged: Boolean) {
        if (!isLogged && viewState.value.isLogged) {
            clientId = ""
            viewState.value = viewState.value.copy(
                isLogged = isLogged,
                ticketList = PagedListState(
                    pageSize = config.pageSize,
                    nextPage = 1,
                    hasReachedEnd = false,
                    data = emptyList(),
                    error = null,
                    isLoading = false
                )
            )
        } else if (isLogged && !viewState.value.isLogged) {
            viewState.value = viewState.value.copy(
                isLogged = isLogged,
                ticketList = PagedListState(
                    pageSize = config.pageSize,
                    nextPage = 1,
                    hasReachedEnd = false,
                    data = emptyList(),
                    error = null,
                    isLoading = true
                )
            )
            updateTickets()
        }
    }

    private fun initializeState() {
        launchWithHandler {
            // Skipped once logged in, so that the idle empty list never replaces a list that is
            // loading or filled.
            if (viewState.value.isLogged) return@launchWithHandler
            viewState.value = viewState.value.copy(
                ticketList = PagedListState(
                    pageSize = config.pageSize,
                    nextPage = 1,
                    hasReachedEnd = false,
                    data = emptyList(),
                    error = null,
                    isLoading = false
                )
            )
        }
    }

    private fun updateTickets() {
        // Requests inactive tickets up to pageSize for the current clientId. Only a success
        // subscribes to the list; an error is stored and loading stops.
        getUpdatedTicketsUseCase.execute(
            ObserveTicketsArgs(
                clientId = clientId,
                limit = config.pageSize,
                isActive = false
            )
        ) {
            onSuccess {
                observeTickets()
            }
            onError { error ->
                viewState.value = viewState.value.let { state ->
                    state.copy(ticketList = state.ticketList.copy(error = error, isLoading = false))
                }
                logger.e(error)
            }
        }
    }

    private fun observeTickets() {
        observeSettledTicketsUseCase.execute(
            ObserveTicketsArgs(
                clientId = clientId,
                limit = config.pageSize,
                isActive = false
            )
        ) {
            // Each emission replaces data. With pageSize 20, 40 tickets leave remainder 0, so more
            // pages may exist; 35 tickets leave 15, so the end is reached. An empty list also
            // gives 0 and keeps hasReachedEnd false. The modulo requires a non-zero pageSize.
            onNext { tickets ->
                viewState.value = viewState.value.let { state ->
                    state.copy(
                        ticketList = state.ticketList.copy(
                            data = tickets,
                            hasReachedEnd = tickets.size % state.ticketList.pageSize != 0,
                            isLoading = false
                        )
                    )
                }
                // Runs again on every emission so that live observation follows the current ticket
                // data.
                observerLiveStatus()
            }
            onError { error ->
                viewState.value = viewState.value.let { state ->
                    state.copy(ticketList = state.ticketList.copy(error = error, isLoading = false))
                }
                logger.e(error)
            }
        }
    }

    private fun observerLiveStatus() {
        val liveMatchIds = viewState.value.ticketList.data.liveMatchIds
        // With no live matches no subscription is made, and matchMap keeps its earlier value.
        if (liveMatchIds.toList().isEmpty()) return
        liveMatchesUseCase.executeMapped(liveMatchIds) {
            // A null result maps to an empty map, so matchMap is never null.
            onMap { it?.prepareMap().orEmpty() }
            onNext { matchSequence -> viewState.value = viewState.value.copy(matchMap = matchSequence) }
            onError { logger.e(it) { "live status fail" } }
        }
    }

    /**
     * Each selection of the tab refreshes the tickets, and a successful refresh starts another
     * observeTickets subscription.
     */
    override fun onTabSelected() {
        updateTickets()
    }

    /**
     * Navigation is sent as a one-off event rather than kept in viewState.
     */
    override fun onItemClick(ticketNumber: String) {
        sendEvent(SettledTicketsEvent.TicketDetailOpen(ticketNumber = ticketNumber))
    }

    override fun onLoadMore() {
        val ticketList = viewState.value.ticketList
        // This guard stops overlapping page loads and stops requests past the last page.
        if (ticketList.isLoading || ticketList.hasReachedEnd) return
        syncSettledTicketsUseCase.execute(
            GetSettledTicketArgs(
                clientId = clientId,
                page = ticketList.nextPage,
                limit = ticketList.pageSize
            )
        ) {
            onStart {
                viewState.value = viewState.value.copy(
                    ticketList = viewState.value.ticketList.copy(isLoading = true)
                )
            }
            // Here it is the count the sync returned. With pageSize 20 and nextPage 2, a count of
            // 20 moves nextPage to 3 and keeps loading open, while a count of 7 sets
            // hasReachedEnd. This handler leaves data unchanged, because the list contents change
            // only through observeTickets emissions.
            onSuccess {
                viewState.value = viewState.value.copy(
                    ticketList = viewState.value.ticketList.let { state ->
                        state.copy(
                            nextPage = if (state.hasReachedEnd) state.nextPage else state.nextPage + 1,
                            hasReachedEnd = it < state.pageSize,
                            isLoading = false
                        )
                    }
                )
                observerLiveStatus()
            }
            // The error is kept in the list state and isLoading is cleared, so a later onLoadMore
            // can retry the same nextPage.
            onError { error ->
                viewState.value = viewState.value.copy(
                    ticketList = viewState.value.ticketList.copy(
                        error = error,
                        isLoading = false
                    )
                )
                logger.e(error)
            }
        }
    }

    /**
     * Login and offer clicks only send events. Any change of login state arrives later through
     * clientInfoUseCase.
     */
    override fun onLoginClick() {
        sendEvent(SettledTicketsEvent.OpenLogin)
    }

    override fun onOfferClick() {
        sendEvent(SettledTicketsEvent.OpenDashboard)
    }
}
