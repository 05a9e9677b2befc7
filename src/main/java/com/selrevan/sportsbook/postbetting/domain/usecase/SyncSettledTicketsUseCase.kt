/*
 * Runs SyncSettledTicketsOperation with the client id, page and limit from GetSettledTicketArgs
 * and returns its Int unchanged.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.postbetting.domain.operation.SyncSettledTicketsOperation

class SyncSettledTicketsUseCase(
    private val syncSettledTicketsOperation: SyncSettledTicketsOperation
) : UseCase<GetSettledTicketArgs, Int>() {

    /**
     * This takes GetSettledTicketArgs rather than a sync-specific type, and page and limit go
     * straight through.
     */
    override suspend fun build(args: GetSettledTicketArgs): Int {
        return syncSettledTicketsOperation(
            clientId = args.clientId,
            page = args.page,
            limit = args.limit
        )
    }
}
