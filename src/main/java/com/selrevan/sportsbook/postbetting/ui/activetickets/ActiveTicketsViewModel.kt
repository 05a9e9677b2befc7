/*
 * Drives the active-tickets tab: it waits for a logged-in client, loads the bets config, resets
 * the paged list, then fetches updated tickets and observes the active-ticket stream into
 * viewState. Each stream emission also subscribes to live status for the tickets' live matches,
 * which fills matchMap. Cashout values are refreshed by two loops started once per view model. The
 * live loop recalculates tickets that socket changes flagged, and the prematch loop polls prematch
 * tickets with an unresolved match today. Paging goes through onLoadMore, and click callbacks only
 * send ActiveTicketsEvent values.
 */
package com.selrevan.sportsbook.postbetting.ui.activetickets

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveClientInfoUseCase
import com.selrevan.core.domain.PagedListState
import com.selrevan.core.domain.getOrDefault
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.domain.network.socket.SocketChangeType
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.usecase.AddItemArgs
import com.selrevan.sportsbook.betting.integration.domain.usecase.AddItemUseCase
import com.selrevan.sportsbook.choice.integration.domain.useCase.ObserveLiveMatchesUseCase
import com.selrevan.sportsbook.choice.integration.domain.useCase.ObserveLiveSocketUseCase
import com.selrevan.sportsbook.postbetting.domain.mapping.copyToCouponItem
import com.selrevan.sportsbook.postbetting.domain.model.ObserveTicketsArgs
import com.selrevan.sportsbook.postbetting.domain.usecase.CalculateCashoutUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.GetCashoutConfigUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.GetMyBetsConfigUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.GetUpdatedTicketsUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.ObserveActiveTicketsUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.SyncActiveTicketsArgs
import com.selrevan.sportsbook.postbetting.domain.usecase.SyncActiveTicketsUseCase
import com.selrevan.sportsbook.postbetting.domain.util.checkOpptyChange
import com.selrevan.sportsbook.postbetting.domain.util.equalsChangeType
import com.selrevan.sportsbook.postbetting.domain.util.liveMatchIds
import com.selrevan.sportsbook.postbetting.domain.util.hasUnresolvedTodayMatch
import com.selrevan.sportsbook.postbetting.domain.util.prepareMap
import com.selrevan.sportsbook.postbetting.domain.util.updateCashout
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetGroup
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Cashout
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutCalculation
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber
import com.selrevan.sportsbook.postbetting.ui.mapping.toCashout
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsViewState
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsActions
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsViewState

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The click callbacks only send events. onTabSelected, onLoadMore and onCopyTicket are the
 * callbacks that call use cases.
 */
