/*
 * Places a bet from the betslip and publishes each step as a BettingState flow. createTicket runs
 * the ticket-creation use case through the shared execution scope and maps what it emits to
 * InProgress, Authorization, Success or Error. From Authorization, acceptSuggestedStake or
 * rejectSuggestedStake answers the server's suggested stake; both require that state and end in
 * Success or Error. Accepted tickets also trigger a cloud log event, whose outcome never touches
 * the state.
 */
package com.selrevan.sportsbook.betting.ui.betslip.handler

import com.selrevan.core.ui.architecture.SharedViewModel
import co.touchlab.kermit.Logger
import com.selrevan.acquisition.client.integration.domain.usecase.GetCurrentClientInfoUseCase
import com.selrevan.core.domain.scope.UseCaseExecutionScope
import com.selrevan.core.domain.tools.formatMoneyDefault
import com.selrevan.sportsbook.betting.domain.entity.Result
import com.selrevan.sportsbook.betting.domain.usecase.BettingUseCases
import com.selrevan.sportsbook.betting.domain.usecase.CreateTicketArgs
import com.selrevan.sportsbook.betting.domain.usecase.CreateTicketState
import com.selrevan.sportsbook.betting.domain.util.analytics.BetslipAnalytics
import com.selrevan.sportsbook.betting.domain.util.generateUUID
import com.selrevan.sportsbook.betting.domain.valueObject.ProcessingUUID
import com.selrevan.sportsbook.betting.domain.valueObject.TicketError
import com.selrevan.sportsbook.betting.domain.valueObject.TicketErrorType
import com.selrevan.sportsbook.betting.domain.valueObject.TicketErrors
import com.selrevan.sportsbook.betting.domain.valueObject.TicketProcessing
import com.selrevan.sportsbook.betting.integration.domain.entity.BetslipSettings
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.choice.integration.domain.entity.CloudLogEvent
import com.selrevan.sportsbook.choice.integration.domain.useCase.LogCloudEventUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent

