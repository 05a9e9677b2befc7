/*
 * Groups the three betting use cases so they can be passed around as one dependency.
 */
package com.selrevan.sportsbook.betting.domain.usecase

class BettingUseCases(
    val createTicket: CreateTicketUseCase,
    val acceptTicketStake: AcceptTicketStakeUseCase,
    val rejectTicketStake: RejectTicketStakeUseCase,
)