class ActiveTicketsViewModel(
    private val getUpdatedTicketsUseCase: GetUpdatedTicketsUseCase,
    private val syncActiveTicketsUseCase: SyncActiveTicketsUseCase,
    private val observeActiveTicketsUseCase: ObserveActiveTicketsUseCase,
    private val getMyBetsConfigUseCase: GetMyBetsConfigUseCase,
    private val getCashoutConfigUseCase: GetCashoutConfigUseCase,
    private val observeLiveSocketUseCase: ObserveLiveSocketUseCase,
    private val calculateCashoutUseCase: CalculateCashoutUseCase,
    private val addItemUseCase: AddItemUseCase,
    private val liveMatchesUseCase: ObserveLiveMatchesUseCase,
    private val clientInfoUseCase: ObserveClientInfoUseCase,
) : SharedViewModel<TicketsViewState, ActiveTicketsEvent>(),
    TicketsActions {

    /**
     * Starts with the ActiveTickets tab. Every change to it builds a copy of the current value
     * rather than mutating it.
     */
    override val viewState = MutableValue(
        TicketsViewState(listType = MyBetsViewState.Tab.ActiveTickets),
    )

    private val logger = Logger.withTag("ActiveTicketsViewModel")

    /**
     * An empty value means no client is resolved yet. observeConfig only loads config while it is
     * empty, and logout in checkLogin empties it again so the next login reloads.
     */
    private var clientId: String = ""
    private var cashoutConfig = GetCashoutConfigUseCase.CashoutConfig()
    /**
     * Set once the refresh loops start and never reset, so later calls to prepareCashoutRefresh,
     * including after a re-login, start no second set of loops.
     */
    private var isCashoutRefreshStarted = false
    /**
     * Live ticket numbers flagged by socket changes, kept without duplicates; the live loop drains
     * it on each tick.
     */
    private val ticketsForRefreshCashout = arrayListOf<TicketNumber>()
    /**
     * Holds defaults until getMyBetsConfigUseCase returns, so the page size used before that comes
     * from the default config.
     */
    private var config = GetMyBetsConfigUseCase.MyBetsConfig()

    init {
        // clientId starts empty, so config loading, the first tickets and cashout refresh wait for
        // the first logged-in client info (the dashboard's first tab select reaches no collector yet).
        if (clientId.isEmpty()) {
            observeConfig { updateTickets(); prepareCashoutRefresh() }
        } else {
            prepareCashoutRefresh()
        }
    }

    /**
     * Must run after config is assigned so the list's page size matches the loaded config.
     * nextPage starts at 1 and only a successful onLoadMore advances it.
     */
    private fun initializeState() {
        viewState.value = viewState.value.copy(
            ticketList = PagedListState(
                pageSize = config.pageSize,
                nextPage = 1,
                hasReachedEnd = false,
                isLoading = true,
                data = emptyList(),
                error = null,
            ),
        )
    }

    private fun observeConfig(onSuccess: () -> Unit) {
        // checkLogin runs on every emission, before clientId is set. On a fresh login it therefore
        // still sees an empty clientId and leaves loading to this callback.
        clientInfoUseCase.execute {
            onNext { clientInfo ->
                checkLogin(clientInfo != null)
                // Only the first non-null client info after clientId was emptied starts a config
                // load, so onSuccess runs once per login rather than once per emission.
                if (clientInfo != null && clientId.isEmpty()) {
                    clientId = clientInfo.id.toString()
                    launchWithHandler {
                        config = getMyBetsConfigUseCase(Unit)
                        initializeState()
                        onSuccess()
                    }
                }
            }
        }
    }

    private fun checkLogin(isLogged: Boolean) {
        // On logout the list is emptied with isLoading false, so no spinner shows for a client
        // that is gone.
        if (!isLogged && viewState.value.isLogged) {
            clientId = ""
            viewState.value = viewState.value.copy(
                ticketList = PagedListState(
                    pageSize = config.pageSize,
                    nextPage = 1,
                    hasReachedEnd = false,
                    error = null,
                    isLoading = false,
                    data = emptyList(),
                ),
                isLogged = isLogged,
            )
        } else if (isLogged && !viewState.value.isLogged) {
            // Only the logged-out to logged-in switch resets the list. Tickets and cashout refresh
            // reload from the config callback once clientId is set. Repeated emissions with the
            // same login state change nothing.
            viewState.value = viewState.value.copy(
                ticketList = PagedListState(
                    pageSize = config.pageSize,
                    nextPage = 1,
                    hasReachedEnd = false,
                    error = null,
                    isLoading = true,
                    data = emptyList(),
                ),
                isLogged = isLogged,
            )
            if (clientId.isNotEmpty()) {
                updateTickets()
                prepareCashoutRefresh()
            }
        }
    }

    private fun prepareCashoutRefresh() {
        launchWithHandler {
            // A failed config call falls back to a default CashoutConfig, which then decides on
            // its own whether any loop starts.
            cashoutConfig = execute(getCashoutConfigUseCase, Unit).getOrDefault(GetCashoutConfigUseCase.CashoutConfig())
            // Refresh loops start only for clients the cashout config enables, and only once.
            if (cashoutConfig.isUserRefreshEnabled(clientId) && !isCashoutRefreshStarted) {
                isCashoutRefreshStarted = true
                if (cashoutConfig.isLiveRefreshEnabled()) {
                    // Refresh times go to coroutine delay, which counts milliseconds. The live
                    // loop and the prematch loop run independently of each other.
                    observeLiveRefreshingCashout(cashoutConfig.liveRefreshTime.toLong())
                }
                if (cashoutConfig.isPrematchRefreshEnabled()) {
                    observePrematchRefreshingCashout(cashoutConfig.prematchRefreshTime.toLong())
                }
            }
        }
    }

    private fun updateTickets() {
        // Only a successful refresh starts observing the ticket stream. On failure the list keeps
        // its data and shows the error with loading stopped.
        getUpdatedTicketsUseCase.execute(ObserveTicketsArgs(clientId, config.pageSize, true)) {
            onSuccess {
                observeTickets()
            }
            onError { error ->
                viewState.value = viewState.value.copy(
                    ticketList = viewState.value.ticketList.copy(
                        error = error,
                        isLoading = false,
                    ),
                )
                logger.e(error)
            }
        }
    }

    private fun observeTickets() {
        // Each emission replaces the whole list. hasReachedEnd comes from the size modulo the page
        // size: with a page size of 20, 40 tickets leave paging open, while 35 tickets mark the
        // end.
        observeActiveTicketsUseCase.execute(ObserveTicketsArgs(clientId, config.pageSize, true)) {
            onNext { tickets ->
                viewState.value = viewState.value.copy(
                    ticketList = viewState.value.ticketList.copy(
                        data = tickets,
                        hasReachedEnd = tickets.size % viewState.value.ticketList.pageSize != 0,
                        isLoading = false,
                    ),
                )
                // Re-run on each emission so the live-match subscription covers the match ids of
                // the current tickets.
                observerLiveStatus()
            }
            onError { error ->
                viewState.value = viewState.value.copy(
                    ticketList = viewState.value.ticketList.copy(
                        error = error,
                        isLoading = false,
                    ),
                )
                logger.e(error)
            }
        }
    }

    /**
     * Sleeps one period before the first pass. Each pass rebuilds the candidate list from the
     * current viewState, so tickets added or removed since the last pass are accounted for.
     */
    private fun observePrematchRefreshingCashout(delayTime: Long) {
        viewModelScope.launch {
            if (!isActive) return@launch
            delay(delayTime)
            while (true) {
                val ticketsList = mutableListOf<TicketNumber>()
                viewState.value.ticketList.data.filter {
                    it.source == Ticket.Source.PREMATCH
                }.forEach { ticket ->
                    if (ticket.groups.hasUnresolvedTodayMatch()) {
                        ticketsList.add(ticket.number)
                    }
                }
                performCalculateCashout(ticketsList)
                if (!isActive) return@launch
                delay(delayTime)
            }
        }
    }

    private fun observeLiveRefreshingCashout(delayTime: Long) {
        // Socket changes only collect ticket numbers here. The recalculation itself happens on the
        // timer below, batching every change that arrived during one period into a single call.
        observeLiveSocketUseCase.execute {
            checkOpptyChange(logger) { updateCashoutTicketNumbers(it) }
        }
        viewModelScope.launch {
            if (!isActive) return@launch
            delay(delayTime)
            while (true) {
                // A copy is passed before the shared list is cleared, so the calculation keeps its
                // own numbers while the socket callback keeps appending for the next tick.
                performCalculateCashout(ticketsForRefreshCashout.toMutableList())
                ticketsForRefreshCashout.clear()
                if (!isActive) return@launch
                delay(delayTime)
            }
        }
    }

    private fun performCalculateCashout(ticketsNumbers: List<TicketNumber>) {
        // Empty batches are skipped, so a tick with no flagged tickets sends no cashout request.
        if (ticketsNumbers.isNotEmpty()) {
            calculateCashoutUseCase.execute(ticketsNumbers) {
                // updateCashout hands each calculation result to updateCashoutForTicket.
                updateCashout(ticketsNumbers, logger) { updateCashoutForTicket(it) }
            }
        }
    }

    private fun updateCashoutTicketNumbers(changeType: SocketChangeType) {
        // Only live tickets whose groups match the change type are flagged. A ticket already
        // waiting is not added twice within one period.
        viewState.value.ticketList.data
            .filter { it.source == Ticket.Source.LIVE }
            .forEach { ticket ->
                if (ticket.groups.equalsChangeType(changeType)) {
                    if (!ticketsForRefreshCashout.contains(ticket.number)) {
                        ticketsForRefreshCashout.add(ticket.number)
                    }
                }
            }
    }

    private fun updateCashoutForTicket(cashout: CashoutCalculation) {
        // Tickets are matched by the raw ticket number value against the calculation's ticket
        // number. Tickets with no match keep their current value.
        viewState.value = viewState.value.let { state ->
            val list = state.ticketList.data.map { ticket ->
                if (ticket.number.value == cashout.ticketNumber) {
                    // With uiRefresh on, the state comes from comparing the old and new cashout
                    // values. With it off, the state is always EQUALS, so no change indicator is
                    // shown.
                    val cashoutState = if (cashoutConfig.uiRefresh) {
                        Cashout.getStateByValues(
                            oldValue = ticket.cashoutValue,
                            newValue = cashout.getValue(),
                        )
                    } else {
                        Cashout.CashoutValueState.EQUALS
                    }

                    // Launched once per matched ticket, so the state set here holds for three
                    // seconds and then returns to EQUALS.
                    resetCashoutState(cashout)

                    ticket.copy(cashout = cashout.toCashout().copy(state = cashoutState))
                } else {
                    ticket
                }
            }
            // The list size does not change here, but hasReachedEnd is recomputed and isLoading
            // cleared the same way observeTickets does it.
            state.copy(
                ticketList = state.ticketList.copy(
                    data = list,
                    hasReachedEnd = list.size % state.ticketList.pageSize != 0,
                    isLoading = false,
                ),
            )
        }
    }

    /**
     * Only the state goes back to EQUALS, and the cashout value stays. A ticket that no longer has
     * a cashout by then stays without one.
     */
    private fun resetCashoutState(cashout: CashoutCalculation) {
        viewModelScope.launch {
            delay(3000)
            viewState.value = viewState.value.let { state ->
                val list = state.ticketList.data.map {
                    if (it.number.value == cashout.ticketNumber) {
                        it.copy(cashout = it.cashout?.copy(state = Cashout.CashoutValueState.EQUALS))
                    } else {
                        it
                    }
                }
                state.copy(
                    ticketList = state.ticketList.copy(
                        data = list,
                        hasReachedEnd = list.size % state.ticketList.pageSize != 0,
                        isLoading = false,
                    ),
                )
            }
        }
    }

    /**
     * With no client yet, a new client-info observation is started whose callback only loads
     * tickets and does not start cashout refresh.
     */
    override fun onTabSelected() {
        if (clientId.isEmpty()) {
            observeConfig { updateTickets() }
        } else {
            updateTickets()
        }
    }

    private fun observerLiveStatus() {
        // A subscription is made only when the tickets reference live matches. A null mapped
        // result becomes an empty matchMap, which replaces the previous map.
        val ids = viewState.value.ticketList.data.liveMatchIds
        if (ids.toList().isNotEmpty()) {
            liveMatchesUseCase.executeMapped(ids) {
                onMap { it?.prepareMap().orEmpty() }
                onNext {
                    viewState.value = viewState.value.copy(matchMap = it)
                }
                onError {
                    logger.e("live status fail", it)
                }
            }
        }
    }

    override fun onItemClick(ticketNumber: String) {
        sendEvent(ActiveTicketsEvent.TicketDetailOpen(ticketNumber))
    }

    override fun onCopyTicket(groups: List<BetGroup>, couponType: CouponType) {
        // Each group can expand to several coupon items. Each item gets its own
        // AddItemUseCase.build call with the chosen coupon type as destination.
        groups.forEach {
            it.copyToCouponItem().forEach { couponItem ->
                addItemUseCase.build(AddItemArgs(item = couponItem, destination = couponType))
            }
        }
    }

    override fun onCashoutClick(cashout: Cashout, isDeposit: Boolean) {
        sendEvent(ActiveTicketsEvent.OnCashoutOpen(cashout, isDeposit))
    }

    override fun onLoadMore() {
        viewState.value.ticketList.also { pagedList ->
            if (!pagedList.isLoading && !pagedList.hasReachedEnd) {
                syncActiveTicketsUseCase.execute(
                    SyncActiveTicketsArgs(
                        clientId = clientId,
                        page = pagedList.nextPage,
                        limit = pagedList.pageSize,
                    ),
                ) {
                    onStart {
                        viewState.value = viewState.value.copy(
                            ticketList = viewState.value.ticketList.copy(
                                isLoading = true,
                            ),
                        )
                    }
                    // The result length only drives paging; the list's data changes through
                    // observeTickets and the cashout updates. The page number stays put if
                    // hasReachedEnd became true meanwhile. A length below the page size, for
                    // example 12 with a page size of 20, marks the end.
                    onSuccess { length ->
                        viewState.value = viewState.value.copy(
                            ticketList = viewState.value.ticketList.copy(
                                isLoading = false,
                                nextPage = if (viewState.value.ticketList.hasReachedEnd) {
                                    viewState.value.ticketList.nextPage
                                } else {
                                    viewState.value.ticketList.nextPage + 1
                                },
                                hasReachedEnd = length < viewState.value.ticketList.pageSize,
                            ),
                        )
                        // Refreshes the live-match subscription so it covers the match ids in the
                        // current list.
                        observerLiveStatus()
                    }
                    // A failed page leaves nextPage unchanged, so the next onLoadMore asks for the
                    // same page again.
                    onError {
                        viewState.value = viewState.value.copy(
                            ticketList = viewState.value.ticketList.copy(
                                error = it,
                                isLoading = false,
                            ),
                        )
                        logger.e(it)
                    }
                }
            }
        }
    }

    /**
     * Login and dashboard navigation are left to whoever collects the events.
     */
    override fun onLoginClick() {
        sendEvent(ActiveTicketsEvent.OpenLogin)
    }

    override fun onOfferClick() {
        sendEvent(ActiveTicketsEvent.OpenDashboard)
    }
}
