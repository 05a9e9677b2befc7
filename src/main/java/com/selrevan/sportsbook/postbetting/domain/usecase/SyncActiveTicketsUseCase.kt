/*
 * Runs SyncActiveTicketsOperation with the client id, page and limit from SyncActiveTicketsArgs
 * and returns its Int unchanged.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.postbetting.domain.operation.SyncActiveTicketsOperation

class SyncActiveTicketsUseCase(
    private val syncActiveTicketsOperation: SyncActiveTicketsOperation
) : UseCase<SyncActiveTicketsArgs, Int>() {

    /**
     * No paging arithmetic happens here, and page and limit go straight through.
     */
    override suspend fun build(args: SyncActiveTicketsArgs): Int {
        return syncActiveTicketsOperation(
            clientId = args.clientId,
            page = args.page,
            limit = args.limit
        )
    }
}
