/*
 * Drives the ticket detail screen. Once client info arrives it stores the client id, loads the
 * ticket and fills the view state sections. It then fetches the cashout config and starts either a
 * prematch or a live refresh loop, and live tickets also subscribe to live match status. The
 * refresh loops and the live socket callback share the `updateCashout` flag, which
 * `performCalculateCashout` reads on each tick. Each cashout result is shown with a comparison
 * state and rewritten as EQUALS three seconds later. Screen actions copy groups to the coupon, pin
 * the ticket and emit an `OpenCashout` event.
 */
package com.selrevan.sportsbook.postbetting.ui.ticketDetail

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.integration.domain.usecase.GetCurrentClientInfoUseCase
import com.selrevan.core.domain.getOrDefault
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.usecase.AddItemArgs
import com.selrevan.sportsbook.betting.integration.domain.usecase.AddItemUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.PinTicketUseCase
import com.selrevan.sportsbook.choice.integration.domain.useCase.ObserveLiveMatchesUseCase
import com.selrevan.sportsbook.choice.integration.domain.useCase.ObserveLiveSocketUseCase
import com.selrevan.sportsbook.postbetting.domain.mapping.copyToCouponItem
import com.selrevan.sportsbook.postbetting.domain.usecase.CalculateCashoutUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.GetCashoutConfigUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.LoadTicketDetailArgs
import com.selrevan.sportsbook.postbetting.domain.usecase.LoadTicketDetailUseCase
import com.selrevan.sportsbook.postbetting.domain.util.checkOpptyChange
import com.selrevan.sportsbook.postbetting.domain.util.equalsChangeType
import com.selrevan.sportsbook.postbetting.domain.util.hasUnresolvedTodayMatch
import com.selrevan.sportsbook.postbetting.domain.util.updateCashout
import com.selrevan.sportsbook.postbetting.domain.util.groupsLiveMatchIds
import com.selrevan.sportsbook.postbetting.domain.util.prepareMap
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetGroup
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Cashout
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutCalculation
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber
import com.selrevan.sportsbook.postbetting.ui.mapping.toCashout
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TicketDetailViewModel(
    val ticketNumber: String? = "",
    private val observeLiveSocketUseCase: ObserveLiveSocketUseCase,
    private val calculateCashoutUseCase: CalculateCashoutUseCase,
    private val getCashoutConfigUseCase: GetCashoutConfigUseCase,
    private val addItemUseCase: AddItemUseCase,
    private val loadTicketDetailUseCase: LoadTicketDetailUseCase,
    private val liveMatchesUseCase: ObserveLiveMatchesUseCase,
    private val pinTicketUseCase: PinTicketUseCase,
    clientInfoUseCase: GetCurrentClientInfoUseCase
) : SharedViewModel<TicketDetailViewState, TicketDetailEvent>(), TicketDetailScreen.Actions {

    private val logger = Logger.withTag("TicketDetailViewModel")

    override val viewState: MutableValue<TicketDetailViewState> = MutableValue(TicketDetailViewState())

    /**
     * Stays at the default config until `prepareCashoutRefresh` replaces it.
     * `updateCashoutForTicket` reads its `uiRefresh` flag.
     */
    private var cashoutConfig = GetCashoutConfigUseCase.CashoutConfig()
    /**
     * A prematch tick or a matching live odds change sets this to true. `performCalculateCashout`
     * makes a request only while it is true, and the live loop clears it after each tick.
     */
    private var updateCashout = false
    /**
     * Holds the pending delayed reset, so a newer cashout result can cancel the older one.
     */
    private var resetCashoutJob: Job? = null
    /**
     * Empty until client info loads. Both the ticket request and the config's user check read it.
     */
    private var clientId = ""

    init {
        execute(clientInfoUseCase) {
            onSuccess { info ->
                info?.let {
                    // This is assigned before `loadTicketDetail` because the load arguments and
                    // the `onStart` state use `clientId`. A null info leaves the screen unloaded.
                    clientId = info.id.toString()
                    if (!ticketNumber.isNullOrBlank()) {
                        loadTicketDetail()
                    }
                }
            }
            onError { e -> logger.e(e) { "sync failed" } }
        }
    }

    /**
     * Load ticket detail for the current client.
     */
    private fun loadTicketDetail() {
        if (ticketNumber.isNullOrBlank()) return

        execute(loadTicketDetailUseCase, LoadTicketDetailArgs(clientId, ticketNumber)) {
            onStart {
                // `ticketId` is written here, before the response arrives.
                // `performCalculateCashout` later builds its request from this value rather than
                // from `ticketNumber`.
                viewState.value = viewState.value.copy(
                    clientId = clientId,
                    ticketId = ticketNumber
                )
            }
            onSuccess { ticketDetail ->
                viewState.value = viewState.value.copy(
                    headerSection = TicketDetailViewState.TicketHeader.fromTicket(ticketDetail),
                    ticketFooterSection = TicketDetailViewState.TicketFooterSection.fromTicket(ticketDetail),
                    groups = ticketDetail.groups,
                    source = ticketDetail.source,
                    state = ticketDetail.state,
                    sectionOption = TicketDetailViewState.TicketSectionOption.fromTicket(ticketDetail),
                    combiSection = TicketDetailViewState.TicketCombiSection.fromTicket(ticketDetail),
                    infoSection = TicketDetailViewState.TicketInfoSection.fromTicket(ticketDetail)
                )

                // This has to follow the state update, because `prepareCashoutRefresh` reads
                // `source` and `groups` from the view state.
                prepareCashoutRefresh()

                // Non-live tickets never subscribe to live match status.
                if (ticketDetail.isLive) {
                    observerLiveStatus()
                }
            }
            onError { e -> logger.e(e) { "sync failed" } }
        }
    }

    /**
     * Get cashout refresh config and start refreshing cashout when enabled
     */
    private fun prepareCashoutRefresh() {
        launchWithHandler {
            // If the config call fails, the default config is used, and its checks then decide
            // whether any loop starts.
            cashoutConfig = execute(getCashoutConfigUseCase, Unit).getOrDefault(GetCashoutConfigUseCase.CashoutConfig())

            // Each loop needs the user check to pass first. A PREMATCH ticket with prematch
            // refresh disabled gets no loop at all. Any other source goes to the live check.
            if (cashoutConfig.isUserRefreshEnabled(clientId)) {
                if (viewState.value.source == Ticket.Source.PREMATCH) {
                    if (cashoutConfig.isPrematchRefreshEnabled()) {
                        // The configured time is converted to Long and passed to `delay`, which
                        // counts milliseconds.
                        observePrematchRefreshingCashout(cashoutConfig.prematchRefreshTime.toLong())
                    }
                } else if (cashoutConfig.isLiveRefreshEnabled()) {
                    observeLiveRefreshingCashout(cashoutConfig.liveRefreshTime.toLong())
                }
            }
        }
    }

    /**
     * Periodically recalculate cashout while the ticket has an unresolved match today
     */
    private fun observePrematchRefreshingCashout(delayTime: Long) {
        // The unresolved-today check runs once, when the loop would start. A ticket with no such
        // match gets no prematch loop.
        if (viewState.value.groups.hasUnresolvedTodayMatch()) {
            viewModelScope.launch {
                while (isActive) {
                    // Waiting comes before calculating, so the first recalculation happens one
                    // interval after start. Setting the flag on every tick means each tick makes a
                    // request.
                    delay(delayTime)
                    updateCashout = true
                    performCalculateCashout()
                }
            }
        }
    }

    /**
     * Observe live odds changes and filter for active matches only
     */
    private fun observeLiveRefreshingCashout(delayTime: Long) {
        // The socket callback only raises the flag. Several matching changes within one interval
        // therefore lead to a single request on the next tick.
        observeLiveSocketUseCase.execute {
            checkOpptyChange(logger) { changes ->
                if (viewState.value.groups.equalsChangeType(changes)) {
                    updateCashout = true
                }
            }
        }

        viewModelScope.launch {
            while (isActive) {
                delay(delayTime)
                performCalculateCashout()
                // The flag is cleared after every tick, whether or not a request was made, so only
                // changes after this tick trigger the next one.
                updateCashout = false
            }
        }
    }

    /**
     * Calculate cashout for single ticket
     */
    private fun performCalculateCashout() {
        // The recalculation only runs when the ticket has been flagged, by a live odds change or
        // by a prematch tick. Otherwise each tick is a no-op, so no request is made.
        if (updateCashout) {
            // The request is a one-element list built from `ticketId`, which `onStart` of the
            // ticket load set.
            val args = listOf(TicketNumber(viewState.value.ticketId))

            execute(calculateCashoutUseCase, args) {
                // `updateCashout` here is the imported extension taking `args` and `logger`, not
                // the Boolean field of the same name.
                updateCashout(args, logger) { cashout -> updateCashoutForTicket(cashout) }
            }
        }
    }

    /**
     * Update cashout in view state with passed [cashout]
     */
    private fun updateCashoutViewState(cashout: Cashout) {
        val ticketFooterSection = viewState.value.ticketFooterSection
        // The footer is rebuilt positionally, copying every field from the current footer and
        // putting the new `cashout` in the last slot.
        viewState.value = viewState.value.copy(
            ticketFooterSection = TicketDetailViewState.TicketFooterSection(
                ticketFooterSection.state,
                ticketFooterSection.creditSource,
                ticketFooterSection.stake,
                ticketFooterSection.odds,
                ticketFooterSection.win,
                ticketFooterSection.possibleWin,
                cashout
            )
        )
    }

    /**
     * Prepare cashout calculation for update viewstate cashout values and mapping
     */
    private fun updateCashoutForTicket(cashout: CashoutCalculation) {
        // The state compares the previous gross value with the new one. For example, a previous
        // `valueBrutto` of "10.00" and a new value of 12.0 give `getStateByValues(10.0, 12.0)`. A
        // missing or unparsable previous value counts as 0.0. With `uiRefresh` off, the state is
        // always EQUALS.
        val state = if (cashoutConfig.uiRefresh) Cashout.getStateByValues(viewState.value.ticketFooterSection.cashout?.valueBrutto?.toDoubleOrNull() ?: 0.0, cashout.getValue()) else Cashout.CashoutValueState.EQUALS
        updateCashoutViewState(
            cashout.toCashout().copy(
                state = state
            )
        )
        // The new values are shown with their comparison state now and are rewritten with EQUALS
        // after the delay, so the indicator appears only briefly.
        resetCashoutState(cashout)
    }

    /**
     * Reset cashout in view state with passed [cashout]
     */
    private fun resetCashoutState(cashout: CashoutCalculation) {
        resetCashoutJob?.cancel()
        resetCashoutJob = viewModelScope.launch {
            // A calculation that arrives within these 3000 ms cancels this coroutine and starts
            // its own reset, so the older cashout values are not written back.
            delay(3000)
            updateCashoutViewState(
                cashout.toCashout().copy(
                    state = Cashout.CashoutValueState.EQUALS
                )
            )
        }
    }

    /**
     * Get Ticket group live match ids and observe its result
     */
    private fun observerLiveStatus() {
        // Only ids from the groups loaded in the view state are watched. An empty id list starts
        // no subscription.
        viewState.value.groups.groupsLiveMatchIds
            .also { ids ->
                if (ids.toList().isNotEmpty()) {
                    liveMatchesUseCase.executeMapped(ids) {
                        // A null match list maps to an empty map, so `matchMap` is cleared rather
                        // than left stale.
                        onMap { matches -> matches?.prepareMap().orEmpty() }
                        onNext { data ->
                            viewState.value = viewState.value.copy(matchMap = data)
                        }
                        onError { e ->
                            logger.e(e) {
                                "live status fail"
                            }
                        }
                    }
                }
            }
    }

    /**
     * Copy ticket groups to the coupon
     */
    override fun onCopyTicket(groups: List<BetGroup>, couponType: CouponType) {
        // Each group can produce several coupon items. Each item is added separately with the same
        // coupon type.
        groups.forEach { group ->
            group.copyToCouponItem().forEach { item ->
                addItemUseCase.build(AddItemArgs(item, couponType))
            }
        }
    }

    override fun onPinTicket() {
        // A null ticket number makes this a no-op, and the pin state is left unchanged.
        ticketNumber?.let {
            launchWithHandler {
                execute(pinTicketUseCase, it) {
                    onError {
                        viewState.value = viewState.value.copy(
                            sectionOption = viewState.value.sectionOption.copy(
                                pinTicketState = TicketDetailViewState.TicketSectionOption.PinTicketState.ERROR
                            )
                        )
                    }
                    // A null response counts as success. Any non-null response is shown as ERROR,
                    // the same as a failed call.
                    onSuccess { response ->
                        viewState.value = viewState.value.copy(
                            sectionOption = viewState.value.sectionOption.copy(
                                pinTicketState = if (response == null) {
                                    TicketDetailViewState.TicketSectionOption.PinTicketState.SUCCESS
                                } else {
                                    TicketDetailViewState.TicketSectionOption.PinTicketState.ERROR
                                }
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The event takes its ticket number from the passed `cashout`, not from this view model's
     * `ticketNumber`.
     */
    override fun onCashoutClick(cashout: Cashout, isDeposit: Boolean) {
        sendEvent(
            OpenCashout(
                ticketNumber = cashout.ticketNumber.value,
                cashoutPermitted = cashout.cashoutPermitted,
                valueBrutto = cashout.valueBrutto,
                isDeposit = isDeposit
            )
        )
    }
}