class BettingHandler(
    private val useCases: BettingUseCases,
    private val getCurrentClientInfoUseCase: GetCurrentClientInfoUseCase,
    private val logCloudUseCase: LogCloudEventUseCase,
    private val analytics: BetslipAnalytics,
    private val executionScope: SharedViewModel<*, *>
) : KoinComponent {
    /**
     * Starts as Idle and is written only inside this class. Because the public state is backed by
     * a StateFlow, a new collector first receives the current value.
     */
    private val _state = MutableStateFlow<BettingState>(BettingState.Idle)
    val state: Flow<BettingState> = _state

    fun createTicket(
        settings: BetslipSettings,
        coupon: Coupon,
        betECoupon: Boolean,
        useDepositAccount: Boolean
    ) {
        // Opens the analytics record for this placement. The Finished, ProcessingError and onError
        // branches below, and acceptSuggestedStake, each close it with betPlacementFinalize.
        analytics.betPlacementInitialize(coupon, settings.oddsAcceptance)

        // Each call generates a fresh ProcessingUUID, so two calls are two separate processing
        // requests even for the same coupon.
        executionScope.execute(
            useCases.createTicket,
            CreateTicketArgs(
                coupon = coupon,
                settings = settings,
                useDepositAccount = useDepositAccount,
                betECoupon = betECoupon,
                processingUUID = ProcessingUUID(generateUUID()),
            )
        ) {
            onStart {
                // Sets InProgress before the first emission, so the UI reacts at once.
                _state.value = BettingState.InProgress
            }
            onNext { ca ->
                when (ca) {
                    is CreateTicketState.Loading -> _state.value = BettingState.InProgress
                    // Delay states leave the current state unchanged
                    is CreateTicketState.Delay -> {}
                    is CreateTicketState.DelayEvent -> {
                        // Moves to Authorization. The ticket UUID stored here is what
                        // acceptSuggestedStake and rejectSuggestedStake later send to the server.
                        _state.value = ca.toAuthorizationState()
                    }

                    is CreateTicketState.Finished -> {
                        analytics.betPlacementFinalize(coupon, ca.ticket)

                        if (ca.ticket is TicketProcessing.Accepted) {
                            // The cloud log runs as its own execution. It does not delay or change
                            // the state set below.
                            logCloudBetPlacement(coupon, ca.ticket.ticketNumber)
                        }
                        _state.value = with(ca) {
                            when (ticket) {
                                is TicketProcessing.Accepted -> {
                                    // possibleWin is computed from the coupon's current stake and
                                    // formatted for display. isECoupon simply echoes the
                                    // betECoupon argument.
                                    BettingState.Success(
                                        Result(
                                            number = ticket.ticketNumber,
                                            possibleWin = coupon.calcTotalWin().formatMoneyDefault(),
                                            isECoupon = betECoupon
                                        )
                                    )
                                }

                                is TicketProcessing.Rejected -> {
                                    BettingState.Error(errors = ticket.errors)
                                }

                                else -> {
                                    // Any finished outcome other than Accepted or Rejected becomes
                                    // an Error with no error details.
                                    BettingState.Error(null)
                                }
                            }
                        }
                        // Cancels the use case's job after a final state is set, so nothing it
                        // emits later can replace the result. If there is no job, the safe call
                        // skips this.
                        useCases.createTicket.job?.cancel()
                    }

                    is CreateTicketState.ProcessingError -> {
                        // A processing error is reported to analytics as a Rejected ticket with no
                        // errors.
                        analytics.betPlacementFinalize(
                            coupon,
                            TicketProcessing.Rejected()
                        )
                        _state.value = BettingState.Error(null)
                        useCases.createTicket.job?.cancel()
                    }
                }
            }
            onError {
                // If the use case throws, analytics is closed as Rejected and the state becomes a
                // generic Error.
                analytics.betPlacementFinalize(coupon, TicketProcessing.Rejected())
                _state.value = BettingState.Error(null)
            }
        }
    }

    private fun CreateTicketState.DelayEvent.toAuthorizationState(): BettingState.Authorization {
        // This when has no else branch, so it only compiles while the DelayEvent ticket has
        // exactly these two kinds. A plain Authorization has no suggestion, so suggested is null;
        // a Validation carries the suggested stake.
        return when (ticket) {
            is TicketProcessing.Authorization -> {
                BettingState.Authorization(
                    ticketUUID = ticket.ticketUUID,
                    suggested = null
                )
            }

            is TicketProcessing.Validation -> {
                BettingState.Authorization(
                    ticketUUID = ticket.ticketUUID,
                    suggested = ticket.suggested
                )
            }
        }
    }

    fun rejectSuggestedStake() {
        // Takes a snapshot of the state so the callbacks use this Authorization's UUID and
        // suggestion, even if the state changes before the server replies.
        val state = _state.value
        // Throws IllegalStateException when the state is not Authorization, for example after a
        // Success or Error has already been published.
        check(state is BettingState.Authorization) {
            "Cannot reject suggested stake outside the validation state"
        }
        executionScope.execute(
            useCases.rejectTicketStake,
            state.ticketUUID
        ) {
            onSuccess { isSuccess ->
                _state.value =
                    if (isSuccess) {
                        // A true reply becomes a VALIDATION_REJECTED_BY_USER error. A false reply
                        // falls back to a generic Error.
                        state.toValidationRejectedError()
                    } else {
                        BettingState.Error(null)
                    }
            }
            onError {
                Logger.e(it) { "Api exception during reject suggested stake" }
                _state.value = BettingState.Error(null)
            }
        }
    }

    /**
     * The error message is the formatted suggested stake. When suggested is null, the message is
     * an empty string instead.
     */
    private fun BettingState.Authorization.toValidationRejectedError(): BettingState.Error =
        BettingState.Error(
            errors = TicketErrors(
                listOf(
                    TicketError(
                        type = TicketErrorType.VALIDATION_REJECTED_BY_USER,
                        message = suggested?.formatMoneyDefault() ?: ""
                    )
                )
            )
        )

    fun acceptSuggestedStake(coupon: Coupon, suggestedStake: Double) {
        // Like rejectSuggestedStake, this reads the state once and requires Authorization before
        // contacting the server.
        val state = _state.value
        check(state is BettingState.Authorization) {
            "Cannot accept suggested stake outside the validation state"
        }
        executionScope.execute(
            useCases.acceptTicketStake,
            state.ticketUUID
        ) {
            onSuccess { processing ->
                analytics.betPlacementFinalize(
                    coupon,
                    processing as? TicketProcessing.Finished ?: TicketProcessing.Rejected()
                )
                if (processing is TicketProcessing.Accepted) {
                    logCloudBetPlacement(coupon, processing.ticketNumber)
                }
                _state.value = when (processing) {
                    is TicketProcessing.Accepted -> {
                        BettingState.Success(
                            Result(
                                number = processing.ticketNumber,
                                possibleWin = coupon.apply {
                                    // apply writes suggestedStake onto the caller's coupon before
                                    // calcTotalWin, so possibleWin reflects the accepted stake.
                                    // The passed coupon keeps this new stake afterwards.
                                    stake = suggestedStake
                                }.calcTotalWin().formatMoneyDefault(),
                                isECoupon = false
                            )
                        )
                    }

                    is TicketProcessing.Rejected -> BettingState.Error(errors = processing.errors)
                    else -> BettingState.Error(null)
                }
            }
            // A failed API call closes analytics as Rejected and publishes a generic Error.
            onError {
                analytics.betPlacementFinalize(coupon, TicketProcessing.Rejected())
                Logger.e(it) { "Api exception during reject suggested stake" }
                _state.value = BettingState.Error(null)
            }
        }
    }

    /**
     * Chains two executions: it first loads the current client info, then sends a BetPlacement
     * event tagged with the user id and the market id of every coupon item.
     */
    private fun logCloudBetPlacement(coupon: Coupon, ticketNumber: String) {
        executionScope.execute(getCurrentClientInfoUseCase) {
            onSuccess { userInfo ->
                executionScope.execute(
                    logCloudUseCase,
                    CloudLogEvent.BetPlacement(
                        userId = userInfo?.id.toString(),
                        ticketNumber = ticketNumber,
                        section = "Betslip",
                        opptyIds = coupon.items.map { it.selection.marketId }
                    )
                ) {
                    // A successful send is ignored. A failure is only logged and never changes
                    // BettingState.
                    onSuccess { }
                    onError {
                        Logger.e(it) { "could not log to cloud" }
                    }
                }
            }
        }
    }
}
