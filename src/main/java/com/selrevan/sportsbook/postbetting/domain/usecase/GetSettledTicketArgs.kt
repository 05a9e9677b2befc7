/*
 * Carries the client id, page and limit that SyncSettledTicketsUseCase passes on.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

data class GetSettledTicketArgs(val clientId: String, val page: Int, val limit: Int)
