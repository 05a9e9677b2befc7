/*
 * Carries the client id, page and limit that SyncActiveTicketsUseCase passes on.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

data class SyncActiveTicketsArgs(val clientId: String, val page: Int, val limit: Int)
